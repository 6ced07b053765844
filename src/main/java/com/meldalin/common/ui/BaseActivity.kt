/*
 * Base activity that wires a data-binding layout to an injected view model and gives subclasses
 * shared helpers for connectivity, logout, permissions and payment defaults. onCreate sets the
 * content view, binds the view model to the layout variable vm, then calls the subclass hooks
 * init() and observeEvents() in that order. RxJava subscriptions made through collect or
 * collectGeo are held in two composites that are disposed in onDestroy. Offline state is shown as
 * a top snackbar, driven either by direct isNetworkAvailable checks or by RxBus connection events
 * that are acted on only while the activity is resumed.
 */
package com.meldalin.common.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bugfender.sdk.Bugfender
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.meldalin.common.AppConstant
import com.meldalin.common.events.RxBusEvent
import com.meldalin.common.events.RxBusObject
import com.meldalin.common.extensions.getGooglePayWithNonExpiredCardList
import com.meldalin.common.extensions.isInterNetCheck
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.manager.DownloadManager
import com.meldalin.common.manager.FirebaseManager
import com.meldalin.common.manager.PaymentManager
import com.meldalin.common.manager.ResourceManger
import com.meldalin.common.manager.RideManager
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.permissions.PermissionHelper
import com.meldalin.common.permissions.askPermissions
import com.meldalin.common.permissions.goToAppDetailsSettings
import com.meldalin.common.permissions.handlePermissionsResult
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.SystemConfigData
import com.meldalin.common.socialauth.GoogleAuth
import com.meldalin.common.utility.PermissionUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

