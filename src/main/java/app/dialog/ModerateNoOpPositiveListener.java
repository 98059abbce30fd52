/*
 * Default positive-button handler for ModerateDialogParams: a shared singleton whose invoke casts
 * its argument to ModerateDialogFragment, rejects null, and otherwise does nothing but return
 * Unit.
 */
package app.dialog;

import kotlin.Unit;

import functions2.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModerateNoOpPositiveListener extends Lambda implements Function1 {
    public static final ModerateNoOpPositiveListener INSTANCE = new ModerateNoOpPositiveListener();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ModerateDialogFragment) obj, "it");
        return Unit.INSTANCE;
    }

    public ModerateNoOpPositiveListener() {
        super(1);
    }
}
