package auth

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds an AuthorizationViewModel that starts on the side flowProvider gives.
 */
class AuthorizationViewModelFactory(
    private val flowProvider: Provider<AuthorizationViewModel.Flow>
) : Factory<AuthorizationViewModel> {

    override fun get(): AuthorizationViewModel = AuthorizationViewModel(flowProvider.get())
}
