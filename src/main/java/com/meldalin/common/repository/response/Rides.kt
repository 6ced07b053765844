/*
 * Holds one page of ride items with its page number and total, and flattens it into a Parcel by
 * hand as two ints, the item count, and then each item in order. Creator reads that same sequence
 * back, so the writer and reader must change together.
 */
package com.meldalin.common.repository.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class Rides(
    @Json(name = "current_page") val currentPage: Int = 0,
    @Json(name = "total")
    val total: Int = 0,
    val data: List<RidesItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        parcel.writeInt(total)
        // data is non-null, so no presence flag precedes the count. An empty list writes 0 and
        // reads back as an empty list.
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<Rides> {
        override fun createFromParcel(parcel: Parcel): Rides {
            val currentPage = parcel.readInt()
            val total = parcel.readInt()
            val size: Int = parcel.readInt()
            val data: MutableList<RidesItem> = java.util.ArrayList(size)
            // Reads exactly as many items as were counted; three written items give size 3 and
            // three creator calls.
            for (i in 0 until size) {
                data.add(parcelableCreator<RidesItem>().createFromParcel(parcel))
            }

            return Rides(
                currentPage = currentPage,
               total = total,
               data = data
            )
        }

        override fun newArray(size: Int): Array<Rides?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rides> = Creator()
    }
}
