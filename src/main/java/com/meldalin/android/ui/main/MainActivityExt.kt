package com.meldalin.android.ui.main

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.meldalin.android.R
import com.meldalin.common.extensions.getDrawableBitmap

// Callbacks of the enable-location dialog opened from the sign-up, menu, GPS and profile buttons:
// the first runs when the dialog closes, the second when the rider asks to turn location on.

internal fun enableLocationFromSignup(activity: MainActivity) = closeLocationDialog(activity)
internal fun dismissLocationFromSignup(activity: MainActivity) = activity.checkPermissionAndLocationNavigate()

internal fun enableLocationFromMenu(activity: MainActivity) = closeLocationDialog(activity)
internal fun dismissLocationFromMenu(activity: MainActivity) = activity.checkPermissionAndLocationNavigate()

internal fun enableLocationFromGps(activity: MainActivity) = closeLocationDialog(activity)
internal fun dismissLocationFromGps(activity: MainActivity) = activity.checkPermissionAndLocationNavigate()

internal fun enableLocationFromProfile(activity: MainActivity) = closeLocationDialog(activity)
internal fun dismissLocationFromProfile(activity: MainActivity) = activity.checkPermissionAndLocationNavigate()

private fun closeLocationDialog(activity: MainActivity) {
    activity.isShowLocationDialog = false
}

/** Tells the rider, in a toast, what the location permission answer means. */
internal fun MainActivity.text(@StringRes message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

// Callbacks of the dialog shown when the configuration could not be loaded.

internal fun internetRetry(activity: MainActivity) = activity.viewModel.callSystemConfig()

internal fun internetDismiss(activity: MainActivity) = activity.showProgressView()

internal fun internetAction(activity: MainActivity) {
    if (activity.internetDialog?.isShowing == false) activity.internetDialog?.show()
}

/** Map icon of a fleet (operator). */
internal fun getOperatorMarkerFleet(context: Context): BitmapDescriptor =
    BitmapDescriptorFactory.fromBitmap(getDrawableBitmap(context, R.drawable.ic_fleet_marker)!!)
