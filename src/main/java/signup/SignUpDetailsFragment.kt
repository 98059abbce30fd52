/*
 * Shows a sign-up details form for the phone number passed in the fragment arguments and routes
 * its input through SignUpDetailsViewModel. onAttachContext builds vmFactory from the app
 * component. That has to happen before viewModel is first read, because the lazy viewModels
 * delegate asks for the factory on that first read. onViewCreated then ties each view-model flow
 * to one view and attaches watchers and listeners that push edits back. Events from the view
 * model's eventChannel reach onEvent, which opens phone number verification on
 * PhoneNumberSubmitted and passes anything else to the base class.
 */
package signup

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import app.auth.event.AuthEvent
import com.google.common.collect.ImmutableMap
import com.renralix.R
import com.renralix.presentation.screen.root.navigation.RootNavigator
import com.renralix.databinding.FragmentSignupDetailsBinding
import app.di3.ProvideUtilsRepository as CountryDependencyProvider
import app.di3.ProvideDispatcherProvider as RegistrationDependencyProvider
import app.di3.ProvideAuthRepository as RegistrationSecondDependencyProvider
import functions.SignUpDetailsModule
import functions.SignUpDetailsViewModelProvider
import dialog2.UiEvent as Event
import app.repository.RepositoryFactory as FourDependencyFactory
import app.repository.UseCaseFactory as TwoDependencyFactory
import app.fragment.flow.BaseBindingFragment
import dagger.internal.InstanceFactory as ValueProvider
import navigation.unsafeNavigator
import device.PhoneNumber as PhoneInfo
import app.player.ui.PlayerClickRouter
import providers.OneDependencyFactory
import app.view.applyInsets
import app.util.appComponent
import app.view.updateText as bindText
import app.util.setLightStatusBar as configureFragment
import app.validation.ContactClassifierProvider
import app.validation.NameClassifierProvider
import app.viewmodel.ViewModelFactory

class SignUpDetailsFragment : BaseBindingFragment<FragmentSignupDetailsBinding>(
    R.layout.fragment_signup_details,
    FragmentSignupDetailsBinding::bind
) {

    /**
     * Created on first read; reading it before onAttachContext has set vmFactory throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: SignUpDetailsViewModel by viewModels(
        factoryProducer = { vmFactory }
    )

    lateinit var vmFactory: ViewModelFactory

    /**
     * The root navigator's delegate, which the Java click listener reads.
     */
    @JvmField
    val rootNavigatorDelegate = unsafeNavigator<RootNavigator>()

    /**
     * Reads through rootNavigatorDelegate, so this property and the Java listener share one
     * navigator source.
     */
    private val rootNavigator: RootNavigator by rootNavigatorDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureFragment(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        with(binding.tbSignupDetails) {
            applyInsets(ApplyTopInsets.instance)
        }
        with(binding.btnContinue) {
            applyInsets(ApplyBottomInsets(this@SignUpDetailsFragment))
        }
        binding.etName.addTextChangedListener(FirstNameTextWatcher(this))
        binding.etSurname.addTextChangedListener(LastNameTextWatcher(this))
        binding.etEmail.addTextChangedListener(EmailTextWatcher(this))
        // The same SignUpClickListener class serves both the country field and the continue
        // button; the second argument tells the two instances apart.
        binding.etCountry.setOnClickListener(SignUpClickListener(this, 0))
        binding.cbTerms.setOnCheckedChangeListener(CheckedChangeListener(this))
        binding.btnContinue.setOnClickListener(SignUpClickListener(this, 1))
        binding.tbSignupDetails.setNavigationOnClickListener(PlayerClickRouter(11, this))
        // Without LinkMovementMethod, link spans in the checkbox text would not respond to taps.
        binding.cbTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onAttachContext(context: Context) {
        // requireArguments throws IllegalStateException when the fragment has no arguments, and
        // requireNotNull throws IllegalArgumentException when the key is missing or holds
        // something other than a PhoneInfo.
        val phoneInfo = requireNotNull(requireArguments().get("arg.user_phone_number") as? PhoneInfo)
        // Wire the view model's dependencies from the app component
        val component = appComponent()
        val module = SignUpDetailsModule()
        // The phone number is wrapped as a fixed instance, while the other dependencies are
        // reached through providers built on the app component.
        val viewModelProvider = FourDependencyFactory(
            ValueProvider.create(phoneInfo),
            TwoDependencyFactory(
                ContactClassifierProvider.InstanceHolder.INSTANCE,
                NameClassifierProvider.InstanceHolder.INSTANCE,
                16
            ),
            OneDependencyFactory(CountryDependencyProvider(component), 2),
            TwoDependencyFactory(
                RegistrationDependencyProvider(component),
                RegistrationSecondDependencyProvider(component),
                1
            ),
            5
        )
        // The map holds a single entry, pairing SignUpDetailsViewModel's class with its provider;
        // it is the only class this map covers.
        vmFactory = ViewModelFactory(
            ImmutableMap.of(
                SignUpDetailsViewModel::class.java,
                SignUpDetailsViewModelProvider(module, viewModelProvider)
            )
        )
    }

    /**
     * Only PhoneNumberSubmitted is handled here; its DTO goes to the root navigator, and every
     * other event falls through to the base fragment.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is AuthEvent.PhoneNumberSubmitted -> {
                rootNavigator.showPhoneNumberVerification(event.phoneNumberDto)
            }
            else -> super.onEvent(event)
        }
    }

    fun observeViewModel() = with(viewModel) {
        // Continue stays enabled only while formValidity emits true.
        collectWhenStarted(formValidity) { enabled ->
            binding.btnContinue.isEnabled = enabled
        }
        collectWhenStarted(nameState) { state ->
            binding.etName.bindText(state.text)
            // hasError decides whether the message shows; null clears any earlier error, so the
            // field recovers once its state is valid again.
            binding.tilName.error =
                if (state.hasError()) getString(R.string.please_fill_in_this_field)
                else null
        }
        collectWhenStarted(surnameState) { state ->
            binding.etSurname.bindText(state.text)
            binding.tilSurname.error =
                if (state.hasError()) getString(R.string.please_fill_in_this_field)
                else null
        }
        collectWhenStarted(emailState) { state ->
            binding.etEmail.bindText(state.text)
            binding.tilEmail.error =
                if (state.hasError()) getString(R.string.please_fill_in_this_field)
                else null
        }
        collectWhenStarted(countryState) { country ->
            binding.etCountry.bindText(country.name)
        }
        collectWhenStarted(loadingState) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // Events queued in eventChannel are passed to onEvent.
        collectQueueWhenStarted(eventChannel, ::onEvent)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
