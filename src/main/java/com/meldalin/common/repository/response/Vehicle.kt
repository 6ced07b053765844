package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Flags such as isBluetoothFlowEnabled are 1 for on and 0 for off.
 */
@Parcelize
data class Vehicle(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "qr_code") val qrCode: String? = null,
    @Json(name = "battery") var battery: Int? = null,
    @Json(name = "battery_with_percentage") val batteryWithPercentage: String? = null,
    @Json(name = "range") val range: Double? = null,
    @Json(name = "fleet_uuid") val fleetUuid: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "current_location") val currentLocation: StartCoordinates? = null,
    @Json(name = "vehicle_type") val vehicleType: VehicleType? = null,
    @Json(name = "is_bluetooth_flow_enabled") val isBluetoothFlowEnabled: Int? = null,
    @Json(name = "is_cable_lock_enabled") val isCableLockEnabled: Int? = null,
    @Json(name = "is_helmet_attached") val isHelmetAttached: Int? = null,
    @Json(name = "is_tail_box_attached") val isTailBoxAttached: Int? = null,
    @Json(name = "is_designated_parking_allow") val isDesignatedParkingAllow: Boolean? = null
) : Parcelable {

    /**
     * jsonMemberClass is the vehicle class ("class" on the wire), compared with LockType and
     * VehicleClassEnum values.
     */
    @Parcelize
    data class VehicleType(
        @Json(name = "class") val jsonMemberClass: String? = null,
        @Json(name = "sub_type") val subType: String? = null
    ) : Parcelable
}
