/*
 * Builds a centred horizontal row of dot image views and repaints them as the pager moves.
 * createPageIndicator rebuilds the row, then marks page 0; handleViewPagerScroll repaints every
 * dot for a new position. The ResourceManger passed at creation is kept and used for every later
 * repaint.
 */
package com.meldalin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.meldalin.common.manager.ResourceManger

/**
 * Row of dots, one per page; the dot of the selected page takes the selected drawable, the others
 * the unselected one (0 draws them as a dimmed copy of the selected dot).
 */
class PageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var res: ResourceManger? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun createPageIndicator(count: Int, @DrawableRes selectedDot: Int, @DrawableRes unselectedDot: Int, res: ResourceManger) {
        this.res = res
        removeAllViews()
        // Each dot is 8dp square, for example 24 px at density 3, with half that (12 px) as the
        // left and right margins.
        val size = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val dot = AppCompatImageView(context)
            val params = LayoutParams(size, size)
            params.setMargins(size / 2, 0, size / 2, 0)
            addView(dot, params)
        }
        handleViewPagerScroll(count, 0, selectedDot, unselectedDot)
    }

    fun handleViewPagerScroll(count: Int, position: Int, @DrawableRes selectedDot: Int, @DrawableRes unselectedDot: Int) {
        // minOf guards against a count larger than the number of dots built. A position outside
        // 0..count-1 leaves every dot unselected.
        for (i in 0 until minOf(count, childCount)) {
            val dot = getChildAt(i) as AppCompatImageView
            val selected = i == position
            val id = if (selected || unselectedDot == 0) selectedDot else unselectedDot
            // Falls back to the plain drawable when no ResourceManger is set or it yields no
            // drawable.
            dot.setImageDrawable(res?.getThemeDrawable(id) ?: context.getDrawable(id))
            dot.alpha = if (selected || unselectedDot != 0) 1f else 0.3f
        }
    }
}
