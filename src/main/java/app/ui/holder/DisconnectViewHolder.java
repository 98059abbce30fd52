/*
 * Holds a list row with a disconnect button. The constructor requires that button, wraps it with
 * the FrameLayout root in a RetryBinding, and keeps the device click callback in a public field;
 * there is no bind method here.
 */
package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.renralix.R;

import app.ui.binding.RetryBinding;

import kotlin.Unit;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

public final class DisconnectViewHolder extends BaseViewHolder {

    public final RetryBinding binding;

    public final Function1<UUID, Unit> onDeviceClick;

    public DisconnectViewHolder(final View view, final Function1 onDeviceClick) {
        super(view);
        this.onDeviceClick = onDeviceClick;
        final int id = R.id.btnDisconnect;
        final MaterialButton btnDisconnect = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnDisconnect != null) {
            this.binding = new RetryBinding(btnDisconnect, (FrameLayout) view);
            return;
        }
        // Reached only when btnDisconnect is absent; the message carries that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
