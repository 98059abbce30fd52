/*
 * Holds a pairing screen's toolbar, pairing button, progress indicator and a nested
 * CodeEntryBinding for its code form, whose own views are reached through codeEntry.
 */
package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ScreenBinding implements ViewBinding {
    public final MaterialButton btnPairing;
    public final CodeEntryBinding codeEntry;
    public final LinearProgressIndicator pairingProgress;
    public final MaterialToolbar topAppbar;

    public ScreenBinding(MaterialButton materialButton, CodeEntryBinding codeEntryBinding, LinearProgressIndicator linearProgressIndicator, MaterialToolbar materialToolbar) {
        this.btnPairing = materialButton;
        this.codeEntry = codeEntryBinding;
        this.pairingProgress = linearProgressIndicator;
        this.topAppbar = materialToolbar;
    }

    /**
     * The root of the layout bound here is the parent of topAppbar.
     */
    @Override
    public View getRoot() {
        // Looked up on each call, so the toolbar must be a direct child of the layout root; the
        // result is null when the toolbar is detached.
        return (View) topAppbar.getParent();
    }
}
