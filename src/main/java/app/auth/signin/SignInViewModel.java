package app.auth.signin;

import app.auth.flow.BaseAuthFlowViewModel;
import app.auth.usecase.SaveRefreshTokenUseCase;
import app.auth.usecase.SignInWithFacebookUseCase;
import app.auth.usecase.SignInWithGoogleUseCase;
import device.PhoneNumber;
import dialog2.UiEvent;
import app.usecase3.ActiveDeviceUseCase;

/**
 * Passes the phone-code, Facebook and Google use cases to the base flow; only the refresh-token
 * use case is held here.
 */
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
     * Sent on the view model's event channel by SignInCoroutine.
     */
    public static final class PhoneNumberEvent implements UiEvent {
        public final PhoneNumber phoneNumber;

        public PhoneNumberEvent(PhoneNumber phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
