package activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.navigation.factory.ViewModelDependencies
import com.renralix.base.presentation.navigation.BaseNavigator
import dialog2.UiEvent
import javax.inject.Inject

/**
 * The base of the app's activities: the content layout, injection before the saved fragments are
 * restored, the view model's observation, and the host that navigators and screens hand their
 * events to.
 */
abstract class BaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId),
    ViewModelDependencies, UiEventReceiver {

    @Inject
    lateinit var navigatorFactory: BaseNavigator.NavigatorFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    abstract fun injectDependencies()

    open fun observeViewModel() {
    }

    /**
     * Events that no screen and no subclass handles end here.
     */
    override fun handleEvent(event: UiEvent) {
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val hostFragmentManager: FragmentManager
        get() = supportFragmentManager

    override val navigator: BaseNavigator?
        get() = null
}
