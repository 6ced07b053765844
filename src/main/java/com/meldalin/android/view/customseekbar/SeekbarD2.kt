/*
 * A SeekBar with its thumb hidden that instead draws a rounded tooltip showing the progress
 * formatted by getTimeIn24hours, and publishes each drawn value through currentTime and a
 * LiveData. The attribute constructors read text, padding, tooltip colors and steps before init
 * sets the top padding, configures the paints, registers the view as its own change listener and
 * measures the tooltip. onProgressChanged passes the progress through addStepsIfRequired and
 * remeasures the tooltip width. onDraw uses that width to centre the tooltip on the thumb, moving
 * it when it would cross the left or right padding.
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
import androidx.lifecycle.MutableLiveData
import com.meldalin.android.R
import com.meldalin.android.view.customseekbar.base.BaseSeekbar
import com.meldalin.common.extensions.getTimeIn24hours

class SeekbarD2 : BaseSeekbar, SeekBar.OnSeekBarChangeListener{

    /**
     * Reads no attributes, so both tooltip colors stay 0 and the text keeps the initializer
     * defaults.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // getColorOrThrow in attributes throws if indices 0 or 1 are not set in XML.
        val tt = context.theme.obtainStyledAttributes(attrs, R.styleable.SeekBarWithHint, 0, 0)
        recycleAttributes(tt)
        init()
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val tt = context.theme.obtainStyledAttributes(attrs, R.styleable.SeekBarWithHint, 0, 0)
        recycleAttributes(tt)
        init()
    }

    private var tooltipBackgroundColor = 0
    private var tooltipBackgroundColorFill = 0
    private var tooltipWidth = 0f
    private var tooltipPaint = TextPaint()
    private var tooltipBackgroundPaint = TextPaint()
    private var tooltipBackgroundPaintFill = TextPaint()
    /**
     * These initializers run after the super call and before each constructor body, so
     * attributes() overrides them.
     */
    private var textColor = ContextCompat.getColor(context, R.color.colorGreenText)
    private var textSize = resources.getDimension(R.dimen.medium_text)
    private var topTextAreaPadding = resources.getDimensionPixelSize(R.dimen.val_30dp)
    private var showTooltipText = true
    /**
     * Set from drawText, so every draw pushes the displayed time; onDraw runs on the UI thread, as
     * LiveData.setValue requires.
     */
    var currentTimeObserver =  MutableLiveData<String>("00:00")
    var currentTime = "00:00"
    private val tooltipRectF = RectF()
    private val tooltipRect = Rect()
    private var timeSlotArrayList:ArrayList<String> = arrayListOf()

    private fun recycleAttributes(a: TypedArray) {
        try {
            attributes(a)
        } finally {
            a.recycle()
        }
    }

    private fun attributes(a: TypedArray) {
        textColor = a.getColor(
            7,
            ContextCompat.getColor(context, R.color.colorGreenTextColor)
        )
        textSize =
            a.getDimension(8, resources.getDimension(R.dimen.medium_text))
        topTextAreaPadding = a.getDimensionPixelSize(
            9,
            resources.getDimensionPixelSize(R.dimen.val_30dp)
        )
        showTooltipText = a.getBoolean(5, true)
        tooltipBackgroundColor = a.getColorOrThrow(0)
        tooltipBackgroundColorFill = a.getColorOrThrow(1)
        setSteps(
            a.getColor(6, 1)
        )
    }

    private fun init() {
        initDefaultAttributes()
        initPaintProperties()
        setOnSeekBarChangeListener(this)
        // The placeholder width lasts only until the first onProgressChanged remeasures it from
        // the real time text.
        tooltipWidth = tooltipPaint.measureText("00:00")
        hideThumb()
    }

    private fun hideThumb() {
        // Alpha 0 hides the thumb, but its bounds still position the tooltip in onDraw.
        thumb.alpha = 0
        thumb.clearColorFilter()
    }

    private fun initPaintProperties() {
        tooltipPaint.flags = Paint.ANTI_ALIAS_FLAG
        tooltipPaint.color = textColor
        tooltipPaint.textAlign = Paint.Align.CENTER
        tooltipPaint.textSize = textSize

        tooltipBackgroundPaint.flags = Paint.ANTI_ALIAS_FLAG
        tooltipBackgroundPaint.color = tooltipBackgroundColor
        tooltipBackgroundPaint.style = Paint.Style.STROKE
        tooltipBackgroundPaint.strokeWidth = 5f

        tooltipBackgroundPaintFill.flags = Paint.ANTI_ALIAS_FLAG
        tooltipBackgroundPaintFill.color = tooltipBackgroundColorFill
        tooltipBackgroundPaintFill.style = Paint.Style.FILL
    }

    private fun initDefaultAttributes() {
        // The top padding reserves room for the tooltip only when it is shown; init runs after
        // attributes(), so the XML value applies.
        if (showTooltipText) {
            setPadding(paddingLeft, topTextAreaPadding, paddingRight, paddingBottom)
        }
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showTooltipText) {
            return
        }


        // Example: thumb centre 30, tooltipWidth 80, paddingLeft 20, thumb min width 40 gives a
        // start of 30 - 40 + 20 - 20 = -10, which is below 20, so the left branch runs.
        val left = thumb.current.bounds.centerX().toFloat()
        val offset = 2
        val startOfTooltip = left - tooltipWidth / offset + paddingLeft - thumb.minimumWidth / 2
        val endOfTooltip = left + tooltipWidth / offset + paddingRight - thumb.minimumWidth / 2
        val widthOfTooltip = 25
        // Only the height of these bounds is used, to size the box and place the text vertically.
        tooltipPaint.getTextBounds(
            progress.toString(),
            0,
            progress.toString().length,
            tooltipRect
        )
        val tooltipHeightBounds = tooltipRect.height()
        // The local tooltipWidth, and later left and offset, shadow the field and outer values;
        // the box is 25 wider than the text.
        val tooltipWidth = tooltipWidth + widthOfTooltip
        val tooltipMargin = 1
        val tooltipHeight = tooltipHeightBounds + tooltipMargin
        when {
            startOfTooltip < paddingLeft -> {
                // Continuing the example: margin 30 + 10 + 20 = 60, text x = 60 + 6 = 66,
                // half-width 52.5, so the outline runs from 13.5 to 118.5 before drawOutline
                // widens it.
                val margin = left - startOfTooltip + paddingLeft
                var left = margin + thumb.minimumWidth / 6
                var offset = tooltipWidth / offset
                drawOutline(canvas, left - offset, left + offset, tooltipHeightBounds)
                Log.d("myTag:formattedTime_11", "startOfTooltip")
                drawText(canvas, left, tooltipHeight)
            }
            endOfTooltip > width - paddingRight -> {
                val margin = left - (endOfTooltip - width) - thumb.minimumWidth / 2
                var left = margin + thumb.minimumWidth / 3
                var offset = tooltipWidth / offset
                drawOutline(canvas, left - offset, left + offset, tooltipHeightBounds)
                Log.d("myTag:formattedTime_11", "endOfTooltip")
                drawText(canvas, left, tooltipHeight)
            }
            else -> {
                // Integer division applies to the thumb-width terms, so a 40-wide thumb shifts the
                // text by 20 - 5 = 15.
                val left = left + thumb.minimumWidth / 2 - thumb.minimumWidth / 8
                Log.d("myTag:1",
                    "tooltipHeightBounds:"+tooltipHeightBounds+", startOfTooltip:"+startOfTooltip+",endOfTooltip: "+endOfTooltip)
                drawOutline(canvas, startOfTooltip - 12, endOfTooltip + 12, tooltipHeightBounds)
                Log.d("myTag:formattedTime_11", "startOfTooltip_else")
                drawText(canvas, left, tooltipHeight)
            }
        }
    }

    private fun drawText(canvas: Canvas, x: Float, tooltipHeight: Int) {
        // Drawing records the shown time, so currentTime always matches the last frame, not
        // necessarily the latest progress.
        val formattedTime = progress.getTimeIn24hours()
        Log.d("myTag:formattedTime_11", formattedTime.toString())
        Log.d("myTag:tooltipHeightBounds", tooltipHeight.toString())
        currentTime = formattedTime
        currentTimeObserver.value= formattedTime
        // The text baseline is the view's vertical centre plus half the text height.
        canvas.drawText(formattedTime, x, height / 2.0f + tooltipHeight / 2.0f, tooltipPaint)
    }

    private fun drawOutline(canvas: Canvas, left: Float, right: Float, tooltipHeight: Int) {
        // The box spans tooltipHeight on both sides of the vertical centre and is widened by a
        // third of it on each side; a height of 30 adds 10 px left and right.
        val offset = tooltipHeight/3
        tooltipRectF[
                left - offset,
                height / 2.0f + tooltipHeight,
                right + offset
        ] = height / 2.0f - tooltipHeight
        // The fill is drawn before the stroke so the border stays visible on top.
        canvas.drawRoundRect(tooltipRectF, 10f, 10f, tooltipBackgroundPaintFill)
        canvas.drawRoundRect(tooltipRectF, 10f, 10f, tooltipBackgroundPaint)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The snapped value is written back to progress, and the width is remeasured from the
        // formatted time so the box fits the text.
        this.progress = addStepsIfRequired(progress)
        tooltipWidth = tooltipPaint.measureText(this.progress.getTimeIn24hours())
    }

    fun setTimeSlotArrayList(arrayList: ArrayList<String>){
        timeSlotArrayList = arrayList
    }

    /**
     * Uses one color for both the outline and the fill; the rebuilt paints take effect on the next
     * draw.
     */
    fun setBackGroundColor(colorCode: Int, textColor:Int){
        tooltipBackgroundColor = colorCode
        tooltipBackgroundColorFill = colorCode
        this.textColor = textColor
        initPaintProperties()
    }

}
