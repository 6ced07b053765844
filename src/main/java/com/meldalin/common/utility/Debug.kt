/*
 * The tag and message go straight to Log.d or Log.e. The caller still builds the message string,
 * even in release builds.
 */
package com.meldalin.common.utility

import android.util.Log
import com.meldalin.common.BuildConfig

/**
 * Logs only in debug builds.
 */
object Debug {
    fun d(tag: String, msg: String) {
        if (BuildConfig.DEBUG) Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (BuildConfig.DEBUG) Log.e(tag, msg)
    }
}
