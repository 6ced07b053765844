/*
 * Extends the labelled text field with a phone keyboard and a prefix in front of the number,
 * showing the flag and then the dial code. setPhoneCode and setPhoneNumberFlag each store their
 * part and then rebuild the prefix. validatePhoneNumber counts the digits of the number plus the
 * dial code and reports the result through setErrorMessage.
 */
package com.meldalin.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.meldalin.android.model.CountryCode

/**
 * Phone number field: the label, the flag and dial code in front of the number, and the number
 * itself. A click on the flag and code is reported through onPrefixClickListener.
 */
class CustomPhoneNumberWithLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CustomEditTextWithLabel(context, attrs, defStyle) {

    private var flag: String = ""

    private var dialCode: String = ""

    val phoneCode: String
        get() = dialCode

    init {
        // Replaces any android:inputType read by the parent's init, which runs first.
        binding.editText.inputType = InputType.TYPE_CLASS_PHONE
    }

    fun setPhoneCode(code: String) {
        // Adds a plus sign when it is missing, so "44" becomes "+44"; an empty code stays empty.
        dialCode = if (code.isEmpty() || code.startsWith("+")) code else "+$code"
        showPrefix()
    }

    fun setPhoneNumberFlag(flag: String?) {
        this.flag = flag.orEmpty()
        showPrefix()
    }

    private fun showPrefix() {
        // Empty parts are skipped, so a flag on its own shows without a stray space.
        binding.inputEditText.prefixText = listOf(flag, dialCode).filter { it.isNotEmpty() }.joinToString(" ")
    }

    fun getFlagView(): View? = binding.inputEditText.prefixTextView

    fun onPrefixClickListener(listener: View.OnClickListener?) {
        binding.inputEditText.prefixTextView.setOnClickListener(listener)
    }

    fun validatePhoneNumber(countryCode: CountryCode): Boolean {
        val number = text.filter { it.isDigit() }
        val code = (countryCode.dialCode ?: dialCode).filter { it.isDigit() }
        val error = when {
            number.isEmpty() -> "Phone number is required"
            // Any non-digit in the input makes it invalid. Otherwise the code and the number
            // together must have 8 to 15 digits; for example, 44 and 7911123456 make 12.
            number.length != text.length || (code + number).length !in 8..15 -> "Invalid phone number"
            else -> ""
        }
        setErrorMessage(error)
        return error.isEmpty()
    }
}
