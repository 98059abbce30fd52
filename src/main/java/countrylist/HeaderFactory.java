/*
 * Used as the initializer of StickyHeaderDecoration's Lazy header binding. On its first call it
 * inflates the section-header layout with the decoration's inflater, using the RecyclerView for
 * layout params without attaching. The layout's root must be a TextView.
 */
package countrylist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PairTextBinding;

import com.renralix.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Inflates the binding of the sticky header.
 */
public final class HeaderFactory extends Lambda implements Function0 {
    public final StickyHeaderDecoration decoration;
    public final RecyclerView parent;

    @Override
    public final Object invoke() {
        View view = decoration.layoutInflater.inflate(R.layout.list_item_country_header, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new PairTextBinding(textView, textView);
    }

    public HeaderFactory(StickyHeaderDecoration decoration, RecyclerView parent) {
        // The 0 passed to Lambda is the function's arity: invoke takes no arguments.
        super(0);
        this.decoration = decoration;
        this.parent = parent;
    }
}
