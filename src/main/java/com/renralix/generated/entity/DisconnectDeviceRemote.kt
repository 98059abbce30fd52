/*
 * Carries one required, non-null UUID that Moshi reads from the JSON key "id".
 */
package com.renralix.generated.entity

import java.util.UUID
import com.squareup.moshi.Json as p

data class DisconnectDeviceRemote(
    @p(name = "id") val id: UUID,
)
