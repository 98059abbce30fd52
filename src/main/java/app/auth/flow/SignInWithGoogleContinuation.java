/*
 * Step that runs after a Google sign-in completes and sends AuthEvent.SignedIn through the view
 * model's events. Both invoke and create build a new instance bound to the same view model; the
 * incoming unit argument is ignored.
 */
package app.auth.flow;

import app.auth.event.AuthEvent;

import continuations.ContinuationHandle;

import core.UnitValue;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import functions.Fn2;

import support.Support;

@DebugInfo(c = "com.renralix.presentation.screen.auth.flow.base.BaseAuthFlowViewModel$signInWithGoogle$2", f = "BaseAuthFlowViewModel.kt", l = {}, m = "invokeSuspend")
public final class SignInWithGoogleContinuation extends SuspendBlock implements Fn2 {

    public final BaseAuthFlowViewModel viewModel;

    public SignInWithGoogleContinuation(BaseAuthFlowViewModel baseAuthFlowViewModel, ContinuationHandle<? super SignInWithGoogleContinuation> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.viewModel = baseAuthFlowViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignInWithGoogleContinuation) (Object) create((UnitValue) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationHandle<UnitValue> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new SignInWithGoogleContinuation(this.viewModel, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows first when the resumed result is a failure, so SignedIn is only sent on
        // success.
        Support.throwOnFailure(obj);
        this.viewModel.events.send(AuthEvent.SignedIn.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
