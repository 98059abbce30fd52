package ble.wifi;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.Charset;

import text.Charsets;

import callback.NotificationCallback;

import packet.NotificationData;

import logging.Logger;

import runtime.Intrinsics;

public final class DeviceNotificationCallback implements NotificationCallback {
    @Override
    public final void onNotification(BluetoothDevice device, NotificationData data) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(data, "data");
        // new String with a Charset replaces malformed bytes, so an odd payload still logs.
        Charset charset = Charsets.DEFAULT;
        byte[] bArr = data.payload;
        // A null payload logs as an empty message instead of failing.
        if (bArr == null) {
            bArr = new byte[0];
        }
        Logger.log("setNotificationCallback " + new String(bArr, charset));
    }
}
