package presentation.alldevices

import app.repository2.ProfileRepository
import device.Device
import device.usecase.ObserveSelectedDeviceUseCase
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * The sources AllDevicesViewModel combines into its selectable devices: the loaded device list
 * (null until loaded) and the selected device's id.
 */
internal val ObserveSelectedDeviceUseCase.devicesRepo: ProfileRepository
    get() = devicesRepository

internal fun ProfileRepository.devices(): Flow<List<Device>?> = settingsFlow

internal fun ProfileRepository.selectedAddress(): Flow<UUID?> = cache
