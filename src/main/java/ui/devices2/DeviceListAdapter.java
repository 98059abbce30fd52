package ui.devices2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.renralix.R;

import device.DiscoveredDevice;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import rh.k_2;

public final class DeviceListAdapter extends ListAdapter {
    /**
     * Handed to every holder this adapter creates.
     */
    public final Function1<DiscoveredDevice, Unit> onConnectClicked;

    // Binds the device at the given position.
    @Override
    public final void e(RecyclerView.a0_2 holder, int position) {
        Object obj = this.d.f.get(position);
        k_2.e(obj, "getItem(position)");
        ((DeviceViewHolder) holder).bind((DiscoveredDevice) obj);
    }

    // Binds with payloads; payload 2 rebinds the connecting state.
    @Override
    public final void f(RecyclerView.a0_2 holder, int position, List list) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        k_2.f(list, "payloads");
        e(deviceViewHolder, position);
        // 2 autoboxes to an Integer, which equals the Integer.valueOf(2) produced by
        // DeviceDiffCallback. A payload of another boxed type would not match.
        if (list.contains(2)) {
            Object obj = this.d.f.get(position);
            k_2.e(obj, "currentList[position]");
            deviceViewHolder.bind((DiscoveredDevice) obj);
        }
    }

    // Creates a holder for a device list item.
    @Override
    public final RecyclerView.a0_2 g(RecyclerView recyclerView, int viewType) {
        k_2.f(recyclerView, "parent");
        int holderViewType = DeviceViewHolder.VIEW_TYPE;
        Function1<DiscoveredDevice, Unit> onConnectClicked = this.onConnectClicked;
        k_2.f(onConnectClicked, "onConnectClicked");
        // The parent is passed so the item's layout params apply, and false leaves attaching to
        // the RecyclerView.
        View inflate = fh.f_2.i(recyclerView).inflate(R.layout.list_item_ble_result_device, recyclerView, false);
        k_2.e(inflate, "parent.layoutInflater().…LAYOUT_ID, parent, false)");
        return new DeviceViewHolder(inflate, onConnectClicked);
    }

    public DeviceListAdapter(Function1<DiscoveredDevice, Unit> onConnectClicked) {
        // Diffs use address identity and compare name and connecting state.
        super(new DeviceDiffCallback());
        this.onConnectClicked = onConnectClicked;
    }
}
