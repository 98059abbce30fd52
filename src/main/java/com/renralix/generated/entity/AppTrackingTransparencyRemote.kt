package com.renralix.generated.entity

import wg.p

/**
 * shareInfo is nullable with a null default, so it can be left unset.
 */
data class AppTrackingTransparencyRemote(
        @p(name="share_info") val shareInfo: Boolean? = null

)
