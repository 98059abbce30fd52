package app.navigation.di

import app.navigation.DashboardNavigatorFactory
import com.renralix.base.presentation.navigation.BaseNavigator
import javax.inject.Provider

/**
 * Provides the dashboard's navigator through the module, as Dagger generates a module binding:
 * a new DashboardNavigator on every call.
 */
class DashboardNavigatorProvider(
    private val dependencies: NavigatorDependencies,
) : Provider<BaseNavigator> {
    override fun get(): BaseNavigator =
        DashboardNavigatorFactory.InstanceHolder.instance.get() as BaseNavigator
}
