/*
 * Receives a filtered country list and publishes it. create stores the list argument in items on a
 * new instance, and invokeSuspend writes that list to countriesState. It never touches the view
 * model's countries list, so filtering changes only what is shown and leaves intact the full list
 * that the click lookup searches.
 */
package app.ui.countryselect;

import kotlin.ResultKt;
import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: CountrySelectorViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.countryselect.CountrySelectorViewModel$filterList$2", f = "CountrySelectorViewModel.kt", l = {}, m = "invokeSuspend")
public final class CountryFilterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CountrySelectorViewModel viewModel;
    // Set by create before invokeSuspend runs, then read once and cast to List.
    public /* synthetic */ Object items;

    public CountryFilterContinuation(CountrySelectorViewModel countrySelectorViewModel, Continuation<? super CountryFilterContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = countrySelectorViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always goes through create, so every call gets its own instance and its own items
        // value.
        return ((CountryFilterContinuation) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CountryFilterContinuation countryFilterContinuation = new CountryFilterContinuation(this.viewModel, (Continuation) continuation);
        countryFilterContinuation.items = obj;
        return (Continuation<Unit>) (Continuation) countryFilterContinuation;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows here, leaving countriesState unchanged.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        // The list is published as the same object it arrived as, with no copy made.
        this.viewModel.countriesState.setValue(list);
        return Unit.INSTANCE;
    }
}
