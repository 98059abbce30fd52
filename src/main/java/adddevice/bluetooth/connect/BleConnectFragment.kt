/*
 * Shows the Bluetooth device-connect screen: it scans, then reports that the device was added, and
 * lets the user go on to Wi-Fi setup. onAttachContext builds vmFactory by hand from three sources:
 * the parent fragment's Provider source, the app component and the "connect.credentials" argument.
 * onViewCreated then collects the view model's event channel and uiState. applyConnectState swaps
 * the view groups between the Scan and Connect states and wires the done button. Back navigation
 * goes through the root navigator. Finishing the flow goes through the add-device navigator, which
 * is also passed to the view model.
 */
package adddevice.bluetooth.connect

import deviceaction.DeviceAction as ConnectDeviceState
import adddevice.bluetooth.connect.NavigatorFactory as RootNavigatorSource
import adddevice.bluetooth.connect.NavigatorFactoryAlt as AddDeviceNavigatorSource
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.di.BleCallbackAdapter as ConnectionModule
import app.auth.event.AuthEvent
import app.callback.Provider
import app.repository.ViewModelFactory as ConnectViewModelProvider
import app.di.providers.ApiServiceProvider
import app.di.providers.ViewModelFactoryProvider as ConnectViewModelEntry
import app.di.providers.NetworkClientProvider
import app.di.providers.ProfileRepositoryProvider
import app.di.providers.SettingsRepositoryProvider
import app.error.DependencyProvider
import dialog2.UiEvent as Event
import dagger.internal.InstanceFactory as NetworkConfigProvider
import app.fragment.flow.BaseBindingFragment
import app.navigation.factory.LazyProperty as NavigatorLazy
import app.ui.binding.FragmentBleConnectBinding
import app.util.CoroutineUtils
import app.view.applyInsets as applyPadding
import app.util.setLightStatusBar
import app.viewmodel.ViewModelFactory
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.common.collect.ImmutableMap
import com.renralix.R
import com.renralix.base.presentation.navigation.BaseNavigator
import com.renralix.presentation.screen.adddevice.AddDeviceNavigator
import com.renralix.presentation.screen.root.navigation.RootNavigator
import com.renralix.presentation.view.CircleFadeView
import java.util.Objects

