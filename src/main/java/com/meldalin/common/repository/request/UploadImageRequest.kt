/*
 * Describes an image upload by file name, type and position, for Moshi and as a Parcelable. The
 * parcel layout is filename, then latitude flag and value, then type, then longitude flag and
 * value, and createFromParcel reads in exactly that order. All four properties default to null.
 */
package com.meldalin.common.repository.request

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class UploadImageRequest(
        @Json(name = "filename")
        var filename: String? = null,

        @Json(name = "latitude")
        var latitude: Double? = null,

        @Json(name = "type")
        var type: String? = null,

        @Json(name = "longitude")
        var longitude: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filename)
        // Each nullable double is written as a presence flag followed by its value
        val latitude = this.latitude
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeString(type)
        val longitude = this.longitude
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadImageRequest> {
        override fun createFromParcel(parcel: Parcel): UploadImageRequest {
            // Constructor arguments are evaluated left to right, so the reads follow the write
            // order. For example, a parcel with a null latitude holds a string, int 0, a string,
            // int 1 and a double.
            return UploadImageRequest(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null)
        }

        override fun newArray(size: Int): Array<UploadImageRequest?> {
            return arrayOfNulls(size)
        }
    }

}
