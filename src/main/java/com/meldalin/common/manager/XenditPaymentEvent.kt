/*
 * Outcomes of a card save posted by XenditPaymentManager: success carries Xendit's payment method,
 * the other two carry only a message.
 */
package com.meldalin.common.manager

import com.xendit.PaymentMethod

sealed class XenditPaymentEvent {
    data class AddCardSuccess(val xenditPaymentResponse: PaymentMethod) : XenditPaymentEvent()
    data class AddCardError(val message: String?) : XenditPaymentEvent()
    data class AddCardFailure(val message: String?) : XenditPaymentEvent()
}
