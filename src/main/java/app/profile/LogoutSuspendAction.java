/*
 * Coroutine block that DeleteAccountAction launches alongside logoutUseCase. Its body clears every
 * notification and then sends LoggedOut on the view model's event channel, the same steps as
 * DeleteAccountSuspendAction, so both confirm dialogs end with the same event. create() builds a
 * new instance over the same view model; invoke() runs that instance's body at once.
 */
package app.profile;

import app.auth.event.AuthEvent;
import app.util.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.renralix.presentation.screen.profile.ProfileViewModel$logout$1", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogoutSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;

    public LogoutSuspendAction(ProfileViewModel viewModel, Continuation<? super LogoutSuspendAction> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LogoutSuspendAction(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be Unit or null because of the cast; its value is not used.
        return ((LogoutSuspendAction) (Object) create((Unit) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineUtils.throwOnFailure(o);

        this.viewModel.notificationManager.clearAll();

        // LoggedOut is the shared singleton, so receivers can compare it by identity.
        this.viewModel.eventChannel.send(AuthEvent.LoggedOut.INSTANCE);
        return Unit.INSTANCE;
    }
}
