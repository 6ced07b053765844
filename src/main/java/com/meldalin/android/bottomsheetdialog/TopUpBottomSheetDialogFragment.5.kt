package com.meldalin.android.bottomsheetdialog

import android.os.Bundle
import com.bugfender.sdk.Bugfender
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetTopupBinding
import com.meldalin.android.extenstion.addPaymentMethodHidden
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ErrorTypeForBottomSheet
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.repository.request.RideCheckPayment
import com.meldalin.common.repository.request.RideCheckPaymentReqModel
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.PurchasedPass
import com.meldalin.common.repository.response.PurchasedPromosItem
import com.meldalin.common.repository.response.RideCheckPaymentData
import com.meldalin.common.repository.response.RideCheckPaymentResponse
import com.meldalin.common.repository.response.RideRequestResponseModel
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.utility.Result
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class TopUpBottomSheetDialogFragment() : BaseBottomSheetDialogFragment(),
    OnBottomSheetWithParcelizeListener, OnBottomSheetClickListener {
    private var gPayPaymentMethodId: String? = null
    private var isRidePassSelected: Boolean = false
    private lateinit var mBinding: BottomSheetTopupBinding
    private var onItemClickListener: OnBottomSheetClickListener? = null
    private var paymentMethodId: String? = null
    private var rideCheckPaymentResponse: RideCheckPaymentResponse? = null
    private var rideRequestDetails: RideRequestResponseModel? = null

    @Inject
    lateinit var sessionManager: SessionManager

    private var selectedPromo: Any = Any()

    //region Check Ride Payment
    private fun rideCheckPayment(cvv: Int?) {
        if (::sessionManager.isInitialized) {

            // Bancontact and iDeal never send a BIN; other methods send the saved card's BIN only
            // when the account gateway is CHECKOUT, otherwise null.
            val bin = if (paymentMethodId == "Bancontact" || paymentMethodId == "iDeal Payment") {
                null
            } else {
                if (sessionManager.getPaymentAccountData()?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName) {
                    sessionManager.getPaymentMethod()?.bin
                } else {
                    null
                }
            }

            val reqModel = RideCheckPaymentReqModel()
            // toString() on a null chain yields the text "null", so missing ride or vehicle fields
            // are sent as that string rather than omitted.
            reqModel.ride_token = rideRequestDetails?.ride?.token.toString()
            reqModel.ride_uuid = rideRequestDetails?.ride?.uuid.toString()
            reqModel.qr_code = rideRequestDetails?.ride?.vehicle?.qrCode.toString()
            reqModel.vehicle_uuid = rideRequestDetails?.ride?.vehicle?.uuid.toString()

            // selectedPromo starts as a plain Any, so neither branch matches until a pass or promo
            // is assigned; a null or empty UUID is left out of the request.
            if (selectedPromo is PurchasedPass) {
                if ((selectedPromo as PurchasedPass).riderPassUUID != null && (selectedPromo as PurchasedPass).riderPassUUID!!.isNotEmpty()) {
                    reqModel.rider_pass_uuid = (selectedPromo as PurchasedPass).riderPassUUID
                }
            } else if (selectedPromo is PurchasedPromosItem) {
                if ((selectedPromo as PurchasedPromosItem).ridePromoUUID != null && (selectedPromo as PurchasedPromosItem).ridePromoUUID!!.isNotEmpty()) {
                    reqModel.rider_promo_uuid = (selectedPromo as PurchasedPromosItem).ridePromoUUID
                }
            }

            val paymentUUID = sessionManager.getPaymentAccountData()?.uuid.toString()
            val paymentType = when (paymentMethodId) {
                "wallet" -> {
                    PaymentMethodType.Wallet.type
                }
                "Bancontact" -> {
                    PaymentMethodType.BanContact.type
                }
                "iDeal Payment" -> {
                    PaymentMethodType.IdealPayment.type
                }
                "Google Pay" -> {
                    PaymentMethodType.GooglePay.type
                }
                else -> {
                    // With the PRIMER gateway, a saved card is sent with the lowercased gateway
                    // name as its type instead of the card type.
                    if (sessionManager.getPaymentAccountData()?.gatewayName == PaymentGatewayType.PRIMER.gatewayName) {
                        PaymentGatewayType.PRIMER.gatewayName.lowercase(Locale.getDefault())
                    } else {
                        PaymentMethodType.Card.type
                    }
                }
            }
            // Only Google Pay uses its own token; wallet and redirect methods send no method id,
            // and any other value falls back to the saved card id.
            val methodId = when (paymentMethodId) {
                "wallet" -> {
                    null
                }
                "Bancontact" -> {
                    null
                }
                "iDeal Payment" -> {
                    null
                }
                "Google Pay" -> {
                    gPayPaymentMethodId
                }
                else -> {
                    (sessionManager.getPaymentMethod()?.id).toString()
                }
            }
            // CVV is passed through for wallet and cards but dropped for redirect methods and
            // Google Pay.
            val cvvNumber = when (paymentMethodId) {
                "Bancontact" -> {
                    null
                }
                "iDeal Payment" -> {
                    null
                }
                "Google Pay" -> {
                    null
                }
                else -> {
                    cvv
                }
            }

            val payment = RideCheckPayment(paymentUUID, paymentType, methodId, cvvNumber, bin)
            reqModel.payment = payment

            // Blocks repeat taps while the check is in flight; each result handler re-enables the
            // button.
            mBinding.btnRide.disableButton()

            remoteRepository.rideCheckPayment(reqModel)
                .safeCall { response: Result<BaseResponseData<RideCheckPaymentData>> ->
                    when (response) {
                        is Result.Success -> {
                            onSuccess(response.data, reqModel)
                        }

                        is Result.Error -> {
                            onError(response.throwable)
                        }

                        is Result.Failure -> {
                            onFailure(response.errorModel)
                        }
                    }
                }
        }
    }

    private fun onError(throwable: Throwable) {
        mBinding.btnRide.enableButton()
        showBottomSheet(getString(R.string.Failed_Title), throwable.message.toString(), ErrorTypeForBottomSheet.CANCEL.errorType)
    }

    private fun onFailure(error: ErrorResponse?) {
        mBinding.btnRide.enableButton()
        showBottomSheet(getString(R.string.Failed_Title), error?.message.toString(), ErrorTypeForBottomSheet.CANCEL.errorType)
    }

    private fun onSuccess(
        response: BaseResponseData<RideCheckPaymentData>,
        req: RideCheckPaymentReqModel,
    ) {
        mBinding.btnRide.enableButton()
        // Kept so on3DSecureSuccess can forward the same payment data after the extra confirmation
        // step.
        rideCheckPaymentResponse = response.data?.ride
        Bugfender.d("ValidatePayment", "validate payment requested successfully")

        // A nextAction means the payment needs confirmation, so the sheet stays open for
        // on3DSecureSuccess or on3DSecureFailure; without one the ride starts and the sheet
        // closes.
        rideCheckPaymentResponse?.nextAction?.let { nextAction ->
            onItemClickListener?.onBottomSheetClick(
                BottomSheetEnum.PaymentConfirmation,
                nextAction,
            )
        } ?: run {
            val dataForStartScreen = HashMap<String, Any?>()
            dataForStartScreen["ride_check_payment_data"] = rideCheckPaymentResponse
            dataForStartScreen["ride_request_data"] = rideRequestDetails

            onItemClickListener?.onBottomSheetClick(
                BottomSheetEnum.RideStart,
                dataForStartScreen,
            )
            dismiss()
        }
    }

    /**
     * Relies on onSuccess having stored rideCheckPaymentResponse first; otherwise null is
     * forwarded under that key.
     */
    fun on3DSecureSuccess() {
        val dataForStartScreen = HashMap<String, Any?>()
        dataForStartScreen["ride_check_payment_data"] = rideCheckPaymentResponse
        dataForStartScreen["ride_request_data"] = rideRequestDetails
        onItemClickListener?.onBottomSheetClick(
            BottomSheetEnum.RideStart,
            dataForStartScreen,
        )
        dismiss()
    }

    fun on3DSecureFailure(message: String, paymentId: String) {
        // Unlike onError and onFailure, this leaves the ride button disabled.
        mBinding.btnRide.disableButton()
        showBottomSheet(getString(R.string.Failed_Title), message, ErrorTypeForBottomSheet.Oops.errorType)
    }

    //endregion

    private fun showBottomSheet(title: String, message: String, errorType: String) {

        val bundle = Bundle()
        bundle.putBoolean(BundleConstant.show_Indicator, false)
        bundle.putString(BundleConstant.title, title)
        bundle.putString(BundleConstant.type, errorType)
        bundle.putString(BundleConstant.message, message)
        bundle.putString(BundleConstant.API_Call, "validate-payment")

        // childFragmentManager is unusable once the fragment is detached, so a late callback shows
        // nothing.
        if (!isAdded) return
        // This fragment is handed to the dialog, which can call back into it.
        val successBottomSheetDialog = SuccessBottomSheetDialog(this)
        successBottomSheetDialog.arguments = bundle
        childFragmentManager.beginTransaction().add(successBottomSheetDialog, "SuccessDialog")
            .addToBackStack("SuccessDialog").commit()
    }

    fun checkPaymentMethod() {
        // sessionManager is injected by Hilt on attach; calls made before that do nothing.
        if (::sessionManager.isInitialized) {
            checkIdealBanContactEnable { paymentCardsList ->
                setPaymentCardDetails()
                mBinding.addPaymentMethodHidden(
                    rideRequestDetails,
                    sessionManager,
                    paymentCardsList,
                    requireActivity(),
                    rideManager,
                    isRidePassSelected,
                )
            }
        }
    }

    private fun checkIdealBanContactEnable(onComplete: (List<PaymentMethod>) -> Unit) {
        // With no loaded card list, the callback still runs, once, with an empty list.
        paymentManager.getPaymentCardsListData().value?.let { onComplete(it) } ?: run {
            onComplete(ArrayList())
        }
    }
}
