package ble.wifi;

import android.bluetooth.BluetoothDevice;

import app.model.BleConnectionParams;

import core.Unit;

import flow.ObservableFlow;

import kotlin.coroutines.context.Continuation;

/**
 * Object-returning methods use coroutine style: the continuation's type parameter is the real
 * result type.
 */
public interface DeviceController {
    Object authenticate(String login, String password, Continuation<? super Boolean> continuation);

    Object connect(BluetoothDevice bluetoothDevice, Continuation<? super Unit> continuation);

    Object disconnect(Continuation<? super Unit> continuation);

    ObservableFlow getConnectionState();

    Boolean isConnected();

    Object readDeviceName(Continuation<? super String> continuation);

    Object sendCommand(BleConnectionParams bleConnectionParams, Continuation<? super Unit> continuation);
}
