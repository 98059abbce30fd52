package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

public final class SingleTextBinding implements ViewBinding {
    public final TextView tvDisplayTitle;

    /**
     * Wraps one title view. No lookup or null check is done here.
     */
    public SingleTextBinding(TextView tvDisplayTitle) {
        this.tvDisplayTitle = tvDisplayTitle;
    }

    /**
     * The root of the layouts bound here is the parent of tvDisplayTitle.
     */
    @Override
    public View getRoot() {
        return (View) tvDisplayTitle.getParent();
    }
}
