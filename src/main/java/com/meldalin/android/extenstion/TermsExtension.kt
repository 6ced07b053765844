package com.meldalin.android.extenstion

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.meldalin.android.view.MultiClickTextView

/**
 * The agreement sentence with its terms, rider agreement and privacy policy words as links (in
 * color) that call back the navigator. A null agreementPolicy leaves that word plain.
 */
fun TextView.setTermsServiceAndPolicy(
    navigator: MultiClickTextView.OnGoNavigator,
    agreementText: String,
    termsText: String,
    agreementPolicy: String?,
    policyText: String,
    @ColorInt color: Int
) {
    val spannableString = SpannableString(agreementText)
    fun link(word: String?, open: (String) -> Unit) {
        if (word.isNullOrEmpty()) return
        val start = agreementText.indexOf(word, ignoreCase = true)
        if (start < 0) return
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = open(word)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, start, start + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    link(termsText) { navigator.onTermsOfService(it) }
    link(agreementPolicy) { navigator.onRiderAgreement(it) }
    link(policyText) { navigator.onPrivacyPolicy(it) }
    text = spannableString
}
