/*
 * Return time and place of a rental, mirroring PickupData with the same location shape.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnData(
    @Json(name = "return_date") val returnDate: Long? = null,
    @Json(name = "return_location") val returnLocation: RentalLocationsItem? = null
) : Parcelable
