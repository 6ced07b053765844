package com.meldalin.android.bottomsheetdialog

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.meldalin.android.BundleConstant
import com.meldalin.android.databinding.BottomSheetTopupBinding
import com.meldalin.android.ui.accountsetting.AccountSettingActivity
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.ui.main.menu.payment.dialog.CVVAuthorizationBottomSheet
import com.meldalin.android.ui.main.menu.payment.wallet.WalletActivity
import com.meldalin.android.ui.scanride.PromoSelectionBottomSheet
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.AppConstant
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.repository.response.RideRequestResponseModel
import com.meldalin.common.utility.PaymentGatewayType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// This file shows part 4 of 8 of the TopUpBottomSheetDialogFragment class. This part
// wires the click listeners of the bottom sheet's buttons and the fields they use.
// Members used here but declared in other parts:
//   fun getSessionManager(): SessionManager
//   fun getPaymentManager(): PaymentManager
//   fun getRes(): ResourceManger
//   private fun rideCheckPayment(cvv: Int?)
@AndroidEntryPoint
class TopUpBottomSheetDialogFragment : Hilt_TopUpBottomSheetDialogFragment(),
    OnBottomSheetWithParcelizeListener, OnBottomSheetClickListener {

    private lateinit var launchAccountSettingActivityResult: ActivityResultLauncher<Intent>

    private lateinit var launchAddCardActivityResult: ActivityResultLauncher<Intent>

    private lateinit var launchWalletActivityResult: ActivityResultLauncher<Intent>

    private lateinit var mBinding: BottomSheetTopupBinding

    private var rideRequestDetails: RideRequestResponseModel? = null

    private var mainIsRcValidPayment = false

    private var onItemClickListener: OnBottomSheetClickListener? = null

    private var paymentMethodId: String? = null

    @Inject
    lateinit var sessionManager: SessionManager

    private var purchasePromoAndPass: ArrayList<Any> = ArrayList()

    private fun setListener() {
        mBinding.txtAddPaymentMethod.setOnClickListener {
            val paymentBundle = Bundle()
            paymentBundle.putString(
                BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM,
                ClassNameEnum.TopUpBottomSheet.className
            )
            // The fleet uuid is forwarded only for a valid payment and only when it is non-empty.
            // Otherwise the key is left out of the bundle entirely.
            if (mainIsRcValidPayment) {
                rideRequestDetails?.ride?.vehicle?.let {
                    val fleetUuid = it.fleetUuid?.takeIf { id -> id.isNotEmpty() }
                    fleetUuid?.let {
                        paymentBundle.putString(BundleConstant.OBJ_FLEET_UUID, fleetUuid)

                    }
                }
            }
            // If the fragment is detached, activity is null and nothing is launched.
            activity?.let {
                val intent = Intent(it, PaymentActivity::class.java)
                intent.putExtras(paymentBundle)
                launchAddCardActivityResult.launch(intent)
            }
        }

        mBinding.imgClose.setOnClickListener {
            dismiss()
        }

        mBinding.btnRide.setDebouncedOnClickListener {
            MixpanelHelper.setLog(sessionManager, MixpanelEvents.RideButtonTapped)
            // Both checks must pass or the tap only logs the event. The isInitialized test keeps a
            // tap before injection from throwing on the lateinit field.
            if (Helpers.isNetworkAvailable(requireContext()) && ::sessionManager.isInitialized) {
                if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName) {
                    // With the Checkout gateway and CVV required, card payments stop here to ask
                    // for the CVV. The three listed method ids skip the prompt and go straight to
                    // payment below.
                    if (sessionManager.paymentAccountData?.isCvvRequired == 1 &&
                        paymentMethodId != "iDeal Payment" &&
                        paymentMethodId != "Bancontact" &&
                        paymentMethodId != "Google Pay"
                    ) {
                        CVVAuthorizationBottomSheet(this).show(childFragmentManager, "javaClass")
                        // Returning here means rideCheckPayment is not called yet; the CVV sheet,
                        // which gets this fragment as its callback, takes over.
                        return@setDebouncedOnClickListener
                    }
                }
                // Google Pay goes through paymentManager instead of rideCheckPayment. The cast
                // needs the host activity to be an AppCompatActivity.
                if (paymentMethodId == "Google Pay" && activity != null) {//Google Pay Changes
                    paymentManager.handleGooglePayRequest(
                        activity = activity as AppCompatActivity,
                        purchaseAmount = 0.0,
                        fleetUuid = "OTHER"
                    )

                } else {
                    rideCheckPayment(null)
                }
            }
        }
        mBinding.btnTakeTest.setOnClickListener {
            // Add-on Reaction test user tap on take reaction test button
            // Need to take test
            AppConstant.REACTION_TEST_TYPE = -1
            AppConstant.REACTION_TEST_INTRO_VISIBLE = -1
            // With no listener set, the tap only resets the globals.
            onItemClickListener?.onBottomSheetClick(BottomSheetEnum.RideTakeTest)
        }
        mBinding.btnContinue.setOnClickListener {
            // Add-on Reaction test user tap on continue button
            // No need to take test
            AppConstant.REACTION_TEST_TYPE = -1
            AppConstant.REACTION_TEST_INTRO_VISIBLE = -1
            onItemClickListener?.onBottomSheetClick(BottomSheetEnum.RideContinue)
        }
        mBinding.includePaymentButton.layoutPaymentButton.setOnClickListener {
            onItemClickListener?.onBottomSheetClick(BottomSheetEnum.PaymentOptionClick)
        }
        mBinding.btnTopUp.setOnClickListener {
            // Without an injected session the wallet screen is not opened at all.
            if (::sessionManager.isInitialized) {
                val paymentAccountData = sessionManager.paymentAccountData
                val walletBundle = Bundle()
                walletBundle.putBoolean(BundleConstant.OBJ_IS_TOP_UP, true)
                // paymentAccountData may be null, in which case the extra is stored as null.
                walletBundle.putParcelable(BundleConstant.OBJ_WALLET_AMOUNT, paymentAccountData)
                // Same fleet uuid rule as the add-payment-method tap.
                if (mainIsRcValidPayment) {
                    rideRequestDetails?.ride?.vehicle?.let {
                        val fleetUuid = it.fleetUuid?.takeIf { id -> id.isNotEmpty() }
                        fleetUuid?.let {
                            walletBundle.putString(BundleConstant.OBJ_FLEET_UUID, fleetUuid)
                        }
                    }
                }
                activity?.let {
                    val intent = Intent(it, WalletActivity::class.java)
                    intent.putExtras(walletBundle)
                    launchWalletActivityResult.launch(intent)
                }
            }
        }

        mBinding.llPurchasedPromo.setOnClickListener {
            val bundle = Bundle()
            // The list is passed as Serializable, which ArrayList satisfies.
            bundle.putSerializable(BundleConstant.OBJ_PROMO_LIST, purchasePromoAndPass)
            val selectPromosBottomSheet = PromoSelectionBottomSheet(this@TopUpBottomSheetDialogFragment, res)
            selectPromosBottomSheet.arguments = bundle
            // Added on the child manager and the back stack, so Back pops the promo sheet before
            // closing this sheet.
            childFragmentManager.beginTransaction()
                .add(selectPromosBottomSheet, "PromoSelectionBottomSheet")
                .addToBackStack("PromoSelectionBottomSheet")
                .commit()
        }

        mBinding.llBeginnerModeWarning.setOnClickListener {
            activity?.let {
                launchAccountSettingActivityResult.launch(
                    Intent(it, AccountSettingActivity::class.java)
                )
            }
        }
    }

    companion object {
        /**
         * Arguments are kept in a Bundle so they survive fragment recreation; a null ride request
         * is stored as null.
         */
        fun newInstance(
            rideRequestDetails: RideRequestResponseModel?,
            isRcValidPayment: Boolean
        ): TopUpBottomSheetDialogFragment {
            val fragment = TopUpBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(BundleConstant.OBJ_RIDE_REQUEST_DETAILS, rideRequestDetails)
            bundle.putBoolean(BundleConstant.OBJ_RC_VALID_PAYMENT, isRcValidPayment)
            fragment.arguments = bundle
            return fragment
        }
    }
}
