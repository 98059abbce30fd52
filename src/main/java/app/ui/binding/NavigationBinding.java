package app.ui.binding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NavigationBinding implements n3.a_2 {
    public final BottomNavigationView bottomNavigationBar;
    public final FloatingActionButton fabAdd;

    /**
     * Holds the bottom navigation bar and the add button, both stored as passed with no null
     * check.
     */
    public NavigationBinding(BottomNavigationView bottomNavigationBar, FloatingActionButton fabAdd) {
        this.bottomNavigationBar = bottomNavigationBar;
        this.fabAdd = fabAdd;
    }
}
