/*
 * Pairs a device with a selection flag for list display, as a value whose equality covers both.
 */
package device;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableDevice {

    public final Device device;
    public final boolean isSelected;
    /**
     * isSelected under the name the all-devices adapter reads it by.
     */
    public final boolean selected;

    public SelectableDevice(Device device, boolean isSelected) {
        this.device = device;
        this.isSelected = isSelected;
        this.selected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectableDevice)) {
            return false;
        }
        SelectableDevice selectableDevice = (SelectableDevice) obj;
        // Only isSelected is compared; selected always holds the same value because the
        // constructor sets both fields from one argument.
        return Intrinsics.areEqual(this.device, selectableDevice.device) && this.isSelected == selectableDevice.isSelected;
    }

    @Override
    public int hashCode() {
        // The hash is the device hash times 31, plus 1 when selected; a device hashing to 7 gives
        // 218 when selected and 217 otherwise.
        int hashCode = this.device.hashCode() * 31;
        boolean selected = this.isSelected;
        return (selected ? 1 : 0) + hashCode;
    }

    @Override
    public String toString() {
        return new StringBuilder("SelectableDevice(device=").append(this.device).append(", isSelected=").append(this.isSelected).append(')').toString();
    }
}
