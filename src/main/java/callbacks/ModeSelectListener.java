package callbacks;

import app.ui.holder.DeviceModeViewHolder;

import com.renralix.presentation.view.DeviceModeSwitch;

import device.Device;

import sections.SectionTitle;

/**
 * A mode switch's select listener; kind tells which holder it serves and target is that holder.
 * 14: the home list's mode row, which asks its device to take the selected mode (the switch's
 * modes map back to the device's by ordinal, as ModeMapper maps them forth).
 */
public final class ModeSelectListener implements DeviceModeSwitch.ModeSelectListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public ModeSelectListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onModeSelect(DeviceModeSwitch.Mode mode) {
        switch (this.kind) {
            case 14: {
                DeviceModeViewHolder holder = (DeviceModeViewHolder) this.target;
                SectionTitle section = (SectionTitle) this.item;
                holder.onModeChange.invoke(section.deviceId, Device.Mode.values()[mode.ordinal()]);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown listener kind " + this.kind);
        }
    }
}
