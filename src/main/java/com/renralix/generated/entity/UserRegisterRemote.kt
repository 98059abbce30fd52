package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
 * Email and phone number are required; the other fields default to null.
 */
data class UserRegisterRemote(
    @Json(name = "email") val email: String,
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "country") val country: String? = null,
)
