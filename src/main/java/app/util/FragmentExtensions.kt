@file:JvmName("FragmentExtensions")

package app.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.renralix.base.presentation.util.status_bar_mode_delegate.AppearanceLightStatusBarFragmentDelegate
import functions.AppComponent

/**
 * The app component of the application this fragment is attached to.
 */
fun Fragment.appComponent(): AppComponent = CoroutineUtils.getAppComponent(this)

/**
 * Light (dark-icon) or dark status bar while this fragment is started; the bar's former look comes
 * back when it stops.
 */
fun Fragment.setLightStatusBar(light: Boolean) {
    val window = requireActivity().window
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    lifecycle.addObserver(AppearanceLightStatusBarFragmentDelegate(controller, light))
}

/**
 * Closes the soft keyboard if this fragment's view has it.
 */
fun Fragment.hideKeyboard() {
    val view = view ?: return
    val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * appComponent() as a property, the form some screens read.
 */
val Fragment.appComponent: AppComponent
    get() = appComponent()
