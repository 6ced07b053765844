/*
 * Shows one saved payment method, read back from its arguments, with buttons to make it the
 * default, remove it or close. Each button dismisses the sheet first and then reports its choice
 * to the listener, with the method as data for the first two. The listener lives only in a field,
 * so it must be set between newInstance and show, and a sheet the system re-created has none and
 * reports nothing.
 */
package com.meldalin.android.ui.main.menu.payment.managepayment

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.databinding.BottomSheetCardOptionsBinding
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.paymentMethodText
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.repository.response.PaymentMethod

/**
 * Options for one saved method: make it the default (PaymentDefaultOption) or remove it
 * (PaymentRemoveOption), with the method as data. Closing it reports CloseClick.
 */
class ManageCardOptionBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_PAYMENT_METHOD = "payment_method"

        /**
         * The method travels in the arguments bundle, so unlike the listener it survives
         * re-creation.
         */
        fun newInstance(method: PaymentMethod) = ManageCardOptionBottomSheet().apply {
            arguments = Bundle().apply { putParcelable(ARG_PAYMENT_METHOD, method) }
        }
    }

    /**
     * Null until setBottomSheetListener is called, and every report is skipped while it is null.
     */
    private var listener: OnBottomSheetClickListener? = null

    fun setBottomSheetListener(listener: OnBottomSheetClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetCardOptionsBinding.inflate(inflater, container, false)
        // API 33 and up use the typed getParcelable, older versions the untyped one. method is
        // null when no argument was put.
        val method = if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable(ARG_PAYMENT_METHOD, PaymentMethod::class.java)
        else arguments?.getParcelable(ARG_PAYMENT_METHOD)
        paymentMethodText(binding.txtPaymentMethod, method, true)
        binding.btnSetDefault.setOnClickListener {
            dismiss()
            // method may be null here and is passed on as it is.
            listener?.onBottomSheetClick(BottomSheetEnum.PaymentDefaultOption, method)
        }
        binding.btnRemove.setOnClickListener {
            dismiss()
            listener?.onBottomSheetClick(BottomSheetEnum.PaymentRemoveOption, method)
        }
        binding.btnClose.setOnClickListener {
            dismiss()
            listener?.onBottomSheetClick(BottomSheetEnum.CloseClick)
        }
        return binding.root
    }

    /**
     * Cancelling by back press or a tap outside also reports CloseClick. The close button
     * dismisses instead of cancelling, so it does not report twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onBottomSheetClick(BottomSheetEnum.CloseClick)
    }
}
