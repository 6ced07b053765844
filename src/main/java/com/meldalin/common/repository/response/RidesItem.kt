/*
 * One ride with its detail, bill and vehicle. rideImage is mutable and, being an array, is
 * compared by identity in equals and hashCode.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RidesItem(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "detail") val detail: Detail? = null,
    @Json(name = "bill") val bill: Bill? = null,
    @Json(name = "vehicle") val vehicle: EndRideVehicle? = null,
    @Json(name = "ride_image") var rideImage: ByteArray? = null
) : Parcelable
