package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
 * token is the access token of the social sign-in; backend names its provider.
 */
data class SocialRequestRemote(
    @Json(name = "token")
    val token: String,
    @Json(name = "backend")
    val backend: Backend,
    @Json(name = "grant_type")
    val grantType: String = "convert_token",
    @Json(name = "client_id")
    val clientId: String? = null
) {
    /**
     * Values: google,facebook
     */
    public enum class Backend(val value: kotlin.String) {
        @Json(name = "google-oauth2")
        google("google-oauth2"),

        @Json(name = "facebook")
        facebook("facebook");
    }
}
