/*
 * Moshi adapter methods that map java.net.URI to and from a JSON string; a null URI is written as
 * a JSON null.
 */
package com.renralix.generated.custom

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.net.URI

class UriAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): URI {
        // URI.create throws IllegalArgumentException when the string is not valid URI syntax.
        return URI.create(reader.nextString())
    }

    @ToJson
    fun toJson(writer: JsonWriter, uri: URI?) {
        writer.value(uri?.toString())
    }

    override fun toString(): String = "JsonAdapter(Uri)"
}
