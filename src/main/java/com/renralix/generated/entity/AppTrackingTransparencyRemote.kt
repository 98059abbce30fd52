package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
 * shareInfo is nullable with a null default, so it can be left unset.
 */
data class AppTrackingTransparencyRemote(
        @Json(name="share_info") val shareInfo: Boolean? = null

)
