package com.renralix.base.presentation.navigation

import androidx.fragment.app.a0_2
import androidx.fragment.app.a_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.fragment.flow.BaseBindingFragment
import app.navigation.factory.ViewModelDependencies
import com.renralix.R
import java.lang.ref.WeakReference

abstract class BaseNavigator : LifecycleObserver {

    interface NavigatorFactory {
        fun <T : BaseNavigator> create(clazz: Class<T>): T
    }

    /**
     * Held weakly so the navigator never keeps its host alive; every access must tolerate a
     * cleared reference.
     */
    var host = WeakReference<ViewModelDependencies?>(null)

    /**
     * Null once the host is gone or detached; fragment operations then do nothing.
     */
    val fragmentManager: a0_2?
        get() = host.get()?.getFragmentManager()

    open fun getContainerId(): Int = 0

    open fun attach(dependencies: ViewModelDependencies) {
        host = WeakReference(dependencies)
        dependencies.lifecycleOwner().lifecycle.addObserver(this)
    }

    open fun detach() {
        host.get()?.lifecycleOwner()?.lifecycle?.removeObserver(this)
        host = WeakReference(null)
    }

    /**
     * Runs detach() so the observer and host reference are both released when the host is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        detach()
    }

    fun addFragment(fragment: BaseBindingFragment) {
        val containerId = getContainerId()
        fragmentManager?.let { a_2(it) }?.apply {
            d(containerId, fragment, fragment.toString())
        }?.g()
    }

    fun replaceFragment(
        fragment: BaseBindingFragment,
        isFirstScreen: Boolean = false,
        containerId: Int = getContainerId()
    ) {
        fragmentManager?.let { a_2(it) }?.apply {
            e(
                R.anim.slide_in_bottom,
                R.anim.no_anim,
                R.anim.slide_out_bottom
            )
            d(containerId, fragment, fragment.toString())

            // Adds the transaction to the back stack under the fragment's tag
            val backStackName = fragment.toString()
            if (!h) {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            g = true
            i = backStackName

            if (isFirstScreen) m(fragment)

        }?.g()
    }

    fun popBackStack() {
        // Runs the body exactly once.
        repeat(
            1,

            ) {
            // Pops the top back stack entry
            fragmentManager?.let {
                it.v(it.m_2(null, -1, 0), false)
            }
        }
    }
}
