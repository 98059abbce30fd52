package ble.wifi

class ObserveWifiNetworksFallback(private val manager: DeviceBleManager) {
    // Turns notifications off on the scan characteristic (request type 18) once the scan is over.
    suspend fun fallback() {
        // The scan's finally block calls this whether the scan finished, failed or was cancelled.
        val request = manager.closeRequest(manager.wifiCharacteristic)
        request.suspend()
    }
}
