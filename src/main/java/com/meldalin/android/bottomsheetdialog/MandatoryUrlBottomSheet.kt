package com.meldalin.android.bottomsheetdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetMandatoryUrlBinding
import com.meldalin.android.utility.Helpers
import com.meldalin.android.view.MultiClickTextView
import com.meldalin.common.ui.BaseActivity

/**
 * The terms, rider agreement and privacy policy a rider accepts by signing up. A link opens
 * through the host screen when it is a MultiClickTextView.OnGoNavigator, otherwise as a web page
 * of the configured URL.
 */
class MandatoryUrlBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetMandatoryUrlBinding.inflate(inflater, container, false)
        val navigator = activity as? MultiClickTextView.OnGoNavigator
        binding.txtTerms.setOnClickListener {
            navigator?.onTermsOfService(getString(R.string.Terms_SubText)) ?: open("TermsCondition", R.string.Terms_Conditions)
        }
        binding.txtAgreement.setOnClickListener {
            navigator?.onRiderAgreement(getString(R.string.Service_Agreement_SubText)) ?: open("ServiceAgreement", R.string.Service_Agreement_SubText)
        }
        binding.txtPrivacy.setOnClickListener {
            navigator?.onPrivacyPolicy(getString(R.string.Policy_SubText)) ?: open("PrivacyPolicy", R.string.Policy_SubText)
        }
        return binding.root
    }

    private fun open(type: String, title: Int) {
        val host = activity as BaseActivity<*, *>
        Helpers.navigateWebView(host.sessionManager.getTermsServicePrivacyUrl(type), getString(title), host)
    }
}
