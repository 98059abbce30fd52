package app.auth.social

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.renralix.presentation.screen.auth.flow.delegate.FacebookLifecycleObserver

/**
 * Facebook login for a screen: registers its login callback with the lifecycle's owner when that
 * is created; a successful login goes to onToken, an error to onError, and a cancelled one
 * nowhere.
 */
class LifecycleRegistrar(
    lifecycle: Lifecycle,
    private val onError: (FacebookException) -> Unit,
    private val onToken: (LoginResult) -> Unit,
) {

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    val loginManagerLazy: Lazy<LoginManager> = lazy { LoginManager.getInstance() }

    /**
     * loginManagerLazy under the name FacebookLifecycleObserver reads.
     */
    val viewModelFlow: Lazy<LoginManager>
        get() = loginManagerLazy

    val loginListener: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) = onToken(result)

        override fun onCancel() = Unit

        override fun onError(error: FacebookException) = this@LifecycleRegistrar.onError(error)
    }

    init {
        lifecycle.addObserver(FacebookLifecycleObserver(this))
    }

    /**
     * Logs in with read permissions for the profile and the e-mail, from the fragment's activity.
     * A session left from an earlier login is closed first.
     */
    fun logIn(fragment: Fragment) {
        val loginManager = loginManagerLazy.value
        if (AccessToken.getCurrentAccessToken() != null) {
            loginManager.logOut()
        }
        loginManager.logInWithReadPermissions(fragment, callbackManager, listOf("public_profile", "email"))
    }
}
