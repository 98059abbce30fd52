package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
 * Both fields default to null, so DeviceVersionRemote() is a valid empty instance.
 */
data class DeviceVersionRemote(
    @Json(name = "name") val name: String? = null,
    @Json(name = "image") val image: String? = null,
)
