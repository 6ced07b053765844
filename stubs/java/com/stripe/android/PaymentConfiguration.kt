// Stand-in for Stripe's PaymentConfiguration (the Stripe SDK's dependency tree does not resolve):
// holds the publishable key the app configures.
package com.stripe.android

import android.content.Context

object PaymentConfiguration {
    var publishableKey: String? = null
        private set

    @JvmStatic
    fun init(context: Context, publishableKey: String) {
        this.publishableKey = publishableKey
    }
}
