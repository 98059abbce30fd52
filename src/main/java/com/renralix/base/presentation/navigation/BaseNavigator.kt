package com.renralix.base.presentation.navigation

import androidx.fragment.app.FragmentManager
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
    val fragmentManager: FragmentManager?
        get() = host.get()?.hostFragmentManager

    open val containerId: Int = 0

    open fun attach(dependencies: ViewModelDependencies) {
        host = WeakReference(dependencies)
        dependencies.lifecycleOwner.lifecycle.addObserver(this)
    }

    open fun detach() {
        host.get()?.lifecycleOwner?.lifecycle?.removeObserver(this)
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

    fun addFragment(fragment: BaseBindingFragment<*>) {
        val containerId = this.containerId
        fragmentManager?.beginTransaction()?.apply {
            add(containerId, fragment, fragment.toString())
        }?.commit()
    }

    fun replaceFragment(
        fragment: BaseBindingFragment<*>,
        isFirstScreen: Boolean = false,
        containerId: Int = this.containerId
    ) {
        fragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(
                R.anim.slide_in_bottom,
                R.anim.no_anim,
                R.anim.no_anim,
                R.anim.slide_out_bottom
            )
            add(containerId, fragment, fragment.toString())

            // Adds the transaction to the back stack under the fragment's tag
            val backStackName = fragment.toString()
            addToBackStack(backStackName)

            if (isFirstScreen) setPrimaryNavigationFragment(fragment)

        }?.commit()
    }

    fun popBackStack() {
        // Runs the body exactly once.
        repeat(
            1,

            ) {
            // Pops the top back stack entry
            fragmentManager?.let {
                it.popBackStack()
            }
        }
    }

    companion object {
        /**
         * replaceFragment in the form the Java click listeners call it, with the default-argument
         * mask: bit 2 set gives isFirstScreen its default (false); the container is always the
         * navigator's own.
         */
        @JvmStatic
        @JvmName("replaceFragment\$default")
        fun replaceFragmentMasked(navigator: BaseNavigator, fragment: BaseBindingFragment<*>, isFirstScreen: Boolean, mask: Int) =
            navigator.replaceFragment(fragment, if (mask and 2 != 0) false else isFirstScreen)

        /**
         * popBackStack in the form the Java click listeners call it.
         */
        @JvmStatic
        fun popBackStack(navigator: BaseNavigator) = navigator.popBackStack()

        /**
         * addFragment in the static form the Java click listeners call it.
         */
        @JvmStatic
        fun show(navigator: BaseNavigator, fragment: BaseBindingFragment<*>) = navigator.addFragment(fragment)

        /**
         * popBackStack under the name the click routers call it by.
         */
        @JvmStatic
        fun goBack(navigator: BaseNavigator) = navigator.popBackStack()

        /**
         * replaceFragment in the static form with the default-argument mask that the click routers
         * call: bit 4 set keeps the navigator's own container.
         */
        @JvmStatic
        fun navigateTo(navigator: BaseNavigator, fragment: BaseBindingFragment<*>, isFirstScreen: Boolean, mask: Int) =
            navigator.replaceFragment(fragment, isFirstScreen)
    }
}
