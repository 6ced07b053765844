package com.meldalin.android.extenstion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.ui.getstarted.GetStartedActivity
import com.meldalin.android.ui.main.menu.helpcenter.HelpWebActivity
import com.meldalin.android.ui.main.menu.helpcenter.contactus.ContactUsActivity
import com.meldalin.android.ui.scanride.ScanRideActivity
import com.meldalin.android.ui.sociallogin.SocialLoginActivity
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.RegisterByEnum

/**
 * Opens the scanner. Coming from a tapped vehicle, its QR code is passed on and the ride request
 * goes out at once.
 */
fun Activity.startScanRideActivity(isFromVehicle: Boolean, qrCode: String = "") {
    val bundle = Bundle().apply {
        putBoolean(BundleConstant.OBJ_IS_RIDE_REQUEST_CALL, isFromVehicle)
        putString(BundleConstant.OBJ_VEHICLE_QR_CODE, qrCode)
    }
    startActivity(
        Intent(this, ScanRideActivity::class.java).putExtra(BundleConstant.OBJ_SCAN_RIDE_BUNDLE_DATA, bundle)
    )
}

/** Sign-up entry of the configured register-by: social login, otherwise phone or email. */
fun Activity.startUserSignup(sessionManager: SessionManager) {
    val isSocial = sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy
    startActivity(
        Intent(this, if (isSocial) SocialLoginActivity::class.java else GetStartedActivity::class.java)
    )
}

/** The configured external support page, or the contact options when there is none. */
fun Activity.openSupportActivity(sessionManager: SessionManager) {
    val supportUrl = sessionManager.support?.externalSupportUrl
    if (!supportUrl.isNullOrEmpty()) {
        val bundle = Bundle().apply {
            putString(BundleConstant.OBJ_TITLE, getString(R.string.Support_Title))
            putString(BundleConstant.OBJ_URL, supportUrl)
            putBoolean(BundleConstant.OBJ_IS_FROM_NOTIFICATION_BANNER, true)
        }
        startActivity(Intent(this, HelpWebActivity::class.java).putExtras(bundle))
    } else {
        startActivity(Intent(this, ContactUsActivity::class.java))
    }
}
