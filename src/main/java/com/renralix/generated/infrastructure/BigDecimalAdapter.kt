/*
 * Maps JSON strings to BigDecimal and back for Moshi.
 */
package com.renralix.generated.infrastructure

import java.math.BigDecimal

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BigDecimalAdapter {
    @FromJson
    fun fromJson(value: String): BigDecimal = BigDecimal(value)

    /**
     * Plain notation is used, so 1E+3 is written as 1000.
     */
    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()
}
