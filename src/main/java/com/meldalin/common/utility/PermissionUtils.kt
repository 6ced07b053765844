/*
 * Two separate checks: the fine location runtime permission, and whether location is switched on
 * for the device. Either one can be true while the other is false.
 */
package com.meldalin.common.utility

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

object PermissionUtils {
    fun isAccessFineLocationGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Uses LocationManagerCompat, so the check also works on API levels whose LocationManager has
     * no isLocationEnabled.
     */
    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
}
