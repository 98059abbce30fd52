package app.auth.signin;

import kotlin.Unit;
import functions2.Function0;
import runtime.LambdaBase;

/**
 * Turns the sign-in loading indicator on; HideLoadingAction sets it back to false.
 */
public final class ShowLoadingAction extends LambdaBase implements Function0 {
    public final SignInViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.loading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ShowLoadingAction(SignInViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
