/*
 * Converts SocketData to and from a JSON object with the keys params and status. params goes to
 * the adapter Moshi supplies for Params, and status goes to its String adapter. Both keys are
 * required: an explicit null throws unexpectedNull while reading, and a key still absent when the
 * object closes throws missingProperty. Unknown keys are skipped, and a repeated key keeps the
 * last value read.
 */
package com.renralix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SocketDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocketData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("params", "status")

    private val paramsAdapter: JsonAdapter<Params> = moshi.adapter(Params::class.java, emptySet(), "params")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")



    override fun fromJson(reader: JsonReader): SocketData {
        var params: Params? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SocketData(
            params = params ?: throw Util.missingProperty("params", "params", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Writes params before status; a null SocketData is rejected rather than written as a JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: SocketData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SocketData").append(')') }
}
