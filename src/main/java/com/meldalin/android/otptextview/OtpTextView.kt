/*
 * Draws the entered code one digit per box and reports progress to an OTPListener. Each change to
 * the overlaid field runs its watcher, which calls showDigits, then onInteractionListener, then
 * onOTPComplete once the length matches. setOTP drives that same path from code. Box backgrounds
 * are a separate state, switched by showError and resetState, which typing does not change.
 */
package com.meldalin.android.otptextview

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meldalin.android.R

/**
 * A row of boxes, one digit each. The digits are typed into one transparent EditText laid over the
 * row, so the keyboard, paste and deletion work as in a plain field. The number of boxes is the
 * layout's android:maxLength (6 when not set).
 */
class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * With no attrs, as when the view is built in code, the count also falls back to 6.
     */
    private val otpLength =
        attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6) ?: 6
    private val boxes = ArrayList<TextView>()
    /**
     * It is added after the row in init, so it lies on top of the boxes and receives the touches
     * and the typing.
     */
    private val input = EditText(context)
    private var otpListener: OTPListener? = null

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        val margin = resources.getDimensionPixelSize(R.dimen._6sdp)
        // Each box has width 0 and weight 1, so the boxes split the row evenly; with six boxes,
        // each gets a sixth of the width minus its two margins.
        for (i in 0 until otpLength) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.textSize = 20f
            box.setTextColor(ContextCompat.getColor(context, R.color.colorText))
            val params = LinearLayout.LayoutParams(0, resources.getDimensionPixelSize(R.dimen._33sdp), 1f)
            params.setMargins(margin, 0, margin, 0)
            row.addView(box, params)
            boxes.add(box)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        input.inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter caps the text at otpLength, so a longer paste or setOTP keeps only the
        // first otpLength characters.
        input.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        // The text and background are transparent and the cursor is hidden, so only the boxes show
        // the digits.
        input.setTextColor(Color.TRANSPARENT)
        input.setBackgroundColor(Color.TRANSPARENT)
        input.isCursorVisible = false
        input.isLongClickable = false
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val otp = s?.toString() ?: ""
                showDigits(otp)
                otpListener?.onInteractionListener()
                // An exact match is enough because the filter never lets the text grow past
                // otpLength.
                if (otp.length == otpLength) {
                    otpListener?.onOTPComplete(otp)
                }
            }
        })
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Gives every box its normal background from the start.
        resetState()
    }

    fun setOtpListener(listener: OTPListener) {
        otpListener = listener
    }

    /** Replaces the entered digits; a full code reports onOTPComplete again. */
    fun setOTP(otp: String) {
        input.setText(otp)
        // Moves the caret to the end, so further typing appends and deletion removes the last
        // digit.
        input.setSelection(input.text.length)
    }

    /** Marks every box as wrong until the next resetState. */
    fun showError() {
        boxes.forEach { it.setBackgroundResource(R.drawable.bg_rectangle_error) }
    }

    fun resetState() {
        boxes.forEach { it.setBackgroundResource(R.drawable.bg_rectangle) }
    }

    private fun showDigits(otp: String) {
        // Boxes past the entered length are blanked, so deleting a digit empties its box; with
        // "12" and six boxes, boxes 0 and 1 show digits and boxes 2 to 5 are blank.
        boxes.forEachIndexed { index, box ->
            box.text = if (index < otp.length) otp[index].toString() else ""
        }
    }
}
