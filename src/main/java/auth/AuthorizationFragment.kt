/*
 * Hosts the sign-in and sign-up screens in one fragment and swaps them to follow the view model's
 * flow. onAttachContext reads the starting flow from the arguments and builds one
 * AuthorizationState for both the view model provider and the navigator provider. It then fills
 * the two lateinit factories, which must happen before either lazy is first read. onViewCreated
 * collects view model events and flow, forwards header side taps to the view model, and applies
 * system bar insets.
 */
package auth

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.common.collect.ImmutableMap
import com.renralix.R
import com.renralix.base.presentation.navigation.BaseNavigator
import com.renralix.databinding.FragmentAuthorizationBinding
import com.renralix.presentation.screen.auth.AuthorizationNavigator
import com.renralix.presentation.view.slide_panel.SlidePanelView
import app.util.CoroutineUtils.getAppComponent as findDependencies
import app.fragment.flow.BaseBindingFragment
import app.view.applyInsets
import module.AuthorizationNavigatorProvider
import module.AuthorizationState
import module.AuthorizationViewModelProvider
import app.navigation.factory.NavigatorProviderFactory as NavigatorFactory
import app.navigation.factory.LazyProperty as NavigatorLazy
import dagger.internal.InstanceFactory as ValueProvider
import adddevice.bluetooth.connect.TopPaddingApplier as StatusBarInsets
import adddevice.bluetooth.connect.BottomPaddingApplier as NavigationBarInsets
import app.auth.signin.SignInFragment
import app.signup.SignUpFragment
import app.viewmodel.ViewModelFactory

internal class AuthorizationFragment :
    BaseBindingFragment<FragmentAuthorizationBinding>(R.layout.fragment_authorization, FragmentAuthorizationBinding::bind) {

    /**
     * Assigned in onAttachContext and read through the factoryProducer below, so reading it before
     * attachment throws UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelProvider.Factory
    lateinit var navigatorFactory: BaseNavigator.NavigatorFactory

    /**
     * The producer lambda runs only on the first access of value, so vmFactory may still be unset
     * when this property is created.
     */
    private val viewModelLazy = viewModels<AuthorizationViewModel>(factoryProducer = { vmFactory })
    private val navigatorLazy = NavigatorLazy<AuthorizationNavigator>(this, { navigatorFactory }, AuthorizationNavigator::class)

    override val navigator get() = navigatorLazy.value

    override fun onAttachContext(context: Context) {
        // The fragment must be created with a Flow under "arg.flow"; a missing or differently
        // typed value makes this cast throw.
        val flow = requireArguments().getSerializable("arg.flow") as AuthorizationViewModel.Flow
        findDependencies(this)!!

        // The same state instance goes to both providers, so the view model and the navigator are
        // built from one set of dependencies.
        val state = AuthorizationState()
        val viewModelProvider = AuthorizationViewModelProvider(
            dependencies = state,
            flowHandler = AuthorizationViewModelFactory(ValueProvider.create(flow))
        )
        val navigatorProvider = AuthorizationNavigatorProvider(dependencies = state)

        // Each map holds a single entry keyed by the class it produces.
        vmFactory = ViewModelFactory(ImmutableMap.of(AuthorizationViewModel::class.java, viewModelProvider))
        navigatorFactory = NavigatorFactory(ImmutableMap.of(AuthorizationNavigator::class.java, navigatorProvider))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        binding.authHeaderView.selectSideListener = { side ->
            viewModelLazy.value.onSideSelected(side)
        }
        binding.llAuthContainer.applyInsets(StatusBarInsets.INSTANCE)
        binding.flContainer.applyInsets(NavigationBarInsets.INSTANCE)
    }

    private fun observeViewModel() {
        val viewModel = viewModelLazy.value
        collectQueueWhenStarted(viewModel.event, ::onEvent)
        collectWhenStarted(viewModel.flow) { flow ->
            when (flow) {
                AuthorizationViewModel.Flow.SIGN_IN -> {
                    // Keeps the header's highlighted side in step with the flow, without
                    // animating: sign-in matches LEFT and sign-up matches RIGHT.
                    binding.authHeaderView.selectSide(SlidePanelView.Side.LEFT, animation = false)
                    val navigator = navigatorLazy.value
                    // Skip the transaction when the sign-in screen is already shown
                    navigator.fragmentManager.takeIf {
                        // The commit runs only when the container is empty or holds another class;
                        // for example, SIGN_IN arriving while SignInFragment is shown makes takeIf
                        // return null, so nothing is committed.
                        navigator.currentFragment == null ||
                            requireNotNull(navigator.currentFragment)::class != SignInFragment::class
                    }?.commit {
                        // Sign-in slides in from the right and pushes the old screen left, the
                        // mirror of the sign-up transition below.
                        setCustomAnimations(
                            R.anim.anim_auth_slide_from_right,
                            R.anim.anim_auth_slide_to_left_exit
                        )
                        replace(navigator.containerId, SignInFragment())
                    }
                }

                AuthorizationViewModel.Flow.SIGN_UP -> {
                    binding.authHeaderView.selectSide(SlidePanelView.Side.RIGHT, animation = false)
                    val navigator = navigatorLazy.value
                    // Skip the transaction when the sign-up screen is already shown
                    navigator.fragmentManager.takeIf {
                        navigator.currentFragment == null ||
                            requireNotNull(navigator.currentFragment)::class != SignUpFragment::class
                    }?.commit {
                        setCustomAnimations(
                            R.anim.anim_auth_slide_from_left,
                            R.anim.anim_auth_slide_to_right_exit
                        )
                        replace(navigator.containerId, SignUpFragment())
                    }
                }
            }
        }
    }
}
