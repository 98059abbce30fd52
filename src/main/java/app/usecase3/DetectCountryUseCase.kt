/*
 * Picks a default country by matching the telephony network country ISO against the repository's
 * country list, and runs on the IO dispatcher.
 */
package app.usecase3

import android.content.Context
import android.telephony.TelephonyManager
import app.concurrency.DispatcherProviderImpl
import app.model.Country
import app.repository.UtilsRepository
import app.result.Result
import app.usecase.CoroutineUseCase
import kotlinx.coroutines.Dispatchers

class DetectCountryUseCase(
    dp: DispatcherProviderImpl,
    private val utilsRepository: UtilsRepository
) : CoroutineUseCase<Unit, Unit>(Dispatchers.IO) {

    suspend fun selectDefaultCountry(): Result<Unit> {
        val result = utilsRepository.getCountries()
        if (result is Result.Success) {
            val list = (result as Result.Success<List<Country>>).data
            // Only pick a default when no country has been selected yet
            if (list != null && utilsRepository.state.value == null) {
                val tm =
                    utilsRepository.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val iso = tm.networkCountryIso
                // The match ignores case, so a network ISO "us" finds a country whose iso is "US";
                // with no match, state is set to null but Success is still returned.
                val country = list.firstOrNull { it.iso.equals(iso, true) }
                utilsRepository.state.value = country
                return Result.Success(Unit)
            }
        }
        // Reached when fetching countries fails, the list is null, or a country is already
        // selected.
        return Result.Error(Throwable("The default country code wasn't set up."))
    }


    override suspend fun executeOnBackground(input: Unit): Result<Unit> = selectDefaultCountry()
}
