/*
 * Window-insets callback taking a view, the current insets and the view's initial margins. It
 * keeps the view's bottom margin clear of the navigation bar, for example an initial bottom margin
 * of 16 and a bar inset of 48 give 64, and returns the insets as received.
 */
package app.navigation;

import android.graphics.Rect;
import android.view.View;

import app.view.ViewExtensions;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class InsetsMarginAction extends Lambda implements Function3 {
    /**
     * Holds no state, so one shared instance serves every view.
     */
    public static final InsetsMarginAction INSTANCE = new InsetsMarginAction();

    public InsetsMarginAction() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        WindowInsetsCompat insets = (WindowInsetsCompat) obj2;
        Rect initialMargin = (Rect) obj3;
        // Offset the initial bottom margin by the navigation bar inset (type 2).
        ViewExtensions.setMargins$default(view, 0, insets.getInsets(2).bottom + initialMargin.bottom, 7);
        return insets;
    }
}
