/*
 * status is the snake_case form of each constant's name, e.g. requires_action.
 */
package com.meldalin.common.utility

enum class PaymentNextActionStatus(val status: String) {
    RequiresAction("requires_action"), Incomplete("incomplete"), RequiresPaymentMethod("requires_payment_method")
}
