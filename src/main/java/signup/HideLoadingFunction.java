/*
 * Zero-argument callback that clears the view model's loadingState; SignUpClickListener passes it
 * to launchRequest$default alongside ShowLoadingFunction, which sets the same flag to true.
 */
package signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingFunction extends Lambda implements Function0 {
    public final SignUpDetailsViewModel viewModel;

    public HideLoadingFunction(SignUpDetailsViewModel signUpDetailsViewModel) {
        super(0);
        this.viewModel = signUpDetailsViewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
