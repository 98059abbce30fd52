/*
 * Runs a phone-number sign-in screen on top of the shared auth-flow base fragment. onAttachContext
 * assembles the view model's dependencies by hand and stores the resulting factory in vmFactory,
 * which the lazy viewModel delegate reads on first access, so that method must run before anything
 * touches viewModel. observeViewModel mirrors the view model's flows into the phone fields, the
 * log-in button and the field error. A text watcher pushes each edit of the number back into
 * viewModel.phoneNumber. Sign-in clicks go to the view model, and its phone-number event leads to
 * the verification screen.
 */
package app.auth.signin

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.usecase2.UseCaseFactory as ApiFactory
import app.auth.flow.BaseAuthFlowFragment
import app.auth.flow.numberLayout
import app.auth.flow.BaseAuthFlowViewModel
import com.google.common.collect.ImmutableMap
import com.renralix.R
import dialog2.UiEvent
import app.util.appComponent
import app.view.updateText
import kotlinx.coroutines.flow.asStateFlow as toFlow
import app.di3.ProvideAuthRepository as AuthRepositoryProvider
import app.di3.ProvideDispatcherProvider as NetworkClientProvider
import app.di3.ProvidePushRepository as NetworkTokenProvider
import app.di3.ProvideUserRepository as PhoneRepositoryProvider
import app.di3.ProvideUtilsRepository as SessionRepositoryProvider
import injection.SignInDependencies
import injection.SignInViewModelProvider
import app.repository.UseCaseFactory as ClientFactory
import app.repository.RepositoryFactory
import app.repository.ServiceFactory
import app.error.DependencyProvider as UseCaseFactory
import app.auth.flow.secondButton
import app.auth.flow.thirdButton
import kotlinx.coroutines.flow.Flow
import app.viewmodel.ViewModelFactory

class SignInFragment : BaseAuthFlowFragment() {

    /**
     * Assigned only in onAttachContext; reading it earlier, including through the viewModel
     * delegate, throws UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<SignInViewModel> {
        vmFactory
    }

    override fun onAttachContext(context: Context) {
        // Builds the dependency graph for the sign-in view model by hand.
        val component = appComponent()
        val signInDependencies = SignInDependencies()
        val sessionRepositoryProvider = SessionRepositoryProvider(component)
        val useCaseFactory = UseCaseFactory(3, sessionRepositoryProvider)
        // The provider instances are shared: networkClientProvider and authRepositoryProvider each
        // feed several of the factories below instead of being built once per factory.
        val networkClientProvider = NetworkClientProvider(component)
        val authRepositoryProvider = AuthRepositoryProvider(component)
        val phoneRepositoryProvider = PhoneRepositoryProvider(component)
        val networkTokenProvider = NetworkTokenProvider(component)
        val apiFactory = ApiFactory(networkClientProvider, networkTokenProvider, 3)
        val repositoryFactory = RepositoryFactory(
            networkClientProvider,
            authRepositoryProvider,
            phoneRepositoryProvider,
            apiFactory,
            1
        )
        val serviceFactory = ServiceFactory(
            networkClientProvider,
            authRepositoryProvider,
            phoneRepositoryProvider,
            apiFactory,
            1
        )
        val clientFactory = ClientFactory(networkClientProvider, authRepositoryProvider, 4)
        // A second RepositoryFactory, built from the four factories above, is the only one handed
        // to the view-model provider.
        val signInRepositoryFactory = RepositoryFactory(
            useCaseFactory,
            repositoryFactory,
            serviceFactory,
            clientFactory,
            3
        )
        val viewModelProvider = SignInViewModelProvider(signInDependencies, signInRepositoryFactory)
        // The map has a single entry keyed by SignInViewModel's class, matching the type the
        // viewModels delegate asks this factory for.
        vmFactory = ViewModelFactory(ImmutableMap.of(SignInViewModel::class.java, viewModelProvider))
    }

    override fun getViewModel(): BaseAuthFlowViewModel {
        // The first call creates the view model through vmFactory; later calls return the same
        // instance.
        return viewModel
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is SignInViewModel.PhoneNumberEvent -> {
                // Only the phone-number event is handled here; every other event falls through to
                // the base fragment.
                navigator.showPhoneNumberVerification(event.phoneNumber)
            }

            else -> super.handleEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {

            phoneNumberFilled.launchCollect {
                // A null value clears the code field rather than leaving stale text.
                binding.phoneInclude.etCode.updateText(it?.displayName ?: "")
            }

            phoneNumber.launchCollect {
                // This field also feeds viewModel.phoneNumber through the watcher in
                // setupClickListeners, so values travel both ways between them.
                binding.phoneInclude.etNumber.updateText(it)
            }

            isPhoneNumberFilled.launchCollect {
                // The log-in button stays disabled until the view model reports a filled number.
                binding.firstButton.isEnabled = it
            }

            errorMessage.toFlow().launchCollect {
                binding.phoneInclude.numberLayout.error = it
            }
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        binding.apply {
            // All three base-layout buttons get sign-in labels here, but only the first gets a
            // click listener in this method.
            secondButton.setText(R.string.btn_sign_in_with_fb)
            thirdButton.setText(R.string.btn_sign_in_with_google)
            firstButton.setText(R.string.btn_log_in)
            firstButton.setOnClickListener {
                viewModel.onSignInClicked()
            }

            phoneInclude.etNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only afterTextChanged acts, storing the whole current text, with a null
                    // Editable stored as an empty string.
                    viewModel.phoneNumber.value = s?.toString().orEmpty()
                }
            })
        }
    }

    /**
     * Collects the flow while the view is started.
     */
    private fun <T> Flow<T>.launchCollect(block: suspend (T) -> Unit) = collectWhenStarted(block)
}
