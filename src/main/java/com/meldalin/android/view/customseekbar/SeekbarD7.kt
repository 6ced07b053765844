/*
 * Draws a stepped seek bar whose default thumb and track are hidden and replaced by a vertical
 * line at every step, a stroked arc at the thumb position and the progress value as text above it.
 * Construction runs in the same order as SeekbarD6: superclass, then the SeekBarWithHint
 * attributes when an AttributeSet is given, then init, which also makes the thumb transparent and
 * swaps in a transparent progress drawable. The view listens to its own progress changes to adjust
 * the value and to remeasure the label that onDraw positions.
 */
package com.meldalin.android.view.customseekbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import com.meldalin.android.R
import com.meldalin.android.view.customseekbar.base.BaseSeekbar

class SeekbarD7 : BaseSeekbar {

    private var inactiveBackgroundColor: Int = 0
    private var tooltipBackgroundColor: Int = 0
    private var tooltipBackgroundColorFill: Int = 0
    private var tooltipWidth: Float = 0F
    private var tooltipPaint: TextPaint = TextPaint()
    private var tooltipBackgroundPaint: TextPaint = TextPaint()
    private var tooltipBackgroundPaintFill: TextPaint = TextPaint()
    private var inactivePaint: TextPaint = TextPaint()
    private var textColor: Int = ContextCompat.getColor(context, R.color.default_color)
    private var textSize: Float = resources.getDimension(R.dimen.medium_text)
    private var topTextAreaPadding: Int = resources.getDimensionPixelSize(R.dimen.val_30dp)
    /**
     * When false, onDraw returns right after the superclass draw; with the thumb and track hidden,
     * the bar then shows no markers, arc or label.
     */
    private var showTooltipText = true
    private val segmentRectF = RectF()

    private val tooltipRectF = RectF()

