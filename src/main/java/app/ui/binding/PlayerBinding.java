/*
 * Groups a player view, a toolbar and a fragment container for a playback screen.
 */
package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class PlayerBinding implements ViewBinding {
    public final FrameLayout fragmentContainer;
    public final PlayerView playerView;
    public final MaterialToolbar toolbar;

    public PlayerBinding(PlayerView playerView, MaterialToolbar toolbar, FrameLayout fragmentContainer) {
        this.playerView = playerView;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * The root of the layout bound here is the parent of playerView.
     */
    @Override
    public View getRoot() {
        // The root is derived from playerView's parent each time, so the player view must sit
        // directly under the layout root; the result is null when it is detached.
        return (View) playerView.getParent();
    }
}
