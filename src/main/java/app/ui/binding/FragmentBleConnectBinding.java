/*
 * Holds the BLE connect screen's views in final fields that the constructor sets once. getRoot
 * returns the constraint layout, so the screen can use the binding wherever a ViewBinding is
 * expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the BLE connect screen that the screen changes. BleConnectFragment looks them up
 * and builds this binding itself.
 */
public final class FragmentBleConnectBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnDone;
    /**
     * As ConstraintLayout Groups, these two switch the visibility of all the views they reference
     * together rather than of a single view.
     */
    public final Group groupAnimatedDevice;
    public final Group groupConnecting;
    public final ImageView imvDeviceWithRings;
    public final LinearLayout llAdded;
    public final MaterialToolbar toolbar;

    /**
     * The two Group parameters share a type, so swapping them still compiles; no argument is
     * null-checked here.
     */
    public FragmentBleConnectBinding(ConstraintLayout rootView, MaterialButton btnDone, Group groupAnimatedDevice, Group groupConnecting, ImageView imvDeviceWithRings, LinearLayout llAdded, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.groupAnimatedDevice = groupAnimatedDevice;
        this.groupConnecting = groupConnecting;
        this.imvDeviceWithRings = imvDeviceWithRings;
        this.llAdded = llAdded;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
