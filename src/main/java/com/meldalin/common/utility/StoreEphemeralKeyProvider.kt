/*
 * Stripe calls createEphemeralKey, and each call makes a new wallet-key request. On success the
 * result saves the key and answers both listeners; on failure it reports one message to both.
 */
package com.meldalin.common.utility

import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.safeCallCommon
import com.meldalin.common.extensions.schedulersIO
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.GetWalletKeyReqModel
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener

/**
 * Gets the Stripe customer's ephemeral key from the service and keeps it in the session.
 */
class StoreEphemeralKeyProvider(
    private val remoteRepository: RemoteRepository,
    private val listener: ProgressListener,
    private val sessionManager: SessionManager,
) : EphemeralKeyProvider {

    /**
     * onSessionCreated follows a stored key. onStringResponse gets the message of any failure.
     */
    interface ProgressListener {
        fun onSessionCreated()
        fun onStringResponse(string: String)
    }

    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        // The key is the clientToken inside the body's data. An Error result, a Failure, or a body
        // without a clientToken all take the failure branch.
        safeCallCommon(remoteRepository.getWalletKey(GetWalletKeyReqModel()).schedulersIO().observeOnMainThread()) { result ->
            val key = (result as? Result.Success)?.data?.data?.clientToken
            if (key != null) {
                // Saved before the listeners run, so anything they start can read it from the
                // session.
                sessionManager.ephemeralKey = key
                keyUpdateListener.onKeyUpdate(key)
                listener.onSessionCreated()
            } else {
                // A Failure gives the server's message; every other case gets the fixed text. 0 is
                // passed as the failure code.
                val message = (result as? Result.Failure)?.errorModel?.message ?: "No ephemeral key"
                keyUpdateListener.onKeyUpdateFailure(0, message)
                listener.onStringResponse(message)
            }
        }
    }
}
