/*
 * Drives the sign-in screen: it builds a PhoneNumber from the selected country code and the typed
 * number, and when no request is in flight starts one through the base class's launchRequest with
 * four callbacks. The callbacks toggle loading, report errors and send PhoneNumberEvent through
 * eventChannel.
 */
package app.auth.signin;

import app.auth.flow.BaseAuthFlowViewModel;
import app.auth.usecase.SaveRefreshTokenUseCase;
import app.auth.usecase.SignInWithFacebookUseCase;
import app.auth.usecase.SignInWithGoogleUseCase;
import device.PhoneNumber;
import dialog2.UiEvent;
import app.usecase3.ActiveDeviceUseCase;
import device.CountryCode;

public final class SignInViewModel extends BaseAuthFlowViewModel {

    public final SaveRefreshTokenUseCase signInUseCase;

    public SignInViewModel(
            ActiveDeviceUseCase observePhoneCodeUseCase,
            SignInWithFacebookUseCase signInWithFacebookUseCase,
            SignInWithGoogleUseCase signInWithGoogleUseCase,
            SaveRefreshTokenUseCase signInUseCase) {
        super(observePhoneCodeUseCase, signInWithFacebookUseCase, signInWithGoogleUseCase);
        this.signInUseCase = signInUseCase;
    }

    /**
     * Sends a one-time code to the entered number; once it is sent, PhoneNumberEvent opens the
     * code screen for it. Does nothing while a request is running. Throws when no country code is
     * selected.
     */
    public final void onSignInClicked() {
        Object code = countryCode.getValue();
        if (code == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The cast assumes phoneNumber holds a String; fullNumber() of this object is the value
        // sent with the request, and the same object travels in the event.
        PhoneNumber phoneNumber = new PhoneNumber((CountryCode) code, (String) this.phoneNumber.getValue());
        // isLoading must hold a non-null Boolean, since unboxing null throws NullPointerException.
        if (!(Boolean) isLoading.getValue()) {
            launchRequest(signInUseCase, phoneNumber.fullNumber(), new SignInCoroutine(this, phoneNumber, null), new SignInErrorHandler(this), new ShowLoadingAction(this), new HideLoadingAction(this));
        }
    }

    public static final class PhoneNumberEvent implements UiEvent {
        public final PhoneNumber phoneNumber;

        public PhoneNumberEvent(PhoneNumber phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
