/*
 * Window-insets callback for the top edge, the counterpart of BottomInsetsPaddingLambda. It
 * recomputes the view's top padding on every insets pass and returns the insets unchanged.
 */
package app.addphone;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import app.insets.InsetsHelper;
import app.view.ViewExtensions;

public final class InsetsPaddingLambda extends Lambda implements Function3 {
    /**
     * Shared single instance; no state is kept between calls.
     */
    public static final InsetsPaddingLambda INSTANCE = new InsetsPaddingLambda();

    public InsetsPaddingLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) obj2;
        // The padding is always built from initialPadding, not from the current padding, so a
        // repeated pass with the same insets gives the same result instead of growing.
        Rect initialPadding = (Rect) obj3;
        // top padding is the top inset plus the initial top padding
        ViewExtensions.setPaddings$default(view, InsetsHelper.checkAndGetInsets(view, "view", windowInsetsCompat, "insets", initialPadding, "initialPadding", 1).top + initialPadding.top, 0, 13);
        return windowInsetsCompat;
    }
}
