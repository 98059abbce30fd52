/*
 * Runs a timed BLE device search, exposes its progress as a SearchState gated on the Bluetooth
 * permissions, and requests connection parameters for a chosen device. startScan checks
 * permissions, claims the scanning flag and launches scanJob. That job folds each scanned device
 * into scanState and calls stopScan after 30 seconds. stopScan releases the flag, cancels the job
 * and turns the running state into its final form. checkScanState is meant to be called whenever
 * permissions may have changed, and switches between the denied state and a new scan. These three
 * methods share the scanning flag, scanJob and scanState.
 */
package app.adddevice2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ble.wifi.DeviceController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import device.DiscoveredDevice
import app.logging.Logger
import androidx.lifecycle.viewModelScope
import app.repository2.SessionSource
import devicelist.DeviceListViewModel
import device.usecase.GetConnectionParamsUseCase
import app.permission.PermissionState
import app.viewmodel.BaseViewModel
import app.permission.PermissionChecker
import app.resources.StringProvider
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import app.viewmodel.launchRequest
import dialog2.UiEvent
import java.util.Queue
import kotlinx.coroutines.flow.Flow

class BLESearchingViewModel(
    private val permissionStateBuilder: PermissionChecker,
    private val findDevicesUseCase: DeviceListViewModel,
    val bleManager: DeviceController,
    private val connectionParamsUseCase: GetConnectionParamsUseCase,
    val bleConnectionRepository: SessionSource,
    val stringProvider: StringProvider,
) : BaseViewModel() {

    /**
     * Mirrors the last permission status read by startScan or checkScanState; the screen reads the
     * denial kind from scanState instead.
     */
    private val permissionState = MutableStateFlow<PermissionState>(PermissionState.NotRequested)
    @JvmField val scanState = MutableStateFlow<SearchState>(SearchState.Idle)
    val scanFlow = scanState.asStateFlow()
    @JvmField
    val devices = MutableStateFlow<List<DiscoveredDevice>>(emptyList())

    /**
     * Only startScan sets this to true, and only after permissions pass; only stopScan clears it,
     * so a second start while a scan runs is ignored.
     */
    private val scanning = AtomicBoolean(false)

    private var scanJob: Job? = null
    var pendingJob: Job? = null

    /** The one-shot UI events (dialogs, navigation) the screen collects. */
    val eventFlow: Flow<Queue<UiEvent>> get() = eventChannel

    /**
     * The search starts as soon as the view model exists; without permissions the state goes
     * straight to PermissionDenied and no job is launched.
     */
    init {
        startScan()

        Logger.debug("BLE MANAGER $bleManager")
    }

    internal fun checkScanState() {
        val actualScanState = scanState.value
        val actualPermissionState = permissionStateBuilder.getStatus()

        // The branch order matters: the first branch catches any loss of permissions, so the later
        // two only see states that are already denied. For example, Denied(X) with a new status Y
        // that is not AllGranted falls through to the third branch and only refreshes the denial
        // kind.
        when {
            // Permissions were lost while searching or showing results, so the scan stops and the denied
            // state is shown.
            actualScanState !is SearchState.PermissionDenied && actualPermissionState != PermissionState.AllGranted -> {
                Logger.get().d("Scan in progress, but permissions denied. Stop scan show permission denied ui.")
                // stopScan may set FoundedResult or Scanning, but the next line overwrites that
                // with the denied state.
                stopScan()

                permissionState.update { actualPermissionState }
                scanState.update { SearchState.PermissionDenied(actualPermissionState) }
            }

            actualScanState is SearchState.PermissionDenied
                    && actualPermissionState == PermissionState.AllGranted -> {
                Logger.get().d("Scan state is PermissionDenied, but permission state is AllGranted. Try to start scan")
                permissionState.update { actualPermissionState }

                // This works because stopScan cleared the scanning flag when permissions were
                // lost, so the start is not rejected as a duplicate.
                startScan()
            }

            actualScanState is SearchState.PermissionDenied && actualScanState.permissionState != actualPermissionState -> {
                Logger.get().d("Scan state is $actualScanState, but actual $actualPermissionState ")

                permissionState.update { actualPermissionState }
                scanState.value = SearchState.PermissionDenied(actualPermissionState)
            }
        }
    }

    @JvmName("startScan")
    internal fun startScan() {
        Logger.get().d("startScanIfNotYet")
        val actualPermissionsState = permissionStateBuilder.getStatus()
        if (actualPermissionsState != PermissionState.AllGranted) {
            Logger.get().e("startScanIfNotYet: Unable to start scanning. Permissions not granted [$actualPermissionsState]")
            permissionState.update { actualPermissionsState }
            scanState.update { SearchState.PermissionDenied(actualPermissionsState) }

            return
        }

        // This is an atomic claim: of two concurrent calls, only one flips false to true and
        // launches a job.
        if (!scanning.compareAndSet(false, true)) {
            Logger.get().e("startScanIfNotYet: Scan already started.")
            return
        }

        scanJob?.cancel()
        scanJob = viewModelScope.launch {
            // Idle shows the search while it runs, and lets the first result start a new list.
            scanState.value = SearchState.Idle

            // The collector is a child of scanJob, so cancelling scanJob in stopScan also ends the
            // collection.
            launch {
                Logger.get().d("startBLEDiscover")

                findDevicesUseCase.bleScanner.getState()
                    .flowOn(findDevicesUseCase.dispatcherProvider.getScope())
                    .catch {
                        Logger.get().e(it.toString())

                        // The error is logged and the scan ends when its time runs out.
                    }
                    .collect {
                        // Emissions are collected one at a time in this coroutine, so reading and
                        // then writing scanState here does not interleave with another emission.
                        // Example: Idle, then device A gives [A], then device B gives [A, B]. A
                        // repeated device is appended again.
                        val state = scanState.value
                        val nextState = when (state) {
                            SearchState.Idle, SearchState.Scanning -> {
                                SearchState.DevicesFoundState(listOf(it))
                            }

                            is SearchState.DevicesFoundState -> {
                                SearchState.DevicesFoundState(state.devices + it)
                            }

                            is SearchState.FoundedResult -> {
                                //new devices founded
                                SearchState.DevicesFoundState(state.devices + it)
                            }

                            is SearchState.PermissionDenied -> {
                                // error throws IllegalStateException from inside collect, below
                                // the catch operator, so catch does not intercept it.
                                error("Scan state PERMISSION DENIED, but required FoundedResult")
                            }

                            // SearchState is a Java class, so Kotlin cannot see that the branches
                            // above cover all of it.
                            else -> state
                        }
                        scanState.value = nextState
                    }

            }
            Logger.get().e("startScanIfNotYet: delay")
            // The search window is 30 seconds, after which the job stops its own scan.
            delay(30000)
            Logger.get().e("startScanIfNotYet: delay end")
            // stopScan cancels the very job it runs in, but its remaining steps contain no
            // suspension point, so they still complete.
            stopScan()
        }
    }


    @JvmName("stopScan")
    internal fun stopScan() {
        Logger.get().d("stopScan ${scanning.get()}")
        // Returns without changes unless a scan is running; this keeps a manual stop and the timed
        // stop from both running.
        if (!scanning.compareAndSet(true, false)) {
            return
        }

        Logger.get().d("stopScan:cancel job")
        scanJob?.cancel()
        scanJob = null

        Logger.get().d("stopScan: job canceled")
        // Idle means nothing arrived, so it becomes Scanning; a list such as [A, B] becomes
        // FoundedResult([A, B]); other states are kept.
        scanState.let {
            val value = it.value
            when (value) {
                SearchState.Idle -> {
                    it.value = SearchState.Scanning
                }

                is SearchState.DevicesFoundState -> {//found new or fix duplicated
                    it.value = SearchState.FoundedResult(value.devices)
                }
                else -> Unit
            }
        }
    }

    private fun launchRequest(deviceId: String) =
        launchRequest(
            connectionParamsUseCase,
            UUID.fromString(deviceId),
            { params -> Logger.get().d("Connection params: $params") },
            { error -> Logger.get().e("Connection params error: $error") },
        )

    /**
     * Asks the server for the connection parameters of the device with this id, the name the
     * device reports over BLE. With them the session is created and the screen moves on; on an
     * error the error is shown and the BLE connection is dropped.
     */
    fun connectToDevice(deviceId: String): Job =
        launchRequest(
            connectionParamsUseCase,
            UUID.fromString(deviceId),
            { params -> CheckForConnectedAndGoNextAction(this)(params) },
            { error ->
                viewModelScope.launch { CheckForConnectedErrorHandler(this@BLESearchingViewModel, error).run { invoke() } }
            },
        )

    /** Connects to a device picked from the scan result, see connectToDeviceFlow. */
    suspend fun connectToDevice(deviceItem: DiscoveredDevice) = connectToDeviceFlow(this, deviceItem)

    // Replaces the flag of the entry whose BluetoothDevice matches the given one
    internal fun updateDeviceFlag(
        result: SearchState.FoundedResult,
        device: DiscoveredDevice,
        connecting: Boolean,
    ): SearchState.FoundedResult =
        SearchState.FoundedResult(
            result.devices.map {
                // This returns a new result of the same size and order. Every entry with a
                // matching device is changed, repeats included; if nothing matches, the contents
                // are unchanged.
                if (it.device == device.device) DiscoveredDevice(it.device, connecting, it.lastScanResult) else it
            }
        )
}
