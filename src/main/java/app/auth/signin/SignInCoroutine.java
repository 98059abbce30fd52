/*
 * Suspend block that SignInViewModel.onSignInClicked passes to launchRequest. It ignores the value
 * it is invoked with and sends a PhoneNumberEvent for the number captured at construction to the
 * view model's event channel. invoke makes a fresh copy through create and runs it with Unit, so
 * each run gets its own instance bound to the given continuation.
 */
package app.auth.signin;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import device.PhoneNumber;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.acmeapp.presentation.screen.auth.flow.sign_in.SignInViewModel$signIn$2", f = "SignInViewModel.kt", l = {}, m = "invokeSuspend")
public final class SignInCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignInViewModel viewModel;
    public final PhoneNumber phoneNumber;

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows when the incoming object is a failure result, so no event is sent in that case.
        ResultKt.throwOnFailure(object);
        viewModel.eventChannel.send(new SignInViewModel.PhoneNumberEvent(phoneNumber));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        return ((SignInCoroutine) (Object) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SignInCoroutine(viewModel, phoneNumber, (Continuation) continuation);
    }

    public SignInCoroutine(SignInViewModel viewModel, PhoneNumber phoneNumber, Continuation<? super SignInCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
    }
}
