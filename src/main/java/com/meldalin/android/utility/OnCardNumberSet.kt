/*
 * Callback that receives a card number, which may be null.
 */
package com.meldalin.android.utility

interface OnCardNumberSet {
    fun onCardNumber(cardNumber: String?)
}
