// Stand-in for Google Pay's PaymentsClient (play-services-wallet is not served). Google Pay is not
// available unless a test says so; the payment sheet's answer comes through AutoResolveHelper.
package com.google.android.gms.wallet

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient internal constructor() {

    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(readyToPay)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> = Tasks.forResult(null)

    companion object {
        /** Test-only: whether Google Pay is available on the device. */
        var readyToPay = false
    }
}

object Wallet {
    @JvmStatic
    fun getPaymentsClient(activity: android.app.Activity): PaymentsClient = PaymentsClient()
}

class IsReadyToPayRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest(json)
    }
}

class PaymentDataRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}
