package signup;

import fh.n_2;

public final class HideLoadingFunction extends rh.m_2 implements qh.a_2 {
    public final SignUpDetailsViewModel viewModel;

    public HideLoadingFunction(SignUpDetailsViewModel signUpDetailsViewModel) {
        super(0);
        this.viewModel = signUpDetailsViewModel;
    }

    /**
     * Turns the loading flag off; passed as the hide callback for registration.
     */
    @Override
    public final Object g() {
        viewModel.loadingState.setValue(Boolean.FALSE);
        return n_2.a;
    }
}
