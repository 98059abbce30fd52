/*
 * Sign-up screen of the auth flow where the user enters a phone number and then moves on to the
 * details screen. `onAttachContext` builds the view model factory by hand. The lazily created view
 * model needs that factory, so attaching must happen before the view model is first read.
 * `observeViewModel` mirrors four view model streams into the phone fields, the error and the
 * continue button. `setupClickListeners` relabels the buttons and pushes typed text back into the
 * view model. A `NavigateToSignUpDetails` event replaces this screen with the details screen and
 * passes the phone number along.
 */
package app.signup

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.auth.flow.BaseAuthFlowFragment
import app.auth.flow.BaseAuthFlowViewModel
import app.di3.ProvideUtilsRepository as ApiServiceProvider
import app.di3.ProvidePushRepository as DatabaseProvider
import app.di3.ProvideDispatcherProvider as DispatcherProvider
import app.di3.ProvideAuthRepository as PreferencesProvider
import app.di3.ProvideUserRepository as ResourcesProvider
import app.di3.BleScreenModule as SignUpModule
import app.di3.ViewModelProviderBinding as SignUpViewModelProvider
import app.usecase2.UseCaseFactory as LocalSourceFactory
import app.error.DependencyProvider as RemoteSourceFactory
import app.repository.ServiceFactory as InteractorFactory
import app.repository.UseCaseFactory as RepositoryFactory
import app.repository.RepositoryFactory as UseCaseFactory
import app.auth.flow.secondButton
import app.auth.flow.thirdButton
import app.util.appComponent
import app.view.updateText
import app.viewmodel.ViewModelFactory
import com.google.common.collect.ImmutableMap
import com.renralix.R
import dialog2.UiEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import signup.SignUpDetailsFragment

class SignUpFragment :
    BaseAuthFlowFragment() {
    /**
     * Assigned in `onAttachContext` rather than injected. Reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The view model is created on first access and scoped to this fragment. `vmFactory` is read
     * only at that moment.
     */
    private val viewModel: SignUpViewModel by viewModels { vmFactory }

    override fun onAttachContext(context: Context) {
        // Wires the view model factory by hand from the app component; the int arguments pick what each factory builds
        val coreComponent = appComponent
        val module = SignUpModule()
        val apiServiceProvider = ApiServiceProvider(coreComponent)
        val remoteSourceFactory = RemoteSourceFactory(3, apiServiceProvider)
        val dispatcherProvider = DispatcherProvider(coreComponent)
        val repositoryFactory = RepositoryFactory(dispatcherProvider, apiServiceProvider, 15)
        val preferencesProvider = PreferencesProvider(coreComponent)
        val resourcesProvider = ResourcesProvider(coreComponent)
        val databaseProvider = DatabaseProvider(coreComponent)
        val localSourceFactory = LocalSourceFactory(dispatcherProvider, databaseProvider, 3)
        val useCaseFactory = UseCaseFactory(dispatcherProvider, preferencesProvider, resourcesProvider, localSourceFactory, 1)
        val interactorFactory = InteractorFactory(dispatcherProvider, preferencesProvider, resourcesProvider, localSourceFactory, 1)
        val signUpUseCaseFactory = UseCaseFactory(remoteSourceFactory, repositoryFactory, useCaseFactory, interactorFactory, 4)
        val viewModelProvider = SignUpViewModelProvider(module, signUpUseCaseFactory)
        // `SignUpViewModel` is the only class registered in the map, backed by the provider chain
        // built above.
        vmFactory = ViewModelFactory(ImmutableMap.of(SignUpViewModel::class.java, viewModelProvider))
    }

    override fun handleEvent(event: UiEvent) {
        // Events this screen does not handle fall through to the base auth flow handling.
        when (event) {
            is SignUpViewModel.NavigateToSignUpDetails ->
                navigator.replaceFragment(SignUpDetailsFragment().apply {
                    // The details screen receives the entered phone number under this key.
                    arguments = bundleOf("arg.user_phone_number" to event.phoneNumber)
                })

            else -> super.handleEvent(event)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The emitted value is used as an object with a `displayName`. A null value leaves the
        // code field empty.
        val phoneNumber = viewModel.phoneNumberFilled
        val number = viewModel.phoneNumber
        val continueButtonEnabled = viewModel.isPhoneNumberFilled()
        val error = viewModel.errorMessage

        collectWhenStarted(phoneNumber) { countryCode ->
            binding.phoneInclude.etCode.updateText(countryCode?.displayName.orEmpty())
        }
        collectWhenStarted(number) { number ->
            binding.phoneInclude.etNumber.updateText(number)
        }
        // The continue button stays disabled until the view model reports a filled phone number.
        collectWhenStarted(continueButtonEnabled) { enabled ->
            binding.firstButton.isEnabled = enabled
        }
        // Each emitted message replaces the error shown under the number field.
        collectWhenStarted(error) { error ->
            binding.phoneInclude.tilNumber.error = error
        }
    }

    override fun getViewModel(): BaseAuthFlowViewModel = viewModel

    override fun setupClickListeners() {
        super.setupClickListeners()

        // `super` runs first, so these labels override whatever the base class sets.
        binding.secondButton.setText(R.string.btn_sign_up_with_fb)
        binding.thirdButton.setText(R.string.btn_sign_up_with_google)
        binding.firstButton.setText(R.string.btn_continue)

        binding.firstButton.setOnClickListener { viewModel.onContinueAuthClicked() }
        // `phoneNumber` is written here on every edit and is also collected in `observeViewModel`
        // to set this same field's text.
        binding.phoneInclude.etNumber.doAfterTextChanged { viewModel.phoneNumber.value = it?.toString().orEmpty() }
    }
}
