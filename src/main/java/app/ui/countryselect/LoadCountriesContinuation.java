/*
 * Takes a freshly loaded country list and makes it the view model's current data. create stores
 * the list in items, and invokeSuspend refills the view model's countries list from it and
 * publishes a copy to countriesState. The view model's flow decides whether entries are stored as
 * they arrive or rebuilt first.
 */
package app.ui.countryselect;

import app.model.Country;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: CountrySelectorViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.countryselect.CountrySelectorViewModel$loadCountries$1", f = "CountrySelectorViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadCountriesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CountrySelectorViewModel viewModel;
    public /* synthetic */ Object items;

    public LoadCountriesContinuation(CountrySelectorViewModel countrySelectorViewModel, Continuation<? super LoadCountriesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = countrySelectorViewModel;
    }

    public LoadCountriesContinuation(CountrySelectorViewModel countrySelectorViewModel) {
        // Passes a null completion; instances that actually run get a real one through create.
        this(countrySelectorViewModel, null);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadCountriesContinuation) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadCountriesContinuation loadCountriesContinuation = new LoadCountriesContinuation(this.viewModel, (Continuation) continuation);
        loadCountriesContinuation.items = obj;
        return (Continuation<Unit>) (Continuation) loadCountriesContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows here, before countries is cleared.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        // Clearing happens before the flow check, so if that check throws, countries is left empty
        // while countriesState still shows the previous list.
        this.viewModel.countries.clear();
        int ordinal = this.viewModel.flow.ordinal();
        // Ordinal 1 keeps the incoming list as it is, ordinal 0 rebuilds each entry, and any other
        // flow constant throws NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            Iterable<Country> iterable = list;
            // collectionSizeOrDefault sizes the new list to the input's size when the input is a
            // Collection and to 10 otherwise, so a 200-item list gets capacity 200.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Country country : iterable) {
                // Each copy keeps flag, name, isoNumeric, iso3 and iso but passes an empty string
                // as the third constructor argument, so that field is stored blank.
                arrayList.add(new Country(country.flag, country.name, "", country.isoNumeric, country.iso3, country.iso));
            }
            list = arrayList;
        }
        this.viewModel.countries.addAll(list);
        CountrySelectorViewModel countrySelectorViewModel = this.viewModel;
        // This publishes a copy of the view model's countries, so a later clear or addAll
        // leaves the list that was published as it is, and a changed list is seen as new.
        countrySelectorViewModel.countriesState.setValue(CollectionsKt.toList(countrySelectorViewModel.countries));
        return Unit.INSTANCE;
    }
}
