package com.meldalin.android.ui.main.menu.keepvehicle.selectlocation

import com.meldalin.common.repository.response.RentalLocationsItem

/** The host of the location sheet takes the chosen pickup location. */
interface SelectLocationListener {
    fun selectPickupLocation(modelSelected: RentalLocationsItem)
}
