/*
 * Insets callback for the sign-up details screen: invoke casts its three arguments, reads the
 * bottom inset through InsetsHelper, passes the margin_28 dimension plus that inset to
 * setMargins$default, and returns the same insets object.
 */
package signup;

import android.graphics.Rect;
import android.view.View;

import com.renralix.R;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.insets.InsetsHelper;
import app.view.ViewExtensions;

public final class ApplyBottomInsets extends Lambda implements Function3 {
    public final SignUpDetailsFragment fragment;

    public ApplyBottomInsets(SignUpDetailsFragment signUpDetailsFragment) {
        super(3);
        this.fragment = signUpDetailsFragment;
    }

    @Override
    public final Object invoke(Object viewArg, Object insetsArg, Object rectArg) {
        View view = (View) viewArg;
        WindowInsetsCompat insets = (WindowInsetsCompat) insetsArg;
        int bottom = InsetsHelper.checkAndGetInsets(view, "view", insets, "insets", (Rect) rectArg, "<anonymous parameter 2>", 2).bottom;
        // The dimension is resolved from the fragment's resources on each call, so a dimension of
        // 84 px plus a 48 px inset gives a 132 px margin.
        ViewExtensions.setMargins$default(view, 0, fragment.getResources().getDimensionPixelSize(R.dimen.margin_28) + bottom, 7);
        return insets;
    }
}
