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
import kotlinx.coroutines.flow.MutableStateFlow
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
}
