package com.meldalin.common.model.response

/**
 * The registerBy strings match the names; getUserRegisterType returns only the PHONE or EMAIL
 * string.
 */
enum class RegisterByEnum(val registerBy: String) {
    EMAIL("EMAIL"),
    PHONE("PHONE"),
    SOCIAL("SOCIAL")
}
