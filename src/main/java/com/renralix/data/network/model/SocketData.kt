/*
 * Holds a Params payload and a status string; STATUS_CONNECTED is one status value that callers
 * can compare against.
 */
package com.renralix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocketData(
    @Json(name = "params")
    val params: Params,
    @Json(name = "status")
    val status: String
) {
    companion object {
        const val STATUS_CONNECTED = "Connected"
    }
}
