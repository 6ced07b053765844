package com.meldalin.common.utility

/**
 * gatewayName is the value the server sends as the payment account's gateway.
 */
enum class PaymentGatewayType(val gatewayName: String) {
    STRIPE("Stripe"), CHECKOUT("Checkout"), PRIMER("Primer"), XENDIT("Xendit")
}
