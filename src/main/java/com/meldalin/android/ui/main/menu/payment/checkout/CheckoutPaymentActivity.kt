/*
 * Shows the Checkout.com page in a WebView and ends the activity as soon as an address containing
 * success or fail is requested or finishes loading. Both WebViewClient callbacks pass the address
 * to finishOnRedirect, which turns a match into a result through finishWith.
 */
package com.meldalin.android.ui.main.menu.payment.checkout

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityAddCheckoutPaymentBinding
import com.meldalin.common.extensions.gone
import com.meldalin.common.repository.response.NextAction

/**
 * The card issuer's page of a Checkout.com payment (3-D Secure), from the "next_action" extra's
 * redirect link. The page ends on the payment's success or failure address: success gives
 * RESULT_OK, failure RESULT_CANCELED with the reason in CHECKOUT_RESULT_DATA, as does leaving.
 */
class CheckoutPaymentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddCheckoutPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_checkout_payment)
        // The toolbar's back button counts as a failed payment, the same as the system back press.
        binding.toolBar.onBackClickListener { finishWith(false, getString(R.string.Error_Payment)) }
        val nextAction = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("next_action", NextAction::class.java)
        else intent.getParcelableExtra("next_action")
        // Without the extra or its link, the activity ends at once as failed, before the WebView
        // is set up.
        val url = nextAction?.redirectLink ?: return finishWith(false, getString(R.string.Error_Payment))
        binding.webViewCheckout.settings.javaScriptEnabled = true
        binding.webViewCheckout.webViewClient = object : WebViewClient() {
            // Returning true for a matched address stops the WebView from loading it, and any
            // other address loads as usual.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                finishOnRedirect(request.url.toString())

            // Also checks each loaded address, which covers the first URL given to loadUrl, since
            // that load does not pass through shouldOverrideUrlLoading.
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.gone()
                finishOnRedirect(url)
            }
        }
        binding.webViewCheckout.loadUrl(url)
    }

    private fun finishOnRedirect(url: String): Boolean {
        val path = Uri.parse(url).buildUpon().clearQuery().fragment(null).build().toString().lowercase()
        // success is tested first, so an address holding both words counts as success.
        when {
            "success" in path -> finishWith(true, null)
            "fail" in path -> finishWith(false, getString(R.string.Error_Payment))
            else -> return false
        }
        return true
    }

    private fun finishWith(isSuccess: Boolean, error: String?) {
        // The error extra is always put, and it is null on success.
        setResult(if (isSuccess) RESULT_OK else RESULT_CANCELED, Intent().putExtra("CHECKOUT_RESULT_DATA", error))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = finishWith(false, getString(R.string.Error_Payment))
}
