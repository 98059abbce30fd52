/*
 * Failure callback for sign-in: a NetworkError.TextError has its message set on errorMessage,
 * while every other throwable goes to the view model's generic handleError.
 */
package app.auth.signin;

import kotlin.Unit;
import app.error2.NetworkError;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignInErrorHandler extends Lambda implements Function1 {
    public final SignInViewModel viewModel;

    @Override
    public final Object invoke(Object throwable) {
        Throwable t = (Throwable) throwable;
        
        SignInViewModel viewModel = this.viewModel;
        // Unlike CheckAuthErrorHandler, which forwards everything to handleError, this one splits
        // on the error type.
        boolean isErrorMessage = t instanceof NetworkError.TextError;
        
        if (isErrorMessage) {
            viewModel.errorMessage.setValue(t.getMessage());
        } else {
            viewModel.handleError(t);
        }
        return Unit.INSTANCE;
    }

    public SignInErrorHandler(SignInViewModel signInViewModel) {
        super(1);
        this.viewModel = signInViewModel;
    }
}
