/*
 * Carries one non-null email address as the payload of an update action.
 */
package io.primer.android.domain.action.models

internal data class ActionUpdateEmailAddressParams(
    val email: String
) : BaseActionUpdateParams
