package com.meldalin.android.ui.main.menu.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetCvvAuthorizationBinding
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.listenerOrHost
import com.meldalin.common.model.response.BottomSheetEnum

/**
 * Asks for the card's CVV and reports it as CvvSuccessDialog with the digits as a String; a sheet
 * that the system re-created reports to the fragment or activity that holds it.
 */
class CVVAuthorizationBottomSheet(private val listener: OnBottomSheetClickListener? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetCvvAuthorizationBinding.inflate(inflater, container, false)
        binding.btnConfirm.setOnClickListener {
            val cvv = binding.txtInputCVV.text
            if (cvv.length !in 3..4 || !cvv.all { it.isDigit() }) {
                binding.txtInputCVV.setErrorMessage(getString(R.string.Error_Invalid_Cvv))
                return@setOnClickListener
            }
            dismiss()
            listenerOrHost(listener)
                ?.onBottomSheetClick(BottomSheetEnum.CvvSuccessDialog, cvv)
        }
        return binding.root
    }
}
