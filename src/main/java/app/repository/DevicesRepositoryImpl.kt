/*
 * Keeps an in-memory device list and the selected device id as state flows, and exposes the
 * selected device as their combination. Every command to a device builds a positional
 * SendToDeviceRemote, sends it through devicesApi.updateDevice inside the inherited execute, and
 * most return the server's messageUuid. listProfiles fetches remote devices, maps them to Device
 * objects, re-selects the first device when the stored selection is absent, then publishes the
 * list. A selection change made through isLinked is written to shared preferences before the flow
 * changes. Socket events are observed with a token read from preferences on each call.
 */
package app.repository

import app.base.BaseRepository
import app.error.ApiErrorParser
import app.mapper.parseTime
import app.network.api.DeviceApi
import app.repository2.ProfileRepository
import app.result.Result
import app.storage.SharedPreferencesStore
import com.renralix.generated.entity.CredentialsRemote
import com.renralix.generated.entity.DeviceHistoryRemote
import com.renralix.generated.entity.DeviceRemote
import com.renralix.generated.entity.DisconnectDeviceRemote
import com.renralix.generated.entity.SendToDeviceRemote
import device.CloudLogin
import device.Device
import device.DeviceHistory
import device.LatLon
import device.copy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import retrofit2.Response
import socket2.SocketHolder
import java.util.UUID

/**
 * The execute wrapper comes from BaseRepository, which gets the same error parser that
 * observeProfile uses for its own failures.
 */
