package com.meldalin.common.repository.response

/**
 * Where the payment screen was opened from (a ClassNameEnum className) and whether that is the
 * main screen.
 */
data class CheckPaymentScreenNavigation(
    val openFrom: String? = null,
    val isMainScreen: Boolean = false
)
