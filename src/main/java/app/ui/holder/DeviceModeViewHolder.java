/*
 * Shows one device's mode in a list row and wires up its controls. The constructor looks up the
 * mode switch, the icon and the label, and throws if any of them is missing. bind takes the
 * section's Outcome and converts the device mode inside it to the switch's own mode through
 * ModeMapper. It hands the converted Outcome to the switch, keeping the pending or confirmed
 * variant, then attaches a select listener holding this holder and the section. The two callbacks
 * sit in public fields, and the listeners are given this holder.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renralix.R;
import com.renralix.presentation.view.DeviceModeSwitch;

import device.Device;
import device.Outcome;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.UUID;

import app.ui.binding.ConstraintItemBinding;

import app.player.ui.PlayerClickRouter;

import callbacks.ModeSelectListener;

import sections.SectionTitle;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class DeviceModeViewHolder extends BaseViewHolder {

    public final ConstraintItemBinding binding;

    public final Function2<UUID, Device.Mode, Unit> onModeChange;

    public final Function0<Unit> onSeeAll;

    /**
     * Lookups run in the order switch, icon, label, and id is reassigned before each one, so the
     * exception names the first missing view. For example, with the switch present but ivMode
     * absent, the message ends with ivMode's resource name.
     */
    public DeviceModeViewHolder(final View view, final Function2 onModeChange, final Function0 onSeeAll) {
        super(view);
        this.onModeChange = onModeChange;
        this.onSeeAll = onSeeAll;
        int id = R.id.deviceModeSwitch;
        final DeviceModeSwitch deviceModeSwitch = (DeviceModeSwitch) ViewBindings.findChildViewById(view, id);
        if (deviceModeSwitch != null) {
            id = R.id.ivMode;
            final ImageView ivMode = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivMode != null) {
                id = R.id.tvMode;
                final TextView tvMode = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvMode != null) {
                    // The root is cast to ConstraintLayout, so an item view of any other layout
                    // type throws ClassCastException here.
                    this.binding = new ConstraintItemBinding((ConstraintLayout) view, deviceModeSwitch, ivMode, tvMode, 2);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void bind(final SectionTitle section) {
        Intrinsics.checkNotNull(section, "section");
        final ConstraintItemBinding constraintItemBinding = this.binding;
        final DeviceModeSwitch modeSwitch = (DeviceModeSwitch) constraintItemBinding.first;
        final Outcome outcome = section.outcome;
        // ModeMapper accepts only ordinals 0 to 2 and throws for any other, so bind throws for
        // such a device mode.
        final Function1 mapper = ModeMapper.INSTANCE;
        // A null outcome in the section fails here, before any view is touched.
        Intrinsics.checkNotNull(outcome, "<this>");
        // Map the wrapped device mode to the switch's mode, keeping the outcome variant
        final Outcome mapped;
        if (outcome instanceof Outcome.Pending) {
            final Object value = mapper.invoke(outcome.getValue());
            mapped = new Outcome.Pending<>(value);
        } else {
            // Only Pending and Confirmed are handled; any other Outcome subtype throws
            // NoWhenBranchMatchedException.
            if (!(outcome instanceof Outcome.Confirmed)) {
                throw new NoWhenBranchMatchedException();
            }
            final Object value = mapper.invoke(outcome.getValue());
            mapped = new Outcome.Confirmed<>(value);
        }
        // The switch receives the converted Outcome. For example, a Pending wrapping the device
        // mode with ordinal 1 arrives as a Pending wrapping LOW.
        modeSwitch.setCurrentMode(mapped);
        ((DeviceModeSwitch) constraintItemBinding.first).setModeSelectListener(new ModeSelectListener(14, this, section));
        // This router receives only the holder, not the section, unlike the mode select listener
        // set just above.
        constraintItemBinding.second.setOnClickListener(new PlayerClickRouter(15, this));
    }
}
