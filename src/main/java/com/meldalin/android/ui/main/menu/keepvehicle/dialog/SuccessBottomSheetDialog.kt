package com.meldalin.android.ui.main.menu.keepvehicle.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.BundleConstant
import com.meldalin.android.databinding.LayoutSuccessFailureBinding
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.listenerOrHost
import com.meldalin.common.model.response.BottomSheetEnum

/**
 * The outcome of a call: Title, Message and Button_Text of the arguments. The button reports Ok
 * with the API_Call tag of the arguments, or the sheet's Type when that names a sheet event
 * (OnXenditAddCardSuccess, OnXenditAddCardError), or the event of a confirming API_Call tag
 * (Cancel_Rental_Request_Confirm...); the sheet going away reports OnDismiss. A sheet that the
 * system re-created reports to the fragment or activity that holds it.
 */
class SuccessBottomSheetDialog(private val listener: OnBottomSheetClickListener? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutSuccessFailureBinding.inflate(inflater, container, false)
        binding.txtTitle.text = arguments?.getString(BundleConstant.Title)
        binding.txtMessage.text = arguments?.getString(BundleConstant.Message)
        arguments?.getString(BundleConstant.Button_Text)?.let { binding.btnOk.text = it }
        binding.btnOk.setOnClickListener {
            dismiss()
            val type = BottomSheetEnum.entries.firstOrNull { it.name == arguments?.getString(BundleConstant.Type) }
                ?: API_CALL_EVENTS[arguments?.getString(BundleConstant.API_Call)]
            listenerOrHost(listener)
                ?.onBottomSheetClick(type ?: BottomSheetEnum.Ok, arguments?.getString(BundleConstant.API_Call))
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listenerOrHost(listener)?.onBottomSheetClick(BottomSheetEnum.OnDismiss)
    }

    companion object {
        private val API_CALL_EVENTS = mapOf(
            "Rental_Request" to BottomSheetEnum.OnRentalRequest,
            "Rental_Request_3DSecureSuccess" to BottomSheetEnum.OnRentalRequest3DSuccess,
            "Rental_Request_3DSecureFailure" to BottomSheetEnum.OnRentalRequest3DFail,
            "Rental_Cancel_Request" to BottomSheetEnum.OnRentalRequestCancel,
            "Cancel_Rental_Request_Confirm" to BottomSheetEnum.OnRentalRequestCancelConfirm,
            "End_Rental_Request_Confirm" to BottomSheetEnum.OnRentalEndRequest,
            "Minute_Credit_To_Wallet" to BottomSheetEnum.OnMinuteCreditToWallet
        )
    }
}
