package com.meldalin.common.model.response

/**
 * Two status strings, each matching its constant name letter for letter.
 */
enum class XenditPaymentConfirmationCode(val status: String) {
    REQUIRES_ACTION("REQUIRES_ACTION"),
    WEB("WEB")
}
