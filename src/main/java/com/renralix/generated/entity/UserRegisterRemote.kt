/*
 * Holds registration data for Moshi JSON mapping: email and phoneNumber are required, while names
 * and the plain-string country default to null.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json as p

data class UserRegisterRemote(
    @p(name = "email") val email: String,
    @p(name = "phone_number") val phoneNumber: String,
    @p(name = "first_name") val firstName: String? = null,
    @p(name = "last_name") val lastName: String? = null,
    @p(name = "country") val country: String? = null,
)
