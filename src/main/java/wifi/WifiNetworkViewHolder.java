/*
 * Row holder for a Wi-Fi network: the constructor looks up the signal icon and name views in the
 * inflated row, wraps them with the root in a ChipRowBinding, and keeps the click callback; a
 * missing view aborts construction.
 */
package wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.model.WifiNetwork;
import app.ui.binding.ChipRowBinding;

import com.renralix.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class WifiNetworkViewHolder extends RecyclerView.ViewHolder {

    public final Function1<WifiNetwork, Unit> onNetworkClick;
    public final ChipRowBinding binding;

    public WifiNetworkViewHolder(View itemView, Function1<WifiNetwork, Unit> onNetworkClick) {
        super(itemView);
        this.onNetworkClick = onNetworkClick;
        // missingId is advanced before each lookup so the exception names the view that failed; a
        // row with the icon but no name view reports tvWifiName.
        int missingId = R.id.imvWifiSignal;
        ImageView imvWifiSignal = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imvWifiSignal);
        if (imvWifiSignal != null) {
            missingId = R.id.tvWifiName;
            TextView tvWifiName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvWifiName);
            if (tvWifiName != null) {
                // The cast requires the row's root view to be a ConstraintLayout.
                this.binding = new ChipRowBinding((ConstraintLayout) itemView, imvWifiSignal, tvWifiName, 3);
                return;
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Read by the shared click listener when it starts this holder's case.
     */
    public static final int INIT = 0;
}
