/*
 * A ValueAnimator counts from 0 to 3 every 900 ms, writes the current index into selected and
 * invalidates the view. onDraw then paints that dot in selectedColor and the others light grey.
 * The animator runs from attach to detach. onMeasure asks for exactly the row of dots plus
 * padding.
 */
package com.meldalin.common.utility.dotloaders

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Three dots in a row; the highlighted dot moves from left to right while the view is shown.
 */
class LinearDotsLoader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val dotCount = 3
    /**
     * 5 dp converted to pixels; e.g. at density 2 this is 10 px.
     */
    private val radius = 5 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selected = 0
    private var selectedColor = Color.DKGRAY
    private val animator = ValueAnimator.ofInt(0, dotCount).apply {
        duration = 900L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            // ofInt reaches 3 only at the very end of a cycle. The % keeps selected within 0..2,
            // so each dot is lit for about 300 ms.
            selected = (it.animatedValue as Int) % dotCount
            invalidate()
        }
    }

    fun setSelectedColor(@ColorRes color: Int) {
        // Takes a color resource id, not a color value, and resolves it against the theme.
        selectedColor = ContextCompat.getColor(context, color)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three dots with a one-diameter gap between each span five diameters. At a radius of 10
        // px that is 100 px wide and 20 px high, plus padding. resolveSize then fits this to the
        // parent's specs.
        val w = (radius * 2 * (dotCount * 2 - 1)).toInt() + paddingLeft + paddingRight
        val h = (radius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        for (i in 0 until dotCount) {
            paint.color = if (i == selected) selectedColor else Color.LTGRAY
            // Centres are four radii apart, so each gap equals one diameter and the last dot ends
            // exactly at the measured width.
            canvas.drawCircle(paddingLeft + radius + i * radius * 4, cy, radius, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled on detach so the endless animator stops invalidating a view that is no longer
        // shown.
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
