package com.meldalin.android.ui.main

import android.os.Build
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.extenstion.isMandatoryEmailVerified
import com.meldalin.android.manager.showEnableLocationDialog
import com.meldalin.android.manager.showInternetConnectionDialog
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.inVisible
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.visible
import com.meldalin.common.permissions.askPermissions
import com.meldalin.common.permissions.PermissionHelper
import com.meldalin.common.utility.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class MainActivity  : MainBaseActivity<ActivityMainBinding, MainViewModel>(), OnMapReadyCallback,
    VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener, GoogleMap.OnInfoWindowClickListener {

    companion object {
        val TAG: String = MainActivity::class.java.simpleName
        val TAG_BUTTON: String = "MainActivityButton"
        /**
         * Shared by every instance. While it is true, onResume skips the whole profile,
         * permission, network and wallet refresh.
         */
        var isIDVerificationStarted: Boolean = false
    }

    private var mapFragment: SupportMapFragment? = null
    var enableLocationDialog: AlertDialog?=null
    var isShowLocationDialog: Boolean = false
    var internetDialog: AlertDialog?=null
    private lateinit var disposable: Disposable

    override fun onResume() {
        // The button starts disabled on each resume. Only the location-off branch in
        // showCurrentLocation enables it again here, with the enable-location title.
        binding.btnGetStarted.disableButton()
        Log.e(TAG_BUTTON, "disableButton:4")
        if (!isIDVerificationStarted) {
            setupPaymentMethodAndCheckProfile()
            callPermission()
            if (!isNetworkAvailable()) {
                internetDialog = showInternetConnectionDialog(this, res, "", "", "", {
                    viewModel.callSystemConfig()
                }, {
                    showProgressView()
                }, {
                    if (internetDialog != null && !internetDialog!!.isShowing) {
                        internetDialog?.show()
                    }
                })
                if (internetDialog != null && internetDialog!!.isShowing) {
                    return
                }
                internetDialog?.show()
            } else {
                internetDialog?.dismiss()
            }
            paymentManager.isSWalletAPICompleted.observe(this) {
                Log.e(TAG_BUTTON, "getUserWalletData:4")
                // Wallet details load only when location is allowed and a non-null result has
                // arrived. Notification permission must also be allowed, unless its dialog was
                // never shown.
                if (viewModel.isLocationPermissionAllowd
                    && (viewModel.isNotificationPermissionAllowed || !sessionManager.getIsNotificationDialogShow())
                    && it != null
                ) {
                    getRiderWalletPaymentDetails()
                    updateButtonUI()
                }
            }
            Log.d("MyTag_Wallet 7", "isStripeInit = " + paymentManager.isStripeInit)
        }
        super.onResume()
    }

    private fun setupPaymentMethodAndCheckProfile() {
        if (sessionManager.isUserLogin) {
            binding.includeHome.imgLogo.gone()
            binding.includeHome.btnGetStarted.gone()
            binding.includeHome.cnsProfile.visible()
            viewModel.resetMenu()
            binding.includeHome.lnrErrorDialog.inVisible()
            sessionManager.riderData?.photo?.let {
                binding.includeHome.imgProfile.setImageURI(it)
            }
            paymentManager.isGooglePayReadyToPay(this).addOnCompleteListener {
                paymentManager.isGooglePaySupport = it.result
            }
            // On failure the full setup runs again after 1500 ms. This repeats until the wallet
            // call reports success, and each retry replaces the stored disposable.
            userWalletAPICall { isSuccess ->
                if (!isSuccess) {
                    // Retry the payment setup after a short delay
                    disposable = Flowable.timer(1500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe({ setupPaymentMethodAndCheckProfile() }, { it.printStackTrace() })
                }
            }
        } else {
            binding.includeHome.cnsProfile.gone()
            binding.includeHome.imgLogo.visible()
            binding.includeHome.btnGetStarted.visible()
        }
    }

    fun userWalletAPICall(onSuccess: (Boolean) -> Unit) {
        // Internal fleets skip payment gateway setup. They still mark the gateway and wallet as
        // done, so code waiting on those flags can go on.
        if (!"shared".isInternalFleet()) {
            paymentManager.paymentInit(onSuccess = {
                if (paymentManager.isGooglePayInit) {
                    paymentManager.googlePayPaymentMethodInit(this)
                }
                paymentManager.initPrimer(this)
                setDefaultPaymentMethod({ }, { updateButtonUI() })
                viewModel.isInitPaymentGateway = true
                onSuccess(true)
            }, onFailure = {
                onSuccess(false)
            })
        } else {
            viewModel.isInitPaymentGateway = true
            paymentManager.isWalletAPICompleted = true
            onSuccess(true)
        }
    }

    private fun callPermission(){
        askPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION") {
            onGranted { showCurrentLocation() }
            onDenied { text(R.string.permission_denied_help_text) }
            onShowRationale { text(R.string.enable_location_permission_help_text) }
            onNeverAskAgain { text(R.string.permission_location_help_text) }
        }
    }

    fun showCurrentLocation() {
        // Coarse location alone does nothing here. A grant without fine location leaves the map
        // unsynced and the button unchanged.
        if (PermissionUtils.isAccessFineLocationGranted(this)) {
            if (PermissionUtils.isLocationEnabled(this)) {
                callSyncMap()
                updateButtonUI()
                // The flag is set only after callSyncMap and updateButtonUI have run. Code they
                // trigger still sees the old value.
                viewModel.isLocationPermissionAllowd = true
            } else {
                binding.btnGetStarted.enableButton()
                Log.e(TAG_BUTTON, "enableButton:4")
                binding.btnGetStarted.setText(resources.getString(R.string.Enable_Location_Title))
                // A new dialog is built only when none exists or the current one is hidden, so
                // resumes don't stack dialogs.
                if (enableLocationDialog == null || (enableLocationDialog != null && !enableLocationDialog!!.isShowing)) {
                    enableLocationDialog=showEnableLocationDialog(this,res,{
                        // Stores the value the dialog passes back.
                        // checkPermissionAndLocationNavigate runs from the other callback.
                        isShowLocationDialog =it
                    },{
                        checkPermissionAndLocationNavigate()
                    })
                    enableLocationDialog?.show()
                }
            }
        }
    }

    private fun callSyncMap() {
        showProgressView()
        mapFragment?.getMapAsync(this)
        // The runtime notification permission exists only from Android 13 (TIRAMISU). Below that
        // it counts as allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionHelper.checkPostNotificationPermission(this)) {
            MeldalinApp.getInstance().showNotificationAlertDialog {
                if (it == true) {
                    // The flag is set only when the app dialog returns true and the permission
                    // request calls back.
                    accessPostNotificationPermission { viewModel.isNotificationPermissionAllowed = true }
                }
            }
        } else {
            viewModel.isNotificationPermissionAllowed = true
        }
    }

    private fun setWidgetsTheme() {
        // The menu button gets the themed background only when email verification is mandatory.
        // The profile button always gets it.
        if (sessionManager.isMandatoryEmailVerified()) {
            binding.btnMenu.background = res.getThemeDrawableByShapeId(R.drawable.ic_menu_bg, R.id.colorFilter)
        }
        binding.btnProfile.background = res.getThemeDrawableByShapeId(R.drawable.ic_menu_bg, R.id.colorFilter)
        binding.btnGetStarted.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnProgress.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnGetStarted.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.btnRide.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnRide.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.includeHome.btnGetStarted.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.includeHome.btnGetStarted.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.includeHome.imgTotalNumberOfRide.setColorFilter(res.getThemeColor(R.color.firstColor))
        binding.includeHome.imgTotalDistance.setColorFilter(res.getThemeColor(R.color.firstColor))
        binding.includeHome.imgProfile.background = res.getThemeDrawable(R.drawable.ic_user)
        binding.includeDockingLayout.btnSeeMoreOrLess.setTextColor(res.getThemeColor(R.color.firstColor))
        binding.includeDockingLayout.imgDistance.setImageDrawable(res.getThemeDrawable(R.raw.docking_station_icon))
    }
}
