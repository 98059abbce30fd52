package signup;

import app.signup.SignUpViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the sign-up loading flag to true when the number check starts.
 */
public final class SignUpShowLoadingAction extends Lambda implements Function0 {
    public final SignUpViewModel viewModel;

    public SignUpShowLoadingAction(SignUpViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.loading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
