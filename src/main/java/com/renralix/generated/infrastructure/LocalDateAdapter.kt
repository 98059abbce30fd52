/*
 * Maps JSON strings to LocalDate and back for Moshi, using the ISO year-month-day form with no
 * time or offset.
 */
package com.renralix.generated.infrastructure

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LocalDateAdapter {
    @FromJson
    fun fromJson(value: String): LocalDate =
        LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)

    @ToJson
    fun toJson(value: LocalDate): String =
        DateTimeFormatter.ISO_LOCAL_DATE.format(value)
}
