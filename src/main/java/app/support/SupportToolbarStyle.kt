package app.support

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.renralix.R

/**
 * How the support screen's toolbar looks: its back icon and the colour of its title.
 */
enum class SupportToolbarStyle(@DrawableRes val navigationIcon: Int, @ColorRes val titleColor: Int) {
    DEFAULT(R.drawable.abc_ic_ab_back_material, R.color.settingTextColor)
}
