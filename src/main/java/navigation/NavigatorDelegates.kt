package navigation

import app.navigation.NavigatorProvider
import app.navigation.factory.LazyProperty
import app.navigation.factory.ViewModelDependencies
import com.renralix.base.presentation.navigation.BaseNavigator

/**
 * The navigator of type T that a host above this one owns, looked up on first use. Unsafe because
 * the lookup throws when no host above has one.
 */
inline fun <reified T : BaseNavigator> ViewModelDependencies.unsafeNavigator(): LazyProperty<T> =
    LazyProperty({ NavigatorProvider(this) }, T::class)
