/*
 * Moshi maps this one-field payload to and from the JSON key share_info.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json as p

/**
 * The null default lets callers create it without a value.
 */
data class AppTrackingTransparencyRemote(
        @p(name="share_info") val shareInfo: Boolean? = null

)
