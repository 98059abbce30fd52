/*
 * Hooks the delegate's login callback up when its owner is created. onCreate takes the view model
 * the delegate's flow holds at that moment and registers the delegate's callback manager and login
 * listener on it. Later values of the flow are not registered, and every other lifecycle callback
 * does nothing.
 */
package com.renralix.presentation.screen.auth.flow.delegate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.social.LifecycleRegistrar as AuthorizationWithFacebookDelegate

class FacebookLifecycleObserver(
    private val delegate: AuthorizationWithFacebookDelegate
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        with(delegate) {
            val facebookLoginViewModel = viewModelFlow.value
            facebookLoginViewModel.registerCallback(callbackManager, loginListener)
        }
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit
}
