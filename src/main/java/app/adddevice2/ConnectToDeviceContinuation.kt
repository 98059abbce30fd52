package app.adddevice2

import app.error2.NetworkError
import device.DiscoveredDevice
import dialog2.BleErrorDialog
import dialog2.MessageDialog
import dialog2.TitledDialog
import com.renralix.R
import app.logging.Logger
import no.nordicsemi.android.ble.exception.RequestFailedException
import no.nordicsemi.android.ble.exception.ConnectionException

internal suspend fun connectToDeviceFlow(
    viewModel: BLESearchingViewModel,
    deviceItem: DiscoveredDevice
) {
    val current = viewModel.scanState.value
    // Without a result list there is no device to flag, so nothing happens.
    if (current !is SearchState.FoundedResult) return

    with(viewModel) {
        try {
            // This update starts from the snapshot taken above; the reset in finally uses the latest state.
            scanState.value = updateDeviceFlag(current, deviceItem, connecting = true)

            // An existing connection is dropped before connecting to the new device.
            if (bleManager.isConnected)
                bleManager.disconnectDevice()

            bleManager.connectToDevice(deviceItem.device)
            val deviceName = bleManager.readDeviceName()

            // join keeps the connecting flag set until connectToDevice finishes.
            connectToDevice(deviceName).join()

        } catch (e: RequestFailedException) {
            eventChannel.send(BleErrorDialog)
        } catch (e: NetworkError.GenericError) {
            eventChannel.send(
                TitledDialog(
                    stringProvider.getString(R.string.error_ble_device_disconnected_title),
                    stringProvider.getString(R.string.error_ble_device_disconnected_message)
                )
            )
        } catch (e: ConnectionException) {
            eventChannel.send(
                TitledDialog(
                    "Bluetooth connection error",
                    "${e.message}\n"
                )
            )
        } catch (ex: Throwable) {
            // Only failures not matched above are logged; the BLE and network cases just show a
            // dialog.
            Logger.log(ex)
            eventChannel.send(MessageDialog("Bluetooth connection error: ${ex.message}"))
        } finally {
            // Always clear the "connecting" flag, even if error handling itself fails
            // A state that changed meanwhile (a new search, a denied permission) is left as it is.
            val latest = scanState.value
            if (latest is SearchState.FoundedResult) scanState.value = updateDeviceFlag(latest, deviceItem, connecting = false)
        }
    }
}
