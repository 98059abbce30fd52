/*
 * Hosts the bottom-navigation screen: onAttachContext builds its dependencies and factories, then
 * onViewCreated subscribes to the view model's events, sets up insets and click listeners, and on
 * first creation sends an event that selects the home item. selectTab switches tabs, reusing a tab
 * already added or adding a new screen. navigatorFactory and viewModelFactory must be set before
 * navigator or viewModel is first read, which is why onAttachContext fills them.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.auth.event.AuthEvent
import app.home.HomeFragment
import app.navigation.DefaultNavigator as DefaultNavigatorViewModel
import app.profile.ProfileFragment
import dialog2.trySend as sendEvent
import app.view.applyPadding
import app.view.applyMarginInsets as setInsetsAction
import app.view.setInsetsListener
import app.fragment.flow.BaseBindingFragment
import app.navigation.di.DashboardNavigatorProvider
import app.navigation.di.DefaultNavigatorProvider
import app.navigation.di.NavigatorDependencies
import app.navigation.factory.LazyProperty
import app.navigation.factory.LazyProperty as NavigatorDelegate
import app.navigation.factory.NavigatorProviderFactory
import app.player.ui.PlayerClickRouter
import app.tasks.ItemSelectedListener
import app.util.CoroutineUtils
import app.viewmodel.ViewModelFactory
import com.google.common.collect.ImmutableMap
import com.renralix.R
import dialog2.UiEvent as Event
import com.renralix.base.presentation.navigation.BaseNavigator
import com.renralix.databinding.FragmentDashboardBinding
import com.renralix.presentation.screen.dashboard.DashboardNavigator
import com.renralix.presentation.screen.root.navigation.RootNavigator
import java.util.Objects

class DashboardFragment : BaseBindingFragment<FragmentDashboardBinding>(R.layout.fragment_dashboard, FragmentDashboardBinding::bind) {

    /**
     * Reading either lateinit factory before onAttachContext runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigatorFactory: BaseNavigator.NavigatorFactory
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda is evaluated only when navigator is first used, not at construction.
     */
    override val navigator: DashboardNavigator by NavigatorDelegate(this, { navigatorFactory }, DashboardNavigator::class)
    private val viewModel: DefaultNavigatorViewModel by viewModels { viewModelFactory }
    /**
     * Built from a NavigatorProvider for this fragment rather than from navigatorFactory.
     */
    val rootNavigator: RootNavigator by LazyProperty({ NavigatorProvider(this) }, RootNavigator::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The subscription is set up before the start-up event below is sent.
        observeEvents()
        // The first argument selects the handler inside the shared listener class.
        binding.bottomNavigation.setOnItemSelectedListener(ItemSelectedListener(19, this))
        binding.bottomNavigation.setInsetsListener { v, insets, padding ->
            v.applyPadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + padding.bottom)
            // Height and bottom padding both add the navigation-bar inset plus the starting
            // padding: with a 168px dimension, a 63px inset and 0 padding, the bar becomes 231px
            // tall with 63px bottom padding.
            v.updateLayoutParams { height = resources.getDimensionPixelSize(R.dimen.bottom_nav_height) + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + padding.bottom }
            // Hands back the same insets object it received.
            insets
        }
        binding.fabAddDevice.setInsetsAction(action = InsetsMarginAction.INSTANCE)
        binding.fabAddDevice.setOnClickListener(PlayerClickRouter(13, this))
        // Only a fresh creation sends the event; a recreated fragment keeps the tab it had.
        if (savedInstanceState == null) {
            viewModel.eventChannel.sendEvent(event = AuthEvent.ShowError)
        }
    }

    override fun onAttachContext(context: Context) {
        // Throws NullPointerException if no app component is found, before any factory is set.
        Objects.requireNonNull(CoroutineUtils.getAppComponent(this))
        // The same NavigatorDependencies instance is shared by the navigator provider and the
        // view-model provider.
        val dependencies = NavigatorDependencies()
        val dashboardNavigatorProvider = DashboardNavigatorProvider(dependencies = dependencies)
        val viewModelProvider = DefaultNavigatorProvider(dependencies = dependencies)
        // Each factory map holds just one class, so only DashboardNavigator and
        // DefaultNavigatorViewModel can be created through them.
        navigatorFactory = NavigatorProviderFactory(ImmutableMap.of(DashboardNavigator::class.java, dashboardNavigatorProvider))
        viewModelFactory = ViewModelFactory(ImmutableMap.of(DefaultNavigatorViewModel::class.java, viewModelProvider))
    }

    private fun observeEvents() {
        collectQueueWhenStarted(flow = viewModel.eventChannel, block = ::onEvent)
    }

    override fun onEvent(event: Event) {
        when (event) {
            // ShowError is answered by moving the bottom bar to the home item.
            AuthEvent.ShowError -> binding.bottomNavigation.selectedItemId = R.id.item_home
            else -> super.onEvent(event)
        }
    }

    /**
     * Shows the tab of a bottom-navigation item. The first selection of a tab adds its screen; a
     * later one brings that screen back on top, keeping its state.
     */
    fun selectTab(itemId: Int): Boolean {
        val tabs = navigator.dashboardState
        // With no fragment manager the method reports false and changes nothing.
        val manager = tabs.fragmentManager ?: return false
        if (tabs.hasTab(itemId)) {
            SelectTabAction(tabs, itemId).invoke(manager)
        } else {
            val tab = when (itemId) {
                R.id.item_home -> HomeFragment()
                R.id.item_profile -> ProfileFragment()
                else -> return false
            }
            AddTabAction(tabs, itemId, tab).invoke(manager)
        }
        return true
    }
}
