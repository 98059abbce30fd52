/*
 * Shared stateless callback that sets a view's top padding to the top window inset plus its
 * starting top padding, and returns the insets it received.
 */
package app.sunrisesunset;

import android.graphics.Rect;
import android.view.View;

import app.insets.InsetsHelper;
import app.view.ViewExtensions;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.WindowInsetsCompat;

public final class TopPaddingInsetsListener extends Lambda implements Function3 {
    public static final TopPaddingInsetsListener INSTANCE = new TopPaddingInsetsListener();

    public TopPaddingInsetsListener() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        WindowInsetsCompat insets = (WindowInsetsCompat) obj2;
        Rect initialPadding = (Rect) obj3;
        // Example: a top inset of 40 with a starting padding of 20 yields 60. The base is the
        // initial padding, not the current one, so the same insets always give the same padding.
        ViewExtensions.setPaddings$default(view, InsetsHelper.checkAndGetInsets(view, "view", insets, "insets", initialPadding, "initialPadding", 1).top + initialPadding.top, 0, 13);
        return insets;
    }
}
