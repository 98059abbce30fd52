/*
 * Success callback of SignUpViewModel's number check. When it runs, it sends a
 * NavigateToSignUpDetails event built from the phoneNumber captured at construction. create
 * ignores the value it receives and makes a copy with the same view model and number. invoke runs
 * that copy's invokeSuspend at once, so the event is sent within the call.
 */
package signup;

import app.signup.SignUpViewModel;
import device.PhoneNumber;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Success step of the sign-up number check: sends the checked number to the screen, which opens
 * the details form with it. The validation result carries nothing.
 */
public final class SignUpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpViewModel viewModel;
    public final PhoneNumber phoneNumber;

    public SignUpCoroutine(SignUpViewModel viewModel, PhoneNumber phoneNumber, Continuation<? super SignUpCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // invoke always passes Unit, so this check only matters if a failed result is passed in.
        ResultKt.throwOnFailure(object);
        viewModel.eventChannel.send(new SignUpViewModel.NavigateToSignUpDetails(phoneNumber));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((SignUpCoroutine) (Object) create(result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is dropped; only the captured view model and phone number go into the
        // copy.
        return (Continuation<Unit>) (Continuation) new SignUpCoroutine(viewModel, phoneNumber, (Continuation) continuation);
    }
}
