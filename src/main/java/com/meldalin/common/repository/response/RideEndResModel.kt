/*
 * A ride-end result: a single ride, a rides list, the rider's payment account, the parking spot
 * name and coordinates, and any NextAction. Every part is optional.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideEndResModel(
    @Json(name = "next_action") val nextAction: NextAction? = null,
    @Json(name = "ride") val ride: RidesItem? = null,
    @Json(name = "rides") val rides: List<RidesItem>? = null,
    @Json(name = "rider_payment_account") val riderPaymentAccount: PaymentAccount? = null,
    @Json(name = "parking_spot_name") val parkingSpotName: String? = null,
    @Json(name = "parking_spot_coordinates") val parkingSpotCoordinates: StartCoordinates? = null
) : Parcelable
