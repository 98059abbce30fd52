/*
 * Holds four image views and a mode text, and exposes most of them under a second name used by a
 * device list row. bind finds the five children by ID in a fixed order and fails on the first one
 * missing; the constructor then fills the primary fields and the aliases from the same arguments.
 * No root is stored, so getRoot derives it from ivMode's parent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renralix.R;

public final class ModeSwitchBinding implements ViewBinding {
    public final ImageView ivMode;
    public final ImageView ivMosquito1;
    public final ImageView ivMosquito2;
    public final View ivMosquito3;
    public final TextView tvMode;

    /**
     * The same views under the names the all-devices adapter reads the list row by (the list
     * holder passes the CO2 icon, status icon, device icon, card and name in this order).
     */
    public final ImageView imvCo2;
    public final ImageView imvConnectedStatus;
    public final View rootCard;
    public final TextView tvName;

    public ModeSwitchBinding(ImageView ivMode, ImageView ivMosquito1, ImageView ivMosquito2, View ivMosquito3, TextView tvMode) {
        this.ivMode = ivMode;
        this.ivMosquito1 = ivMosquito1;
        this.ivMosquito2 = ivMosquito2;
        this.ivMosquito3 = ivMosquito3;
        this.tvMode = tvMode;
        // The aliases point at the same views. ivMosquito2 has no alias, and rootCard is
        // ivMosquito3 typed as a plain View.
        this.imvCo2 = ivMode;
        this.imvConnectedStatus = ivMosquito1;
        this.rootCard = ivMosquito3;
        this.tvName = tvMode;
    }

    /**
     * Throws a NullPointerException holding the resource name of the first view not found,
     * checking iv_mode, ivMosquito1, ivMosquito2, ivMosquito3 and tv_mode in that order.
     */
    public static ModeSwitchBinding bind(View rootView) {
        ImageView ivMode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mode);
        if (ivMode != null) {
            ImageView ivMosquito1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMosquito1);
            if (ivMosquito1 != null) {
                ImageView ivMosquito2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMosquito2);
                if (ivMosquito2 != null) {
                    // This is cast to ImageView even though the field only needs a View, so the
                    // cast fails if this ID names a view of another type.
                    ImageView ivMosquito3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMosquito3);
                    if (ivMosquito3 != null) {
                        TextView tvMode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mode);
                        if (tvMode != null) {
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            return new ModeSwitchBinding(ivMode, ivMosquito1, ivMosquito2, ivMosquito3, tvMode);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_mode)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivMosquito3)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivMosquito2)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivMosquito1)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_mode)));
    }

    /**
     * The root of the layouts bound here is the parent of ivMode.
     */
    @Override
    public View getRoot() {
        // Returns null when ivMode has no parent, as happens before the view is added to a layout.
        return (View) ivMode.getParent();
    }
}
