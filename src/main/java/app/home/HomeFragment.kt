package app.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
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
import app.di.appComponent
import app.fragment.flow.BaseBindingFragment
import app.home.adapter.HomeAdapter
import app.home.di.DaggerHomeComponent
import app.navigation.injectNavigator
import app.home.ApplyTopInsets
import app.util.applyInsets
import app.util.setLightStatusBar
import javax.inject.Inject

class HomeFragment :
    BaseBindingFragment<FragmentHomeBinding>(
        layoutResId = R.layout.fragment_home,
        binder = FragmentHomeBinding::bind,
    ) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    // Lite mode map shared with the adapter; lives between onViewCreated and onDestroyView
    private var mapView: MapView? = null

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
        binding.swipeRefresh.applyInsets(apply = ApplyTopInsets)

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
}
