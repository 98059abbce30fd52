/*
 * Sets the status bar icon appearance to lightOnStart while the observed lifecycle is started, and
 * restores the value captured at construction when it stops.
 */
package com.renralix.base.presentation.util.status_bar_mode_delegate

import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppearanceLightStatusBarFragmentDelegate(
    val statusBarController: WindowInsetsControllerCompat,
    val lightOnStart: Boolean
) : LifecycleObserver {

    /**
     * Read once at construction, so a change made elsewhere later is overwritten on stop.
     */
    val originalLight = statusBarController.isAppearanceLightStatusBars

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        statusBarController.isAppearanceLightStatusBars = lightOnStart
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        statusBarController.isAppearanceLightStatusBars = originalLight
    }
}
