/*
 * Holds the running-rental payload that Moshi maps from the JSON keys rental_vehicles,
 * track_ride_after_meter and uuid, and carries it through Android Parcels. writeToParcel flattens
 * the fields in a fixed order, and CREATOR passes a parcel to the secondary constructor, which
 * reads them back in that same order.
 */
package com.meldalin.common.repository.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class RunningRentalResponse(
    @Json(name = "rental_vehicles")
    var rentalVehicles: List<RentalVehicle>? = emptyList(),
    @Json(name = "track_ride_after_meter")
    var trackRideAfterMeter: Int? = null,
    @Json(name = "uuid")
    var uuid: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<RentalVehicle>().createFromParcel(parcel) },
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the constructor's reads exactly (vehicle flag, count, vehicles, meter
     * flag, meter, uuid), or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val vehicles = rentalVehicles
        // An empty list writes flag 1 and size 0, so it reads back empty rather than null.
        if (vehicles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicles.size)
            for (vehicle in vehicles) {
                // Vehicles carry no per-item flag, so RentalVehicle's creator must read exactly
                // what this writes.
                vehicle.writeToParcel(parcel, flags)
            }
        }
        val meter = trackRideAfterMeter
        if (meter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meter)
        }
        parcel.writeString(uuid)
    }

    companion object CREATOR : Parcelable.Creator<RunningRentalResponse> {
        override fun createFromParcel(parcel: Parcel): RunningRentalResponse {
            return RunningRentalResponse(parcel)
        }

        override fun newArray(size: Int): Array<RunningRentalResponse?> {
            return arrayOfNulls(size)
        }
    }

}
