// Stand-in for the kpermissions library (com.github.fondesa:kpermissions, not served here), written for this
// app: sends a permission request and suspends until the user answered; cancelling drops the request.
package com.fondesa.kpermissions.coroutines

import com.fondesa.kpermissions.PermissionRequest
import com.fondesa.kpermissions.PermissionStatus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun PermissionRequest.sendSuspend(): List<PermissionStatus> = suspendCancellableCoroutine { continuation ->
    val drop = send { continuation.resume(it) }
    continuation.invokeOnCancellation { drop() }
}
