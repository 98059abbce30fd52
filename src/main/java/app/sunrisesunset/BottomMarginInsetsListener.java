/*
 * Shared stateless callback that sets a view's bottom padding to the bottom window inset plus the
 * bottom value of the rectangle it receives, and returns the incoming insets.
 */
package app.sunrisesunset;

import android.graphics.Rect;
import android.view.View;

import app.insets.InsetsHelper;
import app.view.ViewExtensions;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.WindowInsetsCompat;

public final class BottomMarginInsetsListener extends Lambda implements Function3 {
    public static final BottomMarginInsetsListener INSTANCE = new BottomMarginInsetsListener();

    public BottomMarginInsetsListener() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        WindowInsetsCompat insets = (WindowInsetsCompat) obj2;
        Rect initialMargin = (Rect) obj3;
        // Example: an inset of 34 and a starting bottom value of 10 give 44. Using the starting
        // rectangle rather than the live value keeps repeated calls from adding up.
        ViewExtensions.setPaddings$default(view, 0, InsetsHelper.checkAndGetInsets(view, "view", insets, "insets", initialMargin, "initialMargin", 2).bottom + initialMargin.bottom, 7);
        return insets;
    }
}
