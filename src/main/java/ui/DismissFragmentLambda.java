/*
 * Shared callback that only dismisses the WarningDialogFragment passed to it. It has no other
 * effect and keeps no state between calls.
 */
package ui;

import androidx.fragment.app.DialogFragment;

import app.dialog.WarningDialogFragment;

import kotlin.Unit;
import functions2.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissFragmentLambda extends Lambda implements Function1 {
    public static final DismissFragmentLambda INSTANCE = new DismissFragmentLambda();

    public DismissFragmentLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // An argument of any other type fails this cast, so dismiss is never reached.
        DialogFragment dialog = (WarningDialogFragment) p1;
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
