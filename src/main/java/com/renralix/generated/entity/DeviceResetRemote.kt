/*
 * Carries just the id of a device, serialized under the key id.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json

import java.util.UUID

data class DeviceResetRemote(
    @Json(name = "id")
    val id: UUID
)
