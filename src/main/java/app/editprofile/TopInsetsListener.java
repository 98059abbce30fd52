/*
 * Shared three-argument function that sets a view's top padding to the top window inset plus its
 * initial top padding, then returns the insets so dispatch continues.
 */
package app.editprofile;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.insets.InsetsHelper;
import app.view.ViewExtensions;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class TopInsetsListener extends Lambda implements Function3 {
    public static final TopInsetsListener INSTANCE = new TopInsetsListener();

    public TopInsetsListener() {
        super(3);
    }

    @Override
    public final Object invoke(Object viewArg, Object insetsArg, Object paddingArg) {
        View view = (View) viewArg;
        WindowInsetsCompat insets = (WindowInsetsCompat) insetsArg;
        Rect rect = (Rect) paddingArg;
        // Basing the sum on the initial padding keeps repeated passes from growing it: 8 px
        // initial top and a 24 px top inset give 32.
        ViewExtensions.setPaddings$default(view, InsetsHelper.checkAndGetInsets(view, "view", insets, "insets", rect, "initialPadding", 1).top + rect.top, 0, 13);
        return insets;
    }
}
