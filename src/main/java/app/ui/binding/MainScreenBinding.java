/*
 * Holds the main screen's buttons, its connection text, its fragment container and a nested
 * CodeEntryBinding for the embedded code form. The form's own views are reached through
 * codeEntryLayout, not through separate fields here.
 */
package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class MainScreenBinding implements ViewBinding {
    public final MaterialButton btnGoToPairing;
    public final MaterialButton btnGoToTimer;
    public final CodeEntryBinding codeEntryLayout;
    public final TextView connectionText;
    public final FrameLayout fragmentContainerLayout;
    public final MaterialButton timeConnectButton;

    public MainScreenBinding(MaterialButton btnGoToTimer, MaterialButton btnGoToPairing, MaterialButton timeConnectButton, FrameLayout fragmentContainerLayout, CodeEntryBinding codeEntryLayout, TextView connectionText) {
        this.btnGoToTimer = btnGoToTimer;
        this.btnGoToPairing = btnGoToPairing;
        this.timeConnectButton = timeConnectButton;
        this.fragmentContainerLayout = fragmentContainerLayout;
        this.codeEntryLayout = codeEntryLayout;
        this.connectionText = connectionText;
    }

    /**
     * The root of the layout bound here is the parent of fragmentContainerLayout.
     */
    @Override
    public View getRoot() {
        // The root is derived from the container's parent on each call rather than stored, so the
        // container must be a direct child of the layout root. The result is null when the
        // container is detached.
        return (View) fragmentContainerLayout.getParent();
    }
}
