/*
 * Password-reset request that carries only a required email.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json

public data class PasswordResetRemote(
    @Json(name = "email")
    val email: String,
)
