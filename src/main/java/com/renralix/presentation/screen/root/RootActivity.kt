/*
 * Hosts the root container. On a fresh launch it asks RootViewModel whether the user is
 * authorized, then turns the auth events the view model sends into navigator calls. The view model
 * is created lazily in the activity's own store with the injected factory, so injection must
 * finish before viewModel is first read. Events other than the three auth ones fall back to the
 * base activity's handling.
 */
package com.renralix.presentation.screen.root

import activity.CollectWhenCreatedContinuation
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.auth.event.AuthEvent
import app.concurrency.collectOnLifecycle
import app.navigation.factory.LazyProperty as NavigatorHolder
import app.root.CheckAuthCoroutine
import app.root.CheckAuthErrorHandler
import app.root.RootViewModel
import app.support.SupportFragment
import app.viewmodel.launchRequest
import com.renralix.R
import com.renralix.presentation.screen.root.navigation.RootNavigator
import dialog2.UiEvent
import javax.inject.Inject
import startup.DaggerRootComponent
import ui.BaseEventActivity

class RootActivity : BaseEventActivity(R.layout.activity_root) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val navigatorHolder = NavigatorHolder(
        lifecycleOwner = this,
        navigatorFactoryProducer = { navigatorFactory },
        navigatorClass = RootNavigator::class
    )

    override val navigator: RootNavigator
        get() = navigatorHolder.value

    /**
     * The factory lambda is read only when the view model is first created, and a missing
     * injection then fails on the lateinit field.
     */
    private val viewModel: RootViewModel by ViewModelLazy(
        RootViewModel::class,
        ViewModelStoreProvider(this),
        { viewModelFactory }
    )

    override fun injectDependencies() {
        DaggerRootComponent.factory()
            .create(lazyAppComponent.value)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Bluetooth and location checkers of the add-device flow read the switches through it.
        lazyAppComponent.value.contextHolder.setContext(this)

        // Skipped when state is being restored, so a recreated activity does not run the
        // authorization check again.
        if (savedInstanceState == null) {
            viewModel.launchRequest(
                useCase = viewModel.isUserAuthorizedUseCase,
                parameters = Unit,
                coroutine = CheckAuthCoroutine(viewModel, null),
                errorHandler = CheckAuthErrorHandler(viewModel)
            )
        }
    }

    override fun observeViewModel() {
        viewModel.eventChannel.collectOnLifecycle(this, Lifecycle.State.CREATED, CollectWhenCreatedContinuation { handleEvent(it) }::invoke)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the window background is white whenever the activity comes back
        // to the foreground.
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun onEventHandled() {
        navigator.replaceFragment(SupportFragment())
    }

    override fun handleEvent(event: UiEvent) {
        when {
            // Events are compared with ==, so each branch matches only that AuthEvent value.
            // NavigateBack pops one entry, LoggedOut shows sign-up, and Dismiss clears the back
            // stack down to a single dashboard.
            event == AuthEvent.NavigateBack -> navigator.popBackStack()
            event == AuthEvent.LoggedOut -> navigator.showSignUp()
            event == AuthEvent.Dismiss -> navigator.showDashboard()
            else -> super.handleEvent(event)
        }
    }
}
