package com.meldalin.common.utility.dotloaders

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A row of three dots; one after the other is drawn in the selected colour while the view is shown.
 */
class LinearDotsLoader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val dotCount = 3
    private val radius = 5 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedColor = Color.DKGRAY
    private var selected = 0

    private val step = object : Runnable {
        override fun run() {
            selected = (selected + 1) % dotCount
            invalidate()
            postDelayed(this, 300)
        }
    }

    fun setSelectedColor(@ColorRes color: Int) {
        selectedColor = ContextCompat.getColor(context, color)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (2 * radius).toInt()
        setMeasuredDimension(
            resolveSize(size * (2 * dotCount - 1) + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until dotCount) {
            paint.color = if (i == selected) selectedColor else Color.LTGRAY
            canvas.drawCircle(paddingLeft + radius + i * 4 * radius, height / 2f, radius, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(step, 300)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }
}
