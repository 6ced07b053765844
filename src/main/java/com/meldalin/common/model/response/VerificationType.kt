package com.meldalin.common.model.response

/**
 * Three verificationType strings, each matching its constant name letter for letter.
 */
enum class VerificationType(val verificationType: String) {
    MANUAL("MANUAL"),
    PERSONA("PERSONA"),
    VERIFF("VERIFF")
}
