package app.navigation.di

import androidx.lifecycle.ViewModel
import app.navigation.DefaultNavigatorFactory
import javax.inject.Provider

/**
 * Provides the dashboard's view model (DefaultNavigator) through the module, as Dagger generates a
 * module binding: a new one on every call.
 */
class DefaultNavigatorProvider(
    private val dependencies: NavigatorDependencies,
) : Provider<ViewModel> {
    override fun get(): ViewModel =
        DefaultNavigatorFactory.InstanceHolder.instance.get() as ViewModel
}
