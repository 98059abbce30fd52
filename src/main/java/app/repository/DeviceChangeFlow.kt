package app.repository

import app.mapper.parseTime
import com.renralix.data.network.model.SocketData
import com.renralix.generated.entity.DeviceRemote
import device.Device
import device.DeviceSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each web-socket event into the settings the device reports: updpar marks a change the
 * device made itself, uuid_message names the app's change that the event settles.
 */
class DeviceChangeFlow(private val upstream: Flow<SocketData>) : Flow<DeviceSettings> {
    override suspend fun collect(collector: FlowCollector<DeviceSettings>) {
        upstream.collect {
            val params = it.params
            collector.emit(
                DeviceSettings(
                    params.id,
                    params.updpar ?: false,
                    params.uuidMessage,
                    params.work,
                    when (params.mode) {
                        DeviceRemote.Mode.eco -> Device.Mode.ECO
                        DeviceRemote.Mode.low -> Device.Mode.LOW
                        DeviceRemote.Mode.high -> Device.Mode.HIGH
                        null -> null
                    },
                    params.sunrise?.parseTime(),
                    params.sunset?.parseTime(),
                )
            )
        }
    }
}
