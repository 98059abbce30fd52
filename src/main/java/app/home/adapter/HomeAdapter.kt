/*
 * Renders the home screen list by mapping each ListItem to a layout resource and using that
 * resource ID as the view type. onCreateViewHolder turns the ID back into the matching holder,
 * wired with the constructor callbacks. Binding then casts the holder to the type its view type
 * implies and hands it the item. Callbacks are fixed per holder when it is created, while per-item
 * data such as deviceId arrives on every bind. The payload overload runs the full bind and then
 * binds again for each payload number it recognises.
 */
package app.home.adapter

import android.view.ViewGroup
import com.google.android.gms.maps.MapView
import device.Device
import java.util.UUID
import androidx.recyclerview.widget.ListAdapter
import app.ui.holder.BaseViewHolder
import app.ui.holder.DeviceModeViewHolder
import app.ui.holder.DisconnectViewHolder
import app.ui.holder.MapViewHolder
import app.ui.holder.PowerViewHolder
import app.ui.holder.SeeHowViewHolder
import app.ui.holder.SectionViewHolder
import app.ui.holder.SimpleViewHolder
import app.ui.holder.SunriseViewHolder
import app.view.layoutInflater
import com.renralix.R
import sections.EmptyState as ActionsSection
import sections.LoadingState as DeviceHeaderSection
import sections.SectionTitle as DeviceModeSection
import sections.ListItem
import sections.Separator as MapSection
import sections.NoDevicesSection
import sections.Placeholder
import sections.DeviceHeader as SettingsSection
import sections.ErrorState as TimeSection

/**
 * The callbacks are stored once and handed to holders at creation, so every holder of one type
 * shares the same functions. ListAdapter diffs each submitted list with DeviceItemDiffCallback and
 * exposes the result as currentList, which every method here indexes by position.
 */
