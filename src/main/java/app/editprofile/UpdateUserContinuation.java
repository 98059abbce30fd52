/*
 * Success block after a user update: it sends a NavigateBack event through the view model's
 * eventChannel, so the screen can close. It takes nothing from the Unit result. create keeps
 * nothing from its argument, and invoke runs a new instance at once with the caller's
 * continuation. Any exception from send propagates out of invokeSuspend.
 */
package app.editprofile;

import app.auth.event.AuthEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: EditProfileViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.edit_profile.EditProfileViewModel$updateUser$1", f = "EditProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateUserContinuation extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final EditProfileViewModel this_runInViewModelContext;

    public UpdateUserContinuation(EditProfileViewModel editProfileViewModel, Continuation<? super UpdateUserContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this_runInViewModelContext = editProfileViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateUserContinuation(this.this_runInViewModelContext, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        return ((UpdateUserContinuation) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this_runInViewModelContext.eventChannel.send(AuthEvent.NavigateBack.INSTANCE);
        return Unit.INSTANCE;
    }
}
