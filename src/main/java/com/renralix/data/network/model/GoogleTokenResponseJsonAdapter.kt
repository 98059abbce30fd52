/*
 * Moshi adapter that reads and writes GoogleTokenResponse as a JSON object with one access_token
 * string; on read it skips unknown keys and fails on a missing or null token.
 */
package com.renralix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoogleTokenResponse>() {
    /**
     * selectName returns index 0 of these options for access_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accessToken",
        )

    override fun fromJson(reader: JsonReader): GoogleTokenResponse {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options, so both the name and its value are skipped to
            // keep the reader aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated access_token key overwrites the earlier value, and a JSON null
                    // throws instead of being stored.
                    accessToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "accessToken",
                            "access_token",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // A missing key leaves accessToken null, so construction throws a missing-property error.
        return GoogleTokenResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GoogleTokenResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GoogleTokenResponse)"
}
