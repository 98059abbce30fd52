/*
 * Models a device status reply whose id and status both default to null.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json

import java.util.UUID

data class DeviceStatusRemote(
    @Json(name = "id")
    val id: UUID? = null,
    @Json(name = "status")
    val status: Status? = null
) {
    /**
     * Values: created,finished,updating
     */
    public enum class Status(val value: kotlin.String) {
        @Json(name = "Created")
        created("Created"),

        @Json(name = "Finished")
        finished("Finished"),

        @Json(name = "Updating")
        updating("Updating")
    }
}
