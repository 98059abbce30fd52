@file:JvmName("RetryButtons")

package app.ui.util

import android.view.View

/**
 * Sets up the Try again button of an empty view shared by several screens, on a screen that has no
 * retry of its own: the button is hidden, so the screen's own actions are the way on.
 */
fun View.setupRetry() {
    visibility = View.GONE
}
