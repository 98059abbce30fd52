/*
 * Pairs a bottom navigation bar with an add button placed on the same screen.
 */
package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NavigationBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigationBar;
    public final FloatingActionButton fabAdd;

    public NavigationBinding(BottomNavigationView bottomNavigationBar, FloatingActionButton fabAdd) {
        this.bottomNavigationBar = bottomNavigationBar;
        this.fabAdd = fabAdd;
    }

    /**
     * The root of the layout bound here is the parent of bottomNavigationBar.
     */
    @Override
    public View getRoot() {
        // The root is read from the bar's parent on every call, so the bar must be a direct child
        // of the root and the result is null when it is detached.
        return (View) bottomNavigationBar.getParent();
    }
}
