@file:JvmName("SelectableDevicesTransform")

package device.usecase

import device.Device
import device.SelectableDevice
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ObserveAllSelectableDevicesFlow as the transform Kotlin's combine takes: each pair of values runs
 * a fresh ObserveAllSelectableDevicesFlow on the caller's continuation.
 */
fun ObserveAllSelectableDevicesFlow(): suspend (List<Device>?, UUID?) -> List<SelectableDevice> =
    { devices, selectedId ->
        suspendCoroutineUninterceptedOrReturn { continuation ->
            ObserveAllSelectableDevicesFlow(continuation).invoke(devices, selectedId, continuation)
        }
    }
