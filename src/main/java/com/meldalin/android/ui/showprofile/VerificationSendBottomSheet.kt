package com.meldalin.android.ui.showprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.databinding.LayoutSuccessFailureBinding
import com.meldalin.android.utility.listenerOrHost

/**
 * Tells the rider that a verification is required; continuing reports the click to the listener
 * (the host activity, for a sheet the system re-created), which starts the verification.
 */
class VerificationSendBottomSheet(private val listener: ItemClickListener? = null) : BottomSheetDialogFragment() {

    interface ItemClickListener {
        fun onItemClick(item: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutSuccessFailureBinding.inflate(inflater, container, false)
        binding.txtTitle.setText(R.string.Verification_Required)
        binding.btnOk.setText(R.string.Generic_Continue)
        binding.btnOk.setOnClickListener {
            dismiss()
            listenerOrHost(listener)?.onItemClick(getString(R.string.Generic_Continue))
        }
        return binding.root
    }
}
