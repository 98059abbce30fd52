/*
 * ErrorDialog holding only an error string; its onDismiss stays null.
 */
package dialog2;

import kotlin.jvm.internal.Intrinsics;

public final class PlainErrorDialog extends ErrorDialog {
    public PlainErrorDialog(String error) {
        super(error);
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
