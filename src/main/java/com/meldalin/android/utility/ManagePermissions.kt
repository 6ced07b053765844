/*
 * Asks for a list of runtime permissions as one group under one request code. checkPermissions
 * shows an explanatory dialog, and its OK button launches the system request. The activity's
 * result is then passed to processPermissionsResult, which opens the app settings screen when a
 * denied permission can no longer be prompted for.
 */
package com.meldalin.android.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.meldalin.android.R

class ManagePermissions(
    val activity: Activity,
    val list: List<String>,
    val code: Int,
) {


    // Check permissions at runtime
    fun checkPermissions(message: String): Boolean {
        // Any permission that is not granted makes the sum differ from granted, so the dialog
        // appears and false is returned even when the others are granted.
        return if (isPermissionsGranted() != PackageManager.PERMISSION_GRANTED) {
            showAlert(message)
            false
        } else {
            Log.i("MyTag_Permissions", "Permissions already granted.")
            true
        }
    }


    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
     * permission is granted. For example, three permissions with one denied give -1. An empty list
     * sums to 0 and counts as granted.
     */
    private fun isPermissionsGranted(): Int {
        var counter = 0
        for (p in list) {
            counter += ContextCompat.checkSelfPermission(activity, p)
        }
        return counter
    }

    private fun deniedPermission(): String {
        for (p in list) {
            if (ContextCompat.checkSelfPermission(
                    activity, p
                ) == PackageManager.PERMISSION_DENIED
            ) return p
        }
        return ""
    }

    private fun showAlert(message: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.Permission_Header_Title))
        builder.setMessage(message)
        // The request starts only when the user taps OK; Cancel just closes the dialog without
        // asking.
        builder.setPositiveButton(activity.getString(R.string.Generic_Ok)) { _,_ ->
            requestPermissions()
        }
        builder.setNeutralButton(activity.getString(R.string.Cancel), null)
        builder.create().show()
    }

    private fun requestPermissions() {
        ActivityCompat.requestPermissions(activity, list.toTypedArray(), code)
    }

    // Opens the app details settings screen, used once a permission can no longer be prompted for.
    private fun openAppSettings() {
        run {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivityForResult(intent, 0)
        }
    }

    fun processPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ): Boolean {
        var result = 0
        // An empty result array is treated as success.
        if (grantResults.isNotEmpty())
        {
            for (item in grantResults) {
                result += item
            }
            return if (result != PackageManager.PERMISSION_GRANTED) {
                // A permission that is still denied and needs no rationale is taken as one the
                // system will not prompt for again, so the settings screen opens. A request with
                // another code skips this check but still returns false.
                if (requestCode == code && list.any {
                        ContextCompat.checkSelfPermission(activity, it) ==
                            PackageManager.PERMISSION_DENIED &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                    }
                ) openAppSettings()
                return false
            } else true
        } else return true


    }


}
