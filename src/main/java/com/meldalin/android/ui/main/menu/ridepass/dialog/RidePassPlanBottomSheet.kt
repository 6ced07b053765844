/*
 * Sells one pass plan. The arguments hold the plan and whether the purchase extends an existing
 * pass; the view shows the name, price with tax, details and payment method. onResume refreshes
 * the method and enables Buy only when sessionManager.purchasePayment(price) returns a payment,
 * and the click sends purchaseRidePass with it. The reply is kept in purchaseResponse so that
 * on3DSecureSuccess, called here or later by the host, can update the session's wallet and bonus
 * balances and open the success sheet. on3DSecureFailure re-enables Buy and shows a failure sheet
 * above this one.
 */
package com.meldalin.android.ui.main.menu.ridepass.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.PromoSuccessBottomSheet
import com.meldalin.android.databinding.BottomSheetMembershipPlanBinding
import com.meldalin.android.extenstion.purchasePayment
import com.meldalin.android.extenstion.purchasePaymentName
import com.meldalin.android.extenstion.ridePassDetail
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.android.utility.ridePassName
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.PurchaseRidePassReqModel
import com.meldalin.common.repository.response.PassesItem
import com.meldalin.common.repository.response.RidePassPurchaseResponse
import com.meldalin.common.utility.Result
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * One plan and the buy button. It pays with the stored payment method, or from the wallet when
 * none is stored and the wallet covers the price. A purchase that needs a card challenge goes to
 * the host as NextAction, which answers through on3DSecureSuccess / on3DSecureFailure; a bought
 * pass opens PlanSuccessBottomSheet, a refused one the failure sheet.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class RidePassPlanBottomSheet : Hilt_RidePassPlanBottomSheet() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var remoteRepository: RemoteRepository

    /**
     * Set in onCreateView. onResume and on3DSecureFailure both use it, so they must not run before
     * the view exists.
     */
    private lateinit var binding: BottomSheetMembershipPlanBinding
    private var listener: OnBottomSheetWithParcelizeListener? = null
    /**
     * Holds the last successful purchase reply. If on3DSecureSuccess runs without one, the
     * balances stay untouched and the success sheet gets no message or data.
     */
    private var purchaseResponse: BaseResponseData<RidePassPurchaseResponse>? = null
    private val disposables = CompositeDisposable()

    companion object {
        private const val ARG_IS_EXTEND = "ARG_IS_EXTEND"
        private const val ARG_PLAN = "ARG_PLAN"

        fun newInstance(isExtend: Boolean, plan: PassesItem) = RidePassPlanBottomSheet().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_EXTEND, isExtend)
                putParcelable(ARG_PLAN, plan)
            }
        }
    }

    fun setBottomSheetListener(listener: OnBottomSheetWithParcelizeListener) {
        this.listener = listener
    }

    /**
     * Read from the arguments on each access. The !! means the sheet must be built through
     * newInstance, or any use throws.
     */
    private val plan get() = requireArguments().getParcelable<PassesItem>(ARG_PLAN)!!

    /**
     * The amount deducted. It picks the payment and gates Buy, while the price shown to the rider
     * is the separate with-tax figure.
     */
    private val price get() = plan.calculateRidePassPriceForDeduction().toDouble()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMembershipPlanBinding.inflate(inflater, container, false)
        ridePassName(binding.txtPlanName, plan)
        binding.txtPlanPrice.text = "${plan.calculateRidePassPriceWithTax()} ${plan.currency.orEmpty()}"
        ridePassDetail(binding.txtPlanDetail, plan)
        // The button text embeds the price text shown above, currency included.
        binding.btnBuyPass.text = getString(R.string.Buy_Pass_Title, binding.txtPlanPrice.text)
        binding.txtPaymentMethod.setOnClickListener {
            // The origin is passed to the payment screen. A method chosen there is picked up when
            // onResume runs on return.
            startActivity(Intent(requireContext(), PaymentActivity::class.java)
                .putExtra(BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM, ClassNameEnum.RidePassBottomSheet.className))
        }
        binding.btnBuyPass.setOnClickListener {
            // Stays off while the request or a 3-D Secure step is pending. on3DSecureFailure turns
            // it back on; success dismisses the sheet.
            binding.btnBuyPass.isEnabled = false
            purchaseRidePass()
        }
        return binding.root
    }

    /** The method may have changed on the payment screen. */
    override fun onResume() {
        super.onResume()
        purchasePaymentName(binding.txtPaymentMethod, sessionManager, price)
        // Buy is off whenever purchasePayment gives null for the current price.
        binding.btnBuyPass.isEnabled = sessionManager.purchasePayment(price) != null
    }

    private fun purchaseRidePass() {
        // is_extend defaults to false when absent. The payment is worked out again at click time
        // from the session and price.
        val request = PurchaseRidePassReqModel(
            pass_uuid = plan.uuid,
            is_extend = requireArguments().getBoolean(ARG_IS_EXTEND),
            payment = sessionManager.purchasePayment(price)
        )
        disposables.add(remoteRepository.purchaseRidePass(request).safeCall {
            when (it) {
                is Result.Success -> {
                    // Stored before branching so that on3DSecureSuccess, whether called directly
                    // or after the host's challenge, reads this reply.
                    purchaseResponse = it.data
                    val nextAction = it.data.data?.nextAction
                    // The next action goes to the host as the payload, and this sheet stays open
                    // awaiting on3DSecureSuccess or on3DSecureFailure. Without a listener, nothing
                    // continues.
                    if (nextAction != null) listener?.onBottomSheetDismiss(BottomSheetEnum.NextAction, nextAction)
                    else on3DSecureSuccess()
                }
                is Result.Failure -> on3DSecureFailure(it.errorModel?.message.orEmpty(), "")
                is Result.Error -> on3DSecureFailure(it.throwable.message.orEmpty(), "")
            }
        })
    }

    fun on3DSecureSuccess() {
        val data = purchaseResponse?.data
        // Balances are replaced only when the reply carries at least one of them, and a missing
        // one becomes 0.0. For example, wallet 12.5 with no bonus gives wallet 12.5 and bonus 0.0.
        sessionManager.paymentAccountData = sessionManager.paymentAccountData?.also {
            if (data?.walletBalance != null || data?.bonusBalance != null) {
                it.walletBalance = data.walletBalance ?: 0.0
                it.bonusBalance = data.bonusBalance ?: 0.0
            }
        }
        val message = BottomSheetMessage(
            title = getString(R.string.Ride_Pass_Purchase_Success_Message),
            message = purchaseResponse?.message, ridePassPurchaseData = data
        )
        // Captured before dismiss() so the success sheet can still be shown once this fragment is
        // being removed.
        val fragmentManager = parentFragmentManager
        dismiss()
        // The success sheet gets the same listener, which receives Success with this message when
        // that sheet closes.
        PlanSuccessBottomSheet.newInstance(message).also { sheet ->
            listener?.let { sheet.setBottomSheetListener(it) }
            sheet.show(fragmentManager, sheet.tag)
        }
    }

    fun on3DSecureFailure(message: String, paymentId: String) {
        // Re-enabled so the rider can try again after closing the failure sheet.
        binding.btnBuyPass.isEnabled = true
        val failure = BottomSheetMessage(title = getString(R.string.Failed_Title), message = message, error = true)
        // Without a listener no failure sheet appears; only the re-enabled button shows the
        // purchase did not go through.
        listener?.let { PromoSuccessBottomSheet(it, failure).show(parentFragmentManager, "PromoSuccessBottomSheet") }
    }

    override fun onDestroyView() {
        // Disposes an unanswered purchase request, so its reply no longer reaches this sheet.
        disposables.clear()
        super.onDestroyView()
    }
}
