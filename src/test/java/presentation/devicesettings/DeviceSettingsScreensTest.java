/*
 * Signs a user in on the stub server, adds the devices Kitchen and Hall, launches RootActivity and
 * drives the screens through Screen's tap, type and setTime helpers. Results are read both from
 * Screen.text() and from the server's list command. The schedule and sunrise tests each enter
 * times that break the ordering rule, expect an error text and dismiss it with OK, then save valid
 * times and check that the server holds them. The pick helper is the shared sequence: tap a time
 * button, set the time, confirm.
 */
package presentation.devicesettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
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

/**
 * The device's settings from home, for a signed-in user with two devices on the backend stand-in:
 * all devices, rename, the working schedule and sunrise/sunset with their time-order rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInFirebaseMessaging.class, qualifiers = "w411dp-h891dp")
public class DeviceSettingsScreensTest {
    private static final String PHONE = "+4915112345678";

    private StubServer server;
    private FragmentActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(8000);
        AppConsole.installProviders(RuntimeEnvironment.getApplication());
        // Sign-in and both devices come before the activity is built, so home loads with both
        // devices present.
        Session.signIn(server, PHONE);
        server.addDevice(PHONE, "Kitchen");
        server.addDevice(PHONE, "Hall");
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        Screen.settle(2500);
    }

    @After
    public void stop() {
        // The server is stopped after each test because the next start binds port 8000 again.
        server.stop();
    }

    @Test
    public void aDevicePickedFromAllDevicesShowsOnHome() {
        // In Screen.text(), lines carry a view id before the text ("#id] text"), so this checks
        // that the device-name view shows Kitchen before anything is picked.
        assertTrue(Screen.text(), Screen.text().contains("#tvDeviceName] Kitchen"));
        Screen.act(() -> Screen.tap("See all"));
        assertTrue(Screen.text(), Screen.text().contains("Kitchen") && Screen.text().contains("Hall"));

        Screen.act(() -> Screen.tap("Hall"));
        assertTrue(Screen.text(), Screen.text().contains("#tvDeviceName] Hall"));
    }

    @Test
    public void renameRefusesAnEmptyNameAndSavesANewOne() {
        // Tapping the device name opens rename, and saving with nothing typed gives the empty-name
        // error.
        Screen.act(() -> Screen.tap("tvDeviceName"));
        Screen.act(() -> Screen.tap("btn_save"));
        assertTrue(Screen.text(), Screen.text().contains("Enter a device name"));

        // The single argument names the field and the text to type into it.
        Screen.act(() -> Screen.type("et_name Porch"));
        Screen.act(() -> Screen.tap("btn_save"));
        // btn_save being gone from the screen means the rename screen closed after saving.
        assertTrue(Screen.text(), Screen.text().contains("#tvDeviceName] Porch") && !Screen.text().contains("btn_save"));
        // The server's list dump shows name=Porch only if the rename reached the backend.
        assertTrue(server.command("list").contains("name=Porch"));
    }

    @Test
    public void theWorkingScheduleWantsOnBeforeOffAndIsSaved() {
        Screen.act(() -> Screen.tap("Working schedule"));
        // 23:30 as the on time is not earlier than the off time in place, so the on-side message
        // shows.
        pick("btnOnTime", "23:30");
        assertTrue(Screen.text(), Screen.text().contains("The on time must be earlier than the off time."));
        Screen.act(() -> Screen.tap("OK"));
        // 06:00 as the off time is earlier than the on time in place, so the off-side message
        // shows instead.
        pick("btnOffTime", "06:00");
        assertTrue(Screen.text(), Screen.text().contains("The off time must be later than the on time."));
        Screen.act(() -> Screen.tap("OK"));

        // The valid pair is 08:15 before 21:45, each pick passing the check against the other
        // time.
        pick("btnOnTime", "08:15");
        pick("btnOffTime", "21:45");
        Screen.act(() -> Screen.tap("Save"));
        String state = server.command("list");
        // Both times must sit on Kitchen, in the server's wup_time and shut_time fields.
        assertTrue(state, state.contains("name=Kitchen") && state.contains("wup_time=08:15, shut_time=21:45"));
    }

    @Test
    public void sunriseMustComeBeforeSunsetAndTheTimesAreSaved() {
        Screen.act(() -> Screen.tap("btnEdit"));
        pick("btnSunriseTime", "21:00");
        assertTrue(Screen.text(), Screen.text().contains("Sunrise must be earlier than sunset."));
        Screen.act(() -> Screen.tap("OK"));
        pick("btnSunsetTime", "05:00");
        assertTrue(Screen.text(), Screen.text().contains("Sunset must be later than sunrise."));
        Screen.act(() -> Screen.tap("OK"));
        // A sunset at sunrise itself moves an hour later.
        pick("btnSunsetTime", "06:00");
        // 06:00 equalled the sunrise then set, so the screen moved sunset one hour later, to
        // 07:00.
        assertTrue(Screen.text(), Screen.text().contains("#btnSunsetTime] 07:00"));
        pick("btnSunsetTime", "23:30");
        pick("btnSunriseTime", "23:30");
        // With sunset already 23:30, a sunrise at the same 23:30 gets the equal-times error rather
        // than the one-hour shift applied to sunset.
        assertTrue(Screen.text(), Screen.text().contains("Sunrise and sunset can't be at the same time."));
        Screen.act(() -> Screen.tap("OK"));

        pick("btnSunriseTime", "05:30");
        Screen.act(() -> Screen.tap("Save"));
        // btnSunriseTime being gone means the editor closed after Save.
        assertFalse(Screen.text(), Screen.text().contains("btnSunriseTime"));
        String state = server.command("list");
        // The server holds 05:30 and 23:30, so only the accepted picks were kept.
        assertTrue(state, state.contains("sunrise=05:30, sunset=23:30"));
        assertTrue(Screen.text(), Screen.text().contains("05:30") && Screen.text().contains("23:30"));
    }

    /**
     * Each step is its own act: open the time button, set the time through the activity, then
     * confirm with OK.
     */
    private void pick(String button, String time) {
        Screen.act(() -> Screen.tap(button));
        Screen.setTime(activity, time);
        Screen.act(() -> Screen.tap("OK"));
    }
}
