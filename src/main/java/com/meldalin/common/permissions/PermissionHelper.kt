/*
 * Wraps Android runtime permission checks as static helpers on a companion object, each returning
 * whether a permission is granted or whether the system advises showing a rationale.
 * Single-permission checks compare ContextCompat.checkSelfPermission against PERMISSION_GRANTED,
 * while rationale checks return ActivityCompat.shouldShowRequestPermissionRationale as it is. The
 * array-based helpers loop over a permission list, and the media check delegates to one of them.
 * No state is kept, so calls can come in any order.
 */
package com.meldalin.common.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHelper {

    companion object {

        /**
         * Throws NullPointerException when act is null, as do the other checks here that take
         * Activity? and use act!!.
         */
        fun checkFineLocation(act: Activity?): Boolean {
            return ContextCompat.checkSelfPermission(
                act!!, Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun checkCoarseLocation(act: Activity?): Boolean {
            return ContextCompat.checkSelfPermission(
                act!!, Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        }
        fun checkCameraPermission(act: Activity?): Boolean {
            return ContextCompat.checkSelfPermission(
                act!!, Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * True when the user has denied CAMERA before without refusing permanently; false both
         * before any request and after a permanent refusal.
         */
        fun checkCameraPermissionRationale(act: Activity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(
                act, Manifest.permission.CAMERA,
            )
        }

        fun checkBLEConnect(act: Activity?): Boolean {
            return ContextCompat.checkSelfPermission(
                act!!, Manifest.permission.BLUETOOTH_CONNECT,
            ) == PackageManager.PERMISSION_GRANTED
        }
        fun checkBLEScan(act: Activity?): Boolean {
            return ContextCompat.checkSelfPermission(
                act!!, Manifest.permission.BLUETOOTH_SCAN,
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun checkPostNotificationPermission(act: Activity): Boolean {
            return ContextCompat.checkSelfPermission(
                act, Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun checkPostNotificationPermissionRationale(act: Activity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(
                act, Manifest.permission.POST_NOTIFICATIONS,
            )
        }

        /**
         * The result comes from hasMultiplePermissions, so a null context yields true.
         */
        fun checkMediaAndCameraPermissions(context: Context?): Boolean {
            // Both API ranges currently require only the camera permission
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasMultiplePermissions(
                    context, arrayOf(
                        Manifest.permission.CAMERA,
                    )
                )
            } else {
                hasMultiplePermissions(
                    context, arrayOf(
                        Manifest.permission.CAMERA,
                    )
                )
            }
        }

        /**
         * Returns false at the first permission not granted; a null context, null array or empty
         * array skips the loop and returns true. Example: [CAMERA granted, RECORD_AUDIO denied]
         * returns false on the second entry.
         */
        fun hasMultiplePermissions(
            context: Context?,
            permissions: Array<String>?
        ): Boolean {
            if (context != null && permissions != null) {
                for (permission in permissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * @return the rationale flag of the first permission, or true when there is none
         */
        fun hasMultiplePermissionsRationale(
            context: Activity?,
            permissions: Array<String>?,
        ): Boolean {
            // A null context also falls through to true, the same as a missing permission list.
            if (context != null && permissions != null) {
                for (permission in permissions) {
                    return ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
                }
            }
            return true
        }

    }
}
