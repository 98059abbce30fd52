/*
 * Wraps the Nordic compat scanner's callbacks in a cold Flow. Each collection starts its own scan
 * with its own set of seen addresses, so two collectors each receive every device once. Batched
 * results go through the single-result path, so they are filtered the same way. A scan failure
 * ends the flow with an IllegalStateException.
 */
package app.ble

import android.annotation.SuppressLint
import android.os.ParcelUuid
import app.ids.ServiceIds
import app.scanner.DeviceScanner
import device.DiscoveredDevice
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * Scans for devices that advertise the provisioning service (ServiceIds.serviceUuid). The scan
 * runs while the flow is collected and stops when the collector is cancelled; each address is
 * emitted once. The caller must hold the scan permission.
 */
class BleScanner : DeviceScanner {

    @SuppressLint("MissingPermission")
    override fun observeDevices(): Flow<DiscoveredDevice> = callbackFlow {
        val scanner = BluetoothLeScannerCompat.getScanner()
        // add returns false for an address that was already emitted, which drops the repeats that
        // a continuous low-latency scan reports.
        val seen = HashSet<String>()
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                if (seen.add(result.device.address)) {
                    // trySend does not suspend inside the callback. If the buffer is full, the
                    // device is lost, and since its address is already in seen it is never sent
                    // again.
                    trySend(DiscoveredDevice(result.device, false, result))
                }
            }

            override fun onBatchScanResults(results: List<ScanResult>) {
                results.forEach { onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it) }
            }

            override fun onScanFailed(errorCode: Int) {
                close(IllegalStateException("Bluetooth LE scan failed with error $errorCode"))
            }
        }
        val filters = listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid(ServiceIds.serviceUuid)).build())
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(0)
            .build()
        scanner.startScan(filters, settings, callback)
        // awaitClose keeps the producer open until the collector cancels or onScanFailed closes
        // the flow, and then stops the scan with the same callback instance that started it.
        awaitClose { scanner.stopScan(callback) }
    }
}
