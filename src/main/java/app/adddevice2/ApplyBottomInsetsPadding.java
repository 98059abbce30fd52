/*
 * Stateless inset callback that sets the view's bottom to the passed padding rect's bottom plus
 * the navigation bar bottom inset, then hands back the insets unconsumed.
 */
package app.adddevice2;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.extensions.ViewExtensions;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds the navigation bar inset to the view's initial bottom padding.
 */
public final class ApplyBottomInsetsPadding extends Lambda implements Function3 {
    /**
     * Shared single instance; the callback holds no fields, so one object can serve all views.
     */
    public static final ApplyBottomInsetsPadding INSTANCE = new ApplyBottomInsetsPadding();

    public ApplyBottomInsetsPadding() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object viewObject, Object insetsObject, Object paddingObject) {
        View view = (View) viewObject;
        WindowInsetsCompat insets = (WindowInsetsCompat) insetsObject;
        Rect rect = (Rect) paddingObject;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(rect, "initialPadding");
        // Example: initial bottom padding 12 plus a 48 navigation bar inset gives 60. Starting
        // from the rect rather than the view's current padding keeps repeated inset passes from
        // adding up.
        Insets navigationBars = insets.getInsets(2);
        ViewExtensions.applyBottom$default(view, 0, rect.bottom + navigationBars.bottom, 7);
        return insets;
    }
}
