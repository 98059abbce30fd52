package app.viewmodel;

import fh.n_2;

import functions2.l_2;

import rh.h_2;
import rh.k_2;

/**
 * One-argument function bound to a BaseViewModel that passes each Throwable to its handleError.
 */
public final class ErrorHandlerFunction extends h_2 implements l_2 {
    public ErrorHandlerFunction(Object receiver) {
        super(1, receiver, BaseViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V");
    }

    @Override
    public final Object c(Object value) {
        Throwable throwable = (Throwable) value;
        k_2.f(throwable, "p0");
        ((BaseViewModel) this.v).handleError(throwable);
        return n_2.a;
    }
}
