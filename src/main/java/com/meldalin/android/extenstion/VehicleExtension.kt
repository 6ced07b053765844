package com.meldalin.android.extenstion

import android.widget.ImageView
import com.meldalin.android.R
import com.meldalin.common.model.response.VehicleClassEnum
import com.meldalin.common.repository.response.Vehicle
import com.meldalin.common.repository.response.VehiclesItem

// Vehicles with a connected module report their battery level; plain bikes report none. Only
// those vehicles show a battery and can ring their bell (rideAlarm).

val VehiclesItem.isBatterySupported: Boolean
    get() = (battery?.toIntOrNull() ?: 0) > 0

val VehiclesItem.isAlarmSupported: Boolean
    get() = isBatterySupported

fun Vehicle.isBatterySupported(): Boolean = (battery ?: 0) > 0

fun Vehicle.isAlarmSupported(): Boolean = isBatterySupported()

/** The running-ride card shows the battery on the same condition as the ride sheet. */
fun Vehicle.isBatterySupportedForRunningRide(): Boolean = isBatterySupported()

/** Scooter icon for the scooter and moped classes, bike icon for every other vehicle. */
fun ImageView.setVehicleIcon(vehicleType: Vehicle.VehicleType?) {
    val isScooter = vehicleType?.jsonMemberClass in listOf(
        VehicleClassEnum.OMNI.vehicleClass,
        VehicleClassEnum.SEGWAY.vehicleClass,
        VehicleClassEnum.OKAI.vehicleClass,
        VehicleClassEnum.NIU_MOPED.vehicleClass
    )
    setImageResource(if (isScooter) R.drawable.ic_vehicle_scooter else R.drawable.ic_vehicle_bike)
}

/**
 * Icon of the vehicle picked on the map. Map vehicles carry no type, so one that reports a battery
 * gets the motorised (scooter) icon and any other the bike icon.
 */
fun ImageView.setRydablesVehicleIcon(vehicle: VehiclesItem) {
    setImageResource(if (vehicle.isBatterySupported) R.drawable.ic_vehicle_scooter else R.drawable.ic_vehicle_bike)
}
