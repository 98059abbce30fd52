// Stand-in for Facebook Login, a sign-in service that can't be had here: a Robolectric shadow of
// facebook-login's LoginManager (the served library that the app compiles and runs against). Where
// the real one opens Facebook's login page, it waits for the person's answer, given from the console
// or a test: signIn(account) hands the app's callback a login result whose access token stands for
// that account (the token is the account's name, e.g. an e-mail address, which the backend stand-in
// converts into its own user), cancel() reports a cancelled login and fail(message) a failed one, as
// the real login does. Register it with @Config(shadows = StandInFacebookLogin.class).
package com.renralix.stubs.signin;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(LoginManager.class)
public class StandInFacebookLogin {
    private static final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();
    private static FacebookCallback<LoginResult> waiting;
    private static Set<String> permissions = Collections.emptySet();

    @Implementation
    protected final void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    @Implementation
    protected final void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    /** Opens the login: the person answers with signIn, cancel or fail. */
    @Implementation
    protected final void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> asked) {
        waiting = callbacks.get(callbackManager);
        permissions = new HashSet<>(asked);
    }

    @Implementation
    protected void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Whether a login waits for the person's answer. */
    public static boolean isAsking() {
        return waiting != null;
    }

    /** The person logs in with this account. */
    public static void signIn(String account) {
        FacebookCallback<LoginResult> callback = take();
        AccessToken token = new AccessToken(account, FacebookSdk.getApplicationId(), account, permissions,
                Collections.emptySet(), Collections.emptySet(), AccessTokenSource.WEB_VIEW, null, null, null);
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token, permissions, Collections.emptySet()));
    }

    /** The person closes the login page. */
    public static void cancel() {
        take().onCancel();
    }

    /** The login fails with this message. */
    public static void fail(String message) {
        take().onError(new FacebookException(message));
    }

    private static FacebookCallback<LoginResult> take() {
        FacebookCallback<LoginResult> callback = waiting;
        if (callback == null) throw new IllegalStateException("no Facebook login is open");
        waiting = null;
        return callback;
    }

    @Resetter
    public static void reset() {
        callbacks.clear();
        waiting = null;
    }
}
