package ble.wifi;

import android.bluetooth.BluetoothDevice;

import app.model.BleConnectionParams;

import app.model.WifiNetwork;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * Object-returning methods use coroutine style: the continuation's type parameter is the real
 * result type. connectToDevice, disconnectDevice and observeConnectionState are named apart from
 * the BLE library's own connect, disconnect and getConnectionState, which the manager inherits.
 */
public interface DeviceController {
    Object authenticate(String login, String password, Continuation<? super Boolean> continuation);

    Object connectToDevice(BluetoothDevice bluetoothDevice, Continuation<? super Unit> continuation);

    Object disconnectDevice(Continuation<? super Unit> continuation);

    Flow<Boolean> observeConnectionState();

    boolean isConnected();

    Object readDeviceName(Continuation<? super String> continuation);

    Object sendCommand(BleConnectionParams bleConnectionParams, Continuation<? super Unit> continuation);

    Flow<WifiNetwork> observeWifiNetworks();
}
