package app.signup;

import app.auth.flow.BaseAuthFlowViewModel;
import app.auth.usecase.SignInWithFacebookUseCase;
import app.auth.usecase.SignInWithGoogleUseCase;
import app.usecase3.ActiveDeviceUseCase;
import app.usecase5.UtilsUseCase;
import device.CountryCode;
import device.PhoneNumber;
import dialog2.UiEvent;
import signup.SignUpCoroutine;
import signup.SignUpErrorHandler;
import signup.SignUpHideLoadingAction;
import signup.SignUpShowLoadingAction;

/**
 * Sign-up by phone: the base flow's phone entry and social sign-in, plus the server check of the
 * number before the details screen opens.
 */
public final class SignUpViewModel extends BaseAuthFlowViewModel {

    public final UtilsUseCase signUpUseCase;

    public SignUpViewModel(
            ActiveDeviceUseCase observePhoneCodeUseCase,
            UtilsUseCase signUpUseCase,
            SignInWithFacebookUseCase signInWithFacebookUseCase,
            SignInWithGoogleUseCase signInWithGoogleUseCase) {
        super(observePhoneCodeUseCase, signInWithFacebookUseCase, signInWithGoogleUseCase);
        this.signUpUseCase = signUpUseCase;
    }

    /**
     * Has the server validate the entered number; a valid one opens the details screen with it.
     * Does nothing while a request is running. Throws when no country code is selected.
     */
    public final void onContinueAuthClicked() {
        Object code = countryCode.getValue();
        if (code == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        PhoneNumber phoneNumber = new PhoneNumber((CountryCode) code, (String) this.phoneNumber.getValue());
        if (!(Boolean) isLoading.getValue()) {
            launchRequest(signUpUseCase, phoneNumber.fullNumber(), new SignUpCoroutine(this, phoneNumber, null), new SignUpErrorHandler(this), new SignUpShowLoadingAction(this), new SignUpHideLoadingAction(this));
        }
    }

    /**
     * Sent by SignUpCoroutine once the number is accepted.
     */
    public static final class NavigateToSignUpDetails implements UiEvent {
        public final PhoneNumber phoneNumber;

        public NavigateToSignUpDetails(PhoneNumber phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
