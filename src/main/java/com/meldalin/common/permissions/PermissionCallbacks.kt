/*
 * Lets a caller build permission-result handlers as a DSL and store them in PermissionsMap under a
 * fresh request code. The result for that code can then be matched to its handlers once.
 * PermissionCallbacksDSL holds one block per outcome and forwards each interface call to it.
 * PermissionRequest lets a rationale handler resume the system request later, with the same
 * permissions and code.
 */
package com.meldalin.common.permissions

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import java.util.concurrent.atomic.AtomicInteger

interface PermissionCallbacks {
    fun onGranted()
    fun onDenied(permissions: List<String>)
    fun onNeverAskAgain(permissions: List<String>)
    fun onShowRationale(request: PermissionRequest)
}

/**
 * Blocks left unset do nothing, except an unset onShowRationale, which asks again at once.
 */
class PermissionCallbacksDSL : PermissionCallbacks {
    private var granted: () -> Unit = {}
    private var denied: (List<String>) -> Unit = {}
    private var neverAskAgain: (List<String>) -> Unit = {}
    /**
     * With no rationale block set, the request is sent again at once with the same code and
     * nothing is shown to the user.
     */
    private var showRationale: (PermissionRequest) -> Unit = { it.proceed() }

    fun onGranted(block: () -> Unit) { granted = block }
    fun onDenied(block: (List<String>) -> Unit) { denied = block }
    fun onNeverAskAgain(block: (List<String>) -> Unit) { neverAskAgain = block }
    fun onShowRationale(block: (PermissionRequest) -> Unit) { showRationale = block }

    override fun onGranted() = granted()
    override fun onDenied(permissions: List<String>) = denied(permissions)
    override fun onNeverAskAgain(permissions: List<String>) = neverAskAgain(permissions)
    override fun onShowRationale(request: PermissionRequest) = showRationale(request)
}

class PermissionRequest(
    private val activity: AppCompatActivity,
    private val permissions: ArrayList<String>,
    private val requestCode: Int,
) {
    fun proceed() {
        // The stored request code is passed to the system, so the activity's permission result
        // comes back with that same code for the PermissionsMap lookup.
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }
}

/**
 * Callbacks waiting for a permission result, by request code. get() also forgets the callback.
 */
object PermissionsMap {
    /**
     * The counter starts at 100 and is incremented before use, so the first code is 101, then 102.
     * Codes are not reused while the process lives.
     */
    private val code = AtomicInteger(100)
    private val callbacks = mutableMapOf<Int, PermissionCallbacks>()

    fun put(callback: PermissionCallbacks): Int {
        // incrementAndGet gives each put its own code even when two threads register together.
        val requestCode = code.incrementAndGet()
        callbacks[requestCode] = callback
        return requestCode
    }

    /**
     * Removing on lookup delivers each registration once; a second get with the same code returns
     * null.
     */
    fun get(requestCode: Int): PermissionCallbacks? = callbacks.remove(requestCode)
}
