/*
 * Wraps the countries, support-contact and phone-validation endpoints. Each method runs its API
 * call through the inherited executeRequest on ioDispatcher. The countries and contacts results
 * are mapped into app models, while phone validation passes its result back unchanged.
 */
package app.repository

import android.content.ClipboardManager
import android.content.Context
import app.base.BaseRepository
import app.error.ApiErrorParser
import app.model.Country
import app.network.api.SupportApi
import app.network.api.UtilsApi
import app.result.Result
import app.storage.SharedPreferencesStore
import com.renralix.generated.entity.PhoneNumberRemote
import device.SupportContacts
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Repository for utility operations.
 * Handles:
 * - Countries list
 * - Support contacts (email, phone)
 * - Phone number validation
 *
 * @see BaseRepository
 */
class UtilsRepository(
    val context: Context,
    private val supportsApi: SupportApi,
    private val utilsApi: UtilsApi,
    clipboardManager: ClipboardManager,
    errorHandler: ApiErrorParser,
    val sharedPreferences: SharedPreferencesStore
) : BaseRepository(errorHandler) {

    /**
     * With default arguments this flow keeps no replay and no buffer, so an emitted Country
     * reaches only collectors that are active at that moment.
     */
    val requests = MutableSharedFlow<Country>()

    /**
     * Starts as null until a Country is assigned, and always holds the latest value for new
     * collectors.
     */
    val state = MutableStateFlow<Country?>(null)

    /**
     * Get list of available countries.
     */
    suspend fun getCountries(): Result<List<Country>> =
        when (val result = executeRequest(dispatcher = ioDispatcher) {
            // On success each remote country becomes a Country, with a null flag or phone turned
            // into an empty string. An error is re-wrapped with the same error because the Result
            // type changes.
            utilsApi.getCountries()
        }) {
            is Result.Success -> Result.Success(
                result.data.map { remoteCountry ->
                    Country(
                        remoteCountry.flag ?: "",
                        remoteCountry.name,
                        remoteCountry.phone ?: "",
                        remoteCountry.isoNumeric,
                        remoteCountry.iso3,
                        remoteCountry.iso,
                    )
                }
            )
            is Result.Error -> Result.Error(result.error)
        }

    /**
     * Get support contact information.
     */
    suspend fun getSupportContacts(): Result<SupportContacts> =
        when (val result = executeRequest(dispatcher = ioDispatcher) {
            // On success a null email or phone number becomes an empty string, so SupportContacts
            // never receives null.
            supportsApi.getSupports()
        }) {
            is Result.Success -> Result.Success(
                SupportContacts(
                    result.data.email ?: "",
                    result.data.phoneNumber ?: ""
                )
            )
            is Result.Error -> Result.Error(result.error)
        }

    /**
     * Validate a phone number on the server.
     */
    suspend fun validatePhoneNumber(
        phoneNumber: String,
    ) = executeRequest(dispatcher = ioDispatcher) {
        // No mapping is done here, so callers receive executeRequest's result for the raw
        // validatePhone response.
        utilsApi.validatePhone(
            PhoneNumberRemote(
                phoneNumber = phoneNumber,
            )
        )
    }

}
