@file:JvmName("ToolbarExtensions")

package app.view

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.support.SupportToolbarStyle

/**
 * Gives the toolbar the back icon and title colour of style.
 */
fun Toolbar.applyStyle(style: SupportToolbarStyle) {
    setNavigationIcon(style.navigationIcon)
    setTitleTextColor(ContextCompat.getColor(context, style.titleColor))
}
