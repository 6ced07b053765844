package com.meldalin.common.model.response

/**
 * Three status strings, each matching its constant name letter for letter.
 */
enum class SubscriptionStatus(val status: String) {
    ACTIVE("ACTIVE"),
    CANCELED("CANCELED"),
    FAILED("FAILED")
}
