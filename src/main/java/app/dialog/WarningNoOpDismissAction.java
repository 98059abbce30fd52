/*
 * Default dismiss callback for WarningDialogParams: a shared, argument-less singleton whose invoke
 * does nothing and returns Unit.
 */
package app.dialog;

import kotlin.Unit;

import functions2.Function0;

import kotlin.jvm.internal.Lambda;

public final class WarningNoOpDismissAction extends Lambda implements Function0 {
    public static final WarningNoOpDismissAction INSTANCE = new WarningNoOpDismissAction();

    public WarningNoOpDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
