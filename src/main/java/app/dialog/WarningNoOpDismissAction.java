package app.dialog;

import common.Unit;

import functions2.Function0;

import internal.LambdaBase;

/**
 * Default dismiss callback for the warning dialog; invoking it has no effect.
 */
public final class WarningNoOpDismissAction extends LambdaBase implements Function0 {
    public static final WarningNoOpDismissAction INSTANCE = new WarningNoOpDismissAction();

    public WarningNoOpDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
