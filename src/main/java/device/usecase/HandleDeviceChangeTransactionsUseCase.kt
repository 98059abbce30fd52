/*
 * Applies device sync-state events against pending changes. invoke returns the repository's
 * sync-state flow with each event passed to HandleDeviceChangeTransactionsFlow, which calls
 * updateDeviceAndRemovePendingChange for a matching event that is not enabled. Nothing runs until
 * the returned flow is collected.
 */
package device.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import device.copy
import app.ble.BaseUseCase
import app.repository.DeviceChangeStore
import app.repository2.ProfileRepository
import device.Device
import device.DeviceEvent
import device.DeviceSettings

class HandleDeviceChangeTransactionsUseCase internal constructor(
    val devicesRepository: ProfileRepository,
    val pendingChangesRepository: DeviceChangeStore,
) : BaseUseCase() {

    /**
     * Applies each change the devices report over the web socket while the flow is collected.
     */
    operator fun invoke(input: Unit): Flow<DeviceSettings> =
        devicesRepository.getSyncState().onEach { HandleDeviceChangeTransactionsFlow(this)(it) }

    suspend fun updateDeviceAndRemovePendingChange(
        event: DeviceSettings,
        correspondingChange: DeviceEvent,
        devices: List<Device>
    ) {
        // If no device has the event's deviceId, nothing is written and the pending change stays
        // in the store.
        devices.find { it.id == event.deviceId }?.let { device ->
            val enabled: Boolean
            // ModeChange sets mode and keeps work, while OnOffChange sets work and keeps mode. For
            // example, an OnOffChange with work true and an event whose connected is null writes
            // work true.
            val mode: Device.Mode?
            when(correspondingChange) {
                is DeviceEvent.ModeChange -> {
                    enabled = device.work
                    mode = event.mode ?: correspondingChange.mode
                }
                is DeviceEvent.OnOffChange -> {
                    enabled = event.connected ?: correspondingChange.work
                    mode = device.mode
                }
            }
            devicesRepository.toEntity(
                device.copy(
                    work = enabled,
                    mode = mode
                )
            )
            // The change is removed only after the write and only when the device was found.
            pendingChangesRepository.removeChange(correspondingChange)
        }
    }
}
