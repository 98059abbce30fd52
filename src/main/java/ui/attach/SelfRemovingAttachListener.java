/*
 * One-shot attach listener: on attach it unregisters itself and asks for window insets to be
 * dispatched to the view again.
 */
package ui.attach;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests window insets once the view is attached, then removes itself.
 */
public final class SelfRemovingAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Removed before the request, so later attaches of the same view trigger nothing.
        v.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Nothing to undo on detach.
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
