/*
 * Holds a row with a single see-how button, which is required at construction and wrapped in a
 * SingleTextBinding; the onSeeHow callback is kept in a public field.
 */
package app.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.renralix.R;

import kotlin.Unit;

import app.ui.binding.SingleTextBinding;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

public final class SeeHowViewHolder extends BaseViewHolder {

    public final SingleTextBinding binding;

    public final Function0<Unit> onSeeHow;

    public SeeHowViewHolder(final View view, final Function0 onSeeHow) {
        super(view);
        this.onSeeHow = onSeeHow;
        // Without btnSeeHow the constructor throws NullPointerException, whose message gives that
        // view's resource name.
        final MaterialButton btnTurnOn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSeeHow);
        if (btnTurnOn != null) {
            // root view must be a LinearLayout
            final LinearLayout root = (LinearLayout) view;
            this.binding = new SingleTextBinding(btnTurnOn);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnSeeHow)));
    }
}
