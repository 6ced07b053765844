// Stand-in for the EasyBle library's GATT callbacks: each reports failures through onFailure.
package com.alnera.easyble.gatt.callback

import com.alnera.easyble.BleDevice

interface BleCallback {
    fun onFailure(failCode: Int, info: String?, device: BleDevice?)
}

interface BleConnectCallback : BleCallback {
    fun onStart(startConnectSuccess: Boolean, info: String?, device: BleDevice?)
    fun onConnected(device: BleDevice?)
    fun onDisconnected(info: String?, status: Int, device: BleDevice?)
}

interface BleNotifyCallback : BleCallback {
    fun onCharacteristicChanged(data: ByteArray?, device: BleDevice?)
    fun onNotifySuccess(notifySuccessUuid: String?, device: BleDevice?)
}

interface BleReadCallback : BleCallback {
    fun onReadSuccess(data: ByteArray?, device: BleDevice?)
}

interface BleWriteCallback : BleCallback {
    fun onWriteSuccess(data: ByteArray?, device: BleDevice?)
}

interface BleWriteByBatchCallback : BleCallback {
    fun writeByBatchSuccess(data: ByteArray?, device: BleDevice?)
}
