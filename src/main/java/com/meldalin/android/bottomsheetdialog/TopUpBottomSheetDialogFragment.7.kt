package com.meldalin.android.bottomsheetdialog

import com.meldalin.android.databinding.BottomSheetTopupBinding
import com.meldalin.android.extenstion.setBeginnerModeLabel
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.response.RideRequestResponseModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TopUpBottomSheetDialogFragment : BaseBottomSheetDialogFragment(),
    OnBottomSheetWithParcelizeListener, OnBottomSheetClickListener {

    private lateinit var mBinding: BottomSheetTopupBinding

    @Inject
    lateinit var sessionManager: SessionManager

    private var rideRequestDetails: RideRequestResponseModel? = null

    /**
     * Hide pre ride message
     */
    fun hidePreRideSafetyWarningMessage() {
        mBinding.isDrinkDriveTestRequired = false
    }

    /**
     * Update Buttons view
     */
    fun updateButtonsViewAfterPreRide() {
        // Returns without changing the view when the fragment is detached, because
        // requireActivity() below would throw, or when sessionManager has not been injected yet.
        if (!::sessionManager.isInitialized || !isAdded) return
        // Get payment method wallet balance
        val walletBalance = sessionManager.paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0
        // Payment method saved card status
        val isPaymentCardSaved = sessionManager.paymentMethod != null
        // Payment method required or not in billing plan
        val isPaymentMethodRequired = rideRequestDetails?.ride?.billingPlan?.isPaymentMethodRequired()
        // Reaction test enable/disable value
        val isReactionTestEnable = rideRequestDetails?.ride?.configurations?.reactionTest?.reactionTest

        // Branch order matters: the reaction test wins over the top-up check. A null value from a
        // missing ride or configuration never equals 1, so it falls through.
        if (isReactionTestEnable == 1) {
            mBinding.btnTakeTest.visible()
            mBinding.btnRide.gone()
            // The ride button is disabled as well as hidden.
            mBinding.btnRide.disableButton()
            setBeginnerModeLabel(
                false,
                rideRequestDetails,
                sessionManager,
                mBinding,
                requireActivity(),
                rideManager
            )
        } else if (isPaymentMethodRequired == 1 &&
            isPaymentCardSaved && walletBalance < 0
        ) {
            mBinding.btnRide.gone()
            mBinding.btnRide.disableButton()
            setBeginnerModeLabel(
                false,
                rideRequestDetails,
                sessionManager,
                mBinding,
                requireActivity(),
                rideManager
            )
            mBinding.btnTopUp.visible()
            mBinding.btnTopUp.enableButton()
        } else {
            mBinding.btnRide.visible()
            mBinding.btnRide.enableButton()
            setBeginnerModeLabel(
                true,
                rideRequestDetails,
                sessionManager,
                mBinding,
                requireActivity(),
                rideManager
            )
            mBinding.btnTopUp.gone()
            mBinding.btnTakeTest.gone()
        }

        // Hide continue button
        mBinding.btnContinue.gone()
    }
}