/**
 * B is the generated binding class for the layout returned by getLayoutId; VM is injected and must
 * match the type the layout declares for its vm variable.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    @Inject
    lateinit var res: ResourceManger

    @Inject
    lateinit var firebaseManager: FirebaseManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var mGoogleAuth: GoogleAuth.Builder

    /**
     * Assigned only in createViewModelBinding, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        protected set

    /**
     * Set to this in onCreate; the RxBus consumers read its lifecycle state to decide whether to
     * react.
     */
    protected lateinit var activity: AppCompatActivity

    @Inject
    lateinit var viewModel: VM

    @Inject
    lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var rideManager: RideManager

    abstract fun init()

    abstract fun getLayoutId(): Int

    abstract fun observeEvents()

    /**
     * Order matters: activity must be set before createViewModelBinding passes it to
     * DataBindingUtil, and the binding must exist before init() and observeEvents() run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        createViewModelBinding()
        init()
        observeEvents()
    }

    /**
     * Every result is forwarded to paymentManager whatever its request code, so that manager must
     * decide which results it handles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        paymentManager.handlePaymentData(this, requestCode, resultCode, data)
    }

    /**
     * Setting lifecycleOwner lets LiveData used in binding expressions update the views;
     * setVariable(BR.vm) has effect only if the layout declares a variable named vm.
     */
    private fun createViewModelBinding() {
        binding = DataBindingUtil.setContentView(activity, getLayoutId())
        binding.lifecycleOwner = this
        binding.setVariable(BR.vm, viewModel)
    }

    fun getActivity(): Activity {
        return activity
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Adds the receiver to the composite that lives until onDestroy.
     */
    fun Disposable.collect() {
        compositeDisposable.add(this)
    }

    /**
     * Kept apart from compositeDisposable so removeGeoDispo can drop these subscriptions alone;
     * clear() leaves the composite usable for later adds, unlike dispose().
     */
    private val compositeDisposableGeo = CompositeDisposable()
    fun Disposable.collectGeo() {
        Log.d("myTagDisposable:", "CollectAdd")
        compositeDisposableGeo.add(this)
    }

    /**
     * The member collect(Disposable) and the extension Disposable.collect() compile to the same
     * JVM signature, so the explicit JvmName is needed to avoid a clash.
     */
    @JvmName("collectDisposable")
    fun collect(disposable: Disposable) = disposable.collect()

    @JvmName("collectGeoDisposable")
    fun collectGeo(disposable: Disposable) = disposable.collectGeo()

    fun removeGeoDispo() {
        compositeDisposableGeo.clear()
    }

    /**
     * After dispose, RxJava disposes anything later added to either composite immediately, so
     * subscriptions made after destruction never run.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        compositeDisposableGeo.dispose()
    }

    /**
     * Holds only the most recent snackbar; each offline error replaces the reference, so
     * dismissSnackBar can dismiss only the latest one.
     */
    private var snackbar: Snackbar? = null

    private var isConnected = false

    /**
     * Has a side effect besides the return value: a connected result dismisses the offline
     * snackbar, and a disconnected one builds and shows a new one.
     */
    fun isNetworkAvailable(): Boolean {
        var isNetwork = false
        val isInternetOn = getActivity().isInterNetCheck()
        if (isInternetOn) {
            isNetwork = true
            dismissSnackBar()
        } else {
            internetConnectionError()
        }
        return isNetwork
    }

    companion object {
        const val TAG = "BaseActivity"
    }

    private fun showNoInternetDialog() {
        RxBusObject.listen(RxBusEvent::class.java)
            .subscribe(object : Consumer<RxBusEvent> {
                override fun accept(event: RxBusEvent) {
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && event is RxBusEvent.InternetConnectionChange) {
                        Log.d("mytag", "isInternet:" + event.isInternet)
                        Log.d("mytag", "isPermission:" + event.isPermission)
                        Log.d("mytag", "isGPS:" + event.isGPS)

                    }
                }
            }).collect()
    }

    /**
     * When the window or its decor view is missing, the reference is set to null so a later
     * dismissSnackBar does nothing.
     */
    private fun internetConnectionError() {
        if (window == null || window.decorView == null || window.decorView.rootView == null) {
            snackbar = null
            return
        }

        val context = applicationContext
        val message = getString(com.meldalin.common.R.string.you_are_offline)
        // LENGTH_INDEFINITE keeps the message up until dismissSnackBar is called.
        snackbar = Snackbar.make(window.decorView.rootView, message, Snackbar.LENGTH_INDEFINITE)
        val snackbarView = snackbar?.view
        val snackBarLayout = snackbarView as Snackbar.SnackbarLayout
        val textViewMain =
            snackBarLayout.findViewById<View>(com.meldalin.common.R.id.snackbar_text)
        (textViewMain as TextView).visibility = View.INVISIBLE

        // Custom view replaces the default snackbar text
        var customView = LayoutInflater.from(context).inflate(com.meldalin.common.R.layout.custom_snackbar, null)
        customView.findViewById<TextView>(com.meldalin.common.R.id.txtMessage).text = message


        // getIdentifier returns 0 when the dimen is not found, which makes statusBarHeight 0 and
        // places the snackbar flush with the top.
        val statusBarHeightID = window.decorView.rootView.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeightID > 0) {
            window.decorView.rootView.resources.getDimensionPixelSize(statusBarHeightID)
        } else 0

        snackBarLayout.setPadding(0, 0, 0, 0)
        snackBarLayout.addView(customView, 0)


        // The cast relies on the snackbar's parent giving it FrameLayout params; with gravity
        // CENTER_HORIZONTAL and no vertical flag, FrameLayout pins it to the top, and topMargin
        // pushes it below the status bar.
        val layoutParams = snackBarLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.topMargin = statusBarHeight
        snackBarLayout.setLayoutParams(layoutParams)

        snackBarLayout.setBackgroundColor(Color.TRANSPARENT)

        snackbar?.show()

    }

    /**
     * Each call adds another subscription, so calling it twice makes onNotify run twice per event.
     * Events arriving while not resumed are dropped, not queued. isInternet is nullable: only
     * false shows the snackbar, while true or null dismisses it, and null is passed on to onNotify
     * unchanged.
     */
    fun connectionNotifier(onNotify: (isNet: Boolean?, isPermission: Boolean, isLocation:Boolean) -> Unit) {
        RxBusObject.listen(RxBusEvent::class.java)
            .subscribe(object : Consumer<RxBusEvent> {
                override fun accept(event: RxBusEvent) {
                    val isResumed = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    if (isResumed) {
                        if (event is RxBusEvent.InternetConnectionChange) {
                            if (event.isInternet == false) {
                                internetConnectionError()
                            } else {
                                dismissSnackBar()
                            }
                            onNotify(event.isInternet, event.isPermission, event.isGPS)
                        } else
                            Log.d(TAG, isResumed.toString())
                    }
                }
            }).collect()
    }

    private fun dismissSnackBar() {
        snackbar?.dismiss()
    }

    /**
     * True only when fine location is granted and location services are on.
     */
    fun isLocationEnable(): Boolean {
        return PermissionUtils.isAccessFineLocationGranted(this) && PermissionUtils.isLocationEnabled(this)
    }

    /**
     * A snapshot of the shared-fleet config is taken before clearPreferenceData wipes it, then
     * written back, so that config survives logout. The social sign-out check also has to read the
     * config before it is cleared.
     */
    fun appLogout() {
        var tempConfig: SystemConfigData? = SystemConfigData()
        if (isInternalFleet("shared")) {
            tempConfig = sessionManager.config
            Log.d("IsInternalFleet:1", Gson().toJson(tempConfig))
        }

        AppConstant.walletAmount = 0.0
        AppConstant.currencyCode = ""

        // check for register by - if users login using SOCIAL login than check for google account if user already login than signOut
        if (sessionManager.config?.configuration?.signupFlow?.registerBy ==
            RegisterByEnum.SOCIAL.registerBy
        )
            if (mGoogleAuth.isUserLogin()) mGoogleAuth.signOutGoogle()

        // Local tables, preferences, payment session and ride state are all cleared; none of these
        // steps is conditional.
        downloadManager.clearAllTables()
        sessionManager.clearPreferenceData()
        paymentManager.clearStripeSession()
        rideManager.clearRideData()
        rideManager.clearRideLocation()
        if (isInternalFleet("shared")) {
            if (tempConfig != null) {
                sessionManager.config = tempConfig
            }
            Log.d("IsInternalFleet:", sessionManager.config?.configuration?.registerBy.toString())
            Log.d("IsInternalFleet:1", Gson().toJson(tempConfig))
        }
    }

    /**
     * On denial, app settings are opened first if goToSetting is true, and onDenied is still
     * called afterwards.
     */
    fun requestPermission(
        permissions: Array<String>,
        goToSetting: Boolean = false,
        onGranted: () -> Unit, onDenied: () -> Unit
    ) {

        askPermissions(this, *permissions) { isGranted ->
            if (isGranted) {
                onGranted()
            } else {
                if (goToSetting) goToAppDetailsSettings()
                onDenied()
            }
        }
    }

    /**
     * If isShowDialog is true, the dialog is shown and goToSetting is ignored; onDenied runs after
     * either path.
     */
    fun requestPermission(
        permissions: Array<String>,
        goToSetting: Boolean = false,
        isShowDialog: Boolean = false,
        onGranted: () -> Unit, onDenied: () -> Unit
    ) {

        askPermissions(this, *permissions) { isGranted ->
            if (isGranted) {
                onGranted()
            } else {
                if (isShowDialog) {
                    showPermissionDialog()
                } else if (goToSetting) {
                    goToAppDetailsSettings()
                }
                onDenied()
            }
        }
    }

    /**
     * Handle result of permission dialog
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("myTag:", "handlePermissionsResult")
        // The spread builds a fresh Array<String> from the Array<out String> parameter so it fits
        // handlePermissionsResult.
        handlePermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    /**
     * Opens the app settings when no location permission is granted,
     * otherwise the system location settings
     */
    fun checkPermissionAndLocationNavigate() {
        if (checkLocationEnable()) {
            goToAppDetailsSettings()
        } else {
            val intent =
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }
    }

    /**
     * Returns true only when both the fine and the coarse location checks fail; a single granted
     * permission makes it false.
     */
    fun checkLocationEnable(): Boolean {
        return !PermissionHelper.checkFineLocation(getActivity())
                && !PermissionHelper.checkCoarseLocation(getActivity())
    }

    /**
     * The observer is bound to this activity's lifecycle and runs on every emission. A null or
     * empty list, or a list with no usable entry after filtering, calls onPaymentListEmpty(true).
     * Otherwise the first filtered entry becomes the saved method, unless its id is one of the
     * three listed or the saved method already appears in the filtered list. Example: with saved
     * method X present at index 2, onComplete(false) is called and X stays saved.
     */
    fun setDefaultPaymentMethod(
        onComplete: (Boolean) -> Unit,
        onPaymentListEmpty: (Boolean) -> Unit
    ) {
        paymentManager.getPaymentCardsListData().observe(this,
            Observer<List<PaymentMethod?>?> { item ->
                item?.let {
                    if (it.isNotEmpty()) {
                        if (item.isNotEmpty()) {
                            // Google Pay and the cards that have not expired
                            val nonExpiredCardList = getGooglePayWithNonExpiredCardList(item as ArrayList<PaymentMethod>)
                            if (nonExpiredCardList.size > 0) {
                                val tempPaymentMethod = nonExpiredCardList[0]
                                if (tempPaymentMethod.id != "Bancontact" &&
                                    tempPaymentMethod.id != "iDeal Payment" &&
                                    tempPaymentMethod.id != "GCash" &&
                                    !checkCardAvailable(nonExpiredCardList)
                                ) {
                                    Log.d("CheckCard", "Update_New_Card")
                                    Bugfender.d("Payment Card", "Update Payment Card")
                                    sessionManager.paymentMethod = tempPaymentMethod
                                    onComplete(true)
                                } else {
                                    Log.d("CheckCard", "Not Update Cards")
                                    onComplete(false)
                                }
                            } else {
                                onPaymentListEmpty(true)
                            }
                        } else {
                            onPaymentListEmpty(true)
                        }
                    } else {
                        onPaymentListEmpty(true)
                    }
                } ?: onPaymentListEmpty(true)
            })
    }


    /**
     * Created in a property initializer so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires.
     */
    private val requestPostNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Log.i(TAG, "Post Notification Permission Granted")
            } else {
                Log.i(TAG, "Post Notification Permission Denied")
            }
            // The pending callback is cleared before it is invoked, so a new request made from
            // inside the callback keeps its own callback.
            val callback = pendingPostNotificationCallback
            pendingPostNotificationCallback = null
            callback?.invoke(isGranted)
        }

    /**
     * Only one callback is kept: a second request made before the first result arrives replaces
     * it, and the first caller is never told the outcome.
     */
    private var pendingPostNotificationCallback: ((Boolean) -> Unit)? = null

    /**
     * Already granted reports true at once; the rationale case opens this app's settings page
     * without calling back; any other case asks the system and reports the user's choice.
     */
    fun accessPostNotificationPermission(onPermissionAllowed: (isAllowed: Boolean) -> Unit) {
        when {
            PermissionHelper.checkPostNotificationPermission(this) -> {
                Log.d(TAG, "onCreate: PERMISSION GRANTED")
                onPermissionAllowed(true)
            }

            PermissionHelper.checkPostNotificationPermissionRationale(this) -> {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }

            else -> {
                // The settings branch never calls onPermissionAllowed; this branch passes it the
                // result of the system prompt.
                pendingPostNotificationCallback = onPermissionAllowed
                requestPostNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Matches with ==, so it depends on how PaymentMethod defines equals.
     */
    private fun checkCardAvailable(tempPaymentMethod: ArrayList<PaymentMethod>): Boolean {
        // Check if default payment method is available in new list or not
        return tempPaymentMethod.any { sessionManager.paymentMethod == it }
    }

    /**
     * The dialog text always refers to camera access, whatever permissions were asked for; Ok
     * opens app settings and Cancel only closes the dialog.
     */
    internal fun showPermissionDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Required Permissions")
        builder.setMessage("Please enable camera access")
        builder.setPositiveButton("Ok") { _, _ ->
            goToAppDetailsSettings()
        }
        builder.setNeutralButton("Cancel", null)
        val dialog = builder.create()
        dialog.show()
    }


}
