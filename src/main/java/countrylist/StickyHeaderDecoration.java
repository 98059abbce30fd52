/*
 * Paints a pinned section header over the list after the rows are drawn. A single header view is
 * inflated lazily on first use and reused on every frame. Each onDrawOver sets its text to the
 * adapter's title for the first visible child, sizes it to that child, and raises it as the next
 * section's header arrives.
 */
package countrylist;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PairTextBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sticky header decoration for countries list
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public final LayoutInflater layoutInflater;
    public final SectionTitleProvider adapter;
    /**
     * Holds the PairTextBinding from HeaderFactory; it is built on the first getValue, which is
     * the first onDrawOver.
     */
    public final Lazy headerBinding;

    public StickyHeaderDecoration(RecyclerView parent, LayoutInflater layoutInflater, CountryListAdapter adapter) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.layoutInflater = layoutInflater;
        this.adapter = adapter;
        HeaderFactory headerFactory = new HeaderFactory(this, parent);
        headerBinding = LazyKt.lazy(headerFactory);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Either child is null when the list shows fewer rows; each use below checks for this.
        View firstVisibleView = parent.getChildAt(0);
        View secondVisibleView = parent.getChildAt(1);

        int firstVisiblePosition = parent.getChildAdapterPosition(firstVisibleView);
        String title = adapter.getSectionTitle(firstVisiblePosition);

        ((PairTextBinding) headerBinding.getValue()).tvPairDeviceHint.setText(title);

        if (firstVisibleView != null) {
            // The header takes the exact width and height of the first visible child and sits at y
            // 0 across the same horizontal span; with no child, the previous size and layout stay.
            getHeaderView().measure(
                    View.MeasureSpec.makeMeasureSpec(firstVisibleView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(firstVisibleView.getHeight(), View.MeasureSpec.EXACTLY));

            getHeaderView().layout(firstVisibleView.getLeft(), 0, firstVisibleView.getRight(),
                    getHeaderView().getMeasuredHeight());
        }

        // The save and restore pair keeps the translation from leaking into later drawing on this
        // canvas.
        canvas.save();
        int topOffset;
        if (secondVisibleView != null) {
            int headerBottom = getHeaderView().getBottom();
            // Push the header up when the next section's header reaches it
            if (secondVisibleView.findViewById(getHeaderView().getId()) != null
                    && secondVisibleView.getTop() <= headerBottom) {
                // The offset is negative: with headerBottom 48 and the next header's top at 30,
                // the header draws 18 pixels higher.
                topOffset = secondVisibleView.getTop() - headerBottom;
            } else {
                // A first child scrolled partly off screen has a negative top, which is clamped to
                // 0, so the header stays at the top.
                topOffset = Math.max(firstVisibleView == null ? 0 : firstVisibleView.getTop(), 0);
            }
        } else {
            topOffset = Math.max(firstVisibleView == null ? 0 : firstVisibleView.getTop(), 0);
        }

        canvas.translate(0.0F, topOffset);
        getHeaderView().draw(canvas);
        canvas.restore();
    }

    /**
     * Calling this before any onDrawOver also triggers the lazy inflation.
     */
    public final TextView getHeaderView() {
        TextView root = ((PairTextBinding) headerBinding.getValue()).tvPairDevice;
        Intrinsics.checkNotNullExpressionValue(root, "headerBinding.root");
        return root;
    }
}
