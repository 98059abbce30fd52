/*
 * Background use case that returns the repository's profile for a device UUID.
 */
package device.usecase

import app.concurrency.DispatcherProvider
import app.repository2.ProfileRepository
import app.result.Result
import app.usecase.CoroutineUseCase
import device.Device
import java.util.UUID

class GetDeviceUseCase(
    dispatcherProvider: DispatcherProvider,
    private val deviceRepository: ProfileRepository
) : CoroutineUseCase<UUID, Device>(
    dispatcherProvider.getScope()
) {

    override suspend fun executeOnBackground(uuid: UUID): Result<Device> {
        // listProfiles runs first and its result is ignored. The returned value comes only from
        // observeProfile.
        deviceRepository.listProfiles()
        return deviceRepository.observeProfile(uuid)
    }
}
