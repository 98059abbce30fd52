package app.ui.binding;

import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTextBinding implements n3.a_2 {
    public final FloatingActionButton bleFab;
    public final TextView tvBleFabSubTitle;
    public final TextView tvBleFabTitle;

    /**
     * Title comes before subtitle here, unlike the field declaration order.
     */
    public FabTextBinding(FloatingActionButton bleFab, TextView tvBleFabTitle, TextView tvBleFabSubTitle) {
        this.bleFab = bleFab;
        this.tvBleFabTitle = tvBleFabTitle;
        this.tvBleFabSubTitle = tvBleFabSubTitle;
    }
}
