package com.meldalin.android.ui.main

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.extenstion.setCurrentMarkerIcon
import com.meldalin.android.ui.main.menu.payment.dialog.PayDepositBottomSheetDialog
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.view.AutoCloseBottomSheetBehavior
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.AppFlavorEnum
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.utility.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(),
    OnMapReadyCallback, VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {

    private var vehicleSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? =
        null
    private var dockingSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? =
        null

    private var payDepositBottomSheetDialog: PayDepositBottomSheetDialog? = null
    /**
     * Set on the first wallet failure and never cleared here, so RiderWalletPaymentDetailsTask
     * starts at most once per activity instance.
     */
    private var isWalletAPICall = false

    // Currently selected map marker
    private var selectedMarker: Marker? = null

    companion object {
        val TAG: String = MainActivity::class.java.simpleName
        /**
         * Companion state is shared across all instances for the life of the process, not reset
         * with the activity.
         */
        var isIDVerificationStarted = false
        val TAG_BUTTON: String = MainActivity::class.java.simpleName
    }

    /**
     * Attaches the shared state callback to either sheet and starts it hidden, so nothing covers
     * the map until a marker is picked.
     */
    private fun setBottomSheetBehavior(bottomSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>) {
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        val fragmentBtnSeeMore = binding.includeDockingLayout.btnSeeMoreOrLess
                        val rcvDockingStation = binding.includeDockingLayout.rcvDockingStation
                        fragmentBtnSeeMore.text =
                            resources.getString(R.string.SeeLess_Title)
                        // Runs on both expand and collapse, since the docking list's visibility
                        // changes in each.
                        checkDockingStationVehicleSize()
                        rcvDockingStation.visible()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        val fragmentBtnSeeMore = binding.includeDockingLayout.btnSeeMoreOrLess
                        val rcvDockingStation = binding.includeDockingLayout.rcvDockingStation
                        fragmentBtnSeeMore.text =
                            resources.getString(R.string.SeeMore_Title)
                        checkDockingStationVehicleSize()
                        rcvDockingStation.gone()
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Both sheets share this callback, so the marker highlight is cleared only
                        // when both are hidden; a hidden vehicle sheet must not reset a marker
                        // that the docking sheet still shows.
                        if (dockingSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN && vehicleSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                            getViewModel().setCurrentMarkerIcon(
                                this@MainActivity,
                                false,
                                selectedMarker
                            )
                            getViewModel().setMarkerClick(false)
                        }
                        // The button strip is transparent over the bare map and white when a
                        // half-expanded sheet sits behind it.
                        binding.lntButton.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.transparent
                            )
                        )
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        binding.lntButton.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.white
                            )
                        )
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.d(TAG, "onSlide -- $slideOffset")
            }
        })
        // Hideable must be set before the state below, or BottomSheetBehavior refuses
        // STATE_HIDDEN.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun updateButtonUI() {
        setWidgetsTheme()

        // Location comes first: without location services and fine-location permission the button
        // asks to enable location, whatever the login state.
        if (PermissionUtils.isLocationEnabled(this) && PermissionUtils.isAccessFineLocationGranted(
                this
            )
        ) {
            if (sessionManager.isUserLogin()) {
                // The two branches differ only in whether the rider has an email, and both lead to
                // the complete-profile title. A null config or rider makes the comparisons false
                // and falls through to the later checks.
                if (((sessionManager.getConfig()?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy) || sessionManager.getConfig()?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy || sessionManager.getConfig()?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy) && sessionManager.getConfig()?.configuration?.signupFlow?.verifyEmail == true && (sessionManager.getRiderData()?.email.isNullOrEmpty() && sessionManager.getRiderData()?.isEmailVerified == 0)
                ) {
                    binding.btnMenu.setBackground(
                        res.getThemeDrawableByShapeIdForDisable(
                            R.drawable.ic_menu_bg,
                            R.id.colorFilter,
                            ContextCompat.getColor(this, R.color.colorDistance)
                        )
                    )

                    binding.btnGetStarted.setText(
                        resources.getString(R.string.Menu_CompleteProfileTitle)
                    )
                    binding.btnGetStarted.icon = null
                } else if ((((sessionManager.getConfig()?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy || sessionManager.getConfig()?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy || sessionManager.getConfig()?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy) && sessionManager.getConfig()?.configuration?.signupFlow?.verifyEmail == true) && !sessionManager.getRiderData()?.email.isNullOrEmpty() && sessionManager.getRiderData()?.isEmailVerified == 0)
                ) {
                    binding.btnMenu.setBackground(
                        res.getThemeDrawableByShapeIdForDisable(
                            R.drawable.ic_menu_bg,
                            R.id.colorFilter,
                            ContextCompat.getColor(
                                this,
                                R.color.colorDistance
                            )
                        )
                    )

                    binding.btnGetStarted.setText(
                        resources.getString(R.string.Menu_CompleteProfileTitle)
                    )
                    binding.btnGetStarted.icon = null
                } else if (getViewModel().isUserVerificationRequired(getViewModel().getUserVerificationData())) {
                    if (getViewModel().isUserNeedToShowContactSupport(getViewModel().getUserVerificationData())) {
                        binding.btnGetStarted.setText(
                            resources.getString(R.string.ContactSupport_Title)
                        )
                        binding.btnGetStarted.icon = null
                    } else {
                        binding.btnGetStarted.setText(
                            resources.getString(R.string.VerifyYourID_Title)
                        )
                        binding.btnGetStarted.icon = null
                    }
                } else if (getViewModel().isDepositRequired()) {
                    binding.btnGetStarted.setText(
                        resources.getString(R.string.PayDeposit_Title)
                    )
                    binding.btnGetStarted.icon = null
                } else {
                    if (isInternalFleet("shared")) {
                        binding.btnGetStarted.setText(
                            resources.getString(R.string.Scan_To_Unlock)
                        )
                        binding.btnGetStarted.icon = null
                    } else {
                        binding.btnGetStarted.setText(
                            resources.getString(R.string.Scan_Title)
                        )

                        // Flavor name of this build
                        if ("moovrph" == AppFlavorEnum.EZMOBILITYRENTALS.flavorName) {
                            binding.btnGetStarted.isAllCaps = false
                            binding.btnGetStarted.icon = null
                        } else {
                            binding.btnGetStarted.icon =
                                ContextCompat.getDrawable(activity, R.drawable.ic_scan)
                        }

                    }

                    // Applied in both scan branches, even when the icon was cleared above.
                    binding.btnGetStarted.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START

                    binding.btnGetStarted.iconTint =
                        ColorStateList.valueOf(res.getThemeColor(R.color.buttonTitleColor))
                }
            } else {
                binding.btnGetStarted.setText(
                    resources.getString(R.string.Get_Started_Title)
                )

                // Without a loaded config, a logged-out rider cannot start signup, so the button
                // stays disabled until it arrives.
                if (sessionManager.getConfig() != null) {
                    binding.btnGetStarted.enableButton()
                    Log.e(TAG_BUTTON, "enableButton:5")
                } else {
                    Log.e(TAG_BUTTON, "disableButton:1")
                    binding.btnGetStarted.disableButton()
                }
            }
        } else {
            binding.btnGetStarted.setText(
                resources.getString(R.string.Enable_Location_Title)
            )
            binding.btnGetStarted.icon = null
            binding.btnGetStarted.enableButton()
            Log.e(TAG_BUTTON, "enableButton:6")
        }
    }

    fun getRiderWalletPaymentDetails() {
        Log.e(TAG_BUTTON, "getUserWalletData:2")
        // Logged-out riders have no wallet, so no call is made and the button state is left as it
        // is.
        if (sessionManager.isUserLogin()) {
            backgroundCallManager.getUserWalletData(failure = {
                if (!isWalletAPICall) {
                    isWalletAPICall = true
                    RiderWalletPaymentDetailsTask(
                        this
                    ).start()
                }
            }, success = {
                if (!getViewModel().isVerrifVerificationDone()) {
                    // The button is enabled directly only once verification is done; otherwise the
                    // verification check runs first.
                    getViewModel().checkUserVerification()
                    Log.e("TAG_BUTTON", "checkUserVerification:1")
                } else {
                    binding.btnGetStarted.enableButton()
                    Log.e(TAG_BUTTON, "enableButton:7")
                }
            })
        }
    }

    private fun showPayDepositBottomSheet() {
        // Created once and reused, so repeated taps do not stack new dialog instances.
        if (payDepositBottomSheetDialog == null) {
            payDepositBottomSheetDialog =
                PayDepositBottomSheetDialog(this)
        }

        // Skips show() while the dialog is already visible.
        if (payDepositBottomSheetDialog != null && !payDepositBottomSheetDialog!!.isVisible) {
            payDepositBottomSheetDialog?.show(
                supportFragmentManager, payDepositBottomSheetDialog?.tag
            )
        }
    }
}
