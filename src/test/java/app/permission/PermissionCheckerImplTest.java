/*
 * Checks the order in which PermissionCheckerImpl reports problems under Robolectric. A missing
 * Bluetooth permission comes first, then the location permission at SDK 30, then the location
 * switch, then the Bluetooth switch, and AllGranted when nothing is wrong. setUp grants all three
 * permissions and turns both switches on, so each test takes away only what it needs. tearDown
 * puts back the SDK level that one test overrides by reflection.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import app.context.ContextHolderImpl;

import di.provider.BluetoothEnabledChecker;
import di.provider.LocationEnabledChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionCheckerImplTest {
    private static final String SCAN = "android.permission.BLUETOOTH_SCAN";
    private static final String CONNECT = "android.permission.BLUETOOTH_CONNECT";
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";

    private Application app;
    private ShadowApplication shadowApp;
    private BluetoothAdapter adapter;
    /**
     * Holds the real SDK level so tearDown can write it back after the SDK 30 test changes
     * Build.VERSION.SDK_INT.
     */
    private int sdkInt;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = Shadows.shadowOf(app);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        sdkInt = Build.VERSION.SDK_INT;
        shadowApp.grantPermissions(SCAN, CONNECT, FINE);
        setLocationEnabled(true);
        Shadows.shadowOf(adapter).setEnabled(true);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
    }

    private void setLocationEnabled(boolean enabled) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setLocationEnabled(enabled);
    }

    /**
     * Builds a new checker on each call, and its Bluetooth and location checkers read the
     * application through a ContextHolderImpl, so each result reflects the shadow state set just
     * before the call.
     */
    private PermissionState check() {
        ContextHolderImpl holder = new ContextHolderImpl();
        holder.setContext(app);
        return new PermissionCheckerImpl(app, new BluetoothEnabledChecker(holder), new LocationEnabledChecker(holder)).getStatus();
    }

    @Test
    public void missingBluetoothPermissionComesFirst() {
        // Only CONNECT is denied, but both switches are off as well; the result still names the
        // Bluetooth permission and only that one, so a missing permission outranks the disabled
        // switches.
        shadowApp.denyPermissions(CONNECT);
        setLocationEnabled(false);
        Shadows.shadowOf(adapter).setEnabled(false);

        PermissionState state = check();
        assertTrue(state instanceof PermissionState.Bluetooth);
        assertArrayEquals(new String[]{CONNECT}, ((PermissionState.Bluetooth) state).getPermissions());
    }

    @Test
    public void belowApi31TheLocationPermissionIsChecked() {
        // At SDK 30 SCAN and CONNECT are denied too, yet the result is Location holding only FINE,
        // so the Bluetooth runtime permissions are not what is reported at this level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        shadowApp.denyPermissions(SCAN, CONNECT, FINE);

        PermissionState state = check();
        assertTrue(state instanceof PermissionState.Location);
        assertArrayEquals(new String[]{FINE}, ((PermissionState.Location) state).getPermissions());
    }

    @Test
    public void thenLocationSwitchedOff() {
        // All permissions are granted and both switches are off, and LocationDisabled is reported
        // rather than BluetoothDisabled.
        setLocationEnabled(false);
        Shadows.shadowOf(adapter).setEnabled(false);

        assertEquals(PermissionState.LocationDisabled.INSTANCE, check());
    }

    @Test
    public void thenBluetoothSwitchedOff() {
        Shadows.shadowOf(adapter).setEnabled(false);

        assertEquals(PermissionState.BluetoothDisabled.INSTANCE, check());
    }

    @Test
    public void allFineIsAllGranted() {
        assertEquals(PermissionState.AllGranted.INSTANCE, check());
    }
}
