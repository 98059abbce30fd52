/*
 * Background use case that calls the repository's updateSettings for a device UUID and then
 * listProfiles.
 */
package device.usecase

import app.concurrency.DispatcherProvider
import app.repository2.ProfileRepository
import app.result.Result
import app.usecase.CoroutineUseCase
import java.util.UUID

class DisconnectDeviceUseCase(
    dispatcherProvider: DispatcherProvider,
    private val devicesRepository: ProfileRepository,
) : CoroutineUseCase<UUID, Unit>(dispatcherProvider.getScope()) {

    /**
     * apply returns the updateSettings result, so listProfiles runs only for its effects and its
     * result is dropped.
     */
    override suspend fun executeOnBackground(uuid: UUID): Result<Unit> = devicesRepository
        .updateSettings(uuid)
        .apply { devicesRepository.listProfiles() }
}
