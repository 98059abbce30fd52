package signup;

import android.graphics.Rect;
import android.view.View;

import com.renralix.R;

import n0.w0;

import functions2.q_2;

public final class ApplyBottomInsets extends rh.m_2 implements q_2 {
    public final SignUpDetailsFragment fragment;

    public ApplyBottomInsets(SignUpDetailsFragment signUpDetailsFragment) {
        super(3);
        this.fragment = signUpDetailsFragment;
    }

    /**
     * Bottom spacing is the inset value plus the margin_28 dimension, recomputed on every pass so
     * repeated insets never accumulate.
     */
    @Override
    public final Object s(Object viewArg, Object insetsArg, Object rectArg) {
        View view = (View) viewArg;
        w0 insets = (w0) insetsArg;
        int bottom = j0.e_2.c(view, "view", insets, "insets", (Rect) rectArg, "<anonymous parameter 2>", 2).d;
        fh.f_2.n(view, 0, fragment.v().getDimensionPixelSize(R.dimen.margin_28) + bottom, 7);
        return insets;
    }
}
