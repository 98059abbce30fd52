/*
 * Renders a two-position power toggle whose thumb card slides between the off and on halves and is
 * tinted by the current Outcome. Each assignment to state recolors the thumb and labels and moves
 * the thumb by rewriting its constraints under a 150 ms transition. The initial default does not
 * run the setter, so the layout file's look stands until state is first assigned. Taps only report
 * the current state to powerSwitchListener, so the caller must assign a new state for the switch
 * to change.
 */
package com.renralix.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.card.MaterialCardView
import com.renralix.R
import device.Outcome
import app.view.getColor
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

class DevicePowerSwitch(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr, 0) {

    private val errorColor = ContextCompat.getColor(context, R.color.errorColor)
    private val primaryGreenColor = ContextCompat.getColor(context, R.color.primaryGreen)
    private val textColor = ContextCompat.getColor(context, R.color.settingTextColor)
    private val disabledTextColor = ContextCompat.getColor(context, R.color.settingDisabledTextColor)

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
                // The lambda reads state at tap time, so the listener gets the latest value rather
                // than the one present when it was bound.
                setOnClickListener { value.onPowerSwitchClick(state, this) }
            }
        }

    var state: Outcome<Boolean> = Outcome.Confirmed(DEFAULT_VALUE)
        set(value) {
            field = value
            val transition: Transition = AutoTransition()
            transition.duration = 150L
            transition.interpolator = FastOutSlowInInterpolator()
            // Has to run before the constraints change so the transition records the old positions
            // and animates to the new ones.
            TransitionManager.beginDelayedTransition(rootLayout, transition)
            val constraints = ConstraintSet()
            constraints.clone(rootLayout)

            // Thumb color and active label color depend on whether the state is confirmed
            val (tintColor, textColor) = if (value.value && value is Outcome.Confirmed) {
                primaryGreenColor to Color.WHITE
            } else if (!value.value && value is Outcome.Confirmed) {
                errorColor to Color.WHITE
            } else {
                Color.WHITE to textColor
            }
            thumbCard.setCardBackgroundColor(tintColor)
            // Only value.value picks the side, so an unconfirmed true still moves the thumb to the
            // on half. In ConstraintSet, 6 and 7 are START and END, so here the thumb spans from
            // the guideline's end to the root's end.
            if (value.value) {
                onLabel.setTextColor(textColor)
                offLabel.setTextColor(disabledTextColor)
                constraints.connect(R.id.mcvThumb, 6, R.id.guideline, 7)
                constraints.connect(R.id.mcvThumb, 7, R.id.clRoot, 7)
            } else {
                onLabel.setTextColor(disabledTextColor)
                offLabel.setTextColor(textColor)
                constraints.connect(R.id.mcvThumb, 6, R.id.clRoot, 6)
                constraints.connect(R.id.mcvThumb, 7, R.id.guideline, 6)
            }
            constraints.applyTo(rootLayout)
        }

    init {
        inflate(context, R.layout.view_device_power_switch, this)

        rootLayout = findViewById(R.id.clRoot)
        thumbCard = findViewById(R.id.mcvThumb)
        offLabel = findViewById(R.id.tvOff)
        onLabel = findViewById(R.id.tvOn)

        ShapeDrawable().apply {
            val cornerRadius = resources.getDimension(R.dimen.margin_56)
            // The same radius fills all eight entries, an x and a y radius for each corner, which
            // gives a pill-shaped background with no inner cutout.
            shape = RoundRectShape(FloatArray(8) { cornerRadius }, null, null)
            paint.color = this@DevicePowerSwitch.getColor(R.color.grey_a12)
            background = this
        }
    }

    interface PowerSwitchListener {
        fun onPowerSwitchClick(powerState: Outcome<Boolean>, powerSwitch: DevicePowerSwitch)
    }

    companion object {
        private const val DEFAULT_VALUE = false

        /**
         * Read by the shared click listener when it starts the switch's case.
         */
        const val INIT = 0
    }
}
