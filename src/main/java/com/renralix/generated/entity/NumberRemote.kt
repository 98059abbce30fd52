/*
 * Body holding one required phone number, serialized under the key phone_number.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json

public data class NumberRemote(
    @Json(name = "phone_number")
    val phoneNumber: String,
)
