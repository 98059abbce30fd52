/*
 * Shows a support screen with a phone number and a mail address taken from the view model, and
 * turns taps on them into a dialer or mail-chooser intent. onAttachContext must set vmFactory
 * before the viewModels delegate is first read, which happens in onViewCreated through
 * observeViewModel. Flows from the view model fill the two text views and drive a loading state
 * that swaps the progress bar for the contact rows. Each click reads the navigator from
 * navigatorProvider and calls one of the private RootNavigator extensions.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.error.DependencyProvider
import app.fragment.flow.BaseBindingFragment
import app.navigation.factory.LazyProperty
import app.support.di.SupportFactoryModule
import app.support.di.SupportModule
import ui.profile.ProfileScreenInjector.PreferencesProviderFactory as SupportRemoteProvider
import ui.profile.ProfileScreenInjector.DispatcherProviderFactory as SupportRepositoryProvider
import app.usecase2.UseCaseFactory
import com.renralix.databinding.FragmentSupportBinding
import app.util.appComponent
import app.util.setLightStatusBar as setOptionsMenu
import app.view.applyStyle
import app.view.setVisible
import app.viewmodel.ViewModelFactory
import com.google.common.collect.ImmutableMap
import com.renralix.R
import com.renralix.presentation.screen.root.navigation.RootNavigator
import app.profile.SettingsNavigatorFactory as SupportRouter

public class SupportFragment : BaseBindingFragment<FragmentSupportBinding>(
    R.layout.fragment_support,FragmentSupportBinding::bind) {
  /**
   * This is lateinit, so resolving viewModel before onAttachContext has assigned it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var vmFactory: ViewModelProvider.Factory

  private val viewModel: SupportViewModel by viewModels({this}) {vmFactory}

  /**
   * The toolbar, mail row and phone row click handlers all read value from this and call back,
   * sendMail or dial on the result.
   */
  private val navigatorProvider = LazyProperty({
      SupportRouter (this@SupportFragment)
    }, RootNavigator::class)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    observeViewModel()
    binding.toolbar.applyStyle(SupportToolbarStyle.DEFAULT)
    binding.toolbar.setNavigationOnClickListener {
        navigatorProvider.value.back() 
        
      }
    binding.llMail.setOnClickListener {
        navigatorProvider.value.sendMail() 
        
      }
    binding.llPhone.setOnClickListener {
        navigatorProvider.value.dial() 
        
      }
  }

  override fun onAttachContext(context: Context) {
    // The view model factory is wired by hand from the app component.
    val appComponent=this.appComponent 
    val module=SupportModule()
    val dependencyProvider=DependencyProvider(
        5,
        UseCaseFactory(
            SupportRepositoryProvider(appComponent),
            SupportRemoteProvider(appComponent),
            0,
        ),
    )
    val factory=SupportFactoryModule(module,dependencyProvider)
    // The map's key is SupportViewModel's class, which is the class the viewModels delegate asks
    // vmFactory to create.
    vmFactory=ViewModelFactory(ImmutableMap.of(SupportViewModel::class.java,factory))
  }

  private fun observeViewModel():Unit {
    viewModel.let{viewModel->
        collectQueueWhenCreated(viewModel.events){handleEvent(it)}
    // title fills the phone text view and subtitle fills the mail text view. dial and sendMail
    // read the current values of these same flows, so a tap sends exactly what is on screen.
    collectWhenStarted({binding.tvPhone.setText(it)},viewModel.title) 
    collectWhenStarted({binding.tvMail.setText(it)},viewModel.subtitle) 
    // While loading is true, the progress bar shows and both contact rows hide; when it turns
    // false, this flips. So the rows cannot be tapped until the data has arrived.
    collectWhenStarted({progress->
        
        binding.progressBar.setVisible(progress) 
        
        binding.llMail.setVisible(!progress) 
        binding.llPhone.setVisible(!progress) 
        
      },viewModel.loading) 
    
      }
    
  }

  /**
   * Back to the screen under this one.
   */
  private fun RootNavigator.back() = popBackStack()

  /**
   * Opens a mail app, through a chooser, to write to the support address. Before the address has
   * loaded nothing opens.
   */
  private fun RootNavigator.sendMail() {
    val email = viewModel.subtitle.value
    // An empty subtitle would give the mailto URI no address, so the chooser is skipped until the
    // address arrives.
    if (email.isNotEmpty()) {
      startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")), null))
    }
  }

  /**
   * Opens the dialer with the support phone number. Before the number has loaded nothing opens.
   */
  private fun RootNavigator.dial() {
    val phone = viewModel.title.value
    // An empty phone would give the tel URI no number, so the dialer only opens once the title
    // flow holds a number.
    if (phone.isNotEmpty()) {
      startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
  }

  /**
   * The view model's lazy, as the Java click router reads it.
   */
  @JvmField
  val viewModelLazy: Lazy<SupportViewModel> = lazy { viewModel }
}
