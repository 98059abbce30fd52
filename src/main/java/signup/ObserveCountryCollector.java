/*
 * Coroutine step that pushes each received Country into the view model's countryState. B calls d
 * and then runs u on the copy d returns; d builds a new collector for the same view model and
 * stores the value in item, and u reads item back and writes it to the state.
 */
package signup;

import app.model.Country;

import fh.n_2;

@lh.e_2(c = "com.renralix.presentation.screen.auth.flow.signupdetails.SignUpDetailsViewModel$observeCountry$1", f = "SignUpDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveCountryCollector extends lh.h_2 implements qh.p {
    // Filled only by d, so u sees a country only on a copy made there.
    public Object item;
    public final SignUpDetailsViewModel viewModel;

    public ObserveCountryCollector(SignUpDetailsViewModel signUpDetailsViewModel, jh.d_2<? super ObserveCountryCollector> completion) {
        super(2, (jh.d_2) completion);
        this.viewModel = signUpDetailsViewModel;
    }

    @Override
    public final Object u(Object result) {
        d6.c_2.z(result);
        Country country = (Country) this.item;
        viewModel.countryState.setValue(country);
        return n_2.a;
    }

    @Override
    public final jh.d_2<n_2> d(Object value, jh.d_2<?> completion) {
        ObserveCountryCollector collector = new ObserveCountryCollector(viewModel, (jh.d_2) completion);
        collector.item = value;
        return (jh.d_2<n_2>) (jh.d_2) collector;
    }

    @Override
    public final Object B(Object country, Object continuation) {
        return ((ObserveCountryCollector) (Object) d((Country) country, (jh.d_2) continuation)).u(n_2.a);
    }
}
