// Stand-in for Stripe's PaymentSessionData: what the customer chose in Stripe's payment picker.
package com.stripe.android

import com.stripe.android.model.PaymentMethod

class PaymentSessionData(val useGooglePay: Boolean, val paymentMethod: PaymentMethod?)
