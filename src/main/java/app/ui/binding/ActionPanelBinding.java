/*
 * Holds the views of a panel with a message, an icon and two buttons, and exposes each view under
 * two field names. The constructor fills both sets of names from the same five arguments, so each
 * alias refers to the same object as its primary field. getRoot returns the ConstraintLayout
 * passed first.
 */
package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ActionPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnAction;
    public final MaterialButton btnSecondary;
    public final AppCompatImageView ivIcon;
    public final TextView tvMessage;

    /**
     * The same views under the names the moderate dialog reads them by: the first button is the
     * negative one, the second the positive one.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final AppCompatImageView iconView;
    public final TextView messageView;

    public ActionPanelBinding(ConstraintLayout rootView, MaterialButton btnAction, MaterialButton btnSecondary, AppCompatImageView ivIcon, TextView tvMessage) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnSecondary = btnSecondary;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        // The aliases are the same objects, not copies, so a listener set through btnAction is
        // also what firstButton exposes.
        this.firstButton = btnAction;
        this.secondButton = btnSecondary;
        this.iconView = ivIcon;
        this.messageView = tvMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
