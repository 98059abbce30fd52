package app.auth.signin;

import kotlin.Unit;
import functions2.Function0;
import runtime.LambdaBase;

/**
 * Sets loading to false, undoing ShowLoadingAction; nothing else on the view model changes.
 */
public final class HideLoadingAction extends LambdaBase implements Function0 {
    public final SignInViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public HideLoadingAction(SignInViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
