/*
 * Holds home-screen state by mirroring the observed user and selected device into state flows and
 * tracking a loading flag, and it forwards user actions (on/off, mode, disconnect) to their use
 * cases. Observers started in init keep the flows current, and their errors go to handleError.
 * Refreshing fetches the user and the devices in parallel and sets loading true before the fetches
 * and false after them. The on/off and mode actions are gated on the selected device's matching
 * outcome not being pending.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.device.update.ChangeDeviceModeUseCase
import app.device.update.ChangeDeviceOnOffUseCase
import app.model.User
import app.usecase.user.FetchUserUseCase
import app.usecase.user.ObserveUserUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.launchRequest
import device.DeviceInfo as Device2
import device.Device
import device.Outcome
import device.usecase.DisconnectDeviceUseCase
import device.usecase.HandleDeviceChangeTransactionsUseCase
import device.usecase.LoadDevicesUseCase
import device.usecase.ObserveDeviceStateUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sections.ListItem
import java.util.UUID

class HomeViewModel(
    private val getUserUseCase: FetchUserUseCase,
    observeUserUseCase: ObserveUserUseCase,
    private val fetchDevicesUseCase: LoadDevicesUseCase,
    private val disconnectDeviceUseCase: DisconnectDeviceUseCase,
    observeSelectedDeviceUseCase: ObserveDeviceStateUseCase,
    private val changeDeviceModeUseCase: ChangeDeviceModeUseCase,
    private val changeWorkUseCase: ChangeDeviceOnOffUseCase,
    handleDeviceChangeTransactionsUseCase: HandleDeviceChangeTransactionsUseCase
) : BaseViewModel() {
    /**
     * Private and written only by the user observer; outside this class it is read only through
     * the combine below.
     */
    private val userState = MutableStateFlow<User?>(null)
    val selectedDevice = MutableStateFlow<Device2?>(null)
    val loading = MutableStateFlow(true)
    val devices = MutableStateFlow<List<ListItem>>(listOf())
    /**
     * Every stream here is launched in viewModelScope, so it ends when that scope is cancelled;
     * catch also completes its own stream after the first error, leaving the others running.
     */
    init {
        handleDeviceChangeTransactionsUseCase(Unit)
            .catch { handleError(it) }
            .launchIn(viewModelScope)

        observeUserUseCase.observe(Unit)
            .onEach { user ->
                userState.value = user
            }
            .catch { handleError(it) }
            .launchIn(viewModelScope)

        observeSelectedDeviceUseCase()
            .onEach { device ->
                selectedDevice.value = device
            }
            .catch { handleError(it) }
            .launchIn(viewModelScope)
        // Recomputes through HomeStateCombiner whenever any of the user, the selected device or
        // loading emits, always using the latest value of all three.
        combine(userState, selectedDevice, loading, HomeStateCombiner(this))
            .catch { handleError(it) }
            .launchIn(viewModelScope)
        // Forced because loading starts as true, so the guard in refreshData would otherwise skip
        // this first load.
        refreshData(forced = true)
    }

    /**
     * Example: onRefresh while loading is true does nothing, but refreshData(forced = true) starts
     * another run anyway.
     */
    fun refreshData(forced: Boolean = false) {
        // Skip while a refresh is already running, unless forced
        if (!loading.value || forced) {
            // If the coroutine throws, the handler resets loading to false, so later non-forced
            // refreshes are not blocked forever.
            viewModelScope.launch(RefreshExceptionHandler()) {
                loading.value = true
                // Both requests run concurrently, and execution waits on each returned job, so
                // loading turns false only after both have finished.
                awaitAll(
                    async { launchRequest(getUserUseCase, Unit, onResult = {}, onError = ::handleError).join() },
                    async { launchRequest(fetchDevicesUseCase, Unit, onResult = {}, onError = ::handleError).join() },
                )
                loading.value = false
            }
        }
    }
    fun onRefresh() {
        refreshData()
    }

    /**
     * A switch is ignored while an earlier on/off change of the selected device is still pending.
     */
    fun onOnOffStateChanged(id: UUID, on: Boolean) {
        // With no selected device the check yields null, which is not Pending, so the request is
        // still sent.
        if (selectedDevice.value?.work !is Outcome.Pending) {
            launchRequest(changeWorkUseCase, ChangeDeviceOnOffUseCase.Params(id, on), onResult = {})
        }
    }

    /**
     * A mode choice is ignored while an earlier mode change of the selected device is still pending.
     */
    fun onChangeMode(id: UUID, mode: Device.Mode) {
        if (selectedDevice.value?.mode !is Outcome.Pending) {
            launchRequest(changeDeviceModeUseCase, ChangeDeviceModeUseCase.Input(id, mode), onResult = {})
        }
    }

    /**
     * Disconnects the device from the account; the use case reloads the device list afterwards.
     */
    fun disconnectDevice(id: UUID) {
        launchRequest(disconnectDeviceUseCase, id, onResult = {})
    }

    /**
     * Inner so it can reset the enclosing loading flow; it registers under the
     * CoroutineExceptionHandler key so that launch uses it.
     */
    private inner class RefreshExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            loading.value = false
        }
    }
}
