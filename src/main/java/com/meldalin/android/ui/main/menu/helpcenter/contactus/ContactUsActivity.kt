/*
 * Picks one Support record and links each of three text views to one of its contacts. The record
 * comes from the intent extra when present, otherwise from the session. show hides the view when
 * its contact is missing or empty; otherwise it shows the contact and starts the matching intent
 * when tapped.
 */
package com.meldalin.android.ui.main.menu.helpcenter.contactus

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityContactusBinding
import com.meldalin.common.extensions.gone
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.response.Support
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Call, email or WhatsApp support: the fleet's contacts when a caller passes them
 * ("OBJ_FLEET_SUPPORT_DATA"), otherwise the ones of the configuration.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ContactUsActivity : Hilt_ContactUsActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityContactusBinding>(this, R.layout.activity_contactus)
        binding.includeAppbar.onBackClickListener { finish() }
        // From API 33 (TIRAMISU) the typed getParcelableExtra is used, and older versions use the
        // deprecated untyped one. A null from either branch falls back to sessionManager.support,
        // which may itself be null, so every contact below is read with ?.
        val support = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("OBJ_FLEET_SUPPORT_DATA", Support::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("OBJ_FLEET_SUPPORT_DATA")
        } ?: sessionManager.support
        show(binding.txtCall, support?.supportPhone) { Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")) }
        show(binding.txtEmail, support?.supportEmail) { Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it")) }
        show(binding.txtWhatsapp, support?.supportWhatsapp) {
            // The WhatsApp link takes digits only, so a stored "+62 812-34" becomes phone=6281234.
            // The call and email links use the stored text unchanged.
            Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=${it.filter(Char::isDigit)}"))
        }
    }

    private fun show(view: android.widget.TextView, contact: String?, intent: (String) -> Intent) {
        // gone() is returned as this function's Unit result, so a hidden view never gets its text
        // or a click listener.
        if (contact.isNullOrEmpty()) return view.gone()
        view.text = contact
        // The intent is built on each tap from the captured contact, which is non-null here after
        // the isNullOrEmpty check.
        view.setOnClickListener { startActivity(intent(contact)) }
    }
}
