/*
 * Function reference to CountrySelectorViewModel.onCountryClick for a callback that receives a
 * clicked CountryItem.Country. invoke finds the view model's Country with the same name and phone,
 * picks the selection use case that matches the view model's flow, and launches it through
 * BaseViewModel.launchRequest$default. CountryClickContinuation is handed along to send the
 * navigate-back event.
 */
package app.ui.countryselect;

import app.model.Country;
import app.usecase.CoroutineUseCase;
import app.viewmodel.BaseViewModel;
import countrylist.CountryItem;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import java.util.Iterator;
import functions2.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CountryClickFunction extends FunctionReferenceImpl implements Function1 {
    public CountryClickFunction(CountrySelectorViewModel countrySelectorViewModel) {
        super(1, countrySelectorViewModel, CountrySelectorViewModel.class, "onCountryClick",
                "onCountryClick(Lcom/renralix/presentation/screen/countryselect/adapter/CountryItem$Country;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        CountryItem.Country country = (CountryItem.Country) obj;
        // A null clicked item throws here before the search starts.
        Intrinsics.checkNotNullParameter(country, "p0");
        CountrySelectorViewModel countrySelectorViewModel = (CountrySelectorViewModel) this.receiver;
        countrySelectorViewModel.getClass();
        Object obj2 = null;
        // Linear search that stops at the first entry whose name and phone both equal the clicked
        // item's; areEqual counts two nulls as equal. If two entries match, the earlier one in
        // list order wins.
        Iterator iterator = countrySelectorViewModel.countries.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Country country2 = (Country) next;
                if (Intrinsics.areEqual(country2.name, country.name) && Intrinsics.areEqual(country2.phone, country.phone)) {
                    obj2 = next;
                    break;
                }
            } else {
                break;
            }
        }
        Country country3 = (Country) obj2;
        // With no match, for example when countries is empty or the phones differ, nothing is
        // launched and the click does nothing.
        if (country3 != null) {
            int ordinal = countrySelectorViewModel.flow.ordinal();
            CoroutineUseCase coroutineUseCase;
            // Ordinal 0 selects selectCountryUseCase and ordinal 1 selectCountryCodeUseCase; any
            // other flow constant throws NoWhenBranchMatchedException, so a new Flow value needs a
            // branch here.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    coroutineUseCase = countrySelectorViewModel.selectCountryCodeUseCase;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                coroutineUseCase = countrySelectorViewModel.selectCountryUseCase;
            }
            // The use case receives the matched Country from the list, not the clicked item.
            BaseViewModel.launchRequest$default(countrySelectorViewModel, coroutineUseCase, country3, new CountryClickContinuation(countrySelectorViewModel, null), null, null, null, 28);
        }
        return Unit.INSTANCE;
    }
}
