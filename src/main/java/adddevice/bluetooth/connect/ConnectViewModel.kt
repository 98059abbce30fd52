/*
 * Finishes adding a device over Bluetooth. On creation it loads the stored account parameters,
 * adds the Wi-Fi and APN credentials, sends them to the device, then waits up to a minute for the
 * first added-device UUID. That UUID is written to a state flow that uiState maps to a scan or
 * connect action. A Bluetooth disconnect opens a dialog that restarts the add-device flow. Any
 * other failure, including no UUID arriving, opens a general error dialog that navigates back.
 */
package adddevice.bluetooth.connect

import androidx.lifecycle.viewModelScope
import app.auth.event.AuthEvent
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException as BleDisconnectedException
import app.logging.Logger
import app.repository2.SessionSource
import app.resources.StringProvider
import app.viewmodel.BaseViewModel
import ble.wifi.DeviceController
import com.renralix.R
import com.renralix.presentation.screen.adddevice.AddDeviceNavigator
import deviceaction.DeviceAction
import device.usecase.ObserveAddedDeviceFlow
import device.usecase.ObserveAllSelectableDevicesUseCase
import dialog2.TitledDialog
import dialog2.trySend
import java.util.UUID
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class ConnectViewModel(
    private val stringProvider: StringProvider,
    private val connectCredentials: NetworkConfig,
    private val bleManager: DeviceController,
    private val bleConnectionRepository: SessionSource,
    private val addDeviceNavigator: AddDeviceNavigator,
    private val observeAddedDeviceUseCase: ObserveAllSelectableDevicesUseCase
) : BaseViewModel() {
    /**
     * Null until the wait in init yields a UUID, and this is the only place it is written, so
     * uiState stays on Scan until then.
     */
    private val deviceUuidState: MutableStateFlow<UUID?> = MutableStateFlow(null)

    // Connect once the added device's UUID is known, scan until then
    val uiState = deviceUuidState.map {
        if (it != null) {
            // Done closes the add-device screens, back to the home screen.
            DeviceAction.Connect(it) { eventChannel.trySend(AuthEvent.NavigateBack) }
        } else {
            DeviceAction.Scan
        }
    }.stateIn(
        scope = viewModelScope,
        SharingStarted.Eagerly,
        DeviceAction.Scan
    )

    init {
        viewModelScope.launch {
            try {
                // A missing account throws an IllegalStateException, which reaches the general
                // error handler, not the disconnect one.
                val params = bleConnectionRepository.getAccount()
                    ?: error("Internal error: params:null")

                bleManager.sendCommand(
                    params.copyWithWifi(
                        connectCredentials.wifiSsid,
                        connectCredentials.wifiPass,
                        connectCredentials.apn,
                        connectCredentials.apnPass
                    )
                )

                try {
                    // 60 * 1000 milliseconds is one minute. The timeout is caught just below, so
                    // execution continues to the null check instead of leaving the coroutine.
                    withTimeout(60 * 1000) {
                        val deviceUuid =
                            ObserveAddedDeviceFlow(observeAddedDeviceUseCase.devicesRepository.getDeviceIdFlow(), observeAddedDeviceUseCase)
                                .first()
                        // Setting this switches uiState from Scan to Connect for this UUID.
                        deviceUuidState.value = deviceUuid
                    }
                } catch (timeout: TimeoutCancellationException) {
                    Logger.warn("Observe added device event timeout.")
                }

                // After a timeout the UUID is still null, so this throw sends the user to the
                // general error dialog.
                if (deviceUuidState.value == null) {
                    throw Exception("Device UUID is null. Restart flow.")
                }
            } catch (e: BleDisconnectedException) {
                eventChannel.trySend(
                    TitledDialog(
                        stringProvider.getString(R.string.error_ble_device_disconnected_title),
                        stringProvider.getString(R.string.error_ble_device_disconnected_message),
                        {
                            // Here the dialog action starts the add-device flow again, while the
                            // general error dialog below only navigates back.
                            addDeviceNavigator.restartAddDevice()
                        }
                    )
                )
            } catch (e: Exception) {
                eventChannel.trySend(
                    TitledDialog(
                        stringProvider.getString(R.string.error),
                        stringProvider.getString(R.string.error_general_ble_connection),
                        {
                            eventChannel.trySend(AuthEvent.NavigateBack)
                        }
                    )
                )
            }
        }
    }
}
