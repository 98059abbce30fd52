package signup;

import android.view.View;

import app.navigation.RootRoute;
import app.usecase2.UserRegisterUseCase;
import app.viewmodel.BaseViewModel;
import app.viewstate.TextWithErrorState;

import com.renralix.presentation.screen.root.navigation.RootNavigator;

/**
 * One listener class serves two buttons. Action 0 opens country selection and any other value
 * starts registration.
 */
public final class SignUpClickListener implements View.OnClickListener {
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
                ((RootNavigator) owner.rootNavigatorDelegate.getValue()).openScreen(RootRoute.Screen.SELECT_COUNTRY);
                return;
            }
            default: {
                SignUpDetailsFragment owner = this.owner;
                // Registration reads each field's current state text and the phone number at click
                // time. The show and hide loading callbacks are passed along with it.
                SignUpDetailsViewModel viewModel = owner.getViewModel();
                // 4 is the default-argument mask of launchUseCase
                BaseViewModel.launchUseCase(viewModel, viewModel.registerUseCase,
                        new UserRegisterUseCase.Params(((TextWithErrorState) viewModel.firstNameState.d()).text,
                                ((TextWithErrorState) viewModel.lastNameState.d()).text,
                                ((TextWithErrorState) viewModel.emailState.d()).text,
                                viewModel.phoneInfo.getNumber()),
                        new ContinueClickedCollector(viewModel, null), null,
                        new ShowLoadingFunction(viewModel), new HideLoadingFunction(viewModel), 4);
                return;
            }
        }
    }
}
