package app.country

import functions.AppComponent
import app.usecase.CoroutineUseCase
import com.renralix.RenralixApp
import timber.log.Timber

/**
 * Sets up the user's default country through the app's use case.
 */
class DefaultCountrySetup(
    private val app: RenralixApp
) {
    /**
     * Runs the set-default-country use case, logging success and any error.
     */
    suspend fun setup() {
        // The cast throws if the component is not an AppComponent.
        val appComponent = app.componentLazy.value as AppComponent
        val setDefaultCountryUseCase = appComponent.setDefaultCountryUseCase()
        // The outcome reaches only the callbacks, which log it; setup returns nothing either way.
        setDefaultCountryUseCase.execute(
            Unit,
            CoroutineUseCase.Callbacks(
                onComplete = {
                    Timber.d("Default country code has been successfully set up.")
                },
                onError = { throwable: Throwable ->
                    Timber.e(throwable)
                }
            )
        )
    }
}
