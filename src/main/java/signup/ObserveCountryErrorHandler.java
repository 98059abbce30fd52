/*
 * Error step for the country stream: s makes a fresh handler for the same view model, stores the
 * thrown Throwable in error, and runs u at once, which passes that Throwable to the view model's
 * handleError.
 */
package signup;

import fh.n_2;

import functions2.q_2;

@lh.e_2(c = "com.renralix.presentation.screen.auth.flow.signupdetails.SignUpDetailsViewModel$observeCountry$2", f = "SignUpDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveCountryErrorHandler extends lh.h_2 implements q_2 {
    // Set by s just before u runs.
    public Throwable error;
    public final SignUpDetailsViewModel viewModel;

    public ObserveCountryErrorHandler(SignUpDetailsViewModel signUpDetailsViewModel, jh.d_2<? super ObserveCountryErrorHandler> completion) {
        // The arity of three matches s, which takes the collector, the error and a continuation.
        super(3, (jh.d_2) completion);
        this.viewModel = signUpDetailsViewModel;
    }

    @Override
    public final Object u(Object result) {
        d6.c_2.z(result);
        Throwable th = error;
        viewModel.handleError(th);
        return n_2.a;
    }

    @Override
    public final Object s(Object collectorArg, Object errorArg, Object continuationArg) {
        ik.g_2 flowCollector = (ik.g_2) collectorArg;
        Throwable th = (Throwable) errorArg;
        jh.d_2 continuation = (jh.d_2) continuationArg;
        ObserveCountryErrorHandler errorHandler = new ObserveCountryErrorHandler(viewModel, continuation);
        errorHandler.error = th;
        return errorHandler.u(n_2.a);
    }
}
