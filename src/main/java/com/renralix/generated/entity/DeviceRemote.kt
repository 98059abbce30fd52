/*
 * Holds a device record that Moshi reads from or writes to JSON, with each @Json name tying a
 * snake_case key to a property. Only id has no default, so any other key may be absent and becomes
 * null.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json

import java.math.BigDecimal
import java.util.UUID

/**
 * Coordinates are BigDecimal and the time fields stay raw strings, so their format is whatever the
 * payload carries.
 */
data class DeviceRemote(
    @Json(name = "id")
    val id: UUID,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "device_history")
    val deviceHistory: List<DeviceHistoryRemote>? = null,
    @Json(name = "work")
    val work: kotlin.Boolean? = null,
    @Json(name = "lat")
    val lat: BigDecimal? = null,
    @Json(name = "lon")
    val lon: BigDecimal? = null,
    @Json(name = "power")
    val power: Int? = null,
    @Json(name = "day_time_start")
    val dayTimeStart: String? = null,
    @Json(name = "night_time_start")
    val nightTimeStart: String? = null,
    @Json(name = "mode")
    val mode: Mode? = null,
    @Json(name = "sunrise")
    val sunrise: String? = null,
    @Json(name = "sunset")
    val sunset: String? = null,
    @Json(name = "wup_time")
    val wupTime: String? = null,
    @Json(name = "shut_time")
    val shutTime: String? = null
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
