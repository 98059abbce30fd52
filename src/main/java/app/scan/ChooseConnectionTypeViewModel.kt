/*
 * Drives a screen where a Bluetooth-connected device is given Wi-Fi credentials. Four state flows
 * feed the combined screenState. One-off navigation and dialogs go out through the base class's
 * eventChannel. On creation it runs LaunchNetworkScanning with this view model inside connectJob
 * when the device is connected, and otherwise sends a refresh event. checkWifiAndGoNext asks the
 * device to authenticate the credentials, and onCleared cancels connectJob and disconnects the
 * device.
 */
package app.scan

import adddevice.bluetooth.connect.NetworkConfig
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.viewModelScope
import app.auth.event.AuthEvent
import app.error2.NetworkError
import app.model.WifiNetwork
import app.resources.StringProvider
import app.viewmodel.BaseViewModel
import ble.wifi.DeviceController
import com.renralix.R
import dialog2.ErrorDialog
import dialog2.TitledDialog
import dialog2.trySend
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import no.nordicsemi.android.ble.exception.ConnectionException
import scan.ScanState
import timber.log.Timber

class ChooseConnectionTypeViewModel(
    val bleManager: DeviceController,
    private val stringProvider: StringProvider,
) : BaseViewModel() {

    /**
     * Public and mutable; onCleared cancels whichever job it holds at that moment.
     */
    var connectJob: Job? = null
    /**
     * Lets checkWifiAndGoNext ignore repeat calls while an earlier check is still active.
     */
    private var wifiCheckJob: Job? = null

    val isWifiChecking: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hasConnection: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isBluetoothOn: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val devices = MutableStateFlow<List<WifiNetwork>>(listOf())
    @JvmField val ssid = MutableStateFlow("")
    @JvmField val password = MutableStateFlow("")

    /**
     * Started eagerly in viewModelScope, so it is Idle until the first combination and stays
     * current even with no collector.
     */
    val screenState: StateFlow<ScanState> = combine(
        hasConnection, devices, isBluetoothOn, isWifiChecking
    ) { isScanning, devices, isBluetoothOn, isCheckingWifi ->
        when {
            // The lambda names hasConnection isScanning. For example, true with no networks gives
            // Idle, while false with an empty list still gives ScanningResult.
            isScanning && devices.isEmpty() -> ScanState.Idle.instance

            else -> ScanState.ScanningResult(isScanning, devices, isBluetoothOn, isCheckingWifi)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ScanState.Idle.instance
    )


    /**
     * Only emptiness is checked, so a single character already counts as valid.
     */
    val isSsidValid = ssid.map { it.isNotEmpty() }

    init {
        viewModelScope.launch {
            if (bleManager.isConnected()) {
                // The nested launch returns at once, so connectJob is assigned as soon as scanning
                // starts, not after it ends.
                connectJob = viewModelScope.launch { LaunchNetworkScanning(this@ChooseConnectionTypeViewModel)() }
            } else {
                eventChannel.trySend(AuthEvent.Refresh)
            }
        }
    }

    override fun onCleared() {
        viewModelScope.launch {
            connectJob?.cancel()
            // NonCancellable keeps disconnectDevice from being cut short by cancellation.
            withContext(NonCancellable) { bleManager.disconnectDevice() }
        }
    }

    /** The network type switch: the Wi-Fi list (the screen state's wifiTab) or the APN fields. */
    fun switchNetworkType() {
        // Starts as true, so the first call sets it to false; screenState picks up each change.
        isBluetoothOn.value = !isBluetoothOn.value
    }

    fun checkWifiAndGoNext(ssid: String, password: String) {
        // Skip if a check is already running
        wifiCheckJob = wifiCheckJob.takeIf { it?.isActive == true } ?: viewModelScope.launch {
            try {
                isWifiChecking.value = true
                // Success navigates with the same credentials; a false result shows the
                // wrong-credentials dialog instead.
                if (bleManager.authenticate(ssid, password)) {
                    eventChannel.trySend(AuthEvent.NavigateTo(NetworkConfig(ssid, password)))
                } else {
                    eventChannel.trySend(
                        TitledDialog(
                            stringProvider.getString(R.string.error_wrong_wifi_credentials_title),
                            stringProvider.getString(R.string.error_wrong_wifi_credentials_message)
                        )
                    )
                }
            } catch (e: TimeoutCancellationException) {
                // Caught ahead of Throwable, so a timeout shows the internal-error dialog instead
                // of reaching handleError.
                Timber.e(e)
                eventChannel.trySend(ErrorDialog(stringProvider.getString(R.string.ble_device_internal_error)))
            } catch (e: ConnectionException) {
                eventChannel.trySend(
                    TitledDialog(
                        stringProvider.getString(R.string.error_bluetooth_connection_title),
                        stringProvider.getString(R.string.error_bluetooth_connection_message),
                        {
                            // The lambda given to the dialog sends Refresh when it is invoked.
                            eventChannel.trySend(AuthEvent.Refresh)
                        }
                    )
                )
            } catch (e: NetworkError.GenericError) {
                eventChannel.trySend(
                    TitledDialog(
                        stringProvider.getString(R.string.error_ble_device_disconnected_title),
                        stringProvider.getString(R.string.error_ble_device_disconnected_message),
                        {
                            eventChannel.trySend(AuthEvent.Refresh)
                        }
                    )
                )
            } catch (e: Throwable) {
                // Any other Throwable goes to handleError from the base class.
                handleError(e)
            } finally {
                // Resetting in finally clears the flag after success, wrong credentials and every
                // caught error alike.
                isWifiChecking.value = false
            }
        }
    }

}
