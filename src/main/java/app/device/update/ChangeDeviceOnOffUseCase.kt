/*
 * Turns a device on or off in the same way as the mode change. An on/off event is registered as
 * pending, the profile repository is called through setActive, and the event either receives the
 * returned text or is removed from the store again. The result is reduced to Unit or the
 * repository's error.
 */
package app.device.update

import app.concurrency.DispatcherProvider
import app.repository.DeviceChangeStore
import app.repository2.ProfileRepository
import app.result.Result
import app.usecase.CoroutineUseCase
import device.DeviceEvent
import java.util.UUID

class ChangeDeviceOnOffUseCase(
    dispatcherProvider: DispatcherProvider,
    private val devicesRepository: ProfileRepository,
    private val pendingChangesRepository: DeviceChangeStore,
) : CoroutineUseCase<ChangeDeviceOnOffUseCase.Params, Unit>(dispatcherProvider.scope) {

    data class Params(
        val deviceId: UUID,
        val on: Boolean
    )

    override suspend fun executeOnBackground(input: Params): Result<Unit> {
        val change = DeviceEvent.OnOffChange(input.deviceId, input.on)

        /**
         * Registering the change first means it counts as pending during the call; if it were
         * added afterwards, an in-flight toggle would not appear.
         */
        pendingChangesRepository.addChange(change)
        val result = devicesRepository.setActive(input.deviceId, input.on)
        when (result) {
            is Result.Success -> {
                change.cachedText = result.data
            }
            is Result.Error -> {
                // On failure the same object that was added is removed.
                pendingChangesRepository.removeChange(change)
            }
        }
        /**
         * The returned data is dropped here, since callers only need to know whether the toggle
         * went through.
         */
        return when (result) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> Result.Error(result.error)
        }
    }
}
