/*
 * Draws a two-choice selector: a filled, half-width panel with rounded top corners and flared
 * bottom edges slides behind two centered labels, one per half. onSizeChanged builds the panel
 * path and the right-hand offset from the view size. dispatchDraw paints the background, then the
 * panel translated by panelOffset, then the labels on top. selectSide, also reached by tapping a
 * label, updates selectedSide, which notifies selectSideListener, and then either animates the
 * offset and label colors or jumps straight to them. The chosen side and the right offset are
 * saved to and restored from a Bundle.
 */
package com.renralix.presentation.view.slide_panel

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.renralix.R

class SlidePanelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val paint = Paint()
    private var backgroundColor = Color.BLACK
    private var inactiveTextColor = Color.WHITE
    private var selectedTextColor = Color.BLACK


    private var panelOffset = 0f
    private var rightPosition = 0f

    /**
     * The listener fires on every assignment, including the one made while restoring saved state.
     */
    private var selectedSide = Side.LEFT
        set(value) {
            field = value
            selectSideListener?.invoke(value)
        }
    private var radius: Float = resources.getDimensionPixelOffset(R.dimen.slide_panel_radius).toFloat()
    private var animatorSet: AnimatorSet? = null
    private val path = Path()
    /**
     * Creating a label also adds it as a child, so the first access, in init, fixes the child
     * order with the left label first.
     */
    private val leftLabel by lazy {
        createLabel(context, Side.LEFT)
    }
    private val rightLabel by lazy {
        createLabel(context, Side.RIGHT)
    }

    var selectSideListener: ((Side) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlidePanelView)

        paint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = a.getColor(R.styleable.SlidePanelView_backgroundColor, Color.WHITE)
        }

        // The labels are created here, before the text colors below are read, so they are
        // recolored once those colors are known.
        leftLabel.text = a.getString(R.styleable.SlidePanelView_leftLabel)
        rightLabel.text = a.getString(R.styleable.SlidePanelView_rightLabel)

        radius = a.getDimension(R.styleable.SlidePanelView_bendRadius, radius)
        backgroundColor = a.getColor(R.styleable.SlidePanelView_layoutBackground, Color.BLACK)

        inactiveTextColor = a.getColor(R.styleable.SlidePanelView_inactiveTextColor, Color.WHITE)
        selectedTextColor = a.getColor(R.styleable.SlidePanelView_selectedTextColor, Color.BLACK)
        leftLabel.setTextColor(textColorFor(leftLabel))
        rightLabel.setTextColor(textColorFor(rightLabel))

        // A missing attribute yields the -1 default, which takeIf turns into null so the labels
        // keep their default font; the text size below follows the same pattern.
        a.getResourceId(R.styleable.SlidePanelView_textFont, -1)
            .takeIf { it != -1 }
            ?.run {
                val typeface = ResourcesCompat.getFont(context, this)
                leftLabel.typeface = typeface
                rightLabel.typeface = typeface
            }
        a.getDimensionPixelSize(R.styleable.SlidePanelView_android_textSize, -1)
            .takeIf { it != -1 }
            ?.run {
                leftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.toFloat())
                rightLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.toFloat())
            }

        a.recycle()

        isSaveEnabled = true
    }

    fun selectSide(side: Side, animation: Boolean) {
        if (selectedSide != side) {
            selectedSide = side

            if (animation) {
                // Cancelling leaves the colors and the offset wherever they stopped, and the new
                // animators start from those current values, so a quick second tap reverses
                // smoothly from mid-way.
                animatorSet?.cancel()
                animatorSet = AnimatorSet().apply {
                    duration = 300
                    interpolator = FastOutSlowInInterpolator()
                    playTogether(
                        createColorAnimator(leftLabel),
                        createColorAnimator(rightLabel),
                        ValueAnimator.ofFloat(panelOffset, offsetFor(selectedSide)).apply {
                            addUpdateListener {
                                panelOffset = it.animatedValue as Float
                                invalidate()
                            }
                        }
                    )
                    start()
                }
            } else {
                updateLabels()
                invalidate()
            }
        }
    }

    private fun createLabel(context: Context, side: Side) =
        TextView(context).apply {
            this.tag = side

            gravity = Gravity.CENTER

            setTextColor(textColorFor(this))

            setOnClickListener {
                selectSide(tag as Side, true)
            }

            addView(this)
        }

    private fun textColorFor(view: TextView) =
        if (selectedSide == view.tag as Side) {
            selectedTextColor
        } else {
            inactiveTextColor
        }

    /**
     * Each label gets exactly half the width and the full height. The spec sizes are used whatever
     * their mode, so under wrap_content the view takes the full size the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        leftLabel.measure(
            MeasureSpec.makeMeasureSpec(w / 2, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        )
        rightLabel.measure(
            MeasureSpec.makeMeasureSpec(w / 2, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(w, h)
    }

    /**
     * Animates from the label's present color, which may be mid-animation, to the color for the
     * already-updated selectedSide.
     */
    private fun createColorAnimator(view: TextView) =
        ValueAnimator.ofArgb(view.currentTextColor, textColorFor(view))
            .apply { addUpdateListener { view.setTextColor(it.animatedValue as Int) } }

    /**
     * Order matters: the background goes first, then the panel, and super comes last so the labels
     * draw above the panel.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
        canvas.save()
        canvas.translate(panelOffset, 0.0f)
        canvas.drawPath(path, paint)
        canvas.restore()
        super.dispatchDraw(canvas)
    }

    private fun updateLabels() {
        panelOffset = offsetFor(selectedSide)
        leftLabel.setTextColor(textColorFor(leftLabel))
        rightLabel.setTextColor(textColorFor(rightLabel))
    }

    private fun offsetFor(side: Side) =
        when (side) {
            Side.LEFT -> 0f
            // rightPosition stays 0 until onSizeChanged runs, and that method then recomputes
            // panelOffset, so a side chosen before layout still ends up in place.
            Side.RIGHT -> rightPosition
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.cancel()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super.onLayout is not called; only the two labels are positioned, one per half.
        leftLabel.layout(0, 0, measuredWidth / 2, measuredHeight)
        rightLabel.layout(measuredWidth / 2, 0, measuredWidth, measuredHeight)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A non-Bundle state is passed straight to super. For a Bundle, a missing side key falls
        // back to LEFT, an unrecognized name makes valueOf throw, and a missing superState makes
        // requireNotNull throw.
        val s = if (state is Bundle) {
            val viewState = state

            rightPosition = viewState.getFloat(KEY_RIGHT_POSITION)
            selectedSide = Side.valueOf(viewState.getString(KEY_VIEW_SIDE, Side.LEFT.name))
            updateLabels()

            requireNotNull(viewState.getParcelable<Parcelable>("superState"))
        } else {
            state
        }

        super.onRestoreInstanceState(s)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putFloat(KEY_RIGHT_POSITION, rightPosition)
        bundle.putString(KEY_VIEW_SIDE, selectedSide.name)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Example: w = 400 and radius = 16 give center 200 and rightPosition 216. At offset 0 the
        // panel's straight sides sit at x = -16 and x = 200; at offset 216 they sit at 200 and
        // 416, so on either side the panel overhangs the view edge by the radius.
        val center = w / 2f
        rightPosition = center + radius
        panelOffset = offsetFor(selectedSide)

        val height = h.toFloat()

        // Half-width panel with curved bends on both bottom edges
        path.apply {
            reset()
            // Starts at the bottom-left flare tip and curves up into the left side. It then rounds
            // the top-left corner into the top edge, rounds the top-right corner, and runs down
            // the right side. Finally it flares out to center + radius and closes back along the
            // bottom one pixel low.
            moveTo(-radius * 2, height)
            cubicTo(-radius * 2, height, -radius, height, -radius, height - radius)
            lineTo(-radius, radius)
            cubicTo(-radius, radius, -radius, 0f, 0f, 0f)
            lineTo(center - radius, 0f)
            cubicTo(center - radius, 0f, center, 0f, center, radius)
            lineTo(center, height - radius)
            cubicTo(center, height - radius, center, height, center + radius, height)
            lineTo(-radius * 2, height + 1)
        }
    }

    companion object {
        private const val KEY_RIGHT_POSITION = "key.panel_right_position"
        private const val KEY_VIEW_SIDE = "key.view_side"
    }

    enum class Side {
        LEFT, RIGHT;

        interface SelectSideListener {
            fun onSelectSide(selectedSide: Side)
        }
    }
}
