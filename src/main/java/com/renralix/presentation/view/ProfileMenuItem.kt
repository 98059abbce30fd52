/*
 * Inflates a profile menu row and fills its title and start icon from the titleValue and
 * drawableStart XML attributes, recycling the TypedArray afterwards. Click listeners are routed to
 * the inner root card instead of this frame, so callers can register taps with the usual
 * setOnClickListener call.
 */
package com.renralix.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.renralix.R

class ProfileMenuItem(
    context: Context,
    attrSet: AttributeSet?
) : FrameLayout(context, attrSet, 0) {

    init {
        inflate(context, R.layout.view_profile_menu_item, this)

        val typedArray = context.obtainStyledAttributes(attrSet, R.styleable.ProfileMenuItem)
        findViewById<TextView>(R.id.tv_title).text = typedArray.getString(R.styleable.ProfileMenuItem_titleValue)
        findViewById<ImageView>(R.id.imv).setImageDrawable(typedArray.getDrawable(R.styleable.ProfileMenuItem_drawableStart))
        typedArray.recycle()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<MaterialCardView>(R.id.root_card).setOnClickListener(l)
    }
}
