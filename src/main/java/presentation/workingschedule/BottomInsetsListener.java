package presentation.workingschedule;

import android.graphics.Rect;
import android.view.View;

import n0.w0;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import fh.f_2;

import insets.InsetsHelper;

/**
 * Holds no state, so one shared instance serves every view.
 */
public final class BottomInsetsListener extends Lambda implements Function3 {
    public final static BottomInsetsListener instance;
    static {
        instance = new BottomInsetsListener();
    }

    public BottomInsetsListener() {
        super(3);
    }

    @Override
    public final Object invoke(Object view, Object insets, Object initialMargin) {
        View view2 = (View) view;
        w0 insets2 = (w0) insets;
        Rect rect = (Rect) initialMargin;
        // Passes the bottom inset plus the view's initial bottom margin, e.g. 48 + 8 = 56; the
        // insets are returned unchanged.
        f_2.n(view2, 0, InsetsHelper.getCheckedInsets(view2, "view", insets2, "insets", rect, "initialMargin", 2).bottom + rect.bottom, 7);
        return insets2;
    }
}