class HomeAdapter(
    private val onOnOffStateChanged: (UUID, Boolean) -> Unit,
    private val onChangeMode: (UUID, Device.Mode) -> Unit,
    private val onDisconnectClick: (UUID) -> Unit,
    private val onMapExpandClick: (Double, Double) -> Unit,
    private val onSeeHowClick: () -> Unit,
    private val requestMapView: () -> MapView?,
    private val changeNameClick: (UUID, String) -> Unit,
    private val seeAllClick: () -> Unit,
    private val deviceScheduleClick: (UUID) -> Unit,
    private val editTimeClick: (UUID) -> Unit,
    private val showModesInfo: () -> Unit,
) : ListAdapter<ListItem, BaseViewHolder>(DeviceItemDiffCallback()) {

    /**
     * Layout IDs serve as view types because they are distinct ints and let onCreateViewHolder
     * inflate the very ID it switches on. The when has no else branch, so it compiles only while
     * these branches cover every ListItem case, and a new item type forces a new branch here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when (item) {
            is Placeholder -> R.layout.list_item_home_section_user_info
            // NoDevicesSection is matched by equality rather than with is, so it is a single
            // object value.
            NoDevicesSection -> R.layout.list_item_home_section_no_devices
            is SettingsSection -> R.layout.list_item_settings_section
            is DeviceModeSection -> R.layout.list_item_device_mode_section
            is MapSection -> R.layout.list_item_map_section
            is ActionsSection -> R.layout.list_item_action_section
            is DeviceHeaderSection -> R.layout.list_item_home_section_device_header
            is TimeSection -> R.layout.list_item_home_section_time
        }
    }

    /**
     * Each cast below holds only because getItemViewType and onCreateViewHolder pair the same
     * layout with the same holder. If one mapping changes without the other, the cast throws
     * ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (val item = currentList[position]) {
            is Placeholder -> {
                holder as SimpleViewHolder
                holder.bind(item)
            }
            NoDevicesSection -> {
                holder as SeeHowViewHolder
                // The listener is reassigned on every bind because holders are recycled. A stale
                // listener would act on a previous item.
                // The holder's SingleTextBinding keeps the see-how button in tvDisplayTitle.
                holder.binding.tvDisplayTitle.setOnClickListener { holder.onSeeHow() }
            }
            is SettingsSection -> {
                holder as PowerViewHolder
                holder.bind(item)
            }
            is DeviceModeSection -> {
                holder as DeviceModeViewHolder
                holder.bind(item)
            }
            is MapSection -> {
                holder as MapViewHolder
                holder.bind(item)
            }
            is ActionsSection -> {
                holder as DisconnectViewHolder
                // The lambda captures this item's deviceId. Rebinding is what keeps a recycled
                // holder pointing at the current device.
                // The holder's RetryBinding keeps the disconnect button in rootView.
                holder.binding.rootView.setOnClickListener { holder.onDeviceClick(item.deviceId) }
            }
            is DeviceHeaderSection -> {
                holder as SectionViewHolder
                holder.bind(item)
            }
            is TimeSection -> {
                holder as SunriseViewHolder
                holder.bind(item)
            }
        }
    }

    /**
     * The full bind runs first, so a holder is fully refreshed even when the payload list is
     * empty. Each check below then looks for a payload value and binds again. contains compares by
     * equality, so a boxed Int 2 matches the literal 2.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)

        // as? yields null for any other holder type, so a payload paired with a different row is
        // skipped rather than crashing. The item cast inside holds because a PowerViewHolder is
        // created only for the SettingsSection layout.
        if (payloads.contains(2)) {
            (holder as? PowerViewHolder)?.apply {
                val item = currentList[position] as SettingsSection
                bind(item)
            }
        }
        if (payloads.contains(3)) {
            (holder as? DeviceModeViewHolder)?.apply {
                val item = currentList[position] as DeviceModeSection
                bind(item)
            }
        }
        if (payloads.contains(5)) {
            (holder as? MapViewHolder)?.apply {
                val item = currentList[position] as MapSection
                bind(item)
            }
        }
        // This branch only resets the click listener, so the new lambda captures the deviceId of
        // the item now at this position.
        if (payloads.contains(6)) {
            (holder as? DisconnectViewHolder)?.apply {
                val item = currentList[position] as ActionsSection
                binding.rootView.setOnClickListener { onDeviceClick(item.deviceId) }
            }
        }
        if (payloads.contains(7)) {
            (holder as? SectionViewHolder)?.apply {
                val item = currentList[position] as DeviceHeaderSection
                bind(item)
            }
        }
        if (payloads.contains(8)) {
            (holder as? SunriseViewHolder)?.apply {
                val item = currentList[position] as TimeSection
                bind(item)
            }
        }
    }

    /**
     * Views are inflated with attachToRoot false because RecyclerView attaches each holder's view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = parent.layoutInflater()
         // A viewType that none of these layouts matches reaches the else branch, which throws
         // IllegalStateException through error.
         return when (viewType) {
            R.layout.list_item_action_section -> {
                DisconnectViewHolder(
                    onDisconnectClick = onDisconnectClick,
                    view = inflater.inflate(R.layout.list_item_action_section, parent, false)
                )
            }
            R.layout.list_item_settings_section -> {
                PowerViewHolder(
                    onOnOffStateChanged = onOnOffStateChanged,
                    onDeviceScheduleClick = deviceScheduleClick,
                    view = inflater.inflate(R.layout.list_item_settings_section, parent, false),

                    )
            }
            R.layout.list_item_device_mode_section -> {
                DeviceModeViewHolder(
                    onChangeMode = onChangeMode,
                    onShowInfoDialog = showModesInfo,
                    view = inflater.inflate(R.layout.list_item_device_mode_section, parent, false)
                )
            }
            // The header holder gets two callbacks, changeNameClick taking a UUID and a String and
            // seeAllClick taking none.
            R.layout.list_item_home_section_device_header -> {
                SectionViewHolder(
                    changeNameClick = changeNameClick,
                    seeAllClick = seeAllClick,
                    view = inflater.inflate(R.layout.list_item_home_section_device_header, parent, false)
                )
            }
            R.layout.list_item_home_section_no_devices -> {
                SeeHowViewHolder(
                    onSeeHowClick = onSeeHowClick,
                    view = inflater.inflate(R.layout.list_item_home_section_no_devices, parent, false)
                )
            }
            R.layout.list_item_home_section_time -> {
                SunriseViewHolder(
                    onEditTimeClick = editTimeClick,
                    view = inflater.inflate(R.layout.list_item_home_section_time, parent, false)
                )
            }
            // SimpleViewHolder receives only its view and no callback, so no action is wired into
            // these rows here.
            R.layout.list_item_home_section_user_info -> {
                SimpleViewHolder(
                    inflater.inflate(R.layout.list_item_home_section_user_info, parent, false),
                )
            }
            // requestMapView is passed as the function itself, not its result, so no MapView is
            // requested at creation, and its type allows null to come back.
            R.layout.list_item_map_section -> {
                MapViewHolder(
                    onMapExpandClick = onMapExpandClick,
                    requestMapView = requestMapView,
                    view = inflater.inflate(R.layout.list_item_map_section, parent, false),
                )
            }
            else -> error("Unknown viewType - $viewType")
        }
    }
}
