/*
 * Step that runs after a Facebook sign-in completes and sends AuthEvent.SignedIn through the view
 * model's events. Both invoke and create build a new instance bound to the same view model; the
 * incoming unit argument is not used.
 */
package app.auth.flow;

import app.auth.event.AuthEvent;

import continuations.ContinuationHandle;

import core.UnitValue;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import functions.Fn2;

import support.Support;

@DebugInfo(c = "com.renralix.presentation.screen.auth.flow.base.BaseAuthFlowViewModel$signInWithFacebook$2", f = "BaseAuthFlowViewModel.kt", l = {}, m = "invokeSuspend")
public final class SignInWithFacebookContinuation extends SuspendBlock implements Fn2 {

    public final BaseAuthFlowViewModel viewModel;

    public SignInWithFacebookContinuation(BaseAuthFlowViewModel baseAuthFlowViewModel, ContinuationHandle<? super SignInWithFacebookContinuation> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.viewModel = baseAuthFlowViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignInWithFacebookContinuation) (Object) create((UnitValue) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationHandle<UnitValue> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new SignInWithFacebookContinuation(this.viewModel, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows first when the resumed result is a failure, so SignedIn is sent only on a
        // successful result.
        Support.throwOnFailure(obj);
        this.viewModel.events.send(AuthEvent.SignedIn.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
