/*
 * Coroutine body that announces a submitted phone number: when run, it sends an
 * AuthEvent.PhoneNumberSubmitted built from the view model's phoneInfo into its eventChannel.
 * SignUpClickListener passes a fresh instance to launchRequest$default; create makes a copy bound
 * to the same view model, and invoke runs that copy at once.
 */
package signup;

import app.auth.event.AuthEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.renralix.presentation.screen.auth.flow.signupdetails.SignUpDetailsViewModel$onContinueClicked$1", f = "SignUpDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ContinueClickedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpDetailsViewModel viewModel;

    public ContinueClickedCollector(SignUpDetailsViewModel signUpDetailsViewModel, Continuation<? super ContinueClickedCollector> completion) {
        super(2, (Continuation) completion);
        this.viewModel = signUpDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, before any event is sent.
        ResultKt.throwOnFailure(result);
        SignUpDetailsViewModel signupDetailsViewModel = viewModel;
        signupDetailsViewModel.eventChannel.send(new AuthEvent.PhoneNumberSubmitted(signupDetailsViewModel.phoneInfo));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ContinueClickedCollector(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object userRegistrationData, Object continuation) {
        // The incoming value only reaches create, which ignores it, so the event carries phoneInfo
        // rather than that value.
        return ((ContinueClickedCollector) (Object) create(userRegistrationData, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
