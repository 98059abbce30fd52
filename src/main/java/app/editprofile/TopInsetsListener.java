package app.editprofile;

import android.graphics.Rect;
import android.view.View;

import n0.w0;

import functions2.q_2;

import rh.m_2;

public final class TopInsetsListener extends m_2 implements q_2 {
    public static final TopInsetsListener INSTANCE = new TopInsetsListener();

    public TopInsetsListener() {
        super(3);
    }

    @Override
    public final Object s(Object viewArg, Object insetsArg, Object paddingArg) {
        View view = (View) viewArg;
        w0 insets = (w0) insetsArg;
        Rect rect = (Rect) paddingArg;
        // Top padding becomes the initial top padding plus the top inset; for example, 16 + 24 =
        // 40. The same insets object is returned.
        fh.f_2.o(view, j0.e_2.c(view, "view", insets, "insets", rect, "initialPadding", 1).b + rect.top, 0, 13);
        return insets;
    }
}
