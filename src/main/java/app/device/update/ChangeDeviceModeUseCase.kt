/*
 * Switches a device to a new mode by first recording a mode-change event in the pending-change
 * store and then asking the profile repository to apply it. On success the same event object gets
 * the repository's returned text; on failure it is taken back out of the store. The caller
 * receives only success or the repository's error.
 */
package app.device.update

import app.concurrency.DispatcherProvider
import app.repository.DeviceChangeStore
import app.repository2.ProfileRepository
import app.result.Result
import app.usecase.CoroutineUseCase
import device.Device
import device.DeviceEvent
import java.util.UUID

class ChangeDeviceModeUseCase(
    dispatcherProvider: DispatcherProvider,
    private val devicesRepository: ProfileRepository,
    private val pendingChangesRepository: DeviceChangeStore,
) : CoroutineUseCase<ChangeDeviceModeUseCase.Input, Unit>(dispatcherProvider.scope) {

    data class Input(
        val deviceId: UUID,
        val newMode: Device.Mode
    )

    override suspend fun executeOnBackground(input: Input): Result<Unit> {
        val change = DeviceEvent.ModeChange(input.deviceId, input.newMode)

        /**
         * The change is added before the repository call, so it is already pending while the
         * request runs; the same object is then updated or removed below.
         */
        pendingChangesRepository.addChange(change)
        val result = devicesRepository.updateStatus(input.deviceId, input.newMode)
        when (result) {
            is Result.Success -> {
                // The returned data is set on the event object that was passed to addChange.
                change.cachedText = result.data
            }
            is Result.Error -> {
                // Withdrawing the change on error keeps a rejected mode change from staying in the
                // pending store.
                pendingChangesRepository.removeChange(change)
            }
        }
        return when (result) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> Result.Error(result.error)
        }
    }
}
