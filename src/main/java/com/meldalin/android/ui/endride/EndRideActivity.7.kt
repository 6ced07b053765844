/*
 * Ends the rider's current ride and then routes an end-ride response into payment or the ride
 * details screen. rideEndRequestCall asks rideManager for the lock detail of
 * viewModel.currentSelectedRide. It then either stores that detail and sends an END command
 * through onConnectLockWithCmd, or posts a RideEndReqModel through viewModel.endRideRequest.
 * doStripRidePayment takes an end-ride response and chooses, by the session's payment gateway,
 * between a web view launched for a result and paymentManager.handleNextAction. Both branches fall
 * back to startRideDetailsActivity when the response has no nextAction, and the 3D Secure
 * callbacks decide between a dialog and the details screen.
 */
package com.meldalin.android.ui.endride

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.maps.OnMapReadyCallback
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityEndRideBinding
import com.meldalin.android.ui.main.menu.addnewcard.AddNewCardActivity
import com.meldalin.android.ui.main.menu.payment.checkout.CheckoutPaymentActivity
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardActivity
import com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebviewActivity
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.repository.request.RideEndReqModel
import com.meldalin.common.repository.response.RideEndResModel
import com.meldalin.common.ui.ble.LockCmd
import com.meldalin.common.ui.ble.LockType
import com.meldalin.common.utility.PaymentGatewayType
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Hilt generates the Hilt_EndRideActivity base that this class extends, and the activity also
 * serves as map callback and bottom-sheet listener.
 */
