package dialog2;

import kotlin.Unit;

import functions2.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event carrying an error message and an optional dismiss callback.
 */
public class ErrorDialog implements UiEvent {
    /**
     * Rejected when null.
     */
    public final String error;
    public Function0<Unit> onDismiss;

    public ErrorDialog(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        // onDismiss starts null and can be assigned after construction.
        onDismiss = null;
    }

    // Not usable: always throws.
    public ErrorDialog() {
        throw null;
    }
}
