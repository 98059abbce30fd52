/*
 * Login request body in which password is required and username and email default to null.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json

public data class LoginRemote(
    @Json(name = "password")
    val password: String,
    @Json(name = "username")
    val username: String? = null,
    @Json(name = "email")
    val email: String? = null,
)