class BleConnectFragment(
) : BaseBindingFragment<FragmentBleConnectBinding>(
    R.layout.fragment_ble_connect,
    BindingFunction
) {

    /**
     * Used for leaving the screen, both from the toolbar arrow and from the NavigateBack event;
     * addDeviceNavigator below serves the done button, the navigator override and the view model.
     */
    private val rootNavigator =
        NavigatorLazy({ RootNavigatorSource(this) }, RootNavigator::class)

    @JvmField val addDeviceNavigator =
        NavigatorLazy({ AddDeviceNavigatorSource(this) }, AddDeviceNavigator::class)

    /**
     * Assigned only in onAttachContext, so viewModel must not be read before that runs, or it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactory

    /**
     * The viewModels delegate creates the view model on first access and reads vmFactory only
     * then, which is why a lateinit factory works here.
     */
    private val viewModel by viewModels<ConnectViewModel> { vmFactory }

    /**
     * The base class gets the add-device navigator, not the root one.
     */
    override val navigator: BaseNavigator get() {
        return addDeviceNavigator.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(true)
    }

    override fun onAttachContext(context: Context) {
        // Throws ClassCastException if the parent fragment does not implement Provider.
        val provider = requireParentFragment() as Provider<*>
        // Throws NullPointerException if the parent's Provider exposes no source.
        val component = Objects.requireNonNull(provider.source)
        // The double-bang throws NullPointerException when the fragment was created without the
        // "connect.credentials" parcelable.
        val conf = requireArguments().getParcelable<NetworkConfig>("connect.credentials")!!
        val appComponent = Objects.requireNonNull(CoroutineUtils.getAppComponent(this))

        // Builds the view model's dependency providers by hand
        val module = ConnectionModule()
        // The credentials are wrapped in a constant InstanceFactory, so the view model receives
        // the exact object passed in the arguments.
        val connectViewModelProvider = ConnectViewModelProvider(
            NetworkClientProvider(appComponent),
            NetworkConfigProvider.create(conf),
            ApiServiceProvider(component),
            ProfileRepositoryProvider(appComponent),
            // The screen's own navigator, attached to the add-device screens, so the view model can restart them.
            javax.inject.Provider { addDeviceNavigator.value },
            DependencyProvider(4, SettingsRepositoryProvider(appComponent)),
            1
        )
        // The map holds a single entry keyed by ConnectViewModel, so this factory is meant for
        // that class only.
        vmFactory = ViewModelFactory(
            ImmutableMap.of(
                ConnectViewModel::class.java,
                ConnectViewModelEntry(module, connectViewModelProvider)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flows are hooked up before the toolbar and insets are set up; both handlers write to
        // binding, so this must stay in onViewCreated or later.
        bindViewModelState()
        val toolbar = binding.toolbar
        // The toolbar takes the top inset and the added panel takes the bottom one, so the content
        // clears the system bars at both edges.
        toolbar.applyPadding(TopPaddingApplier.INSTANCE)
        val llAdded = binding.llAdded
        llAdded.applyPadding(BottomPaddingApplier.INSTANCE)

        // The toolbar arrow behaves the same as an AuthEvent.NavigateBack from the view model.
        binding.toolbar.setNavigationOnClickListener {
            BaseNavigator.popBackStack(rootNavigator.value)
        }
    }

    /**
     * Only NavigateBack is handled here; every other event falls through to the base handling.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is AuthEvent.NavigateBack -> {
                BaseNavigator.popBackStack(rootNavigator.value)
            }

            else -> super.onEvent(event)
        }
    }

    fun bindViewModelState() {
        // One-off events are collected as a queue, while uiState is collected as state, so each
        // state change re-renders the whole screen.
        collectQueueWhenStarted(viewModel.eventChannel, ::onEvent)
        collectWhenStarted(flow = viewModel.uiState, block = ::applyConnectState)
    }

    /**
     * Each branch sets all four view areas, so the result depends only on the current state and
     * not on the previous one. INVISIBLE keeps the hidden view's layout space, while GONE removes
     * it.
     */
    private fun applyConnectState(action: ConnectDeviceState) {
        when (action) {
            ConnectDeviceState.Scan -> {
                binding.groupAnimatedDevice.visibility = View.VISIBLE
                binding.imvDeviceWithRings.visibility = View.INVISIBLE
                binding.llAdded.visibility = View.GONE
                // Clearing the listener stops a done tap during a new scan from running an earlier
                // Connect's onWifi.
                binding.btnDone.setOnClickListener(null)
                binding.groupConnecting.visibility = View.VISIBLE
            }
            is ConnectDeviceState.Connect -> {
                binding.groupAnimatedDevice.visibility = View.INVISIBLE
                binding.imvDeviceWithRings.visibility = View.VISIBLE
                binding.groupConnecting.visibility = View.GONE
                binding.llAdded.visibility = View.VISIBLE
                // The add-device stack is popped first, and then onWifi runs, so whatever onWifi
                // opens starts from the popped stack.
                binding.btnDone.setOnClickListener {
                    BaseNavigator.popBackStack(addDeviceNavigator.value)
                    action.onWifi.invoke()
                }
            }
        }
    }

    // Binds the layout's views, failing on the first required view that is missing
    private object BindingFunction : (View) -> FragmentBleConnectBinding {
        /**
         * The lookups run in a fixed nested order, and id always holds the last ID tried. If, for
         * example, the toolbar is missing, the exception names R.id.toolbar. ivDevice,
         * lottieConnecting, ringAnim and tvConnecting must exist but are not kept in the binding.
         */
        override fun invoke(view: View): FragmentBleConnectBinding {
            var id = R.id.btnDone
            val btnDone = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (btnDone != null) {
                id = R.id.groupAnimatedDevice
                val groupAnimatedDevice = ViewBindings.findChildViewById<Group>(view, id)
                if (groupAnimatedDevice != null) {
                    id = R.id.group_connecting
                    val groupConnecting = ViewBindings.findChildViewById<Group>(view, id)
                    if (groupConnecting != null) {
                        id = R.id.imvDeviceWithRings
                        val imvDeviceWithRings = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (imvDeviceWithRings != null) {
                            id = R.id.ivDevice
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = R.id.ll_added
                                val llAdded = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                if (llAdded != null) {
                                    id = R.id.lottieConnecting
                                    if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                                        id = R.id.ringAnim
                                        if (ViewBindings.findChildViewById<CircleFadeView>(view, id) != null) {
                                            id = R.id.toolbar
                                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                                            if (toolbar != null) {
                                                id = R.id.tvConnecting
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    // The root must be a ConstraintLayout; any other
                                                    // root throws ClassCastException.
                                                    view as ConstraintLayout
                                                    return FragmentBleConnectBinding(
                                                        view,
                                                        btnDone,
                                                        groupAnimatedDevice,
                                                        groupConnecting,
                                                        imvDeviceWithRings,
                                                        llAdded,
                                                        toolbar
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the failing ID into
            // its readable resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    companion object {
        const val ZERO = 0
    }
}
