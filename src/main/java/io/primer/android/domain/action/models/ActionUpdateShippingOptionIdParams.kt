/*
 * Carries the non-null id of a selected shipping option for an update action.
 */
package io.primer.android.domain.action.models

internal data class ActionUpdateShippingOptionIdParams(
    val id: String
) : BaseActionUpdateParams
