/*
 * Handles one settings event using the use case's two repositories: the current device list and
 * the pending change whose cachedText matches the event name.
 */
package device.usecase

import device.copy
import device.DeviceSettings
import kotlinx.coroutines.flow.update

/**
 * This class is where the pending changes are applied
 * upon receiving updates from the device.
 * Once applied, the changes removed from the pending store.
 */
class HandleDeviceChangeTransactionsFlow(
    private val handler: HandleDeviceChangeTransactionsUseCase,
) {
    suspend operator fun invoke(event: DeviceSettings) {
        // A null settings value becomes an empty list, so no device matches and no entity is
        // written.
        val devices = handler.devicesRepository.getSettingsFlow().value ?: emptyList()
        val correspondingChange = handler.pendingChangesRepository.getChanges().value.find {
            it.cachedText == event.name
        }
        // An enabled event clears every pending change, not just a matching one, then writes the
        // device with each non-null event field overriding its current value. Otherwise only a
        // matching pending change is applied.
        if (event.enabled) {
            handler.pendingChangesRepository.getChanges().update { emptyList() }
            devices.find { it.id == event.deviceId }?.let {

                handler.devicesRepository.toEntity(
                    it.copy(
                        work = event.connected ?: it.work,
                        mode = event.mode ?: it.mode,
                        sunrise = event.onTime ?: it.sunrise,
                        sunset = event.offTime ?: it.sunset
                    )
                )
            }
        } else if (correspondingChange != null) {
            handler.updateDeviceAndRemovePendingChange(event, correspondingChange, devices)
        }
    }
}
