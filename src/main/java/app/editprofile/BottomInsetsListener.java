/*
 * Shared three-argument function that sets a view's bottom padding to the bottom window inset plus
 * the view's initial bottom padding. It then returns the insets unchanged, so they still pass on
 * to other views.
 */
package app.editprofile;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.insets.InsetsHelper;
import app.view.ViewExtensions;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class BottomInsetsListener extends Lambda implements Function3 {
    public static final BottomInsetsListener INSTANCE = new BottomInsetsListener();

    public BottomInsetsListener() {
        super(3);
    }

    @Override
    public final Object invoke(Object viewArg, Object insetsArg, Object paddingArg) {
        View view = (View) viewArg;
        WindowInsetsCompat insets = (WindowInsetsCompat) insetsArg;
        Rect rect = (Rect) paddingArg;
        // Adding the inset to the initial padding, not the current one, keeps repeated inset
        // passes from stacking: a 16 px initial bottom and a 48 px inset give 64.
        ViewExtensions.setPaddings$default(view, 0, InsetsHelper.checkAndGetInsets(view, "view", insets, "insets", rect, "initialPadding", 2).bottom + rect.bottom, 7);
        return insets;
    }
}
