package com.meldalin.android.ui.main

import android.os.Handler
import android.os.Looper

/**
 * Asks for the rider's wallet again, every few seconds, until it is there; then the screen goes on
 * as after a first successful call.
 */
class RiderWalletPaymentDetailsTask(private val activity: MainActivity) {

    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        handler.postDelayed({ retry() }, RETRY_DELAY_MS)
    }

    private fun retry() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.backgroundCallManager.getUserWalletData(
            failure = { start() },
            success = { activity.getRiderWalletPaymentDetails() }
        )
    }

    companion object {
        private const val RETRY_DELAY_MS = 3000L
    }
}
