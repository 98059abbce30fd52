package module

import androidx.lifecycle.ViewModel
import auth.AuthorizationViewModel
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Supplies the authorization view model, built by flowHandler, as the ViewModel the screen's
 * factory map holds.
 */
class AuthorizationViewModelProvider(
    private val dependencies: AuthorizationState,
    private val flowHandler: Provider<AuthorizationViewModel>
) : Factory<ViewModel> {

    override fun get(): ViewModel = flowHandler.get()
}
