package app.editprofile;

import android.graphics.Rect;
import android.view.View;

import n0.w0;

import functions2.q_2;

import rh.m_2;

public final class BottomInsetsListener extends m_2 implements q_2 {
    public static final BottomInsetsListener INSTANCE = new BottomInsetsListener();

    public BottomInsetsListener() {
        super(3);
    }

    @Override
    public final Object s(Object viewArg, Object insetsArg, Object paddingArg) {
        View view = (View) viewArg;
        w0 insets = (w0) insetsArg;
        Rect rect = (Rect) paddingArg;
        // Bottom padding becomes the initial bottom padding plus the bottom inset; for example, 16
        // + 48 = 64. The same insets object is returned.
        fh.f_2.o(view, 0, j0.e_2.c(view, "view", insets, "insets", rect, "initialPadding", 2).d + rect.bottom, 7);
        return insets;
    }
}
