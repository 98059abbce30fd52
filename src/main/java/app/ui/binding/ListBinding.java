/*
 * Pairs a list with the swipe-to-refresh layout around it and reports the swipe layout as the
 * root, so the whole refreshable list is what gets attached.
 */
package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeLayout;

    public ListBinding(RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public View getRoot() {
        return swipeLayout;
    }
}
