/*
 * Moshi-mapped device record in which only registrationId has no default, so every other key may
 * be absent and stays null. Unlike FCMDeviceRemote, deviceId is an Int here, and the message type
 * is an optional enum rather than a required platform.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json
import java.time.OffsetDateTime

public data class GCMDeviceRemote(
    @Json(name = "registration_id")
    val registrationId: String,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "device_id")
    val deviceId: Int? = null,
    @Json(name = "active")
    val active: Boolean? = null,
    @Json(name = "date_created")
    val dateCreated: OffsetDateTime? = null,
    @Json(name = "cloud_message_type")
    val cloudMessageType: CloudMessageType? = null,
    @Json(name = "application_id")
    val applicationId: String? = null,
) {
    public enum class CloudMessageType(
        public val `value`: String,
    ) {
        @Json(name = "FCM")
        fCM("FCM"),
        @Json(name = "GCM")
        gCM("GCM"),
    }
}
