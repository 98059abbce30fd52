/*
 * Sends a device's on and off times as text to the profile repository through renameProfile, and
 * calls listProfiles when that succeeds. The caller gets Unit or the repository's error.
 */
package app.device.update

import app.concurrency.DispatcherProvider
import app.repository2.ProfileRepository
import app.result.Result
import app.usecase.CoroutineUseCase
import java.time.LocalTime
import java.util.UUID

class UpdateDeviceWorkingTimeUseCase(
    dispatcherProvider: DispatcherProvider,
    private val deviceRepository: ProfileRepository,
) : CoroutineUseCase<UpdateDeviceWorkingTimeUseCase.Input, Unit>(dispatcherProvider.scope) {

    data class Input(
        val id: UUID,
        val onTime: LocalTime,
        val offTime: LocalTime
    )

    override suspend fun executeOnBackground(input: Input): Result<Unit> {
        /**
         * The times go out as LocalTime.toString text, for example 22:00 becomes "22:00", and as
         * 22:00:30 when seconds are set.
         */
        val result = deviceRepository.renameProfile(
            input.id,
            input.onTime.toString(),
            input.offTime.toString()
        )
        when (result) {
            is Result.Success -> {
                // This is called only after a successful update, and its return value is ignored.
                deviceRepository.listProfiles()
            }
            is Result.Error -> Unit
        }
        return when (result) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> Result.Error(result.error)
        }
    }
}
