/*
 * UiEvent carrying one message string; the constructor rejects null before storing it.
 */
package dialog2;

import kotlin.jvm.internal.Intrinsics;

/**
 * tells user something
 */
public final class MessageDialog implements UiEvent {
    public final String message;

    public MessageDialog(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
