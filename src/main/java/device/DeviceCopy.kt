package device

import java.time.LocalTime
import java.util.UUID

/**
 * The copy of a Device with the given fields changed, as a Kotlin data class would make it.
 */
fun Device.copy(
    id: UUID = this.id,
    name: String = this.name,
    deviceHistory: DeviceHistory = this.deviceHistory,
    work: Boolean = this.work,
    location: LatLon? = this.location,
    power: Int = this.power,
    mode: Device.Mode = this.mode,
    sunrise: LocalTime = this.sunrise,
    sunset: LocalTime = this.sunset,
    onTime: LocalTime = this.onTime,
    offTime: LocalTime = this.offTime,
): Device = Device(id, name, deviceHistory, work, location, power, mode, sunrise, sunset, onTime, offTime)
