@file:JvmName("ViewExtensions")

package app.view

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Sets the paddings that are given and keeps the others.
 */
fun View.applyPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) = setPadding(left, top, right, bottom)

/**
 * The form the Java insets lambdas call: a top and a bottom padding with the default-argument
 * mask of a (left, top, right, bottom) call, where a set bit keeps that side as it is (2 = top,
 * 8 = bottom; left and right always stay).
 */
@JvmName("setPaddings\$default")
fun View.applyPaddingMasked(top: Int, bottom: Int, mask: Int) = applyPadding(
    top = if (mask and 2 != 0) paddingTop else top,
    bottom = if (mask and 8 != 0) paddingBottom else bottom
)

/**
 * Like applyPaddingMasked, for the top and bottom margins of a view whose layout params have
 * margins.
 */
@JvmName("setMargins\$default")
fun View.applyMarginMasked(top: Int, bottom: Int, mask: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    if (mask and 2 == 0) params.topMargin = top
    if (mask and 8 == 0) params.bottomMargin = bottom
    layoutParams = params
}

/**
 * The colour of the given resource in this view's context.
 */
fun View.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/**
 * Shows the view, or hides it leaving no space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view, or hides it keeping its space.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Sets the field's text only when it differs, so typing in it is not disturbed; the cursor goes to
 * the end.
 */
fun EditText.updateText(text: String?) {
    val value = text.orEmpty()
    if (this.text?.toString() != value) {
        setText(value)
        setSelection(value.length)
    }
}

/**
 * The layout inflater of this view's context.
 */
fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * Hands each window insets to apply with the view's padding as it was before any insets were
 * applied; apply sets what it needs from them.
 */
@Suppress("UNCHECKED_CAST")
fun View.applyInsets(apply: Function3<*, *, *, *>) {
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val block = apply as Function3<View, WindowInsetsCompat, Rect, Any?>
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Like applyInsets, with the view's margins as they were before any insets were applied.
 */
@Suppress("UNCHECKED_CAST")
fun View.applyMarginInsets(action: Function3<*, *, *, *>) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    val initialMargin = Rect(params?.leftMargin ?: 0, params?.topMargin ?: 0, params?.rightMargin ?: 0, params?.bottomMargin ?: 0)
    val block = action as Function3<View, WindowInsetsCompat, Rect, Any?>
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialMargin)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * applyInsets in the infix form the schedule screens use on their toolbars.
 */
infix fun View.applyTopInsets(apply: Function3<*, *, *, *>) = applyInsets(apply)

/**
 * applyMarginInsets in the infix form the schedule screens use on their save buttons.
 */
infix fun View.applyBottomInsets(action: Function3<*, *, *, *>) = applyMarginInsets(action)

/**
 * Enables or disables the view, fading it to half opacity while it is disabled.
 */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    animate().alpha(if (enabled) 1f else 0.5f).start()
}

/**
 * Whether the view is shown; setting it is setVisible (hidden views leave no space).
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("setVisibleProperty")
    set(value) = setVisible(value)

/**
 * Like applyInsets, for a Kotlin lambda of (view, insets, initial padding); the insets are passed
 * on to the children as they came.
 */
fun View.setInsetsListener(listener: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) =
    applyInsets(listener)
