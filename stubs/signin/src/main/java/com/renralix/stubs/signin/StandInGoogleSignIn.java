// Stand-in for Google sign-in, a sign-in service that can't be had here: a Robolectric shadow of
// play-services-auth's Identity (the served library that the app compiles and runs against), whose
// sign-in client opens a stand-in account picker instead of Google's. The person's answer comes from
// the console or a test: signIn(activity, account) returns the picker's result with a credential for
// that account, whose ID token is the account's name (e.g. an e-mail address, which the backend
// stand-in converts into its own user); cancel(activity) closes the picker, and the client then
// reports the cancel as the real one does (an ApiException). Register it with
// @Config(shadows = StandInGoogleSignIn.class).
package com.renralix.stubs.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;

@Implements(Identity.class)
public class StandInGoogleSignIn {
    /** The stand-in account picker's intent, and the extra that carries the picked account. */
    static final String PICK_ACCOUNT = "com.renralix.stubs.signin.PICK_GOOGLE_ACCOUNT";
    static final String ACCOUNT = "account";

    private static boolean asking;

    @Implementation
    protected static SignInClient getSignInClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static SignInClient getSignInClient(Context context) {
        return client(context);
    }

    private static SignInClient client(Context context) {
        return (SignInClient) Proxy.newProxyInstance(SignInClient.class.getClassLoader(), new Class<?>[] {SignInClient.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSignInIntent":
                            asking = true;
                            Intent picker = new Intent(PICK_ACCOUNT).setPackage("com.google.android.gms");
                            return Tasks.forResult(PendingIntent.getActivity(context, 0, picker, PendingIntent.FLAG_IMMUTABLE));
                        case "getSignInCredentialFromIntent":
                            String account = args[0] == null ? null : ((Intent) args[0]).getStringExtra(ACCOUNT);
                            if (account == null) throw new ApiException(new Status(CommonStatusCodes.CANCELED));
                            return credential(account);
                        case "signOut":
                            return Tasks.forResult(null);
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "stand-in Google sign-in client";
                        default:
                            throw new UnsupportedOperationException(method.getName() + " is not part of the stand-in");
                    }
                });
    }

    /** The credential Google gives for an account: its id and name, and an ID token for it. */
    private static SignInCredential credential(String account) throws ReflectiveOperationException {
        // The library makes its credentials itself (its constructor is package-private).
        Constructor<SignInCredential> constructor = SignInCredential.class.getDeclaredConstructor(String.class, String.class,
                String.class, String.class, Uri.class, String.class, String.class, String.class, PublicKeyCredential.class);
        constructor.setAccessible(true);
        return constructor.newInstance(account, account, null, null, null, null, account, null, null);
    }

    /** Whether the account picker waits for the person's answer. */
    public static boolean isAsking() {
        return asking;
    }

    /** The person picks this account in the picker that the activity opened. */
    public static void signIn(Activity activity, String account) {
        answer(activity, Activity.RESULT_OK, new Intent().putExtra(ACCOUNT, account));
    }

    /** The person closes the picker. */
    public static void cancel(Activity activity) {
        answer(activity, Activity.RESULT_CANCELED, null);
    }

    private static void answer(Activity activity, int resultCode, Intent data) {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        if (!asking || request == null) throw new IllegalStateException("no Google account picker is open");
        asking = false;
        ((ComponentActivity) activity).getActivityResultRegistry().dispatchResult(request.requestCode, resultCode, data);
    }

    @Resetter
    public static void reset() {
        asking = false;
    }
}
