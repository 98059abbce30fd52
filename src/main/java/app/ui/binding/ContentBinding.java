package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

public final class ContentBinding implements ViewBinding {
    public final Object firstSlot;
    public final View rootView;
    public final Object secondSlot;
    public final Object thirdSlot;

    /**
     * The same slots under the names the all-devices adapter reads the grid row by: the status
     * icon first, the card third and the name last.
     */
    public final Object imvConnectedStatus;
    public final Object rootCard;
    public final View tvName;

    /**
     * Slots are typed as Object, so callers must cast back to the view types they passed in.
     */
    public ContentBinding(Object obj, Object obj2, Object obj3, View view) {
        this.firstSlot = obj;
        this.secondSlot = obj2;
        this.thirdSlot = obj3;
        this.rootView = view;
        this.imvConnectedStatus = obj;
        this.rootCard = obj3;
        this.tvName = view;
    }

    /**
     * rootView is the view passed last.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
