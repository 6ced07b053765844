/*
 * Defines the event types carried on the app's event bus. These cover connection state changes, a
 * chosen payment method for general use or for a ride-pass purchase, extension, renewal or rental,
 * Google Pay results per flow, and a Google Pay failure. Object events carry no data, so a single
 * shared instance stands for each.
 */
package com.meldalin.common.events

import com.meldalin.common.repository.response.PaymentMethod

/**
 * Google Pay results come as Stripe payment method ids or Checkout tokens, one event per flow that
 * asked for them.
 */
sealed class RxBusEvent {
    /**
     * isInternet is nullable, so it may be unknown, while the permission and GPS flags always hold
     * a value.
     */
    data class InternetConnectionChange(val isInternet: Boolean?, val isPermission: Boolean, val isGPS: Boolean) : RxBusEvent()
    data class SelectedPaymentMethod(val paymentMethod: PaymentMethod) : RxBusEvent()
    data class SelectedPaymentMethodRidePassPurchase(val paymentMethod: PaymentMethod, val isAdditionalPaymentMethod: Boolean) : RxBusEvent()
    data class SelectedPaymentMethodRidePassExtend(val paymentMethod: PaymentMethod, val isAdditionalPaymentMethod: Boolean) : RxBusEvent()
    object SelectedPaymentMethodRidePassRenewal : RxBusEvent()
    object SelectedPaymentMethodRental : RxBusEvent()
    data class StripeGPayMethodWalletTopUp(val paymentMethodId: String) : RxBusEvent()
    data class CheckoutGPayMethodWalletTopUp(val paymentMethodToken: String) : RxBusEvent()
    data class StripeGPayMethodExtendRidePass(val paymentMethodId: String) : RxBusEvent()
    data class CheckoutGPayMethodExtendRidePass(val paymentMethodToken: String) : RxBusEvent()
    data class StripeGPayUpdateMethodRenewRidePass(val paymentMethodId: String) : RxBusEvent()
    data class StripeGPayMethodPurchaseRental(val paymentMethodId: String) : RxBusEvent()
    data class CheckoutGPayMethodPurchaseRental(val paymentMethodToken: String) : RxBusEvent()
    data class SelectStripeGPayMethod(val paymentMethodId: String) : RxBusEvent()
    data class SelectCheckoutGPayMethod(val paymentMethodToken: String) : RxBusEvent()
    object OnGPayError : RxBusEvent()
}
