/*
 * Hosts the add-phone screen, where a selection is shown in the code field, a number is typed, and
 * the add button sends AddPhoneClicked to AddPhoneViewModel. Dependencies are wired by hand in
 * onAttachContext into a ViewModelFactory, and that factory must exist before the lazily created
 * view model is first read. onViewCreated subscribes to the view model's flows, then attaches
 * listeners that turn clicks and text edits into AddPhoneEvent values. Events coming back from the
 * view model's queue pass through handleEvent, which sends a submitted number to the navigator for
 * verification.
 */
package app.addphone

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.addphone.di.AddPhoneCreator
import ui.profile.ProfileScreenInjector.UserRepositoryProviderFactory as DataSourceProvider
import ui.profile.ProfileScreenInjector.DispatcherProviderFactory as DispatcherProvider
import app.addphone.di.ErrorHandler
import ui.profile.ProfileScreenInjector.PreferencesProviderFactory as RepositoryProvider
import app.auth.event.AuthEvent
import app.error.DependencyProvider
import app.auth.flow.numberLayout
import app.fragment.flow.BaseBindingFragment
import app.navigation.factory.LazyProperty
import app.service.AutoInjectService
import app.ui.applySystemBarsInset
import app.ui.applySystemBarsInsetPadding
import app.view.setVisible
import app.usecase2.UseCaseFactory
import app.util.appComponent as findHiltComponent
import app.util.setLightStatusBar as setAdjustResize
import app.view.updateText
import app.viewmodel.ViewModelFactory
import com.google.common.collect.ImmutableMap
import com.renralix.R
import com.renralix.databinding.FragmentAddPhoneBinding
import com.renralix.presentation.screen.root.navigation.RootNavigator
import device.usecase.DeviceUseCaseProvider
import dialog2.UiEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import app.addphone.AddPhoneNavigatorFactory as NavigatorFactory

