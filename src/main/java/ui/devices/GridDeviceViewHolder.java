/*
 * Holds one grid-mode device row. The constructor looks up the status icon, device image and name
 * views inside the inflated card and keeps them, with the click callback, in a ContentBinding that
 * DeviceListAdapter fills on each bind.
 */
package ui.devices;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContentBinding;

import com.google.android.material.card.MaterialCardView;
import com.renralix.R;

import device.Device;

import kotlin.Unit;

import functions2.Function1;

import androidx.viewbinding.ViewBindings;

public final class GridDeviceViewHolder extends RecyclerView.ViewHolder {
    public final ContentBinding binding;
    public final Function1<Device, Unit> onClick;
    public static final int $stable = 0;

    public GridDeviceViewHolder(View viewItem, Function1 onClick) {
        super(viewItem);
        this.onClick = onClick;
        // i always holds the id looked up last, so the exception names the first required view
        // that is missing.
        int i = R.id.imv_connected_status;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewItem, R.id.imv_connected_status);
        if (appCompatImageView != null) {
            i = R.id.imv_device;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewItem, R.id.imv_device);
            if (appCompatImageView2 != null) {
                // The inflated root itself must be the MaterialCardView; any other root fails this
                // cast.
                MaterialCardView materialCardView = (MaterialCardView) viewItem;
                i = R.id.tv_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewItem, R.id.tv_name);
                if (textView != null) {
                    this.binding = new ContentBinding(appCompatImageView, appCompatImageView2, materialCardView, textView);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewItem.getResources().getResourceName(i)));
    }

    /**
     * The adapter hands over the click callback as a Kotlin function.
     */
    public GridDeviceViewHolder(View viewItem, kotlin.jvm.functions.Function1<Device, Unit> onClick) {
        // Wraps the Kotlin function in a method reference, so calling the stored onClick calls the
        // given function with the same Device.
        this(viewItem, (Function1<Device, Unit>) onClick::invoke);
    }
}
