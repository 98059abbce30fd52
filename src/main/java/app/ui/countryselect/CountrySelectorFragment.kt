/*
 * Hosts the country picker screen: it reads which flow to serve from the fragment arguments,
 * builds a view-model factory from the app component's providers, and binds the view model's
 * streams to a sectioned, searchable, pull-to-refresh list. The factory is assigned in
 * onAttachContext and must exist before viewModel is first read, which happens when onViewCreated
 * calls observeViewModel. The adapter is created once per fragment and attached to each new view.
 * Search text, refresh gestures and list clicks reach the view model through small listener
 * objects.
 */
package app.ui.countryselect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.auth.event.AuthEvent
import app.fragment.flow.BaseBindingFragment
import app.tasks.RefreshListener
import com.renralix.databinding.FragmentCountrySelectBinding
import app.usecase2.UseCaseFactory
import app.viewmodel.ViewModelFactory
import com.google.common.collect.ImmutableMap
import com.renralix.R
import countrylist.CountryListAdapter
import countrylist.StickyHeaderDecoration
import functions.CountrySelectorModule
import functions.CountrySelectorViewModelProvider
import app.di3.ProvideUtilsRepository as RepositoryProvider
import app.di3.ProvideDispatcherProvider as UtilsProvider
import dialog2.UiEvent as Event
import app.util.appComponent
import app.util.setLightStatusBar as setRetained
import dagger.internal.InstanceFactory as FlowProvider
import providers.OneDependencyFactory as ItemsProvider
import app.repository.UseCaseFactory as UseCaseProvider
import ui.ListDividerDecoration
import app.view.applyInsets as applyWindowInsets
import kotlinx.coroutines.flow.Flow

class CountrySelectorFragment :
    BaseBindingFragment<FragmentCountrySelectBinding>(
        R.layout.fragment_country_select,
        FragmentCountrySelectBinding::bind) {

    /**
     * Created lazily on first access through viewModelFactory; reading it before onAttachContext
     * has assigned the factory throws, because the lateinit field is still unset.
     */
    val viewModel: CountrySelectorViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Lives as long as the fragment rather than the view, so the same adapter and its submitted
     * list serve every recreated view; building it on first use also creates the view model.
     */
    private val countryAdapter: CountryListAdapter by lazy {
        CountryListAdapter(CountryClickFunction(viewModel))
    }

    private lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setRetained(true)
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        observeViewModel()

        binding.rvCountries.adapter = countryAdapter
        binding.rvCountries.setHasFixedSize(true)

        // The header decoration is given the same adapter instance the list uses, and it is added
        // before the divider decoration, so RecyclerView draws it first.
        val decoration = StickyHeaderDecoration(binding.rvCountries, LayoutInflater.from(context), countryAdapter)
        binding.rvCountries.addItemDecoration(decoration)

        binding.rvCountries.addItemDecoration(ListDividerDecoration())

        binding.etSearch.addTextChangedListener(CountrySearchTextWatcher(this))

        binding.csAppBar.applyWindowInsets(
            WindowInsetsHandler(binding))

        binding.swipeRefresh.setOnRefreshListener(
            RefreshListener(this))

        binding.tbSelectCountry.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onAttachContext(context: Context) {
        // requireArguments throws if the fragment has no arguments, and the cast throws if
        // "arg.flow" is absent or holds another type, so every caller must put a Flow value in the
        // bundle.
        val flow = requireArguments().getSerializable("arg.flow") as CountrySelectorViewModel.Flow
        val appComponent = appComponent()

        // Assembles the view-model factory from the app component's providers
        val module = CountrySelectorModule()
        val flowProvider = FlowProvider.create(flow)
        val repositoryProvider = RepositoryProvider(appComponent)
        val utilsProvider = UtilsProvider(appComponent)
        // Each use-case factory shares the same repository and utils providers, so all of them
        // draw on the same sources from the app component; the numeric third arguments are passed
        // through as they stand.
        val getCountriesUseCaseFactory = UseCaseFactory(repositoryProvider, utilsProvider, 4)
        val filterListUseCaseFactory = ItemsProvider(utilsProvider, 1)
        val selectCountryUseCaseFactory = UseCaseProvider(repositoryProvider, utilsProvider, 6)
        val selectCountryCodeUseCaseFactory = UseCaseFactory(repositoryProvider, utilsProvider, 5)
        val viewModelProvider = CountrySelectorViewModelFactory(
            flowProvider,
            getCountriesUseCaseFactory,
            filterListUseCaseFactory,
            selectCountryUseCaseFactory,
            selectCountryCodeUseCaseFactory)

        // The map keys the provider by CountrySelectorViewModel's class, which is the class that
        // viewModels asks the factory for.
        viewModelFactory = ViewModelFactory(
            ImmutableMap.of(
                CountrySelectorViewModel::class.java,
                CountrySelectorViewModelProvider(module, viewModelProvider)))
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view goes unregisters the RecyclerView from the
        // adapter, which outlives the view, so the old view is not kept reachable after the
        // fragment gets a new one.
        binding.rvCountries.adapter = null
        super.onDestroyView()
    }

    /**
     * Only NavigateBack is handled here, by going back; every other event is passed to the base
     * class.
     */
    override fun onEvent(event: Event) {
        when (event) {

            is AuthEvent.NavigateBack -> {
                activity?.onBackPressed()
            }

            else -> {
                super.onEvent(event)
            }
        }
    }

    private fun observeViewModel() {
        // Each grouped list replaces the adapter contents. The empty-state stream comes from the
        // same source list, so it switches the list and the placeholder in step with it.
        collectWhenStarted(countryAdapter::submitList, viewModel.groupedCountriesFlow)
        collectWhenStarted(::renderEmptyState, viewModel.emptyStateFlow)
        collectWhenStarted({ binding.swipeRefresh.isRefreshing = it }, viewModel.refreshing)
        viewModel.eventChannel
            .collectQueueWhenStarted(::onEvent)
    }

    /**
     * Exactly one of the list and the empty-state text is visible: true shows the text, and false
     * shows the list.
     */
    private fun renderEmptyState(show: Boolean) {
        binding.rvCountries.isVisible = !show
        binding.tvEmptyState.isVisible = show
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
