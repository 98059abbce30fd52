/*
 * Handles two kinds of clicks on the auth screens. Type 0 opens the phone code selection screen
 * through the fragment's root navigator. Any other type runs a Facebook read-permission login
 * inline. That login first logs out any current session, then builds a PKCE login request and logs
 * a start event. It registers a result callback for the Login request code and launches
 * FacebookActivity through the fragment's launcher. If the activity cannot be started, it records
 * an ERROR completion and throws FbException.
 */
package app.auth.flow;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.g_2;
import androidx.fragment.app.t_2;

import com.facebook.FacebookActivity;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import facebook.FacebookLoginHelper;

import fbcore.FbAccessToken;
import fbcore.FbAuthToken;
import fbcore.FbException;
import fbcore.FbProfile;
import fbcore.FbProfileManager;
import fbcore.FbSdk;
import fbcore.FbTokenManager;

import fbinternal.FbCallbackManager;

import fblogin.Audience;
import fblogin.ChallengeMethod;
import fblogin.LoginConfig;
import fblogin.LoginController;
import fblogin.LoginEventLogger;
import fblogin.LoginFlow;
import fblogin.LoginMode;
import fblogin.LoginResultCallback;
import fblogin.TargetApp;

import fbshield.CrashShield;

import iterables.IterableOps;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import lists.ListOps;

import org.json.JSONException;
import org.json.JSONObject;

import pkce.Pkce;

import rootnav.RootScreens;

import runtime.Checks;

import strings.StringOps;

public final class FacebookLoginClickListener implements View.OnClickListener {

    /**
     * 0 selects the phone code screen; every other value starts the Facebook login.
     */
    public final int type;
    public final BaseAuthFlowFragment fragment;

