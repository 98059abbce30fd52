@file:JvmName("NavigatorInjection")

package app.navigation

import app.navigation.factory.LazyProperty
import app.navigation.factory.ViewModelDependencies
import com.renralix.base.presentation.navigation.BaseNavigator

/**
 * The navigator of class T that a host above this one owns (the parent fragments, then the
 * activity), looked up on first use.
 */
inline fun <reified T : BaseNavigator> ViewModelDependencies.injectNavigator(): Lazy<T> =
    LazyProperty({ NavigatorProvider(this) }, T::class)
