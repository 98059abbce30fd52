package signup;

import app.signup.SignUpViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the sign-up loading flag back to false when the number check ends.
 */
public final class SignUpHideLoadingAction extends Lambda implements Function0 {
    public final SignUpViewModel viewModel;

    public SignUpHideLoadingAction(SignUpViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
