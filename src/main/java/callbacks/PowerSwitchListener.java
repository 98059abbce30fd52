package callbacks;

import app.ui.holder.PowerViewHolder;

import com.renralix.presentation.view.DevicePowerSwitch;

import device.Outcome;

import sections.DeviceHeader;

/**
 * A power switch's click listener; kind tells which holder it serves and target is that holder.
 * 15: the home list's power row, which asks its device to take the state opposite to the one
 * shown.
 */
public final class PowerSwitchListener implements DevicePowerSwitch.PowerSwitchListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public PowerSwitchListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onPowerSwitchClick(Outcome<Boolean> powerState, DevicePowerSwitch powerSwitch) {
        switch (this.kind) {
            case 15: {
                PowerViewHolder holder = (PowerViewHolder) this.target;
                DeviceHeader settings = (DeviceHeader) this.item;
                holder.onPowerChange.invoke(settings.deviceId, !powerState.getValue());
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown listener kind " + this.kind);
        }
    }
}
