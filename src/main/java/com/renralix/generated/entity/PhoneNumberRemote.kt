package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
 * The full number with its country code, e.g. +4915112345678.
 */
data class PhoneNumberRemote(
    @Json(name = "phone_number")
    val phoneNumber: String
)
