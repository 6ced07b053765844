/*
 * A row with a 16dp check icon and the feature text beside it, centred vertically;
 * planSubTitleText sets the text.
 */
package com.meldalin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * One line of a plan's features: a check icon and the feature text.
 */
class CustomPlanFeaturesLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val txtSubTitle = AppCompatTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (16 * resources.displayMetrics.density).toInt()
        val icon = AppCompatImageView(context)
        icon.setImageResource(android.R.drawable.checkbox_on_background)
        addView(icon, LayoutParams(size, size))
        // Half the icon size, 8dp, is the gap between the icon and the text.
        txtSubTitle.setPadding(size / 2, 0, 0, 0)
        addView(txtSubTitle)
    }

    fun planSubTitleText(text: String) {
        txtSubTitle.text = text
    }
}
