package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.SingleTextBinding;

public final class SimpleViewHolder extends BaseViewHolder {

    public final SingleTextBinding binding;

    public SimpleViewHolder(final View view) {
        super(view);
        // The root view itself must be a TextView, or this cast throws.
        final TextView text1 = (TextView) view;
        this.binding = new SingleTextBinding(text1);
    }
}
