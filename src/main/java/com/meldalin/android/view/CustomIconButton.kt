/*
 * An image button padded 8dp on each side and labelled "Back" for accessibility unless the layout
 * names it; onClickListener only sets the click listener.
 */
package com.meldalin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * Round icon button, the back arrow unless the layout gives another icon.
 */
class CustomIconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    init {
        // The default icon is set only when the layout gave no image, so a layout icon is kept.
        if (drawable == null) setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        contentDescription = contentDescription ?: "Back"
    }

    fun onClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
