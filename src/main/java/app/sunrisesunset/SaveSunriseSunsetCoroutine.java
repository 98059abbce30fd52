/*
 * Suspend block that the save click hands to launchRequest. When run, it sends a navigate-back
 * event on the view model's event channel. create makes a fresh instance bound to the same view
 * model, and invoke builds one and runs its body at once.
 */
package app.sunrisesunset;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import app.auth.event.AuthEvent;

import kotlin.ResultKt;

/* compiled from: SunriseSunsetViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.sunrise_sunset.SunriseSunsetViewModel$save$1", f = "SunriseSunsetViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveSunriseSunsetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SunriseSunsetViewModel viewModel;

    public SaveSunriseSunsetCoroutine(SunriseSunsetViewModel sunriseSunsetViewModel, Continuation<? super SaveSunriseSunsetCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = sunriseSunsetViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, so runs share no continuation state; the first
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new SaveSunriseSunsetCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be Unit or null, or the cast throws ClassCastException.
        return ((SaveSunriseSunsetCoroutine) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried in the incoming result before the event is sent.
        ResultKt.throwOnFailure(obj);
        this.viewModel.eventChannel.send(AuthEvent.NavigateBack.INSTANCE);
        return Unit.INSTANCE;
    }
}
