/*
 * Action data holding an optional, untyped options map for card input.
 */
package io.primer.android.internal

internal data class CardInformation(
    val options: Map<*, *>?
) : ActionData()
