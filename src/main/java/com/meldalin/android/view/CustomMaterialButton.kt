/*
 * A card holding one row: a 24dp start icon, the text with weight, and a 24dp end icon that starts
 * hidden. The text comes from android:text or from setButtonText. The two setButtonDrawable
 * overloads fill the icons, one from drawables and the other from a payment method through
 * paymentMethodTypeIcon. The card is made clickable so that onClickListener gets taps anywhere on
 * it.
 */
package com.meldalin.android.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import com.meldalin.android.utility.paymentMethodTypeIcon
import com.meldalin.common.repository.response.PaymentMethod

/**
 * Card-shaped button: a start icon, the text (android:text) and an optional end icon.
 */
class CustomMaterialButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    private val imgStart = AppCompatImageView(context)
    private val txtButton = AppCompatTextView(context)
    private val imgEnd = AppCompatImageView(context)

    init {
        val pad = (12 * resources.displayMetrics.density).toInt()
        // 24dp icon size; at density 3.0 this gives a 72 px square.
        val size = (24 * resources.displayMetrics.density).toInt()
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(pad, pad, pad, pad)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        txtButton.text = a.getString(0)
        a.recycle()
        txtButton.setPadding(pad, 0, pad, 0)
        row.addView(imgStart, LinearLayout.LayoutParams(size, size))
        // A width of 0 with weight 1 makes the text take the space between the two icons.
        row.addView(txtButton, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(imgEnd, LinearLayout.LayoutParams(size, size))
        imgEnd.visibility = View.GONE
        addView(row)
        isClickable = true
    }

    fun setButtonText(text: String) {
        txtButton.text = text
    }

    fun setButtonTextColor(color: Int) {
        txtButton.setTextColor(color)
    }

    fun setButtonDrawable(start: Drawable?, end: Drawable? = null) {
        imgStart.setImageDrawable(start)
        imgEnd.setImageDrawable(end)
        // With no end drawable the end icon is hidden, so the row keeps no empty slot.
        imgEnd.visibility = if (end == null) View.GONE else View.VISIBLE
    }

    fun setButtonDrawable(paymentMethod: PaymentMethod?, isPGStripe: Boolean, isShowEnd: Boolean) {
        imgStart.paymentMethodTypeIcon(paymentMethod, isPGStripe)
        // Only shows or hides the end icon and leaves its image as it was, for example as set by
        // the other overload.
        imgEnd.visibility = if (isShowEnd) View.VISIBLE else View.GONE
    }

    fun onClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
