// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet is not served). Once the
// request task completes, the Google Pay sheet's answer reaches the activity's onActivityResult
// under the given request code; the stand-in sheet answers "cancelled" (nothing paid).
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task

object AutoResolveHelper {

    /** Test-only: the sheet's next answer (used once). */
    var nextResultCode = Activity.RESULT_CANCELED
    var nextData: Intent? = null

    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        val resultCode = nextResultCode
        val data = nextData
        nextResultCode = Activity.RESULT_CANCELED
        nextData = null
        task.addOnCompleteListener {
            Activity::class.java
                .getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(activity, requestCode, resultCode, data)
        }
    }
}
