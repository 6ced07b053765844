/*
 * Pickup time and place of a rental; the place uses the same location shape as ReturnData.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickupData(
    @Json(name = "pickup_date") val pickupDate: Long? = null,
    @Json(name = "pickup_location") val pickupLocation: RentalLocationsItem? = null
) : Parcelable
