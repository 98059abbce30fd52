/*
 * Background use case that clears every pending change from the store when the given UUID is
 * linked in the profile repository.
 */
package device.usecase

import app.concurrency.DispatcherProvider
import app.repository.DeviceChangeStore
import app.repository2.ProfileRepository
import app.result.Result
import app.usecase.CoroutineUseCase
import kotlinx.coroutines.flow.update
import java.util.UUID

class SelectDeviceUseCase(
    dispatcherProvider: DispatcherProvider,
    private val devicesRepository: ProfileRepository,
    private val pendingChangesRepository: DeviceChangeStore,
) : CoroutineUseCase<UUID, Unit>(dispatcherProvider.getScope()) {

    override suspend fun executeOnBackground(uuid: UUID): Result<Unit> {
        // An unlinked UUID leaves pending changes untouched. The method returns Success in both
        // cases.
        if (devicesRepository.isLinked(uuid)) {
            pendingChangesRepository.getChanges().update { emptyList() }
        }
        return Result.Success(Unit)
    }
}
