package com.renralix.presentation.view

import a3.a_2
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.card.MaterialCardView
import com.renralix.R
import device.Outcome
import fh.f_2
import k3.b_2
import k3.h_2
import k3.l_2

class DevicePowerSwitch(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr, 0) {

    private val errorColor = a_2.e(context, R.color.errorColor)
    private val primaryGreenColor = a_2.e(context, R.color.primaryGreen)
    private val textColor = a_2.e(context, R.color.settingTextColor)
    private val disabledTextColor = a_2.e(context, R.color.settingDisabledTextColor)

    private val rootLayout: ConstraintLayout
    private val thumbCard: MaterialCardView
    private val offLabel: TextView
    private val onLabel: TextView

    var powerSwitchListener: PowerSwitchListener? = null
        set(value) {
            field = value
            if (value == null) {
                setOnClickListener(null)
            } else {
                // The lambda reads state when the click happens, so the listener gets the latest
                // value, not the one at registration.
                setOnClickListener { value.onPowerSwitchClick(state, this) }
            }
        }

    /**
     * The initializer does not run this setter, so the view keeps its layout's default look until
     * state is first assigned.
     */
    var state: Outcome<Boolean> = Outcome.Confirmed(DEFAULT_VALUE)
        set(value) {
            field = value
            // Runs on every assignment, even one equal to the current value, so colors and thumb
            // position are always reapplied.
            val transition: h_2 = b_2()
            transition.w = 150L
            transition.x = x0.b_2()
            l_2.a(rootLayout, transition)
            val constraints = ConstraintSet()
            constraints.c(rootLayout)

            // Thumb color and active label color depend on whether the state is confirmed
            val (tintColor, textColor) = if (value.value && value is Outcome.Confirmed) {
                primaryGreenColor to Color.WHITE
            } else if (!value.value && value is Outcome.Confirmed) {
                errorColor to Color.WHITE
            } else {
                // An unconfirmed state gets a white thumb, and its active label uses the normal
                // setting text color instead of white.
                Color.WHITE to textColor
            }
            thumbCard.setCardBackgroundColor(tintColor)
            // The thumb is anchored between guideline and clRoot on the side matching value.value,
            // whether confirmed or not.
            if (value.value) {
                onLabel.setTextColor(textColor)
                offLabel.setTextColor(disabledTextColor)
                constraints.d(6, R.id.guideline, 7)
                constraints.d(7, R.id.clRoot, 7)
            } else {
                onLabel.setTextColor(disabledTextColor)
                offLabel.setTextColor(textColor)
                constraints.d(6, R.id.clRoot, 6)
                constraints.d(7, R.id.guideline, 6)
            }
            constraints.a(rootLayout)
        }

    init {
        inflate(context, R.layout.view_device_power_switch, this)

        rootLayout = findViewById(R.id.clRoot)
        thumbCard = findViewById(R.id.mcvThumb)
        offLabel = findViewById(R.id.tvOff)
        onLabel = findViewById(R.id.tvOn)

        ShapeDrawable().apply {
            val cornerRadius = resources.getDimension(R.dimen.margin_56)
            // All eight radii (x and y for each corner) are equal; null inset and inner radii give
            // a filled rounded rectangle.
            shape = RoundRectShape(FloatArray(8) { cornerRadius }, null, null)
            paint.color = f_2.b(this@DevicePowerSwitch, R.color.grey_a12)
            background = this
        }
    }

    interface PowerSwitchListener {
        fun onPowerSwitchClick(powerState: Outcome<Boolean>, powerSwitch: DevicePowerSwitch)
    }

    companion object {
        private const val DEFAULT_VALUE = false
    }
}
