/*
 * Collects Wi-Fi networks from the view model's bleManager for up to 15 seconds, appending each to
 * the devices state, while hasConnection stays true from the flow's start until the scan ends for
 * any reason.
 */
package app.scan

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class LaunchNetworkScanning(private val viewModel: ChooseConnectionTypeViewModel) {

    suspend operator fun invoke() {
        try {
            // Scanning stops after 15 seconds
            withTimeout(15000L) {

                viewModel.bleManager.observeWifiNetworks()
                    .onStart {
                        viewModel.hasConnection.value = true
                    }
                    .catch { it ->
                        Timber.e(it)
                    }.onCompletion { }.collect { network ->
                        viewModel.devices.update { devices ->

                            val updateDevices = devices.toMutableList()
                            // Each emitted network is appended, so one seen twice is listed twice.
                            updateDevices.add(
                                network
                            )
                            updateDevices
                        }
                    }
            }
        } catch (throwable: Throwable) {
            // The timeout arrives here as a TimeoutCancellationException and is only logged.
            Timber.e(throwable)
        } finally {
            // NonCancellable lets the reset run even when the caller's coroutine was cancelled.
            withContext(NonCancellable) {
                viewModel.hasConnection.value = false
            }
        }
    }
}
