/*
 * Shows a device's power switch with an animated ring and a calendar button. The constructor
 * requires four child views and throws on the first one missing. bind copies the header's power
 * state into the switch, starts the ring when power is on, and stops and clears it when power is
 * off. It then attaches a power listener and a calendar click listener, each holding this holder
 * and the header.
 */
package app.ui.holder;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renralix.R;
import com.renralix.presentation.view.CircleFadeView;
import com.renralix.presentation.view.DevicePowerSwitch;

import kotlin.Unit;

import app.ui.binding.ContentBinding;

import callbacks.PowerSwitchListener;

import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sections.DeviceHeader;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class PowerViewHolder extends BaseViewHolder {

    public final ContentBinding binding;

    public final Function1<UUID, Unit> onCalendar;

    public final Function2<UUID, Boolean, Unit> onPowerChange;

    public PowerViewHolder(final View view, final Function2 onPowerChange, final Function1 onCalendar) {
        super(view);
        this.onPowerChange = onPowerChange;
        this.onCalendar = onCalendar;
        // The lookup order is fabCalendar, ivDevice, ringAnim, switchOnOff. id is reassigned
        // before each lookup, so when only the first two views exist the exception names ringAnim.
        int id = R.id.fabCalendar;
        final FloatingActionButton fabCalendar = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (fabCalendar != null) {
            id = R.id.ivDevice;
            final ImageView ivDevice = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivDevice != null) {
                id = R.id.ringAnim;
                final CircleFadeView ringAnim = (CircleFadeView) ViewBindings.findChildViewById(view, id);
                if (ringAnim != null) {
                    id = R.id.switchOnOff;
                    final DevicePowerSwitch devicePowerSwitch = (DevicePowerSwitch) ViewBindings.findChildViewById(view, id);
                    if (devicePowerSwitch != null) {
                        // root view must be a ConstraintLayout
                        final ConstraintLayout root = (ConstraintLayout) view;
                        // bind reads the switch from rootView, the ring from thirdSlot and the fab
                        // from firstSlot, so the casts there depend on this argument order.
                        this.binding = new ContentBinding(fabCalendar, ivDevice, ringAnim, devicePowerSwitch);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void bind(final DeviceHeader settings) {
        Intrinsics.checkNotNull(settings, "settings");
        final ContentBinding contentBinding = this.binding;
        ((DevicePowerSwitch) contentBinding.rootView).setState(settings.power);
        // Only the boolean inside settings.power decides the ring: true animates it and false runs
        // the stop branch.
        if (settings.power.getValue().booleanValue()) {
            ((CircleFadeView) contentBinding.thirdSlot).startAnimation();
        } else {
            final CircleFadeView third = (CircleFadeView) contentBinding.thirdSlot;
            // Emptying the radii snapshot, cancelling and dropping the animator, and then
            // invalidating makes a recycled row that was animating redraw from the cleared state
            // without a running animator.
            third.radiiSnapshot = new int[0];
            final ValueAnimator alphaAnimator = third.animator;
            // The animator may already be null, for instance after an earlier off bind cleared it,
            // hence the guard.
            if (alphaAnimator != null) {
                alphaAnimator.cancel();
            }
            third.animator = null;
            third.invalidate();
        }
        ((DevicePowerSwitch) contentBinding.rootView).setPowerSwitchListener(new PowerSwitchListener(15, this, settings));
        ((FloatingActionButton) contentBinding.firstSlot).setOnClickListener(new app.listener.ActionClickListener2(9, this, settings));
    }

    /**
     * Read by the shared click listener when it starts this holder's case.
     */
    public static final int INIT = 0;
}