class AddPhoneFragment : BaseBindingFragment<FragmentAddPhoneBinding>(
    R.layout.fragment_add_phone, AddPhoneBinder
) {

    override fun onStart() {
        super.onStart()
        val etNumber = binding.includePhone.etNumber
        // Resets the number field's focusability
        etNumber.isFocusableInTouchMode = false
        etNumber.isFocusable = false
        etNumber.isFocusableInTouchMode = true
        etNumber.isFocusable = true
        // Injection runs on every onStart, after the focus reset, not just once per fragment
        // instance.
        AutoInjectService.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        with(binding) {
            // The toolbar takes the top system bar inset as padding and the add button takes the
            // bottom inset, so neither is drawn under the system bars.
            toolbar.applySystemBarsInset { target, insets ->
                target.updatePadding(top = insets.top)
            }
            btnAdd.applySystemBarsInsetPadding { target, insets ->
                target.updatePadding(bottom = insets.bottom)
            }
            // NavigationClickListener gets this fragment and an index: 0 for the code field here,
            // and 1 for the toolbar's navigation icon below.
            includePhone.etCode.setOnClickListener(NavigationClickListener(this@AddPhoneFragment, 0))
            includePhone.etNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    // A null Editable becomes an empty string, so the view model always gets
                    // non-null text, and that text counts as blank when the button state is worked
                    // out.
                    val text = editable?.toString().orEmpty()
                    viewModel.onEvent(AddPhoneEvent.OnCodeChanged(text))
                }
            })
            btnAdd.setOnClickListener { viewModel.onEvent(AddPhoneEvent.AddPhoneClicked) }
            toolbar.setNavigationOnClickListener(NavigationClickListener(this@AddPhoneFragment, 1))
        }
    }


    /**
     * This is assigned only in onAttachContext. Because factoryProducer reads it, accessing
     * viewModel before then throws UninitializedPropertyAccessException.
     */
    private lateinit var vmFactory: ViewModelProvider.Factory
    override fun onAttachContext(context: Context) {
        // Builds the view model factory for this screen from the app component
        val hiltComponent = findHiltComponent()
        val errorHandler = ErrorHandler()
        val repoProvider = RepositoryProvider(hiltComponent)
        val serviceProvider = DependencyProvider(3, repoProvider)
        val dispatcherProvider = DispatcherProvider(hiltComponent)
        val dataSourceProvider = DataSourceProvider(hiltComponent)
        val useCaseProvider = DeviceUseCaseProvider(
            dispatcherProvider,
            repoProvider,
            dataSourceProvider,
            1
        )
        val useCaseFactory = UseCaseFactory(serviceProvider, useCaseProvider, 13)
        val addPhoneCreator = AddPhoneCreator(errorHandler, useCaseFactory)
        // The single entry maps the view model class to its creator, and ViewModelFactory uses
        // that mapping to build AddPhoneViewModel.
        val creatorSource = ImmutableMap.of(AddPhoneViewModel::class.java, addPhoneCreator)
        vmFactory = ViewModelFactory(creatorSource)
    }

    /**
     * The owner is this fragment itself, so the view model lives with the fragment and is not
     * shared through the activity.
     */
    private val viewModel: AddPhoneViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { vmFactory }
    )

    override fun handleEvent(event: UiEvent) {
        // Only a submitted phone number is handled here, and its DTO goes to the verification
        // screen; every other event falls through to the base fragment.
        when (event) {
            is AuthEvent.PhoneNumberSubmitted -> navigator.showPhoneNumberVerification(event.phoneNumberDto)
            else -> super.handleEvent(event)
        }
    }

    /**
     * The navigator is built lazily through NavigatorFactory from this fragment the first time it
     * is read.
     */
    override val navigator: RootNavigator by LazyProperty({ NavigatorFactory(this) }, RootNavigator::class)

    fun observeViewModel() {
        with(viewModel) {
            collectQueueWhenStarted(eventChannel) { event -> handleEvent(event) }
            // A null selection clears the code field, because an empty string is written in place
            // of a display name.
            collectWhenStarted(isPhoneEnable) { code ->
                binding.includePhone.etCode.updateText(code?.getDisplayName() ?: "")
            }
            collectWhenStarted(phoneCode) { code ->
                binding.includePhone.etNumber.updateText(code)
            }
            collectWhenStarted(errorMessage.asStateFlow()) { error ->
                binding.includePhone.numberLayout.error = error
            }
            // For example, a selected country with phone "  " gives false, the same selection with
            // "5551234" gives true, and no selection gives false whatever the phone is.
            val isPhoneNumberFilled = combine(isPhoneEnable, phoneCode) { country, phone ->
                country != null && phone.isNotBlank()
            }
            // onStart emits a value built from the current state values, and stateIn then holds
            // the result in the view lifecycle scope with false as the starting value.
            val isAddEnabled = isPhoneNumberFilled
                .onStart { emit(isPhoneEnable.value != null && phoneCode.value.isNotBlank()) }
                .stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Eagerly, false)
            val isLoadingFlow = isLoading.asStateFlow()
            // The button is on only while the input is complete and nothing is loading. For
            // example, complete input with isLoading true gives false, and it turns true once
            // loading ends.
            val isButtonEnabled = combine(isAddEnabled, isLoadingFlow) { addEnabled, loading ->
                addEnabled && !loading
            }.stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Eagerly, false)
            collectWhenStarted(isButtonEnabled) { enabled ->
                binding.btnAdd.isEnabled = enabled
            }
            // The progress bar follows the same isLoading value that disables the button, so it is
            // shown exactly while the button is held off for loading.
            collectWhenStarted(isLoading.asStateFlow()) { isLoading ->
                binding.progressBar.setVisible(isLoading)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAdjustResize(true)
    }

    /**
     * The view model's lazy, as the Java text watcher reads it.
     */
    @JvmField
    val viewModelLazy: Lazy<AddPhoneViewModel> = lazy { viewModel }
}
