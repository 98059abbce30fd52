package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
 * Every field is optional: the server changes only the fields that are sent. country is an ISO3 code.
 */
data class UserDetailWriteRemote(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    @Json(name = "country")
    val country: String? = null
)
