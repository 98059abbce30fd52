package com.renralix.generated.entity

import java.time.OffsetDateTime
import com.squareup.moshi.Json

/**
    * DeviceHistoryModel   Class for representing DeviceHistoryModel data.     Attributes:       co2Level (Co2Level): CO2 level. Available values: [FULL, EMPTY]      pressure (Optional[int]): Pressure level.      rosette (Optional[bool]): Rosette.      temperature (Optional[int]): Temperature.      createdAt (Optional[datetime]): Creation date time.      timestamp (Optional[datetime]): Timestamp.      deviceVersion (Optional[DeviceVersionRemote]): device version.      
 */
data class DeviceHistoryRemote(

        @Json(name="CO2_level") val co2Level: Co2Level ,
        @Json(name = "pressure") val pressure: Int? = null ,
        @Json(name = "rosette") val rosette: Boolean? = null ,
        @Json(name = "temperature") val temperature: Int? = null ,
        @Json(name = "created_at") val createdAt: OffsetDateTime? = null ,
        @Json(name = "timestamp") val timestamp: OffsetDateTime? = null ,
        @Json(name = "device_version") val deviceVersion: DeviceVersionRemote? = null

)
{
        @Suppress("UNUSED")
        enum class Co2Level(val value: String){
                /**
                 * Only the first letter is lowercased, so name gives "fULL", not "FULL"; match
                 * wire text against value.
                 */
                @Json(name="FULL")
                fULL("FULL"),
                @Json(name="EMPTY")
                eMPTY("EMPTY")
        }
}
