/*
 * Binds a retry layout whose root is a FrameLayout containing a try-again button. bind finds the
 * button by ID and throws a NullPointerException holding that ID's resource name if it is absent.
 * The root must be a FrameLayout, or the cast throws a ClassCastException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.renralix.R;

public final class RetryBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout snackContainer;

    public RetryBinding(View rootView, FrameLayout snackContainer) {
        this.rootView = rootView;
        this.snackContainer = snackContainer;
    }

    public static RetryBinding bind(View rootView) {
        int i = R.id.btnTryAgain;
        MaterialButton btnTryAgain = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnTryAgain);
        if (btnTryAgain != null) {
            return new RetryBinding(btnTryAgain, (FrameLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * snackContainer holds the root; rootView holds the button.
     */
    @Override
    public View getRoot() {
        return snackContainer;
    }
}
