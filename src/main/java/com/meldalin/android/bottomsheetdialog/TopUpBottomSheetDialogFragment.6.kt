package com.meldalin.android.bottomsheetdialog

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetTopupBinding
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.android.utility.paymentMethodTypeIcon
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.repository.response.RideRequestResponseModel
import com.meldalin.common.utility.PaymentGatewayType
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint
class TopUpBottomSheetDialogFragment : BottomSheetDialogFragment(), OnBottomSheetWithParcelizeListener,
    OnBottomSheetClickListener {

    // =============== VARIABLE DECLARATIONS ===============

    @Inject
    lateinit var sessionManager: SessionManager

    // =============== DATA MEMBERS ===============

    private lateinit var mBinding: BottomSheetTopupBinding
    private var rideRequestDetails: RideRequestResponseModel? = null
    private var paymentMethodId: String? = null


    // =============== PAYMENT CARD DETAILS ===============
    /**
     * Sets credit card or wallet details on the UI based on the user's stored payment information.
     *
     * - Retrieves payment account and method info from session.
     * - Displays wallet balance, currency, and last 4 digits of card if available.
     * - Adjusts visibility of wallet/card elements based on valid payment details.
     * - Updates UI icons using payment gateway type.
     *
     * Used to dynamically show appropriate payment options in the bottom sheet.
     */
    @SuppressLint("SetTextI18n")
    private fun setPaymentCardDetails() {
        // Without injection this method does nothing, so the sheet keeps its layout defaults.
        if (this::sessionManager.isInitialized) {
            val paymentAccountData =
                sessionManager.paymentAccountData

            // For Arabic, a negative balance puts the currency code first and a single minus
            // before the digits: -12.50 in SAR becomes "SAR -12.50". Zero or positive balances
            // show as "12.50 SAR".
            if (isArabic()) {
                val balance: BigDecimal =
                    roundDecimal(paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0)
                if (balance < BigDecimal.ZERO) {
                    val balanceString = balance.toString().replace("-", "")
                    mBinding.includePaymentButton.txtWalletBalance.text =
                        "${paymentAccountData?.currencyCode} ${"-$balanceString"}"
                } else {
                    mBinding.includePaymentButton.txtWalletBalance.text =
                        "$balance ${paymentAccountData?.currencyCode}"
                }
            } else {
                roundDecimal(paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0)
                mBinding.includePaymentButton.txtWalletBalance.text =
                    "${roundDecimal(paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0)} ${paymentAccountData?.currencyCode}"
            }

            // These checks use the raw double, not the rounded value. A balance that rounds to
            // zero for display can still take the positive or negative branch.
            if ((paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) == 0.0) {
                mBinding.includePaymentButton.imgWallet.gone()
                mBinding.includePaymentButton.txtWalletBalance.gone()
                // The colour is reset even though the view is hidden, so it is not red if it is
                // shown again later.
                mBinding.includePaymentButton.txtWalletBalance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorText
                    )
                )
            } else if ((paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) < 0.0) {
                mBinding.includePaymentButton.txtWalletBalance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorError
                    )
                )
                mBinding.includePaymentButton.imgWallet.visible()
                mBinding.includePaymentButton.txtWalletBalance.visible()
                // Both branches below set this flag again, so the payment-method block decides its
                // final value.
                mBinding.includePaymentButton.setIsPaymentMethodRequired(false)
            } else {
                mBinding.includePaymentButton.imgWallet.visible()
                mBinding.includePaymentButton.txtWalletBalance.visible()
                mBinding.includePaymentButton.txtWalletBalance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorText
                    )
                )
            }

            val paymentMethod = sessionManager.paymentMethod
            // With a saved method, a payment method is always required whatever the balance. The
            // trailing text is hidden only when the balance is exactly zero.
            if (paymentMethod != null) {

                if ((paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) > 0) {
                    mBinding.includePaymentButton.txtEnd.visible()
                    mBinding.includePaymentButton.setIsPaymentMethodRequired(true)
                } else if ((paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) == 0.0) {
                    mBinding.includePaymentButton.txtEnd.gone()
                    mBinding.includePaymentButton.setIsPaymentMethodRequired(true)
                } else if ((paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) < 0) {
                    mBinding.includePaymentButton.setIsPaymentMethodRequired(true)
                    mBinding.includePaymentButton.txtEnd.visible()
                }

                // The id is stored as a side effect of building the card label.
                mBinding.includePaymentButton.txtCard.text = buildString {
                    paymentMethodId = paymentMethod.id
                    // These method ids have no card number, so the id itself is the label.
                    if (paymentMethod.id == "Bancontact" || paymentMethod.id == "iDeal Payment" || paymentMethod.id == "Google Pay") {
                        append(paymentMethod.id)
                    } else if ((paymentMethod.last4?.length ?: 0) > 4) {
                        append(paymentMethod.last4?.takeLast(4))
                    } else {
                        append(paymentMethod.last4)
                    }
                }

                mBinding.includePaymentButton.imgCard
                    .paymentMethodTypeIcon(
                        paymentMethod,
                        sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.STRIPE.gatewayName
                    )
            } else {
                // With no saved method, the billing plan decides. A missing plan or flag counts as
                // not required.
                mBinding.includePaymentButton.setIsPaymentMethodRequired(
                    rideRequestDetails?.ride?.billingPlan?.isPaymentMethodRequired == 1
                )
                val doubleValue: Double = rideRequestDetails?.ride?.billingPlan?.minWalletAmountRequired ?: 0.0
                val balance: Double =
                    sessionManager.paymentAccountData?.totalWalletBalanceWithBonusInDouble
                        ?: 0.0

                // The wallet can be used alone only when the plan flag is exactly 0 (null does not
                // count) and the balance covers the minimum. For example, with a minimum of 5.0, a
                // balance of 7.0 shows the button and 3.0 hides it.
                if ((rideRequestDetails?.ride?.billingPlan?.isPaymentMethodRequired == 0 && sessionManager.paymentMethod == null) && (balance >= doubleValue)) {
                    // The text is rewritten only for zero or negative balances, which pass only
                    // when the minimum is at most zero. Positive balances keep the text set above.
                    if (balance <= 0.0) {
                        mBinding.includePaymentButton.imgWallet.visible()
                        mBinding.includePaymentButton.txtWalletBalance.visible()
                        val balanceDecimal: BigDecimal =
                            roundDecimal(balance)
                        if (isArabic()) {
                            if (balanceDecimal < BigDecimal.ZERO) {
                                val balanceString = balanceDecimal.toString().replace("-", "")
                                mBinding.includePaymentButton.txtWalletBalance.text =
                                    "${paymentAccountData?.currencyCode} ${"-$balanceString"}"
                            } else {
                                mBinding.includePaymentButton.txtWalletBalance.text =
                                    "${roundDecimal(balance)} ${paymentAccountData?.currencyCode}"
                            }
                        }else{
                            mBinding.includePaymentButton.txtWalletBalance.text =
                                "${roundDecimal(balance)} ${paymentAccountData?.currencyCode}"
                        }
                    }
                    mBinding.includePaymentButton.layoutPaymentButton.visible()
                    // Wallet becomes the selected method for this ride.
                    paymentMethodId = PaymentMethodType.Wallet.type
                } else {
                    mBinding.includePaymentButton.layoutPaymentButton.gone()
                }

            }
        }
    }
}
