/*
 * Decides how SelectableDevice rows change in the device list: the device id alone identifies a
 * row, and a chosen set of fields decides whether that row must be redrawn.
 */
package ui.devices;

import androidx.recyclerview.widget.DiffUtil;

import device.Device;
import device.DeviceHistory;
import device.SelectableDevice;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceDiffCallback extends DiffUtil.ItemCallback<SelectableDevice> {
    @Override
    public final boolean areContentsTheSame(SelectableDevice oldItem, SelectableDevice newItem) {
        // Only id, selected, CO2 level, rosette, name and work count. Any other Device field
        // is not treated as a content change.
        if (Intrinsics.areEqual(oldItem.device.id, newItem.device.id) && oldItem.isSelected == newItem.isSelected) {
            Device oldDevice = oldItem.device;
            DeviceHistory oldHistory = oldDevice.deviceHistory;
            int oldCo2Level = oldHistory.co2Level;
            Device newDevice = newItem.device;
            DeviceHistory newHistory = newDevice.deviceHistory;
            // CO2 level and rosette are compared with ==, and name and work with null-aware
            // equality, so two null names match.
            if (oldCo2Level == newHistory.co2Level && oldHistory.rosette == newHistory.rosette
                    && Intrinsics.areEqual(oldDevice.name, newDevice.name)
                    && Intrinsics.areEqual(oldDevice.work, newDevice.work)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(SelectableDevice selectableDevice, SelectableDevice selectableDevice2) {
        SelectableDevice oldItem = selectableDevice;
        SelectableDevice newItem = selectableDevice2;
        // The check is null-aware, so two devices that both lack an id are treated as one row.
        return Intrinsics.areEqual(oldItem.device.id, newItem.device.id);
    }
}
