@file:JvmName("SystemBarInsets")

package app.ui

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the view and the system bars' insets to apply each time window insets arrive.
 */
fun View.applySystemBarsInset(apply: (target: View, insets: Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        apply(view, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
        windowInsets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Like applySystemBarsInset, with the view's padding from before any insets added to the insets,
 * so a padding set from them keeps the padding the layout gave: an inset of 24 over a padding of 8
 * gives 32, every time.
 */
fun View.applySystemBarsInsetPadding(apply: (target: View, insets: Insets) -> Unit) {
    val initialPadding = Insets.of(paddingLeft, paddingTop, paddingRight, paddingBottom)
    applySystemBarsInset { view, insets -> apply(view, Insets.add(insets, initialPadding)) }
}
