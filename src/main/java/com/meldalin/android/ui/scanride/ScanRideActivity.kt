/*
 * Runs the vehicle-unlock screen. A CameraX back-camera preview feeds frames to an
 * MLKitBarcodeAnalyzer, and a scanned or typed vehicle code becomes a ride request sent through
 * the view model. A scan writes the extracted code into the vehicle-ID field and clicks the unlock
 * button, so both input paths pass the same permission, network and validation checks before
 * rideRequest. The view model's action events then pick the next step from the response: ride
 * check payment, a pre-ride safety screen, the top-up sheet, reaction-test sheets, a wallet
 * refresh or the rental map. Child screens report back through launchers registered in init, and
 * rideRequestDetails and topUpBottomSheetDialogFragment carry state between these callbacks.
 */
package com.meldalin.android.ui.scanride

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.bugfender.sdk.Bugfender
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.meldalin.android.BundleConstant
import com.meldalin.android.BundleConstant.OBJ_IS_CHECK_URL
import com.meldalin.android.BundleConstant.OBJ_IS_PRE_RIDE_SAFETY
import com.meldalin.android.BundleConstant.OBJ_IS_RIDE_REQUEST_CALL
import com.meldalin.android.BundleConstant.OBJ_IS_RUNNING_RIDE
import com.meldalin.android.BundleConstant.OBJ_RIDE_REQUEST_DETAILS
import com.meldalin.android.BundleConstant.OBJ_SCAN_RIDE_BUNDLE_DATA
import com.meldalin.android.BundleConstant.OBJ_TEST_RESULT
import com.meldalin.android.BundleConstant.OBJ_TEST_STATUS
import com.meldalin.android.BundleConstant.OBJ_VEHICLE_QR_CODE
import com.meldalin.android.MeldalinApp
import com.meldalin.android.bottomsheetdialog.TopUpBottomSheetDialogFragment
import com.meldalin.android.databinding.ActivityScanRideBinding
import com.meldalin.android.manager.CommonPermissionDialogData
import com.meldalin.android.manager.DialogManager
import com.meldalin.android.ui.endride.EndRideActivity
import com.meldalin.android.ui.main.menu.addnewcard.AddNewCardActivity
import com.meldalin.android.ui.main.menu.drinkdrive.RideQuestionActivity
import com.meldalin.android.ui.main.menu.drinkdrive.dialog.DrinkDriveBottomSheet
import com.meldalin.android.ui.main.menu.drinkdrive.preridesafety.PreRideSafetyActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.ui.main.menu.payment.checkout.CheckoutPaymentActivity
import com.meldalin.android.ui.main.menu.rentalhome.RentalMapActivity
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.MLKitBarcodeAnalyzer
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.ScanningResultListener
import com.meldalin.common.AppConstant
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.findIndex
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage
import com.meldalin.common.model.response.BottomSheetType
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.model.response.ErrorTypeForBottomSheet
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.model.response.RideTestPassStatus
import com.meldalin.common.permissions.PermissionHelper
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.request.Payment
import com.meldalin.common.repository.request.RideCheckPayment
import com.meldalin.common.repository.request.RideCheckPaymentReqModel
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.response.DrinkNDriveData
import com.meldalin.common.repository.response.NextAction
import com.meldalin.common.repository.response.RideRequestResponseModel
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Hilt entry point for the scan screen. It implements OnBottomSheetClickListener because the
 * DrinkDriveBottomSheet and SuccessBottomSheetDialog instances created here receive this activity
 * as their listener, so their button taps come back to onBottomSheetClick.
 */
