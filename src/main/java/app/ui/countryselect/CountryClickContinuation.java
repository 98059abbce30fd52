/*
 * Runs once a country selection has succeeded, emitting AuthEvent.NavigateBack on the view model's
 * eventChannel. invoke builds a fresh instance through create and runs it at once, so each run is
 * independent; the incoming argument is treated as Unit and not stored. Only the view model is
 * carried from one instance to the next.
 */
package app.ui.countryselect;

import app.auth.event.AuthEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: CountrySelectorViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.countryselect.CountrySelectorViewModel$onCountryClick$1", f = "CountrySelectorViewModel.kt", l = {}, m = "invokeSuspend")
public final class CountryClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CountrySelectorViewModel viewModel;

    public CountryClickContinuation(CountrySelectorViewModel countrySelectorViewModel, Continuation<? super CountryClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = countrySelectorViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Unit, so a value of another type fails with
        // ClassCastException.
        return ((CountryClickContinuation) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Nothing but the view model is copied into the new instance.
        return (Continuation<Unit>) (Continuation) new CountryClickContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, so a failed resume never sends the navigation
        // event.
        ResultKt.throwOnFailure(obj);
        this.viewModel.eventChannel.send(AuthEvent.NavigateBack.INSTANCE);
        return Unit.INSTANCE;
    }
}
