package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
 * User is required, while either token may be null.
 */
data class UserTokenRemote(
    @Json(name = "user") val user: UserDetailsRemote,
    /** Main authentication token. */
    @Json(name = "token") val token: String? = null,
    /** Authentication token for WebSockets. */
    @Json(name = "ws_token") val wsToken: String? = null,
)
