/*
 * Logs each BLE notification payload at debug level through Timber, decoding the bytes as UTF-8;
 * it returns nothing and keeps no state.
 */
package ble.wifi;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;

import no.nordicsemi.android.ble.data.Data;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceNotificationCallback implements DataReceivedCallback {
    @Override
    public final void onDataReceived(BluetoothDevice device, Data data) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(data, "data");
        Charset charset = Charsets.UTF_8;
        byte[] bArr = data.getValue();
        // A missing value is logged as an empty string instead of failing.
        if (bArr == null) {
            bArr = new byte[0];
        }
        Timber.d("setNotificationCallback " + new String(bArr, charset));
    }
}
