package app.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsHelper {

    private InsetsHelper() {
    }

    /**
     * Checks the three arguments of an insets lambda (each name is the one an error reports) and
     * gives the insets of the given WindowInsetsCompat.Type mask.
     */
    public static Insets checkAndGetInsets(View view, String viewName, WindowInsetsCompat insets, String insetsName,
                                           Rect initial, String initialName, int type) {
        Intrinsics.checkNotNullParameter(view, viewName);
        Intrinsics.checkNotNullParameter(insets, insetsName);
        Intrinsics.checkNotNullParameter(initial, initialName);
        Insets typeInsets = insets.getInsets(type);
        Intrinsics.checkNotNullExpressionValue(typeInsets, "insets.getInsets(type)");
        return typeInsets;
    }
}
