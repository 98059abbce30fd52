@file:JvmName("ViewExtensions")

package app.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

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
