package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.SingleTextBinding;

import com.renralix.R;

import sections.Placeholder;

public final class SimpleViewHolder extends BaseViewHolder {

    public final SingleTextBinding binding;

    public SimpleViewHolder(final View view) {
        super(view);
        // The root view itself must be a TextView, or this cast throws.
        final TextView text1 = (TextView) view;
        this.binding = new SingleTextBinding(text1);
    }

    /**
     * Greets the user by first name; the name is empty until the user is known.
     */
    public final void bind(final Placeholder item) {
        binding.tvDisplayTitle.setText(itemView.getContext().getString(R.string.home_greeting, item.userName));
    }
}
