package com.meldalin.android.utility

import android.text.Editable
import android.text.TextWatcher

/**
 * Formats a card expiry as MM/YYYY while typing: digits only, a slash after the month, at most six
 * digits.
 */
class DateMask : TextWatcher {
    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (isFormatting) return
        val digits = s.filter { it.isDigit() }.take(6)
        // The slash appears with the first year digit, so deleting back over it works.
        val formatted = if (digits.length > 2) {
            digits.substring(0, 2) + "/" + digits.substring(2)
        } else {
            digits.toString()
        }
        if (formatted != s.toString()) {
            isFormatting = true
            s.replace(0, s.length, formatted)
            isFormatting = false
        }
    }
}
