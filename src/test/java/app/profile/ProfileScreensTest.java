/*
 * Drives the profile screens end to end under Robolectric against a StubServer on port 8000,
 * reading the rendered screen as text through the Screen helper. Each test signs a user in through
 * Session, launches RootActivity and taps the Profile tab. Each step then runs inside Screen.act.
 * Results are checked twice: on the screen text, and in the server's own record through
 * server.command("list"). Pictures for the avatar are answered to the last intent the activity
 * started for another app.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.renralix.console.AppConsole;
import com.renralix.console.Screen;
import com.renralix.console.Session;
import com.renralix.presentation.screen.root.RootActivity;
import com.renralix.stubs.firebase.StandInFirebaseMessaging;
import com.renralix.stubs.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The profile tab for a signed-in user on the backend stand-in: edit profile and the avatar, add
 * phone, support, logout and delete account, and what a network failure or a server error shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInFirebaseMessaging.class, qualifiers = "w411dp-h891dp")
public class ProfileScreensTest {
    private static final String PHONE = "+4915112345678";

    private StubServer server;
    private ActivityController<RootActivity> controller;
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Port 8000 is the same default AppConsole uses, because the launched activity builds its
        // own network setup instead of being handed the server's URL; the manifest's providers are
        // created before any activity starts.
        server = StubServer.start(8000);
        AppConsole.installProviders(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    private void openProfile() {
        // setup() takes the activity through create, start and resume, and the 2.5 s settle lets
        // the start screens pass before the Profile tab is tapped.
        controller = Robolectric.buildActivity(RootActivity.class).setup();
        activity = controller.get();
        Screen.settle(2500);
        Screen.act(() -> Screen.tap("Profile"));
    }

    @Test
    public void editProfileChecksTheFieldsAndSavesWhenTheFormIsValidAndChanged() {
        Session.signIn(server, PHONE);
        openProfile();
        Screen.act(() -> Screen.tap("Edit profile"));
        // Save begins disabled because nothing in the form has changed yet.
        assertTrue(Screen.text(), Screen.text().contains("Save (disabled)"));

        Screen.act(() -> Screen.type("et_email anna@bad"));
        Screen.act(() -> Screen.type("et_name Anne"));
        // A malformed email marks its field and keeps Save disabled even though the name did
        // change.
        assertTrue(Screen.text(), Screen.text().contains("<- Enter a valid email") && Screen.text().contains("Save (disabled)"));
        Screen.act(() -> Screen.type("et_email anne@example.com"));
        Screen.act(() -> Screen.tap("et_country"));
        Screen.act(() -> Screen.tap("France"));
        // Save is enabled only once a valid email is typed and a country is picked.
        assertFalse(Screen.text(), Screen.text().contains("Save (disabled)"));

        Screen.act(() -> Screen.tap("Save"));
        assertTrue(Screen.text(), Screen.text().contains("Anne Berg") && Screen.text().contains("anne@example.com"));
        // The new email must reach the server's user list, not only the screen.
        assertTrue(server.command("list").contains("anne@example.com"));
    }

    @Test
    public void theAvatarComesFromTheCameraOrTheGalleryAndIsUploaded() throws Exception {
        Session.signIn(server, PHONE);
        openProfile();
        Screen.act(() -> Screen.tap("Edit profile"));
        Screen.act(() -> Screen.tap("fl_image_contaienr"));
        Screen.act(() -> Screen.tap("Take a photo"));
        // The activity is recreated while the camera app is in front.
        activity = controller.recreate().get();
        Screen.settle(2500);
        // answerPicture passes the recreated activity, which is why the field was reassigned after
        // recreate().
        answerPicture();
        // (?s) lets the pattern span the whole multi-line screen text; the profile picture's line
        // must end in a .jpg or .jpeg file name here and in a .png name after the gallery pick.
        assertTrue(Screen.text(), Screen.text().matches("(?s).*\\[picture #imv_profile\\] \\S+\\.jpe?g\n.*"));

        Screen.act(() -> Screen.tap("fl_image_contaienr"));
        Screen.act(() -> Screen.tap("Choose from gallery"));
        answerPicture();
        assertTrue(Screen.text(), Screen.text().matches("(?s).*\\[picture #imv_profile\\] \\S+\\.png\n.*"));
        // The server lists an avatar entry whose name starts with u1-.
        assertTrue(server.command("list").contains(" avatar u1-"));
    }

    @Test
    public void aUserWithNoPhoneAddsOneWithItsCode() {
        // A Google sign-in leaves the user without a phone number, so the phone row offers to add
        // one and its Add button starts disabled.
        Session.signInWithGoogle("anna@example.com");
        openProfile();
        assertTrue(Screen.text(), Screen.text().contains("#tv_user_phone] Add phone number"));
        Screen.act(() -> Screen.tap("tv_user_phone"));
        assertTrue(Screen.text(), Screen.text().contains("Add (disabled)"));

        Screen.act(() -> Screen.tap("et_code"));
        // Picking Germany sets the dialling code, so the code and the typed digits together make
        // PHONE; the code the server last sent to that number is then typed into the OTP view.
        Screen.act(() -> Screen.tap("Germany"));
        Screen.act(() -> Screen.type("et_number 15112345678"));
        Screen.act(() -> Screen.tap("Add"));
        Screen.act(() -> Screen.type("otp_view " + server.lastCode(PHONE)));
        // An extra settle gives the code check time to finish before the phone row is read.
        Screen.settle(1500);
        assertTrue(Screen.text(), Screen.text().contains("#tv_user_phone] " + PHONE));
        assertTrue(server.command("list").contains(PHONE));
    }

    @Test
    public void supportShowsTheServersContactsAndOpensMailAndDial() {
        Session.signIn(server, PHONE);
        openProfile();
        Screen.act(() -> Screen.tap("Support"));
        Screen.act(() -> Screen.tap("tv_mail"));
        // The mail row starts a chooser, and the address is read from the intent it wraps; the
        // phone row starts a dial intent.
        Intent chooser = Screen.lastStartedIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:support@example.com", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getData().toString());
        Screen.act(() -> Screen.tap("tv_phone"));
        assertEquals(Intent.ACTION_DIAL, Screen.lastStartedIntent().getAction());
    }

    @Test
    public void logoutAsksFirstThenShowsTheAuthorizationScreen() {
        Session.signIn(server, PHONE);
        openProfile();
        Screen.act(() -> Screen.tap("Log out"));
        // Cancelling the confirmation keeps the profile open, which shows in its Delete account
        // row.
        Screen.act(() -> Screen.tap("Cancel"));
        assertTrue(Screen.text().contains("Delete account"));
        Screen.act(() -> Screen.tap("Log out"));
        Screen.act(() -> Screen.tap("OK"));
        assertTrue(Screen.text(), Screen.text().contains("Sign up with Google"));
        // Logging out leaves the account on the server, unlike deleting it below.
        assertTrue(server.command("list").contains(PHONE));
    }

    @Test
    public void deleteAccountAsksFirstThenTheUserIsGone() {
        Session.signIn(server, "+4915112345679");
        openProfile();
        Screen.act(() -> Screen.tap("Delete account"));
        Screen.act(() -> Screen.tap("OK"));
        assertTrue(Screen.text(), Screen.text().contains("Sign up with Google"));
        // After deletion the server's list no longer contains the number.
        assertFalse(server.command("list"), server.command("list").contains("+4915112345679"));
    }

    @Test
    public void aNetworkFailureOpensTheNoConnectionScreenAndAServerErrorItsDialog() {
        // The Google account is signed in first so that the email used below already belongs to
        // another user on the server when PHONE's user signs in.
        Session.signInWithGoogle("bob@example.com");
        Session.signIn(server, PHONE);
        openProfile();
        // With the server down, opening Support starts NoConnectionActivity instead of the support
        // screen.
        server.command("down");
        Screen.act(() -> Screen.tap("Support"));
        Intent next = Screen.lastStartedIntent();
        assertTrue(String.valueOf(next), next.getComponent().getClassName().endsWith("NoConnectionActivity"));
        // The server is brought back before going back, so the later profile requests reach it;
        // back goes through the activity's OnBackPressedDispatcher as a system back press would.
        server.command("up");
        Screen.act(() -> ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed());

        // Bob has this email: the server refuses it, and its error dialog offers support.
        Screen.act(() -> Screen.tap("Edit profile"));
        Screen.act(() -> Screen.type("et_email bob@example.com"));
        Screen.act(() -> Screen.tap("et_country"));
        Screen.act(() -> Screen.tap("France"));
        Screen.act(() -> Screen.tap("Save"));
        assertTrue(Screen.text(), Screen.text().contains("A user with this email already exists."));
        Screen.act(() -> Screen.tap("Support"));
        assertTrue(Screen.text(), Screen.text().contains("support@example.com"));
    }

    /**
     * Answers the last intent started for another app with a picture, then waits 2.5 s for the
     * screen to show it.
     */
    private void answerPicture() throws Exception {
        Screen.answerPicture(activity, Screen.lastStartedIntent());
        Screen.settle(2500);
    }
}