class DevicesRepositoryImpl(
    private val devicesApi: DeviceApi,
    private val utilsErrorHandler: ApiErrorParser,
    private val wsDeviceNotifier: SocketHolder,
    private val sharedPreferences: SharedPreferencesStore,
     ) : BaseRepository(utilsErrorHandler), ProfileRepository {


    /**
     * Null means not loaded yet, which differs from an empty list: getDatabase yields null and
     * toEntity changes nothing until listProfiles emits.
     */
    private val devices = MutableStateFlow<List<Device>?>(null)

    /**
     * Preferences are read only once, at construction; later changes made through isLinked update
     * both the preferences and this flow.
     */
    private val selectedDeviceId = MutableStateFlow<UUID?>(
        sharedPreferences.getSelectedDeviceId()
    )

    /**
     * The token is read on every call, so a token stored later is used only by later calls.
     */
    override fun getSyncState(): DeviceChangeFlow {
        return DeviceChangeFlow(
            wsDeviceNotifier.observeDeviceEvents(
                sharedPreferences.getWsToken(),
            )
        )
    }

    /**
     * The same event stream is wrapped twice, first by ConnectedEventFlow and then by
     * DeviceIdFlow.
     */
    override fun getPreferences(): DeviceIdFlow {
        return DeviceIdFlow(
            ConnectedEventFlow(
                wsDeviceNotifier.observeDeviceEvents(
                    sharedPreferences.getWsToken()
                )
            )
        )
    }

    override suspend fun setActive(uuid: UUID, value1: Boolean): Result<String> {
        // The second constructor slot carries value1; the remaining fields keep their defaults.
        val payload = SendToDeviceRemote(uuid, value1)
        return when (val result = execute { devicesApi.updateDevice(payload) }) {
            is Result.Success -> Result.Success(result.data.messageUuid)
            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * The action sends a disconnect request for uuid, and the method returns whatever execute
     * yields for that Response<Unit>.
     */
    override suspend fun updateSettings(uuid: UUID) = execute(DeviceRefreshAction(this, uuid))

    override suspend fun updateProfile(uuid: UUID, value1: String, value2: String, value3: String): Result<String> {
        // value3 goes in the fifth slot and value1 and value2 in the seventh and eighth; the slots
        // between are null.
        val payload = SendToDeviceRemote(uuid, null, null, null, value3, null, value1, value2)
        return when (val result = execute { devicesApi.updateDevice(payload) }) {
            is Result.Success -> Result.Success(result.data.messageUuid)
            is Result.Error -> Result.Error(result.error)
        }
    }

    override suspend fun renameProfile(uuid: UUID, value1: String, value2: String): Result<String> {
        // value1 and value2 go in the ninth and tenth slots, with every earlier optional slot
        // null.
        val payload = SendToDeviceRemote(uuid, null, null, null, null, null, null, null, value1, value2)
        return when (val result = execute { devicesApi.updateDevice(payload) }) {
            is Result.Success -> Result.Success(result.data.messageUuid)
            is Result.Error -> Result.Error(result.error)
        }
    }

    override suspend fun updateStatus(uuid: UUID, mode: Device.Mode): Result<String> {
        // The mode goes in the eleventh slot after conversion by toModeStatus.
        val payload = SendToDeviceRemote(
            uuid, null, null, null, null, null, null, null, null, null, mode.toModeStatus()
        )
        return when (val result = execute { devicesApi.updateDevice(payload) }) {
            is Result.Success -> Result.Success(result.data.messageUuid)
            is Result.Error -> Result.Error(result.error)
        }
    }

    override suspend fun fetchStats(uuid: UUID): Result<CloudLogin> {
        // On success the requested uuid is paired with the user, token, cloud and port returned by
        // the server.
        return when (val result = execute {
            devicesApi.getCredentials(CredentialsRemote(uuid))
        }) {
            is Result.Success -> Result.Success(
                CloudLogin(
                    uuid,
                    result.data.user,
                    result.data.token,
                    result.data.cloud,
                    result.data.port,
                )
            )
            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * The result is re-evaluated whenever either flow changes. With the selection A and the list
     * [B], it emits null, and it also emits null while the list or the id is null.
     */
    override fun getDatabase() = combine(selectedDeviceId, devices) { id, list ->
        list?.firstOrNull { it.id == id }
    }

    /**
     * This returns the flow itself, so writes made through it skip the preferences update that
     * isLinked performs.
     */
    override fun getCache(): MutableStateFlow<UUID?> {
        return selectedDeviceId
    }

    override fun getSettingsFlow(): MutableStateFlow<List<Device>?> {
        return devices
    }

    /**
     * Only an element with the same id is replaced. An unknown id leaves the list as it is, and a
     * null list stays null.
     */
    override fun toEntity(value: Device) {
        devices.update { list ->
            list?.map { if (it.id == value.id) value else it }
        }
    }

    /**
     * This returns true only when the id differs. Passing the id that is already selected writes
     * nothing and returns false.
     */
    override fun isLinked(value: UUID): Boolean {
        return if (value != selectedDeviceId.value) {
            sharedPreferences.setSelectedDeviceId(value)
            selectedDeviceId.value = value
            return true
        } else {
            return false
        }
    }

    override fun observeProfile(id: UUID): Result<Device> {
        return try {
            // first throws when nothing matches, including on a null list (through orEmpty), and
            // the catch turns that into Result.Error.
            val device = devices.value.orEmpty()
                .first { it.id == id }
            Result.Success(device)
        } catch (e: Throwable) {
            Result.Error(utilsErrorHandler.map(e))
        }
    }

    override suspend fun fetchAvatar(uuid: UUID, value: String): Result<Unit> {
        // value goes in the sixth slot. On success the cached copy of the device is renamed, but
        // only if the device is already in the list.
        val payload = SendToDeviceRemote(uuid, null, null, null, null, value)
        return when (val result = execute { devicesApi.updateDevice(payload) }) {
            is Result.Success -> {
                devices.value?.firstOrNull { it.id == uuid }
                    ?.copy(name = value)
                    ?.let { toEntity(it) }
                Result.Success(Unit)
            }
            is Result.Error -> {
                Result.Error(result.error)
            }
        }
    }

    private fun Device.Mode.toModeStatus(): SendToDeviceRemote.Mode = when (this) {
        Device.Mode.ECO -> SendToDeviceRemote.Mode.eco
        Device.Mode.LOW -> SendToDeviceRemote.Mode.low
        Device.Mode.HIGH -> SendToDeviceRemote.Mode.high
    }

    override suspend fun listProfiles(): Result<List<Device>> {
        return when (val result = execute { devicesApi.getDevices() }) {
            is Result.Success -> {
                // Only the first history entry is used. Without one, the defaults are level 2,
                // pressure 0, no rosette and no temperature.
                val profiles = result.data.map { dto ->
                    val history = dto.deviceHistory
                        ?.firstOrNull()
                        ?.let { last ->
                            DeviceHistory(
                                when (last.co2Level) {
                                    // Any level other than FULL, including null, maps to 2.
                                    DeviceHistoryRemote.Co2Level.fULL -> 1
                                    else -> 2
                                },
                                last.pressure ?: 0,
                                last.rosette ?: false,
                                last.temperature,
                            )
                        } ?: DeviceHistory(2, 0, false, null)

                    // A location is built only when both lat and lon are present. Otherwise
                    // missing fields default to an empty name, work false and power 0.
                    Device(
                        dto.id,
                        dto.name.orEmpty(),
                        history,
                        dto.work ?: false,
                        dto.lat?.let { lat ->
                            dto.lon?.let { lon -> LatLon(lat.toDouble(), lon.toDouble()) }
                        },
                        dto.power ?: 0,
                        when (dto.mode) {
                            // Only low and high map directly; any other value, including null,
                            // becomes ECO.
                            DeviceRemote.Mode.low -> Device.Mode.LOW
                            DeviceRemote.Mode.high -> Device.Mode.HIGH
                            else -> Device.Mode.ECO
                        },
                        dto.sunrise.parseTime(),
                        dto.sunset.parseTime(),
                        dto.wupTime.parseTime(),
                        dto.shutTime.parseTime(),
                    )
                }

                val first = getCache().value

                // If the stored selection X is missing from the fetched list [A, B], A becomes
                // selected and is persisted. An empty list leaves the selection unchanged.
                if(profiles.isNotEmpty() && profiles.none { it.id == first} ) {
                    val d = profiles.first().id
                    isLinked(d)
                }

                // The selection can switch before this emit, so getDatabase may briefly match the
                // new id against the previous list.
                devices.emit(profiles)
                Result.Success(profiles)
            }
            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * Disconnects the device from the user's account on the server.
     */
    private class DeviceRefreshAction(
        private val repository: DevicesRepositoryImpl,
        private val uuid: UUID,
    ) : suspend () -> Response<Unit> {
        /**
         * execute calls this, and the nested class may read the outer class's private devicesApi.
         */
        override suspend fun invoke(): Response<Unit> =
            repository.devicesApi.disconnectDevice(DisconnectDeviceRemote(uuid))
    }
}
