package adddevice.bluetooth.connect;

import android.graphics.Rect;
import android.view.View;

import n0.w0;

import functions2.q_2;

import rh.m_2;

public final class TopPaddingApplier extends m_2 implements q_2 {
    /**
     * Keeps no state, so one shared instance serves every view.
     */
    public static final TopPaddingApplier INSTANCE = new TopPaddingApplier();

    public TopPaddingApplier() {
        super(3);
    }

    // Sets the top padding to the initial top padding plus the top inset
    @Override
    public final Object s(Object obj, Object w, Object initial) {
        View v = (View) obj;
        w0 insets = (w0) w;
        Rect initialPadding = (Rect) initial;
        fh.f_2.n(v, j0.e_2.c(v, "view", insets, "insets", initialPadding, "initialPadding", 1).b + initialPadding.top, 0, 13);
        // Returns the same insets it received, so they pass on unchanged.
        return insets;
    }
}
