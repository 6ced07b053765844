// Stand-in for Stripe's EphemeralKeyProvider: the app fetches a customer's ephemeral key from its
// backend and hands the key JSON (or the failure) to the listener.
package com.stripe.android

interface EphemeralKeyProvider {
    fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener)
}

interface EphemeralKeyUpdateListener {
    fun onKeyUpdate(stripeResponseJson: String)
    fun onKeyUpdateFailure(responseCode: Int, message: String)
}
