/*
 * Drives a Bluetooth device-search screen. It builds its view model factory when attached, then
 * turns each scan state from the view model into one of several included panels and passes
 * one-shot events to onEvent. Bluetooth on/off broadcasts, location provider changes, permission
 * results and every resume all ask the view model to check the scan state again. The two receivers
 * are registered in onResume and removed in onPause, so they only listen while the screen is
 * resumed. Tapping a found device starts a connection in the view model's scope, with at most one
 * running at a time.
 */
package app.adddevice2

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.common.collect.ImmutableMap
import com.renralix.R
import dialog2.UiEvent as Event
import com.renralix.base.presentation.navigation.BaseNavigator
import com.renralix.databinding.FragmentBleSearchingBinding
import com.renralix.presentation.screen.adddevice.AddDeviceNavigator
import com.renralix.presentation.screen.root.navigation.RootNavigator
import com.renralix.presentation.view.BLEScanView
import app.auth.event.AuthEvent
import app.di3.BleScreenModule
import app.util.appComponent as findDependencies
import app.fragment.flow.BaseBindingFragment
import app.util.setLightStatusBar as setRetainState
import app.logging.Logger
import app.navigation.factory.LazyProperty
import app.permission.PermissionRequestContract
import app.permission.PermissionState
import app.repository.UseCaseFactory as PairFactory
import app.repository.ViewModelFactory as UseCaseFactory
import app.view.applyBottomInset
import app.view.applyTopInset
import androidx.core.view.isVisible
import app.viewmodel.ViewModelFactory
import app.callback.Provider
import di.provider.StateProvider as ContextHolderProvider
import di.provider.ContextProvider
import di.provider.DeviceRepositoryProvider as DeviceDataSourceProvider
import di.provider.ComponentDispatcherProvider as DeviceRepositoryProvider
import di.provider.DeviceDataSourceProvider as DeviceStateManagerProvider
import di.provider.DeviceViewModelProvider
import di.provider.DevicesRepositoryProvider
import di.provider.ScannerProvider as DispatcherProvider
import di.provider.ContextHolderProvider as ScannerProvider
import di.provider.DeviceStateManagerProvider as StateProvider
import kotlinx.coroutines.launch
import ui.devices2.DeviceListAdapter
import app.adddevice2.SearchState as ScanState

