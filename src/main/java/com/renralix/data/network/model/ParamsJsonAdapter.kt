/*
 * Reads and writes Params as a JSON object with snake_case keys, using one Moshi adapter per value
 * type. fromJson walks the object key by key and keeps each value in a local variable. It also
 * records in mask0 which optional keys arrived. After the object closes, it calls the Params
 * constructor directly when every optional key was seen, and otherwise a cached reflective
 * constructor that fills the gaps with defaults. Only id is required, and toJson writes all
 * fifteen keys in a fixed order.
 */
package com.renralix.data.network.model

import com.renralix.generated.entity.DeviceRemote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

@Suppress("DEPRECATION")
class ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
    /**
     * Each key's position here is the index selectName returns, so the when branches in fromJson
     * and the mask bits depend on this order; adding or moving a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day_time", "day_time_start", "id", "lat", "lon",
            "night_time_start", "power", "work", "uuid_message", "updpar", "mode", "sunrise", "sunset", "wup_time",
            "shut_time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dayTime")

    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "lat")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "power")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "work")

    private val nullableModeAdapter: JsonAdapter<DeviceRemote.Mode?> = moshi.adapter(DeviceRemote.Mode::class.java,
            emptySet(), "mode")

    @Volatile
    private var constructorRef: Constructor<Params>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Params)"

    override fun fromJson(reader: JsonReader): Params {
        reader.beginObject()
        var dayTime: String? = null
        var dayTimeStart: String? = null
        var id: UUID? = null
        var lat: Double? = null
        var lon: Double? = null
        var nightTimeStart: String? = null
        var power: Int? = null
        var work: Boolean? = null
        var uuidMessage: String? = null
        var updpar: Boolean? = null
        var mode: DeviceRemote.Mode? = null
        var sunrise: String? = null
        var sunset: String? = null
        var wupTime: String? = null
        var shutTime: String? = null
        // Starts with all 32 bits set, and reading optional key i clears bit i, so a set bit marks
        // a key that was absent from the JSON. A key present with a JSON null still clears its
        // bit, so that property gets null rather than its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dayTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    dayTimeStart = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                // id must be non-null, so an explicit JSON null throws here, and an absent id
                // throws missingProperty at construction. This branch clears no mask bit, so bit 2
                // always stays set.
                2 -> id = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    lon = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    nightTimeStart = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    power = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    work = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    uuidMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    updpar = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    mode = nullableModeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    sunrise = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    sunset = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    wupTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    shutTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                -1 -> {
                    // Keys that are not in options are skipped together with their values; a known
                    // key that appears twice simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff8004 is the mask after all fourteen optional keys were seen: bits 0–1 and 3–14 are
        // cleared, while bit 2 (id) and bits 15–31 are untouched. In that case every argument is
        // known and the plain constructor is called. For example, if sunset is missing, bit 12
        // stays set, the values differ and the reflective branch runs.
        if (mask0 == 0xffff8004.toInt()) {
            return Params(
                dayTime = dayTime,
                dayTimeStart = dayTimeStart,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                lat = lat,
                lon = lon,
                nightTimeStart = nightTimeStart,
                power = power,
                work = work,
                uuidMessage = uuidMessage,
                updpar = updpar,
                mode = mode,
                sunrise = sunrise,
                sunset = sunset,
                wupTime = wupTime,
                shutTime = shutTime
            )
        } else {
            // The lookup matches Kotlin's synthetic default-argument constructor: the fifteen
            // properties in declaration order, then an int mask, then the marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Params> = this.constructorRef ?: Params::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, UUID::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    DeviceRemote.Mode::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // mask0 tells the constructor which parameters to replace with their declared
            // defaults, and null fills the marker slot; id is still checked for absence first.
            return localConstructor.newInstance(
                dayTime, dayTimeStart, id ?: throw Util.missingProperty("id", "id", reader), lat, lon,
                    nightTimeStart, power, work, uuidMessage, updpar, mode, sunrise, sunset, wupTime, shutTime,
                    mask0, null)
        }
    }

    /**
     * A null Params is rejected, so callers that need null must wrap the adapter with nullSafe().
     * Whether null properties appear as JSON nulls depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day_time")
        nullableStringAdapter.toJson(writer, value_.dayTime)
        writer.name("day_time_start")
        nullableStringAdapter.toJson(writer, value_.dayTimeStart)
        writer.name("id")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value_.lon)
        writer.name("night_time_start")
        nullableStringAdapter.toJson(writer, value_.nightTimeStart)
        writer.name("power")
        nullableIntAdapter.toJson(writer, value_.power)
        writer.name("work")
        nullableBooleanAdapter.toJson(writer, value_.work)
        writer.name("uuid_message")
        nullableStringAdapter.toJson(writer, value_.uuidMessage)
        writer.name("updpar")
        nullableBooleanAdapter.toJson(writer, value_.updpar)
        writer.name("mode")
        nullableModeAdapter.toJson(writer, value_.mode)
        writer.name("sunrise")
        nullableStringAdapter.toJson(writer, value_.sunrise)
        writer.name("sunset")
        nullableStringAdapter.toJson(writer, value_.sunset)
        writer.name("wup_time")
        nullableStringAdapter.toJson(writer, value_.wupTime)
        writer.name("shut_time")
        nullableStringAdapter.toJson(writer, value_.shutTime)
        writer.endObject()
    }
}
