/*
 * Maps a JSON string to the bytes of its UTF-8 encoding, and decodes bytes back as UTF-8 text.
 */
package com.renralix.generated.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray = data.toByteArray()

    @ToJson
    fun toJson(data: ByteArray): String = data.toString(Charsets.UTF_8)
}
