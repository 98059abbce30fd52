package app.addphone;

import a8.h2_2;

import app.usecase.user.ChangePhoneNumberUseCase;
import app.usecase3.ActivePhoneCodeUseCase;
import app.usecase3.PhoneCodeFlow;
import app.viewmodel.BaseViewModel;

import fi.x_2;

import ik.m0_2;
import ik.u0_2;
import ik.z0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen state for adding a phone: the number text, loading and error states, and the selected
 * phone code.
 */
public final class AddPhoneViewModel extends BaseViewModel {
    public final ChangePhoneNumberUseCase changePhoneNumberUseCase;
    public final z0_2 phoneNumber;
    public final z0_2 _isLoading;
    public final z0_2 _errorMessage;
    public final m0_2 phoneCode;

    public AddPhoneViewModel(ActivePhoneCodeUseCase observePhoneCodeUseCase, ChangePhoneNumberUseCase changePhoneNumberUseCase) {
        super();
        Intrinsics.checkNotNullParameter(observePhoneCodeUseCase, "observePhoneCodeUseCase");
        Intrinsics.checkNotNullParameter(changePhoneNumberUseCase, "changePhoneNumberUseCase");
        this.changePhoneNumberUseCase = changePhoneNumberUseCase;
        // Starts empty, matching what PhoneTextWatcher writes for a null edit.
        this.phoneNumber = x_2.b("");
        this._isLoading = x_2.b(Boolean.FALSE);
        // No error is shown until ErrorMessageHandler sets one.
        this._errorMessage = x_2.b(null);
        // the use case is invoked with Unit as its input
        Intrinsics.checkNotNullParameter(Unit.INSTANCE, "input");
        // The selected code comes straight from the use case's repository rather than from a call
        // on the use case.
        z0_2 selectedCode = observePhoneCodeUseCase.repository.selectedCode;
        // selected phone code as a state in the view model scope
        this.phoneCode = h2_2.J(new PhoneCodeFlow(selectedCode), q7.b_2.p(this), u0_2.a_2.a, null);
    }
}
