package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListBinding implements n3.a_2 {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeLayout;

    /**
     * The list and its swipe-to-refresh wrapper are stored as passed, unchecked.
     */
    public ListBinding(RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }
}
