/*
 * Holds the country list state for the picker and turns it into the two streams the screen shows.
 * Countries are requested once at construction and again on refresh, and filtering runs on a copy
 * of countries. countriesState is the single source that both derived flows read. EmptyStateFlow
 * maps each list to whether it is empty, and GroupedCountriesFlow sorts the list by name and puts
 * a header before each run of names that share a first character.
 */
package app.ui.countryselect

import app.model.Country
import app.usecase2.FilterListUseCase
import app.usecase3.FetchUtilsUseCase
import app.usecase3.SelectCountryUseCase
import app.usecase3.SelectPhoneCodeUseCase
import app.viewmodel.BaseViewModel
import countrylist.CountryItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class CountrySelectorViewModel(
    @JvmField val flow: Flow,
    private val getCountriesUseCase: FetchUtilsUseCase,
    private val filterListUseCase: FilterListUseCase<Country>,
    @JvmField val selectCountryUseCase: SelectCountryUseCase,
    @JvmField val selectCountryCodeUseCase: SelectPhoneCodeUseCase
) : BaseViewModel() {

    /**
     * Tells which of the two selections this screen serves; the value comes from the fragment's
     * arguments.
     */
    enum class Flow {
        SELECT_COUNTRY,
        SELECT_PHONE_CODE
    }

    /**
     * filterList works on a fresh copy of this list, so changes made to it while a filter runs do
     * not affect that run.
     */
    @JvmField val countries: MutableList<Country> =
        mutableListOf()

    /**
     * Starts empty, so until it is set EmptyStateFlow emits true and GroupedCountriesFlow emits no
     * items. As a StateFlow it skips a value equal to the current one, so setting the same list
     * again emits nothing downstream.
     */
    @JvmField val countriesState: MutableStateFlow<List<Country>> =
        MutableStateFlow(emptyList())

    @JvmField
    val refreshing: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    val emptyStateFlow: kotlinx.coroutines.flow.Flow<Boolean> =
        EmptyStateFlow(countriesState)

    val groupedCountriesFlow: kotlinx.coroutines.flow.Flow<List<CountryItem>> =
        GroupedCountriesFlow(countriesState)

    init {
        // Runs on construction, so loading starts as soon as the factory creates the view model;
        // unlike filterList, no error handler is passed.
        launchRequest(
            getCountriesUseCase, Unit,
            LoadCountriesContinuation(this),
            null,
            SetLoadingTrueAction(this),
            SetLoadingFalseAction(this)
        )
    }

    /**
     * Shows the countries whose name contains the query, ignoring case; a query shorter than two
     * characters shows them all. The full list is filtered each time, not the last result.
     */
    fun filterList(query: String) =
        launchRequest(
            filterListUseCase, FilterListUseCase.FilterParams(ArrayList(countries), query),
            CountryFilterContinuation(this, null),
            ::handleError,
            null,
            null
        )

    private class EmptyStateFlow(
        private val countriesState: MutableStateFlow<List<Country>>
    ): kotlinx.coroutines.flow.Flow<Boolean> {
        // Each value of countriesState becomes one Boolean. Collection never ends on its own,
        // because a StateFlow never completes.
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            countriesState
                .collect { countryList ->
                    val isEmpty = countryList.isEmpty()
                    collector.emit(isEmpty)
                }
        }
    }

    private class GroupedCountriesFlow(
        private val countriesState: MutableStateFlow<List<Country>>
    ): kotlinx.coroutines.flow.Flow<List<CountryItem>> {
        override suspend fun collect(collector: FlowCollector<List<CountryItem>>) {
            // Sorting happens before grouping because groupBy keeps keys in first-seen order, so
            // the headers come out sorted as well. Keys are the first character as written, so
            // "aland" and "Austria" get separate headers "a" and "A", and a country with an empty
            // name is grouped under an empty header.
            countriesState
                .collect { countryList ->

                    val sortedCountries = countryList
                        .map { CountryItem.Country(it.flag, it.name, it.phone) }
                        .sortedWith(CountryComparator())

                    val countries = sortedCountries
                        .groupBy { it.name.firstOrNull()?.toString().orEmpty() }

                    val components = mutableListOf<CountryItem>()
                    // Each header is added before its countries. For example, Austria, Belgium
                    // gives Header("A"), Austria, Header("B"), Belgium.
                    for ((title, countrySet) in countries) {
                        components.add(CountryItem.Header(title))
                        components.addAll(countrySet)
                    }
                    collector.emit(components)
                }
        }
    }

    private class CountryComparator : Comparator<CountryItem.Country> {
        /**
         * Orders names with String.compareTo, which is case-sensitive: "Zambia" sorts before
         * "aland" because uppercase letters come first.
         */
        override fun compare(aCountry: CountryItem.Country, bCountry: CountryItem.Country): Int = compareValues(
            aCountry.name, bCountry.name)
    }

    /**
     * Loads the countries again, as the list's pull to refresh asks.
     */
    fun refresh() {
        // Sends the same request with the same callbacks as init.
        launchRequest(
            getCountriesUseCase, Unit,
            LoadCountriesContinuation(this),
            null,
            SetLoadingTrueAction(this),
            SetLoadingFalseAction(this)
        )
    }
}
