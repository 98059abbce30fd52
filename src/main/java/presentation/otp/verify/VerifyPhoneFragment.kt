/*
 * Shows the OTP verification screen for a phone number passed in the fragment arguments. On attach
 * it builds a chain of dependency factories that ends in a ViewModelFactory serving
 * ConfirmOtpViewModel, and the view model is created lazily from that factory. Edits to the code
 * field are written to the view model's otpCode. The view model's events, resend state and loading
 * flag are collected to update the views, and a Dismiss event sends the user to the dashboard.
 */
package presentation.otp.verify

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.auth.event.AuthEvent
import app.usecase2.UseCaseFactory as RepositoryFactory
import app.di3.ProvideDispatcherProvider as CommonDependencyProvider
import app.di.ConfirmOtpModule
import app.di.ConfirmOtpViewModelProvider
import app.di3.ProvidePushRepository as RepositoryDependencyProvider
import app.di3.ProvideUserRepository as ServiceDependencyProvider
import app.di3.ProvideAuthRepository as UseCaseDependencyProvider
import app.fragment.flow.BaseBindingFragment
import dagger.internal.InstanceFactory as InstanceProvider
import app.navigation.factory.LazyProperty
import app.player.ui.PlayerClickRouter
import app.repository.RepositoryFactory as ServiceFactory
import app.repository.UseCaseFactory
import app.repository.ServiceFactory as ViewModelCreator
import app.viewmodel.ViewModelFactory
import com.google.common.collect.ImmutableMap
import com.renralix.R
import com.renralix.databinding.FragmentConfirmOtpBinding
import com.renralix.presentation.screen.root.navigation.RootNavigator
import app.util.appComponent as obtainAppComponent
import app.util.setLightStatusBar as setupFragment
import device.PhoneNumber
import dialog2.UiEvent
import presentation.otp.verify.ConfirmOtpViewModel.ResendState
import app.view.applyInsets
import app.view.setVisible
import adddevice.bluetooth.connect.TopPaddingApplier as InsetsHandler
import android.text.Editable
import android.text.TextWatcher
import app.navigation.NavigatorProvider as NavigatorLookup

/**
 * OTP code verification screen.
 */
class VerifyPhoneFragment : BaseBindingFragment<FragmentConfirmOtpBinding>(
    layoutId = R.layout.fragment_confirm_otp,
    bindingFactory = FragmentConfirmOtpBinding::bind
) {

    /**
     * Assigned in onAttachContext and must be set before viewModel is first read, because the
     * viewModels delegate calls this lambda on first access and an unset lateinit property throws.
     */
    lateinit var vmFactory: ViewModelProvider.Factory

    val viewModel: ConfirmOtpViewModel by viewModels { vmFactory }

    private val rootNavigator: RootNavigator by LazyProperty({ NavigatorLookup(this) }, RootNavigator::class)

    override fun onAttachContext(context: Context) {
        // The !! makes a missing PhoneNumber argument throw at once, so the screen cannot be built
        // without one; the value goes to ViewModelCreator through phoneNumberProvider.
        val phoneNumber = requireArguments().getParcelable<PhoneNumber>(KEY_PHONE_NUMBER)!!
        // Builds the screen's dependency graph and the view model factory
        val appComponent = obtainAppComponent
        val module = ConfirmOtpModule()
        val phoneNumberProvider = InstanceProvider.create(phoneNumber)
        val commonProvider = CommonDependencyProvider(appComponent)
        val useCaseDependencyProvider = UseCaseDependencyProvider(appComponent)
        // Each factory must exist before any factory that takes it as an argument, so the order of
        // these construction steps matters.
        val useCaseFactory = UseCaseFactory(commonProvider, useCaseDependencyProvider, 3)
        val serviceDependencyProvider = ServiceDependencyProvider(appComponent)
        val repositoryDependencyProvider = RepositoryDependencyProvider(appComponent)
        val repositoryFactory = RepositoryFactory(commonProvider, repositoryDependencyProvider, 3)
        val serviceFactory = ServiceFactory(
            commonProvider,
            useCaseDependencyProvider,
            serviceDependencyProvider,
            repositoryFactory,
            2
        )
        val repositoryUseCaseFactory = UseCaseFactory(commonProvider, repositoryDependencyProvider, 12)
        val viewModelCreator = ViewModelCreator(
            phoneNumberProvider,
            useCaseFactory,
            serviceFactory,
            repositoryUseCaseFactory,
            3
        )
        val viewModelProvider = ConfirmOtpViewModelProvider(module, viewModelCreator)
        // The map holds only ConfirmOtpViewModel, so this factory can supply that one view model
        // class.
        vmFactory = ViewModelFactory(ImmutableMap.of(ConfirmOtpViewModel::class.java, viewModelProvider))
    }

    /**
     * Dismiss leaves the OTP flow for the dashboard, and every other event falls through to the
     * base class handling.
     */
    override fun handleEvent(event: UiEvent) = when (event) {
        AuthEvent.Dismiss -> rootNavigator.showDashboard()
        else -> super.handleEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()

        binding.apply {
            // Set description with phone number
            tvVerifyLabel.text = requireContext().getString(
                R.string.verify_phone_label,
                viewModel.phoneNumber.fullNumber()
            )

            // Every text change, including partial codes and deletions, is written to
            // viewModel.otpCode.
            otpView.addTextChangedListener(OtpTextWatcher(this@VerifyPhoneFragment))

            btnResendCode.setOnClickListener(PlayerClickRouter(16, this@VerifyPhoneFragment))

            toolbar.setNavigationOnClickListener { rootNavigator.popBackStack() }
            toolbar.applyInsets(InsetsHandler.INSTANCE)
        }
    }

    private fun observeViewModel() {
        viewModel.events.collectQueueWhenStarted { event -> handleEvent(event) }
        // Timer hides the resend button and shows the countdown; for example, a Timer with seconds
        // 30 fills pattern_seconds with 30. Ready does the reverse, and any other state leaves the
        // views as they are.
        viewModel.resendState.collectWhenStarted { state ->
            if (state is ResendState.Timer) {
                binding.btnResendCode.isVisible = false
                binding.tvTimerValue.text = requireContext().getString(
                    R.string.pattern_seconds,
                    state.seconds
                )
                binding.groupTimer.isVisible = true
            } else if (state is ResendState.Ready) {
                binding.btnResendCode.isVisible = true
                binding.groupTimer.isVisible = false
            }
        }
        // While loading, both the code input and the resend button are disabled and the progress
        // bar is shown, so neither control can be used mid-request.
        viewModel.loading.collectWhenStarted { isLoading ->
            binding.otpView.isEnabled = !isLoading
            binding.progressBar.setVisible(isLoading)
            binding.btnResendCode.isEnabled = !isLoading
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment(true)
    }

    /**
     * Hands every edit of the code field to the view model as the code typed so far.
     */
    private class OtpTextWatcher(private val fragment: VerifyPhoneFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty string, so otpCode always receives a non-null
            // value, and every edit is stored whatever its length.
            fragment.viewModel.otpCode.value = s?.toString().orEmpty()
        }
    }

    companion object {
        /**
         * Arguments key under which onAttachContext requires a PhoneNumber parcelable.
         */
        const val KEY_PHONE_NUMBER = "key.phone_number"
    }
}
