/*
 * Describes one fee as an optional type label and a whole-number amount.
 */
package io.primer.android.domain.action.models

data class PrimerFee(
    val type: String?,
    val amount: Int
)
