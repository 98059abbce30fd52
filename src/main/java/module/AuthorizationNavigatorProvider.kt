/*
 * A Dagger factory that supplies the authorization screen's navigator; the module passed in takes
 * no part in what get returns.
 */
package module

import com.renralix.base.presentation.navigation.BaseNavigator
import com.renralix.presentation.screen.auth.AuthorizationNavigator
import dagger.internal.Factory

/**
 * Supplies a new AuthorizationNavigator on every get.
 */
class AuthorizationNavigatorProvider(
    private val dependencies: AuthorizationState
) : Factory<BaseNavigator> {

    override fun get(): BaseNavigator = AuthorizationNavigator()
}
