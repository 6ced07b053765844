/*
 * Gives every instance the look of a card at construction: a white fill with 8 dp corners unless a
 * background was already set, a 4 dp elevation, and 4 dp added to each side of the existing
 * padding.
 */
package com.meldalin.common.utility.shadowlayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container that draws its content on a rounded white card lifted by an elevation shadow.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        val density = resources.displayMetrics.density
        if (background == null) {
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 8 * density
            }
        }
        elevation = 4 * density
        // Truncated to whole pixels: at density 2.625 the 10.5 px becomes 10.
        val margin = (4 * density).toInt()
        setPadding(paddingLeft + margin, paddingTop + margin, paddingRight + margin, paddingBottom + margin)
    }
}
