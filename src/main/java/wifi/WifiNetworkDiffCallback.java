/*
 * DiffUtil callback that treats two networks as the same row only when they are equal, and as
 * unchanged only when their rssiLevel is the same value.
 */
package wifi;

import androidx.recyclerview.widget.DiffUtil;

import app.model.WifiNetwork;

import kotlin.jvm.internal.Intrinsics;

public final class WifiNetworkDiffCallback extends DiffUtil.ItemCallback<WifiNetwork> {

    @Override
    public final boolean areItemsTheSame(WifiNetwork oldItem, WifiNetwork newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(WifiNetwork oldItem, WifiNetwork newItem) {
        return oldItem.rssiLevel == newItem.rssiLevel;
    }
}
