/*
 * Stateless inset callback that sets the view's top padding to the passed rect's top plus the
 * status bar top inset, then returns the insets as given.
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
 * Adds the status bar inset to the view's initial top padding.
 */
public final class ApplyTopInsetsPadding extends Lambda implements Function3 {
    /**
     * One shared instance; invoke uses only its arguments.
     */
    public static final ApplyTopInsetsPadding INSTANCE = new ApplyTopInsetsPadding();

    public ApplyTopInsetsPadding() {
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
        // Example: an initial top padding of 8 and a status bar inset of 24 give 32. Using the
        // rect, not the current padding, keeps repeated inset dispatches from accumulating.
        Insets statusBars = insets.getInsets(1);
        ViewExtensions.applyTopPadding$default(view, rect.top + statusBars.top, 0, 13);
        return insets;
    }
}
