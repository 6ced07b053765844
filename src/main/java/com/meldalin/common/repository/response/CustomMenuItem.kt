package com.meldalin.common.repository.response

/**
 * One language's text of a localized menu or agreement entry.
 */
data class CustomMenuItem(
    val languageType: String? = null,
    val menuName: String? = null
)
