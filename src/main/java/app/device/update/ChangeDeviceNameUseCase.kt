package app.device.update

import app.concurrency.DispatcherProvider
import app.repository2.ProfileRepository
import app.result.Result
import app.usecase.CoroutineUseCase
import java.util.UUID

class ChangeDeviceNameUseCase(
    dispatcherProvider: DispatcherProvider,
    private val devicesRepository: ProfileRepository,
) : CoroutineUseCase<ChangeDeviceNameUseCase.Params, Unit>(dispatcherProvider.scope) {

    data class Params(
        val deviceId: UUID,
        val name: String
    )

    /**
     * Renames the device on the server; once the server accepts the name, the repository also
     * renames the device in its loaded list.
     */
    override suspend fun executeOnBackground(input: Params): Result<Unit> =
        devicesRepository.fetchAvatar(input.deviceId, input.name)
}
