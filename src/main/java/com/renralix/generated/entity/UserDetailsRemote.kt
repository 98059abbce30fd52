/*
 * Holds a user profile for Moshi JSON mapping: the annotation p binds snake_case keys like
 * phone_number to camelCase properties, and each property is nullable, defaulting to null.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json as p

data class UserDetailsRemote(
    @p(name = "id") val id: Int? = null,
    @p(name = "username") val username: String? = null,
    @p(name = "email") val email: String? = null,
    @p(name = "phone_number") val phoneNumber: String? = null,
    @p(name = "first_name") val firstName: String? = null,
    @p(name = "last_name") val lastName: String? = null,
    @p(name = "avatar") val avatar: String? = null,
    @p(name = "country") val country: CountryRemote? = null,
)
