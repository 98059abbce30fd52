/*
 * Stateless insets callback that adds the current top inset to the view's initial top padding;
 * with no fields of its own, one shared INSTANCE serves every caller, and invoke returns the
 * insets it received.
 */
package signup;

import android.graphics.Rect;
import android.view.View;

import app.insets.InsetsHelper;
import app.view.ViewExtensions;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

public final class ApplyTopInsets extends Lambda implements Function3 {
    public static final ApplyTopInsets INSTANCE = new ApplyTopInsets();

    /**
     * The same instance under the name Kotlin callers use.
     */
    public static final ApplyTopInsets instance = INSTANCE;

    public ApplyTopInsets() {
        super(3);
    }

    @Override
    public final Object invoke(Object viewArg, Object insetsArg, Object paddingArg) {
        View view = (View) viewArg;
        WindowInsetsCompat insets = (WindowInsetsCompat) insetsArg;
        Rect initialPadding = (Rect) paddingArg;
        // The padding comes from the initialPadding argument rather than the view's current
        // padding, so repeated calls with the same Rect don't stack: 16 px initial plus a 24 px
        // inset gives 40 px each time.
        ViewExtensions.setPaddings$default(view, InsetsHelper.checkAndGetInsets(view, "view", insets, "insets", initialPadding, "initialPadding", 1).top + initialPadding.top, 0, 13);
        return insets;
    }
}
