package app.ui.binding;

import android.widget.TextView;

public final class SingleTextBinding implements n3.a_2 {
    public final TextView tvDisplayTitle;

    /**
     * Wraps one title view. No lookup or null check is done here.
     */
    public SingleTextBinding(TextView tvDisplayTitle) {
        this.tvDisplayTitle = tvDisplayTitle;
    }
}
