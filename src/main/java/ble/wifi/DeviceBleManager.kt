package ble.wifi

import kotlinx.coroutines.withTimeout
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.model.BleConnectionParams
import app.ids.ServiceIds
import app.model.WifiNetwork
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.WaitForValueChangedRequest
import no.nordicsemi.android.ble.WriteRequest
import timber.log.Timber
import app.error2.NetworkError
import no.nordicsemi.android.ble.exception.ConnectionException

@SuppressLint("MissingPermission")
class DeviceBleManager(context: Context) : BleManager(context), DeviceController {
    var service: BluetoothGattService? = null
    var deviceIdCharacteristic: BluetoothGattCharacteristic? = null
    var configCharacteristic: BluetoothGattCharacteristic? = null
    var paramsCharacteristic: BluetoothGattCharacteristic? = null
    var wifiCharacteristic: BluetoothGattCharacteristic? = null

    // Called by the BLE library after service discovery: the device must offer the service with
    // the characteristics used below, or the connection is refused.
    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
        service = gatt.getService(ServiceIds.serviceUuid)
        deviceIdCharacteristic = service?.getCharacteristic(ServiceIds.characteristicUuid)
        configCharacteristic = service?.getCharacteristic(ServiceIds.notifyUuid)
        paramsCharacteristic = service?.getCharacteristic(ServiceIds.writeUuid)
        wifiCharacteristic = service?.getCharacteristic(ServiceIds.descriptorUuid)
        return deviceIdCharacteristic != null && paramsCharacteristic != null && wifiCharacteristic != null
    }

    override fun onServicesInvalidated() {
        service = null
        deviceIdCharacteristic = null
        configCharacteristic = null
        paramsCharacteristic = null
        wifiCharacteristic = null
    }

    override suspend fun disconnectDevice() {
        val request = disconnect()
        request.suspend()
    }

    override suspend fun connectToDevice(device: BluetoothDevice) {
        val connectRequest = connect(device)
        // two retries, 300 ms apart, then auto-connect
        connectRequest.retry(2, 300)
        connectRequest.useAutoConnect(true)
        connectRequest.timeout(100_000L)
        connectRequest.suspend()

        // A larger MTU lets one notification carry a whole line (a Wi-Fi network or a reply).
        val prepareRequest = requestMtu(517)
        prepareRequest.suspend()
    }

    override suspend fun readDeviceName(): String {
        ensureConnected()
        val characteristic = requireNotNull(deviceIdCharacteristic)
        val request = readCharacteristic(characteristic)

        val response = request.suspend()
        // A missing value yields an empty string rather than null.
        val bytes = response.value ?: byteArrayOf()
        return String(bytes)
    }

    private fun ensureConnected() {
        if (!isConnected()) {
            throw NetworkError.GenericError()
        }
    }

    private suspend fun sendCommand(data: String) {
        // Only the command name is logged; the values may carry credentials
        Timber.d("writeParams: ${data.substringBefore(':')}")
        writeCharacteristic(paramsCharacteristic, data.toByteArray()).suspend()
    }

    override suspend fun sendCommand(params: BleConnectionParams) {
        ensureConnected()

        val characteristic = paramsCharacteristic
        val callback = setNotificationCallback(characteristic)
        // The device's replies to the commands are only logged.
        callback.with(DeviceNotificationCallback())
        try {
            enableNotifications(paramsCharacteristic).suspend()

            // Commands go out one by one in this order. Network values are wrapped in quotes, so ssid
            // "home" is sent as ssid:"home".
            sendCommand("user:${params.user}")
            sendCommand("token:${params.token}")
            sendCommand("cloud:${params.cloud}")
            sendCommand("port:${params.port}")

            sendCommand("ssid:\"${params.wifiSsid}\"")
            sendCommand("pass:\"${params.wifiPassword}\"")
            sendCommand("apn:\"${params.apn}\"")
            sendCommand("apass:\"${params.apnPassword}\"")

            // Only a ConnectionException from reboot is logged and swallowed; any other failure
            // propagates.
            try {
                sendCommand("reboot")
            } catch (e: ConnectionException) {
                Timber.d("Reboot device")
            }
        } finally {
            // This runs whether or not an earlier command threw, so the callback is always
            // removed.
            removeNotificationCallback(paramsCharacteristic)
        }
    }

    override suspend fun authenticate(username: String, password: String): Boolean {
        var result = false
        ensureConnected()

        // result starts false and stays false unless the block assigns it.
        withTimeout(15_000) {
            enableNotifications(wifiCharacteristic).suspend()
            val command = "\"$username\",\"$password\""
            val request = waitForNotification(wifiCharacteristic)
                .trigger(writeCharacteristic(wifiCharacteristic, command.toByteArray()))

            val response = request.suspend()
            val bytes = response.value ?: byteArrayOf()
            // Newlines are dropped and only the text before the first comma counts, so "ok,3\n"
            // gives "ok". An empty response gives "", which reads as false.
            val status = String(bytes)
                .replace("\n", "")
                .split(",")
                .first()

            result = status == "ok"
        }

        return result
    }

    override fun observeConnectionState(): Flow<Boolean> {
        // This throws when observeConnectionState is called, not when the flow is collected. The flow
        // emits one value, read at collection.
        ensureConnected()

        return flow {
            emit(isConnected())
        }
    }

    // The device lists the Wi-Fi networks it sees; see ObserveWifiNetworksContinuation.
    override fun observeWifiNetworks(): Flow<WifiNetwork> = flow {
        ObserveWifiNetworksContinuation(this@DeviceBleManager).observeWifiNetworks(this)
    }

    // The library's request builders are protected; these hand them to the Wi-Fi scan classes.
    fun writeRequest(characteristic: BluetoothGattCharacteristic?): WriteRequest = enableNotifications(characteristic)

    fun writeBytes(characteristic: BluetoothGattCharacteristic?, bytes: ByteArray): WriteRequest = writeCharacteristic(characteristic, bytes)

    fun readRequest(characteristic: BluetoothGattCharacteristic?): WaitForValueChangedRequest = waitForNotification(characteristic)

    fun closeRequest(characteristic: BluetoothGattCharacteristic?): WriteRequest = disableNotifications(characteristic)
}
