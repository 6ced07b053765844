/*
 * Holds the position and QR code for a reservation. Moshi maps it to JSON, and as a Parcelable it
 * can also pass between Android components. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order: latitude flag and value, then longitude flag and value, then the
 * code string.
 */
package com.meldalin.common.repository.request

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class RideReserveRequest(
        @field:Json(name = "latitude")
        var latitude: Double? = 0.0,

        @field:Json(name = "longitude")
        var longitude: Double? = 0.0,

        @Json(name = "qr_code")
        var qrCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable double is written as a presence flag followed by its value
        val latitude = this.latitude
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        val longitude = this.longitude
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(qrCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideReserveRequest> {
        /**
         * Reads back in write order. A zero flag yields null and skips readDouble, so after a null
         * latitude, which uses one int, the next read lands on the longitude flag.
         */
        override fun createFromParcel(parcel: Parcel): RideReserveRequest {
            return RideReserveRequest(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RideReserveRequest?> {
            return arrayOfNulls(size)
        }
    }

}
