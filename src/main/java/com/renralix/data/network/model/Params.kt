/*
 * Moshi model of a device parameter payload: only id is required, and every other field defaults
 * to null and maps to the snake_case JSON key in its annotation.
 */
package com.renralix.data.network.model

import com.renralix.generated.entity.DeviceRemote
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * generateAdapter = true asks Moshi's code generator for a dedicated adapter, like
 * GoogleTokenResponseJsonAdapter for the token model, so parsing does not rely on reflection.
 */
@JsonClass(generateAdapter = true)
data class Params(

    @field:Json(name = "day_time")
    val dayTime: String? = null,

    @field:Json(name = "day_time_start")
    val dayTimeStart: String? = null,

    @field:Json(name = "id")
    val id: UUID,

    @field:Json(name = "lat")
    val lat: Double? = null,

    @field:Json(name = "lon")
    val lon: Double? = null,

    @field:Json(name = "night_time_start")
    val nightTimeStart: String? = null,

    @field:Json(name = "power")
    val power: Int? = null,

    @field:Json(name = "work")
    val work: Boolean? = null,

    @field:Json(name = "uuid_message")
    val uuidMessage: String? = null,

    @field:Json(name = "updpar")
    val updpar: Boolean? = null,

    @Json(name = "mode")
    val mode: DeviceRemote.Mode?= null,

    @Json(name = "sunrise")
    val sunrise: String? = null,

    @Json(name = "sunset")
    val sunset: String? = null,

    @Json(name = "wup_time")
    val wupTime: String? = null,

    @Json(name = "shut_time")
    val shutTime: String? = null

)
