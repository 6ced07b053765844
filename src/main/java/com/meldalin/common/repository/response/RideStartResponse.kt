/*
 * Carries a ride-start payload whose JSON keys are mapped for Moshi, and writes its Parcelable
 * form by hand so it can travel between Android components. writeToParcel emits the fields in a
 * fixed order, and Creator.createFromParcel reads them back in exactly that order, so adding,
 * removing or reordering a field means changing both sides together. Each nullable non-string
 * value is preceded by an int flag, 0 for null and 1 for present. Strings rely on Parcel's own
 * null handling and get no flag. Nested objects use their own writeToParcel, and the companion
 * CREATOR hands Creator to the framework.
 */
package com.meldalin.common.repository.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class RideStartResponse(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "is_ended")
    var isEnded: Boolean? = null,
    @Json(name = "rider_uuid")
    val riderUUID: String? = null,
    @Json(name = "intent_id")
    val intentId: String? = null,
    @Json(name = "detail")
    val detail: Detail? = null,
    @Json(name = "vehicle")
    val vehicle: Vehicle? = null,
    @Json(name = "billing_plan")
    val billingPlan: BillingPlan? = null,
    @Json(name = "configurations")
    val configurations: Configurations? = null,
    @Json(name = "current_timestamp")
    val currentTimestamp: Long? = null,
    @Json(name = "track_ride_after_meter")
    val trackRideAfterMeter: Int? = null,
    @Json(name = "type")
    val rideType: String? = null,
    @Json(name = "rental_vehicles")
    var rentalVehicles: List<RentalVehicle>? = listOf()

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: isEnded = false writes 1 then 0, while isEnded = null writes only 0, so the reader
     * must check the flag before it reads a second int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(token)
        parcel.writeString(status)
        if (isEnded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnded == true) 1 else 0)
        }
        parcel.writeString(riderUUID)
        parcel.writeString(intentId)
        if (detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's bytes follow its flag inline, so its reader must consume exactly
            // what its writer emits, or every later field is misread.
            detail.writeToParcel(parcel, flags)
        }
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicle.writeToParcel(parcel, flags)
        }
        if (billingPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingPlan.writeToParcel(parcel, flags)
        }
        if (configurations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            configurations.writeToParcel(parcel, flags)
        }
        if (currentTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentTimestamp)
        }
        if (trackRideAfterMeter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trackRideAfterMeter)
        }
        parcel.writeString(rideType)
        // rentalVehicles is a var property, so Kotlin cannot smart-cast it after this null check,
        // hence the !! below. The list is written as flag, count, then each item; two vehicles
        // give 1, 2, item, item. An empty list writes 1, 0 and reads back as an empty list, not
        // null.
        if (rentalVehicles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rentalVehicles!!.size)
            for (rentalVehicle in rentalVehicles!!) {
                rentalVehicle.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<RideStartResponse> {
        override fun createFromParcel(parcel: Parcel): RideStartResponse {
            val uuid = parcel.readString()
            val token = parcel.readString()
            val status = parcel.readString()
            val isEndedBool = parcel.readInt()
            // The value int is read only when the flag is nonzero, and any nonzero value becomes
            // true.
            val isEnded = if (isEndedBool == 0) null else parcel.readInt() != 0
            val riderUUID = parcel.readString()
            val intentId = parcel.readString()
            val detailBool = parcel.readInt()
            // parcelableCreator supplies the nested type's Parcelable.Creator, which reads that
            // object's fields from the current parcel position.
            val detail = if (detailBool == 0) null else parcelableCreator<Detail>().createFromParcel(parcel)
            val vehicleBool = parcel.readInt()
            val vehicle = if (vehicleBool == 0) null else parcelableCreator<Vehicle>().createFromParcel(parcel)
            val billingPlanBool = parcel.readInt()
            val billingPlan =
                if (billingPlanBool == 0) null else parcelableCreator<BillingPlan>().createFromParcel(parcel)
            val configurationsBool = parcel.readInt()
            val configurations =
                if (configurationsBool == 0) null else parcelableCreator<Configurations>().createFromParcel(parcel)
            val currentTimestampBool = parcel.readInt()
            val currentTimestamp = if (currentTimestampBool == 0) null else parcel.readLong()
            val trackRideAfterMeterBool = parcel.readInt()
            val trackRideAfterMeter =
                if (trackRideAfterMeterBool == 0) null else parcel.readInt()

            val rideType = parcel.readString()
            val rentalVehiclesBool = parcel.readInt()
            val rentalVehicles = if (rentalVehiclesBool == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Capacity is preset to the written count, and repeat reads exactly that many
                // items so that the parcel position lines up with the end of this object.
                val vehicles = ArrayList<RentalVehicle>(size)
                repeat(size) {
                    vehicles.add(parcelableCreator<RentalVehicle>().createFromParcel(parcel))
                }
                vehicles
            }
            return RideStartResponse(
                uuid = uuid,
                token = token,
                status = status,
                isEnded = isEnded,
                riderUUID = riderUUID,
                intentId = intentId,
                detail = detail,
                vehicle = vehicle,
                billingPlan = billingPlan,
                configurations = configurations,
                currentTimestamp = currentTimestamp,
                trackRideAfterMeter = trackRideAfterMeter,
                rideType = rideType,
                rentalVehicles = rentalVehicles
            )
        }

        override fun newArray(size: Int): Array<RideStartResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideStartResponse> = Creator()
    }
}
