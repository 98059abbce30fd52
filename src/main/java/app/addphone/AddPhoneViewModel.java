package app.addphone;

import androidx.lifecycle.ViewModelKt;

import app.usecase.user.ChangePhoneNumberUseCase;
import app.usecase3.ActiveDeviceUseCase;
import app.usecase3.PhoneCodeFlow;
import app.viewmodel.BaseViewModel;

import device.CountryCode;
import device.PhoneNumber;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Screen state for adding a phone: the number text, loading and error states, and the selected
 * phone code.
 */
public final class AddPhoneViewModel extends BaseViewModel {
    public final ChangePhoneNumberUseCase changePhoneNumberUseCase;
    public final MutableStateFlow<String> phoneNumber;
    public final MutableStateFlow<Boolean> _isLoading;
    public final MutableStateFlow<String> _errorMessage;
    public final StateFlow<CountryCode> isPhoneEnable;

    /**
     * The states above under the names the screen reads them by: phoneCode is the typed number
     * (phoneNumber), isLoading and errorMessage are _isLoading and _errorMessage.
     */
    public final MutableStateFlow<String> phoneCode;
    public final MutableStateFlow<Boolean> isLoading;
    public final MutableStateFlow<String> errorMessage;

    public AddPhoneViewModel(ActiveDeviceUseCase observePhoneCodeUseCase, ChangePhoneNumberUseCase changePhoneNumberUseCase) {
        super();
        Intrinsics.checkNotNullParameter(observePhoneCodeUseCase, "observePhoneCodeUseCase");
        Intrinsics.checkNotNullParameter(changePhoneNumberUseCase, "changePhoneNumberUseCase");
        this.changePhoneNumberUseCase = changePhoneNumberUseCase;
        // Starts empty, matching what PhoneTextWatcher writes for a null edit.
        this.phoneNumber = StateFlowKt.MutableStateFlow("");
        this._isLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // No error is shown until ErrorMessageHandler sets one.
        this._errorMessage = StateFlowKt.MutableStateFlow(null);
        // the use case is invoked with Unit as its input
        Intrinsics.checkNotNullParameter(Unit.INSTANCE, "input");
        // The selected code comes straight from the use case's repository rather than from a call
        // on the use case.
        MutableStateFlow selectedCode = observePhoneCodeUseCase.selectedCode;
        // selected phone code as a state in the view model scope
        this.isPhoneEnable = FlowKt.stateIn(new PhoneCodeFlow(selectedCode), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        this.phoneCode = this.phoneNumber;
        this.isLoading = this._isLoading;
        this.errorMessage = this._errorMessage;
    }

    /**
     * A typed number replaces phoneNumber; Add submits the number with the selected country's
     * code.
     */
    public final void onEvent(AddPhoneEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof AddPhoneEvent.OnCodeChanged) {
            this.phoneNumber.setValue(((AddPhoneEvent.OnCodeChanged) event).getText());
        } else if (event instanceof AddPhoneEvent.AddPhoneClicked) {
            addPhoneNumber();
        }
    }

    /**
     * Does nothing while a request runs. A number made only of spaces, or no country, never gets
     * here: the screen keeps Add disabled until both are filled.
     */
    public final void addPhoneNumber() {
        CountryCode countryCode = this.isPhoneEnable.getValue();
        if (countryCode == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        PhoneNumber phone = new PhoneNumber(countryCode, this.phoneNumber.getValue());
        if (this._isLoading.getValue()) {
            return;
        }
        launchRequest(this.changePhoneNumberUseCase, phone.fullNumber(), new AddPhoneNumberCoroutine(this, phone, null), new ErrorMessageHandler(this), new ShowLoadingAction(this), new HideLoadingAction(this));
    }
}
