package com.meldalin.common.model.response

/**
 * Three status strings, each matching its constant name letter for letter.
 */
enum class RidePassStatus(val status: String) {
    ACTIVE("ACTIVE"),
    EXPIRED("EXPIRED"),
    INACTIVE("INACTIVE")
}
