/*
 * Shifts a view's top padding by the current window insets. A single shared instance holds no
 * state and takes the view, the insets and the padding the view started with, then passes the
 * adjusted value to a padding helper.
 */
package presentation.workingschedule;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import app.view.ViewExtensions;

import app.insets.InsetsHelper;

public final class TopInsetsListener extends Lambda implements Function3 {
    public final static TopInsetsListener instance;
    static {
        instance = new TopInsetsListener();
    }

    public TopInsetsListener() {
        super(3);
    }

    @Override
    public final Object invoke(Object view, Object insets, Object initialPadding) {
        View view2 = (View) view;
        WindowInsetsCompat insets2 = (WindowInsetsCompat) insets;
        Rect rect = (Rect) initialPadding;
        // The padding is the inset top plus the initial top padding: a 24 px inset over 8 px
        // starting padding gives 32 px. Starting from the initial value keeps repeated inset
        // passes from adding up.
        ViewExtensions.setPaddings$default(view2, InsetsHelper.checkAndGetInsets(view2, "view", insets2, "insets", rect, "initialPadding", 1).top + rect.top, 0, 13);
        return insets2;
    }
}
