package com.meldalin.android.ui.sociallogin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.BundleConstant
import com.meldalin.android.databinding.BottomSheetPrivacyPolicyBinding
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.listenerOrHost
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.model.response.BottomSheetEnum

/**
 * Asks the rider to accept the privacy policy before a social sign-in. Agreeing reports the
 * provider of the arguments (OBJ_LOGIN_PROVIDER); the info icon asks for the agreement links.
 * A sheet that the system re-created reports to its host activity.
 */
class PrivacyPolicyBottomSheet(private val listener: OnBottomSheetClickListener? = null) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetPrivacyPolicyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPrivacyPolicyBinding.inflate(inflater, container, false)
        binding.imgInfo.setDebouncedOnClickListener {
            listenerOrHost(listener)?.onBottomSheetClick(BottomSheetEnum.OnAppAgreementInfo)
        }
        binding.btnAgree.setDebouncedOnClickListener {
            dismiss()
            listenerOrHost(listener)?.onBottomSheetClick(
                BottomSheetEnum.AgreementSocialLoginPolicy,
                arguments?.getString(BundleConstant.OBJ_LOGIN_PROVIDER)
            )
        }
        return binding.root
    }
}
