package signup;

import android.graphics.Rect;
import android.view.View;

import n0.w0;

import functions2.q_2;

public final class ApplyTopInsets extends rh.m_2 implements q_2 {
    public static final ApplyTopInsets INSTANCE = new ApplyTopInsets();

    public ApplyTopInsets() {
        super(3);
    }

    /**
     * Adds the original top padding, not the current one, so repeated inset passes do not stack.
     */
    @Override
    public final Object s(Object viewArg, Object insetsArg, Object paddingArg) {
        View view = (View) viewArg;
        w0 insets = (w0) insetsArg;
        Rect initialPadding = (Rect) paddingArg;
        fh.f_2.o(view, j0.e_2.c(view, "view", insets, "insets", initialPadding, "initialPadding", 1).b + initialPadding.top, 0, 13);
        return insets;
    }
}