    constructor(
        context: Context
    ) : super(context) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SeekBarWithHint, 0, 0)
            .apply {
                recycleAttributes()
            }
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SeekBarWithHint, 0, 0)
            .apply {
                recycleAttributes()
            }
        init()
    }

    private fun TypedArray.recycleAttributes() {
        try {
            attributes()
        } finally {
            recycle()
        }
    }

    /**
     * Values read here replace the property defaults. A missing stroke, inactive or fill colour
     * makes getColorOrThrow throw, and recycleAttributes still recycles the array.
     */
    private fun TypedArray.attributes() {
        textColor = this.getColor(
            R.styleable.SeekBarWithHint_toolTipTextColor,
            ContextCompat.getColor(context, R.color.default_color)
        )
        textSize = this.getDimension(
            R.styleable.SeekBarWithHint_toolTipTextSize,
            this@SeekbarD7.resources.getDimension(R.dimen.medium_text)
        )
        topTextAreaPadding = this.getDimensionPixelSize(
            R.styleable.SeekBarWithHint_topPadding,
            this@SeekbarD7.resources.getDimensionPixelSize(R.dimen.val_30dp)
        )
        showTooltipText =
            this.getBoolean(R.styleable.SeekBarWithHint_showToolTipText, true)
        tooltipBackgroundColor =
            this.getColorOrThrow(R.styleable.SeekBarWithHint_stroke_color)
        inactiveBackgroundColor =
            this.getColorOrThrow(R.styleable.SeekBarWithHint_inactive_color)
        tooltipBackgroundColorFill =
            this.getColorOrThrow(R.styleable.SeekBarWithHint_fill_color)
        setSteps(
            this.getColor(
                R.styleable.SeekBarWithHint_steps,
                1
            )
        )
    }

    /**
     * Padding and paints need the values from attributes(), so this runs last in every
     * constructor.
     */
    private fun init() {
        initDefaultAttributes()
        initPaintProperties()
        setOnSeekBarChangeListener(this)
        tooltipWidth = tooltipPaint.measureText(progress.toString())
        //Initially hide the Thumb
        thumb.alpha = 0
        thumb.clearColorFilter()
        // With the track replaced by a transparent drawable, only the markers, arc and label drawn
        // in onDraw remain visible.
        progressDrawable = ColorDrawable(Color.TRANSPARENT)
    }

    private fun initPaintProperties() {
        tooltipPaint.flags = Paint.ANTI_ALIAS_FLAG
        tooltipPaint.color = textColor
        tooltipPaint.textAlign = Paint.Align.CENTER
        tooltipPaint.textSize = textSize

        tooltipBackgroundPaint.flags = Paint.ANTI_ALIAS_FLAG
        tooltipBackgroundPaint.color = tooltipBackgroundColor
        tooltipBackgroundPaint.style = Paint.Style.STROKE
        tooltipBackgroundPaint.strokeWidth = 5F

        tooltipBackgroundPaintFill.flags = Paint.ANTI_ALIAS_FLAG
        tooltipBackgroundPaintFill.color = tooltipBackgroundColorFill
        tooltipBackgroundPaintFill.style = Paint.Style.FILL

        inactivePaint.flags = Paint.ANTI_ALIAS_FLAG
        inactivePaint.color = tooltipBackgroundColor
        inactivePaint.style = Paint.Style.STROKE
        inactivePaint.strokeWidth = 5F
    }

    /**
     * Reserves room above the track for the label only while it is shown; otherwise the layout's
     * top padding is kept.
     */
    private fun initDefaultAttributes() {
        if (showTooltipText) {
            setPadding(paddingLeft, topTextAreaPadding, paddingRight, paddingBottom)
        }
    }


    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (showTooltipText.not()) return

        // The thumb is transparent, but its bounds still move with progress, so their centre
        // anchors both the arc and the label.
        val xPos = thumb.current.bounds.centerX().toFloat()
        val xTextPos = height / 3F

        val left = xPos - tooltipWidth / 2 + paddingLeft - thumb.minimumWidth / 2
        val right =
            xPos + tooltipWidth / 2 + paddingRight - thumb.minimumWidth / 2

        // For example, an intrinsic thumb width of 48 with a thumbOffset of 24 gives 24, so each
        // marker spans height / 2 ± 12.
        val radius = thumb.intrinsicWidth.toFloat() - this.thumbOffset
        val itemWidth = (width - paddingLeft - paddingRight) / steps.toFloat()

        // Draws a vertical line marker for every step; later steps are offset by half a pixel each
        var previousStepX = 0F
        for (i in 0..steps) {
            val stepX = if (i == 0) {
                (0 + paddingLeft).toFloat()
            } else {
                previousStepX + itemWidth
            }

            // With progress 8 and steps 4 the quotient is 2, so markers 0 to 2 take the stroke
            // colour and markers 3 and 4 the fill colour.
            if (progress / steps <= i - 1) {
                tooltipBackgroundPaintFill.color = tooltipBackgroundColorFill
            } else {
                tooltipBackgroundPaintFill.color = tooltipBackgroundColor
            }

            // Left and right are both stepX, so the box is a vertical segment of length radius
            // centred on height / 2; it is drawn with the fill paint and then with the 5 px stroke
            // paint.
            segmentRectF.set(
                stepX,
                (height / 2F) + (radius / 2),
                stepX,
                (height / 2F) - (radius / 2)
            )
            previousStepX = stepX + 0.5F

            canvas.drawRect(segmentRectF, tooltipBackgroundPaintFill)
            canvas.drawRect(segmentRectF, tooltipBackgroundPaint)

        }

        val correctedLeft: Float
        when {
            // When the label would start inside the left padding, it is moved right by the overlap
            // measured from the thumb centre, plus a sixth of the thumb's minimum width.
            left < paddingLeft -> correctedLeft =
                (xPos - left + paddingLeft) + (thumb.minimumWidth / 6)
            right > width - paddingRight -> correctedLeft =
                (xPos - (right - width) - thumb.minimumWidth / 2) + (thumb.minimumWidth / 3)
            else -> correctedLeft = xPos + thumb.minimumWidth / 2 - (thumb.minimumWidth / 8)
        }


        // Both horizontal edges sit at xPos + radius - 5, so the arc's box is a vertical segment
        // spanning height / 2 ± radius.
        tooltipRectF.set(
            xPos  + radius - 5F,
            (height / 2F) + radius,
            xPos  + radius - 5F,
            (height / 2F) - radius
        )

        drawThumbShape(canvas)
        drawText(canvas, correctedLeft, xTextPos - (thumb.minimumWidth / 4))

    }



    private fun drawText(canvas: Canvas, x: Float, y: Float) {
        canvas.drawText(progress.toString(), x, y, tooltipPaint)
    }

    private fun drawThumbShape(canvas: Canvas) {
        canvas.drawArc(tooltipRectF, 0F, 360F, true, tooltipBackgroundPaint)
    }

    /**
     * Progress is rewritten through addStepsIfRequired, and the label is remeasured so the edge
     * checks in onDraw use the new text width.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        this.progress = addStepsIfRequired(progress)
        tooltipWidth = tooltipPaint.measureText(this.progress.toString())
    }
}
