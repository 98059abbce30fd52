package ble.wifi

import a8.P
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.model.BleConnectionParams
import no.nordicsemi.android.ble.b_2
import no.nordicsemi.android.ble.d0_2
import no.nordicsemi.android.ble.f0_2
import no.nordicsemi.android.ble.g0_2
import no.nordicsemi.android.ble.k0_2
import no.nordicsemi.android.ble.w0
import no.nordicsemi.android.ble.x0_2
import pl.Logger
import app.error2.NetworkError
import qk.BleScanException

@SuppressLint("MissingPermission")
class DeviceBleManager(context: Context) : b_2(context), DeviceController {
    var service: BluetoothGattService? = null
    var deviceIdCharacteristic: BluetoothGattCharacteristic? = null
    var configCharacteristic: BluetoothGattCharacteristic? = null
    var paramsCharacteristic: BluetoothGattCharacteristic? = null
    var wifiCharacteristic: BluetoothGattCharacteristic? = null

    override suspend fun disconnect() {
        val request = f0_2()
        request.n(b)
        rk.d_2.c(request)
    }

    override fun isConnected(): Boolean? {
        return b.H
    }

    override suspend fun connectToDevice(device: BluetoothDevice) {
        val connectRequest = d0_2(device)
        connectRequest.v = false
        connectRequest.n(b)
        // two retries, 300 ms apart, then auto-connect
        connectRequest.t = 2
        connectRequest.u = 300
        connectRequest.v = true
        if (connectRequest.n != null) {
            throw IllegalStateException("Request already started")
        }
        connectRequest.p = 100_000L
        rk.d_2.c(connectRequest)

        val prepareRequest = g0_2()
        prepareRequest.k(b)
        rk.d_2.a(prepareRequest)
    }

    override suspend fun getDeviceId(): String {
        ensureConnected()
        val characteristic = requireNotNull(deviceIdCharacteristic)
        val request = k0_2(characteristic)
        request.k(b)

        val response = rk.d_2.b(request)
        // A missing value yields an empty string rather than null.
        val bytes = response.u ?: byteArrayOf()
        return String(bytes)
    }

    private fun ensureConnected() {
        if (!b.H) {
            throw NetworkError.GenericError()
        }
    }

    private suspend fun sendCommand(data: String) {
        // Only the command name is logged; the values may carry credentials
        Logger.a("writeParams: ${data.substringBefore(':')}")
        rk.d_2.e(i(paramsCharacteristic, data.toByteArray()))
    }

    override suspend fun writeParams(params: BleConnectionParams) {
        ensureConnected()

        val characteristic = paramsCharacteristic
        val handler = b
        var callback = handler.R[characteristic]
        if (callback == null) {
            callback = w0(handler)
            // The entry is stored only for a non-null characteristic; otherwise the new callback
            // is used just for this call.
            if (characteristic != null) {
                handler.R[characteristic] = callback
            }
        } else if (handler.v != null) {
            callback.a = null
        }
        // Whichever branch ran above, a is always replaced with a fresh DeviceNotificationCallback
        // before any command is sent.
        callback.a = DeviceNotificationCallback()

        rk.d_2.e(h(paramsCharacteristic))

        // Commands go out one by one in this order. Network values are wrapped in quotes, so ssid
        // "home" is sent as ssid:"home".
        sendCommand("user:${params.user}")
        sendCommand("token:${params.token}")
        sendCommand("cloud:${params.cloud}")
        sendCommand("port:${params.port}")

        sendCommand("ssid:\"${params.ssid}\"")
        sendCommand("pass:\"${params.password}\"")
        sendCommand("apn:\"${params.apn}\"")
        sendCommand("apass:\"${params.apnPassword}\"")

        // Only a BleScanException from reboot is logged and swallowed; any other failure
        // propagates.
        try {
            sendCommand("reboot")
        } catch (e: BleScanException) {
            Logger.b.f("Reboot device")
        }

        // This is reached only when no earlier command threw, so a failed write leaves the entry
        // registered.
        b.R.remove(paramsCharacteristic)?.a = null
    }

    override suspend fun checkWifiNetwork(username: String, password: String): Boolean {
        var result = false
        ensureConnected()

        // result starts false and stays false unless the block assigns it.
        P(15_000) {
            rk.d_2.e(h(wifiCharacteristic))
            val command = "\"$username\",\"$password\""
            rk.d_2.e(i(wifiCharacteristic, command.toByteArray()))

            val request = x0_2(wifiCharacteristic)
            request.n(b)

            val response = rk.d_2.d(request)
            val bytes = response.u ?: byteArrayOf()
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

    override fun getConnectionState(): Flow<Boolean> {
        // This throws when getConnectionState is called, not when the flow is collected. The flow
        // emits one value, read at collection.
        ensureConnected()

        return flow {
            emit(b.H)
        }
    }
}
