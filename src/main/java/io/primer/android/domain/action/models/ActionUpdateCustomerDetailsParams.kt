/*
 * Holds optional customer first name, last name and email for an update action; any may be null.
 */
package io.primer.android.domain.action.models

internal data class ActionUpdateCustomerDetailsParams(
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?
) : BaseActionUpdateParams
