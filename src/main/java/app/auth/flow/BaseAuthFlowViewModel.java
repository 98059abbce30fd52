/*
 * Holds the state shared by the phone and social sign-in screens: the typed phone number, an error
 * message, a loading flag, and the selected country code. The country code is collected from the
 * passed use case's phoneCodeState as soon as the view model is built. isPhoneNumberFilled
 * combines code and number into a readiness flag, and each change to either one clears the error.
 * Several public fields are second names for the same flow objects, so a write through one name is
 * seen through the other.
 */
package app.auth.flow;

import app.viewmodel.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import app.auth.usecase.SignInWithFacebookUseCase;
import app.auth.usecase.SignInWithGoogleUseCase;


import kotlin.ResultKt;

import app.usecase3.ActiveDeviceUseCase;
import app.usecase3.PhoneCodeFlow;
import device.CountryCode;

public abstract class BaseAuthFlowViewModel extends BaseViewModel {
    public final SignInWithFacebookUseCase signInWithFacebookUseCase;
    public final SignInWithGoogleUseCase signInWithGoogleUseCase;
    /**
     * Starts as an empty string, which PhoneNumberFilledFunction treats as blank, so the filled
     * flag starts out false.
     */
    public final MutableStateFlow<String> phoneNumber;
    /**
     * Null means there is no error to show. The isPhoneNumberFilled pipeline resets it to null
     * each time the code or the number emits.
     */
    public final MutableStateFlow<String> errorMessage;
    public final StateFlow<CountryCode> phoneCode;
    public final MutableStateFlow<Boolean> loading;

    /**
     * phoneCode and loading under the names the click handlers read.
     */
    public final StateFlow<CountryCode> countryCode;
    public final MutableStateFlow<Boolean> isLoading;

    /**
     * phoneCode under the name the sign-in and sign-up screens read: the selected country code,
     * null until one is known.
     */
    public final StateFlow<CountryCode> phoneNumberFilled;

    public BaseAuthFlowViewModel(ActiveDeviceUseCase observePhoneCodeUseCase, SignInWithFacebookUseCase signInWithFacebookUseCase, SignInWithGoogleUseCase signInWithGoogleUseCase) {
        Intrinsics.checkNotNullParameter(observePhoneCodeUseCase, "observePhoneCodeUseCase");
        Intrinsics.checkNotNullParameter(signInWithFacebookUseCase, "signInWithFacebookUseCase");
        Intrinsics.checkNotNullParameter(signInWithGoogleUseCase, "signInWithGoogleUseCase");
        this.signInWithFacebookUseCase = signInWithFacebookUseCase;
        this.signInWithGoogleUseCase = signInWithGoogleUseCase;
        this.phoneNumber = StateFlowKt.MutableStateFlow("");
        this.errorMessage = StateFlowKt.MutableStateFlow(null);
        Unit input = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(input, "input");
        // Eagerly starts collecting in the view model scope during construction. It holds null
        // until PhoneCodeFlow first emits, and collection ends when that scope is cancelled.
        this.phoneCode = FlowKt.stateIn(new PhoneCodeFlow(observePhoneCodeUseCase.phoneCodeState), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.countryCode = this.phoneCode;
        this.isLoading = this.loading;
        this.phoneNumberFilled = this.phoneCode;
    }

    /**
     * Runs on each value of the combined flag and sets errorMessage to null, so typing a number or
     * picking a code hides a stale error. The boolean it receives is not used.
     */
    @DebugMetadata(c = "com.renralix.presentation.screen.auth.flow.base.BaseAuthFlowViewModel$isPhoneNumberFilled$2", f = "BaseAuthFlowViewModel.kt", l = {}, m = "invokeSuspend")
    final class PhoneNumberFilledCollector extends SuspendLambda implements Function2<Object, Object, Object> {

        PhoneNumberFilledCollector(Continuation<? super PhoneNumberFilledCollector> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            boolean booleanValue = (Boolean) obj;
            Continuation continuation = (Continuation) obj2;
            // Each call builds a fresh instance through create, so nothing carries over from one
            // emission to the next.
            return ((PhoneNumberFilledCollector) (Object) create(booleanValue, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new PhoneNumberFilledCollector((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            BaseAuthFlowViewModel.this.errorMessage.setValue(null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Each call builds a new combine pipeline and a new StateFlow, so callers should keep the
     * result rather than calling again. Sharing starts with the first subscriber and stops as soon
     * as the last one leaves. Example: code selected and number "555" gives true, and the error is
     * cleared.
     */
    public final StateFlow<Boolean> isPhoneNumberFilled() {
        StateFlow code = this.phoneCode;
        MutableStateFlow number = this.phoneNumber;
        PhoneNumberFilledFunction filledFunction = new PhoneNumberFilledFunction(null);
        kotlinx.coroutines.flow.Flow combined = FlowKt.combine(code, number, filledFunction);
        PhoneNumberFilledCollector collector = new PhoneNumberFilledCollector(null);
        return FlowKt.stateIn(FlowKt.onEach(combined, collector), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Boolean.FALSE);
    }

}
