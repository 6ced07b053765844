/*
 * Ride configuration made Parcelable, with nested pre-ride safety and reaction test settings.
 * parkingOptions is typed Any, so Moshi fills it with whatever JSON arrives: a string, a map, a
 * list, or a number as a Double, where 2 becomes 2.0. Parcelize writes it with Parcel.writeValue,
 * which fails for types it cannot write.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Ride-level settings; the Int flags are 1 for on. parkingOptions holds a ParkingOptionsEnum
 * value.
 */
@Parcelize
data class Configurations(
    @Json(name = "is_pause_ride_enabled") val isPauseRideEnabled: Int? = null,
    @Json(name = "is_parking_photo_required") val isParkingPhotoRequired: Int? = null,
    @Json(name = "max_rides_allowed") val maxRidesAllowed: Int? = null,
    @Json(name = "parking_options") val parkingOptions: @RawValue Any? = null,
    @Json(name = "pre_ride_safety") val preRideSafety: PreRideSafety? = null,
    @Json(name = "reaction_test") val reactionTest: ReactionTest? = null
) : Parcelable {

    /**
     * Holds the pre-ride safety URL, which is null when none is sent.
     */
    @Parcelize
    data class PreRideSafety(
        @Json(name = "pre_ride_url") val preRideUrl: String? = null
    ) : Parcelable

    /**
     * An Int read from a nested reaction_test key that shares its name with the parent property.
     */
    @Parcelize
    data class ReactionTest(
        @Json(name = "reaction_test") val reactionTest: Int? = null
    ) : Parcelable
}
