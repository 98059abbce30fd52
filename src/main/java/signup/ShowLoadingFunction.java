/*
 * Zero-argument callback that sets the view model's loadingState to true; SignUpClickListener
 * hands it to launchRequest$default together with HideLoadingFunction, which sets the flag back to
 * false.
 */
package signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingFunction extends Lambda implements Function0 {
    public final SignUpDetailsViewModel viewModel;

    public ShowLoadingFunction(SignUpDetailsViewModel signUpDetailsViewModel) {
        super(0);
        this.viewModel = signUpDetailsViewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
