/*
 * Moshi maps the JSON keys "name" and "image" into two nullable strings, each defaulting to null.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json as p

data class DeviceVersionRemote(
    @p(name = "name") val name: String? = null,
    @p(name = "image") val image: String? = null,
)
