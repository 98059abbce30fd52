/*
 * Click listener shared by two controls on the sign-up details screen and told apart by action:
 * one opens the country selection flow through the fragment's RootNavigator, the other starts
 * registration. The registration request is built from the current first name, last name, email
 * and full phone number, with ContinueClickedCollector, ShowLoadingFunction and
 * HideLoadingFunction supplied as callbacks.
 */
package signup;

import android.view.View;

import app.ui.countryselect.CountrySelectorViewModel;
import app.usecase2.UserRegisterUseCase;
import app.viewmodel.BaseViewModel;
import app.viewstate.TextWithErrorState;

import com.renralix.presentation.screen.root.navigation.RootNavigator;

public final class SignUpClickListener implements View.OnClickListener {
    /**
     * A value of 0 selects country navigation; every other value falls through to registration.
     */
    public final int action;
    public final SignUpDetailsFragment owner;

    public SignUpClickListener(SignUpDetailsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SignUpDetailsFragment owner = this.owner;
                ((RootNavigator) owner.rootNavigatorDelegate.getValue()).navigateToFlow(CountrySelectorViewModel.Flow.SELECT_COUNTRY);
                return;
            }
            default: {
                SignUpDetailsFragment owner = this.owner;
                // The three text states and phoneInfo are read at click time, so the request holds
                // whatever the fields held at that moment.
                SignUpDetailsViewModel viewModel = owner.getViewModel();
                // 4 is the default-argument mask of launchUseCase
                BaseViewModel.launchRequest$default(viewModel, viewModel.registerUseCase,
                        new UserRegisterUseCase.RegisterParams(((TextWithErrorState) viewModel.firstNameState.getValue()).text,
                                ((TextWithErrorState) viewModel.lastNameState.getValue()).text,
                                ((TextWithErrorState) viewModel.emailState.getValue()).text,
                                viewModel.phoneInfo.fullNumber()),
                        new ContinueClickedCollector(viewModel, null), null,
                        new ShowLoadingFunction(viewModel), new HideLoadingFunction(viewModel), 4);
                return;
            }
        }
    }
}
