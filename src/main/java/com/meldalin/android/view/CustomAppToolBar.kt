/*
 * Builds a header row in code: the back and close buttons share the start slot, the title takes
 * the remaining width, and an end button sits last. The title comes from the layout's android:text
 * and can be replaced with setTitle. The end button stays hidden until endButtonText gets
 * non-empty text. Its look comes from endButtonTintColor or from
 * setRightButtonDrawableAndTextColor. One click listener serves both the back and the close
 * button.
 */
package com.meldalin.android.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton

/**
 * Screen header: back button, title (android:text) and an optional end button; a close button
 * replaces the back button where a screen asks for it.
 */
class CustomAppToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val btnBack = CustomIconButton(context)
    private val btnClose = AppCompatImageView(context)
    private val txtTitle = AppCompatTextView(context)
    private val btnEnd = MaterialButton(context)

    var endButtonText: String
        get() = btnEnd.text.toString()
        set(value) {
            btnEnd.text = value
            btnEnd.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    var endButtonTintColor: ColorStateList? = null
        set(value) {
            field = value
            btnEnd.backgroundTintList = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 56dp converted to pixels; at density 2.0 that is 112 px.
        minimumHeight = (56 * resources.displayMetrics.density).toInt()
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        txtTitle.text = a.getString(0)
        a.recycle()
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        btnClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        btnClose.visibility = View.GONE
        btnEnd.visibility = View.GONE
        addView(btnBack)
        addView(btnClose)
        // A width of 0 with weight 1 lets the title fill whatever the buttons leave, which pushes
        // the end button to the far edge.
        addView(txtTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(btnEnd)
    }

    fun setTitle(title: String) {
        txtTitle.text = title
    }

    /**
     * INVISIBLE, not GONE, so the back button keeps its space and the title does not shift.
     */
    fun setBackButtonVisibility(isVisible: Boolean) {
        btnBack.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Showing close hides back, and hiding close shows back. Hiding close makes back visible again
     * even after setBackButtonVisibility(false).
     */
    fun setCloseButtonVisibility(isVisible: Boolean) {
        btnClose.visibility = if (isVisible) View.VISIBLE else View.GONE
        btnBack.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    fun setRightButtonDrawableAndTextColor(drawable: Drawable?, color: Int) {
        btnEnd.background = drawable
        // The tint is cleared so the drawable shows in its own colours.
        btnEnd.backgroundTintList = null
        btnEnd.setTextColor(color)
    }

    /**
     * Both buttons get the same listener, so either one triggers the same action.
     */
    fun onBackClickListener(listener: View.OnClickListener?) {
        btnBack.setOnClickListener(listener)
        btnClose.setOnClickListener(listener)
    }
}
