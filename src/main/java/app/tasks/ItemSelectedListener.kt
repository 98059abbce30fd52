package app.tasks

import android.view.MenuItem
import app.navigation.DashboardFragment
import com.google.android.material.navigation.NavigationBarView

/**
 * A bottom-navigation item listener; kind tells which screen's bar it serves and target is that
 * screen. 19: the dashboard's tabs.
 */
class ItemSelectedListener(
    private val kind: Int,
    private val target: Any,
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean = when (kind) {
        19 -> (target as DashboardFragment).selectTab(item.itemId)
        else -> throw IllegalArgumentException("Unknown listener kind $kind")
    }
}
