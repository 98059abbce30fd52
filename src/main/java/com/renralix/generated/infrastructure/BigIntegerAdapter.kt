/*
 * Maps JSON strings to BigInteger and back for Moshi, using decimal digit text in both directions.
 */
package com.renralix.generated.infrastructure

import java.math.BigInteger

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BigIntegerAdapter {
    @FromJson
    fun fromJson(value: String): BigInteger = BigInteger(value)

    @ToJson
    fun toJson(value: BigInteger): String = value.toString()
}
