/*
 * Shows an editable profile form whose fields, avatar, loading indicators and save button all
 * follow flows of EditProfileViewModel. Injection in onAttachContext supplies the view model
 * factory and the image pick delegate, which onCreate then registers as a lifecycle observer.
 * onViewCreated subscribes to the view model before it wires insets, click listeners and text
 * watchers. User edits and taps leave through those listeners, and state comes back through the
 * collectors in observeViewModel.
 */
package app.editprofile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import com.renralix.R
import com.renralix.presentation.screen.edit_profile.PickImageDelegate
import com.renralix.presentation.screen.root.navigation.RootNavigator
import app.util.appComponent as getAppComponent
import app.extensions.loadImage as loadAvatar
import app.view.updateText
import com.renralix.databinding.FragmentEditProfileBinding
import app.fragment.flow.BaseBindingFragment
import ui.profile.ProfileScreenInjector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import app.di.EditProfileModule as ProfileScreenOwner
import app.navigation.factory.LazyProperty as LazyNavigator
import app.view.applyInsets as setInsetsListener
import app.view.setVisible
import app.view.setVisibleOrInvisible
import java.util.Locale
import javax.inject.Inject
import app.editprofile.EditProfileNavigatorFactory as NavigatorHost

class EditProfileFragment :
    BaseBindingFragment<FragmentEditProfileBinding>(R.layout.fragment_edit_profile, FragmentEditProfileBinding::bind) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var pickImageDelegate: PickImageDelegate

    /**
     * The factory is only read on the first access of viewModel, which the injector makes just
     * after onAttachContext has injected it.
     */
    val viewModel by viewModels<EditProfileViewModel> { vmFactory }

    /**
     * Exposed as a plain JVM field. The navigator is built lazily from a lambda that wraps this
     * fragment in NavigatorHost, keyed by RootNavigator::class.
     */
    @JvmField val rootNavigator = LazyNavigator({ NavigatorHost(this) }, RootNavigator::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the injected delegate, so injection in onAttachContext must already have run; an
        // unset lateinit property would throw here.
        lifecycle.addObserver(pickImageDelegate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()

        binding.llContent.setInsetsListener(TopInsetsListener.INSTANCE)
        binding.clForm.setInsetsListener(BottomInsetsListener.INSTANCE)

        // RootClickListener and ProfileClickListener each take this fragment plus an index: 0 for
        // the toolbar and the image container, 1 for the country field and the save button.
        binding.toolbar.setNavigationOnClickListener(RootClickListener(this, 0))
        binding.flImageContaienr.setOnClickListener(ProfileClickListener(this, 0))

        binding.etName.addTextChangedListener(NameTextWatcher(this))
        binding.etSurname.addTextChangedListener(SurnameTextWatcher(this))
        binding.etEmail.addTextChangedListener(EmailTextWatcher(this))
        binding.etCountry.setOnClickListener(RootClickListener(this, 1))
        binding.btnSave.setOnClickListener(ProfileClickListener(this, 1))
    }

    /**
     * The save-button pipeline calls checkUserInfoAvailable again on every change, and mapLatest
     * cancels a check that is still running when newer values arrive. stateIn starts at false in
     * the view lifecycle scope, so the button stays disabled until the first check returns and the
     * pipeline stops when the view is destroyed.
     */
    private fun observeViewModel() {
        // One-off events from the view model go to handleEvent, while the state flows below are
        // collected only while started.
        viewModel.eventChannel.collectQueueWhenCreated { event -> handleEvent(event) }

        viewModel.firstNameState.collectWhenStarted { state ->
            binding.etName.updateText(state.text)
            // Builds the message by lowercasing the field label with the default locale and
            // passing it into the field_invalid format. takeIf turns it into null when the state
            // has no error, and setting a null error removes the message.
            val errorText = getString(R.string.first_name)
                .lowercase(Locale.getDefault())
                .let { requireContext().getString(R.string.field_invalid, it) }
                .takeIf { state.hasError() }
            binding.tilName.error = errorText
        }

        viewModel.lastNameState.collectWhenStarted { state ->
            binding.etSurname.updateText(state.text)
            val errorText = getString(R.string.last_name)
                .lowercase(Locale.getDefault())
                .let { requireContext().getString(R.string.field_invalid, it) }
                .takeIf { state.hasError() }
            binding.tilSurname.error = errorText
        }

        viewModel.emailState.collectWhenStarted { emailInput ->
            binding.etEmail.updateText(emailInput.text)
            val errorText = getString(R.string.email)
                .lowercase(Locale.getDefault())
                .let { requireContext().getString(R.string.field_invalid, it) }
                .takeIf { emailInput.hasError() }
            binding.tilEmail.error = errorText
        }

        // A null country puts a null name into the field, and the same null keeps the save button
        // disabled in the combined flow below.
        viewModel.countryState.collectWhenStarted { country ->
            binding.etCountry.updateText(country?.name)
        }

        // The save button is enabled only while the whole form is valid and nothing is loading
        combine(
            viewModel.firstNameState,
            viewModel.lastNameState,
            viewModel.emailState,
            viewModel.countryState,
            viewModel.isLoading
        ) { firstName, lastName, email, country, loading ->
            firstName.isValidInput &&
                    lastName.isValidInput &&
                    email.isValidInput &&
                    country != null &&
                    !loading
        }.mapLatest { isFormValid -> viewModel.checkUserInfoAvailable(isFormValid) }
            .stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Eagerly, false)
            .collectWhenStarted { binding.btnSave.isEnabled = it }

        viewModel.isLoading.collectWhenStarted { binding.progressBar.setVisible(it) }
        viewModel.avatarState.collectWhenStarted { avatar ->
            binding.imvProfile.loadAvatar(avatar)
        }

        viewModel.isUploadingAvatar.collectWhenStarted {
            binding.progressBarImage.setVisibleOrInvisible(it)
        }

    }

    override fun onAttachContext(context: Context) {
        val appComponent = getAppComponent()
        val activityResultRegistry = requireActivity().activityResultRegistry

        ProfileScreenInjector(ProfileScreenOwner(), appComponent, activityResultRegistry).inject(this)
    }

    companion object {
        /**
         * Read, and not used, by the click listeners and text watchers.
         */
        const val DEFAULT = 0
    }
}
