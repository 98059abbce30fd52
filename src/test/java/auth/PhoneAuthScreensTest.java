/*
 * Drives sign-up, sign-in and the country picker from the launcher activity against a StubServer
 * on port 8000, reading each screen as text. Every step goes through act, which settles for 1200
 * ms so the next read sees the step's effect. The code typed into the OTP view is the one the
 * server last sent for the number. Success is judged by the fragment tagged dashboard and by a
 * non-empty stored auth token.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.renralix.R;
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
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Sign-up, sign-in, the code check and the country picker, through the app's screens from its start
 * against the backend stand-in, as a person uses them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInFirebaseMessaging.class)
public class PhoneAuthScreensTest {
    private static final String PHONE = "+4915112345678";

    private StubServer server;
    private RootActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(8000);
        AppConsole.installProviders(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aNewNumberSignsUpAndReachesTheDashboardSignedIn() {
        launch();
        enterNumber();
        act(() -> Screen.tap("Continue"));
        fillDetails("Anna", "anna@example.com");
        act(() -> Screen.tap("cb_terms"));
        act(() -> Screen.tap("btn_continue"));
        // The code screen names the full number, built from Germany's dialling code and the typed
        // digits.
        assertTrue(Screen.text(), Screen.text().contains("Enter the code sent to " + PHONE));

        act(() -> Screen.type("otp_view " + server.lastCode(PHONE)));

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dashboard"));
        // Session.component() reaches the app's component, whose user repository holds a non-empty
        // auth token once the code is accepted.
        assertFalse(Session.component().userRepository().getAuthToken().isEmpty());
    }

    @Test
    public void theDetailsFormMarksAnEmptyNameAndABadEmailAndKeepsContinueOff() {
        launch();
        enterNumber();
        act(() -> Screen.tap("Continue"));
        act(() -> Screen.tap("cb_terms"));
        fillDetails("Anna", "anna@example");
        // Typing the field id with nothing after it empties the first name field, which then shows
        // an error marker next to it.
        act(() -> Screen.type("et_name "));

        String form = Screen.text();
        assertTrue(form, form.contains("First name: \"\"  <- "));
        assertTrue(form, form.contains("Email: \"anna@example\"  <- "));
        assertTrue(form, form.contains("Continue (disabled)"));

        fillDetails("Anna", "anna@example.com");
        // With both fields valid, no "<- " error marker is left anywhere on the screen.
        assertFalse(Screen.text().contains("<- "));
        assertFalse(Screen.text().contains("Continue (disabled)"));
    }

    @Test
    public void aKnownNumberSignsInAndAWrongCodeShowsTheServersMessage() {
        // The number is registered on the server before launch, so the Sign in path reaches the
        // code screen as an existing user.
        Session.register(server, PHONE);
        launch();
        act(() -> Screen.tap("Sign in"));
        enterNumber();
        act(() -> Screen.tap("Log in"));
        String code = server.lastCode(PHONE);

        // Picks a code sure to be wrong: 1001 if the server sent 1000, otherwise 1000.
        act(() -> Screen.type("otp_view " + ("1000".equals(code) ? "1001" : "1000")));
        assertTrue(Screen.text(), Screen.text().contains("Wrong code."));
        act(() -> Screen.tap("Close"));
        // After the error dialog is closed, the right code still signs the user in.
        act(() -> Screen.type("otp_view " + code));

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dashboard"));
    }

    @Test
    public void onlyFourDigitsAreCheckedWhileTheResendCountdownRuns() {
        Session.register(server, PHONE);
        launch();
        act(() -> Screen.tap("Sign in"));
        enterNumber();
        act(() -> Screen.tap("Log in"));
        int before = secondsLeft();
        // The countdown starts near 60 s, and up to three seconds may pass before the first read.
        assertTrue(before >= 57 && before <= 60);

        act(() -> Screen.type("otp_view 123"));
        Screen.settle(1500);

        // Three digits are not sent, and the countdown goes on a second at a time.
        assertFalse(Screen.text().contains("Wrong code."));
        int after = secondsLeft();
        // The count must fall, but by no more than four, over the roughly 2.7 s that act and the
        // extra settle let pass.
        assertTrue(before + " then " + after, after < before && after >= before - 4);
    }

    @Test
    public void thePickerListsFiltersFromTwoLettersAndSetsThePhoneCode() throws Exception {
        launch();
        act(() -> Screen.tap("et_code"));
        String list = Screen.text();
        assertTrue(list, list.contains("F") && list.contains("France") && list.contains("Poland"));

        // Pull to refresh shows a country that the server has added since.
        server.stop();
        // The server restarts on a temporary data directory holding a copy of support.properties
        // and countries.csv with one row appended, so the refreshed list can only come from a new
        // fetch.
        StubServer.Config config = new StubServer.Config();
        config.data = Files.createTempDirectory("data");
        Files.copy(Path.of("stubs/server/data/support.properties"), config.data.resolve("support.properties"));
        Files.writeString(config.data.resolve("countries.csv"), Files.readString(Path.of("stubs/server/data/countries.csv")) + "Greece,GR,GRC,300,+30,🇬🇷\n");
        server = StubServer.start(config);
        act(Screen::refresh);
        assertTrue(Screen.text(), Screen.text().contains("Greece"));

        // One letter keeps France listed; two letters filter it out, the same rule
        // FilterListUseCase's own test shows.
        act(() -> Screen.type("etSearch g"));
        assertTrue(Screen.text().contains("France"));
        act(() -> Screen.type("etSearch ge"));
        assertFalse(Screen.text().contains("France"));
        act(() -> Screen.pick("Germany"));

        // The code field sits in the auth fragment nested inside the root container, so it is
        // found through that fragment's child fragment manager.
        Fragment side = activity.getSupportFragmentManager().findFragmentById(R.id.container_root)
                .getChildFragmentManager().findFragmentById(R.id.container_auth);
        // Picking Germany writes its flag and dialling code into the code field.
        assertEquals("🇩🇪 +49", ((EditText) side.requireView().findViewById(R.id.et_code)).getText().toString());
    }

    /** The resend countdown's seconds as the code screen shows them ("59 s"). */
    private static int secondsLeft() {
        // Matches the digits before " s" and a line break, so only a line that ends with the
        // countdown counts.
        java.util.regex.Matcher seconds = java.util.regex.Pattern.compile("(\\d+) s\\n").matcher(Screen.text());
        assertTrue(Screen.text(), seconds.find());
        return Integer.parseInt(seconds.group(1));
    }

    private void launch() {
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        Screen.settle(1500);
    }

    /**
     * Running every step through here keeps the 1200 ms settle after each one.
     */
    private static void act(Runnable action) {
        action.run();
        Screen.settle(1200);
    }

    /**
     * Picks Germany in the country picker and types the national digits, which together give
     * PHONE.
     */
    private static void enterNumber() {
        act(() -> Screen.tap("et_code"));
        act(() -> Screen.pick("Germany"));
        act(() -> Screen.type("et_number 15112345678"));
    }

    private static void fillDetails(String name, String email) {
        act(() -> Screen.type("et_name " + name));
        act(() -> Screen.type("et_surname Berg"));
        act(() -> Screen.type("et_email " + email));
    }
}
