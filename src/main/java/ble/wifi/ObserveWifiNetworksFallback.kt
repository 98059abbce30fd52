package ble.wifi

import no.nordicsemi.android.ble.y0_2
import rk.e

class ObserveWifiNetworksFallback(private val manager: DeviceBleManager) {
    // Sends a request of type 18 on the scan characteristic once the scan is over.
    suspend fun fallback() {
        // The scan's finally block calls this whether the scan finished, failed or was cancelled.
        val request = y0_2(18, manager.wifiCharacteristic)
        request.l(manager.callback)
        request.e()
    }
}
