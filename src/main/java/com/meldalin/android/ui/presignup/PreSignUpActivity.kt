/*
 * Shows a welcome screen with a themed app bar, button and spinner above a web view, which loads
 * one of two pages depending on whether the session already has a logged-in user. The spinner is
 * hidden when the web view reports that a page has finished loading. Navigation follows view model
 * events: a skip event replaces the whole task with MainActivity and finishes this screen. The PDF
 * viewer listener callbacks only write debug logs.
 */
package com.meldalin.android.ui.presignup

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import com.zenrobex.pdfviewer.interfaces.OnErrorListener
import com.zenrobex.pdfviewer.interfaces.OnPageChangedListener
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityPreSignupBinding
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.common.extensions.gone
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException

@AndroidEntryPoint(BaseActivity::class)
class PreSignUpActivity: Hilt_PreSignUpActivity<ActivityPreSignupBinding, PreSignUpViewModel>(), OnPageChangedListener,
    OnErrorListener {
    override fun getLayoutId() = R.layout.activity_pre_signup
    private val webViewUrl: String = "https://company.example/app-new-user/"
    private val webViewUrlIsLogin: String = "https://company.example/app-returning-user/"

    override fun init() {
        binding.includeAppbar.setBackButtonVisibility(false)
        binding.includeAppbar.setTitle(resources.getString(R.string.Welcome))
        binding.btnContinueStarted.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnContinueStarted.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        // SRC_ATOP tints the spinner's pixels with the theme colour but keeps the drawable's own
        // transparency, so only its shape is coloured.
        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            res.getThemeColor(R.color.firstColor),
            PorterDuff.Mode.SRC_ATOP
        )

        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
        // post queues the load on the view's message queue, so it runs after init returns, and the
        // session is checked at that moment.
        binding.webView.post {
            if (sessionManager.isUserLogin) {
                binding.webView.loadUrl(webViewUrlIsLogin)
            } else {
                binding.webView.loadUrl(webViewUrl)
            }
        }

    }
    /**
     * The back event has no visible effect, because onBackPressed below is overridden with an
     * empty body.
     */
    override fun observeEvents() {

        viewModel.actionEvent.observe(this) { event ->
            when (event) {
                is PreSignUpViewModelEvent.OnBackEvent -> {
                   onBackPressed()
                }
                is PreSignUpViewModelEvent.OnSkipEvent -> {
                    callSkip()
                }
                else -> {}
            }
        }
    }

    private fun callSkip(){
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK combined with NEW_TASK drops every activity in the current task, so
            // MainActivity becomes the root and back cannot return here.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // The extra is added only when a deep-link bundle is stored on the app instance;
            // MainActivity receives it under the key "bundle".
            MeldalinApp.instance.deepLinkBundle?.let { putExtra("bundle", it) }
        }
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onPageChanged(page: Int, total: Int) {
        Log.d("OnBoardingActivity", "onPageChanged")
    }

    override fun onFileLoadError(e: Exception) {
        Log.d("OnBoardingActivity", "onFileLoadError: ${e.message}", e)
    }

    override fun onAttachViewError(e: Exception) {
        Log.d("OnBoardingActivity", "onAttachViewError: ${e.message}", e)
    }

    override fun onPdfRendererError(e: IOException) {
        Log.d("OnBoardingActivity", "onPdfRendererError: ${e.message}", e)
    }

    /**
     * With the empty body the system back key stays on this screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }

    /**
     * Inner class so the client can reach the activity's binding to hide the spinner.
     */
    inner class WebViewClient: android.webkit.WebViewClient() {
        @Deprecated("Deprecated in Java", ReplaceWith("false"))
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false lets the web view open tapped links itself instead of passing them
            // to another app.
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // This runs after each finished page, including later link navigations; hiding an
            // already gone spinner again has no further effect.
            binding.progressBar.gone()
        }


    }

}
