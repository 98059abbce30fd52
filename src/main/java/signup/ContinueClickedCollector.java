package signup;

import app.auth.event.AuthEvent;
import app.model.UserRegistrationData;

import fh.n_2;

/**
 * For each registration result it receives, it sends a phone-number-submitted event carrying the
 * view model's phone info. The registration data itself is ignored.
 */
@lh.e_2(c = "com.renralix.presentation.screen.auth.flow.signupdetails.SignUpDetailsViewModel$onContinueClicked$1", f = "SignUpDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ContinueClickedCollector extends lh.h_2 implements qh.p {
    public final SignUpDetailsViewModel viewModel;

    public ContinueClickedCollector(SignUpDetailsViewModel signUpDetailsViewModel, jh.d_2<? super ContinueClickedCollector> completion) {
        super(2, (jh.d_2) completion);
        this.viewModel = signUpDetailsViewModel;
    }

    @Override
    public final Object u(Object result) {
        d6.c_2.z(result);
        SignUpDetailsViewModel signupDetailsViewModel = viewModel;
        signupDetailsViewModel.eventChannel.f(new AuthEvent.PhoneNumberSubmitted(signupDetailsViewModel.phoneInfo));
        return n_2.a;
    }

    // The value is not stored, because the body only reads from the view model.
    @Override
    public final jh.d_2<n_2> d(Object value, jh.d_2<?> completion) {
        return (jh.d_2<n_2>) (jh.d_2) new ContinueClickedCollector(viewModel, (jh.d_2) completion);
    }

    @Override
    public final Object B(Object userRegistrationData, Object continuation) {
        return ((ContinueClickedCollector) (Object) d((UserRegistrationData) userRegistrationData, (jh.d_2) continuation)).u(n_2.a);
    }
}
