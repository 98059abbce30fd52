@file:JvmName("InsetExtensions")

package app.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

/**
 * Where applyTopInset and applyBottomInset put a window inset: into the view's padding or into
 * its margin.
 */
enum class InsetOffset { PADDING, MARGIN }

/**
 * The receiver of the applyTopInset and applyBottomInset blocks, which name the offset:
 * `toolbar applyTopInset { padding }`.
 */
object InsetOffsets {
    val padding = InsetOffset.PADDING
    val margin = InsetOffset.MARGIN
}

/**
 * Adds the status bar inset to the view's top padding or margin as it was before any insets were
 * applied.
 */
infix fun View.applyTopInset(offset: InsetOffsets.() -> InsetOffset) =
    applyInset(InsetOffsets.offset()) { view, insets, initial, margin ->
        val top = initial.top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        if (margin) view.setTopMargin(top) else view.applyPadding(top = top)
    }

/**
 * Adds the navigation bar inset to the view's bottom padding or margin as it was before any
 * insets were applied.
 */
infix fun View.applyBottomInset(offset: InsetOffsets.() -> InsetOffset) =
    applyInset(InsetOffsets.offset()) { view, insets, initial, margin ->
        val bottom = initial.bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        if (margin) view.setBottomMargin(bottom) else view.applyPadding(bottom = bottom)
    }

private fun View.applyInset(offset: InsetOffset, apply: (View, WindowInsetsCompat, Rect, Boolean) -> Unit) =
    when (offset) {
        InsetOffset.PADDING -> applyInsets { view: View, insets: WindowInsetsCompat, initial: Rect ->
            apply(view, insets, initial, false)
        }
        InsetOffset.MARGIN -> applyMarginInsets { view: View, insets: WindowInsetsCompat, initial: Rect ->
            apply(view, insets, initial, true)
        }
    }

private fun View.setTopMargin(top: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = top
    layoutParams = params
}

private fun View.setBottomMargin(bottom: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = bottom
    layoutParams = params
}
