/*
 * Carries one non-null mobile number as the payload of an update action.
 */
package io.primer.android.domain.action.models

internal data class ActionUpdateMobileNumberParams(
    val mobileNumber: String
) : BaseActionUpdateParams
