package com.meldalin.android.extenstion

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

import androidx.core.content.res.ResourcesCompat

import com.meldalin.android.R
import com.meldalin.android.utility.CustomTypefaceSpan

/**
 * Applies strikethrough, the terms colour and the regular font to the whole text as one
 * SpannableString.
 */
fun Context.applyStrikethroughAndStyle(text: String): SpannableString {
    val font = ResourcesCompat.getFont(this, R.font.montserrat_regular)
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        StrikethroughSpan(),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        ForegroundColorSpan(getColor(R.color.colorTerms)),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Throws NullPointerException if the font resource could not be loaded.
    spannableString.setSpan(CustomTypefaceSpan("", font!!), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}
