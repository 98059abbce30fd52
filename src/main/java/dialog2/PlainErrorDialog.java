package dialog2;

import rh.Intrinsics;

/**
 * Error event built without a dismiss callback.
 */
public final class PlainErrorDialog extends ErrorDialog {
    public PlainErrorDialog(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        super(error);
    }
}