@AndroidEntryPoint(BaseActivity::class)
class ScanRideActivity :
    Hilt_ScanRideActivity<ActivityScanRideBinding, ScanRideViewModel>(), OnBottomSheetClickListener {

    /**
     * Layout resource handed to the base activity through this override; the generated binding
     * type in the class header must match it.
     */
    override fun getLayoutId(): Int = com.meldalin.android.R.layout.activity_scan_ride

    // Activity result launchers
    private lateinit var launchResultChangePaymentCard: ActivityResultLauncher<Intent>
    /**
     * Launched both from a successful ride request and from the RideContinue sheet click; its
     * handler reacts only to result code 1001 with data attached.
     */
    private lateinit var launchResultPreRideCheck: ActivityResultLauncher<Intent>
    /**
     * Launched for the TryAgainTest and ReadyForTest sheet clicks; its handler reacts only to
     * result code 1002 with data attached.
     */
    private lateinit var launchResultReadyForTest: ActivityResultLauncher<Intent>
    /**
     * Latest ride request response, null until the first RideRequestOnSuccess event. Ride check
     * payment, the ride start screen, the top-up sheet, the question activity and the payment
     * screen all read from it.
     */
    private var rideRequestDetails: RideRequestResponseModel? = null
    /**
     * Created only in showRideRequestBottomSheet, so code that can run before the first sheet
     * checks isInitialized before touching it.
     */
    private lateinit var topUpBottomSheetDialogFragment: TopUpBottomSheetDialogFragment

    /**
     * Obtained once in init; each reBindCameraProvider call attaches another completion listener
     * to this same future.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Target for the checkout screen started by paymentManager during PaymentConfirmation; its
     * result is turned into a 3-D Secure success or failure for the top-up sheet.
     */
    private lateinit var launchResultCheckoutPayment: ActivityResultLauncher<Intent>

    // Enable On Off Flash
    var flashEnabled = false

    /**
     * Builds the camera-permission dialog in requestCameraPermission.
     */
    @Inject
    lateinit var dialogManager: DialogManager

    // Define camera and executor
    private var mCameraProvider: ProcessCameraProvider? = null
    /**
     * Set only by bindPreview, which can be skipped when there is no back camera or the activity
     * is finishing, so the torch handler checks isInitialized first.
     */
    private lateinit var camera: Camera
    /**
     * Holds the listener from the latest bindPreview so the next bind, and onDestroy, can disable
     * it; otherwise every rebind would leave another listener running.
     */
    private var orientationListener: OrientationEventListener? = null

    /**
     * Single background thread for barcode analysis, keeping frame decoding off the main thread;
     * it is shut down in onDestroy.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Mirrors whether the vehicle-ID field has focus; the focus listener and the keyboard toggle
     * event both update it.
     */
    private var isKeyboardVisible = false
    /**
     * Set to true on response code 1301 and never reset in this class. It is passed to every new
     * top-up sheet and decides whether the payment screen gets a fleet UUID.
     */
    private var isRcValidPayment = false

    /**
     * Registers all four result launchers first, since activity result registration has to happen
     * while the activity is being created. Then it applies theme colours, starts the camera
     * provider lookup, binds the camera, wires the input listeners and begins the permission
     * check, which may fire a ride request straight away.
     */
    override fun init() {


        // A RESULT_OK result with data counts as success. Otherwise a CHECKOUT_RESULT_DATA extra
        // carries the failure message. A result that has no data at all triggers neither path.
        launchResultCheckoutPayment =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it != null && it.data != null && it.resultCode == RESULT_OK) {
                    on3DSecureSuccess()
                } else if (it.data != null && it.data?.hasExtra("CHECKOUT_RESULT_DATA") == true) {
                    on3DSecureFailure(it.data?.getStringExtra("CHECKOUT_RESULT_DATA").toString(), "")
                }
            }

        // Applies only to result code 1001 with data. When OBJ_IS_CHECK_URL is true, the
        // internal-fleet branch goes straight to ride check payment and the other branch refreshes
        // the top-up sheet buttons. Every other shape of result only decides whether to restart
        // scanning.
        launchResultPreRideCheck =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.data != null && result.resultCode == 1001) {
                    if (result.data != null && (result.data?.hasExtra(OBJ_IS_CHECK_URL) == true || result.data?.hasExtra(
                            OBJ_IS_PRE_RIDE_SAFETY
                        ) == true)
                    ) {
                        if (result.data?.getBooleanExtra(OBJ_IS_CHECK_URL, false) == true) {
                            // The isInternalFleet check on "shared" is evaluated identically in
                            // several places; its value picks the direct-payment branch throughout
                            // this class.
                            if ("shared".isInternalFleet()) {
                                callRideCheckPayment()
                            } else {
                                val isPreRideSafety =
                                    result.data?.getBooleanExtra(OBJ_IS_PRE_RIDE_SAFETY, false)

                                if (this::topUpBottomSheetDialogFragment.isInitialized) {
                                    topUpBottomSheetDialogFragment.updateButtonsViewAfterPreRide()
                                }
                            }
                        } else {
                            // Neither URL flag was true: restart the camera unless the top-up
                            // sheet is still on screen.
                            checkTopUpBottomAndInternal()
                        }
                    } else {
                        checkTopUpBottomAndInternal()
                    }
                }
            }
        // Applies only to result code 1002 with data that carries a test result or a test status.
        // A true status sends the parcelled DrinkNDriveData on to the verdict logic; otherwise the
        // top-up sheet is dismissed.
        launchResultReadyForTest =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.data != null && result.resultCode == 1002) {
                    if (result.data != null && (result.data?.hasExtra(OBJ_TEST_RESULT) == true || result.data?.hasExtra(
                            OBJ_TEST_STATUS
                        ) == true)
                    ) {
                        // From API 33 onward, the typed getParcelableExtra overload is used; older
                        // releases use the generic form.
                        val reactionTestResult =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getParcelableExtra(
                                    OBJ_TEST_RESULT, DrinkNDriveData::class.java
                                )
                            } else {
                                result.data?.getParcelableExtra<DrinkNDriveData>(OBJ_TEST_RESULT)
                            }
                        if (result.data?.getBooleanExtra(OBJ_TEST_STATUS, false) == true) {
                            // Result data passed, calculate the percentage
                            calculateRideTestPercentage(reactionTestResult)
                        } else {
                            // Test not completed, close the top-up sheet
                            topUpBottomSheetDialogFragment.dismiss()
                        }
                    }
                }
            }

        // After the payment screen returns RESULT_OK with data, the top-up sheet reloads its
        // payment details, if it exists.
        launchResultChangePaymentCard =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.data != null && result.resultCode == Activity.RESULT_OK) {
                    if (this::topUpBottomSheetDialogFragment.isInitialized) {
                        topUpBottomSheetDialogFragment.updatePaymentDetailsAfterChange()
                    }
                }

            }

        // Unlock button background and text colour come from the theme through res.
        binding.btnUnlock.background =
            res.getThemeDrawable(com.meldalin.android.R.drawable.button_bg)
        binding.btnUnlock.setTextColor(res.getThemeColor(com.meldalin.android.R.color.buttonTitleColor))
        // SRC_ATOP keeps the scanner frame's shape and paints it with the theme's firstColor.
        binding.viewScanner.background.colorFilter =
            PorterDuffColorFilter(
                res.getThemeColor(com.meldalin.android.R.color.firstColor),
                PorterDuff.Mode.SRC_ATOP
            )

        // Clears focus on the vehicle-ID field so it does not start focused, which keeps
        // isKeyboardVisible false at launch.
        binding.txtInputVehicleId.childEditText?.clearFocus()

        // Asynchronous lookup of the process camera provider; reBindCameraProvider waits on this
        // future.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // Binding is tried right away. After a permission grant, requestCameraPermission's
        // callback binds again, and bindPreview unbinds first, so a second bind replaces the
        // first.
        reBindCameraProvider()
        setListener()
        requestCameraPermission()
        // Google Pay setup runs only when paymentManager reports it is initialised.
        if (paymentManager.isGooglePayInit()) {
            paymentManager.googlePayPaymentMethodInit(this)
        }
    }

    /**
     * Restarts scanning after the pre-ride screen returns. The internal-fleet branch always
     * rebinds. The other branch rebinds only if the top-up sheet exists and is not visible, so
     * scanning stays off there while no sheet was ever created.
     */
    private fun checkTopUpBottomAndInternal() {
        if ("shared".isInternalFleet()) {
            reBindCameraProvider()
        } else {
            if (this::topUpBottomSheetDialogFragment.isInitialized) {
                if (!topUpBottomSheetDialogFragment.isVisible) {
                    reBindCameraProvider()
                }
            }
        }
    }

    /**
     * The listener runs on the main thread once the provider future completes, or at once if it
     * already has. It binds only when the device reports a default back camera, and it caches the
     * provider in mCameraProvider so other handlers can call unbindAll.
     */
    private fun reBindCameraProvider() {
        cameraProviderFuture.addListener({
            if (cameraProviderFuture.get().hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                bindPreview(cameraProviderFuture.get().also { mCameraProvider = it })
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Chooses among three cases. If a rationale should be shown, the dialog points to Settings. If
     * permission is missing, it offers Continue. If permission is granted, data stays at its
     * defaults and the built dialog is never shown; the pending ride request from the intent runs
     * directly.
     */
    private fun requestCameraPermission() {
        var data = CommonPermissionDialogData()
        val checkCameraPermissionRationale = PermissionHelper.checkCameraPermissionRationale(this)
        val checkCameraPermission = PermissionHelper.checkCameraPermission(this)
        if (checkCameraPermissionRationale) {
            data = CommonPermissionDialogData(
                title = getString(com.meldalin.android.R.string.Enable_camera_access),
                message = getString(com.meldalin.android.R.string.app_name) + " " + getString(
                    com.meldalin.android.R.string.Requires_Access_Camera_Scan_Vehicle
                ) + " " + "Please enable camera access from Settings.",
                positiveButtonTitle = getString(com.meldalin.android.R.string.Settings),
                negativeButtonTitle = getString(com.meldalin.android.R.string.Not_Now_Title),
                true, true, true, true, true
            )
        } else if (!checkCameraPermission) {
            data = CommonPermissionDialogData(
                title = getString(com.meldalin.android.R.string.Enable_camera_access),
                message = getString(com.meldalin.android.R.string.app_name) + " " + getString(
                    com.meldalin.android.R.string.Requires_Access_Camera_Scan_Vehicle
                ),
                positiveButtonTitle = getString(com.meldalin.android.R.string.Generic_Continue),
                negativeButtonTitle = getString(com.meldalin.android.R.string.Not_Now_Title),
                true, true, true, true, true
            )
        }
        // When the user accepts, the system permission request follows. On grant, the camera is
        // bound and the intent's ride request is tried. On refusal, only the ride request is
        // tried, so a vehicle code passed in by the caller can still be used without the camera.
        val dialog = dialogManager.commonPermissionAlertDialog(res, this, data) {
            if (it == true) {
                requestPermission(arrayOf(Manifest.permission.CAMERA), true, {
                    reBindCameraProvider()
                    doRideRequest()
                }, {
                    doRideRequest()
                })
            }
        }
        // The permission check is read once before the dialog is built, so this decision uses the
        // same values as the dialog text chosen above.
        if (checkCameraPermissionRationale.not() && checkCameraPermission) {
            // Already Camera permission granted
            doRideRequest()
        } else {
            dialog.show()
        }
    }

    /**
     * Wires keyboard handling on the vehicle-ID field and the unlock button. A scan triggers the
     * same button through performClick, so both entry paths share these checks.
     */
    private fun setListener() {
        binding.txtInputVehicleId.childEditText?.let {
            // The Done action or an Enter key-down hides the keyboard and consumes the event.
            // Every other action returns false so the default handling still runs.
            it.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Handle done action
                    Helpers.hideKeyboard(v!!, this@ScanRideActivity)
                    true
                } else {
                    false
                }
            }
            // Keeps isKeyboardVisible equal to focus, so the keyboard toggle event knows whether
            // to show or hide.
            it.setOnFocusChangeListener { _, hasFocus ->
                isKeyboardVisible = hasFocus
            }
        }

        // Debounced to absorb repeated taps. Without camera permission, the tap only restarts the
        // permission flow. With permission, network and a valid field, the button is disabled
        // until a ride request event re-enables it, and the field text is sent as the vehicle
        // code.
        binding.btnUnlock.setDebouncedOnClickListener {
            MeldalinApp.instance.checkGooglePayEnable()
            if (PermissionHelper.checkCameraPermission(this)) {
                if (isNetworkAvailable() && binding.txtInputVehicleId.validate()) {
                    binding.btnUnlock.disableButton()
                    rideRequest(binding.txtInputVehicleId.childEditText?.text.toString())
                }
            } else {
                requestCameraPermission()
            }

        }
    }


    /**
     * Reads the nested OBJ_SCAN_RIDE_BUNDLE_DATA bundle from the launch intent. Only when
     * OBJ_IS_RIDE_REQUEST_CALL is true and the network is up does it copy OBJ_VEHICLE_QR_CODE into
     * the field and request the ride, leaving the button disabled. Every other path, including a
     * missing bundle, re-enables the button.
     */
    fun doRideRequest() {
        val bundle = intent.extras?.getBundle(OBJ_SCAN_RIDE_BUNDLE_DATA)
        binding.btnUnlock.disableButton()
        bundle?.let {
            if (it.getBoolean(OBJ_IS_RIDE_REQUEST_CALL)) {
                if (isNetworkAvailable()) {
                    binding.txtInputVehicleId.childEditText?.setText(
                        it.getString(
                            OBJ_VEHICLE_QR_CODE, ""
                        ).toString()
                    )
                    rideRequest(it.getString(OBJ_VEHICLE_QR_CODE, ""))
                } else binding.btnUnlock.enableButton()
            } else {
                binding.btnUnlock.enableButton()
            }
        } ?: kotlin.run {
            binding.btnUnlock.enableButton()
        }
    }

    /**
     * Handles every event from the view model on the main thread through LiveData; events not
     * listed fall into the empty else branch.
     */
    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            when (it) {
                is ScanRideViewContract.OnBackEvent -> {
                    finish()
                }

                is ScanRideViewContract.OnTorchEvent -> {
                    // The torch changes only with camera permission, a bound camera and a flash
                    // unit; without permission, the permission flow starts again.
                    if (PermissionHelper.checkCameraPermission(this)) {
                        if (this::camera.isInitialized && camera.cameraInfo.hasFlashUnit()) {
                            // The icon is set to the state the torch is about to enter, which is
                            // the opposite of the current flashEnabled.
                            if (flashEnabled.not()) {
                                binding.imgFlash.setImageResource(com.meldalin.android.R.drawable.ic_flashlight_on)
                            } else {
                                binding.imgFlash.setImageResource(com.meldalin.android.R.drawable.ic_flashlight_off)
                            }
                            camera.cameraControl.enableTorch(!flashEnabled)
                            // flashEnabled follows the camera's reported torch state instead of
                            // being flipped locally, so the next tap toggles from the real state.
                            camera.cameraInfo.torchState.observe(this) { torchState ->
                                flashEnabled = torchState == TorchState.ON
                            }
                        }
                    } else {
                        requestCameraPermission()
                    }
                }
                is ScanRideViewContract.OnKeyBordEvent -> {
                    // Toggles the keyboard based on the tracked flag. Showing it requests focus
                    // first, so the field receives the input.
                    binding.txtInputVehicleId.childEditText?.let {
                        if (isKeyboardVisible) {
                            Helpers.hideKeyboard(it, this)
                            isKeyboardVisible = false
                        } else {
                            it.requestFocus()
                            Helpers.showKeyboard(it, this)
                            isKeyboardVisible = true
                        }
                    }
                }

                is ScanRideViewContract.RideRequestOnSuccess -> {
                    // Re-enables the button and unbinds the camera so no further scan fires while
                    // the response is handled. The response data is stored as the current ride
                    // request, and the ride UUID is tagged on the device for logging, or an empty
                    // string when absent.
                    binding.btnUnlock.enableButton()
                    mCameraProvider?.unbindAll()
                    rideRequestDetails = it.response.data as RideRequestResponseModel?
                    Bugfender.setDeviceString(
                        "Ride Id", (it.response.data as RideRequestResponseModel?)?.ride?.uuid ?: ""
                    )
                    Bugfender.d("Ride", "ride requested successfully")
                    // In the internal-fleet branch, a non-empty preRideUrl sends the ride to
                    // PreRideSafetyActivity; its 1001 result leads to ride check payment.
                    // Otherwise ride check payment is called immediately.
                    if ("shared".isInternalFleet()) {
                        rideRequestDetails = it.response.data as RideRequestResponseModel?
                        if (it.response?.data?.ride?.configurations?.preRideSafety?.preRideUrl?.isNullOrEmpty() == false) {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                OBJ_RIDE_REQUEST_DETAILS, rideRequestDetails?.ride
                            )
                            launchResultPreRideCheck.launch(
                                Intent(
                                    this,
                                    PreRideSafetyActivity::class.java
                                ).apply { putExtras(bundle) })


                        } else {
                            callRideCheckPayment()
                        }

                    } else {
                        // Outside the internal-fleet branch, the response code picks the path; any
                        // code not listed opens the top-up sheet.
                        when (it.response.code) {
                            // With rental data, code 3301 marks a rental in rideManager, registers
                            // the ride and replaces this screen with RentalMapActivity. Without
                            // rental data, it returns RESULT_OK with OBJ_IS_RUNNING_RIDE to the
                            // caller and closes.
                            3301 -> {
                                if ((it.response.data as RideRequestResponseModel?)?.rental != null) {
                                    val rideStartResponse =
                                        (it.response.data as RideRequestResponseModel?)?.rental
                                            ?: RideStartResponse()
                                    rideManager.rental = true
                                    rideManager.addNewRide(
                                        rideStartResponse
                                    )
                                    Intent(this, RentalMapActivity::class.java).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                        startActivity(this)
                                        // Together with FLAG_ACTIVITY_NO_ANIMATION, zero
                                        // transition resources keep the switch to the rental map
                                        // free of animation.
                                        overridePendingTransition(0, 0)
                                        finish()
                                    }
                                } else {
                                    val intent = Intent()
                                    intent.putExtra(OBJ_IS_RUNNING_RIDE, true)
                                    setResult(RESULT_OK, intent)
                                    finish()
                                }
                            }

                            // Code 1301 marks the payment as RC-valid and fetches the wallet for
                            // the response's fleet. GetWalletOnSuccess then stores the payment
                            // account and sends the ride request again using the field text.
                            1301 -> {
                                Log.d(
                                    "myTag:",
                                    (it.response.data as RideRequestResponseModel?)?.fleetUuid.toString()
                                )
                                isRcValidPayment = true
                                viewModel.getWallet(GetWalletReqModel().apply {
                                    // Reads rideRequestDetails, which was assigned from this same
                                    // response a few lines above; a missing fleet UUID becomes the
                                    // text "null".
                                    fleetUuid = rideRequestDetails?.fleetUuid.toString()
                                })
                            }

                            // Code 5301 shows the no-attempts-left sheet, carrying the response's
                            // nextAttemptAt so the sheet can show when a new test is allowed.
                            5301 -> {
                                updateDrinkDriveBottomSheet(
                                    DrinkNDriveData(
                                        nextAttemptAt = (it.response.data as? RideRequestResponseModel)?.nextAttemptAt
                                    ),
                                    BottomSheetType.NoAttemptLeft,
                                    showIndicator = false,
                                    showCloseButton = true,
                                    title = getString(com.meldalin.android.R.string.TestNoAttemptsLeft_Title),
                                    message = it.response.message.toString(),
                                    buttonText = getString(com.meldalin.android.R.string.TestNotPassed_TakeRideButton_Title),
                                )

                            }

                            else -> {
                                // Any other code re-enables the button and shows the top-up sheet
                                // for the stored response.
                                binding.btnUnlock.enableButton()
                                rideRequestDetails = it.response.data as RideRequestResponseModel?
                                showRideRequestBottomSheet()
                            }
                        }
                    }
                }

                is ScanRideViewContract.RideRequestOnError -> {
                    // Error and failure events behave alike: re-enable the button, keep the camera
                    // off and show a failure sheet with the TRY_AGAIN type and the Ride_Request
                    // call tag.
                    binding.btnUnlock.enableButton()
                    mCameraProvider?.unbindAll()
                    showSuccessAndFailDialog(
                        false,
                        it.throwable.message.toString(),
                        getString(com.meldalin.android.R.string.TestNotPassed_TryAgainTitle),
                        ErrorTypeForBottomSheet.TRY_AGAIN.errorType,
                        "Ride_Request"
                    )
                }

                is ScanRideViewContract.RideRequestOnFailure -> {
                    // The throwable is nullable here, so the message can be the text "null".
                    binding.btnUnlock.enableButton()
                    mCameraProvider?.unbindAll()
                    showSuccessAndFailDialog(
                        false,
                        it.throwable?.message.toString(),
                        getString(com.meldalin.android.R.string.TestNotPassed_TryAgainTitle),
                        ErrorTypeForBottomSheet.TRY_AGAIN.errorType,
                        "Ride_Request"
                    )
                }

                is ScanRideViewContract.GetPromoOnSuccess -> {
                    // Nothing
                }

                is ScanRideViewContract.RideCheckPaymentOnSuccess -> {
                    // Once ride check payment succeeds, ride data is handed to rideManager and the
                    // ride screen opens.
                    callRideStartScreen()
                }

                is ScanRideViewContract.GetWalletOnSuccess -> {
                    // The payment account is saved before the retry because rideRequest reads its
                    // UUID from sessionManager.paymentAccountData.
                    it.response.data?.let { walletData ->
                        walletData.paymentAccount?.let { paymentAccount ->
                            sessionManager.paymentAccountData = paymentAccount
                        }
                    }
                    rideRequest(binding.txtInputVehicleId.childEditText?.text.toString())
                }

                else -> {}
            }
        }
    }

    /**
     * Builds the request entirely from the stored ride request plus the session's payment account,
     * with the wallet as method. Any missing value becomes the text "null" through toString, so
     * this should run only after a successful ride request.
     */
    private fun callRideCheckPayment() {
        val model = RideCheckPaymentReqModel()
        model.ride_token = rideRequestDetails?.ride?.token.toString()
        model.ride_uuid = rideRequestDetails?.ride?.uuid.toString()
        model.qr_code = rideRequestDetails?.ride?.vehicle?.qrCode.toString()
        model.vehicle_uuid = rideRequestDetails?.ride?.vehicle?.uuid.toString()
        model.payment = RideCheckPayment(
            payment_account_uuid = sessionManager.paymentAccountData?.uuid.toString(),
            payment_method = PaymentMethodType.Wallet.type
        )
        viewModel.rideCheckPayment(model)
    }

    /**
     * Creates a new sheet on every call and replaces the stored reference, so later calls reach
     * only the newest sheet.
     */
    private fun showRideRequestBottomSheet() {
        topUpBottomSheetDialogFragment =
            TopUpBottomSheetDialogFragment.newInstance(rideRequestDetails, isRcValidPayment)
        if (topUpBottomSheetDialogFragment.isVisible.not()) {
            topUpBottomSheetDialogFragment.show(
                supportFragmentManager, "CommonSuccessBottomSheet"
            )
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Otherwise it clears all use cases
     * and binds a preview plus an analysis use case to the back lens. The analysis target size
     * comes from the preview view's current dimensions, and KEEP_ONLY_LATEST drops frames that
     * arrive while one is still being decoded instead of queueing them.
     */
    private fun bindPreview(cameraProvider: ProcessCameraProvider?) {

        if (!isDestroyed && !isFinishing) {
            cameraProvider?.unbindAll()
            val preview =
                Preview.Builder().build()
            val cameraSelector =
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()

            val imageAnalysis =
                ImageAnalysis.Builder().setTargetResolution(
                    Size(
                        binding.previewView.width, binding.previewView.height
                    )
                ).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()

            // Disables the previous orientation listener before creating a new one, so rebinding
            // does not pile up sensor listeners.
            orientationListener?.disable()
            val orientationEventListener =
                object : OrientationEventListener(this as Context) {
                    // Maps device degrees to a surface rotation. For example, 90 lies in 45..134
                    // and gives ROTATION_270, and 200 gives ROTATION_180. Both 350 and the unknown
                    // value −1 fall to ROTATION_0.
                    override fun onOrientationChanged(orientation: Int) {
                        // Monitors orientation values to determine the target rotation value
                        val rotation: Int = when (orientation) {
                            in 45..134 -> Surface.ROTATION_270
                            in 135..224 -> Surface.ROTATION_180
                            in 225..314 -> Surface.ROTATION_90
                            else -> Surface.ROTATION_0
                        }

                        // Only the analysis use case follows the device rotation; the preview
                        // keeps its own rotation.
                        imageAnalysis.targetRotation = rotation
                    }
                }
            orientationEventListener.enable()
            orientationListener = orientationEventListener
            // Decoding runs on cameraExecutor, and each decoded string reaches
            // ScanningListener.onScanned.
            imageAnalysis.setAnalyzer(
                cameraExecutor,
                MLKitBarcodeAnalyzer(ScanningListener())
            )
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)

            // Binding to this activity's lifecycle lets CameraX stop the camera as the activity
            // stops. The returned Camera is kept for torch control.
            camera = cameraProvider?.bindToLifecycle(this, cameraSelector, imageAnalysis, preview)!!
        }
    }

    // Define your custom ScanningResultListener
    private inner class ScanningListener : ScanningResultListener {
        /**
         * Unbinds the camera first so the same code is not reported again while the request runs.
         * Scanning resumes only through a later rebind, such as in onResume, on sheet dismissal or
         * after a pre-ride result.
         */
        override fun onScanned(result: String) {
            mCameraProvider?.unbindAll()
            handleQrResult(result)
        }

        /**
         * Extracts a vehicle code from the scanned text and submits it through the unlock button.
         * Precedence: a No query parameter; then a nested link from deeplink_base_url or link;
         * then known path segments; then an external URL, which is opened instead of submitted;
         * then bare query parameters. Example: a scan whose No parameter is AB12 puts AB12 in the
         * field and clicks unlock.
         */
        private fun handleQrResult(result: String) {
            try {
                val uri = Uri.parse(result)
                if (uri.getQueryParameter("No") != null) {
                    binding.txtInputVehicleId.setText(uri.getQueryParameter("No"))
                    binding.btnUnlock.performClick().toString()
                } else {
                    // An empty deeplink_base_url falls back to the link parameter; the outer
                    // qrCode is kept as the default code.
                    var deepLinkUrl = uri.getQueryParameter("deeplink_base_url")
                    if (deepLinkUrl.isNullOrEmpty()) {
                        deepLinkUrl = uri.getQueryParameter("link")
                    }
                    var deepLinkQrCode = uri.getQueryParameter("qrCode")
                    if (deepLinkUrl != null) {
                        // A qrCode inside the nested link overrides the outer one. With action set
                        // to ride, the order is qrCode, then No, then the raw scan. Without it,
                        // the order is qrCode, then the raw scan.
                        val deepLinkQrUri = Uri.parse(deepLinkUrl)
                        if (deepLinkQrUri.getQueryParameter("qrCode") != null) {
                            deepLinkQrCode = deepLinkQrUri.getQueryParameter("qrCode")
                        }
                        val deepLinkQrNo = deepLinkQrUri.getQueryParameter("No")
                        val rideXAction = deepLinkQrUri.getQueryParameter("action")
                        if (rideXAction != null && rideXAction == "ride") {
                            if (deepLinkQrCode != null) {
                                binding.txtInputVehicleId.setText(deepLinkQrCode)
                                binding.btnUnlock.performClick().toString()

                            } else if (deepLinkQrNo != null) {
                                binding.txtInputVehicleId.setText(deepLinkQrNo)
                                binding.btnUnlock.performClick().toString()
                            } else {
                                binding.txtInputVehicleId.setText(result)
                                binding.btnUnlock.performClick().toString()
                            }
                        } else {
                            if (deepLinkQrCode != null) {
                                binding.txtInputVehicleId.setText(deepLinkQrCode)
                                binding.btnUnlock.performClick().toString()
                            } else {
                                binding.txtInputVehicleId.setText(result)
                                binding.btnUnlock.performClick().toString()
                            }
                        }
                    } else {
                        // A path holding one of the four markers yields its last segment. For
                        // example, the path /vehicle/XY9 gives XY9. A null path makes the non-null
                        // assertion throw, and the catch below then submits the raw text.
                        if (uri.path!!.contains("/open/") || uri.path!!.contains("/qrcode/") || uri.path!!.contains(
                                "/vehicle/"
                            ) || uri.path!!.contains("/info/")
                        ) {
                            val deepLinkQr = uri.path?.substring(uri.path!!.lastIndexOf('/') + 1)
                            if (deepLinkQr != null) {
                                binding.txtInputVehicleId.setText(deepLinkQr)
                                binding.btnUnlock.performClick().toString()
                            } else {
                                if (URLUtil.isValidUrl(result)) {
                                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                                }
                            }
                        } else {
                            // A valid URL with no recognised marker opens in an external viewer
                            // and starts no ride request; the camera stays unbound.
                            if (URLUtil.isValidUrl(result)) {
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } else {
                                // The text is not a valid URL: a qrCode query parameter wins when
                                // the action is ride, otherwise the raw scan is submitted.
                                if (uri.getQueryParameter("qrCode") != null) {
                                    deepLinkQrCode = uri.getQueryParameter("qrCode")
                                }
                                val rideXAction = uri.getQueryParameter("action")
                                if (rideXAction != null && rideXAction == "ride") {
                                    if (deepLinkQrCode != null) {
                                        binding.txtInputVehicleId.setText(deepLinkQrCode)
                                        binding.btnUnlock.performClick().toString()
                                    } else {
                                        binding.txtInputVehicleId.setText(result)
                                        binding.btnUnlock.performClick().toString()
                                    }
                                } else {
                                    // For text containing this literal host, the code is the split
                                    // segment after the index from findIndex, with any ?a=r suffix
                                    // removed.
                                    if (uri.toString().contains("wleb.ca")) {
                                        val deepLinkQrNo = uri.toString().split("/")
                                            .get(uri.toString().split("/").findIndex() + 1).let {
                                                if (it.contains("?a=r")) it.replace(
                                                    "?a=r", ""
                                                ) else it
                                            }
                                        binding.txtInputVehicleId.setText(deepLinkQrNo)
                                        binding.btnUnlock.performClick().toString()
                                    } else {
                                        binding.txtInputVehicleId.setText(result)
                                        binding.btnUnlock.performClick().toString()
                                    }
                                }
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // Any exception while parsing, such as a query lookup on a non-hierarchical URI,
                // falls back to submitting the raw scanned text unchanged.
                binding.txtInputVehicleId.setText(result)
                binding.btnUnlock.performClick().toString()
            }
        }
    }

    /**
     * Stops the analysis thread and the orientation sensor; the camera itself was bound to this
     * lifecycle, so no explicit unbind is needed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        orientationListener?.disable()
    }

    /**
     * Sends the vehicle code plus the session's payment account UUID, which becomes "null" when no
     * account is stored. The outcome arrives later as a RideRequestOnSuccess, RideRequestOnError
     * or RideRequestOnFailure event.
     */
    private fun rideRequest(vehicleQrCode: String) {

        Bugfender.d("Ride", "ride request api call")

        val reqRideRequest = RideReqModel()
        reqRideRequest.qr_code = vehicleQrCode
        reqRideRequest.payment = Payment(
            payment_account_uuid = sessionManager.paymentAccountData?.uuid.toString()
        )

        Log.d("myTag:RideRequest", Gson().toJson(reqRideRequest))
        viewModel.rideRequest(reqRideRequest)
    }

    /*
        * Bottom Sheet Clicks
       */
    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        // Dispatches taps from the sheets created with this activity as listener. Several branches
        // use topUpBottomSheetDialogFragment directly, so they rely on the sheet having been
        // created first.
        when (itemClick) {
            // Taking the test first shows the drive warning sheet. Its ready button comes back as
            // ReadyForTest, which launches the question screen.
            BottomSheetEnum.RideTakeTest -> {
                updateDrinkDriveBottomSheet(
                    DrinkNDriveData(), BottomSheetType.DriveWarning,
                    showIndicator = false,
                    showCloseButton = false,
                    title = getString(com.meldalin.android.R.string.SecurityTest_Title),
                    message = resources.getString(com.meldalin.android.R.string.SecurityTest_Description),
                    buttonText = getString(com.meldalin.android.R.string.SecurityTest_ButtonTitle),
                )
            }
            BottomSheetEnum.RideStart -> callRideStartScreen()
            // The timer branch acts only while the top-up sheet is shown and added; it closes the
            // sheet and empties the vehicle field for a fresh entry.
            BottomSheetEnum.NoAttemptLeftTimer -> {
                if (topUpBottomSheetDialogFragment.isVisible && topUpBottomSheetDialogFragment.isAdded) {
                    topUpBottomSheetDialogFragment.dismiss()
                    binding.txtInputVehicleId.setText("")
                }
            }

            // Tells the top-up sheet the test ended: false after no attempts are left, true after
            // a completed test.
            BottomSheetEnum.NoAttemptLeftDismiss -> topUpBottomSheetDialogFragment.updateViewAfterTestDone(
                false
            )

            BottomSheetEnum.TestCompleted -> topUpBottomSheetDialogFragment.updateViewAfterTestDone(
                true
            )

            // A retry and a first attempt open the question screen the same way, passing the whole
            // ride request response; its 1002 result feeds calculateRideTestPercentage.
            BottomSheetEnum.TryAgainTest, BottomSheetEnum.ReadyForTest -> {
                launchResultReadyForTest.launch(Intent(
                    this,
                    RideQuestionActivity::class.java
                ).apply {
                    putExtra(OBJ_RIDE_REQUEST_DETAILS, rideRequestDetails)
                })
            }

            // Opens the payment screen tagged with this screen's class name as origin. A fleet
            // UUID is added only when the payment was marked RC-valid and the ride's vehicle has a
            // non-empty fleet UUID.
            BottomSheetEnum.PaymentOptionClick -> {
                val bundle = Bundle()
                bundle.putString(
                    BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM, ClassNameEnum.ScanActivity.className
                )
                launchResultChangePaymentCard.launch(
                    Intent(
                        this,
                        PaymentActivity::class.java
                    ).apply {
                        if (isRcValidPayment && rideRequestDetails?.ride?.vehicle?.fleetUuid?.isNotEmpty() == true) {
                            rideRequestDetails?.ride?.vehicle?.fleetUuid?.takeIf { it.isNotEmpty() }
                                ?.let {
                                    putExtra(
                                        BundleConstant.OBJ_FLEET_UUID, it
                                    )
                                }
                        }
                        putExtras(bundle)
                    })
            }

            // Continuing the ride goes through the pre-ride safety screen with just the ride part
            // of the response, matching the internal-fleet path.
            BottomSheetEnum.RideContinue -> {
                val bundle = Bundle()
                bundle.putParcelable(OBJ_RIDE_REQUEST_DETAILS, rideRequestDetails?.ride)
                launchResultPreRideCheck.launch(
                    Intent(this, PreRideSafetyActivity::class.java).apply { putExtras(bundle) })
            }

            // Expects data to be a NextAction. paymentManager decides which checkout or card
            // screen handles it, reporting through the checkout launcher or the callbacks; success
            // and failure are both forwarded to the top-up sheet.
            BottomSheetEnum.PaymentConfirmation -> {
                paymentManager.handleNextAction(this,
                    null,
                    data as NextAction,
                    CheckoutPaymentActivity::class.java,
                    AddNewCardActivity::class.java,
                    XenditAddNewCardActivity::class.java,
                    launchResultCheckoutPayment,
                    "selectedBank",
                    {
                        on3DSecureSuccess()
                    }, { message, _ ->
                        on3DSecureFailure(message, "")
                    }, {
                        on3DSecureSuccess()
                    })
            }

            BottomSheetEnum.PaymentSuccess -> showRideRequestBottomSheet()
            // Expects data to be a BottomSheetMessage; the failure sheet then uses the default OK
            // button and CANCEL type.
            BottomSheetEnum.OnFail -> {
                val bottomSheetMessage = data as BottomSheetMessage
                showSuccessAndFailDialog(
                    isSuccess = false,
                    bottomSheetMessage.message.toString()
                )
            }

            // Asks the visible top-up sheet to re-check its payment method; the tap is ignored
            // when the sheet is missing or hidden.
            BottomSheetEnum.PaymentMethodSelect -> {
                if (this::topUpBottomSheetDialogFragment.isInitialized) {
                    if (topUpBottomSheetDialogFragment.isVisible) {
                        topUpBottomSheetDialogFragment.checkPaymentMethod()
                    }
                }
            }

            // Dismissing a sheet restarts the camera so scanning can continue.
            BottomSheetEnum.OnDismiss -> reBindCameraProvider()

            else -> {}
        }

    }


    /**
     * Stamps every lock detail with the ride UUID before handing locks and request data to
     * rideManager, then opens EndRideActivity. This screen stays in the back stack. A missing ride
     * yields an empty lock list.
     */
    private fun callRideStartScreen() {
        val lockDetails = rideRequestDetails?.ride?.lockDetails ?: emptyList()
        lockDetails.forEach { lock ->
            lock.uuid = rideRequestDetails?.ride?.uuid
        }
        rideManager.addLockDetail(lockDetails)
        rideManager.setRideRequestData(rideRequestDetails)
        startActivity(Intent(this@ScanRideActivity, EndRideActivity::class.java))
    }

    /*
    * 3DS Success
    */
    fun on3DSecureSuccess() {
        // The 3-D Secure outcome is forwarded only to a visible top-up sheet; when none is shown,
        // it is dropped.
        if (this::topUpBottomSheetDialogFragment.isInitialized) {
            if (topUpBottomSheetDialogFragment.isVisible) {
                topUpBottomSheetDialogFragment.on3DSecureSuccess()
            }
        }
    }

    /*
    * 3DS Failure
    */
    private fun on3DSecureFailure(message: String, paymentId: String) {
        // Same visibility rule as the success path; the payment ID is passed through unchanged.
        if (this::topUpBottomSheetDialogFragment.isInitialized) {
            if (topUpBottomSheetDialogFragment.isVisible) {
                topUpBottomSheetDialogFragment.on3DSecureFailure(message, paymentId)
            }
        }
    }

    /*
    * Observer When User Received Ride Test Response
    * */
    private fun calculateRideTestPercentage(reactionTestResult: DrinkNDriveData?) {
        // Maps the reaction test verdict to a sheet. PASSED gives TestRoundPassed when
        // REACTION_TEST_TYPE is 1, otherwise RideTestPass. BARELY_PASSED gives BarelyPassedAccept.
        // FAILED gives TestRoundRetry for type 1. A null result or any other status gives
        // NoAttemptLeft.
        if (reactionTestResult?.reactionTest?.result == RideTestPassStatus.PASSED.reactionTestStatus) {
            if (AppConstant.REACTION_TEST_TYPE == 1) {
                updateDrinkDriveBottomSheet(
                    reactionTestResult,
                    BottomSheetType.TestRoundPassed,
                    showIndicator = false,
                    showCloseButton = false,
                    title = getString(com.meldalin.android.R.string.TestPassed_Title),
                    message = "${reactionTestResult.reactionTestMessage}",
                    buttonText = getString(com.meldalin.android.R.string.Instructions_ReadyButtonTitle),
                )
            } else {
                updateDrinkDriveBottomSheet(
                    reactionTestResult,
                    BottomSheetType.RideTestPass,
                    showIndicator = false,
                    showCloseButton = false,
                    title = getString(com.meldalin.android.R.string.TestPassed_Title),
                    message = "${reactionTestResult.reactionTestMessage}",
                    buttonText = getString(com.meldalin.android.R.string.TestPassed_ButtonTitle),
                )
            }
        } else if (reactionTestResult?.reactionTest?.result == RideTestPassStatus.BARELY_PASSED.reactionTestStatus) {
            updateDrinkDriveBottomSheet(
                reactionTestResult,
                BottomSheetType.BarelyPassedAccept,
                showIndicator = false,
                showCloseButton = false,
                title = getString(com.meldalin.android.R.string.BarelyPassed_Title),
                message = "${reactionTestResult.reactionTestMessage}",
                buttonText = getString(com.meldalin.android.R.string.BarelyPassed_ButtonTitle),
            )
        } else if (reactionTestResult?.reactionTest?.result == RideTestPassStatus.FAILED.reactionTestStatus) {
            if (AppConstant.REACTION_TEST_TYPE == 1) {
                updateDrinkDriveBottomSheet(
                    reactionTestResult,
                    BottomSheetType.TestRoundRetry,
                    showIndicator = false,
                    showCloseButton = true,
                    title = resources.getString(com.meldalin.android.R.string.TestNotPassed_Title),
                    message = reactionTestResult.reactionTestMessage.toString(),
                    buttonText = getString(com.meldalin.android.R.string.Instructions_ReadyButtonTitle),
                )
            } else {
                // For a failed test under any other test type: with 2 attempts left, the result is
                // FailedSlowSpeedRide; with 0 or a missing count, it is NoAttemptLeft.
                if (reactionTestResult.reactionTest?.result == RideTestPassStatus.FAILED.reactionTestStatus
                    && reactionTestResult.reactionTest?.availableAttempts != null && (reactionTestResult.reactionTest?.availableAttempts
                        ?: 0) > 0
                ) {
                    updateDrinkDriveBottomSheet(
                        reactionTestResult,
                        BottomSheetType.FailedSlowSpeedRide,
                        showIndicator = false,
                        showCloseButton = false,
                        title = resources.getString(com.meldalin.android.R.string.TestNotPassed_Title),
                        message = reactionTestResult.reactionTestMessage.toString(),
                        buttonText = getString(com.meldalin.android.R.string.TestNotPassed_TakeRideButton_Title),
                    )
                } else {
                    updateDrinkDriveBottomSheet(
                        reactionTestResult,
                        BottomSheetType.NoAttemptLeft,
                        showIndicator = false,
                        showCloseButton = true,
                        title = getString(com.meldalin.android.R.string.TestNoAttemptsLeft_Title),
                        message = "${reactionTestResult.reactionTestMessage}",
                        buttonText = getString(com.meldalin.android.R.string.TestNotPassed_TakeRideButton_Title),
                    )
                }
            }
        } else {
            // With a null result, the string template turns the message into the text "null".
            updateDrinkDriveBottomSheet(
                reactionTestResult,
                BottomSheetType.NoAttemptLeft,
                showIndicator = false,
                showCloseButton = true,
                title = getString(com.meldalin.android.R.string.TestNoAttemptsLeft_Title),
                message = "${reactionTestResult?.reactionTestMessage}",
                buttonText = getString(com.meldalin.android.R.string.TestNotPassed_TakeRideButton_Title),
            )
        }
    }

    /**
     * Packs the sheet's content into arguments under literal string keys, and the enum as a
     * Serializable. The new DrinkDriveBottomSheet gets this activity as listener, so its buttons
     * return to onBottomSheetClick. Every call creates and shows a new sheet.
     */
    private fun updateDrinkDriveBottomSheet(
        reactionTestResult: DrinkNDriveData? = null,
        enumTypes: BottomSheetType,
        showIndicator: Boolean,
        showCloseButton: Boolean,
        title: String,
        message: String,
        buttonText: String
    ) {

        val bundle = Bundle()
        bundle.putBoolean("show_indicator", showIndicator)
        bundle.putBoolean("show_close_button", showCloseButton)
        bundle.putString("title", title)
        bundle.putString("message", message)
        bundle.putString("button_text", buttonText)
        bundle.putSerializable("bottom_sheet_type", enumTypes)
        bundle.putParcelable(
            "reaction_test_result", reactionTestResult
        )

        DrinkDriveBottomSheet(this as OnBottomSheetClickListener).apply {
            arguments = bundle
        }.run {
            show(supportFragmentManager, this.tag)
        }
    }

    /* Common Failure Success Pop Up */
    private fun showSuccessAndFailDialog(
        isSuccess: Boolean,
        message: String,
        buttonText: String = getString(com.meldalin.android.R.string.Generic_Ok),
        errorType: String = ErrorTypeForBottomSheet.CANCEL.errorType,
        apiCallType: String = ""
    ) {
        // A Type entry is added only for failures, so success sheets carry no error type. Example:
        // OnFail leads to the Failed title, CANCEL type, OK button and an empty API call tag.
        val bundle = Bundle()
        bundle.putBoolean(BundleConstant.Show_Indicator, false)
        if (isSuccess) {
            bundle.putString(BundleConstant.Title, getString(com.meldalin.android.R.string.Success_Title))
        } else {
            bundle.putString(BundleConstant.Title, getString(com.meldalin.android.R.string.Failed_Title))
            bundle.putString(BundleConstant.Type, errorType)
        }
        bundle.putString(BundleConstant.API_Call, apiCallType)
        bundle.putString(BundleConstant.Message, message)
        bundle.putString(BundleConstant.Button_Text, buttonText)
        SuccessBottomSheetDialog(this as OnBottomSheetClickListener).apply {
            arguments = bundle
        }.run {
            show(supportFragmentManager, this.tag)
        }
    }

    /**
     * A visible top-up sheet keeps the camera unbound, so a scan cannot fire behind it. Otherwise
     * resuming rebinds, which also covers returning from EndRideActivity or a URL opened from a
     * scan.
     */
    override fun onResume() {
        super.onResume()
        if (this::topUpBottomSheetDialogFragment.isInitialized) {
            if (topUpBottomSheetDialogFragment.isVisible) {
                mCameraProvider?.unbindAll()
            } else {
                reBindCameraProvider()
            }
        } else {
            reBindCameraProvider()
        }
    }
}
