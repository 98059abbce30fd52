/*
 * Builds navigators by looking up the provider stored for the requested class and casting what it
 * returns to that type.
 */
package app.navigation.factory

import com.google.common.collect.ImmutableMap
import com.renralix.base.presentation.navigation.BaseNavigator
import javax.inject.Provider as DependencyProvider

class NavigatorProviderFactory(
    private val navigatorProviders: ImmutableMap<
            Class<out BaseNavigator>,
            @JvmSuppressWildcards DependencyProvider<BaseNavigator>
            >
) : BaseNavigator.NavigatorFactory {
    /**
     * The lookup matches the exact class key, and get() on the provider is called on every create.
     */
    override fun <T : BaseNavigator> create(c: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return navigatorProviders[c]?.get() as T
    }
}
