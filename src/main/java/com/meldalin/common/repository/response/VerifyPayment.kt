/*
 * Location sent when verifying a payment; both coordinates default to 0.0.
 */
package com.meldalin.common.repository.response

import com.squareup.moshi.Json

data class VerifyPayment(
    @Json(name = "latitude") val latitude: Double? = 0.0,
    @Json(name = "longitude") val longitude: Double? = 0.0
)
