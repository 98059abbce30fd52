/*
 * Converts a device mode to the mode switch's mode by ordinal: 0 becomes ECO, 1 becomes LOW and 2
 * becomes HIGH. Callers share the single INSTANCE, and super(1) declares the lambda's one
 * parameter.
 */
package app.ui.holder;

import com.renralix.presentation.view.DeviceModeSwitch;

import device.Device;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.NoWhenBranchMatchedException;

public final class ModeMapper extends Lambda<DeviceModeSwitch.Mode> implements Function1<Device.Mode, DeviceModeSwitch.Mode> {

    public static final ModeMapper INSTANCE = new ModeMapper();

    public ModeMapper() {
        super(1);
    }

    @Override
    public final DeviceModeSwitch.Mode invoke(final Device.Mode it) {
        Intrinsics.checkNotNull(it, "it");
        switch (it.ordinal()) {
            case 0: {
                return DeviceModeSwitch.Mode.ECO;
            }
            case 1: {
                return DeviceModeSwitch.Mode.LOW;
            }
            case 2: {
                return DeviceModeSwitch.Mode.HIGH;
            }
            // Any ordinal above 2 ends here and throws NoWhenBranchMatchedException, which
            // DeviceModeViewHolder.bind passes on.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
