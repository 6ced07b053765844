/*
 * A row with a title and description stacked on the left, taking the spare width, and a switch on
 * the right. setText fills both lines. The switch shows no on/off text and has no accessor here.
 */
package com.meldalin.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * A switch with a title and a smaller description under it.
 */
class CustomMaterialSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val txtTitle = AppCompatTextView(context)
    private val txtDescription = AppCompatTextView(context)
    private val switch = MaterialSwitch(context).apply { showText = false }

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.addView(txtTitle)
        texts.addView(txtDescription)
        // A plain Float passed to textSize is read as sp, so the description is 12sp.
        txtDescription.textSize = 12f
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch)
    }

    fun setText(title: String, description: String) {
        txtTitle.text = title
        txtDescription.text = description
    }
}
