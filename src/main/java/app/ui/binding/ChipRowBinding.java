package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ChipRowBinding implements ViewBinding {
    public final View firstView;
    public final ViewGroup rootView;
    public final View secondView;
    public final int type;

    /**
     * The same views under the names the map holder reads them by: unwrap is the first view (the
     * fullscreen button), canonicalize the second (the map card).
     */
    public final View unwrap;
    public final View canonicalize;

    /**
     * Chosen when the third argument is a TextView. It goes to firstView and the second argument
     * to secondView.
     */
    public ChipRowBinding(ViewGroup viewGroup, View view, TextView textView, int i) {
        this.type = i;
        this.rootView = viewGroup;
        this.secondView = view;
        this.firstView = textView;
        this.unwrap = textView;
        this.canonicalize = view;
    }

    /**
     * With a plain View third argument, the order is direct.
     */
    public ChipRowBinding(ViewGroup viewGroup, View view, View view2, int i) {
        this.type = i;
        this.rootView = viewGroup;
        this.firstView = view;
        this.secondView = view2;
        this.unwrap = view;
        this.canonicalize = view2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
