package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintItemBinding implements ViewBinding {
    public final View check;
    public final TextView code;
    public final View container;
    public final ConstraintLayout root;
    public final int type;

    /**
     * The same views under the names the device-mode holder reads them by: first is the container
     * (the mode switch), second the check (the info icon).
     */
    public final View first;
    public final View second;

    /**
     * type is an int tag stored verbatim; nothing here checks or interprets its value.
     */
    public ConstraintItemBinding(ConstraintLayout root, View view, View view2, TextView textView, int i) {
        this.type = i;
        this.root = root;
        this.container = view;
        this.check = view2;
        this.code = textView;
        this.first = view;
        this.second = view2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
