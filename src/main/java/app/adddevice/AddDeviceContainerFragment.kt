/*
 * Hosts the add-device flow and owns its dependency component, built lazily from the app
 * component. Attaching to a context injects the fragment through that component, which fills
 * `navigatorFactory`. The navigator reads that factory only when it is first used. On a fresh
 * start the view restarts the add-device flow, and child screens reach the same component through
 * `getSource`.
 */
package app.adddevice

import android.content.Context
import android.os.Bundle
import android.view.View
import app.callback.Provider
import app.di.adddevice.AddDeviceComponent
import app.di.adddevice.AddDeviceComponentImpl
import app.fragment.flow.BaseBindingFragment
import app.navigation.factory.LazyProperty as NavigatorDelegate
import app.util.appComponent
import com.renralix.R
import com.renralix.base.presentation.navigation.BaseNavigator
import com.renralix.databinding.FragmentAddDeviceContainerBinding
import com.renralix.presentation.screen.adddevice.AddDeviceNavigator
import javax.inject.Inject

class AddDeviceContainerFragment : BaseBindingFragment<FragmentAddDeviceContainerBinding>(R.layout.fragment_add_device_container, FragmentAddDeviceContainerBinding::bind),
    Provider<AddDeviceComponent> {

    @Inject lateinit var navigatorFactory: BaseNavigator.NavigatorFactory

    /**
     * Built on first access and reused afterwards, so `inject` and `getSource` share one component
     * instance.
     */
    private val presenter: AddDeviceComponent by lazy {
        val coreComponent = appComponent()
        AddDeviceComponentImpl(AddDeviceComponent.AddDeviceModule(), coreComponent)
    }

    /**
     * The lambda delays reading the `lateinit` factory until the navigator is first used, so
     * `inject` must run before that.
     */
    override val navigator: AddDeviceNavigator by NavigatorDelegate(this, { navigatorFactory }, AddDeviceNavigator::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fragment restored from saved state skips the restart and keeps its current flow
        // position.
        if (savedInstanceState == null) {
            navigator.restartAddDevice()
        }
    }

    override fun onAttachContext(context: Context) {
        presenter.inject(this)
    }

    override fun getSource(): AddDeviceComponent = presenter
}
