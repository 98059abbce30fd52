/*
 * Groups a floating action button with its title and subtitle texts, for layouts whose root is not
 * stored in a field.
 */
package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTextBinding implements ViewBinding {
    public final FloatingActionButton bleFab;
    public final TextView tvBleFabSubTitle;
    public final TextView tvBleFabTitle;

    public FabTextBinding(FloatingActionButton bleFab, TextView tvBleFabTitle, TextView tvBleFabSubTitle) {
        this.bleFab = bleFab;
        this.tvBleFabTitle = tvBleFabTitle;
        this.tvBleFabSubTitle = tvBleFabSubTitle;
    }

    /**
     * The root of the layouts bound here is the parent of bleFab.
     */
    @Override
    public View getRoot() {
        // The parent is looked up on each call, so this returns null if bleFab has not been added
        // to a parent.
        return (View) bleFab.getParent();
    }
}
