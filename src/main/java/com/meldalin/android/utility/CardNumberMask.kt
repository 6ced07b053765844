/*
 * Holds the card number TextWatcher, which rewrites the whole field after each edit.
 */
package com.meldalin.android.utility

import android.text.Editable
import android.text.TextWatcher

object CardNumberMask {

    /**
     * Groups the card number in fours while typing: "4242424242424242" reads
     * "4242 4242 4242 4242". At most 19 digits are kept.
     */
    class CreditCardNumberFormattingTextWatcher : TextWatcher {
        private var isFormatting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Replacing the text fires afterTextChanged again, and this flag stops that inner
            // call.
            if (isFormatting) return
            // Non-digits, spaces included, are removed first, so a pasted "4242-4242" becomes
            // "4242 4242". Nineteen digits make five groups, the last one three digits long.
            val formatted = s.filter { it.isDigit() }.take(19).chunked(4).joinToString(" ")
            if (formatted != s.toString()) {
                isFormatting = true
                s.replace(0, s.length, formatted)
                isFormatting = false
            }
        }
    }
}
