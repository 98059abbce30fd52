/*
 * Bound reference to BaseViewModel.handleError, usable where a one-argument Kotlin function is
 * needed, such as the default onError of launchRequest.
 */
package app.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandlerFunction extends FunctionReferenceImpl implements Function1 {
    public ErrorHandlerFunction(Object receiver) {
        super(1, receiver, BaseViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        // A null argument is rejected here before handleError runs, and the call always returns
        // Unit.
        Intrinsics.checkNotNullParameter(throwable, "p0");
        ((BaseViewModel) this.receiver).handleError(throwable);
        return Unit.INSTANCE;
    }
}
