/*
 * Holds shipping address fields for an update action; every field is nullable and defaults to
 * null, so a caller can pass only the parts it has.
 */
package io.primer.android.domain.action.models

internal data class ActionUpdateShippingAddressParams(
    val firstName: String? = null,
    val lastName: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val state: String? = null
) : BaseActionUpdateParams
