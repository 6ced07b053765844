package com.meldalin.common.ui.ble

import com.meldalin.common.utility.SingleLiveEvent
import java.util.UUID

/**
 * Astra IoT lock, found by the end of its IMEI in its advertised name.
 */
class AstraLockManger(actionEvent: SingleLiveEvent<BLEDeviceEvent>) : FrameLockManager(actionEvent) {

    override val uuids = arrayOf(SERVICE_UUIDS.first(), WRITE_CHARACTERISTIC_UUID, NOTIFY_CHARACTERISTIC_UUID)

    companion object {
        val SERVICE_UUIDS = arrayOf(UUID.fromString("167cd611-290a-465f-902a-e0646e12e90a"))
        private val WRITE_CHARACTERISTIC_UUID = UUID.fromString("167cd612-290a-465f-902a-e0646e12e90a")
        private val NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("167cd613-290a-465f-902a-e0646e12e90a")
    }
}
