package com.meldalin.android.extenstion

import com.meldalin.common.repository.response.Vehicle
import com.meldalin.common.ui.ble.LockType

/** True when the vehicle's lock is one the app drives over Bluetooth. */
fun isBluetoothFlow(vehicle: Vehicle): Boolean {
    return vehicle.vehicleType?.jsonMemberClass in listOf(
        LockType.AXA.lockType,
        LockType.AXA_IOT.lockType,
        LockType.ON_BIKE_SHARE.lockType,
        LockType.Omni.lockType,
        LockType.Segway.lockType,
        LockType.AstraGeneric.lockType
    )
}
