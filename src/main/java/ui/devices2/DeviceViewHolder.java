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

import fh.n_2;

import functions2.l_2;

import rh.k_2;

import v9.b_2;

public final class DeviceViewHolder extends RecyclerView.a0_2 {
    public static final int VIEW_TYPE = 0;
    public final CodeEntryBinding binding;
    public final l_2<DiscoveredDevice, n_2> onConnectClicked;

    /**
     * Each child is looked up in turn, and id always holds the one being checked. The first
     * missing view throws, naming that resource.
     */
    public DeviceViewHolder(View view, l_2<DiscoveredDevice, n_2> onConnectClicked) {
        super(view);
        this.onConnectClicked = onConnectClicked;
        int id = R.id_2.btnConnect;
        MaterialButton materialButton = (MaterialButton) b_2.z(view, id);
        if (materialButton != null) {
            id = R.id_2.imv_device;
            // The image view is only required to exist. It is not stored.
            if (((AppCompatImageView) b_2.z(view, id)) != null) {
                // The item's root view must itself be a MaterialCardView, or the cast throws.
                MaterialCardView materialCardView = (MaterialCardView) view;
                id = R.id_2.progressBar;
                ProgressBar progressBar = (ProgressBar) b_2.z(view, id);
                if (progressBar != null) {
                    id = R.id_2.tv_name;
                    TextView textView = (TextView) b_2.z(view, id);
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
        // In this binding codeLayout holds the name, numberEditText the connect button, and
        // numberLayout the progress bar.
        CodeEntryBinding codeEntryBinding = this.binding;
        ((TextView) codeEntryBinding.codeLayout).setText(discoveredDevice.getDisplayName());
        ((MaterialButton) codeEntryBinding.numberEditText).setOnClickListener(new ActionClickListener2(5, this, discoveredDevice));
        MaterialButton materialButton = (MaterialButton) codeEntryBinding.numberEditText;
        k_2.e(materialButton, "btnConnect");
        // The button and progress bar get opposite flags from isConnecting.
        fh.f_2.p(materialButton, !discoveredDevice.isConnecting);
        ProgressBar progressBar = (ProgressBar) codeEntryBinding.numberLayout;
        k_2.e(progressBar, "progressBar");
        fh.f_2.p(progressBar, discoveredDevice.isConnecting);
    }
}
