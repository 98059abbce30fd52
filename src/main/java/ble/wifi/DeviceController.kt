package ble.wifi

import android.bluetooth.BluetoothDevice

import app.model.BleConnectionParams

import app.model.WifiNetwork

import kotlinx.coroutines.flow.Flow

/**
 * The Bluetooth LE device that takes the Wi-Fi settings. connectToDevice, disconnectDevice and
 * observeConnectionState are named apart from the BLE library's own connect, disconnect and
 * getConnectionState, which the implementing manager inherits.
 */
interface DeviceController {
    suspend fun authenticate(username: String, password: String): Boolean

    suspend fun connectToDevice(device: BluetoothDevice)

    suspend fun disconnectDevice()

    fun observeConnectionState(): Flow<Boolean>

    fun isConnected(): Boolean

    suspend fun readDeviceName(): String

    suspend fun sendCommand(params: BleConnectionParams)

    fun observeWifiNetworks(): Flow<WifiNetwork>
}
