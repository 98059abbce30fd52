package app.auth.flow;

import app.viewmodel.BaseViewModel;

import continuations.ContinuationHandle;

import core.UnitValue;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import flowops.FlowOps;

import flows.CombineFlow;
import flows.EachFlow;
import flows.MutableValueFlow;
import flows.SharedValueFlow;
import flows.StartPolicy;
import flows.ValueFlow;

import functions.Fn2;

import lifecycle.ViewModels;

import runtime.Checks;

import app.auth.usecase.SignInWithFacebookUseCase;
import app.auth.usecase.SignInWithGoogleUseCase;

import stateflows.StateFlows;

import support.Support;

import usecases.ObservePhoneCodeUseCase;
import app.usecase3.PhoneCodeFlow;

/**
 * Shared auth screen state starts with an empty phone number, no error message and loading false.
 */
public abstract class BaseAuthFlowViewModel extends BaseViewModel {
    public final SignInWithFacebookUseCase signInWithFacebookUseCase;
    public final SignInWithGoogleUseCase signInWithGoogleUseCase;
    public final MutableValueFlow phoneNumber;
    public final MutableValueFlow errorMessage;
    public final SharedValueFlow phoneCode;
    public final MutableValueFlow loading;

    public BaseAuthFlowViewModel(ObservePhoneCodeUseCase observePhoneCodeUseCase, SignInWithFacebookUseCase signInWithFacebookUseCase, SignInWithGoogleUseCase signInWithGoogleUseCase) {
        Checks.checkParameter(observePhoneCodeUseCase, "observePhoneCodeUseCase");
        Checks.checkParameter(signInWithFacebookUseCase, "signInWithFacebookUseCase");
        Checks.checkParameter(signInWithGoogleUseCase, "signInWithGoogleUseCase");
        this.signInWithFacebookUseCase = signInWithFacebookUseCase;
        this.signInWithGoogleUseCase = signInWithGoogleUseCase;
        this.phoneNumber = StateFlows.create("");
        this.errorMessage = StateFlows.create(null);
        UnitValue input = UnitValue.INSTANCE;
        Checks.checkParameter(input, "input");
        // phoneCode mirrors the repository's phone code state in the view model scope and holds
        // null until the first value arrives.
        this.phoneCode = FlowOps.stateIn(new PhoneCodeFlow(observePhoneCodeUseCase.repository.phoneCodeState), ViewModels.scopeOf(this), StartPolicy.Defaults.DEFAULT, null);
        this.loading = StateFlows.create(Boolean.FALSE);
    }

    @DebugInfo(c = "com.renralix.presentation.screen.auth.flow.base.BaseAuthFlowViewModel$isPhoneNumberFilled$2", f = "BaseAuthFlowViewModel.kt", l = {}, m = "invokeSuspend")
    final class PhoneNumberFilledCollector extends SuspendBlock implements Fn2 {

        PhoneNumberFilledCollector(ContinuationHandle<? super PhoneNumberFilledCollector> continuation) {
            super(2, (ContinuationHandle) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            boolean booleanValue = (Boolean) obj;
            ContinuationHandle continuation = (ContinuationHandle) obj2;
            return ((PhoneNumberFilledCollector) (Object) create(booleanValue, continuation)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public final ContinuationHandle<UnitValue> create(Object obj, ContinuationHandle<?> continuation) {
            return (ContinuationHandle<UnitValue>) (ContinuationHandle) new PhoneNumberFilledCollector((ContinuationHandle) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Support.throwOnFailure(obj);
            BaseAuthFlowViewModel.this.errorMessage.setValue(null);
            return UnitValue.INSTANCE;
        }
    }

    /**
     * True only when a phone code is set and the number is not blank; the initial value is false.
     * Each call creates a new combined flow and a separate collection in the view model scope.
     */
    public final ValueFlow<Boolean> isPhoneNumberFilled() {
        SharedValueFlow code = this.phoneCode;
        MutableValueFlow number = this.phoneNumber;
        PhoneNumberFilledFunction filledFunction = new PhoneNumberFilledFunction(null);
        CombineFlow combined = new CombineFlow(code, number, filledFunction);
        PhoneNumberFilledCollector collector = new PhoneNumberFilledCollector(null);
        return FlowOps.stateIn(new EachFlow(collector, combined), ViewModels.scopeOf(this), StartPolicy.Defaults.create(), Boolean.FALSE);
    }
}
