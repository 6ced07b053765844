// Stand-in for Veriff's Sdk (the Veriff SDK is not served): the verification flow is the session's
// web page, opened for a result. Until a Result comes back the user is not verified.
package com.veriff

import android.app.Activity
import android.content.Intent
import android.net.Uri

object Sdk {
    @JvmStatic
    fun createLaunchIntent(activity: Activity, sessionUrl: String, configuration: Configuration): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(sessionUrl))
}
