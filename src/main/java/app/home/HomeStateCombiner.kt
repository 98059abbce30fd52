package app.home

import app.model.User
import device.DeviceInfo
import sections.DeviceHeader
import sections.EmptyState
import sections.ErrorState
import sections.ListItem
import sections.LoadingState
import sections.NoDevicesSection
import sections.Placeholder
import sections.SectionTitle
import sections.Separator

/**
 * Builds the home list from the user, the selected device and the loading flag and puts it into
 * the view model's devices.
 */
internal class HomeStateCombiner(
    private val viewModel: HomeViewModel,
) : suspend (User?, DeviceInfo?, Boolean) -> Unit {

    override suspend fun invoke(user: User?, device: DeviceInfo?, loading: Boolean) {
        // The greeting row is bound once and never again (DeviceItemDiffCallback), so the list
        // waits for the user's name.
        if (user == null) return
        val items = mutableListOf<ListItem>(Placeholder(user?.firstName.orEmpty()))
        if (device != null) {
            items += LoadingState(device.deviceId, device.deviceName)
            items += DeviceHeader(device.deviceId, device.work)
            items += SectionTitle(device.deviceId, device.mode)
            items += ErrorState(device.deviceId, device.sunrise.toString(), device.sunset.toString())
            // A device that has not reported its position has no map row.
            device.location?.let { items += Separator(it.latitude, it.longitude) }
            items += EmptyState(device.deviceId)
        } else if (!loading) {
            // While the first load runs there is no device yet either, so the "no devices" row
            // waits until loading has finished.
            items += NoDevicesSection
        }
        viewModel.devices.value = items
    }
}
