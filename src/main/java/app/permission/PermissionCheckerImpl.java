/*
 * Works out one PermissionState by checking runtime permissions first, then whether location and
 * Bluetooth are enabled. Denied location permissions take priority over denied Bluetooth ones, and
 * these over a disabled location service, then a disabled Bluetooth service. AllGranted comes back
 * only when every check passes. The API level decides which permissions are checked at all.
 */
package app.permission;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import status.BluetoothPermissionStatus;
import status.LocationPermissionStatus;

import di.provider.BluetoothEnabledChecker;
import di.provider.LocationEnabledChecker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCheckerImpl implements PermissionChecker {
    public final Context context;
    /**
     * Consulted only when no permission is denied and location is reported enabled; a false
     * getStatus here yields BluetoothDisabled.
     */
    public final BluetoothPermissionStatus bluetoothState;
    /**
     * Consulted first once permissions pass; a false getStatus yields LocationDisabled, ahead of
     * any Bluetooth result.
     */
    public final LocationPermissionStatus locationState;

    public PermissionCheckerImpl(Context context, BluetoothEnabledChecker bluetoothEnabledChecker, LocationEnabledChecker locationEnabledChecker) {
        this.context = context;
        this.bluetoothState = bluetoothEnabledChecker;
        this.locationState = locationEnabledChecker;
    }

    @Override
    public final PermissionState getStatus() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 31 and up the list holds BLUETOOTH_SCAN and BLUETOOTH_CONNECT, on 29 and 30 fine
        // location, and below 29 coarse location. So on API 31 and up no location permission is
        // checked, and the Location state cannot occur.
        Iterable locationPermissions = sdkInt >= 31
                ? CollectionsKt.listOf(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"})
                : CollectionsKt.listOf(sdkInt >= 29 ? "android.permission.ACCESS_FINE_LOCATION" : "android.permission.ACCESS_COARSE_LOCATION");
        ArrayList deniedPermissions = new ArrayList();
        for (Object permission : locationPermissions) {
            String toString = (String) permission;
            Intrinsics.checkNotNullParameter(toString, "permissionName");
            // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other result marks the
            // permission as denied.
            int granted = ContextCompat.checkSelfPermission(context, toString) == 0 ? 1 : 0;
            if (granted == 0) {
                deniedPermissions.add(permission);
            }
        }
        ArrayList locationPermissionsDenied = new ArrayList();
        for (Object permission : deniedPermissions) {
            String str = (String) permission;
            boolean isLocation;
            if (Intrinsics.areEqual(str, "android.permission.ACCESS_FINE_LOCATION") || Intrinsics.areEqual(str, "android.permission.ACCESS_COARSE_LOCATION")) {
                isLocation = true;
            } else {
                isLocation = false;
            }
            if (isLocation) {
                locationPermissionsDenied.add(permission);
            }
        }
        PermissionState permissionStatus;
        // Example: on API 30 with fine location denied, this list is [ACCESS_FINE_LOCATION], and
        // the result is Location carrying that list.
        if (!locationPermissionsDenied.isEmpty()) {
            permissionStatus = new PermissionState.Location(locationPermissionsDenied);
        } else {
            ArrayList bluetoothPermissionsDenied = new ArrayList();
            for (Object permission : deniedPermissions) {
                String str = (String) permission;
                boolean isBluetooth;
                if (Intrinsics.areEqual(str, "android.permission.BLUETOOTH_SCAN") || Intrinsics.areEqual(str, "android.permission.BLUETOOTH_CONNECT")) {
                    isBluetooth = true;
                } else {
                    isBluetooth = false;
                }
                if (isBluetooth) {
                    bluetoothPermissionsDenied.add(permission);
                }
            }
            if (!bluetoothPermissionsDenied.isEmpty()) {
                permissionStatus = new PermissionState.Bluetooth(bluetoothPermissionsDenied);
            } else {
                // Null here means no permission was denied, which sends control to the service
                // checks below.
                permissionStatus = null;
            }
        }
        if (permissionStatus == null) {
            // Location is checked before Bluetooth, so with both services off the result is
            // LocationDisabled.
            if (!this.locationState.getStatus()) {
                permissionStatus = PermissionState.LocationDisabled.INSTANCE;
            } else if (!this.bluetoothState.getStatus()) {
                permissionStatus = PermissionState.BluetoothDisabled.INSTANCE;
            } else {
                permissionStatus = PermissionState.AllGranted.INSTANCE;
            }
        }
        return permissionStatus;
    }

    /**
     * The same, with the two checkers in the order DeviceStateManagerProvider passes them:
     * location first, then Bluetooth.
     */
    public PermissionCheckerImpl(Context context, LocationEnabledChecker locationEnabledChecker, BluetoothEnabledChecker bluetoothEnabledChecker) {
        this(context, bluetoothEnabledChecker, locationEnabledChecker);
    }
}
