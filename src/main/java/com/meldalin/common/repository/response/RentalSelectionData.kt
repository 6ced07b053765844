/*
 * Gathers a rental's choices (term, pick-up and return times, vehicle, location, booking type)
 * into one mutable Parcelable that can be passed between Android components.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so an empty instance can be built; selectedRentalAssetsPosition
 * starts at -1, which no list index takes.
 */
@Parcelize
data class RentalSelectionData(
    var isShortTermRental: Boolean? = true,
    var pickUpDate: String? = null,
    var pickUpTime: String? = null,
    var returnDate: String? = null,
    var returnTime: String? = null,
    var selectedVehicle: Rental? = null,
    var selectedLocationData: RentalLocationsItem? = null,
    var selectedRentalAssetsPosition: Int = -1,
    var bookingType: String? = null
) : Parcelable
