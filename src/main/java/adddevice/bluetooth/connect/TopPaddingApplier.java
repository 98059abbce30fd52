/*
 * A stateless three-argument callback that sets a view's top padding from the top window inset,
 * measured from the padding the view started with, and hands the insets back.
 */
package adddevice.bluetooth.connect;

import android.graphics.Rect;
import android.view.View;

import app.insets.InsetsHelper;
import app.view.ViewExtensions;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class TopPaddingApplier extends Lambda implements Function3 {
    public static final TopPaddingApplier INSTANCE = new TopPaddingApplier();

    public TopPaddingApplier() {
        super(3);
    }

    // Sets the top padding to the initial top padding plus the top inset
    @Override
    public final Object invoke(Object obj, Object w, Object initial) {
        View v = (View) obj;
        WindowInsetsCompat insets = (WindowInsetsCompat) w;
        Rect initialPadding = (Rect) initial;
        // Starting from the recorded padding rather than the current one keeps the top padding
        // from growing on each new insets dispatch.
        ViewExtensions.setPaddings$default(v, InsetsHelper.checkAndGetInsets(v, "view", insets, "insets", initialPadding, "initialPadding", 1).top + initialPadding.top, 0, 13);
        return insets;
    }
}
