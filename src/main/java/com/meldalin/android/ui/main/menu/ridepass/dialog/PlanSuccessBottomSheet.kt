/*
 * Shows the outcome of a finished pass purchase: the title and message from the BottomSheetMessage
 * stored by newInstance, then the wallet balance read from the session when the view is built.
 * setBottomSheetListener supplies the receiver. Any dismissal, by OK or otherwise, hands that same
 * message back as Success.
 */
package com.meldalin.android.ui.main.menu.ridepass.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.databinding.LayoutSuccessFailureBinding
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.manager.ResourceManger
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The pass was bought: the purchase message and the wallet left; going away it reports Success. */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PlanSuccessBottomSheet : Hilt_PlanSuccessBottomSheet() {

    @Inject
    lateinit var res: ResourceManger

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Held only in memory, not in the arguments. If it was never set, dismissing reports to no
     * one.
     */
    private var listener: OnBottomSheetWithParcelizeListener? = null

    companion object {
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        fun newInstance(message: BottomSheetMessage) = PlanSuccessBottomSheet().apply {
            arguments = Bundle().apply { putParcelable(ARG_MESSAGE, message) }
        }
    }

    fun setBottomSheetListener(listener: OnBottomSheetWithParcelizeListener) {
        this.listener = listener
    }

    /**
     * Read from the arguments on every access, so onCreateView and onDismiss see the same message.
     * Without arguments it falls back to an empty BottomSheetMessage.
     */
    private val message get() = arguments?.getParcelable<BottomSheetMessage>(ARG_MESSAGE) ?: BottomSheetMessage()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutSuccessFailureBinding.inflate(inflater, container, false)
        val account = sessionManager.paymentAccountData
        binding.txtTitle.text = message.title
        // The message, a line break, then Wallet_Balance filled with the rounded total balance
        // including bonus and the currency code. The currency code is empty when the session has
        // no payment account.
        binding.txtMessage.text = "${message.message.orEmpty()}\n" + getString(
            R.string.Wallet_Balance, "${roundDecimal(account?.totalWalletBalanceWithBonusInDouble)} ${account?.currencyCode.orEmpty()}"
        )
        binding.btnOk.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnOk.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        // OK only dismisses; the report to the listener happens in onDismiss, so it is sent
        // however the sheet closes.
        binding.btnOk.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class has handled the dismissal. The message handed back is the one
        // shown, so the host receives any purchase data it carries.
        listener?.onBottomSheetDismiss(BottomSheetEnum.Success, message)
    }
}
