package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The requested (not yet started) ride, with the passes and promos the rider may apply to it.
 */
@Parcelize
data class Ride(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "type") val rideType: String? = null,
    @Json(name = "vehicle") val vehicle: Vehicle? = null,
    @Json(name = "billing_plan") val billingPlan: BillingPlan? = null,
    @Json(name = "configurations") val configurations: Configurations? = null,
    @Json(name = "lock_details") val lockDetails: List<LockDetail>? = null,
    @Json(name = "purchased_pass") val purchasedPass: List<PurchasedPass>? = null,
    @Json(name = "purchased_promos") val purchasedPromos: List<PurchasedPromosItem>? = null
) : Parcelable
