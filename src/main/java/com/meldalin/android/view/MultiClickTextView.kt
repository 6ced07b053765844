package com.meldalin.android.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text holding the terms, rider agreement and privacy policy links; each link calls back the
 * screen through OnGoNavigator.
 */
class MultiClickTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    interface OnGoNavigator {
        fun onTermsOfService(string: String)
        fun onRiderAgreement(string: String)
        fun onPrivacyPolicy(string: String)
    }
}
