/*
 * Runs the app under Robolectric through adding a device. Each test starts a StubServer, signs in,
 * launches RootActivity and answers the dashboard's notification question. It then taps through
 * screens by label or view id and checks Screen.text(). The search tests cover the permission and
 * Bluetooth prompts and the scan timeout. The other tests share connectToTheDevice, then pick a
 * listed, open or hidden network or APN, or unplug the device partway through. Time moves forward
 * through idleFor on the main looper and Screen.settle, and StandInBleDevice.takeLog shows what
 * the device received.
 */
package app.adddevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.renralix.console.AppConsole;
import com.renralix.console.Screen;
import com.renralix.console.Session;
import com.renralix.presentation.screen.root.RootActivity;
import com.renralix.stubs.bluetooth.StandInBleDevice;
import com.renralix.stubs.firebase.StandInFirebaseMessaging;
import com.renralix.stubs.maps.StandInMapView;
import com.renralix.stubs.server.StubServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Adding a device from the dashboard's add button, with the stand-in Bluetooth device: the search
 * (permissions, the Bluetooth switch, 30 s of scanning), the connection type (listed, open and hidden
 * Wi-Fi networks, APN, a wrong password, a lost connection) and the connect screen, which waits up to
 * 60 s for the device to come online at the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandInFirebaseMessaging.class, StandInMapView.class, StandInBleDevice.class}, qualifiers = "w411dp-h891dp")
public class AddDeviceScreensTest {
    private static final String PHONE = "+4915112345678";
    private static final String SCAN = "android.permission.BLUETOOTH_SCAN";
    private static final String CONNECT = "android.permission.BLUETOOTH_CONNECT";

    private StubServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Each test gets its own server on this port, and stop() shuts it down after the test.
        server = StubServer.start(8000);
        AppConsole.installProviders(RuntimeEnvironment.getApplication());
        // Sign-in happens before the activity is built, so RootActivity starts with a signed-in
        // session.
        Session.signIn(server, PHONE);
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        // Lets start-up finish before the notification permission request is answered.
        Screen.settle(2000);
        Screen.answerPermissions(activity, true); // the dashboard's question about notifications
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Permissions granted and Bluetooth on: the search finds the plugged-in device, and it is tapped. */
    private void connectToTheDevice() {
        // Granting both permissions first skips the permission screen that the first test goes
        // through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SCAN, CONNECT);
        Screen.setBluetooth(true);
        StandInBleDevice.switchOn();
        Screen.act(() -> Screen.tap("fabAddDevice"));
        // Ends the search so the found device's Connect button appears, as the first test checks.
        Screen.act(() -> Screen.tap("Stop scanning"));
        Screen.act(() -> Screen.tap("Connect"));
        Screen.settle(3000);
    }

    /** Waits until the screen shows the text, up to the given seconds. */
    private static void waitFor(String text, int seconds) {
        // Checks twice a second, so it makes seconds * 2 attempts. For example, 15 seconds gives
        // 30 settle calls of 500 ms each. If the text never appears, the assert message contains
        // the whole screen text.
        for (int i = 0; i < seconds * 2 && !Screen.text().contains(text); i++) Screen.settle(500);
        assertTrue(Screen.text(), Screen.text().contains(text));
    }

