/*
 * Binds two different layouts to one set of fields: a ConstraintLayout holding a scan view and a
 * button, and a LinearLayout holding three text views. Because the fields are typed only as View
 * and TextView, callers can treat both layouts alike. They must cast scanMaterialHeader themselves
 * to use it as a scan view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.renralix.presentation.view.BLEScanView;

public final class BleScanBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final TextView scanImageView;
    public final View scanMaterialHeader;
    public final TextView titleTypeTextView;

    public BleScanBinding(ConstraintLayout rootView, BLEScanView scanMaterialHeader, MaterialButton scanImageView, TextView titleTypeTextView) {
        this.rootView = rootView;
        this.scanMaterialHeader = scanMaterialHeader;
        this.scanImageView = scanImageView;
        this.titleTypeTextView = titleTypeTextView;
    }

    /**
     * Here the title text view comes first, ahead of the header and image slots, which is the
     * opposite order from the other constructor.
     */
    public BleScanBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.titleTypeTextView = textView;
        this.scanMaterialHeader = textView2;
        this.scanImageView = textView3;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
