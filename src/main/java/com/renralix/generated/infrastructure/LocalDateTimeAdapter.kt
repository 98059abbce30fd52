/*
 * Maps JSON strings to LocalDateTime and back for Moshi in ISO date-time form without an offset,
 * so text that carries an offset fails to parse.
 */
package com.renralix.generated.infrastructure

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime =
        LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @ToJson
    fun toJson(value: LocalDateTime): String =
        DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
}
