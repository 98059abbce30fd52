/*
 * Lays out the country screen around the system bars: the view it is applied to gets top padding
 * for the status bar, and the list and the fade view are sized for the navigation bar. The insets
 * are returned unchanged.
 */
package app.ui.countryselect

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.renralix.databinding.FragmentCountrySelectBinding
import app.view.applyPadding

class WindowInsetsHandler(
    private val binding: FragmentCountrySelectBinding
) : Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> {

    override fun invoke(
        view: View,
        windowInsets: WindowInsetsCompat,
        initialPadding: Rect
    ): WindowInsetsCompat {
        adjustBottomInsets(
            view,
            windowInsets,
            initialPadding)
        return windowInsets
    }

    private fun adjustBottomInsets(view: View, insets: WindowInsetsCompat, initialPadding: Rect) {
        // Adding to initialPadding rather than the current padding keeps the result stable when
        // insets arrive more than once; a 24 px status bar over 8 px of initial padding gives 32
        // px.
        view.applyPadding(
            top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top + initialPadding.top)
        binding.rvCountries.applyPadding(
            bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        // Reassigning layoutParams makes the fade view lay out again at the navigation bar height,
        // for example 48 px for a 48 px bar.
        binding.fadeView.layoutParams = binding.fadeView.layoutParams.apply {
            height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
    }
}
