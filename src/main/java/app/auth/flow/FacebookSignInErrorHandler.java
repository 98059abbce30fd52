/*
 * Error callback for Facebook sign-in. It passes the received Throwable to the view model's
 * handleError and returns the unit value. The arity of 1 given to LambdaBase matches its single
 * argument.
 */
package app.auth.flow;

import core.UnitValue;

import functions.Fn1;

import runtime.Checks;
import runtime.LambdaBase;

public final class FacebookSignInErrorHandler extends LambdaBase implements Fn1 {

    public final BaseAuthFlowViewModel viewModel;

    public FacebookSignInErrorHandler(BaseAuthFlowViewModel baseAuthFlowViewModel) {
        super(1);
        this.viewModel = baseAuthFlowViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        Checks.checkParameter(throwable, "error");
        this.viewModel.handleError(throwable);
        return UnitValue.INSTANCE;
    }
}
