package com.meldalin.common.manager

import com.google.firebase.installations.FirebaseInstallations
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The device's Firebase id serves as its push token; a fetched token is kept in the session.
 */
@Singleton
class FirebaseManager @Inject constructor(private val sessionManager: SessionManager) {

    fun getGenerateToken(onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        try {
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                val token = if (task.isSuccessful) task.result else null
                if (token.isNullOrEmpty()) {
                    onFailure()
                } else {
                    sessionManager.deviceToken = token
                    onSuccess(token)
                }
            }
        } catch (e: IllegalStateException) {
            // Firebase was not initialised in this process.
            onFailure()
        } catch (e: IllegalArgumentException) {
            // Firebase runs on placeholder options (no API key).
            onFailure()
        }
    }
}
