/*
 * Window-insets callback that lifts a view above the bottom inset by setting its margin to that
 * inset plus the initial bottom margin. It returns the insets unchanged for other handlers.
 */
package app.ui.insets;

import android.graphics.Rect;
import android.view.View;

import app.insets.InsetsHelper;
import app.view.ViewExtensions;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.WindowInsetsCompat;

public final class ListInsetsApplier extends Lambda implements Function3 {
    public static final ListInsetsApplier INSTANCE = new ListInsetsApplier();

    public ListInsetsApplier() {
        super(3);
    }

    public final WindowInsetsCompat invoke(View view, WindowInsetsCompat insets, Rect rect) {
        // Bottom inset of type 2 added to the initial bottom margin.
        int margin = InsetsHelper.checkAndGetInsets(view, "view", insets, "insets", rect, "initialMargin", 2).bottom + rect.bottom;
        ViewExtensions.setMargins$default(view, 0, margin, 7);
        return insets;
    }

    @Override
    public final Object invoke(Object v1, Object v3, Object v5) {
        // Bridges the untyped call to the typed overload; an argument of the wrong type throws
        // ClassCastException.
        return this.invoke((View) v1, (WindowInsetsCompat) v3, (Rect) v5);
    }
}