    @Test
    public void theSearchAsksForBluetoothThenItsSwitchThenShowsWhatItFinds() {
        StandInBleDevice.switchOn();
        Screen.act(() -> Screen.tap("fabAddDevice"));
        assertTrue(Screen.text(), Screen.text().contains("Allow Bluetooth"));

        Screen.act(() -> Screen.tap("Grant permission"));
        // The request must name the scan and connect permissions, in that order.
        assertArrayEquals(new String[]{SCAN, CONNECT}, Screen.answerPermissions(activity, true));
        Screen.settle(1000);
        assertTrue(Screen.text(), Screen.text().contains("Bluetooth is turned off"));

        Screen.act(() -> Screen.tap("Turn on"));
        // Tapping Turn on only starts the system enable request. The test then switches Bluetooth
        // on itself.
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", Screen.lastStartedIntent().getAction());
        Screen.act(() -> Screen.setBluetooth(true));
        assertTrue(Screen.text(), Screen.text().contains("Searching for devices") && Screen.text().contains("[search picture] Acme Plug 1F3C"));

        Screen.act(() -> Screen.tap("Stop scanning"));
        assertTrue(Screen.text(), Screen.text().contains("Acme Plug 1F3C\n    [button #btnConnect] Connect"));

        // Bluetooth switched off once the search has ended takes the screen back to its switch.
        Screen.act(() -> Screen.setBluetooth(false));
        // After the search has ended, switching Bluetooth off must still bring back the switch
        // screen.
        assertTrue(Screen.text(), Screen.text().contains("Bluetooth is turned off"));
    }

