/*
 * Shows a two-option Wi-Fi/APN selector whose thumb card slides under the chosen label.
 * updateSelection is the only place that draws a selection. It moves the thumb by reconnecting its
 * constraints under a short transition and swaps the label colors, and it runs from init and
 * whenever currentType changes. Both labels fire the same onSelect callback without saying which
 * one was tapped. The switch never changes currentType itself, so the listener must decide and
 * assign the new type.
 */
package com.renralix.presentation.view

import android.content.Context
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
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

class NetworkTypeSwitch(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr, 0) {

    private val whiteColor = ContextCompat.getColor(context, R.color.white)
    private val textColor = ContextCompat.getColor(context, R.color.settingTextColor)

    private val rootLayout: ConstraintLayout
    private val wifiLabel: TextView
    private val apnLabel: TextView

    var currentType: NetworkType = NetworkType.WIFI
        set(value) {
            // Equal assignments are ignored, so no transition replays when the type stays the
            // same.
            if (value != field) {
                field = value
                updateSelection()
            }
        }

    var selectListener: SelectListener? = null
        set(value) {
            field = value
            if (value != null) {
                // Tapping either label, including the one already selected, produces the identical
                // callback.
                wifiLabel.setOnClickListener { value.onSelect() }
                apnLabel.setOnClickListener { value.onSelect() }
            } else {
                wifiLabel.setOnClickListener(null)
                apnLabel.setOnClickListener(null)
            }
        }

    init {
        inflate(context, R.layout.view_network_type_switch, this)

        wifiLabel = findViewById(R.id.tvWifi)
        apnLabel = findViewById(R.id.tvApn)
        val thumb = findViewById<MaterialCardView>(R.id.mcvThumb)
        rootLayout = findViewById(R.id.clRoot)

        ShapeDrawable().apply {
            val cornerRadius = resources.getDimension(R.dimen.margin_56)
            val outRadius = floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )
            shape = RoundRectShape(outRadius, null, null)
            paint.color = ContextCompat.getColor(context, R.color.grey_a12)

            background = this
        }

        // Needed because the property default does not run the setter; without this call the thumb
        // would stay where the layout file places it.
        updateSelection()
    }

    private fun updateSelection() {
        val transition: Transition = AutoTransition()
        transition.duration = 150L
        transition.interpolator = FastOutSlowInInterpolator()
        TransitionManager.beginDelayedTransition(rootLayout, transition)
        val constraints = ConstraintSet()
        constraints.clone(rootLayout)
        // Example: with APN the thumb's start (6) and end (7) are tied to tvApn's, so the card
        // matches that label's span. The APN text then turns white while Wi-Fi takes the regular
        // text color.
        when (currentType) {
            NetworkType.APN -> {
                constraints.connect(R.id.mcvThumb, 6, R.id.tvApn, 6)
                constraints.connect(R.id.mcvThumb, 7, R.id.tvApn, 7)
                wifiLabel.setTextColor(textColor)
                apnLabel.setTextColor(whiteColor)
            }
            NetworkType.WIFI -> {
                constraints.connect(R.id.mcvThumb, 6, R.id.tvWifi, 6)
                constraints.connect(R.id.mcvThumb, 7, R.id.tvWifi, 7)
                wifiLabel.setTextColor(whiteColor)
                apnLabel.setTextColor(textColor)
            }
        }
        constraints.applyTo(rootLayout)
    }

    enum class NetworkType {
        WIFI, APN
    }

    interface SelectListener {
        fun onSelect()
    }
}
