package com.renralix.generated.entity

import java.time.OffsetDateTime
import com.squareup.moshi.Json as p

/**
    * DeviceHistoryModel   Class for representing DeviceHistoryModel data.     Attributes:       co2Level (Co2Level): CO2 level. Available values: [FULL, EMPTY]      pressure (Optional[int]): Pressure level.      rosette (Optional[bool]): Rosette.      temperature (Optional[int]): Temperature.      createdAt (Optional[datetime]): Creation date time.      timestamp (Optional[datetime]): Timestamp.      deviceVersion (Optional[DeviceVersionRemote]): device version.      
 */
data class DeviceHistoryRemote(

        @p(name="CO2_level") val co2Level: Co2Level ,
        @p(name = "pressure") val pressure: Int? = null ,
        @p(name = "rosette") val rosette: Boolean? = null ,
        @p(name = "temperature") val temperature: Int? = null ,
        @p(name = "created_at") val createdAt: OffsetDateTime? = null ,
        @p(name = "timestamp") val timestamp: OffsetDateTime? = null ,
        @p(name = "device_version") val deviceVersion: DeviceVersionRemote? = null

)
{
        @Suppress("UNUSED")
        enum class Co2Level(val value: String){
                /**
                 * Only the first letter is lowercased, so name gives "fULL", not "FULL"; match
                 * wire text against value.
                 */
                @p(name="FULL")
                fULL("FULL"),
                @p(name="EMPTY")
                eMPTY("EMPTY")
        }
}
