/*
 * Insets callback for the all-devices screen. It pads the given view at the top and the device
 * list at the bottom, then returns the same insets object it received.
 */
package presentation.alldevices;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renralix.databinding.FragmentAllDevicesBinding;

import app.view.ViewExtensions;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.insets.InsetsHelper;

public final class DevicesInsetsHandler extends Lambda implements Function3 {

    public final FragmentAllDevicesBinding binding;

    public DevicesInsetsHandler(FragmentAllDevicesBinding devicesBinding) {
        super(3); // 3 = количество параметров лямбды: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat
        this.binding = devicesBinding;
    }

    @Override
    public final Object invoke(Object viewArg, Object insetsArg, Object paddingArg) {
        View view = (View) viewArg;
        WindowInsetsCompat insets = (WindowInsetsCompat) insetsArg;
        Rect initialPadding = (Rect) paddingArg;
        // The top padding is rebuilt from the initial padding each time rather than from the
        // current one, so it never accumulates. For example, a 24px inset top with an 8px initial
        // top gives 32px on every call.
        ViewExtensions.setPaddings$default(view,
                InsetsHelper.checkAndGetInsets(view, "view", insets, "insets", initialPadding, "initialPadding", 1).top + initialPadding.top,
                0, 13);
        RecyclerView rvDevices = binding.rvDevices;
        // The binding's list is null-checked before use and reported under the name rvDevices.
        Intrinsics.checkNotNullExpressionValue(rvDevices, "rvDevices");
        // The list's bottom padding comes from the bottom of the insets of type 2, without the
        // initial padding added.
        ViewExtensions.setPaddings$default(rvDevices, 0, insets.getInsets(2).bottom, 7);
        return insets;
    }
}
