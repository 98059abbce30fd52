package app.navigation.factory

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.renralix.base.presentation.navigation.BaseNavigator

/**
 * A screen host (fragment or activity) as navigators see it: the lifecycle they follow, the
 * fragment manager they run transactions on and the navigator the host owns, if any.
 */
interface ViewModelDependencies {
    val lifecycleOwner: LifecycleOwner
    val hostFragmentManager: FragmentManager
    val navigator: BaseNavigator?
}
