/*
 * Holds one device row. The constructor finds the connect button, device image, progress bar and
 * name text in the inflated card and keeps them in a CodeEntryBinding. bind then fills them from a
 * DiscoveredDevice each time the adapter binds the row.
 */
package ui.devices2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ActionClickListener2;
import app.ui.binding.CodeEntryBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renralix.R;

import device.DiscoveredDevice;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.view.ViewExtensions;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    /**
     * The same constant under the name the click listener reads.
     */
    public static final int INIT = VIEW_TYPE;
    public final CodeEntryBinding binding;
    /**
     * Kept for the click listener built in bind, which is given this holder and the device.
     */
    public final Function1<DiscoveredDevice, Unit> onConnectClicked;

    public DeviceViewHolder(View view, Function1<DiscoveredDevice, Unit> onConnectClicked) {
        super(view);
        this.onConnectClicked = onConnectClicked;
        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names that missing view. The image is only checked for presence and is not kept.
        int id = R.id.btnConnect;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.imv_device;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, id)) != null) {
                // The root view itself must be a MaterialCardView, otherwise this cast throws.
                MaterialCardView materialCardView = (MaterialCardView) view;
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.tv_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        this.binding = new CodeEntryBinding(materialCardView, materialButton, progressBar, textView);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void bind(DiscoveredDevice discoveredDevice) {
        CodeEntryBinding codeEntryBinding = this.binding;
        ((TextView) codeEntryBinding.codeLayout).setText(discoveredDevice.getDisplayName());
        ((MaterialButton) codeEntryBinding.numberEditText).setOnClickListener(new ActionClickListener2(5, this, discoveredDevice));
        MaterialButton materialButton = (MaterialButton) codeEntryBinding.numberEditText;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnConnect");
        // Exactly one of the button and the progress bar is visible: the button while not
        // connecting, the progress bar while connecting.
        ViewExtensions.setVisible(materialButton, !discoveredDevice.isConnecting);
        ProgressBar progressBar = (ProgressBar) codeEntryBinding.numberLayout;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        ViewExtensions.setVisible(progressBar, discoveredDevice.isConnecting);
    }
}
