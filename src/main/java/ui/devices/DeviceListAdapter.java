/*
 * Shows SelectableDevice rows in a RecyclerView in one of two layouts, grid or list, chosen by
 * gridMode. getItemViewType returns the layout resource id itself; onCreateViewHolder inflates
 * that layout and wraps it in a GridDeviceViewHolder or ListDeviceViewHolder holding the shared
 * click callback; onBindViewHolder fills the holder from getCurrentList(). Updates go through
 * ListAdapter with DeviceDiffCallback, so rows are matched by device id. Only the list layout
 * shows the CO2 icon.
 */
package ui.devices;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ActionClickListener;
import app.listener.ActionClickListener2;

import app.ui.binding.ContentBinding;
import app.ui.binding.ModeSwitchBinding;

import com.google.android.material.card.MaterialCardView;
import com.renralix.R;

import kotlin.NoWhenBranchMatchedException;

import device.Device;
import device.SelectableDevice;

import kotlin.Unit;
import app.view.ViewExtensions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import enums.EnumUtils;

public final class DeviceListAdapter extends ListAdapter<SelectableDevice, RecyclerView.ViewHolder> {
    /**
     * Read on every getItemViewType call; setting it notifies nothing, so rows already on screen
     * keep their layout until they are rebound.
     */
    public boolean gridMode;
    /**
     * Passed to every holder created here, in either layout.
     */
    public final Function1<Device, Unit> onDeviceClick;

    public DeviceListAdapter(Function1<Device, Unit> onDeviceClick) {
        // DeviceDiffCallback decides which rows a submitted list treats as moved, changed or new.
        super(new DeviceDiffCallback());
        this.onDeviceClick = onDeviceClick;
    }

    @Override
    public final int getItemViewType(int i) {
        boolean z = this.gridMode;
        if (z) {
            // The layout id doubles as the view type, so onCreateViewHolder can inflate it
            // directly, and the two layouts never share recycled holders.
            return R.layout.list_item_device_in_grid_mode;
        }
        if (z) {
            throw new NoWhenBranchMatchedException();
        }
        return R.layout.list_item_device_in_list_mode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder listDeviceViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each branch inflates without attaching to parent, because RecyclerView attaches the row
        // itself.
        if (i == R.layout.list_item_device_in_grid_mode) {
            Function1<Device, Unit> onDeviceClick = this.onDeviceClick;
            Intrinsics.checkNotNullParameter(onDeviceClick, "onDeviceClick");
            View inflate = ViewExtensions.layoutInflater(parent).inflate(R.layout.list_item_device_in_grid_mode, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "parent.layoutInflater().…LAYOUT_ID, parent, false)");
            listDeviceViewHolder = new GridDeviceViewHolder(inflate, onDeviceClick);
        } else {
            if (i != R.layout.list_item_device_in_list_mode) {
                // Any other view type ends here; rethrow throws the Throwable unchecked, so the
                // outer throw is never reached.
                throw rethrow(new Throwable("Unknown viewType -[" + i + "]"));
            }
            Function1<Device, Unit> onDeviceClick2 = this.onDeviceClick;
            Intrinsics.checkNotNullParameter(onDeviceClick2, "onDeviceClick");
            View inflate2 = ViewExtensions.layoutInflater(parent).inflate(R.layout.list_item_device_in_list_mode, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "parent.layoutInflater().…LAYOUT_ID, parent, false)");
            listDeviceViewHolder = new ListDeviceViewHolder(inflate2, onDeviceClick2);
        }
        return listDeviceViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The holder's class, not gridMode, picks the binding path, so a holder created before
        // gridMode changed still binds its own views.
        if (holder instanceof GridDeviceViewHolder) {
            GridDeviceViewHolder gridDeviceViewHolder = (GridDeviceViewHolder) holder;
            // Position i indexes the list last submitted.
            SelectableDevice item = getCurrentList().get(i);
            Intrinsics.checkNotNullExpressionValue(item, "currentList[position]");
            SelectableDevice selectableDevice = item;
            ContentBinding contentBinding = gridDeviceViewHolder.binding;
            ((TextView) contentBinding.tvName).setText(selectableDevice.device.name);
            MaterialCardView materialCardView = (MaterialCardView) contentBinding.rootCard;
            View itemView = gridDeviceViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Selected rows get boxStrokeColor as the card background and others white; the next
            // line shows the confirm icon when device.work is true and the cancel icon otherwise.
            materialCardView.setCardBackgroundColor(ViewExtensions.getColor(itemView, !selectableDevice.selected ? R.color.white : R.color.boxStrokeColor));
            ((AppCompatImageView) contentBinding.imvConnectedStatus).setImageResource(!selectableDevice.device.work ? R.drawable.ic_circle_cancel : R.drawable.ic_circle_confirm);
            ((MaterialCardView) contentBinding.rootCard).setOnClickListener(new ActionClickListener(3, gridDeviceViewHolder, selectableDevice));
            // The grid layout has no CO2 icon, so binding ends here.
            return;
        }
        if (holder instanceof ListDeviceViewHolder) {
            ListDeviceViewHolder listDeviceViewHolder = (ListDeviceViewHolder) holder;
            SelectableDevice item2 = getCurrentList().get(i);
            Intrinsics.checkNotNullExpressionValue(item2, "currentList[position]");
            SelectableDevice selectableDevice2 = item2;
            ModeSwitchBinding modeSwitchBinding = listDeviceViewHolder.binding;
            modeSwitchBinding.tvName.setText(selectableDevice2.device.name);
            MaterialCardView materialCardView2 = (MaterialCardView) modeSwitchBinding.rootCard;
            View itemView2 = listDeviceViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            materialCardView2.setCardBackgroundColor(ViewExtensions.getColor(itemView2, !selectableDevice2.selected ? R.color.white : R.color.boxStrokeColor));
            ((AppCompatImageView) modeSwitchBinding.imvConnectedStatus).setImageResource(!selectableDevice2.device.work ? R.drawable.ic_circle_cancel : R.drawable.ic_circle_confirm);
            AppCompatImageView imvCo2 = (AppCompatImageView) modeSwitchBinding.imvCo2;
            Intrinsics.checkNotNullExpressionValue(imvCo2, "imvCo2");
            // Ordinal 0 tints the CO2 icon primaryGreen and ordinal 1 tints it errorColor; any
            // other ordinal throws NoWhenBranchMatchedException during binding.
            int level = EnumUtils.ordinal(selectableDevice2.device.deviceHistory.co2Level);
            Context context;
            int colorRes;
            if (level != 0) {
                if (level != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                context = imvCo2.getContext();
                colorRes = R.color.errorColor;
            } else {
                context = imvCo2.getContext();
                colorRes = R.color.primaryGreen;
            }
            // The tint is set on every bind because holders are recycled and would otherwise keep
            // the previous row's color.
            imvCo2.setImageTintList(ColorStateList.valueOf(context.getColor(colorRes)));
            ((MaterialCardView) modeSwitchBinding.rootCard).setOnClickListener(new ActionClickListener2(6, listDeviceViewHolder, selectableDevice2));
        }
    }

    // Throws any Throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the Throwable passes out unchanged, checked or not,
        // without a throws clause at call sites.
        throw (T) thrown;
    }
}
