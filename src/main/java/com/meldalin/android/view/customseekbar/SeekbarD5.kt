/*
 * A stepped SeekBar that replaces the track with a row of step dots, draws a circle outline near
 * the thumb and draws the numeric progress as text. init hides the thumb and sets a transparent
 * progress drawable, so only the shapes from onDraw appear. The dots' fill color is chosen per dot
 * by comparing progress / steps with the dot index; tooltipBackgroundPaintFill's color is changed
 * during drawing and keeps the last dot's color afterwards. onProgressChanged snaps progress with
 * addStepsIfRequired and re-measures tooltipWidth. onDraw uses that width to shift the text inward
 * near either edge.
 */
package com.meldalin.android.view.customseekbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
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

class SeekbarD5 : BaseSeekbar {

    private var inactiveBackgroundColor: Int = 0
    private var tooltipBackgroundColor: Int = 0
    private var tooltipBackgroundColorFill: Int = 0
    private var tooltipWidth = 0f
    private var tooltipPaint: TextPaint = TextPaint()
    private var tooltipBackgroundPaint: TextPaint = TextPaint()
    private var tooltipBackgroundPaintFill: TextPaint = TextPaint()
    private var inactivePaint: TextPaint = TextPaint()

    private var textColor = ContextCompat.getColor(context, R.color.default_color)
    private var textSize = resources.getDimension(R.dimen.medium_text)
    private var topTextAreaPadding: Int = resources.getDimensionPixelSize(R.dimen.val_30dp)
    private var showTooltipText = true

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.SeekBarWithHint, 0, 0)
        recycleAttributes(array)
        init()
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.SeekBarWithHint, 0, 0)
        recycleAttributes(array)
        init()
    }

    /**
     * The finally block recycles the TypedArray even when getColorOrThrow throws because a
     * required color is missing.
     */
    private fun recycleAttributes(typedArray: TypedArray) {
        try {
            attributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Indices refer to R.styleable.SeekBarWithHint; 0, 1 and 3 have no fallback and must be set.
     */
    private fun attributes(typedArray: TypedArray) {
        with(typedArray) {
            textColor = getColor(
                7,
                ContextCompat.getColor(context, R.color.default_color)
            )
            textSize = getDimension(
                8,
                this@SeekbarD5.resources.getDimension(R.dimen.medium_text)
            )
            topTextAreaPadding = getDimensionPixelSize(
                9,
                this@SeekbarD5.resources.getDimensionPixelSize(R.dimen.val_30dp)
            )
            showTooltipText = getBoolean(5, true)
            tooltipBackgroundColor = getColorOrThrow(0)
            inactiveBackgroundColor = getColorOrThrow(3)
            tooltipBackgroundColorFill = getColorOrThrow(1)
            val steps: Int = getColor(6, 1)
            setSteps(steps)
        }
    }

    /**
     * Attributes must already be loaded here, since the paints copy their colors and text size
     * from fields at this point.
     */
    private fun init() {
        initDefaultAttributes()
        initPaintProperties()
        setOnSeekBarChangeListener(this)
        tooltipWidth = tooltipPaint.measureText(progress.toString())
        thumb.alpha = 0
        thumb.clearColorFilter()
        progressDrawable = ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent))
    }

    private fun initPaintProperties() {
        tooltipPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = textColor
            textAlign = Paint.Align.CENTER
            textSize = this@SeekbarD5.textSize
        }
        tooltipBackgroundPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = tooltipBackgroundColor
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
        tooltipBackgroundPaintFill.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = tooltipBackgroundColorFill
            style = Paint.Style.FILL
        }
        inactivePaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = tooltipBackgroundColor
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
    }

    /**
     * Makes room above the track for the text only when showTooltipText is true.
     */
    private fun initDefaultAttributes() {
        if (showTooltipText)
            setPadding(paddingLeft, topTextAreaPadding, paddingRight, paddingBottom)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!showTooltipText) return
        val x = thumb.current.bounds.centerX().toFloat()
        val y = height / 3.0f
        val startOfTooltip = x - (tooltipWidth / 2) + paddingLeft - thumb.minimumWidth / 2
        val endOfTooltip = x + (tooltipWidth / 2) + paddingRight - thumb.minimumWidth / 2

        // dots
        val radius = 5f
        // Each dot's diameter is the thumb's intrinsic width less thumbOffset; stepWidth divides
        // the padded width into steps gaps, giving steps + 1 dots.
        val circleSpacing = thumb.intrinsicWidth.toFloat() - thumbOffset
        val stepWidth = (width - paddingLeft - paddingRight) / steps.toFloat()
        val count = steps
        var circleX = 0f
        // Loop from i = 0 to count inclusive. With width 300, paddings 20 and steps 4: stepWidth =
        // 65, so the dots sit at 20, 85.5, 151, 216.5 and 282, because each pass also adds 0.5.
        if (count >= 0) {
            var i = 0
            while (true) {
                if (i == 0) circleX = paddingLeft.toFloat()
                else
                    circleX += stepWidth
                // Integer division: with progress 2 and steps 4, progress / steps = 0. Dot 0 fails
                // 0 <= -1 and gets tooltipBackgroundColor; every later dot gets
                // tooltipBackgroundColorFill.
                if (progress / steps <= (i - 1))
                    tooltipBackgroundPaintFill.color = tooltipBackgroundColorFill
                else
                    tooltipBackgroundPaintFill.color = tooltipBackgroundColor
                val distance = (circleSpacing / 2)
                segmentRectF.set(
                    circleX - distance,
                    height / 2f + distance,
                    circleX + distance,
                    height / 2f - distance
                )
                circleX += 0.5f

                // Sweeping 360 degrees inside the square segmentRectF draws a full circle, fill
                // first and then the stroke on top.
                canvas.drawArc(segmentRectF, 0f, 360f, true, tooltipBackgroundPaintFill)
                canvas.drawArc(segmentRectF, 0f, 360f, true, tooltipBackgroundPaint)
                if (i == count) break
                i++
            }
        }
        // Same edge shifting as the left and right overflow cases: near the left padding the text
        // moves right, near the right edge it moves left, and otherwise it is nudged by part of
        // the thumb's minimum width.
        val textX = when {
            startOfTooltip < paddingLeft -> {
                val diff = x - startOfTooltip + paddingLeft
                diff + thumb.minimumWidth / 6 //to handle overflow at the start
            }
            endOfTooltip > width - paddingRight -> {
                val diff = x - (endOfTooltip - width) - thumb.minimumWidth / 2
                diff + thumb.minimumWidth / 3     //to handle overflow at the end
            }
            else -> {
                thumb.minimumWidth / 2 + x - thumb.minimumWidth / 8  //to handle overflow at the center
            }
        }
        // The outline box starts 5 px left of x and extends twice circleSpacing to the right; it
        // is recomputed on every draw before drawThumbShape uses it.
        tooltipRectF.set(
            x - radius, height / 2f + circleSpacing,
            x + circleSpacing - radius + circleSpacing,
            height / 2f - circleSpacing
        )
        drawThumbShape(canvas)
        // The baseline is a third of the view height, raised by a quarter of the thumb's minimum
        // width (integer division).
        drawText(canvas, x = textX, y - thumb.minimumWidth / 4)
    }

    private val segmentRectF = RectF()
    private val tooltipRectF = RectF()
    private fun drawText(canvas: Canvas, x: Float, y: Float) {
        canvas.drawText(progress.toString(), x, y, tooltipPaint)
    }

    private fun drawThumbShape(canvas: Canvas) {
        canvas.drawArc(tooltipRectF, 0f, 360f, true, tooltipBackgroundPaint)
    }

    /**
     * Assigning the snapped value keeps progress on a step, and tooltipWidth follows the new
     * digits for the next onDraw.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        this.progress = addStepsIfRequired(progress)
        tooltipWidth = tooltipPaint.measureText(this.progress.toString())
    }
}
