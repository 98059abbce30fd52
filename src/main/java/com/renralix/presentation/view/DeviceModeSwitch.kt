/*
 * A segmented mode picker built from a layout: init inflates it, finds the root constraint layout,
 * the thumb card and one label per Mode, and gives the view a grey rounded background. Setting
 * modeSelectListener rewires every label's click, and setting currentMode recolours the thumb and
 * labels and moves the thumb onto the matching label in a short animated transition. Both setters
 * use the views that init stores. currentMode's initializer writes its field without running the
 * setter, so the thumb starts where the layout puts it.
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
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.card.MaterialCardView
import com.renralix.R
import device.Outcome

/**
 * Shows the three device modes side by side with a thumb behind the current one, and reports a tap
 * on a mode to modeSelectListener.
 */
class DeviceModeSwitch(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr, 0) {

    private val primaryGreenColor = ContextCompat.getColor(context, R.color.primaryGreen)
    private val textColor = ContextCompat.getColor(context, R.color.settingTextColor)

    private val rootLayout: ConstraintLayout
    private val thumbCard: MaterialCardView
    private val labels: Map<Mode, TextView>

    /**
     * A tap on a mode label reports that mode, also when it is the current one.
     */
    var modeSelectListener: ModeSelectListener? = null
        set(value) {
            field = value
            // Each click lambda captures its own label's mode and the listener given here; setting
            // null clears all three labels.
            labels.forEach { (mode, label) ->
                if (value == null) {
                    label.setOnClickListener(null)
                } else {
                    label.setOnClickListener { value.onModeSelect(mode) }
                }
            }
        }

    /**
     * A confirmed mode gets a green thumb and a white label; a pending one a white thumb and the
     * normal text color, as DevicePowerSwitch shows an unconfirmed state.
     */
    var currentMode: Outcome<Mode> = Outcome.Confirmed(Mode.ECO)
        set(value) {
            field = value
            val transition = AutoTransition()
            transition.duration = 150L
            transition.interpolator = FastOutSlowInInterpolator()
            // Started before the colour and constraint changes, so the transition records the old
            // layout and animates the thumb to its new place over 150 ms.
            TransitionManager.beginDelayedTransition(rootLayout, transition)
            val constraints = ConstraintSet()
            // Cloning keeps every other constraint as it stands; only the thumb's horizontal edges
            // change below.
            constraints.clone(rootLayout)
            val (thumbColor, selectedTextColor) = if (value is Outcome.Confirmed) {
                primaryGreenColor to Color.WHITE
            } else {
                Color.WHITE to textColor
            }
            thumbCard.setCardBackgroundColor(thumbColor)
            labels.forEach { (mode, label) ->
                if (mode == value.value) {
                    label.setTextColor(selectedTextColor)
                    // Tying both horizontal edges of the thumb to those of the selected label
                    // places the thumb over that label.
                    constraints.connect(R.id.mcvThumb, ConstraintSet.START, label.id, ConstraintSet.START)
                    constraints.connect(R.id.mcvThumb, ConstraintSet.END, label.id, ConstraintSet.END)
                } else {
                    label.setTextColor(textColor)
                }
            }
            // Writing the set back is what the delayed transition animates; without it the thumb
            // would keep its old constraints.
            constraints.applyTo(rootLayout)
        }

    init {
        inflate(context, R.layout.view_device_mode_switch, this)

        rootLayout = findViewById(R.id.clRoot)
        thumbCard = findViewById(R.id.mcvThumb)
        labels = mapOf(
            Mode.ECO to findViewById(R.id.tvEco),
            Mode.LOW to findViewById(R.id.tvLow),
            Mode.HIGH to findViewById(R.id.tvHigh),
        )

        ShapeDrawable().apply {
            val cornerRadius = resources.getDimension(R.dimen.margin_56)
            // RoundRectShape takes eight radii, an x and a y for each corner, so every corner is
            // rounded by the margin_56 dimension in pixels.
            shape = RoundRectShape(FloatArray(8) { cornerRadius }, null, null)
            paint.color = ContextCompat.getColor(context, R.color.grey_a12)
            // Inside apply, paint is the drawable's own and background is this view's, so the
            // rounded grey shape becomes the view's backdrop.
            background = this
        }
    }

    enum class Mode {
        ECO, LOW, HIGH
    }

    interface ModeSelectListener {
        fun onModeSelect(mode: Mode)
    }
}
