package com.meldalin.android.bottomsheetdialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.databinding.LayoutSuccessFailureBinding
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage

/**
 * Result of a purchase or a change, shown from a BottomSheetMessage. Going away it reports Success
 * after a success, OnChangePaymentMethodFail after a refused change of the renewal method (also
 * as a click, so the host can put the previous method back) and OnFail after any other failure.
 * A sheet that the system re-created has no message: it closes at once and reports nothing.
 */
class PromoSuccessBottomSheet(
    private val listener: OnBottomSheetWithParcelizeListener? = null,
    private val data: Parcelable? = null
) : BottomSheetDialogFragment() {

    private val message get() = data as? BottomSheetMessage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (data == null) dismiss()
        val binding = LayoutSuccessFailureBinding.inflate(inflater, container, false)
        binding.txtTitle.text = message?.title
        binding.txtMessage.text = message?.message
        binding.btnOk.setOnClickListener {
            if (dismissType() == BottomSheetEnum.OnChangePaymentMethodFail) {
                (listener as? OnBottomSheetClickListener)?.onBottomSheetClick(BottomSheetEnum.OnChangePaymentMethodFail, null)
            }
            dismiss()
        }
        return binding.root
    }

    private fun dismissType() = when {
        message?.error != true -> BottomSheetEnum.Success
        message?.bottomSheetEnumType == BottomSheetEnum.OnChangePaymentMethodStatus -> BottomSheetEnum.OnChangePaymentMethodFail
        else -> BottomSheetEnum.OnFail
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (data != null) listener?.onBottomSheetDismiss(dismissType(), data)
    }
}
