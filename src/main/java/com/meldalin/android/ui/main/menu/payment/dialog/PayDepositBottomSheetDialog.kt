/*
 * Works out the owed deposit from the session's payment account, shows it with the stored method,
 * and sends one walletAddDeposit request when the button is pressed. The answer goes straight to
 * success or failure reporting, unless it carries a next action. In that case it goes to the host,
 * which later calls on3DSecureSuccess or on3DSecureFailure. depositResponse carries the answer
 * from the request to that later success call. Every dismissal, including the one those two
 * methods make, also reports OnDismiss.
 */
package com.meldalin.android.ui.main.menu.payment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetAddDepositBinding
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.listenerOrHost
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.setPaymentMethodName
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.PaymentType
import com.meldalin.common.repository.request.WalletAddMoneyReqModel
import com.meldalin.common.repository.response.WalletAddDepositData
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.utility.Result
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

/**
 * Pays the security deposit still owed with the stored payment method. A payment that needs a
 * further step goes to the host as PaymentConfirmation; the host reports that step back through
 * on3DSecureSuccess / on3DSecureFailure. A paid deposit is reported as PaymentSuccess, then
 * OnDepositPaymentSuccess; a refused one as OnFail with the message. A sheet that the system
 * re-created reports to its host activity.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PayDepositBottomSheetDialog(private val listener: OnBottomSheetClickListener? = null) : Hilt_PayDepositBottomSheetDialog() {

    /**
     * Injected by Hilt when the fragment attaches, before onCreateView reads it.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var remoteRepository: RemoteRepository

    /**
     * Holds the request in flight. It is cleared in onDestroyView so that a late answer does not
     * touch a view that is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set only on a Success answer. on3DSecureSuccess reports it, so calling it before any answer
     * reports null.
     */
    private var depositResponse: BaseResponseData<WalletAddDepositData>? = null
    /**
     * Looked up on each use rather than kept, so a re-created sheet without a listener still finds
     * its host.
     */
    private val holder get() = listenerOrHost(listener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetAddDepositBinding.inflate(inflater, container, false)
        val account = sessionManager.paymentAccountData
        // Example: required 50.0 and deposit 20.0 give 30.0, while a deposit of 60.0 floors to
        // 0.0. Missing values count as 0.0.
        val amount = ((account?.depositRequired ?: 0.0) - (account?.deposit ?: 0.0)).coerceAtLeast(0.0)
        binding.txtDepositAmount.text = getString(R.string.Deposit_Message, "${roundDecimal(amount)} ${account?.currencyCode}")
        val method = sessionManager.paymentMethod
        binding.txtPaymentMethod.text = if (method != null) setPaymentMethodName(method, sessionManager) else getString(R.string.Add_Payment_Method)
        // Payable only with a stored method and a positive amount, so a fully paid deposit leaves
        // the button off.
        binding.btnPayDeposit.isEnabled = method != null && amount > 0
        binding.btnPayDeposit.setOnClickListener {
            // Turned off while the request runs, so a second tap cannot send a second payment.
            // onAnswer turns it back on for every outcome.
            binding.btnPayDeposit.isEnabled = false
            binding.progressBar.visible()
            // The amount is the one worked out when the view was made; it is not read again at the
            // tap.
            payDeposit(amount) {
                binding.progressBar.gone()
                binding.btnPayDeposit.isEnabled = true
            }
        }
        return binding.root
    }

    private fun payDeposit(amount: Double, onAnswer: () -> Unit) {
        val account = sessionManager.paymentAccountData
        val request = WalletAddMoneyReqModel(
            amount = roundDecimal(amount).toDouble(),
            payment = PaymentType(
                account?.uuid,
                if (account?.gatewayName == PaymentGatewayType.PRIMER.gatewayName) PaymentGatewayType.PRIMER.gatewayName.lowercase(Locale.getDefault())
                else PaymentMethodType.Card.type,
                paymentMethodId = sessionManager.paymentMethod?.id,
                binNumber = if (account?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName) sessionManager.paymentMethod?.bin else null
            )
        )
        disposables.add(remoteRepository.walletAddDeposit(request).safeCall {
            // Runs first for every outcome, so the button and spinner recover before anything is
            // reported.
            onAnswer()
            when (it) {
                is Result.Success -> {
                    depositResponse = it.data
                    // A next action hands the whole response to the host, and the sheet stays open
                    // until on3DSecureSuccess or on3DSecureFailure is called.
                    if (it.data.data?.nextAction != null) holder?.onBottomSheetClick(BottomSheetEnum.PaymentConfirmation, it.data)
                    else on3DSecureSuccess()
                }
                is Result.Failure -> on3DSecureFailure(it.errorModel?.message, null)
                is Result.Error -> on3DSecureFailure(it.throwable.message, null)
            }
        })
    }

    /**
     * Reports PaymentSuccess with the stored response, then OnDepositPaymentSuccess with no data,
     * in that order. The dismiss that follows adds OnDismiss.
     */
    fun on3DSecureSuccess() {
        holder?.onBottomSheetClick(BottomSheetEnum.PaymentSuccess, depositResponse)
        holder?.onBottomSheetClick(BottomSheetEnum.OnDepositPaymentSuccess)
        dismiss()
    }

    fun on3DSecureFailure(message: String?, paymentId: String?) {
        // A null message falls back to the generic payment error text.
        holder?.onBottomSheetClick(BottomSheetEnum.OnFail, BottomSheetMessage(message = message ?: getString(R.string.Error_Payment), error = true))
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reported after every dismissal, whether it comes from the two report methods or from the
        // rider closing the sheet.
        holder?.onBottomSheetClick(BottomSheetEnum.OnDismiss)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
