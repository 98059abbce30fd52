package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the two buttons, icon and message of a ConstraintLayout-rooted panel. All fields are final
 * and set once.
 */
public final class ActionPanelBinding implements n3.a_2 {
    public final MaterialButton btnAction;
    public final MaterialButton btnSecondary;
    public final AppCompatImageView ivIcon;
    public final TextView tvMessage;

    public ActionPanelBinding(ConstraintLayout rootView, MaterialButton btnAction, MaterialButton btnSecondary, AppCompatImageView ivIcon, TextView tvMessage) {
        this.btnAction = btnAction;
        this.btnSecondary = btnSecondary;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
    }
}
