/*
 * Builds the sheet once in onCreateView from sessionManager.support. The two web rows show only
 * when their URL is non-empty, and the phone and email rows use the stored contacts. Every action
 * goes through open, which starts the target with the fragment's context and then dismisses the
 * sheet.
 */
package com.meldalin.android.ui.main.menu.helpcenter.ticketdetails.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomsheetQuickSupportBinding
import com.meldalin.android.ui.main.menu.helpcenter.HelpActivity
import com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.common.extensions.gone
import com.meldalin.common.manager.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Quick support: how to ride and FAQ pages (when configured), my tickets, report an issue, and the
 * support phone and email.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class QuickSupportBottomSheet : Hilt_QuickSupportBottomSheet() {

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetQuickSupportBinding.inflate(inflater, container, false)
        // May be null; every read below goes through ?. so a null record gives empty values.
        val support = sessionManager.support
        // The indicator is hidden only when Show_Indicator is explicitly false. With no arguments
        // or no key the default true applies, and a null comparison with false keeps the indicator
        // shown.
        if (arguments?.getBoolean(BundleConstant.Show_Indicator, true) == false) binding.viewSlider.gone()
        // A null record or an empty URL hides the row, so the URL passed by its click handler is
        // never empty while the row is visible.
        binding.isShowHideRide = !support?.howToRideUrl.isNullOrEmpty()
        binding.isShowHideFaq = !support?.externalSupportUrl.isNullOrEmpty()
        binding.imgClose.setOnClickListener { dismiss() }
        binding.cellHowtoRide.setOnClickListener {
            open { Helpers.navigateWebView(support?.howToRideUrl.orEmpty(), getString(R.string.How_To_Ride_Title), it) }
        }
        binding.cellFaq.setOnClickListener {
            open { Helpers.navigateWebView(support?.externalSupportUrl.orEmpty(), getString(R.string.Support_Title), it) }
        }
        binding.cellMyTicket.setOnClickListener { open { it.startActivity(Intent(it, MyTicketsActivity::class.java)) } }
        binding.cellReportIssue.setOnClickListener { open { it.startActivity(Intent(it, HelpActivity::class.java)) } }
        // With no record these texts stay empty, and the tap handlers below would then dial or
        // mail an empty address.
        binding.txtPhoneNo.text = support?.supportPhone
        binding.txtEmail.text = support?.supportEmail
        binding.cellPhoneContact.setOnClickListener {
            // The number goes into the tel: URI as stored, with no filtering to digits.
            open { it.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${support?.supportPhone.orEmpty()}"))) }
        }
        binding.imgEmail.setOnClickListener {
            open { it.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${support?.supportEmail.orEmpty()}"))) }
        }
        return binding.root
    }

    private fun open(start: (android.content.Context) -> Unit) {
        // The target is started before dismissing, while the fragment is still attached;
        // requireContext throws when it is not.
        start(requireContext())
        dismiss()
    }
}
