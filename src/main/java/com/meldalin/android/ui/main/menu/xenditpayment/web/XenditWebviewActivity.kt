package com.meldalin.android.ui.main.menu.xenditpayment.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityXenditWebviewBinding
import com.meldalin.common.extensions.gone
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Xendit's verification (3-D Secure) or e-wallet page at OBJ_URL. The page ends on the redirect
 * address the payment was made with: one that names success gives RESULT_OK with
 * XENDIT_FINISH_WITH_STATUS true, one that names failure gives it false. Back leaves without a
 * result.
 */
@AndroidEntryPoint(BaseActivity::class)
class XenditWebviewActivity : Hilt_XenditWebviewActivity<ActivityXenditWebviewBinding, XenditWebViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_xendit_webview

    override fun init() {
        binding.includeAppbar.setTitle(intent.getStringExtra(BundleConstant.OBJ_TITLE).orEmpty())
        binding.webViewXendit.settings.javaScriptEnabled = true
        binding.webViewXendit.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                finishOnRedirect(request.url.toString())

            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.gone()
                finishOnRedirect(url)
            }
        }
        intent.getStringExtra(BundleConstant.OBJ_URL)?.let { binding.webViewXendit.loadUrl(it) }
    }

    private fun finishOnRedirect(url: String): Boolean {
        val path = Uri.parse(url).buildUpon().clearQuery().fragment(null).build().toString().lowercase()
        val isSuccess = when {
            "success" in path -> true
            "fail" in path -> false
            else -> return false
        }
        setResult(RESULT_OK, Intent().putExtra("XENDIT_FINISH_WITH_STATUS", isSuccess))
        finish()
        return true
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            if (it is XenditWebViewContract.OnBackEvent) finish()
        }
    }
}
