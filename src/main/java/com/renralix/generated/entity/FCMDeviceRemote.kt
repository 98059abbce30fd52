/*
 * Moshi-mapped device record whose @Json names tie each property to a snake_case JSON key. Only
 * registrationId and type lack defaults, so any other absent key is left as null. The nested Type
 * enum limits the device platform to three wire strings.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json
import java.time.OffsetDateTime

public data class FCMDeviceRemote(
    @Json(name = "registration_id")
    val registrationId: String,
    @Json(name = "type")
    val type: Type,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "device_id")
    val deviceId: String? = null,
    @Json(name = "active")
    val active: Boolean? = null,
    @Json(name = "date_created")
    val dateCreated: OffsetDateTime? = null,
) {
    public enum class Type(
        public val `value`: String,
    ) {
        @Json(name = "ios")
        ios("ios"),
        @Json(name = "android")
        android("android"),
        @Json(name = "web")
        web("web"),
    }
}
