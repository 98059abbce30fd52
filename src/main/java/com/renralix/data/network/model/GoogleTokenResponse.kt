/*
 * Moshi model holding the access_token field of a Google token response.
 */
package com.renralix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GoogleTokenResponse(
    @Json(name = "access_token")
    val accessToken: String,
)