    public FacebookLoginClickListener(BaseAuthFlowFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BaseAuthFlowFragment host = this.fragment;
                int authFlowFragmentValue = BaseAuthFlowFragment.INIT;
                Checks.checkParameter(host, "this$0");
                ((RootNavigator) host.navigatorLazy.getValue()).open(RootScreens.Screen.SELECT_PHONE_CODE);
                return;
            default:
                // Login path. Every step below runs synchronously on the click, so any FbException
                // thrown here propagates out of onClick.
                BaseAuthFlowFragment authFragment = this.fragment;
                int authFragmentValue = BaseAuthFlowFragment.INIT;
                Checks.checkParameter(authFragment, "this$0");
                FacebookLoginHelper loginHelper = authFragment.lifecycleRegistrar;
                loginHelper.getClass();
                LoginController loginController = (LoginController) loginHelper.loginManagerLazy.getValue();
                Date tokenDate = FbAccessToken.DEFAULT_DATE;
                FbAccessToken currentToken = FbAccessToken.Companion.current();
                Activity activity = null;
                // A current token means an existing session. The token, auth token and profile are
                // cleared and express login is turned off before the new request, so the login
                // always starts logged out.
                if (currentToken != null) {
                    loginController.getClass();
                    FbTokenManager.COMPANION.instance().setCurrent(null, true);
                    FbAuthToken.Companion.setCurrent(null);
                    String profileTag = FbProfile.TAG;
                    FbProfileManager.COMPANION.instance().setCurrent(null, true);
                    SharedPreferences.Editor editorEdit = loginController.preferences.edit();
                    editorEdit.putBoolean("express_login_allowed", false);
                    editorEdit.apply();
                }
                FbCallbackManager callbackManager = loginHelper.callbackManager;
                // Only read permissions are requested. The loop below rejects any publish or
                // manage permission with an FbException before anything is registered or launched.
                List<String> list = ListOps.listOf(new String[]{"public_profile", "email"});
                loginController.getClass();
                Checks.checkParameter(callbackManager, "callbackManager");
                t_2 hostActivity = authFragment.p();
                // A null result stops the login with an FbException before any request, log or
                // callback is created.
                if (hostActivity == null) {
                    throw new FbException(Checks.message(authFragment, "Cannot obtain activity context on the fragment "));
                }
                for (String permission : list) {
                    LoginController.Companion loginCompanion = LoginController.COMPANION;
                    if (LoginController.Companion.isPublishPermission(permission)) {
                        throw new FbException(StringOps.concat("Cannot pass a publish or manage permission (", permission, ") to a request for read authorization"));
                    }
                }
                LoginConfig loginConfig = new LoginConfig(list);
                ChallengeMethod challengeMethod = ChallengeMethod.S256;
                String codeChallenge;
                // Prefers an S256 challenge derived from the config's verifier. If deriving it
                // throws FbException, the request falls back to the PLAIN method, where the
                // challenge is the verifier itself.
                try {
                    codeChallenge = Pkce.challengeFor(loginConfig.codeVerifier);
                } catch (FbException challengeError) {
                    challengeMethod = ChallengeMethod.PLAIN;
                    codeChallenge = loginConfig.codeVerifier;
                }
                LoginMode loginBehavior = loginController.behavior;
                Set permissionSet = IterableOps.toSet(loginConfig.permissions);
                Audience audience = loginController.audience;
                String authType = loginController.authType;
                String applicationId = FbSdk.applicationId();
                // A new random UUID on every click, so two taps build two distinct requests.
                String strUuid = UUID.randomUUID().toString();
                Checks.checkExpression(strUuid, "randomUUID().toString()");
                TargetApp loginTargetApp = loginController.targetApp;
                String nonce = loginConfig.nonce;
                String codeVerifier = loginConfig.codeVerifier;
                LoginFlow.Request request = new LoginFlow.Request(loginBehavior, permissionSet, audience, authType, applicationId, strUuid, loginTargetApp, nonce, codeVerifier, codeChallenge, challengeMethod);
                Date requestTokenDate = FbAccessToken.DEFAULT_DATE;
                // Read after the session clearing above, so it reflects the token state at this
                // point, not at the start of the click.
                request.reauthorize = FbAccessToken.Companion.isCurrentActive();
                request.extraParam = null;
                request.resetState = false;
                // Because foaLogin is set false here, the start event below is always logged as
                // fb_mobile_login_start.
                request.foaLogin = false;
                request.skipChecks = false;
                LoginController.ActivityLauncher launcher = new LoginController.ActivityLauncher(hostActivity, callbackManager);
                FbCallbackManager.RequestCode requestCode = FbCallbackManager.RequestCode.Login;
                Activity loggingActivity = hostActivity instanceof Activity ? (Activity) hostActivity : null;
                LoginEventLogger logger = LoginController.LoggerHolder.INSTANCE.loggerFor(loggingActivity);
                // Logging is skipped when there is no logger for the host or CrashShield has
                // disabled it. Any throwable inside goes to CrashShield.handle, so a logging
                // failure never stops the login.
                if (logger != null) {
                    String eventName = request.foaLogin ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    if (!CrashShield.isDisabled(logger)) {
                        try {
                            ScheduledExecutorService executor = LoginEventLogger.EXECUTOR;
                            Bundle eventBundle = LoginEventLogger.Companion.newBundle(request.authId);
                            // A JSONException drops only the 6_extras entry; the event is still
                            // logged with the base bundle.
                            try {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("login_behavior", request.behavior.toString());
                                jSONObject.put("request_code", requestCode.toCode());
                                jSONObject.put("permissions", TextUtils.join(",", request.permissions));
                                jSONObject.put("default_audience", request.audience.toString());
                                jSONObject.put("isReauthorize", request.reauthorize);
                                String facebookVersion = logger.facebookVersion;
                                if (facebookVersion != null) {
                                    jSONObject.put("facebookVersion", facebookVersion);
                                }
                                TargetApp targetApp = request.targetApp;
                                if (targetApp != null) {
                                    jSONObject.put("target_app", targetApp.key);
                                }
                                eventBundle.putString("6_extras", jSONObject.toString());
                            } catch (JSONException jsonError) {
                            }
                            logger.events.log(eventName, eventBundle);
                        } catch (Throwable loggingError) {
                            CrashShield.handle(logger, loggingError);
                        }
                    }
                }
                FbCallbackManager.Companion callbackCompanion = FbCallbackManager.COMPANION;
                int code = requestCode.toCode();
                LoginResultCallback resultCallback = new LoginResultCallback(loginController);
                // The callback map is static. The lock keeps the containsKey check and the put
                // together. Only the first callback stored for the Login code is kept; later
                // clicks leave the existing one in place.
                synchronized (callbackCompanion) {
                    HashMap map = FbCallbackManager.CALLBACKS;
                    if (!map.containsKey(Integer.valueOf(code))) {
                        map.put(Integer.valueOf(code), resultCallback);
                    }
                }
                // The intent names FacebookActivity explicitly and uses the login behavior as its
                // action. The request travels as a parcel inside a nested bundle.
                Intent intent = new Intent();
                intent.setClass(FbSdk.applicationContext(), FacebookActivity.class);
                intent.setAction(request.behavior.toString());
                Bundle bundle = new Bundle();
                bundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", bundle);
                // Launch is tried only when the package manager resolves the intent. An
                // ActivityNotFoundException during launch counts the same as not started.
                boolean resolvable = FbSdk.applicationContext().getPackageManager().resolveActivity(intent, 0) != null;
                boolean started = false;
                if (resolvable) {
                    try {
                        requestCode.toCode();
                        launcher.launch(intent);
                        started = true;
                    } catch (ActivityNotFoundException notFound) {
                    }
                }
                if (started) {
                    return;
                }
                // Failure path. It logs an ERROR completion, using the launcher's owner when that
                // owner is an Activity and null otherwise, then throws the same exception out of
                // onClick.
                FbException loginFailure = new FbException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                g_2 owner = launcher.owner;
                Activity failedActivity = owner instanceof Activity ? (Activity) owner : activity;
                LoginController.logCompletion(failedActivity, LoginFlow.Result.Code.ERROR, null, loginFailure, false, request);
                throw loginFailure;
        }
    }
}
