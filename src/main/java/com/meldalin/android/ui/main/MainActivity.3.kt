package com.meldalin.android.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.extenstion.mapMoveCamera
import com.meldalin.android.extenstion.setMapAttributes
import com.meldalin.android.manager.showDynamicPrice
import com.meldalin.android.manager.showSuccessFailedDialog
import com.meldalin.android.ui.main.menu.addnewcard.AddNewCardActivity
import com.meldalin.android.ui.main.menu.payment.checkout.CheckoutPaymentActivity
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardActivity
import com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebviewActivity
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.common.extensions.observeOnBackGroundThread
import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.schedulersIO
import com.meldalin.common.extensions.subscribeOn
import com.meldalin.common.manager.MeldalinLocationManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.GetLocation
import com.meldalin.common.model.response.AppFlavorEnum
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetVehiclesDataResponse
import com.meldalin.common.repository.response.GetZonesDataResponse
import com.meldalin.common.repository.response.VehiclesItem
import com.meldalin.common.repository.response.WalletAddDepositData
import com.meldalin.common.utility.DataStatus
import com.meldalin.common.utility.Debug
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.utility.locationhelper.RxLocation
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Response

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding, MainViewModel>(),
    OnMapReadyCallback, VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {

    var gMap: GoogleMap? = null
    private val getVehicleObservable: PublishSubject<Response<BaseResponseData<GetVehiclesDataResponse>>> =
        PublishSubject.create()
    private val getStationsObservable: PublishSubject<Response<BaseResponseData<GetStationDataResponse>>> =
        PublishSubject.create()

    private val getGeoFenceObservable: PublishSubject<Response<BaseResponseData<GetGeofencesResponse>>> =
        PublishSubject.create()
    private val getZoneObservable: PublishSubject<Response<BaseResponseData<GetZonesDataResponse>>> =
        PublishSubject.create()
    private var disposable: Disposable? = null
    private lateinit var checkoutPaymentResult: ActivityResultLauncher<Intent>
    private lateinit var launchXenditVerificationActivityResult: ActivityResultLauncher<Intent>
    private var dynamicPricingDialog: AlertDialog? = null
    private var reserveVehicleData: VehiclesItem? = null
    private var callScanRideFrom: String? = null

    @Inject
    lateinit var meldalinLocationManager: MeldalinLocationManager

    private fun checkDynamicPricing() {
        val isLowDemand = getSessionManager()
            .getConfig()
            ?.configuration
            ?.isDynamicPricingLow

        // The dialog appears only when the config flag is exactly 1 and the app-wide check allows
        // it. A null config or flag takes the log branch.
        if (isLowDemand != null && isLowDemand == 1 && MeldalinApp.getInstance()
                .isDynamicPricingDialogShow()
        ) {
            dynamicPricingDialog = showDynamicPrice(
                activity = this, meldalinRes = getRes(), action = {}
            )
            dynamicPricingDialog?.show()
        } else {
            Debug.d(
                "myTag:", "dialogAlreadyShowed"
            )
        }
    }

    private fun callCheckBannerAndGpsView() {
        // The banner flag is written only when this flavor's name equals "moovrph". It then
        // mirrors whether the notification layout is visible.
        if ("moovrph" == AppFlavorEnum.EZMOBILITYRENTALS.getFlavorName()) {
            viewModel.isShowBanner().value = !(binding.notificationLayout.visibility == View.GONE)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        setMapAttributes(googleMap, this)
        // The bottom padding of _60sdp shifts the camera centre and the map controls up by that
        // height.
        googleMap.setPadding(0, 0, 0, resources.getDimension(R.dimen._60sdp).toInt())
        googleMap.isBuildingsEnabled = false
        if (intent.hasExtra("location")) {
            val location = JSONObject(intent.getStringExtra("location").toString())
            meldalinLocationManager.setGetLocation(
                GetLocation(
                    location.optString("latitude").toDouble(),
                    location.optString("longitude").toDouble()
                )
            )
            val currentLocation = LatLng(
                location.optString("latitude").toDouble(),
                location.optString("longitude").toDouble()
            )
            viewModel.setCurrentLocation(currentLocation)
            viewModel.setFirstTimeMapLoad(true)
            gMap = googleMap
            if (gMap != null) {
                // The camera moves only after gMap is assigned, so getMapData's delayed callback
                // sees the same map instance.
                gMap!!.mapMoveCamera(currentLocation)
            }
            getMapData()
        } else {
            this.collect(
                RxLocation.fromLocation(this).distinctUntilChanged()
                    .schedulersIO().observeOnMainThread().subscribe({
                        meldalinLocationManager.setGetLocation(it)
                        var currentLocation =
                            LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
                        viewModel.setCurrentLocation(currentLocation)
                        viewModel.setFirstTimeMapLoad(true)
                        gMap = googleMap
                        if (gMap != null) {
                            gMap!!.mapMoveCamera(currentLocation)
                        }
                        // This runs on every distinct location fix, not only the first. Each run
                        // re-centres the camera and schedules getMapData again.
                        getMapData()
                        // The app-wide current location is updated only on this live-fix path. The
                        // intent-extra path leaves it unchanged.
                        MeldalinApp.getInstance().currentLocation = currentLocation
                    }, { it.printStackTrace() })
            )
        }
    }

    private fun getMapData() {
        // The 500 ms delay means the four subjects get subscribers only after it passes. A
        // PublishSubject does not replay, so any response emitted before then is never handled.
        Handler(Looper.getMainLooper()).postDelayed({
            if (gMap != null) {
                gMap!!.mapMoveCamera(
                    viewModel.getCurrentLocation() ?: LatLng(0.0, 0.0)
                )
            }
            viewModel.initMarkerManger(gMap)
            // Each vehicles response is handled inside its own Completable. An exception in the
            // handler ends this subscription, so later emissions on the subject go unhandled.
            this.collect(this.getVehicleObservable.flatMapCompletable(
                { response -> Completable.fromAction { viewModel.handleVehiclesResponse(response) } }
            ).subscribeOn().observeOnBackGroundThread().subscribe({
                Log.d("TAG", "Vehicles Observable")
            }, { it.printStackTrace() }))


            this.collect(this.getStationsObservable.flatMapCompletable(
                { response -> Completable.fromAction { viewModel.handleStationsResponse(response) } }
            ).subscribeOn().observeOnBackGroundThread().subscribe({
                Log.d("TAG", "Stations Observable")
            }, { it.printStackTrace() }))


            this.collectGeo(this.getGeoFenceObservable.flatMapCompletable(
                { response -> Completable.fromAction { viewModel.handleGeoFenceResponse(response) } }
            ).subscribeOn().observeOnBackGroundThread().subscribe({
                Log.d("TAG", "GeoFence Observable")
            }, { it.printStackTrace() }))


            this.collect(this.getZoneObservable.flatMapCompletable(
                { response -> Completable.fromAction { viewModel.handleZonesResponse(response) } }
            ).subscribeOn().observeOnBackGroundThread().subscribe({
                Log.d("TAG", "Zones Observable")
            }, { it.printStackTrace() }))
        }, 500)
    }

    override fun onItemClick(item: String) {

        setupPaymentMethodAndCheckProfile()
    }


    private var walletAddDepositData: BaseResponseData<WalletAddDepositData>? = null
    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {
            BottomSheetEnum.OnDismiss -> {
                // The deposit entry is removed from the notification list only once a deposit is
                // no longer required. It is matched by its localized title.
                if (!viewModel.isDepositRequired()) {
                    viewModel.getNotificationArrayList()
                        .removeIf { it.title == getString(R.string.Deposit_Required) }
                    viewModel.getAdapterNotification().notifyDataSetChanged()
                    setBannerSubDetails()
                }
            }
            BottomSheetEnum.OnDepositPaymentSuccess -> {
                updateButtonUI()
                // The pending reservation resumes only when the scan flow was started from
                // "Reserve". It uses the vehicle stored in reserveVehicleData, which may be null.
                if (callScanRideFrom == "Reserve") {
                    reserveRide(reserveVehicleData)
                }
            }
            BottomSheetEnum.PaymentConfirmation -> {
                // The data must be a BaseResponseData<WalletAddDepositData>, otherwise this cast
                // throws ClassCastException.
                walletAddDepositData = data as BaseResponseData<WalletAddDepositData>
                // With the Xendit gateway, the deposit redirect link opens in a web view. Every
                // other gateway hands the next action to the payment manager.
                if (getSessionManager().getPaymentAccountData()?.getGatewayName() == PaymentGatewayType.XENDIT.getGatewayName()) {
                    val bundle = Bundle()
                    bundle.putString(BundleConstant.OBJ_TITLE, "Pay Deposit")
                    bundle.putString(
                        BundleConstant.OBJ_URL,
                        walletAddDepositData?.data?.nextAction?.redirectLink
                    )
                    val launcher = launchXenditVerificationActivityResult
                    val intent = Intent(
                        this,
                        XenditWebviewActivity::class.java
                    )
                    intent.putExtras(bundle)
                    launcher.launch(intent)
                } else {
                    getPaymentManager().handleNextAction(
                        activity = this,
                        gateWayName = null,
                        nextAction = walletAddDepositData?.data?.nextAction ?: return,
                        checkoutPaymentActivityClass = CheckoutPaymentActivity::class.java,
                        addNewCardActivityClass = AddNewCardActivity::class.java,
                        xenditAddCardActivityClass = XenditAddNewCardActivity::class.java,
                        checkoutPaymentLauncher = checkoutPaymentResult,
                        bankName = walletAddDepositData?.data?.bankName.toString(),
                        callbackA = {},
                        callbackB = { _, _ -> },
                        onRedirectAction = {
                            this.on3DSecureSuccess()
                        },
                    )
                }
            }
            BottomSheetEnum.PaymentSuccess -> {
                // Same cast rule as PaymentConfirmation. The stored deposit is updated only when
                // both the response and the saved account data exist.
                walletAddDepositData = data as BaseResponseData<WalletAddDepositData>
                if (walletAddDepositData != null) {
                    val paymentAccountData = getSessionManager().getPaymentAccountData()
                    if (paymentAccountData != null) {
                        paymentAccountData.setDeposit(walletAddDepositData?.data?.depositAmount)
                        getSessionManager().setPaymentAccountData(paymentAccountData)
                    }

                }

                showSuccessFailedDialog(
                    context = this,
                    actionInterface = this,
                    manager = supportFragmentManager,
                    status = DataStatus.SUCCESS.toString(),
                    message = walletAddDepositData?.message.toString(),
                    filed = "Add_Deposit_Success"

                )
            }

            BottomSheetEnum.OnFail -> {
                val paymentAccountData = getSessionManager().getPaymentAccountData()
                if (paymentAccountData != null) {
                    // On failure the saved deposit is reset to 0.0 before the error dialog is
                    // shown.
                    paymentAccountData.setDeposit(0.0)
                    getSessionManager().setPaymentAccountData(paymentAccountData)
                }

                // The data must be a BottomSheetMessage, otherwise this cast throws.
                val bottomSheetMessage = data as BottomSheetMessage
                showSuccessFailedDialog(
                    context = this,
                    actionInterface = this,
                    manager = supportFragmentManager,
                    status = DataStatus.ERROR.toString(),
                    message = bottomSheetMessage.getMessage().toString(),
                    filed = "Add_Deposit"
                )
            }
            else -> {}
        }
    }


    override fun onInfoWindowClick(marker: Marker) {
        Log.d(TAG, "onInfoWindowClick -- $marker")
    }

    companion object {
        val TAG: String? = MainActivity::class.simpleName
    }
}