class BluetoothSearchingFragment :
  BaseBindingFragment<FragmentBleSearchingBinding>(
    R.layout.fragment_ble_searching,
    FragmentBleSearchingBinding::bind
  ) {
  /**
   * Assigned in onAttachContext and read lazily by the viewModels delegate, so touching viewModel
   * before that hook has run throws UninitializedPropertyAccessException.
   */
  lateinit var vmFactory: ViewModelFactory

  @JvmField
  val rootNavigator = LazyProperty({ NavigatorFactory(this) }, RootNavigator::class)

  private val navigatorFactory2 =
    LazyProperty(
      { SecondNavigatorFactory(this) },
      AddDeviceNavigator::class
    )

  /**
   * Created on first access and scoped to this fragment, so the same instance survives
   * configuration changes.
   */
  val viewModel: BLESearchingViewModel by viewModels { vmFactory }

  /**
   * Every navigation request through the base class goes to the add-device navigator, which is
   * created on first use.
   */
  override val navigator: BaseNavigator get() = navigatorFactory2.value

  // Builds the screen's dependency graph by hand and keeps the resulting view model factory.
  override fun onAttachContext(context: Context) {
    // Throws IllegalStateException if this fragment has no parent fragment, and ClassCastException
    // if the parent is not a Provider.
    val appComponent = (requireParentFragment() as Provider<*>).source
    val dependencies = findDependencies()
    val module = BleScreenModule()
    val contextProvider = ContextProvider(dependencies)
    val scannerProvider = ScannerProvider(dependencies)
    val stateProvider = StateProvider(module, contextProvider, scannerProvider)
    // This provider feeds both PairFactory instances below, so the data-source and repository
    // factories share one source for it.
    val deviceRepositoryProvider = DeviceRepositoryProvider(dependencies)
    val deviceDataSourceProvider = DeviceDataSourceProvider(dependencies)
    val dataSourceFactory = PairFactory(deviceRepositoryProvider, deviceDataSourceProvider, 5)
    val dispatcherProvider = DispatcherProvider(appComponent)
    val devicesRepositoryProvider = DevicesRepositoryProvider(dependencies)
    val repositoryFactory = PairFactory(devicesRepositoryProvider, deviceRepositoryProvider, 8)
    val deviceStateManagerProvider = DeviceStateManagerProvider(dependencies)
    val contextHolderProvider = ContextHolderProvider(dependencies)
    val useCaseFactory =
      UseCaseFactory(
        stateProvider,
        dataSourceFactory,
        dispatcherProvider,
        repositoryFactory,
        deviceStateManagerProvider,
        contextHolderProvider,
        2
      )
    val viewModelProvider = DeviceViewModelProvider(module, useCaseFactory)
    // The map has a single entry, registering only BLESearchingViewModel against its provider.
    vmFactory = ViewModelFactory(ImmutableMap.of(BLESearchingViewModel::class.java, viewModelProvider))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setRetainState(true)
  }

  /**
   * Registered as a property initializer so the launcher exists before the fragment is created,
   * which the result API requires. The callback ignores the grant outcome and always re-checks,
   * letting the view model decide what changed.
   */
  val permissionLauncher =
    registerForActivityResult(PermissionRequestContract()) {
      viewModel.checkScanState()
    }

  private val stateReceiver =
    object : BroadcastReceiver() {
      override fun onReceive(
        context: Context?,
        intent: Intent?
      ) {
        // A missing intent or extra falls back to ERROR, which neither branch matches, so the
        // broadcast is ignored.
        val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) ?: BluetoothAdapter.ERROR
        // The intermediate TURNING_ON and TURNING_OFF states are skipped; only settled states
        // trigger a re-check.
        if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_ON) {
          viewModel.checkScanState()
        }
      }
    }

  private val locationReceiver =
    object : BroadcastReceiver() {
      override fun onReceive(
        context: Context?,
        intent: Intent?
      ) {
        // Only the presence of the extra matters; whether the provider was enabled or disabled is
        // left to the view model's check.
        if (intent?.hasExtra(LocationManager.EXTRA_PROVIDER_ENABLED) == true) {
          viewModel.checkScanState()
        }
      }
    }

  override fun onResume() {
    super.onResume()
    val stateFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
    requireContext().registerReceiver(stateReceiver, stateFilter)

    val locationFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
    requireContext().registerReceiver(locationReceiver, locationFilter)

    // Covers changes made while paused, when the receivers were off, such as returning from system
    // settings.
    viewModel.checkScanState()
  }

  override fun onPause() {
    super.onPause()
    // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
    // relies on onResume having registered both.
    requireContext().unregisterReceiver(stateReceiver)
    requireContext().unregisterReceiver(locationReceiver)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // Subscribes once for each view creation; state rendering below depends on binding, which
    // exists from this point.
    observeViewModel()

    with(binding) {
      toolbar applyTopInset { padding }

      includeSearching.btnStopScanning applyBottomInset { margin }
      includePermissionState.btnAction applyBottomInset { padding }
      includeScanResult.btnSearchAgain applyBottomInset { padding }

      toolbar.setNavigationOnClickListener(ScreenClickListener(this@BluetoothSearchingFragment, 0))
      includeNothingFound.btnRetry.setOnClickListener(RetryClickListener(this@BluetoothSearchingFragment, 0))

      includeSearching.btnStopScanning.setOnClickListener(ScreenClickListener(this@BluetoothSearchingFragment, 1))

      includeScanResult.btnSearchAgain.setOnClickListener(RetryClickListener(this@BluetoothSearchingFragment, 1))

      // scanAdapter is declared further down, but property initializers finish at construction,
      // long before any view is created.
      includeScanResult.rvDevices.adapter = scanAdapter
    }
  }

  override fun onDestroyView() {
    // The adapter lives as long as the fragment, so it is detached here to stop it keeping the
    // destroyed view's RecyclerView alive.
    binding.includeScanResult.rvDevices.adapter = null
    super.onDestroyView()
  }

  private val scanAdapter =
    DeviceListAdapter { device ->

      if (viewModel.pendingJob?.isActive != true) {
        // Taps while a connection job is active are dropped. A finished or cancelled job, or none
        // at all, lets a new connection start.
        viewModel.pendingJob = viewModel.viewModelScope.launch {
          viewModel.connectToDevice(device)
        }
      }
    }

  fun showPermissionState(
    permission: PermissionState.Permission,
    openedSettings: Boolean
  ) {
    // The system dialog is offered only while no rationale is pending and settings were not opened.
    val showGrant = permission.permissions.none { shouldShowRequestPermissionRationale(it) } && !openedSettings

    binding.includePermissionState.apply {
      // For example, a permission whose list has two entries, one of them with a rationale
      // pending, gives showGrant false. That shows the settings icon, settings text and the
      // "disabled" subtitle, and the button goes to the settings listener instead of launching the
      // request.
      imvBadgeIcon.setImageResource(
        if (showGrant) {
          permission.iconRes
        } else {
          R.drawable.ic_setting
        }
      )
      tvBadgeText.setText(
        if (showGrant) {
          permission.textRes
        } else {
          R.string.btn_open_settings
        }
      )

      // Because this when is used as an expression it must be exhaustive, so Bluetooth and
      // Location must cover every Permission subtype.
      tvSubtitle.setText(
        when (permission) {
          is PermissionState.Bluetooth ->
            if (showGrant) {
              R.string.permission_bluetooth_subtitle
            } else {
              R.string.permission_bluetooth_disabled
            }
          is PermissionState.Location ->
            if (showGrant) {
              R.string.permission_location_subtitle
            } else {
              R.string.permission_location_disabled
            }
        }
      )

      if (showGrant) {
        btnAction.setText(R.string.btn_grant_permission)
        // Requests the whole permission group at once; the result comes back through
        // permissionLauncher's callback.
        btnAction.setOnClickListener { permissionLauncher.launch(permission.permissions) }
      } else {
        btnAction.setText(R.string.btn_open_settings)
        btnAction.setOnClickListener(ScreenClickListener(this@BluetoothSearchingFragment, 2))
      }
    }
  }

  private fun applyScanState(state: ScanState) {
    Logger.debug("applyScanState $state")
    val isPermissionDenied = state is ScanState.PermissionDenied
    if (isPermissionDenied) {
      val permissionState = state.permissionState
      // The permission panel is always rendered with openedSettings false from here. Any other
      // kind of permission state is only logged, and the visibility block below then hides every
      // panel.
      when (permissionState) {
        is PermissionState.Permission -> showPermissionState(permissionState, false)

        is PermissionState.DisabledProvider ->
          with(binding.includeDisabledProvider) {
            tvTitle.setText(permissionState.title)

            imvProvider.setImageResource(permissionState.iconRes)
            btnTurnOn.setOnClickListener(app.listener.ActionClickListener2(4, permissionState, this@BluetoothSearchingFragment))
          }
        else -> Logger.error("Unsupported state $permissionState")
      }
    } else {
      // Scanning changes no content, only which panel is visible.
      if (state != ScanState.Scanning) {
        if (state == ScanState.Idle) {
          // Idle clears the search view's device markers.
          binding.includeSearching.bleSearch.setDevices(emptyList())
        } else {
          if (state is ScanState.DevicesFoundState) {
            // Each model keeps only its address and display name for the search view.
            binding.includeSearching.bleSearch.setDevices(
              state.devices.map { model ->
                BLEScanView.BLEDevice(model.address, model.displayName)
              }
            )
          } else {
            if (state is ScanState.FoundedResult) {
              // FoundedResult feeds the clickable device list rather than the search view.
              scanAdapter.submitList(state.devices)
            }
          }
        }
      }
    }

    with(binding) {
      // Visibility is recomputed in full for every state, so a panel shown for an earlier state is
      // hidden again. The && short-circuit means permissionState is read only when the state is
      // PermissionDenied.
      includePermissionState.root.isVisible = isPermissionDenied && state.permissionState is PermissionState.Permission
      includeDisabledProvider.root.isVisible = isPermissionDenied && state.permissionState is PermissionState.DisabledProvider
      includeSearching.root.isVisible = state is ScanState.Idle ||
        state is ScanState.DevicesFoundState
      includeNothingFound.root.isVisible = state is ScanState.Scanning
      includeScanResult.root.isVisible = state is ScanState.FoundedResult
    }
  }

  override fun onEvent(event: Event) {
    // Retry reopens the add-device flow; every other event goes to the base handler.
    if (event == AuthEvent.Retry) {
      navigatorFactory2.value.openAddDevice()
    } else {

      super.onEvent(event)
    }
  }

  fun observeViewModel() {
    // Events are handled by onEvent and scan states by applyScanState, and both subscriptions are
    // set up once for each created view.
    collectQueueWhenStarted(viewModel.eventChannel, ::onEvent)

    collectWhenStarted(viewModel.scanFlow, ::applyScanState)
  }

  companion object {
    /**
     * Read by this screen's click listeners; it plays no part in what they do.
     */
    const val DEFAULT_INDEX = 0
  }
}
