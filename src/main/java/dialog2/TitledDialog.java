/*
 * UiEvent holding a title, a message and a dismiss callback. The two-argument constructor fills in
 * DefaultOnDismiss.INSTANCE.
 */
package dialog2;

import kotlin.Unit;

import functions2.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * TitledDialog
 * Shows a title and a message
 */
public final class TitledDialog implements UiEvent {
    public final String title;
    public final String message;
    public final Function0<Unit> onDismiss;

    public TitledDialog(String title, String message) {
        this(title, message, DefaultOnDismiss.INSTANCE);
    }

    public TitledDialog(String title, String message, Function0<Unit> onDismiss) {
        // Only onDismiss is checked, so title and message may be null.
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
    }
}
