/*
 * Shifts a view's bottom margin by the current window insets. A single shared instance holds no
 * state and takes the view, the insets and the margin the view started with, then passes the
 * adjusted value to a margin helper.
 */
package presentation.workingschedule;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import app.view.ViewExtensions;

import app.insets.InsetsHelper;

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
        WindowInsetsCompat insets2 = (WindowInsetsCompat) insets;
        Rect rect = (Rect) initialMargin;
        // The margin is the inset bottom plus the initial bottom margin: a 48 px inset over a 16
        // px starting margin gives 64 px. Adding to the starting value rather than the current
        // margin keeps repeated inset passes from piling up.
        ViewExtensions.setMargins$default(view2, 0, InsetsHelper.checkAndGetInsets(view2, "view", insets2, "insets", rect, "initialMargin", 2).bottom + rect.bottom, 7);
        return insets2;
    }
}
