package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

public final class ContentBinding implements ViewBinding {
    public final Object firstSlot;
    public final View rootView;
    public final Object secondSlot;
    public final Object thirdSlot;

    /**
     * Slots are typed as Object, so callers must cast back to the view types they passed in.
     */
    public ContentBinding(Object obj, Object obj2, Object obj3, View view) {
        this.firstSlot = obj;
        this.secondSlot = obj2;
        this.thirdSlot = obj3;
        this.rootView = view;
    }

    /**
     * rootView is the view passed last.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