@AndroidEntryPoint
class EndRideActivity :
    Hilt_EndRideActivity<ActivityEndRideBinding, EndRideViewModel>(),
    OnMapReadyCallback, OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener,
    OnBottomSheetOnlyClickListener {

    /**
     * on3DSecureFailure reads the ride here, or the matching entry in rides, to decide whether a
     * bill exists; while this is null the failure dialog is always shown.
     */
    private var endRideDetailsModel: RideEndResModel? = null
    /**
     * When set, the end-ride request carries only this file's name as parkingImageName, not its
     * contents.
     */
    private var imagePath: File? = null
    /**
     * Passed to paymentManager.handleNextAction so that results from the screens it opens come
     * back to this activity.
     */
    private val checkoutPaymentResult: ActivityResultLauncher<Intent>

    /**
     * Being lateinit, it must be assigned before the gateway branch of doStripRidePayment launches
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var launchXenditVerificationActivityResult: ActivityResultLauncher<Intent>

    /**
     * Fetch the lock detail of the current ride and end the ride through the lock
     * or through the end ride request
     */
    private fun rideEndRequestCall() {
        // Any animation already showing is hidden before the processing message starts.
        hideAnimation()
        val processing = resources.getString(R.string.End_Ride_Processing)
        showAnimation(processing)
        // With no selected ride, nothing is requested and the processing animation started above
        // is left showing.
        if (viewModel.currentSelectedRide != null) {
            // The vehicle class selects the lock type, and a missing bluetooth flag is passed as
            // 0; the lookup result arrives in the callback, where the same class is compared with
            // each LockType's lockType value.
            rideManager.getLockDetailByRideId(
                viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                viewModel.currentSelectedRide?.uuid,
                viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled ?: 0
            ) { lockDetail ->

                //end axa ride and axa iot ride
                if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.AXA.lockType || viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.AXA_IOT.lockType) {
                    // AXA and AXA_IOT both store the detail and use LockType.AXA, so they share
                    // one lock command path.
                    this.lockDetail = lockDetail
                    onConnectLockWithCmd(LockType.AXA, LockCmd.END)
                } else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.ON_BIKE_SHARE.lockType) {
                    this.lockDetail = lockDetail
                    onConnectLockWithCmd(LockType.ON_BIKE_SHARE, LockCmd.END)
                } else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.AstraGeneric.lockType) {
                    // For AstraGeneric, Omni and Segway, only a flag of exactly 1 ends the ride
                    // through the lock; for example, a flag of 0 builds a RideEndReqModel and
                    // sends it to the server instead.
                    if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                        this.lockDetail = lockDetail
                        onConnectLockWithCmd(LockType.AstraGeneric, LockCmd.END)
                    } else {
                        // Token and uuid are converted with toString on a nullable value, so a
                        // missing token becomes the text "null" rather than failing.
                        val obj = RideEndReqModel()
                        obj.ride_token = (viewModel.currentSelectedRide?.token).toString()
                        obj.ride_uuid = (viewModel.currentSelectedRide?.uuid).toString()
                        if (imagePath != null) {
                            if (imagePath!!.name != null) {
                                obj.parkingImageName = imagePath?.name
                            }
                        }
                        viewModel.endRideRequest(obj)
                    }
                } else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.Omni.lockType) {
                    if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                        this.lockDetail = lockDetail
                        onConnectLockWithCmd(LockType.Omni, LockCmd.END)
                    } else {
                        val obj = RideEndReqModel()
                        obj.ride_token = (viewModel.currentSelectedRide?.token).toString()
                        obj.ride_uuid = (viewModel.currentSelectedRide?.uuid).toString()
                        if (imagePath != null) {
                            if (imagePath!!.name != null) {
                                obj.parkingImageName = imagePath?.name
                            }
                        }
                        viewModel.endRideRequest(obj)
                    }
                } else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.Segway.lockType) {
                    if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                        this.lockDetail = lockDetail
                        onConnectLockWithCmd(LockType.Segway, LockCmd.END)
                    } else {
                        val obj = RideEndReqModel()
                        obj.ride_token = (viewModel.currentSelectedRide?.token).toString()
                        obj.ride_uuid = (viewModel.currentSelectedRide?.uuid).toString()
                        if (imagePath != null) {
                            if (imagePath!!.name != null) {
                                obj.parkingImageName = imagePath?.name
                            }
                        }
                        viewModel.endRideRequest(obj)
                    }
                } else {
                    // Any other vehicle class, including a null one, skips the lock and ends the
                    // ride by request only.
                    val obj = RideEndReqModel()
                    obj.ride_token = (viewModel.currentSelectedRide?.token).toString()
                    obj.ride_uuid = (viewModel.currentSelectedRide?.uuid).toString()
                    if (imagePath != null) {
                        if (imagePath!!.name != null) {
                            obj.parkingImageName = imagePath?.name
                        }
                    }
                    viewModel.endRideRequest(obj)
                }
            }
        }
    }

    /**
     * Handle the next action of the ride payment: open the Xendit web view or let the
     * payment manager handle it, otherwise show the ride details
     */

    private fun doStripRidePayment(endRideDetailsModel: RideEndResModel?) {

        // The stored payment account's gateway name picks the branch; if there is no account data,
        // the comparison is false and paymentManager handles the action.
        if (sessionManager.getPaymentAccountData()?.gatewayName == PaymentGatewayType.XENDIT.gatewayName) {
            endRideDetailsModel?.nextAction?.let {
                val bundle = Bundle()
                // The web view receives a fixed title and the nextAction redirectLink as its URL.
                bundle.putString(BundleConstant.OBJ_TITLE, "Ride")
                bundle.putString(BundleConstant.OBJ_URL, endRideDetailsModel.nextAction?.redirectLink)

                val intent = Intent(this, XenditWebviewActivity::class.java)
                intent.putExtras(bundle)
                // Here the details screen is not opened; the outcome returns through
                // launchXenditVerificationActivityResult instead.
                launchXenditVerificationActivityResult.launch(intent)
            } ?: kotlin.run { startRideDetailsActivity() }

        } else {

            endRideDetailsModel?.nextAction?.let {
                // paymentManager receives the checkout and add-card screens it may open, the
                // checkout launcher, a "selectedBank" key, and both 3D Secure callbacks; the
                // trailing lambda opens the ride details.
                paymentManager.handleNextAction(
                    this,
                    null,
                    it,
                    CheckoutPaymentActivity::class.java,
                    AddNewCardActivity::class.java,
                    XenditAddNewCardActivity::class.java,
                    checkoutPaymentResult,
                    "selectedBank",
                    ::on3DSecureSuccess,
                    ::on3DSecureFailure
                ) {
                    startRideDetailsActivity()
                }
            } ?: kotlin.run { startRideDetailsActivity() }

        }

    }

    private fun on3DSecureSuccess() {

        // Success only shows a positive dialog with a fixed title and key; the details screen is
        // not opened here.
        showSuccessAndFailDialog(true, "Ride Payment Success", "Ride_Payment_Success")

    }

    /**
     * After a failed payment show the ride details if the ride has a bill, otherwise show the failure dialog
     */

    private fun on3DSecureFailure(message: String, paymentId: String) {

        // The single ride in the response is preferred; otherwise rides is searched for the
        // selected ride's uuid, and firstOrNull yields null when nothing matches.
        val rideItem =
            endRideDetailsModel?.ride
                ?: endRideDetailsModel?.rides?.firstOrNull{ allRide ->  allRide.uuid == viewModel.currentSelectedRide?.uuid }

        // A billed ride still opens the details screen despite the failure; with no ride or no
        // bill, the payment step's message is shown in a failure dialog.
        rideItem?.bill?.let {
                startRideDetailsActivity()
            }
            ?: showSuccessAndFailDialog(false, message, "Ride_Payment_Success")
    }

}
