package ble.wifi

import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.Request
import no.nordicsemi.android.ble.TimeoutableRequest
import no.nordicsemi.android.ble.WaitForValueChangedRequest
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/*
 * Coroutine forms of the BLE library's requests: each enqueues the request and suspends until it
 * is done, or throws the failure (Bluetooth off, device disconnected, request failed or invalid).
 */

/** Enqueues the request and suspends until it completes. */
suspend fun Request.suspend() {
    await(this)
}

/** Reads the characteristic and returns the value read. */
suspend fun ReadRequest.suspend(): Data {
    var result: Data? = null
    with { _, data -> result = data }
    await(this)
    return result ?: Data()
}

/** Waits for the next notification and returns its value. */
suspend fun WaitForValueChangedRequest.suspend(): Data {
    var result: Data? = null
    with { _, data -> result = data }
    await(this)
    return result ?: Data()
}

private suspend fun await(request: Request): Unit = suspendCancellableCoroutine { continuation ->
    // A cancelled caller (for example a timeout) also cancels a request that can be cancelled,
    // so a wait for a notification that never comes does not hold up the queue.
    continuation.invokeOnCancellation { (request as? TimeoutableRequest)?.cancel() }
    request
        .done { if (continuation.isActive) continuation.resume(Unit) }
        .fail { _, status ->
            val error = when (status) {
                FailCallback.REASON_BLUETOOTH_DISABLED -> BluetoothDisabledException()
                // A link lost during the request fails it with the link's reason: the connection
                // timed out (8), or the device (19) or this phone (22) ended it.
                FailCallback.REASON_DEVICE_DISCONNECTED, 8, 19, 22 -> DeviceDisconnectedException()
                else -> RequestFailedException(request, status)
            }
            if (continuation.isActive) continuation.resumeWithException(error)
        }
        .invalid { if (continuation.isActive) continuation.resumeWithException(InvalidRequestException(request)) }
        .enqueue()
}
