/*
 * Reads a static map key from Firebase Remote Config as soon as an instance is built. The init
 * block sets a 10-second minimum fetch interval, then starts fetchAndActivate, and its completion
 * listener copies the "staticMapKey" value into the read-only property. Until that asynchronous
 * task succeeds, the property keeps its initial value.
 */
package com.meldalin.android.utility

import com.bugfender.sdk.Bugfender
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import javax.inject.Inject

class FirebaseConfigurationManager @Inject constructor() {
    var staticMapKey = ""
        private set

    init {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    try {
                        val staticMapKey: String = mFirebaseRemoteConfig.getString("staticMapKey")
                        this.staticMapKey = staticMapKey
                    } catch (e: java.lang.Exception) {
                        // A failed read is logged and leaves the previous value in place.
                        Bugfender.d("StaticMapError", "Error: $e")
                    }
                }
            }
    }
}
