/*
 * Window-insets callback that pads a view clear of the top inset. It sets the padding to the
 * current top inset plus the view's initial top padding, and returns the insets unchanged so other
 * handlers still see them.
 */
package app.profile;

import android.graphics.Rect;
import android.view.View;

import app.insets.InsetsHelper;
import app.view.ViewExtensions;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.WindowInsetsCompat;

public final class ProfileInsetsApplier extends Lambda implements Function3 {
    public static final ProfileInsetsApplier INSTANCE = new ProfileInsetsApplier();

    public ProfileInsetsApplier() {
        super(3);
    }

    public final WindowInsetsCompat invoke(View view, WindowInsetsCompat insets, Rect rect) {
        // Top inset of type 1 added to the initial top padding.
        int padding = InsetsHelper.checkAndGetInsets(view, "view", insets, "insets", rect, "initialPadding", 1).top + rect.top;
        ViewExtensions.setPaddings$default(view, padding, 0, 13);
        return insets;
    }

    @Override
    public final Object invoke(Object v1, Object v3, Object v5) {
        // Bridges the untyped Function3 call to the typed overload; arguments of other types throw
        // ClassCastException.
        return this.invoke((View) v1, (WindowInsetsCompat) v3, (Rect) v5);
    }
}
