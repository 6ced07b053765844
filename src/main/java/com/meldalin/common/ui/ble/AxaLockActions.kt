package com.meldalin.common.ui.ble

import com.alnera.easyble.BleDevice
import com.alnera.easyble.gatt.callback.BleWriteCallback
import com.meldalin.common.utility.Debug
import com.meldalin.common.utility.SingleLiveEvent

/**
 * Notifications are on for an unlock: the eKey goes first when this connection has not had it,
 * otherwise the lock state is read, which sends a passkey when the lock is closed.
 */
fun unLockNotifyAction(bleDevice: BleDevice?, manager: AxaLockManger) {
    if (bleDevice == null || manager.eKey.isEmpty() || manager.passKey.isEmpty()) {
        manager.actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
    } else if (manager.isSendEKey(bleDevice)) {
        manager.checkLockStatus()
    } else {
        manager.sendEKey[bleDevice.address] = true
        manager.sendEKey()
    }
}

/**
 * Each passkey opens or closes the lock once, so the next command of this lock takes the next one.
 */
fun passkeySentCallback(lastIndexUse: Int, manager: AxaLockManger, device: BleDevice): (String) -> Unit = {
    Debug.d("BLE", "passkey $lastIndexUse sent: $it")
    manager.rideManager.numOfPassKeyUsed[device.address] = lastIndexUse + 1
}

/**
 * onWriteSuccess gets the written bytes as hex; a failed write posts ConnectionFail.
 */
fun writeDataCallback(actionEvent: SingleLiveEvent<BLEDeviceEvent>, onWriteSuccess: (String) -> Unit): BleWriteCallback = object : BleWriteCallback {
    override fun onFailure(failCode: Int, info: String?, device: BleDevice?) {
        Debug.d("BLE", "writeData -> onFailure :$failCode $info")
        actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
    }

    override fun onWriteSuccess(data: ByteArray?, device: BleDevice?) {
        onWriteSuccess(data?.joinToString("") { "%02X".format(it) }.orEmpty())
    }
}
