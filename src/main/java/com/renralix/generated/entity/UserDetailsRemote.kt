package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
 * Every field is nullable with a null default, so any of them may be absent.
 */
data class UserDetailsRemote(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "country") val country: CountryRemote? = null,
)
