/*
 * Shared base for auth screens that use one child layout: it wires the view model's event and
 * loading streams to the UI and sends Google and Facebook sign-in tokens to the view model. After
 * the view is created, view model events go to handleEvent, where a dismiss event opens the
 * dashboard and every other event goes to the base handling. The loading flow shows or hides the
 * progress container. Clicks on the Google button or the Facebook button start the matching social
 * login, and each received token goes to the view model through getViewModel().
 */
package app.auth.flow

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import com.google.android.gms.auth.api.identity.SignInCredential as GoogleSignInAccount
import com.renralix.R
import com.renralix.databinding.FragmentAuthChildBinding
import com.renralix.presentation.screen.root.navigation.RootNavigator
import app.navigation.factory.LazyProperty
import app.fragment.flow.BaseBindingFragment
import app.auth.event.AuthEvent
import app.auth.social.GoogleSignInLauncher
import app.auth.social.LifecycleRegistrar
import app.auth.social.idToken
import app.auth.flow.NavigatorFactory as NavigatorOwner
import app.ui.countryselect.CountrySelectorViewModel
import app.view.setVisible
import app.util.hideKeyboard
import dialog2.UiEvent

abstract class BaseAuthFlowFragment :
    BaseBindingFragment<FragmentAuthChildBinding>(R.layout.fragment_auth_child, AuthChildBindingFactory) {
    private val navigatorLazy = LazyProperty({ NavigatorOwner(this) }, RootNavigator::class)

    abstract fun getViewModel(): BaseAuthFlowViewModel

    /**
     * Observers are registered before the click listeners are set, and both steps read binding, so
     * the view must already be bound here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Resets the focus state of the phone number field
        binding.phoneInclude.etNumber.apply {
            // Turning focusability off makes the field give up any focus it holds, and turning it
            // back on lets a later tap focus it again, so hideKeyboard runs against a field that
            // is no longer focused.
            isFocusableInTouchMode = false
            isFocusable = false
            isFocusableInTouchMode = true
            isFocusable = true
        }
        hideKeyboard()
    }

    open fun observeViewModel() {
        getViewModel().eventChannel collectQueueWhenStarted
                { event -> handleEvent(event) }

        getViewModel().loading collectWhenStarted { binding.flProgressContainer.setVisible(it) }

    }

    override fun handleEvent(event: UiEvent) {
        // Dismiss is matched by equality, so only that exact event opens the dashboard.
        if (event == AuthEvent.Dismiss) navigatorLazy.value.showDashboard()
        else super.handleEvent(event)
    }

    /**
     * When the Google credential has no ID token, nothing is sent to the view model and no error
     * is shown.
     */
    @JvmField val googleSignInLauncher =
        GoogleSignInLauncher(this) { googleAccount: GoogleSignInAccount ->
            googleAccount.idToken?.let { idToken ->
                this@BaseAuthFlowFragment.getViewModel().signInWithGoogle(idToken)
            }
        }

    open fun setupClickListeners() = binding.run {
        tvTerms.movementMethod = LinkMovementMethod.getInstance()
        phoneInclude.etCountryCode.setOnClickListener { navigator.navigateToFlow(CountrySelectorViewModel.Flow.SELECT_PHONE_CODE) }
        btnAuthGoogle.setOnClickListener { googleSignInLauncher.launch() }
        btnAuthFb.setOnClickListener { lifecycleRegistrar.launch() }
    }

    /**
     * Property initializers run when the fragment is constructed, so this registrar exists before
     * setupClickListeners can trigger it. An error with a null message produces no toast.
     */
    private val lifecycleRegistrar = LifecycleRegistrar(
        lifecycle = lifecycle,
        onError = { error ->
            error.message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        },
        onToken = { getViewModel().signInWithFacebook(it.accessToken.token) },
    )

    /**
     * Turns the inflated root view into the typed binding for the base fragment.
     */
    private object AuthChildBindingFactory : (View) -> FragmentAuthChildBinding {
        override fun invoke(view: View): FragmentAuthChildBinding = FragmentAuthChildBinding.bind(view)
    }

    /**
     * The root navigator, for the sign-in and sign-up screens to navigate with.
     */
    override val navigator: RootNavigator
        get() = navigatorLazy.value

    /**
     * Facebook login from this screen.
     */
    private fun LifecycleRegistrar.launch() = logIn(this@BaseAuthFlowFragment)
}
