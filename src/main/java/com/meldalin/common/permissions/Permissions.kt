/*
 * Extension functions that drive a runtime permission request from an AppCompatActivity through a
 * callback DSL. askPermissions drops permissions that are already granted, stores the callbacks in
 * PermissionsMap under a new request code, and then either hands the pending list to
 * onShowRationale or calls ActivityCompat.requestPermissions with that code. The activity must
 * pass its onRequestPermissionsResult arguments to handlePermissionsResult, which finds the
 * callbacks by the same code and reports grants, denials and permanent refusals. When nothing is
 * pending, onGranted runs at once and no request code is taken.
 */
package com.meldalin.common.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun AppCompatActivity.askPermissions(
    permissions: Array<String>,
    callbacks: PermissionCallbacksDSL.() -> Unit,
) {
    val callback: PermissionCallbacks = PermissionCallbacksDSL().apply(callbacks)

    val permissionsToRequest = permissions.filterNot { isPermissionGranted(it) }

    if (permissionsToRequest.isNotEmpty()) {

        val needRationale = ArrayList<String>()
        val neverAskAgain = ArrayList<String>()

        // Before a permission has ever been requested the rationale flag is false, so first-time
        // permissions land in neverAskAgain and are the ones requested below.
        permissionsToRequest.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, it))
                needRationale.add(it)
            else
                neverAskAgain.add(it)
        }

        val newRequestCode = PermissionsMap.put(callback)

        // If any permission needs a rationale, all pending permissions are handed to
        // onShowRationale and nothing is requested here.
        if (needRationale.isNotEmpty())
            callback.onShowRationale(PermissionRequest(this, ArrayList(permissionsToRequest), newRequestCode))
        else
            if (neverAskAgain.isNotEmpty())
                ActivityCompat.requestPermissions(this, neverAskAgain.toTypedArray(), newRequestCode)

    } else
        callback.onGranted()
}

fun AppCompatActivity.handlePermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray,
) {

    val callback = PermissionsMap.get(requestCode)

    // granted starts false when either array is empty, so an empty result goes to the else branch
    // without calling onDenied or onNeverAskAgain.
    var granted = permissions.isNotEmpty() && grantResults.isNotEmpty()
    val denied = ArrayList<String>()
    val neverAskAgain = ArrayList<String>()

    // grantResults is read at the same index as permissions. Example: permissions [CAMERA,
    // RECORD_AUDIO] with results [GRANTED, DENIED] and the rationale flag true for RECORD_AUDIO
    // gives onDenied([RECORD_AUDIO]); one result can fire both onDenied and onNeverAskAgain.
    permissions.forEachIndexed { i, permission ->
        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                neverAskAgain.add(permission)
            else
                denied.add(permission)
            granted = false
        }
    }

    if (granted) callback?.onGranted()
    else {
        if (denied.isNotEmpty()) callback?.onDenied(denied)
        if (neverAskAgain.isNotEmpty()) callback?.onNeverAskAgain(neverAskAgain)
    }

}


fun AppCompatActivity.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun AppCompatActivity.goToAppDetailsSettings() {

    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        data = Uri.fromParts("package", packageName, null)
        startActivityForResult(this, 0)
    }

}

@JvmName("askPermissionsVararg")
fun AppCompatActivity.askPermissions(vararg permissions: String, callbacks: PermissionCallbacksDSL.() -> Unit) =
    askPermissions(arrayOf(*permissions), callbacks)

/**
 * isGranted is true only when every permission is granted; a refusal answers once.
 */
@JvmName("askPermissionsResult")
fun askPermissions(activity: AppCompatActivity, vararg permissions: String, callback: (isGranted: Boolean) -> Unit) =
    activity.askPermissions(arrayOf(*permissions)) {
        // One result can fire both onDenied and onNeverAskAgain, so answered keeps callback(false)
        // to a single call.
        var answered = false
        val refused: (List<String>) -> Unit = { if (!answered) { answered = true; callback(false) } }
        onGranted { callback(true) }
        onDenied(refused)
        onNeverAskAgain(refused)
    }
