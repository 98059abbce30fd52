/*
 * Returns whether a.s(view) was true, and in that case moves the view sideways by its own width
 * and sets its alpha to zero.
 */
package r8;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import n0.q_2;

import o0.g_2;

public final class b_2 implements g_2 {
  public final SwipeDismissBehavior<?> a;

  public b_2(SwipeDismissBehavior<?> behavior) {
    this.a = behavior;
  }

  @Override
  public boolean a(View dismissView) {
    boolean dismissed = a.s(dismissView);
    if (dismissed) {
      // Layout direction 1 is right-to-left
      boolean isRtl = q_2.d_2.d(dismissView) == 1;
      // Swipe direction 0 is start-to-end, 1 is end-to-start
      boolean isLeftDismissDirection = a.c == 0
          && isRtl
          || (a.c == 1 && !isRtl);
      int dismissWidth = dismissView.getWidth();
      // Example: a 300-pixel-wide view moves by -300 when isLeftDismissDirection holds, otherwise
      // by +300.
      int dismissOffset = isLeftDismissDirection ? -dismissWidth : dismissWidth;
      dismissView.offsetLeftAndRight(dismissOffset);
      dismissView.setAlpha(0F);
    }
    return dismissed;
  }
}
