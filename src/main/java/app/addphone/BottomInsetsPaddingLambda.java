/*
 * Window-insets callback that sets a view's bottom padding from the bottom inset and the padding
 * the view had at first, then hands back the insets it was given.
 */
package app.addphone;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class BottomInsetsPaddingLambda extends Lambda implements Function3 {
    /**
     * Shared single instance; the class keeps no state between calls.
     */
    public static final BottomInsetsPaddingLambda INSTANCE = new BottomInsetsPaddingLambda();

    public BottomInsetsPaddingLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) obj2;
        Rect initialPadding = (Rect) obj3;
        // bottom padding is the bottom inset plus the initial bottom padding
        fh.f_2.n(view, 0, j0.e_2.c(view, "view", windowInsetsCompat, "insets", initialPadding, "initialPadding", 2).d + initialPadding.bottom, 7);
        // Returns the same insets object it received, so this callback consumes nothing.
        return windowInsetsCompat;
    }
}
