/*
 * Lets the user pick a Wi-Fi network from scan results, or type a network name and password, and
 * passes the chosen credentials to ChooseConnectionTypeViewModel.checkWifiAndGoNext.
 * onAttachContext builds the view-model factory from the parent fragment's state source, so it
 * must run before viewModel is first read. observeViewModel then feeds screen state, field text
 * and button enablement into the views, with applyScreenState deciding what is visible. View-model
 * events come back through onEvent, which restarts or reopens the add-device flow or replaces the
 * back stack with BleConnectFragment. The adapter and showAddWifiDialog both open dialogs whose
 * field text lives in shared Ref cells.
 */
package app.scan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.auth.event.AuthEvent
import app.callback.Provider as InteractionStateProvider
import app.di3.BleScreenModule as RepositoryFactory
import app.di.providers.ApiServiceProvider as BleManagerProvider
import app.di.adddevice.ChooseConnectionTypeProvider
import app.di.providers.NetworkClientProvider as NetworkProvider
import app.util.CoroutineUtils.getAppComponent as getDependencies
import app.fragment.flow.BaseBindingFragment
import app.input.QuoteStrippingFilter
import app.login.ConnectClickListener
import app.login.ConnectEnabledWatcher
import app.login.Credentials
import app.login.CredentialsClickListener
import app.login.NameFieldWatcher
import app.login.PasswordFieldWatcher
import app.navigation.factory.LazyProperty
import app.util.setLightStatusBar as keepAliveOnPause
import app.view.applyInsets as setInsetsListener
import app.view.updateText as setTextIfChanged
import app.view.applyInsets as setToolbarInsetsListener
import app.ui.util.setupRetry
import app.usecase2.UseCaseFactory
import app.viewmodel.ViewModelFactory
import adddevice.bluetooth.connect.BleConnectFragment
import com.google.android.material.button.MaterialButton
import com.google.common.collect.ImmutableMap
import com.renralix.R
import dialog2.UiEvent as Event
import com.renralix.base.presentation.navigation.BaseNavigator
import com.renralix.databinding.FragmentBleChooseConnectionTypeBinding
import com.renralix.presentation.screen.adddevice.AddDeviceNavigator
import scan.ScanState as SetupNetworkScreenState
import com.renralix.presentation.screen.root.navigation.RootNavigator
import com.renralix.presentation.view.NetworkTypeSwitch
import kotlin.jvm.internal.Ref
import wifi.WifiNetworkAdapter
import app.scan.WifiNavigatorFactory as RootNavigatorFactory
import app.scan.WifiNavigatorProvider as AddDeviceNavigatorProvider

/**
 * The layout id and binding factory passed to the base class must describe the same layout, since
 * binding is produced by binding that layout's root view.
 */
