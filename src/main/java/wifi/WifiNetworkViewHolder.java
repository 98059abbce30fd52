package wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.WifiNetwork;
import app.ui.binding.ChipRowBinding;

import com.renralix.R;

import fh.n_2;

import functions2.l_2;

/**
 * Holds one Wi-Fi list row and its two child views. Both views are looked up once at creation, so
 * binding never searches the layout again.
 */
public final class WifiNetworkViewHolder extends RecyclerView.ViewHolder {

    public final l_2<WifiNetwork, n_2> onNetworkClick;
    public final ChipRowBinding binding;

    public WifiNetworkViewHolder(View itemView, l_2<WifiNetwork, n_2> onNetworkClick) {
        super(itemView);
        this.onNetworkClick = onNetworkClick;
        // missingId always names the view being looked up, so the exception below reports the
        // first required view absent from the layout.
        int missingId = R.id.imvWifiSignal;
        ImageView imvWifiSignal = (ImageView) v9.b_2.z(itemView, R.id.imvWifiSignal);
        if (imvWifiSignal != null) {
            missingId = R.id.tvWifiName;
            TextView tvWifiName = (TextView) v9.b_2.z(itemView, R.id.tvWifiName);
            if (tvWifiName != null) {
                this.binding = new ChipRowBinding((ConstraintLayout) itemView, imvWifiSignal, tvWifiName, 3);
                return;
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
