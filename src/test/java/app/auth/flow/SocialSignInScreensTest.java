/*
 * Drives the real RootActivity under Robolectric, with Google sign-in, Facebook login and Firebase
 * messaging replaced by shadow classes and a StubServer on port 8000 answering the app. Each test
 * taps an auth button, then completes or aborts the sign-in through the shadows' static calls. It
 * then checks both the visible screen text and the output of the server's "list" command. Setup
 * order matters: the server is started and AppConsole providers are installed before the activity
 * is built, and the screen is settled before any test reads it.
 */
package app.auth.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.renralix.console.AppConsole;
import com.renralix.console.Screen;
import com.renralix.presentation.screen.root.RootActivity;
import com.renralix.stubs.firebase.StandInFirebaseMessaging;
import com.renralix.stubs.server.StubServer;
import com.renralix.stubs.signin.StandInFacebookLogin;
import com.renralix.stubs.signin.StandInGoogleSignIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The auth screen's Google and Facebook buttons, through the sign-in stand-ins and the backend
 * stand-in that converts their tokens: a new account reaches the dashboard, the same account signs
 * in again to the same user, and a cancel or a failed login leaves the person on the auth screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandInFirebaseMessaging.class, StandInGoogleSignIn.class, StandInFacebookLogin.class},
        qualifiers = "w411dp-h891dp")
public class SocialSignInScreensTest {
    private StubServer server;
    // Kept because the Google shadow's signIn and cancel take the activity, while the Facebook
    // calls take none.
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(8000);
        AppConsole.installProviders(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        Screen.settle(2500);
    }

    @After
    public void stop() {
        // Every test starts its own server on the fixed port 8000, so the previous one is stopped
        // here first.
        server.stop();
    }

    @Test
    public void googleSignsInANewAccountAndTheSameAccountAgainToTheSameUser() {
        Screen.act(() -> Screen.tap("Sign up with Google"));
        Screen.act(() -> StandInGoogleSignIn.signIn(activity, "anna@example.com"));
        assertTrue(Screen.text(), Screen.text().contains("Add device"));
        // Logging out through Profile and confirming with OK returns to the auth screen, so the
        // second Google tap below runs as a returning sign-in.
        Screen.act(() -> Screen.tap("Profile"));
        Screen.act(() -> Screen.tap("Log out"));
        Screen.act(() -> Screen.tap("OK"));

        Screen.act(() -> Screen.tap("Sign up with Google"));
        Screen.act(() -> StandInGoogleSignIn.signIn(activity, "anna@example.com"));
        assertTrue(Screen.text(), Screen.text().contains("Add device"));
        // Counts "user " occurrences by splitting: a listing "user a\n" splits into ["", "a\n"],
        // giving 2 - 1 = 1, so a second account made by the repeat sign-in would give 2. The
        // listing itself is the failure message.
        assertEquals(server.command("list"), 1, server.command("list").split("user ").length - 1);
    }

    @Test
    public void facebookSignsInANewAccount() {
        Screen.act(() -> Screen.tap("Sign up with Facebook"));
        Screen.act(() -> StandInFacebookLogin.signIn("bob@example.com"));
        assertTrue(Screen.text(), Screen.text().contains("Add device"));
        assertTrue(server.command("list").contains("bob@example.com"));
    }

    @Test
    public void aCancelOrAFailedLoginStaysOnTheAuthScreen() {
        Screen.act(() -> Screen.tap("Sign up with Google"));
        Screen.act(() -> StandInGoogleSignIn.cancel(activity));
        Screen.act(() -> Screen.tap("Sign up with Facebook"));
        Screen.act(StandInFacebookLogin::cancel);
        Screen.act(() -> Screen.tap("Sign up with Facebook"));
        Screen.act(() -> StandInFacebookLogin.fail("Login failed"));

        // Only the latest toast is read, so this checks the Facebook failure's message, not
        // anything the two cancels may have shown.
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.text(), Screen.text().contains("Sign up with Google"));
        // The listing must still say "nothing yet", so none of the three attempts created an
        // account on the server.
        assertTrue(server.command("list"), server.command("list").contains("nothing yet"));
    }
}
