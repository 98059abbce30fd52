package sections

import device.Device
import device.Outcome
import java.util.UUID

/**
 * One row of the home tab's list. Each subtype has its own row layout and view holder; the diff
 * callback matches rows by subtype and tells a changed row apart by equals.
 */
sealed interface ListItem

/**
 * The greeting row at the top, with the user's first name (empty until the user is known).
 */
data class Placeholder(@JvmField val userName: String) : ListItem

/**
 * Shown instead of the device rows when the user has no device, with a "see how" button.
 */
data object NoDevicesSection : ListItem

/**
 * The selected device's power switch and the button to its working schedule.
 */
data class DeviceHeader(@JvmField val deviceId: UUID, @JvmField val power: Outcome<Boolean>) : ListItem

/**
 * The selected device's mode (eco, low or high).
 */
data class SectionTitle(@JvmField val deviceId: UUID, @JvmField val outcome: Outcome<Device.Mode>) : ListItem

/**
 * The lite map with a marker at the device's position.
 */
data class Separator(@JvmField val latitude: Double, @JvmField val longitude: Double) : ListItem

/**
 * The button that disconnects the device from the account.
 */
data class EmptyState(@JvmField val deviceId: UUID) : ListItem

/**
 * The device's name, which opens the rename dialog, and the button to all devices.
 */
data class LoadingState(@JvmField val deviceId: UUID, @JvmField val title: String) : ListItem

/**
 * The device's sunrise (title) and sunset (message) times as text, with an edit button.
 */
data class ErrorState(
    @JvmField val deviceId: UUID,
    @JvmField val title: String,
    @JvmField val message: String,
) : ListItem
