package com.meldalin.common.ui.ble

import com.alnera.easyble.BleDevice
import com.alnera.easyble.BleManager
import com.alnera.easyble.gatt.callback.BleNotifyCallback
import com.meldalin.common.repository.response.LockDetail
import com.meldalin.common.utility.SingleLiveEvent
import java.util.UUID

/**
 * The flow of the locks that take one frame per command, the command byte followed by the key, and
 * report their state in one byte. Notifications are enabled before anything is written.
 */
abstract class FrameLockManager(val actionEvent: SingleLiveEvent<BLEDeviceEvent>) {

    protected var bleManager: BleManager? = null
    protected var bleDevice: BleDevice? = null
    protected var lockDetail: LockDetail? = null

    /**
     * Service, write characteristic, notify characteristic.
     */
    protected abstract val uuids: Array<UUID>

    fun handleUnLockCmd(bleManager: BleManager, bleDevice: BleDevice?, cmd: LockCmd, lockDetail: LockDetail?) {
        setUp(bleManager, bleDevice, lockDetail)
        observeNotify { sendCommand(OPEN) }
    }

    /**
     * Runs once connected: START and RESUME report the connection, PAUSE and END close the lock.
     */
    fun handleLockCmd(bleManager: BleManager, bleDevice: BleDevice?, cmd: LockCmd, lockDetail: LockDetail?) {
        setUp(bleManager, bleDevice, lockDetail)
        observeNotify {
            if (cmd == LockCmd.START || cmd == LockCmd.RESUME) onConnected() else sendCommand(CLOSE)
        }
    }

    private fun setUp(bleManager: BleManager, bleDevice: BleDevice?, lockDetail: LockDetail?) {
        this.bleManager = bleManager
        this.bleDevice = bleDevice
        this.lockDetail = lockDetail
    }

    protected open fun onConnected() {
        actionEvent.postValue(BLEDeviceEvent.DeviceConnected)
    }

    /**
     * The ride's eKey as bytes ("0A1B-2C3D" gives 0A 1B 2C 3D); null when the ride has none.
     */
    protected fun eKey(): ByteArray? = lockDetail?.keys?.eKey?.replace("-", "")?.takeIf { it.isNotEmpty() }
        ?.chunked(2)?.map { it.toInt(16).toByte() }?.toByteArray()

    protected open fun key(): ByteArray? = eKey()

    protected open fun sendCommand(command: Byte) {
        val key = key() ?: return actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
        write(byteArrayOf(command) + key)
    }

    protected fun write(frame: ByteArray) {
        bleManager?.write(bleDevice, uuids[0].toString(), uuids[1].toString(), frame, writeDataCallback(actionEvent) {})
    }

    protected open fun onNotify(data: ByteArray) {
        when (data.firstOrNull()) {
            OPENED -> actionEvent.postValue(BLEDeviceEvent.UnLock)
            CLOSED -> actionEvent.postValue(BLEDeviceEvent.Lock)
            WAITING_FOR_CLOSE -> actionEvent.postValue(BLEDeviceEvent.WaitForClose)
            ERROR -> actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
        }
    }

    private fun observeNotify(onSuccess: () -> Unit) {
        bleManager?.notify(bleDevice, uuids[0].toString(), uuids[2].toString(), object : BleNotifyCallback {
            override fun onFailure(failCode: Int, info: String?, device: BleDevice?) {
                actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
            }

            override fun onCharacteristicChanged(data: ByteArray?, device: BleDevice?) {
                data?.let { onNotify(it) }
            }

            override fun onNotifySuccess(notifySuccessUuid: String?, device: BleDevice?) {
                onSuccess()
            }
        })
    }

    companion object {
        const val OPEN: Byte = 0x01
        const val CLOSE: Byte = 0x02
        const val OPENED: Byte = 0x00
        const val CLOSED: Byte = 0x01
        const val WAITING_FOR_CLOSE: Byte = 0x02
        const val ERROR: Byte = -1
    }
}
