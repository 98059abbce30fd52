/*
 * Sends a device's sunrise and sunset times, together with a short label for the local time zone,
 * to the profile repository through updateProfile. If that succeeds, listProfiles is called before
 * returning. The output is Unit or the repository's error; the time-zone label is worked out fresh
 * on each call.
 */
package app.device.update

import app.concurrency.DispatcherProvider
import app.repository2.ProfileRepository
import app.result.Result
import app.usecase.CoroutineUseCase
import java.time.LocalTime
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class UpdateDeviceSunriseSunsetTimeUseCase(
    dispatcherProvider: DispatcherProvider,
    private val deviceRepository: ProfileRepository,
) : CoroutineUseCase<UpdateDeviceSunriseSunsetTimeUseCase.Input, Unit>(dispatcherProvider.scope) {

    data class Input(
        val id: UUID,
        val sunrise: LocalTime,
        val sunset: LocalTime
    )

    override suspend fun executeOnBackground(input: Input): Result<Unit> {
        val localTimeZone = TimeZone.getDefault()
        /**
         * Daylight time is checked against the current moment, so the short name depends on the
         * date of the call. Removing "GMT" turns a fallback name such as "GMT+02:00" into
         * "+02:00".
         */
        val localTimeZoneText = localTimeZone.getDisplayName(
            TimeZone.getDefault().inDaylightTime(Date()),
            TimeZone.SHORT
        )
            .replace("GMT", "")

        /**
         * LocalTime.toString gives "HH:mm", or "HH:mm:ss" when seconds are set; for example, 06:30
         * is sent as "06:30".
         */
        val result = deviceRepository.updateProfile(
            input.id,
            input.sunrise.toString(),
            input.sunset.toString(),
            localTimeZoneText
        )
        when (result) {
            is Result.Success -> {
                // The return value of listProfiles is ignored, so it runs only for its effect on
                // the repository.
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
