/*
 * Carries only the subscription's default payment method, as a plain string.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RidePassRetrieveSubscriptionResponse(
    @Json(name = "default_payment_method") val defaultPaymentMethod: String? = null
) : Parcelable
