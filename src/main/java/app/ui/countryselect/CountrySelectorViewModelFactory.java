/*
 * Dagger factory for CountrySelectorViewModel. It holds five providers, and on each get() it asks
 * each one for a value and passes the values to the constructor in the order Flow,
 * FetchUtilsUseCase, FilterListUseCase of Country, SelectCountryUseCase, SelectPhoneCodeUseCase.
 * Every call builds a new view model.
 */
package app.ui.countryselect;

import providers.OneDependencyFactory;
import app.model.Country;
import app.usecase2.FilterListUseCase;
import app.usecase2.UseCaseFactory;
import app.usecase3.FetchUtilsUseCase;
import app.usecase3.SelectCountryUseCase;
import app.usecase3.SelectPhoneCodeUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CountrySelectorViewModelFactory implements Factory<CountrySelectorViewModel> {

    public final Provider<CountrySelectorViewModel.Flow> viewModelProvider;

    public final Provider<FetchUtilsUseCase> filterProvider;

    public final Provider<FilterListUseCase<Country>> itemsProvider;

    public final Provider<SelectCountryUseCase> repositoryProvider;

    public final Provider<SelectPhoneCodeUseCase> countryProvider;

    /**
     * Arguments are bound by position: the first supplies the Flow, the second the
     * FetchUtilsUseCase, the third the FilterListUseCase, the fourth the SelectCountryUseCase and
     * the fifth the SelectPhoneCodeUseCase.
     */
    public CountrySelectorViewModelFactory(Provider countriesUseCase, UseCaseFactory deviceUseCase, OneDependencyFactory fetchCountryUseCase, app.repository.UseCaseFactory selectCountryUseCase, UseCaseFactory selectCountryCodeUseCase) {
        this.viewModelProvider = countriesUseCase;
        this.filterProvider = deviceUseCase;
        this.itemsProvider = fetchCountryUseCase;
        this.repositoryProvider = selectCountryUseCase;
        this.countryProvider = selectCountryCodeUseCase;
    }

    @Override
    public final CountrySelectorViewModel get() {
        // Providers are queried left to right, so a provider that throws stops construction before
        // the later ones are asked.
        return new CountrySelectorViewModel(viewModelProvider.get(), filterProvider.get(), itemsProvider.get(), repositoryProvider.get(), countryProvider.get());
    }
}
