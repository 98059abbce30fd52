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
     * Chosen when the third argument is a TextView. It goes to firstView and the second argument
     * to secondView.
     */
    public ChipRowBinding(ViewGroup viewGroup, View view, TextView textView, int i) {
        this.type = i;
        this.rootView = viewGroup;
        this.secondView = view;
        this.firstView = textView;
    }

    /**
     * With a plain View third argument, the order is direct.
     */
    public ChipRowBinding(ViewGroup viewGroup, View view, View view2, int i) {
        this.type = i;
        this.rootView = viewGroup;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
