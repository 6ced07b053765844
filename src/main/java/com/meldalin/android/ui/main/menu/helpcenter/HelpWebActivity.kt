/*
 * Shows a page in a WebView with JavaScript enabled and hides the progress bar once a page
 * finishes loading. It reuses HelpViewModel only for its back event, and nothing here starts the
 * view model's ticket-type loading.
 */
package com.meldalin.android.ui.main.menu.helpcenter

import android.webkit.WebView
import android.webkit.WebViewClient
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityWebviewBinding
import com.meldalin.common.extensions.gone
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * A web page (OBJ_URL) under its title (OBJ_TITLE): help, terms and the other linked pages.
 */
@AndroidEntryPoint(BaseActivity::class)
class HelpWebActivity : Hilt_HelpWebActivity<ActivityWebviewBinding, HelpViewModel>() {

    override fun getLayoutId() = R.layout.activity_webview

    override fun init() {
        // A missing title or URL becomes an empty string rather than null.
        binding.includeAppbar.setTitle(intent.getStringExtra(BundleConstant.OBJ_TITLE).orEmpty())
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Runs on every finished page, including pages reached by following links, so the bar
            // stays hidden after the first one.
            override fun onPageFinished(view: WebView, url: String) = binding.progressBar.gone()
        }
        // The client is set before loading begins, so the finish of the first page reaches it.
        binding.webView.loadUrl(intent.getStringExtra(BundleConstant.OBJ_URL).orEmpty())
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            if (it is HelpViewContract.OnBackEvent) finish()
        }
    }
}
