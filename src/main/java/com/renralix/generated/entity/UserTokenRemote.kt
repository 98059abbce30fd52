package com.renralix.generated.entity

import com.squareup.moshi.Json as p

/**
 * User is required, while either token may be null.
 */
data class UserTokenRemote(
    @p(name = "user") val user: UserDetailsRemote,
    /** Main authentication token. */
    @p(name = "token") val token: String? = null,
    /** Authentication token for WebSockets. */
    @p(name = "ws_token") val wsToken: String? = null,
)
