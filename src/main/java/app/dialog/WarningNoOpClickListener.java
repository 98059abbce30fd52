/*
 * Default button handler for WarningDialogParams: a shared singleton whose invoke casts its
 * argument to WarningDialogFragment, rejects null, and otherwise does nothing but return Unit.
 */
package app.dialog;

import kotlin.Unit;

import functions2.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WarningNoOpClickListener extends Lambda implements Function1 {
    public static final WarningNoOpClickListener INSTANCE = new WarningNoOpClickListener();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((WarningDialogFragment) obj, "it");
        return Unit.INSTANCE;
    }

    public WarningNoOpClickListener() {
        super(1);
    }
}
