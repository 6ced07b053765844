package com.meldalin.android.bottomsheetdialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetTopupBinding
import com.meldalin.android.extenstion.setBeginnerModeLabel
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.calculateTaxes
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ParkingOptionsEnum
import com.meldalin.common.repository.response.PurchasedPass
import com.meldalin.common.repository.response.PurchasedPromosItem
import com.meldalin.common.repository.response.RideRequestResponseModel
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class TopUpBottomSheetDialogFragment : BaseBindingBottomSheet<BottomSheetTopupBinding>(),
    OnBottomSheetWithParcelizeListener, OnBottomSheetClickListener {

    private lateinit var mBinding: BottomSheetTopupBinding

    private var rideRequestDetails: RideRequestResponseModel? = null

    private var balloonToolTip: Balloon? = null

    private var onItemClickListener: OnBottomSheetClickListener? = null

    @Inject
    lateinit var sessionManager: SessionManager
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as a plain Any, which matches neither PurchasedPass nor PurchasedPromosItem.
     */
    private var selectedPromo: Any = Any()
    fun updateViewAfterTestDone(isHideReactionTime: Boolean) {
        // Hilt injects sessionManager only once the fragment is attached, so a call made before
        // then does nothing instead of throwing on the lateinit read.
        if (::sessionManager.isInitialized) {
            val parkingFees =
                rideRequestDetails?.ride?.calculateTaxes(
                    rideRequestDetails?.ride?.billingPlan?.parking_fees ?: 0.0
                )
            // After the test, the ride button replaces the continue, take-test and top-up buttons.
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
            mBinding.btnContinue.gone()
            mBinding.btnTakeTest.gone()
            mBinding.btnTopUp.gone()

            // Only hides the reaction-time section; false leaves the current flag unchanged.
            if (isHideReactionTime) {
                mBinding.isDrinkDriveTestRequired = false
            }
            when {
                // Designated parking takes priority over pay-to-park, so at most one notice is
                // set; if neither case matches, the notice layout is left as it was.
                rideRequestDetails?.ride?.configurations?.let { it.parkingOptions as String } == ParkingOptionsEnum.REQUIRED.parkingOptions
                        && rideRequestDetails?.ride?.vehicle != null
                        && rideRequestDetails?.ride?.vehicle?.isDesignatedParkingAllow == true -> {
                    mBinding.llParkingNoticeWarning.visible()
                    mBinding.txtParkingNoticeMessage.text =
                        requireActivity().getString(R.string.Designated_Parking_Title)
                    mBinding.txtParkingNoticeSubMessage.text =
                        requireActivity().getString(R.string.Designated_Parking_Description)

                }
                // parkingFees is null only when the ride is missing; a missing parking_fees is
                // taxed as 0.0, which fails the > 0.0 check, so no pay-to-park notice is shown.
                parkingFees != null && rideRequestDetails?.ride?.configurations?.let { it.parkingOptions as String } == ParkingOptionsEnum.PAY_TO_PARK.parkingOptions && parkingFees > 0.0 -> {
                    mBinding.llParkingNoticeWarning.visible()
                    mBinding.txtParkingNoticeMessage.text =
                        requireActivity().getString(R.string.Pay_To_Park_Info_Title)
                    val descritpion =
                        requireActivity().getString(
                            R.string.Pay_To_Park_Info_Description,
                            "${parkingFees.roundDecimal()} ${sessionManager.getPaymentAccountData()?.currencyCode}"
                        )
                    mBinding.txtParkingNoticeSubMessage.text = descritpion
                }

            }

        }
    }

    fun updatePaymentDetailsAfterChange() {
        setPaymentCardDetails()
    }

    private fun createBatteryRangeToolTip() {
        val builder = Balloon.Builder(requireContext())
        balloonToolTip = builder
            .setLayout(R.layout.layout_battery_tooltip_baloon)
            .setArrowSize(15)
            .setWidthRatio(0.55f)
            .setHeight(BalloonSizeSpec.WRAP)
            .setTextSize(16f)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setCornerRadius(10f)
            .setAlpha(1f)
            .setBackgroundColorResource(R.color.colorInfoWindow)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(builder.lifecycleOwner)
            .build()
        balloonToolTip?.setOnBalloonClickListener {
            balloonToolTip?.dismiss()
        }

        mBinding.imgBatteryAlert.setOnClickListener {
            balloonToolTip?.dismiss()
            balloonToolTip?.showAlignTop(
                anchor = mBinding.imgBatteryAlert,
                xOff = 100,
                yOff = 0
            )
        }

    }

    override fun onBottomSheetDismiss(itemClick: BottomSheetEnum, data: Parcelable) {
        // Any other Parcelable type keeps the previous selectedPromo, but setSelectedPromoData
        // still runs.
        if (itemClick == BottomSheetEnum.PromoSelect) {
            when (data) {
                is PurchasedPass -> {
                    selectedPromo = data

                }
                is PurchasedPromosItem -> {
                    selectedPromo = data

                }
            }
            setSelectedPromoData()

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told about the dismissal before this sheet's subscriptions are disposed.
        onItemClickListener?.onBottomSheetClick(BottomSheetEnum.OnDismiss)
        // Once disposed, the composite disposes anything added to it later, so collect() after
        // dismissal cancels the subscription at once.
        compositeDisposable.dispose()
        super.onDismiss(dialog)
    }

    fun Disposable.collect() {
        compositeDisposable.add(this)

    }

    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {

            BottomSheetEnum.CvvSuccessDialog -> {
                // For this event, data must be a String holding an integer; anything else throws.
                rideCheckPayment((data as String).toInt())
            }
            // A dismissal reported by another sheet closes this one too.
            BottomSheetEnum.OnDismiss -> {
                dismiss()
            }
            else -> {
            }
        }

    }

    /**
     * The dialog must be a BottomSheetDialog; the sheet opens fully expanded rather than at its
     * peek height.
     */
    private fun setBottomSheetPickHeight() {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        fun newInstance(
            rideRequestDetails: RideRequestResponseModel?,
            isRcValidPayment: Boolean
        ): TopUpBottomSheetDialogFragment {
            val topUpBottomSheetDialogFragment = TopUpBottomSheetDialogFragment()
            val bundle = Bundle()
            // Ride details may be null; the arguments bundle is kept when the fragment is
            // recreated.
            bundle.putParcelable(BundleConstant.OBJ_RIDE_REQUEST_DETAILS, rideRequestDetails)
            bundle.putBoolean(BundleConstant.OBJ_RC_VALID_PAYMENT, isRcValidPayment)
            topUpBottomSheetDialogFragment.arguments = bundle
            return topUpBottomSheetDialogFragment
        }
    }
}
