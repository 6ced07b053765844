package com.meldalin.common.model.response

/**
 * Three type strings, each matching its constant name letter for letter.
 */
enum class UserVerificationType(val type: String) {
    APPROVED("APPROVED"),
    ABANDONED("ABANDONED"),
    MANUALLY_DECLINED("MANUALLY_DECLINED")
}
