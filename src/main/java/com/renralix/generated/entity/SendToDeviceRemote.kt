package com.renralix.generated.entity

import com.squareup.moshi.Json

import java.util.UUID

/**
 * Only id is required. Callers pass the other fields by position, so their order is part of the
 * contract; unset fields stay null and are left out of the request.
 */
data class SendToDeviceRemote(
    @Json(name = "id")
    val id: UUID,
    @Json(name = "work")
    val work: kotlin.Boolean? = null,
    @Json(name = "power")
    val power: Int? = null,
    @Json(name = "day_time")
    val dayTime: DayTime? = null,
    @Json(name = "time_zone")
    val timeZone: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "sunrise")
    val sunrise: String? = null,
    @Json(name = "sunset")
    val sunset: String? = null,
    @Json(name = "wup_time")
    val wupTime: String? = null,
    @Json(name = "shut_time")
    val shutTime: String? = null,
    @Json(name = "mode")
    val mode: Mode? = null
) {
    /**
     * Values: eco,low,high
     */
    public enum class Mode(val value: kotlin.String) {
        @Json(name = "eco")
        eco("eco"),

        @Json(name = "low")
        low("low"),

        @Json(name = "high")
        high("high");
    }

    /**
     * Values: day,night
     */
    public enum class DayTime(val value: kotlin.String) {
        @Json(name = "day")
        day("day"),

        @Json(name = "night")
        night("night");
    }
}
