/*
 * Maps JSON strings to OffsetDateTime and back for Moshi in ISO form. The offset, such as Z or
 * +02:00, is required when parsing and kept when writing.
 */
package com.renralix.generated.infrastructure

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime =
        OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @ToJson
    fun toJson(value: OffsetDateTime): String =
        DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
}
