/*
 * Shows the current user's profile and routes its menu rows to actions. onAttachContext builds a
 * ViewModelFactory whose only entry maps ProfileViewModel to a ProfileCreator, and the viewModels
 * delegate reads it on first use. onViewCreated subscribes to the view model's event channel and
 * userState, then gives each row its own click listener. Each user emission fills the name, email,
 * phone and avatar views. Events go to onEvent, where LoggedOut clears the back stack and opens
 * sign-up. onAttachContext must run before viewModel is first read, because vmFactory is lateinit.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.auth.event.AuthEvent
import app.util.appComponent
import app.extensions.loadImage
import app.util.setLightStatusBar as setTabBarVisible
import app.fragment.flow.BaseBindingFragment
import app.navigation.factory.LazyProperty
import ui.profile.ProfileScreenInjector.UserRepositoryProviderFactory as PreferenceProvider
import app.profile.di.ProfileCreator
import app.profile.di.ProfileModule
import app.profile.di.StorageProvider
import ui.profile.ProfileScreenInjector.DispatcherProviderFactory as UserRepositoryProvider
import app.usecase2.UseCaseFactory as DependencyProvider
import app.view.applyInsets
import app.repository.DependencyProvider as InteractorFactory
import app.repository.UseCaseFactory
import app.viewmodel.ViewModelFactory
import com.google.common.collect.ImmutableMap
import com.renralix.R
import dialog2.UiEvent as Event
import com.renralix.databinding.FragmentProfileBinding
import com.renralix.presentation.screen.root.navigation.RootNavigator

class ProfileFragment :
    BaseBindingFragment<FragmentProfileBinding>(
        R.layout.fragment_profile,
        FragmentProfileBinding::bind
    ) {

    /**
     * Assigned only in onAttachContext; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs on first access, so vmFactory only has to be set by then, not at
     * construction.
     */
    private val viewModel: ProfileViewModel by viewModels { vmFactory }

    /**
     * Built from a SettingsNavigatorFactory over this fragment on first read; the navigator
     * override returns this same instance.
     */
    private val rootNavigator: RootNavigator by LazyProperty(
        { SettingsNavigatorFactory(this) },
        RootNavigator::class
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        binding.clContent.applyInsets(ProfileInsetsApplier.INSTANCE)
        with(binding) {
            // Rows that share a listener class differ only by the integer passed alongside the
            // fragment, so each index here must stay distinct within its class.
            imvEdit.setOnClickListener(SettingsClickListener(this@ProfileFragment, 0))
            pmiSupport.setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))
            pmiTerms.setOnClickListener(SettingsClickListener(this@ProfileFragment, 1))
            pmiPrivacy.setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
            pmiLogout.setOnClickListener(SettingsClickListener(this@ProfileFragment, 2))
            pmiDeleteAcc.setOnClickListener(ProfileClickListener(this@ProfileFragment, 3))
        }
    }

    /**
     * The same userRepositoryProvider and preferenceProvider instances feed all four factories
     * below, so they all draw on one app component.
     */
    override fun onAttachContext(context: Context) {
        val component = appComponent()
        val module = ProfileModule()
        val userRepositoryProvider = UserRepositoryProvider(component)
        val preferenceProvider = PreferenceProvider(component)
        // The map has a single entry, so this factory can create ProfileViewModel and nothing
        // else.
        vmFactory =
            ViewModelFactory(
                ImmutableMap.of(
                    ProfileViewModel::class.java,
                    ProfileCreator(
                        module,
                        InteractorFactory(
                            UseCaseFactory(userRepositoryProvider, preferenceProvider, 13),
                            DependencyProvider(userRepositoryProvider, preferenceProvider, 11),
                            DependencyProvider(userRepositoryProvider, preferenceProvider, 2),
                            DependencyProvider(userRepositoryProvider, preferenceProvider, 1),
                            StorageProvider(component),
                            1,
                        ),
                    ),
                ),
            )
    }

    private fun observeViewModel() {
        // One-off events are consumed as a queue while the view is started.
        collectQueueWhenStarted(viewModel.eventChannel) { onEvent(it) }
        // A null user blanks every text field and passes null to loadImage.
        collectWhenStarted({ user ->
            with(binding) {
                // The names are always joined with one space, so a user whose lastName is empty
                // shows a trailing space.
                tvUserName.text =
                    if (user != null) {
                        "${user.firstName} ${user.lastName}"
                    } else {
                        ""
                    }
                tvUserEmail.text = user?.email ?: ""
                // An empty phone number is treated like a missing one, so it also shows the
                // add-phone prompt.
                val addPhone = user?.phoneNumber?.takeIf {
                    it.isNotEmpty()
                }
                // A present phone yields a null listener; passing it to setOnClickListener clears
                // any listener set by an earlier emission that had no phone.
                val onClick =
                    if (addPhone != null) {
                        tvUserPhone.text = addPhone
                        tvUserPhone.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        null
                    } else {
                        tvUserPhone.setText(R.string.add_phone_number)
                        tvUserPhone.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.accentOrange
                            )
                        )
                        // Only the add-phone prompt is clickable, through the listener built with
                        // index 0.
                        ProfileClickListener(this@ProfileFragment, 0)
                    }

                tvUserPhone.setOnClickListener(onClick)
                imvProfile.loadImage(user?.avatar)
            }
        }, viewModel.userState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists.
        setTabBarVisible(false)
    }

    override val navigator: RootNavigator get() = rootNavigator

    override fun onEvent(event: Event) {
        when (event) {
            AuthEvent.LoggedOut -> {
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack
                // entry; if fragmentManager is null the pop is skipped, but sign-up still opens.
                navigator.fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                navigator.showSignUp()
            }
            else -> super.onEvent(event)
        }
    }

    /**
     * The view model's lazy, as the Java click actions read it.
     */
    @JvmField
    val viewModelLazy: Lazy<ProfileViewModel> = lazy { viewModel }

    companion object {
        /**
         * Read, and not used, by the click listeners.
         */
        const val defaultIndex = 0
    }
}
