/*
 * A time-picking SeekBar that hides its thumb and draws a rounded box above the thumb, showing the
 * progress formatted as 24-hour time. Constructors that receive attributes read the
 * SeekBarWithHint values first, then call init, because the paints copy textColor, textSize and
 * the two tooltip colors only once, at that point. Each progress change snaps the value with
 * addStepsIfRequired and re-measures tooltipWidth from the formatted time. onDraw uses that width
 * to place the outline and the text, and shifts them inward when the box would cross the left or
 * right padding.
 */
package com.meldalin.android.view.customseekbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow

import com.meldalin.android.R
import com.meldalin.android.view.customseekbar.base.BaseSeekbar
import com.meldalin.common.extensions.getTimeIn24hours

class SeekbarD2BackUp : BaseSeekbar {

    private var tooltipBackgroundColor: Int = 0
    private var tooltipBackgroundColorFill: Int = 0
    private var tooltipWidth = 0f
    private var tooltipPaint: TextPaint = TextPaint()
    private var tooltipBackgroundPaint: TextPaint = TextPaint()
    private var tooltipBackgroundPaintFill: TextPaint = TextPaint()

    /**
     * Defaults for the one-argument constructor; attributes() overwrites them when a styled
     * attribute set is supplied.
     */
    private var textColor = ContextCompat.getColor(context, R.color.buttonTitleColor)
    private var textSize = resources.getDimension(R.dimen.medium_text)
    private var topTextAreaPadding: Int =
        resources.getDimensionPixelSize(R.dimen.val_30dp)
    private var showTooltipText = true
    var currentTime:String = ""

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
     * The numbers are indices into R.styleable.SeekBarWithHint; indices 0 and 1 have no fallback,
     * so both colors must be set in XML.
     */
    private fun attributes(typedArray: TypedArray) {
        with(typedArray) {
            textColor = getColor(
                7, ContextCompat.getColor(
                    context,
                    R.color.buttonTitleColor
                )
            )
            textSize = getDimension(
                8,
                this@SeekbarD2BackUp.resources.getDimension(R.dimen.medium_text)
            )
            topTextAreaPadding = getDimensionPixelSize(
                9,
                this@SeekbarD2BackUp.resources.getDimensionPixelSize(R.dimen.val_30dp)
            )
            showTooltipText =
                getBoolean(5, true)

            tooltipBackgroundColor = getColorOrThrow(0)
            tooltipBackgroundColorFill = getColorOrThrow(1)
            val steps = getColor(6,1)
            setSteps(steps)

        }
    }

    /**
     * The order matters: padding and paints depend on values already read by attributes(). "00:00"
     * gives a starting width before any progress change has measured the real text.
     */
    private fun init() {
        initDefaultAttributes()
        initPaintProperties()

        setOnSeekBarChangeListener(this)
        tooltipWidth = tooltipPaint.measureText("00:00")

        hideThumb()
    }

    private fun hideThumb() {
        thumb.alpha = 0
        thumb.clearColorFilter()
    }

    private fun initPaintProperties() {
        tooltipPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = textColor
            this.textAlign = Paint.Align.CENTER
            this.textSize = this@SeekbarD2BackUp.textSize

        }

        tooltipBackgroundPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = tooltipBackgroundColor
            this.style = Paint.Style.STROKE
            this.strokeWidth = 5f
        }

        tooltipBackgroundPaintFill.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = tooltipBackgroundColorFill
            this.style = Paint.Style.FILL
        }
    }

    /**
     * Makes room above the track for the tooltip only when it is shown.
     */
    private fun initDefaultAttributes() {
        if (showTooltipText) setPadding(
            paddingLeft,
            topTextAreaPadding,
            paddingRight,
            paddingBottom
        )
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!showTooltipText) return

        // x is the thumb centre, and start and end estimate the box edges. With x=100,
        // tooltipWidth=40, paddingLeft=16 and minimumWidth=20: start = 100 - 20 + 16 - 10 = 86.
        // minimumWidth / 2 is integer division.
        var x = thumb.current.bounds.centerX().toFloat()
        val startOfTooltip = x - (tooltipWidth / 2) + paddingLeft - thumb.minimumWidth / 2
        val endOfTooltip = x + (tooltipWidth / 2) + paddingRight - thumb.minimumWidth / 2

        // The height is measured from the raw progress digits, not from the time string, and is
        // used as the box's vertical half-extent and as the text offset.
        tooltipPaint.getTextBounds(progress.toString(), 0, progress.toString().length, tooltipRect)
        val tooltipHeightBounds = tooltipRect.height()

        when {
            // When the box would start inside the left padding, x is moved right and the outline
            // is recentred on the new x. The right-edge case moves it left in the same way.
            // Otherwise the precomputed edges are used.
            startOfTooltip < paddingLeft -> {
                x = x - startOfTooltip + paddingLeft + thumb.minimumWidth / 6 //to handle overflow at the start
                drawOutline(canvas, x - tooltipWidth / 2, x + tooltipWidth / 2, tooltipHeightBounds)
            }

            endOfTooltip > width - paddingRight -> {
                x = x - (endOfTooltip - width) - thumb.minimumWidth / 2 + thumb.minimumWidth / 3 //to handle overflow at the end
                drawOutline(canvas, x - tooltipWidth / 2, x + tooltipWidth / 2, tooltipHeightBounds)
            }

            else -> {
                x = x + thumb.minimumWidth  / 2 -thumb.minimumWidth/8  //to handle overflow at the center
                Log.d("myTag:","tooltipHeightBounds:$tooltipHeightBounds, startOfTooltip:$startOfTooltip" +
                        ",endOfTooltip: $endOfTooltip")
                drawOutline(canvas, startOfTooltip, endOfTooltip, tooltipHeightBounds)
            }
        }
        // Text is centred on x, because tooltipPaint uses CENTER alignment.
        drawText(canvas, x, tooltipHeightBounds)
    }


    private val tooltipRectF = RectF()
    private val tooltipRect = Rect()
    private fun drawText(canvas: Canvas, startOfTooltip: Float, tooltipHeightBounds:Int) {
        val seconds = progress
        // Each draw also refreshes the public currentTime with the shown string.
        currentTime = seconds.getTimeIn24hours()
        canvas.drawText(
            currentTime,
            startOfTooltip,
            height / 2f + tooltipHeightBounds / 2f,
            tooltipPaint
        )
    }

    private fun drawOutline(canvas: Canvas, startOfTooltip: Float, endOfTooltip:Float,
                            tooltipHeightBounds:Int) {
        // Widens the box by a third of the text height on each side (integer division), and spans
        // height/2 ± that height vertically.
        val extraVal = tooltipHeightBounds/3
        tooltipRectF.set(
            startOfTooltip-extraVal, height / 2f + tooltipHeightBounds,
            endOfTooltip+extraVal, height / 2f - tooltipHeightBounds
        )
        // Fill first, then stroke, so the border stays visible on top of the fill.
        canvas.drawRoundRect(tooltipRectF, 10f, 10f, tooltipBackgroundPaintFill)
        canvas.drawRoundRect(tooltipRectF, 10f, 10f, tooltipBackgroundPaint)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        this.progress = addStepsIfRequired(progress)
        // Measuring the formatted time keeps the outline width matched to the drawn text.
        tooltipWidth = tooltipPaint.measureText(this.progress.getTimeIn24hours())
    }
}
