package signup;

import app.error2.NetworkError;
import app.signup.SignUpViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the sign-up number check: a server message is shown on the number field,
 * anything else goes to handleError.
 */
public final class SignUpErrorHandler extends Lambda implements Function1 {
    public final SignUpViewModel viewModel;

    public SignUpErrorHandler(SignUpViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object throwable) {
        Throwable t = (Throwable) throwable;
        if (t instanceof NetworkError.TextError) {
            viewModel.errorMessage.setValue(t.getMessage());
        } else {
            viewModel.handleError(t);
        }
        return Unit.INSTANCE;
    }
}
