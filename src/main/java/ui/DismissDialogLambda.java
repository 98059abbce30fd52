/*
 * Shared callback that only dismisses the ModerateDialogFragment passed to it. Unlike
 * DialogCallbackLambda, it runs no event callback and sends no handled notice.
 */
package ui;

import androidx.fragment.app.DialogFragment;

import app.dialog.ModerateDialogFragment;

import kotlin.Unit;
import functions2.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogLambda extends Lambda implements Function1 {
    public static final DismissDialogLambda INSTANCE = new DismissDialogLambda();

    public DismissDialogLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // An argument of any other type fails this cast before dismiss is reached.
        DialogFragment dialog = (ModerateDialogFragment) p1;
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
