/*
 * Sends analytics events and user identity to Firebase Analytics. Each setLog variant builds a
 * Bundle from the caller's properties and adds client_name. When the session has rider data, it
 * also adds email, name, phone and debug_mode=false, then logs the Bundle under the event's
 * eventName. The JSONObject variants strip "$" from keys before writing values. The Bundle variant
 * writes plain keys directly and reads the object's own session manager. When firebaseAnalytics is
 * null, nothing is sent.
 */
package com.meldalin.android.utility

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.response.Rider
import org.json.JSONObject

/**
 * Both properties are read from MeldalinApp on first access, so the app instance must exist before
 * this object is first used.
 */
object MixpanelHelper {
    private val firebaseAnalytics: FirebaseAnalytics? = MeldalinApp.instance.firebaseAnalytics
    private val sessionManager: SessionManager = MeldalinApp.instance.sessionManager

    /**
     * Uses the session passed in, not the object's field. It sets the user ID to the rider's uuid,
     * or an empty ID when there is no rider. Phone is recorded if present; otherwise email is
     * recorded. Neither is set when both are missing.
     */
    fun createUser(sessionManager: SessionManager) {
        val riderData: Rider? = sessionManager.riderData
        firebaseAnalytics?.let { firebase ->
            firebase.setUserId(riderData?.uuid ?: "")

            // takeIf turns an empty phone into null, so an empty phone also falls through to the
            // email branch.
            val phone = riderData?.phone.takeIf { !it.isNullOrEmpty() }

            if (phone != null) {
                firebase.setUserProperty("phone", phone)
            } else {
                val email = riderData?.email
                if (!email.isNullOrEmpty()) {
                    firebase.setUserProperty("email", email)
                }
            }
            Log.d("myTag:firebaseInstanceId", "created") }
    }

    fun Context.setLog(
        event: MixpanelEvents,
        properties: JSONObject,
        sessionManager: SessionManager
    ) {
        val riderData: Rider? = sessionManager.riderData
        // The caller's properties go in first, so the client name and rider fields below replace
        // any caller values under the same keys.
        val newProperties = properties.toMap().toMutableMap()
        // This variant sends the package name, while the SessionManager variant sends the app's
        // display name from resources.
        newProperties["\$client_name"] = this@setLog.applicationContext.packageName

        if (riderData != null) {

            newProperties["\$email"] = riderData.email ?: ""
            newProperties["\$name"] = riderData.fullName ?: ""
            newProperties["\$phone"] = riderData.phone ?: ""
            newProperties["debug_mode"] = false
        }

        val bundle = Bundle()
        for ((key, value) in newProperties) {
            // Every "$" is removed, so "$email" becomes "email". Two keys that differ only by "$"
            // end up on the same Bundle entry, and the later one in iteration order wins.
            val firebaseName = key.replace("$", "")
            // Values of any other type, such as nested JSON or JSONObject.NULL, are stored as
            // their toString text.
            when (value) {
                is String -> bundle.putString(firebaseName, value)
                is Int -> bundle.putInt(firebaseName, value)
                is Long -> bundle.putLong(firebaseName, value)
                is Double -> bundle.putDouble(firebaseName, value)
                is Boolean -> bundle.putBoolean(firebaseName, value)
                else -> bundle.putString(firebaseName, value.toString())
            }
        }
        firebaseAnalytics?.logEvent(event.eventName, bundle)
    }

    fun SessionManager.setLog(
        event: MixpanelEvents,
        properties: JSONObject = JSONObject()
    ) {
        val riderData: Rider? = this.riderData
        val newProperties = properties.toMap().toMutableMap()
        // Client name here is the app_name string resource rather than the package name.
        newProperties["\$client_name"] = MeldalinApp.instance.getString(R.string.app_name)

        if (riderData != null) {
            newProperties["\$email"] = riderData.email ?: ""
            newProperties["\$name"] = riderData.fullName ?: ""
            newProperties["\$phone"] = riderData.phone ?: ""
            newProperties["debug_mode"] = false
        }

        val bundle = Bundle()
        for ((key, value) in newProperties) {
            val firebaseName = key.replace("$", "")
            when (value) {
                is String -> bundle.putString(firebaseName, value)
                is Int -> bundle.putInt(firebaseName, value)
                is Long -> bundle.putLong(firebaseName, value)
                is Double -> bundle.putDouble(firebaseName, value)
                is Boolean -> bundle.putBoolean(firebaseName, value)
                else -> bundle.putString(firebaseName, value.toString())
            }
        }
        firebaseAnalytics?.logEvent(event.eventName, bundle)
    }

    /** The screens' call shape: the session first, the properties optional. */
    @JvmName("setLogForSession")
    fun setLog(
        sessionManager: SessionManager,
        event: MixpanelEvents,
        properties: JSONObject = JSONObject()
    ) = sessionManager.setLog(event, properties)

    /** Android's JSONObject has no toMap, so the properties are copied key by key. */
    private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { opt(it) }

    /**
     * Writes into the caller's Bundle in place. The default is a new Bundle on each call, because
     * Kotlin evaluates default arguments per call. Rider data comes from the object's own
     * sessionManager.
     */
    fun setLog(
        event: MixpanelEvents,
        newProperties: Bundle = Bundle()
    ) {
        Log.d("myTag:clientName", MeldalinApp.instance.getString(R.string.app_name))
        newProperties.putString("client_name", MeldalinApp.instance.getString(R.string.app_name))

        val riderData: Rider? = sessionManager.riderData
        if (riderData != null) {
            newProperties.putString("email", riderData.email ?: "")
            newProperties.putString("name", riderData.fullName ?: "")
            newProperties.putString("phone", riderData.phone ?: "")
            newProperties.putBoolean("debug_mode", false)
        }

        firebaseAnalytics?.logEvent(event.eventName, newProperties)
    }
}
