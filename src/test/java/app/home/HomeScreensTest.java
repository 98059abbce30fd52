/*
 * Runs the whole app under Robolectric for a user already signed in on a StubServer at port 8000,
 * with one device named Kitchen, and checks the home tab by reading the rendered screen text.
 * Setup signs in and adds the device before RootActivity is built, and the tests assert the
 * dashboard without navigating to it. Tests act through Screen taps, refreshes and scrolls, and
 * they change device state directly on the server with setDeviceState. After the app sends
 * changes, they cross-check the server's "list" output.
 */
package app.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renralix.console.AppConsole;
import com.renralix.console.Screen;
import com.renralix.console.Session;
import com.renralix.presentation.screen.root.RootActivity;
import com.renralix.stubs.firebase.StandInFirebaseMessaging;
import com.renralix.stubs.maps.StandInMapView;
import com.renralix.stubs.server.StubServer;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The dashboard and its home tab for a signed-in user with a device on the backend stand-in: the
 * device's sections, power and mode changes that settle when the device answers, changes the device
 * makes itself, disconnecting, and the tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandInFirebaseMessaging.class, StandInMapView.class}, qualifiers = "w411dp-h891dp")
public class HomeScreensTest {
    // The account that owns the device in setup; Session.signIn and addDevice must use the same
    // number.
    private static final String PHONE = "+4915112345678";

    private StubServer server;
    // The server's id for Kitchen, passed as a string when tests change the device's state on the
    // server.
    private UUID device;

    @Before
    public void start() throws Exception {
        server = StubServer.start(8000);
        AppConsole.installProviders(RuntimeEnvironment.getApplication());
        Session.signIn(server, PHONE);
        device = server.addDevice(PHONE, "Kitchen");
        Robolectric.buildActivity(RootActivity.class).setup();
        Screen.settle(2500);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void homeShowsTheDevicesSectionsAndTheTabsSwitch() {
        String home = Screen.text();
        assertTrue(home, home.contains("Hello, Anna"));
        // The switch line must read "[power switch #switchOnOff] on", so the device starts powered
        // on; ECO and 06:00 are further values from its sections.
        assertTrue(home, home.contains("Kitchen") && home.contains("[power switch #switchOnOff] on")
                && home.contains("ECO") && home.contains("06:00") && home.contains("Disconnect"));

        // With a place, the map section: a stand-in map, and the button that opens the place in a map app.
        server.setDeviceState(device.toString(), "lat", "52.52");
        server.setDeviceState(device.toString(), "lon", "13.405");
        // A refresh makes the app reload the device after the coordinates changed on the server,
        // before the map section is looked for.
        Screen.act(Screen::refresh);
        Screen.act(() -> Screen.scroll(false));
        assertTrue(Screen.text(), Screen.text().contains("Map (stand-in"));
        Screen.act(() -> Screen.tap("Open map"));
        Intent map = Screen.lastStartedIntent();
        // The opened intent's data must begin with a geo URI holding the coordinates set above,
        // 52.52 then 13.405.
        assertTrue(String.valueOf(map), map.getData().toString().startsWith("geo:52.52,13.405"));

        Screen.act(() -> Screen.tap("Profile"));
        // The profile tab shows the account's email and none of the home tab's device text.
        assertTrue(Screen.text(), Screen.text().contains("anna@example.com") && !Screen.text().contains("Kitchen"));
        Screen.act(() -> Screen.tap("Home"));
        assertTrue(Screen.text(), Screen.text().contains("#switchOnOff"));
    }

    @Test
    public void powerAndModeChangesReachTheDeviceAndSettle() {
        Screen.act(() -> Screen.tap("switchOnOff"));
        // Power goes from on to off, then the mode is switched to High.
        Screen.act(() -> Screen.tap("High"));

        String home = Screen.text();
        // The newline after "off" requires it to end its line, so any extra text after the state
        // on that line fails the check; "HIGH;" is the new mode.
        assertTrue(home, home.contains("[power switch #switchOnOff] off\n") && home.contains("HIGH;"));
        String state = server.command("list");
        // The server's own record must show work=false and mode=high, so the changes reached the
        // device and not only the screen.
        assertTrue(state, state.contains("work=false") && state.contains("mode=high"));
    }

    @Test
    public void whatTheDeviceChangesItselfShowsWithoutARefresh() {
        // Only the server changes the mode here; the app is neither tapped nor refreshed, and
        // settle(2000) only lets time pass before the text is read.
        server.setDeviceState(device.toString(), "mode", "low");
        Screen.settle(2000);

        assertTrue(Screen.text(), Screen.text().contains("LOW;"));
    }

    @Test
    public void disconnectAsksFirstAndWithNoDeviceLeftSeeHowOpensTheVideo() {
        Screen.act(() -> Screen.tap("Disconnect"));
        // Answering No to the confirmation keeps the device.
        Screen.act(() -> Screen.tap("No"));
        assertTrue(Screen.text().contains("Kitchen"));

        Screen.act(() -> Screen.tap("Disconnect"));
        Screen.act(() -> Screen.tap("Yes"));
        assertFalse(Screen.text(), Screen.text().contains("Kitchen"));
        // Answering Yes removes the device from both the screen and the server's listing.
        assertFalse(server.command("list").contains("Kitchen"));

        // With no device left, the home tab offers "See how", which opens the "How it works"
        // screen.
        Screen.act(() -> Screen.tap("See how"));
        assertTrue(Screen.text(), Screen.text().contains("How it works"));
    }
}
