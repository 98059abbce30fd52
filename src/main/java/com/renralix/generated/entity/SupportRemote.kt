package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
 * Both contacts may be absent.
 */
data class SupportRemote(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "phone_number")
    val phoneNumber: String? = null
)
