/*
 * A stateless three-argument callback that takes a view, its window insets and the padding the
 * view started with, and sets the view's bottom padding from the bottom inset.
 */
package adddevice.bluetooth.connect;

import android.graphics.Rect;
import android.view.View;

import app.insets.InsetsHelper;
import app.view.ViewExtensions;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class BottomPaddingApplier extends Lambda implements Function3 {
    public static final BottomPaddingApplier INSTANCE = new BottomPaddingApplier();

    public BottomPaddingApplier() {
        super(3);
    }

    // Sets the bottom padding to the initial bottom padding plus the bottom inset
    @Override
    public final Object invoke(Object obj, Object w, Object initial) {
        View v = (View) obj;
        WindowInsetsCompat insets = (WindowInsetsCompat) w;
        Rect initialPadding = (Rect) initial;
        // The inset is added to the starting padding, not the view's current padding, so repeated
        // inset passes do not stack extra space.
        ViewExtensions.setPaddings$default(v, 0, InsetsHelper.checkAndGetInsets(v, "view", insets, "insets", initialPadding, "initialPadding", 2).bottom + initialPadding.bottom, 7);
        // Returns the insets object it was given.
        return insets;
    }
}
