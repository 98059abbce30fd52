package presentation.alldevices

import androidx.lifecycle.viewModelScope
import app.repository.UtilsRepository
import app.auth.event.AuthEvent
import app.viewmodel.BaseViewModel
import app.viewmodel.launchRequest
import device.Status
import device.usecase.LoadDevicesUseCase
import device.usecase.ObserveAllSelectableDevicesFlow
import device.usecase.ObserveSelectedDeviceUseCase
import device.usecase.SelectDeviceUseCase
import dialog2.ErrorChannel
import device.SelectableDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.UUID

class AllDevicesViewModel(
    internal val utilsRepository: UtilsRepository,
    private val fetchDevicesUseCase : LoadDevicesUseCase,
    private val selectDeviceUseCase : SelectDeviceUseCase,
    observeAllSelectableDevicesUseCase : ObserveSelectedDeviceUseCase
)
    : BaseViewModel() {
    /**
     * Starts as Idle; init replaces it from the stored preference before the first fetch.
     */
    internal val devicesState = MutableStateFlow<Status>(Status.Idle.INSTANCE)
    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()
    val devicesFlow = devicesState.asStateFlow()
    // All devices combined with the currently selected address
    val selectableDevices = combine(
        observeAllSelectableDevicesUseCase.devicesRepo.devices(),
        observeAllSelectableDevicesUseCase.devicesRepo.selectedAddress(),
        ObserveAllSelectableDevicesFlow()
    )

    init {
        viewModelScope.launch {
            // An enabled preference maps to Idle and a disabled one to a new Active;
            // switchListModeCoroutine applies the same mapping.
            devicesState.value = if (utilsRepository.sharedPreferences.isEnabled())
                Status.Idle.INSTANCE else Status.Active()
            fetchDevices()

        }
    }
    /**
     * Returns early while loadingState is true, which the request's onStart callback sets and
     * onFinish clears.
     */
    fun fetchDevices() {
        // A fetch is already running
        if(loadingState.value) return
        viewModelScope.launch {
            launchRequest(
                fetchDevicesUseCase,
                Unit,
                { },
                onStart = { loadingState.value = true },
                onComplete = { loadingState.value = false }
            )
        }
    }

    /**
     * Selects the device; once it is selected the screen goes back.
     */
    fun selectDevice(id: UUID) {
        launchRequest(selectDeviceUseCase, id, onResult = { eventChannel.send(AuthEvent.NavigateBack.INSTANCE) })
    }

    // The names AllDevicesFragment reads.

    val eventFlow: ErrorChannel
        get() = eventChannel

    /**
     * The list mode: Active is the grid (with its column count), Idle the list.
     */
    val devices: StateFlow<Status>
        get() = devicesFlow

    val loading: StateFlow<Boolean>
        get() = isLoading

    /**
     * Every saved device, marked when it is the selected one.
     */
    @Suppress("UNCHECKED_CAST")
    val cachedDevices: Flow<List<SelectableDevice>>
        get() = selectableDevices as Flow<List<SelectableDevice>>

    /**
     * Switches between grid and list and stores the choice.
     */
    fun toggleListMode() {
        viewModelScope.launch { switchListModeCoroutine() }
    }

    fun refresh() {
        fetchDevices()
    }
}
