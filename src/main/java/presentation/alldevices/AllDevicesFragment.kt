/*
 * Shows devices in a RecyclerView that switches between a one-column list and a multi-column grid,
 * with pull-to-refresh and an up button. The view model factory is injected on attach, before the
 * view model is first read in onViewCreated. The devices flow supplies the display mode, loading
 * drives the spinner, and cachedDevices feeds the adapter's list.
 */
package presentation.alldevices

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.fragment.flow.BaseBindingFragment
import app.navigation.factory.LazyProperty
import app.util.appComponent
import app.view.applyInsets as fitSystemWindowsOf
import com.renralix.R
import com.renralix.databinding.FragmentAllDevicesBinding
import device.Status as ListMode
import com.renralix.presentation.screen.root.navigation.RootNavigator
import javax.inject.Inject
import ui.devices.DeviceListAdapter

class AllDevicesFragment :
    BaseBindingFragment<FragmentAllDevicesBinding>(
        R.layout.fragment_all_devices,
        FragmentAllDevicesBinding::bind
    ) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs on first access, so vmFactory must already be injected by
     * onAttachContext.
     */
    private val viewModel: AllDevicesViewModel by viewModels { vmFactory }

    override val navigator: RootNavigator by LazyProperty({ ViewModelNavigatorFactory(this) }, RootNavigator::class)

    private val adapter = DeviceListAdapter { device ->
        viewModel.selectDevice(device.id)
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; one instance serves
     * both modes, with only its span count changing.
     */
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(requireContext(), ITEM_PER_LINE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        observeViewModel()

        binding.tbDevicecList.setNavigationOnClickListener { navigator.navigateUp() }

        // The click only asks the view model; the icon and columns change when devices emits a new
        // mode into applyListMode.
        binding.ivListMode.setOnClickListener{
            viewModel.toggleListMode()
        }

        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        binding.rvDevices.apply {
            adapter = this@AllDevicesFragment.adapter
            layoutManager = this@AllDevicesFragment.layoutManager
        }

        applyInsets()

    }

    override fun onAttachContext(context: Context) {
        // Injects the view model factory from the app component.
        DaggerAllDevicesComponent.factory()
            .create(appComponent())
            .inject(this)
    }

    private fun observeViewModel() {
        viewModel.eventFlow.collectQueueWhenStarted(::onEvent)

        viewModel.devices.collectWhenStarted(::applyListMode)
        // The spinner is cleared only by this flow, not by the refresh listener.
        viewModel.loading.collectWhenStarted { binding.swipeRefresh.isRefreshing = it }
        viewModel.cachedDevices.collectWhenStarted(adapter::submitList)
    }

    private fun applyListMode(listMode: ListMode) = with(binding) {

        when(listMode) {
            // Active is the grid, with level columns; Idle is the list.
            is ListMode.Active -> {
                ivListMode.setImageResource(R.drawable.ic_list_mode)
                // For example, Active with level 3 gives three columns; any other status falls
                // back to ITEM_PER_LINE, one column.
                layoutManager.spanCount = listMode.level
                rvDevices.layoutManager = layoutManager
                adapter.gridMode = true
                // Rebinds every current item so each picks up the new gridMode.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            else -> {
                ivListMode.setImageResource(R.drawable.ic_grid_mode)
                layoutManager.spanCount = ITEM_PER_LINE
                rvDevices.layoutManager = layoutManager
                adapter.gridMode = false
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
    }

    private fun applyInsets(){
        binding.csAppBar.fitSystemWindowsOf(DevicesInsetsHandler(binding))
    }

    override fun onDestroyView() {
        // The adapter and layout manager are fragment fields that outlive the view, so they are
        // detached here to let the old RecyclerView go.
        binding.rvDevices.adapter = null
        binding.rvDevices.layoutManager = null
        super.onDestroyView()
    }


    companion object {
        /**
         * Column count for list mode and the layout manager's starting span count.
         */
        const val ITEM_PER_LINE = 1
    }
}
