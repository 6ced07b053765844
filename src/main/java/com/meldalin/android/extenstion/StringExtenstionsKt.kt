/*
 * Builds styled SpannableStrings for text views: one strikes through, recolours and sets a bundled
 * font over a whole string, one colours a phrase inside a message, and one appends a tappable word
 * that runs a callback. Every span uses exclusive-exclusive flags over a computed character range.
 * The two TextView extensions assign the result to the view themselves.
 */
package com.meldalin.android.extenstion

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt

import androidx.core.content.res.ResourcesCompat

import com.meldalin.android.R
import com.meldalin.android.utility.CustomTypefaceSpan

fun Context.applyStrikethroughAndStyle(text: String): SpannableString {
    // The font is loaded on every call, and the !! below throws if getFont returns null.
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
    spannableString.setSpan(CustomTypefaceSpan("", font!!), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/** The home screen's call shape of applyStrikethroughAndStyle. */
@JvmName("applyStrikethroughAndStyleFor")
fun applyStrikethroughAndStyle(context: Context, text: String): SpannableString =
    context.applyStrikethroughAndStyle(text)

/** The whole message, with linkText coloured where it appears in it. */
fun TextView.setRentalHelpText(message: String, linkText: String, @ColorInt color: Int) {
    val spannableString = SpannableString(message)
    // Only the first case-insensitive match is coloured, e.g. "Need help? Call us" with "call us"
    // gives start 11 and a span over 11 to 18; an empty linkText gives start 0 and an empty span.
    val start = message.indexOf(linkText, ignoreCase = true)
    // indexOf returns -1 when the phrase is absent, so the message is shown uncoloured.
    if (start >= 0) {
        spannableString.setSpan(
            ForegroundColorSpan(color), start, start + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannableString
}

/**
 * "text clickable", where only the clickable word is tappable, coloured and in the given font,
 * e.g. "Get code on WhatsApp Send".
 */
fun TextView.setWhatsappAndSmsSpanText(
    text: String,
    clickable: String,
    @ColorInt color: Int,
    font: Typeface,
    onSendClick: () -> Unit
) {
    val fullText = "$text $clickable"
    // The +1 skips the joining space, e.g. text "Get code on WhatsApp" (20 chars) gives start 21
    // and a span over "Send" from 21 to 25.
    val start = text.length + 1
    val spannableString = SpannableString(fullText)
    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onSendClick()

        // Replaces the default link colour and drops its underline.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }, start, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(CustomTypefaceSpan("", font), start, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Without LinkMovementMethod the ClickableSpan receives no taps.
    movementMethod = LinkMovementMethod.getInstance()
    this.text = spannableString
}
