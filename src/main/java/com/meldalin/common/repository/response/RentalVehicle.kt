/*
 * Maps one vehicle assignment of a rental from JSON, using Moshi @Json names to bind snake_case
 * keys, and is Parcelable so it can be passed between components.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Only assignTo is nullable with a default; every other property, including the nested Vehicle, is
 * non-null and has no default value.
 */
@Parcelize
data class RentalVehicle(
    @Json(name = "assign_from") var assignFrom: Int,
    @Json(name = "assign_to") var assignTo: String? = null,
    @Json(name = "is_locked") var isLocked: Int,
    @Json(name = "rental_uuid") var rentalUuid: String,
    @Json(name = "rider_uuid") var riderUuid: String,
    @Json(name = "status") var status: String,
    @Json(name = "uuid") var uuid: String,
    @Json(name = "vehicle") var vehicle: Vehicle,
    @Json(name = "vehicle_uuid") var vehicleUuid: String
) : Parcelable
