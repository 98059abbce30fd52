/*
 * Runs a Wi-Fi scan over BLE on the manager's wifiCharacteristic and streams the results into the
 * caller's FlowCollector. Each request is awaited with suspend(), so the starting writes, the
 * reads and the closing request from ObserveWifiNetworksFallback run strictly in order. Each read
 * gives one line, which is either a network or the end marker.
 */
package ble.wifi

import app.model.WifiNetwork
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import no.nordicsemi.android.ble.WriteRequest

class ObserveWifiNetworksContinuation(private val manager: DeviceBleManager) {
    // Starts a Wi-Fi scan on the device and emits every parsed network until "0\n" ends the list.
    suspend fun observeWifiNetworks(flowCollector: FlowCollector<WifiNetwork>) {
        try {
            val writeRequest: WriteRequest = manager.writeRequest(manager.wifiCharacteristic)
            writeRequest.suspend()
            val writeBytes: WriteRequest = manager.writeBytes(
                manager.wifiCharacteristic,
                "scan".toByteArray(Charsets.UTF_8)
            )
            writeBytes.suspend()
            var response = ""
            while (true) {
                if (response == "0\n") break
                val readRequest = manager.readRequest(manager.wifiCharacteristic)
                val notificationData = readRequest.suspend()
                // A read with no value becomes an empty string, which is not the marker, so the
                // loop reads again. A "0" without the newline also misses the marker and goes to
                // the parser.
                response = String(notificationData.value ?: ByteArray(0), Charsets.UTF_8)
                if (response != "0\n") {
                    // A line that fails to parse is dropped and does not end the scan.
                    val network: WifiNetwork? = try {
                        WifiNetwork.WifiNetworkParser.parse(response)
                    } catch (e: Throwable) {
                        null
                    }
                    if (network != null) flowCollector.emit(network)
                }
                if (response == "0\n") break
            }
        } finally {
            // The closing request also runs when the collector is cancelled or fails.
            withContext(NonCancellable) {
                ObserveWifiNetworksFallback(manager).fallback()
            }
        }
    }
}