    @Test
    public void nothingFoundInThirtySecondsOffersARetryThatFindsTheDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SCAN, CONNECT);
        Screen.setBluetooth(true);
        Screen.act(() -> Screen.tap("fabAddDevice"));
        // Idles 27 s, then 3 s more. The search must still be running just before 30 s and must
        // show its empty result right after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(27));
        Screen.settle(300);
        assertTrue(Screen.text(), Screen.text().contains("Searching for devices"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screen.settle(300);
        assertTrue(Screen.text(), Screen.text().contains("No devices found"));

        // The device is switched on only after the first search has ended, so only the retry can
        // find it.
        StandInBleDevice.switchOn();
        Screen.act(() -> Screen.tap("Try again"));
        assertTrue(Screen.text(), Screen.text().contains("[search picture] Acme Plug 1F3C"));
    }

    @Test
    public void aListedNetworkWithItsPasswordAddsTheDeviceAndDoneShowsItAtHome() {
        connectToTheDevice();
        // Attic must not be in the list. aHiddenNetworkIsEnteredByName reaches it by typing its
        // name.
        assertTrue(Screen.text(), Screen.text().contains("Home") && Screen.text().contains("Cafe Guest") && !Screen.text().contains("Attic"));

        Screen.act(() -> Screen.pick("Home"));
        Screen.act(() -> Screen.type("et_password wrongpass"));
        Screen.act(() -> Screen.tap("btn_connect"));
        // The wrong password shows this dialog. OK goes back to the list, so the same network can
        // be picked again.
        assertTrue(Screen.text(), Screen.text().contains("Wrong Wi-Fi credentials"));
        Screen.act(() -> Screen.tap("OK"));

        Screen.act(() -> Screen.pick("Home"));
        Screen.act(() -> Screen.type("et_password sunflower42"));
        Screen.act(() -> Screen.tap("btn_connect"));
        assertTrue(Screen.text(), Screen.text().contains("Connecting the device"));
        waitFor("The device has been added", 15);
        // The server's device list must contain the device's id, which shows the add reached the
        // server and not just the screen.
        assertTrue(server.command("list"), server.command("list").contains(StandInBleDevice.id().toString()));

        Screen.act(() -> Screen.tap("Done"));
        assertTrue(Screen.text(), Screen.text().contains("Plug 1F3C") && Screen.text().contains("#switchOnOff"));
    }

    @Test
    public void anOpenNetworkIsCheckedAtOnceWithNoPassword() {
        connectToTheDevice();

        Screen.act(() -> Screen.pick("Cafe Guest"));

        // Picking an open network skips the password field, and the device checks the network
        // right away.
        assertFalse(Screen.text(), Screen.text().contains("Enter the Wi-Fi password"));
        assertTrue(StandInBleDevice.takeLog().contains("Wi-Fi check for \"Cafe Guest\": ok"));
        waitFor("The device has been added", 15);
    }

    @Test
    public void aHiddenNetworkIsEnteredByName() {
        connectToTheDevice();

        Screen.act(() -> Screen.tap("I cannot see my network"));
        Screen.act(() -> Screen.type("et_name Attic"));
        Screen.act(() -> Screen.type("et_password attic-pass"));
        Screen.act(() -> Screen.tap("btn_connect"));

        assertTrue(StandInBleDevice.takeLog().contains("Wi-Fi check for \"Attic\": ok"));
        waitFor("The device has been added", 15);
    }

    @Test
    public void theApnSideSendsItsFields() {
        connectToTheDevice();

        Screen.act(() -> Screen.tap("APN"));
        // Continue is disabled while the APN fields are still empty.
        assertTrue(Screen.text(), Screen.text().contains("[button #btnApnContinue] Continue (disabled)"));
        Screen.act(() -> Screen.type("etAPN internet.example"));
        Screen.act(() -> Screen.type("etPassword simpass"));
        Screen.act(() -> Screen.tap("btnApnContinue"));

        waitFor("The device has been added", 15);
        // The device log must show it came online over the typed APN.
        assertTrue(StandInBleDevice.takeLog().contains("online over APN \"internet.example\": the cloud answers 200"));
    }

    @Test
    public void aDeviceThatDisconnectsShowsItsDialogAndTheSearchStartsAgain() {
        connectToTheDevice();
        // The device is unplugged before a network is picked, so the failure shows up when
        // connecting.
        StandInBleDevice.switchOff();
        Screen.settle(500);

        Screen.act(() -> Screen.pick("Home"));
        Screen.act(() -> Screen.type("et_password sunflower42"));
        Screen.act(() -> Screen.tap("btn_connect"));
        assertTrue(Screen.text(), Screen.text().contains("Device disconnected"));

        Screen.act(() -> Screen.tap("OK"));
        assertTrue(Screen.text(), Screen.text().contains("Searching for devices"));
    }

    @Test
    public void aConnectionLostWhileTheSettingsGoOutShowsItsDialogAndTheSearchStartsAgain() throws InterruptedException {
        connectToTheDevice();
        // Empties the log so the loop below sees only what the device receives from this point on.
        StandInBleDevice.takeLog();
        Screen.pick("Cafe Guest");
        // As soon as the device takes the first setting, the cloud login, it is unplugged.
        for (int i = 0; i < 2000 && StandInBleDevice.takeLog().stream().noneMatch(said -> said.startsWith("takes the cloud login")); i++) {
            // Runs up to 2000 rounds, each with 5 ms of looper time and 5 ms of real sleep, which
            // is about 10 s of real time at most.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            Thread.sleep(5);
        }
        StandInBleDevice.switchOff();
        Screen.settle(1500);
        // The device must not have reached its reboot, which shows it was cut off before all the
        // settings arrived.
        assertFalse(StandInBleDevice.takeLog().contains("rebooting"));
        assertTrue(Screen.text(), Screen.text().contains("Device disconnected"));

        Screen.act(() -> Screen.tap("OK"));
        assertTrue(Screen.text(), Screen.text().contains("Searching for devices"));
    }

    @Test
    public void whenTheDeviceNeverComesOnlineTheWaitEndsAfterSixtySeconds() {
        connectToTheDevice();
        Screen.act(() -> Screen.pick("Cafe Guest"));
        assertTrue(Screen.text(), Screen.text().contains("Connecting the device"));
        StandInBleDevice.switchOff(); // unplugged while it reboots

        // Idles 55 s, then 6 s more. No error may show before the 60 s limit, and the failure must
        // show once the limit has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        Screen.settle(300);
        assertTrue(Screen.text(), Screen.text().contains("Connecting the device") && !Screen.text().contains("Error"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Screen.settle(300);
        assertTrue(Screen.text(), Screen.text().contains("The device could not be added"));

        Screen.act(() -> Screen.tap("OK"));
        // OK returns to the dashboard, which the test recognizes by its add button's id.
        assertTrue(Screen.text(), Screen.text().contains("#fabAddDevice"));
    }
}
