package app.ui.countryselect;

import d6.c_2;
import fh.Unit;
import java.util.List;
import kotlin.coroutines.context.Continuation;
import lh.DebugMetadata;
import lh.SuspendLambda;
import functions2.Function2;

/* compiled from: CountrySelectorViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.countryselect.CountrySelectorViewModel$filterList$2", f = "CountrySelectorViewModel.kt", l = {}, m = "invokeSuspend")
public final class CountryFilterContinuation extends SuspendLambda implements Function2 {
    public final CountrySelectorViewModel viewModel;
    // Holds the filtered list handed to create.
    public /* synthetic */ Object items;

    public CountryFilterContinuation(CountrySelectorViewModel countrySelectorViewModel, Continuation<? super CountryFilterContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = countrySelectorViewModel;
    }

    // Each invoke builds a fresh instance through create, so items never carries over from an
    // earlier call.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountryFilterContinuation) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CountryFilterContinuation countryFilterContinuation = new CountryFilterContinuation(this.viewModel, (Continuation) continuation);
        countryFilterContinuation.items = obj;
        return (Continuation<Unit>) (Continuation) countryFilterContinuation;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        c_2.z(obj);
        List list = (List) this.items;
        // Publishes only the filtered list; the view model's countries list itself is left
        // unchanged.
        this.viewModel.countriesState.setValue(list);
        return Unit.a;
    }
}
