/*
 * Zero-argument callback that sets the owning SignInViewModel's loading value to true and returns
 * Unit; onSignInClicked passes it to launchRequest alongside the error handler.
 */
package app.auth.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingAction extends Lambda implements Function0 {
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
