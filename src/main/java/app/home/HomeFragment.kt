package app.home

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.dialog.ModerateDialogFragment
import app.view.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralix.databinding.DialogModeInfoBinding
import dialog2.MessageDialog
import functions2.Function1
import java.util.UUID
import presentation.changedevicename.ChangeDeviceNameDialog
import ui.DismissDialogLambda
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.renralix.R
import com.renralix.databinding.FragmentHomeBinding
import com.renralix.presentation.screen.root.navigation.RootNavigator
import app.util.appComponent
import app.fragment.flow.BaseBindingFragment
import app.home.adapter.HomeAdapter
import app.home.di.DaggerHomeComponent
import app.navigation.injectNavigator
import app.home.ApplyTopInsets
import app.view.applyInsets
import app.util.setLightStatusBar
import javax.inject.Inject

class HomeFragment :
    BaseBindingFragment<FragmentHomeBinding>(
        R.layout.fragment_home,
        FragmentHomeBinding::bind,
    ) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    // Lite mode map shared with the adapter; lives between onViewCreated and onDestroyView
    @JvmField internal var mapView: MapView? = null

    private val viewModel by viewModels<HomeViewModel> { vmFactory }
    private val rootNavigator by injectNavigator<RootNavigator>()

    /**
     * Created once per fragment and reattached to each new RecyclerView; only touched on the main
     * thread.
     */
    private val homeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HomeAdapter(
            viewModel::onOnOffStateChanged,
            viewModel::onChangeMode,
            ::askForDisconnect,
            ::openMap,
            rootNavigator::toOnboarding,
            { mapView },
            ::openChangeName,
            rootNavigator::toAllDevices,
            rootNavigator::toWorkingSchedule,
            rootNavigator::toSunriseSunset,
            ::showModeInfoDialog,
        )
    }

    /**
     * Registered as a property because result launchers must be registered before the fragment is
     * created; the result is ignored.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()

        mapView = MapView(
            requireContext(),
            GoogleMapOptions().liteMode(true).mapType(GoogleMap.MAP_TYPE_NORMAL)
        ).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // MapView only renders once its lifecycle is forwarded, so onCreate runs here with no
            // saved map state.
            onCreate(null)
        }

        binding.swipeRefresh.setOnRefreshListener(viewModel::onRefresh)
        binding.rvHomeList.adapter = homeAdapter
        binding.swipeRefresh.applyInsets(apply = ApplyTopInsets.INSTANCE)

        // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions grant it at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onAttachContext(context: Context) {
        // Injection runs on attach, before onCreate, so vmFactory is set before viewModel is first
        // read.
        DaggerHomeComponent.factory()
            .create(appComponent())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(true)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the map and adapter are detached here; the adapter's
        // map lambda then yields null instead of a stale MapView.
        mapView = null
        binding.rvHomeList.adapter = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        collectQueueWhenCreated(viewModel.eventChannel, ::handleEvent)
        collectWhenStarted(viewModel.devices, homeAdapter::submitList)
        collectWhenStarted(viewModel.loading) { binding.swipeRefresh.isRefreshing = it }
    }

    /**
     * Asks for confirmation before the device is disconnected from the account. Only the positive
     * action captures the id; the negative one is the shared stateless instance.
     */
    private fun askForDisconnect(id: UUID) {
        val params = ModerateDialogFragment.ModerateDialogParams().apply {
            title = getString(R.string.disconnect_device)
            icon = R.drawable.ic_smile_confused
            positiveButtonText = getString(R.string.yes)
            negativeButtonText = getString(R.string.no)
            positiveClickListener = Function1<ModerateDialogFragment, Unit> { dialog ->
                // The request is only launched, not awaited; the dialog closes whatever the
                // outcome.
                viewModel.disconnectDevice(id)
                dialog.dismiss()
            }
            @Suppress("UNCHECKED_CAST")
            negativeClickListener = DismissDialogLambda.INSTANCE as Function1<ModerateDialogFragment, Unit>
        }
        // Tagged with ModerateDialogFragment's class name, like every dialog of that class here.
        ModerateDialogFragment(params).show(childFragmentManager, ModerateDialogFragment::class.java.name)
    }

    /**
     * Opens the coordinates in Google Maps, or tells the user when that app is missing.
     */
    private fun openMap(latitude: Double, longitude: Double) {
        // The coordinates are used twice, e.g. 52.5, 13.4 gives "geo:52.5,13.4?q=52.5,13.4".
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
        // Restricted to one package, so when that package is absent the start fails instead of
        // offering other apps.
        intent.setPackage("com.google.android.apps.maps")
        try {
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            handleEvent(MessageDialog(getString(R.string.cant_find_app_to_open_map)))
        }
    }

    /**
     * Opens the rename dialog, which gets the device id and current name only through these two
     * argument keys.
     */
    private fun openChangeName(id: UUID, name: String) {
        ChangeDeviceNameDialog().apply {
            arguments = bundleOf("arg.device_uuid" to id, "arg.device_name" to name)
        }.show(childFragmentManager, ChangeDeviceNameDialog::class.java.name)
    }

    /**
     * Shows the sheet that explains the three modes. Each call inflates a new sheet, so repeated
     * calls stack sheets.
     */
    private fun showModeInfoDialog() {
        val context = requireContext()
        val sheetBinding = DialogModeInfoBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(sheetBinding.root)
        with(sheetBinding) {
            // Eco keeps one mosquito icon, low keeps two, and high keeps all three.
            includeEcoItem.tvMode.text = context.getString(R.string.mode_eco)
            includeEcoItem.ivMode.setImageResource(R.drawable.ic_mode_eco)
            includeEcoItem.ivMosquito2.setVisible(false)
            includeEcoItem.ivMosquito3.setVisible(false)
            includeLowItem.tvMode.text = context.getString(R.string.mode_low)
            includeLowItem.ivMode.setImageResource(R.drawable.ic_mode_low)
            includeLowItem.ivMosquito3.setVisible(false)
            includeHighItem.tvMode.text = context.getString(R.string.mode_high)
            includeHighItem.ivMode.setImageResource(R.drawable.ic_mode_high)
            tvOk.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }
}
