package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A vehicle on the map. location.coordinates is [longitude, latitude].
 */
@Parcelize
data class VehiclesItem(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "qr_code") val qrCode: String? = null,
    @Json(name = "battery") var battery: String? = null,
    @Json(name = "battery_with_percentage") val batteryWithPercentage: String? = null,
    @Json(name = "range") val range: Double? = null,
    @Json(name = "billing_plan") val billingPlan: BillingPlan? = null,
    @Json(name = "location") val location: StartCoordinates? = null,
    @Json(name = "reservations") val reservations: Reservations? = null
) : Parcelable {

    /**
     * The vehicle's current reservation; endTimestamp is in epoch seconds.
     */
    @Parcelize
    data class Reservations(
        @Json(name = "rider_uuid") val riderUuid: String? = null,
        @Json(name = "end_timestamp") val endTimestamp: Long? = null
    ) : Parcelable
}
