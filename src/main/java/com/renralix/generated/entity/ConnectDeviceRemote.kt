package com.renralix.generated.entity

import java.util.UUID
import com.squareup.moshi.Json as p

/**
    * ConnectDeviceModel   Class for mapping the data to connect the device.     Attributes:       id (UUID): Device id.      
 */
data class ConnectDeviceRemote(

        @p(name="id") val id: UUID

)
