/*
 * Background use case that fetches stats for a device UUID and maps them into BLE connection
 * parameters, passing repository errors through.
 */
package device.usecase

import app.concurrency.DispatcherProvider
import app.model.BleConnectionParams
import app.repository2.ProfileRepository
import app.result.Result
import app.usecase.CoroutineUseCase
import java.util.UUID

class GetConnectionParamsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val deviceRepository: ProfileRepository,
) : CoroutineUseCase<UUID, BleConnectionParams>(
    dispatcherProvider.getScope(),
) {
    /**
     * On success, user, token, cloud and port come from the fetched data, and the other four
     * parameters are empty strings. An error is rewrapped with the same error value.
     */
    override suspend fun executeOnBackground(uuid: UUID): Result<BleConnectionParams> = when (val result = deviceRepository.fetchStats(uuid)) {
        is Result.Success -> {
            val params = result.data
            Result.Success(
                BleConnectionParams(
                params.user,
                params.token,
                params.cloud,
                params.port,
                "",
                "",
                "",
                ""
            )
            )
        }

        is Result.Error -> Result.Error(result.error)
    }
}
