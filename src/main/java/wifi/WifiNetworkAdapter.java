/*
 * RecyclerView list adapter for Wi-Fi networks. onCreateViewHolder inflates list_item_wifi_network
 * and gives every holder the click callback; onBindViewHolder writes the network's SSID, sets a
 * row click listener and picks a signal icon from the network's security value and rssiLevel. List
 * updates are diffed with WifiNetworkDiffCallback.
 */
package wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import app.listener.ActionClickListener2;
import app.model.WifiNetwork;
import app.ui.binding.ChipRowBinding;

import com.renralix.R;

import app.view.ViewExtensions;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class WifiNetworkAdapter extends ListAdapter<WifiNetwork, WifiNetworkViewHolder> {

    public final Function1<WifiNetwork, Unit> onNetworkClick;

    public WifiNetworkAdapter(Function1<WifiNetwork, Unit> onNetworkClick) {
        super(new WifiNetworkDiffCallback());
        this.onNetworkClick = onNetworkClick;
    }

    @Override
    public void onBindViewHolder(WifiNetworkViewHolder holder, int position) {
        // getItem reads from the list most recently submitted to this adapter.
        final WifiNetwork network = getItem(position);
        ((TextView) holder.binding.firstView).setText(network.ssid);
        ChipRowBinding binding = holder.binding;
        View root;
        // Both branches take binding.rootView, so the binding type does not change which view gets
        // the listener.
        switch (binding.type) {
            case 0:
                root = (ConstraintLayout) binding.rootView;
                break;
            default:
                root = (ConstraintLayout) binding.rootView;
                break;
        }
        // A new listener is attached on every bind, so a recycled row responds for the network it
        // now shows rather than an earlier one.
        root.setOnClickListener(new ActionClickListener2(2, holder, network));
        ImageView imvWifiSignal = (ImageView) holder.binding.secondView;

        int imageId;
        // security 1 marks an open network
        if (network.security == 1) {
            // Ordinals 0, 1 and 2 map to the max, medium and low open-network icons; any other
            // ordinal throws NoWhenBranchMatchedException.
            switch (network.rssiLevel.ordinal()) {
                case 0:
                    imageId = R.drawable.ic_wifi_open_max_signal;
                    break;
                case 1:
                    imageId = R.drawable.ic_wifi_open_medium_signal;
                    break;
                case 2:
                    imageId = R.drawable.ic_wifi_open_low_signal;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // The same ordinal mapping applies for any other security value, so such a network at
            // ordinal 1 gets ic_wifi_medium_signal.
            switch (network.rssiLevel.ordinal()) {
                case 0:
                    imageId = R.drawable.ic_wifi_max_signal;
                    break;
                case 1:
                    imageId = R.drawable.ic_wifi_medium_signal;
                    break;
                case 2:
                    imageId = R.drawable.ic_wifi_low_signal;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        imvWifiSignal.setImageResource(imageId);
    }

    @Override
    public WifiNetworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Function1<WifiNetwork, Unit> onNetworkClick = this.onNetworkClick;
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = ViewExtensions.layoutInflater(parent).inflate(R.layout.list_item_wifi_network, parent, false);
        return new WifiNetworkViewHolder(view, onNetworkClick);
    }
}
