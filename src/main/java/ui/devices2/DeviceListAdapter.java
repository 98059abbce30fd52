/*
 * Shows discovered devices in a RecyclerView list. DeviceDiffCallback decides which rows change,
 * onCreateViewHolder inflates each row and hands it the connect callback, and both bind paths pass
 * the device at the position to DeviceViewHolder.bind.
 */
package ui.devices2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.renralix.R;

import device.DiscoveredDevice;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.view.ViewExtensions;

public final class DeviceListAdapter extends ListAdapter {
    /**
     * Called with the device whose connect button was tapped; the same instance goes to every
     * holder.
     */
    public final Function1<DiscoveredDevice, Unit> onConnectClicked;

    // Binds the device at the given position.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the submitted list directly, so position must be within its size or get throws.
        Object obj = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
        ((DeviceViewHolder) holder).bind((DiscoveredDevice) obj);
    }

    // Binds with payloads; payload 2 rebinds the connecting state.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The full bind always runs first, so a payload never skips it. Payload 2, sent when only
        // the connecting state changed, then binds the same device a second time.
        onBindViewHolder(deviceViewHolder, position);
        if (list.contains(2)) {
            Object obj = getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "currentList[position]");
            deviceViewHolder.bind((DiscoveredDevice) obj);
        }
    }

    // Creates a holder for a device list item.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        int holderViewType = DeviceViewHolder.VIEW_TYPE;
        Function1<DiscoveredDevice, Unit> onConnectClicked = this.onConnectClicked;
        Intrinsics.checkNotNullParameter(onConnectClicked, "onConnectClicked");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = ViewExtensions.layoutInflater(recyclerView).inflate(R.layout.list_item_ble_result_device, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "parent.layoutInflater().…LAYOUT_ID, parent, false)");
        return new DeviceViewHolder(inflate, onConnectClicked);
    }

    public DeviceListAdapter(Function1<DiscoveredDevice, Unit> onConnectClicked) {
        super(new DeviceDiffCallback());
        this.onConnectClicked = onConnectClicked;
    }
}
