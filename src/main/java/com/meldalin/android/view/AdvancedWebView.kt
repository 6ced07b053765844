/*
 * A WebView that turns on JavaScript and DOM storage for every instance, whether it is made in
 * code or inflated from a layout.
 */
package com.meldalin.android.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class AdvancedWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : WebView(context, attrs, defStyle) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
