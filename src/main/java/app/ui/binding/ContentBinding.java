package app.ui.binding;

import android.view.View;

public final class ContentBinding implements n3.a_2 {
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
}
