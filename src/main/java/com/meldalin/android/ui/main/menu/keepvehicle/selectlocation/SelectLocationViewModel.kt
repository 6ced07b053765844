package com.meldalin.android.ui.main.menu.keepvehicle.selectlocation

import androidx.lifecycle.MutableLiveData
import com.meldalin.common.repository.response.RentalLocationsItem
import com.meldalin.common.ui.BaseViewModel
import javax.inject.Inject

/** The pickup locations of the rental offer and the one the rider picks. */
class SelectLocationViewModel @Inject constructor() : BaseViewModel() {

    var locations: List<RentalLocationsItem> = emptyList()
    val selectedLocation = MutableLiveData<RentalLocationsItem?>()

    fun onLocationSelected(location: RentalLocationsItem) {
        selectedLocation.value = location
    }
}
