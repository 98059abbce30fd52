package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
 * The id of the change; the device's report on the web socket carries it back as uuid_message.
 */
data class UpdateDeviceRemote(
    @Json(name = "uuid_message")
    val messageUuid: String
)
