package signup;

import fh.n_2;

public final class ShowLoadingFunction extends rh.m_2 implements qh.a_2 {
    public final SignUpDetailsViewModel viewModel;

    public ShowLoadingFunction(SignUpDetailsViewModel signUpDetailsViewModel) {
        super(0);
        this.viewModel = signUpDetailsViewModel;
    }

    /**
     * Turns the loading flag on; passed as the show callback for registration.
     */
    @Override
    public final Object g() {
        viewModel.loadingState.setValue(Boolean.TRUE);
        return n_2.a;
    }
}