class ChooseConnectionTypeFragment : BaseBindingFragment<FragmentBleChooseConnectionTypeBinding>(
    R.layout.fragment_ble_choose_connection_type,
    FragmentBleChooseConnectionTypeBinding::bind
) {
    @JvmField
    val rootNavigatorProvider =
        LazyProperty({ RootNavigatorFactory(this) }, RootNavigator::class)

    /**
     * Created on first access and then reused, so the navigator override and every branch of
     * onEvent share one AddDeviceNavigator instance.
     */
    private val addDeviceNavigatorProvider =
        LazyProperty({ AddDeviceNavigatorProvider(this) }, AddDeviceNavigator::class)

    override val navigator: BaseNavigator get() {
        return addDeviceNavigatorProvider.value
    }

    /**
     * Assigned only in onAttachContext; because the viewModels factory lambda reads it on first
     * access of viewModel, touching viewModel before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vmFactory: ViewModelFactory

    /**
     * Lazy: the view model is created, through vmFactory, the first time this property is read,
     * which happens in observeViewModel from onViewCreated.
     */
    val viewModel: ChooseConnectionTypeViewModel by viewModels {
        this@ChooseConnectionTypeFragment.vmFactory
    }

    /**
     * Taps on a network are ignored while isWifiChecking is true, so a second tap cannot start
     * another check before the first one finishes.
     */
    private val wifiNetworkAdapter = WifiNetworkAdapter { network ->
        if (!viewModel.isWifiChecking.value) {
            // A network whose security value is 1 starts the check at once with an empty password
            // and shows no dialog; every other value falls through to the password dialog.
            if (network.security == 1) {
                viewModel.checkWifiAndGoNext(ssid = network.ssid, password = "")
                return@WifiNetworkAdapter
            }
            // Secured network: ask for the password before connecting
            val ssid = network.ssid
            val context = requireContext()
            val onConnectionStart: (String) -> Unit = { enteredPassword ->
                viewModel.checkWifiAndGoNext(ssid = ssid, password = enteredPassword)
            }
            // Mutable cell shared by ConnectEnabledWatcher, which receives it with the connect
            // button, and ConnectClickListener, which receives it with the callback and the
            // dialog, so both work on the same current password.
            val passwordText = Ref.ObjectRef<String>()
            passwordText.element = ""
            // Inflated without a parent because the AlertDialog, not this fragment, hosts the
            // view.
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_enter_wifi_password, null, false)
            val dialog = AlertDialog.Builder(context, R.style.TransparentAlertDialog)
                .setView(dialogView)
                .create()
            val btnConnect = dialogView.findViewById<MaterialButton>(R.id.btn_connect)
            val etPassword = dialogView.findViewById<EditText>(R.id.et_password)
            // Assigning the array replaces any filters set in the layout, leaving
            // QuoteStrippingFilter as the only one on this field.
            etPassword.filters = arrayOf(QuoteStrippingFilter())
            etPassword.addTextChangedListener(ConnectEnabledWatcher(passwordText, btnConnect))
            btnConnect.setOnClickListener(ConnectClickListener(onConnectionStart, passwordText, dialog))
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepAliveOnPause(true)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view; detaching it before
        // super.onDestroyView keeps the RecyclerView and its item views from being tied to the
        // adapter after the view is gone, and onViewCreated attaches it again.
        binding.includeScanResult.rvWifiNetworks.adapter = null
        super.onDestroyView()
    }

    /**
     * This throws if the fragment is detached, or if the parent fragment does not implement
     * InteractionStateProvider.
     */
    private val Fragment.interactionStateProvider
        get() = requireParentFragment() as InteractionStateProvider<*>

    /**
     * Runs on attach, before any view exists: it reads the parent's state source, wraps it in the
     * provider graph and stores the resulting factory in vmFactory for the lazy viewModel.
     */
    override fun onAttachContext(context: Context) {
        val addDeviceStateHolder = interactionStateProvider.source
        val dependencies = getDependencies(this)

        // Provider graph that creates the view model of this screen
        val viewModelProvider = ChooseConnectionTypeProvider(
            RepositoryFactory(),
            UseCaseFactory(BleManagerProvider(addDeviceStateHolder), NetworkProvider(dependencies), 14)
        )
        // The map has one entry, so this factory is built to serve ChooseConnectionTypeViewModel
        // only.
        vmFactory = ViewModelFactory(
            ImmutableMap.of(ChooseConnectionTypeViewModel::class.java, viewModelProvider)
        )
    }

    /**
     * Refresh restarts the add-device flow, Retry opens it, and NavigateTo shows the connect
     * screen; every other event is handed to the base class.
     */
    override fun onEvent(event: Event) {
        when (event) {
            AuthEvent.Refresh -> {
                addDeviceNavigatorProvider.value.restartAddDevice()
            }

            AuthEvent.Retry -> {
                addDeviceNavigatorProvider.value.openAddDevice()
            }

            is AuthEvent.NavigateTo -> {
                val navigator: BaseNavigator = addDeviceNavigatorProvider.value
                val credentials = event.payload
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry; the safe
                // call makes this a no-op when the navigator has no fragment manager.
                navigator.fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val fragmentManager = navigator.fragmentManager
                if (fragmentManager != null) {
                    val transaction = fragmentManager.beginTransaction()
                    // Order is enter, exit, pop enter, pop exit; 0 for pop exit means no animation
                    // for that step.
                    transaction.setCustomAnimations(
                        android.R.anim.fade_in,
                        R.anim.no_anim,
                        android.R.anim.fade_out,
                        0
                    )
                    val fragment = BleConnectFragment()
                    // Credentials from the event payload travel to BleConnectFragment in its
                    // arguments under the key "connect.credentials".
                    fragment.arguments = bundleOf("connect.credentials" to credentials)
                    navigator.addFragment(fragment)
                    transaction.commit()
                }
            }

            else -> super.onEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collectors are registered before the views are wired, so the first state that arrives
        // drives visibility from the start.
        observeViewModel()

        binding.apply {
            // The toolbar gets top-inset padding; the action button and the APN continue button
            // each get a bottom-inset listener.
            toolbar.setToolbarInsetsListener(TopInsetsPaddingListener.INSTANCE)
            btnAction.setInsetsListener(BottomInsetsPaddingListener.INSTANCE)
            includeScanResult.btnApnContinue.setInsetsListener(BottomInsetsListener.INSTANCE)

            toolbar.setNavigationOnClickListener(
                ScreenActionListener(this@ChooseConnectionTypeFragment, 2)
            )

            includeScanResult.etAPN.addTextChangedListener(
                SsidTextWatcher(this@ChooseConnectionTypeFragment)
            )

            includeScanResult.etPassword.addTextChangedListener(
                PasswordTextWatcher(this@ChooseConnectionTypeFragment)
            )

            includeScanResult.btnApnContinue.setOnClickListener(
                SaveActionListener(this@ChooseConnectionTypeFragment, 2)
            )

            includeScanResult.apply {
                rvWifiNetworks.adapter = wifiNetworkAdapter
                // Either label switches between the Wi-Fi list and the APN fields.
                typeSwitch.selectListener = object : NetworkTypeSwitch.SelectListener {
                    // Tapping either label only asks the view model to switch; the visible tab
                    // follows from the wifiTab flag that applyScreenState receives next.
                    override fun onSelect() = viewModel.switchNetworkType()
                }
                includeEmptyWifi.btnTryAgain.setupRetry()

                etAPN.filters = arrayOf(QuoteStrippingFilter())
                etPassword.filters = arrayOf(QuoteStrippingFilter())
            }
        }
    }

    private fun observeViewModel() {
        // Events are collected once the fragment is created, while the state flows below are
        // collected only while it is started.
        viewModel.eventChannel.collectQueueWhenCreated(::onEvent)

        viewModel.screenState.collectWhenStarted { screenState ->
            applyScreenState(screenState)
        }

        viewModel.ssid.collectWhenStarted { ssid ->
            binding.includeScanResult.etAPN.setTextIfChanged(ssid)
        }

        viewModel.password.collectWhenStarted { password ->
            binding.includeScanResult.etPassword.setTextIfChanged(password)
        }

        // The continue button on the APN tab is enabled exactly when the view model reports the
        // SSID as valid.
        viewModel.isSsidValid.collectWhenStarted { isValid ->
            binding.includeScanResult.btnApnContinue.isEnabled = isValid
        }
    }

    /**
     * Visibility follows the state: Idle shows the scanning layout with rings animating;
     * ScanningResult with wifiTab true and networks found shows the list and the action button;
     * with wifiTab false it shows the APN fields and hides the action button; any other state
     * hides both layouts and leaves the rings as they were.
     */
    private fun applyScreenState(screenState: SetupNetworkScreenState) {
        binding.apply {
            includeScanning.root.isVisible = (screenState is SetupNetworkScreenState.Idle)
            includeScanResult.root.isVisible = (screenState is SetupNetworkScreenState.ScanningResult)

            // The empty-list view appears only for a ScanningResult whose noNetworksFound is true,
            // and then the list itself is hidden.
            includeScanResult.includeEmptyWifi.root.isVisible = screenState is SetupNetworkScreenState.ScanningResult && (screenState as SetupNetworkScreenState.ScanningResult).noNetworksFound

            includeScanResult.rvWifiNetworks.isVisible =
                screenState is SetupNetworkScreenState.ScanningResult &&
                        (screenState as SetupNetworkScreenState.ScanningResult).wifiTab &&
                        (screenState as SetupNetworkScreenState.ScanningResult).noNetworksFound.not()

            includeScanResult.clApnTab.isVisible = screenState is SetupNetworkScreenState.ScanningResult && (screenState as SetupNetworkScreenState.ScanningResult).wifiTab.not()

            // The action button is hidden in only one case: a ScanningResult on the APN tab.
            btnAction.isVisible =
                screenState !is SetupNetworkScreenState.ScanningResult || (screenState as SetupNetworkScreenState.ScanningResult).wifiTab

            progressBar.isVisible =
                screenState is SetupNetworkScreenState.ScanningResult && (screenState as SetupNetworkScreenState.ScanningResult).networkCheckInProgress

            // Only Idle and ScanningResult touch the ring animation; other states keep whatever it
            // was doing.
            if (screenState == SetupNetworkScreenState.Idle || screenState is SetupNetworkScreenState.ScanningResult) {
                val isScanning =
                    screenState == SetupNetworkScreenState.Idle || (screenState as? SetupNetworkScreenState.ScanningResult)?.scanningInProgress == true
                // Idle always counts as scanning; a ScanningResult counts only while
                // scanningInProgress is true.
                if (isScanning) {
                    groupRingAnim.isVisible = true
                    imvDeviceWithRings.isInvisible = true
                    ringAnim.startAnimation()
                } else {
                    groupRingAnim.isInvisible = true
                    // Stop the ring animation and drop the drawn rings
                    ringAnim.radiiSnapshot = IntArray(0)
                    ringAnim.animator?.cancel()
                    ringAnim.animator = null
                    ringAnim.invalidate()
                    imvDeviceWithRings.isVisible = true
                }
            }
            btnAction.updateActionButtonState(screenState)
            if (screenState != SetupNetworkScreenState.Idle && screenState is SetupNetworkScreenState.ScanningResult) {
                // The adapter receives the found networks on every ScanningResult, and the switch
                // is set to WIFI or APN from wifiTab.
                wifiNetworkAdapter.submitList((screenState as SetupNetworkScreenState.ScanningResult).foundNetworks)
                val networkType = if ((screenState as SetupNetworkScreenState.ScanningResult).wifiTab) {
                    NetworkTypeSwitch.NetworkType.WIFI
                } else {
                    NetworkTypeSwitch.NetworkType.APN
                }
                includeScanResult.typeSwitch.currentType = networkType
            }
        }
    }

    /**
     * Sets the button's text and replaces its click listener by state, with scanningInProgress
     * checked before noNetworksFound; for example scanningInProgress false and noNetworksFound
     * true gives the enter_my_network text with ScreenActionListener(this, 1). Any state other
     * than Idle or ScanningResult leaves the button unchanged.
     */
    private fun MaterialButton.updateActionButtonState(scanState: SetupNetworkScreenState) {
        if (scanState == SetupNetworkScreenState.Idle) {
            text = getString(R.string.stop_scanning_wifi_networks)
            setOnClickListener(
                ScreenActionListener(this@ChooseConnectionTypeFragment, 0)
            )
        } else if (scanState is SetupNetworkScreenState.ScanningResult) {
            if (scanState.scanningInProgress) {
                text = getString(R.string.stop_scanning_wifi_networks)
                setOnClickListener(
                    SaveActionListener(this@ChooseConnectionTypeFragment, 0)
                )
            } else if (scanState.noNetworksFound) {
                text = context.getString(R.string.enter_my_network)
                setOnClickListener(
                    ScreenActionListener(this@ChooseConnectionTypeFragment, 1)
                )
            } else {
                text = getString(R.string.i_cannot_see_my_network)
                setOnClickListener(
                    SaveActionListener(this@ChooseConnectionTypeFragment, 1)
                )
            }
        }
    }

    /**
     * Opens a dialog for entering a network name and password by hand; the connect button passes
     * both as Credentials to checkWifiAndGoNext.
     */
    fun showAddWifiDialog() {
        val context = requireContext()
        val onConnectionStart: (Credentials) -> Unit = { credentials ->
            viewModel.checkWifiAndGoNext(
                ssid = credentials.name,
                password = credentials.password
            )
        }
        // Current field values, shared with the watchers and the click listener
        val nameText = Ref.ObjectRef<String>()
        // Both cells start empty and are written by the field watchers as the user types; the
        // click listener reads them when connect is tapped.
        nameText.element = ""
        val passwordText = Ref.ObjectRef<String>()
        passwordText.element = ""
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_wifi, null, false)
        val dialog = AlertDialog.Builder(context, R.style.TransparentAlertDialog)
            .setView(dialogView)
            .create()
        val btnConnect = dialogView.findViewById<MaterialButton>(R.id.btn_connect)
        val etName = dialogView.findViewById<EditText>(R.id.et_name)
        etName.filters = arrayOf(QuoteStrippingFilter())
        etName.addTextChangedListener(NameFieldWatcher(nameText, btnConnect))
        val etPassword = dialogView.findViewById<EditText>(R.id.et_password)
        etPassword.filters = arrayOf(QuoteStrippingFilter())
        // The password watcher also receives the name cell, so it has both field values when it
        // updates the connect button.
        etPassword.addTextChangedListener(PasswordFieldWatcher(passwordText, btnConnect, nameText))
        btnConnect.setOnClickListener(CredentialsClickListener(onConnectionStart, nameText, passwordText, dialog))
        dialog.show()
    }
}
