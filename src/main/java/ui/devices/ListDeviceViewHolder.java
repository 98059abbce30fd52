/*
 * Holds one list-mode device row. The constructor finds the CO2 icon, status icon, device icon and
 * name view inside the inflated card and keeps them, with the click callback, in a
 * ModeSwitchBinding for DeviceListAdapter to fill.
 */
package ui.devices;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ModeSwitchBinding;

import com.google.android.material.card.MaterialCardView;
import com.renralix.R;

import device.Device;

import kotlin.Unit;

import functions2.Function1;

import androidx.viewbinding.ViewBindings;

public final class ListDeviceViewHolder extends RecyclerView.ViewHolder {
    public final ModeSwitchBinding binding;
    public final Function1<Device, Unit> onClick;
    public static final int $stable = 0;

    public ListDeviceViewHolder(View viewItem, Function1 onClick) {
        super(viewItem);
        this.onClick = onClick;
        // Views are looked up in the order CO2 icon, status icon, device image, name; i tracks the
        // current id, so the exception names the first one absent from the layout.
        int i = R.id.imv_co2;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewItem, R.id.imv_co2);
        if (appCompatImageView != null) {
            i = R.id.imv_connected_status;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewItem, R.id.imv_connected_status);
            if (appCompatImageView2 != null) {
                i = R.id.imv_device;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(viewItem, R.id.imv_device);
                if (appCompatImageView3 != null) {
                    // The root view must itself be the MaterialCardView, or this cast throws
                    // ClassCastException.
                    MaterialCardView materialCardView = (MaterialCardView) viewItem;
                    i = R.id.tv_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewItem, R.id.tv_name);
                    if (textView != null) {
                        this.binding = new ModeSwitchBinding(appCompatImageView, appCompatImageView2, appCompatImageView3, materialCardView, textView);
                        return;
                    }
                }
            }
        }
        // A missing view ends construction here, so binding is never left partly set.
        throw new NullPointerException("Missing required view with ID: ".concat(viewItem.getResources().getResourceName(i)));
    }

    /**
     * The adapter hands over the click callback as a Kotlin function.
     */
    public ListDeviceViewHolder(View viewItem, kotlin.jvm.functions.Function1<Device, Unit> onClick) {
        // Adapts the Kotlin function to the functions2 type by method reference; the Device passed
        // to the stored onClick reaches the given function unchanged.
        this(viewItem, (Function1<Device, Unit>) onClick::invoke);
    }
}
