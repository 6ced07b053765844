/*
 * A station with its display name, address, vehicle count, free ports and location. Only vehicles
 * is a var and can be replaced after parsing. The count and the list are independent fields.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class StationsItem(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "display_name") val displayName: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "number_of_vehicles") val number_of_vehicles: Int? = null,
    @Json(name = "free_ports") val free_ports: Int? = null,
    @Json(name = "vehicles") var vehicles: List<VehiclesItem?>? = null,
    @Json(name = "location") val location: StartCoordinates? = null
) : Parcelable
