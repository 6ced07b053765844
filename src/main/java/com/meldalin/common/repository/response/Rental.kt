/*
 * Holds one rental record that Moshi builds from JSON and that Android can pass between components
 * as a Parcelable. Parcel writing and reading are hand-written: writeToParcel puts the fields into
 * the parcel in a fixed order, and the parcel constructor reads them back in that same order. The
 * CREATOR companion is the entry point Android uses to rebuild a Rental from a parcel.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class Rental(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "rider_uuid") val riderUUID: String? = null,
    @Json(name = "is_recurring") val isRecurring: Int? = null,
    @Json(name = "booking_type") var booking_type: String? = null,
    @Json(name = "pickup") val pickupDate: PickupData? = null,
    @Json(name = "return") val returnDate: ReturnData? = null,
    @Json(name = "rental_bill") val rentalBill: RentalBill? = null,
    @Json(name = "support") val rentalFleetSupport: Support? = null,
    @Json(name = "next_charge") val nextCharge: Long? = null,
    @Json(name = "payment_gateway") val paymentGateway: PaymentGateway? = null,
    @Json(name = "rental_plan") val rentalPlan: RentalPlan? = null,
    @Json(name = "rental_locations") val rentalLocations: List<RentalLocationsItem?>? = null

) : Parcelable {

    /**
     * Strings are read with no flag before them, because writeString records null by itself. Every
     * other field first reads an int flag, and 0 means null. For example, a null isRecurring was
     * written as a single 0, so no second int is read; a value of 1 was written as 1, 1.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<PickupData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ReturnData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<RentalBill>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Support>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcelableCreator<PaymentGateway>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<RentalPlan>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
            ArrayList<RentalLocationsItem?>(count).apply {
                // Each item has its own flag, so null entries keep their position in the list.
                for (i in 0 until count) {
                    val item = if (parcel.readInt() == 0) null else parcelableCreator<RentalLocationsItem>().createFromParcel(parcel)
                    add(item)
                }
            }
        })

    /**
     * The write order must match the parcel constructor exactly. A field added, removed or moved
     * on only one side shifts every later read, so those fields get misread.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(status)
        parcel.writeString(riderUUID)
        if (isRecurring == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(isRecurring)
        }
        parcel.writeString(booking_type)
        if (pickupDate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            pickupDate.writeToParcel(parcel, flags)
        }
        if (returnDate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            returnDate.writeToParcel(parcel, flags)
        }
        if (rentalBill == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            rentalBill.writeToParcel(parcel, flags)
        }
        if (rentalFleetSupport == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            rentalFleetSupport.writeToParcel(parcel, flags)
        }
        if (nextCharge == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(nextCharge)
        }
        if (paymentGateway == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            paymentGateway.writeToParcel(parcel, flags)
        }
        if (rentalPlan == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            rentalPlan.writeToParcel(parcel, flags)
        }
        if (rentalLocations == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The count goes after the presence flag. For example, [A, null] is written as 1, 2,
            // 1, A's fields, 0.
            parcel.writeInt(rentalLocations.size)
            rentalLocations.forEach {
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR, and naming the companion CREATOR produces
     * that field.
     */
    companion object CREATOR : Parcelable.Creator<Rental> {
        override fun createFromParcel(parcel: android.os.Parcel): Rental {
            return Rental(parcel)
        }

        /**
         * Returns an array filled with nulls, which the caller fills in.
         */
        override fun newArray(size: Int): Array<Rental?> {
            return arrayOfNulls(size)
        }
    }
}
