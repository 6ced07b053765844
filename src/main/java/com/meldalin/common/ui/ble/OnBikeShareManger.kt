package com.meldalin.common.ui.ble

import com.meldalin.common.utility.SingleLiveEvent
import java.util.UUID

/**
 * ON_BIKE_SHARE lock. The rider closes it by hand, so a close command first reports WaitForClose.
 */
class OnBikeShareManger(actionEvent: SingleLiveEvent<BLEDeviceEvent>) : FrameLockManager(actionEvent) {

    override val uuids = arrayOf(SERVICE_UUIDS.first(), WRITE_CHARACTERISTIC_UUID, NOTIFY_CHARACTERISTIC_UUID)

    companion object {
        val SERVICE_UUIDS = arrayOf(UUID.fromString("1dbe1331-7f55-4e6f-88d5-83f9a473a3fd"))
        private val WRITE_CHARACTERISTIC_UUID = UUID.fromString("1dbe1332-7f55-4e6f-88d5-83f9a473a3fd")
        private val NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("1dbe1333-7f55-4e6f-88d5-83f9a473a3fd")
    }
}
