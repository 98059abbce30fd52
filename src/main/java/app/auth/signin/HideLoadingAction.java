/*
 * Zero-argument callback that sets the owning SignInViewModel's loading value to false and returns
 * Unit; SignInViewModel hands it to launchRequest beside ShowLoadingAction.
 */
package app.auth.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda implements Function0 {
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
