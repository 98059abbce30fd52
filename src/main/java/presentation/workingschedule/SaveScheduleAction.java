/*
 * Sends a navigate-back event on the working schedule view model's event channel when run as a
 * coroutine body. It follows Kotlin's suspend lambda shape: invoke builds a fresh instance through
 * create and then runs invokeSuspend with Unit, so every call starts from new state.
 */
package presentation.workingschedule;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.auth.event.AuthEvent;

@DebugMetadata(c="com.renralix.presentation.screen.working_schedule.WorkingScheduleViewModel$save$1", f="WorkingScheduleViewModel.kt", l={}, m="invokeSuspend")
public final class SaveScheduleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkingScheduleViewModel viewModel;

    public SaveScheduleAction(WorkingScheduleViewModel viewModel, Continuation<? super SaveScheduleAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SaveScheduleAction) (Object) create((Unit) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows the error when the resumed value is a failed Result, so no navigate-back event
        // is sent after a failure.
        ResultKt.throwOnFailure(o);
        this.viewModel.eventChannel.send(AuthEvent.NavigateBack.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is ignored, and only the view model carries over to the new instance.
        return (Continuation)new SaveScheduleAction(this.viewModel, (Continuation) completion);
    }
}
