/*
 * Drives a Bluetooth LE lock through ride start, resume, pause and end by writing key bytes and
 * reacting to the status bytes the lock reports. A caller sets the ride manager and ride details,
 * then calls handleLockCmd or handleUnLockCmd. Those store the device, manager and command, split
 * the hyphen-separated key strings into hex chunks and subscribe to the read characteristic. Once
 * subscribed, the lock path writes the eKey chunks through a queue the first time it sees a device
 * address, then either reads the lock status or posts DeviceConnected. Each status byte, whether
 * notified or read, goes to a handler that, depending on currentCmd, writes a passkey, writes the
 * final keys and disconnects, or posts an event.
 */
package com.meldalin.common.ui.ble

import android.util.Log
import com.bugfender.sdk.Bugfender
import com.alnera.easyble.BleDevice
import com.alnera.easyble.BleManager
import com.alnera.easyble.gatt.callback.BleNotifyCallback
import com.alnera.easyble.gatt.callback.BleReadCallback
import com.alnera.easyble.gatt.callback.BleWriteByBatchCallback
import com.meldalin.common.manager.RideManager
import com.meldalin.common.repository.response.LockDetail
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.utility.Debug
import com.meldalin.common.utility.SingleLiveEvent
import java.util.LinkedList
import java.util.UUID

/**
 * actionEvent is the only outward channel: every outcome, failures included, is posted there
 * rather than returned.
 */
class AxaLockManger(val actionEvent: SingleLiveEvent<BLEDeviceEvent>) {


    var currentSelectedRide: RideStartResponse? = null
    private var bleDevice: BleDevice? = null

    /**
     * setRideManager must run before any path reaching sendPasskey or writeLastTwoKey, which read
     * numOfPassKeyUsed from this, or the lateinit access throws.
     */
    internal lateinit var rideManager: RideManager
    /**
     * Selects the branch each status handler takes; it stays START until a handle call replaces
     * it.
     */
    internal var currentCmd = LockCmd.START
    /**
     * FIFO of eKey chunks; dequeCommand removes the head and writes the next only after the
     * previous write's success callback, so chunks reach the lock in order with one write in
     * flight.
     */
    private val mWriteQueue = LinkedList<ByteArray>()

    /**
     * Hex chunks of the passkey string split on "-", e.g. "0A1B-2C3D" gives ["0A1B", "2C3D"];
     * sendPasskey picks one by the used count, writeLastTwoKey uses the last one or two.
     */
    internal var passKey: Array<String> = arrayOf()
        private set

    /**
     * Device addresses whose eKey was already queued by this manager; an entry makes later lock
     * connections skip the eKey writes until removeEKey drops it.
     */
    internal val sendEKey: HashMap<String, Boolean> = HashMap()

    private var bleManager: BleManager? = null


    internal var eKey: Array<String> = arrayOf()
        private set
    private var lockDetail: LockDetail? = null
    private var isPinInserted = false
    private var isLockClosed = false
    /**
     * True only when the ride's vehicle reports isCableLockEnabled equal to 1; then a CLOSED
     * status is ignored while the command is END.
     */
    private var isPinkLockNeedCheck = false


    fun setRideManager(rideManager: RideManager) {
        this.rideManager = rideManager
    }

    fun setCurrentRideDetails(ride: RideStartResponse) {
        currentSelectedRide = ride
        Bugfender.d("IsAxaPinLockEnable", "isCableLockEnabled:${currentSelectedRide?.vehicle?.isCableLockEnabled}")
        isPinkLockNeedCheck = currentSelectedRide?.vehicle?.isCableLockEnabled == 1

    }

    fun handleUnLockCmd(
        bleManager: BleManager,
        bleDevice: BleDevice?,
        cmd: LockCmd,
        lockDetail: LockDetail?

    ) {
        // A null lockDetail or null key strings leave the key arrays empty.
        this.lockDetail = lockDetail
        this.bleManager = bleManager
        this.bleDevice = bleDevice
        currentCmd = cmd
        eKey = lockDetail?.keys?.eKey?.split("-")?.toTypedArray() ?: emptyArray()
        passKey = lockDetail?.keys?.passKey?.split("-")?.toTypedArray() ?: emptyArray()
        // The unlock follow-up runs only after notification setup succeeds; a failed setup posts
        // ConnectionFail instead.
        observeNotify { unLockNotifyAction(bleDevice, this) }

    }

    fun handleLockCmd(
        bleManager: BleManager,
        bleDevice: BleDevice?,
        cmd: LockCmd,
        lockDetail: LockDetail?
    ) {
        Log.d("BaseActivity", "35")
        this.lockDetail = lockDetail
        this.bleManager = bleManager
        this.bleDevice = bleDevice
        currentCmd = cmd
        eKey = lockDetail?.keys?.eKey?.split("-")?.toTypedArray() ?: emptyArray()
        passKey = lockDetail?.keys?.passKey?.split("-")?.toTypedArray() ?: emptyArray()

        // Everything here waits for onNotifySuccess, so status changes caused by the key writes
        // arrive through the subscribed callback.
        observeNotify {
            bleDevice?.let {
                // Both key arrays must hold entries and a device must be known; otherwise
                // ConnectionFail is posted without writing anything.
                if (eKey.isNotEmpty() && passKey.isNotEmpty()) {
                    if (isSendEKey(it)) {
                        Debug.d(TAG, "eKey already Send")
                        if (currentCmd == LockCmd.PAUSE || currentCmd == LockCmd.END) {
                            checkLockStatus()
                        } else {
                            actionEvent.postValue(BLEDeviceEvent.DeviceConnected)
                        }
                    } else {
                        Debug.d(TAG, "Send eKey")
                        // The address is marked before the writes finish, so the next call treats
                        // the eKey as sent even if a write failed, until removeEKey clears it.
                        sendEKey[it.address] = true
                        sendEKey()
                    }
                } else {
                    actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
                }
            } ?: kotlin.run {
                actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
            }
        }
    }

    /**
     * Clearing the entry makes the next handleLockCmd for that address write the eKey chunks
     * again.
     */
    fun removeEKey(deviceAddress: String) {
        if (sendEKey.containsKey(deviceAddress))
            sendEKey.remove(deviceAddress)
    }

    /**
     * Uses the device's count of used passkeys as the index, defaulting to 0, so with two used
     * keys passKey[2] is written; what follows the write is left to passkeySentCallback.
     */
    private fun sendPasskey() {
        bleDevice?.let { device ->

            val lastIndexUse = rideManager.numOfPassKeyUsed[device.address] ?: 0
            Log.d(TAG, "LastIndexUse:$lastIndexUse")
            var c = hexStringToByteArray(passKey[lastIndexUse])
            writeData(c, passkeySentCallback(lastIndexUse, this, device))
        }

    }

    internal fun isSendEKey(bleDevice: BleDevice): Boolean {
        return sendEKey.containsKey(bleDevice.address)
    }

    /**
     * Chunks are appended to the shared queue, so any still queued from an earlier unfinished
     * drain are written before these.
     */
    internal fun sendEKey() {

        for (key in eKey) {
            var keyArray = hexStringToByteArray(key)
            mWriteQueue.add(keyArray)
        }
        dequeCommand()

    }

    /**
     * Writes the head chunk; its success callback writes the next, or, once the queue is empty,
     * reads the lock status for PAUSE and END or posts DeviceConnected otherwise. With three
     * chunks, three writes run back to back and the final step follows the third.
     */
    private fun dequeCommand() {
        if (mWriteQueue.size > 0) {
            val command = mWriteQueue.removeAt(0)

            writeData(command) {
                if (mWriteQueue.size == 0) {
                    if (currentCmd == LockCmd.PAUSE || currentCmd == LockCmd.END) {
                        checkLockStatus()
                    } else {
                        actionEvent.postValue(BLEDeviceEvent.DeviceConnected)

                    }
                } else
                    dequeCommand()
            }
        }

    }

    /**
     * Reads two hex digits per byte, high digit first: "0A1B" gives bytes 0x0A and 0x1B, so the
     * output is half the text length.
     */
    private fun hexStringToByteArray(s: String): ByteArray {
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(s[i], 16) shl 4)
                    + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    /**
     * Subscribes to the read characteristic of the first service; onSuccess runs once the
     * subscription is confirmed, and each later notification is dispatched on its first byte with
     * fromStatus false.
     */
    private fun observeNotify(onSuccess: () -> Unit) {
        bleManager?.notify(
            bleDevice, SERVICE_UUIDS.first().toString(), READ_CHARACTERISTIC_UUID.toString(),
            object : BleNotifyCallback {
                override fun onFailure(failCode: Int, info: String?, device: BleDevice?) {
                    Log.d(TAG, "observeNotify : onFailure :$info")
                    actionEvent.postValue(BLEDeviceEvent.ConnectionFail)


                }

                override fun onCharacteristicChanged(
                    data: ByteArray?,
                    device: BleDevice?
                ) {

                    // The first byte is rendered as two uppercase hex digits to compare with the
                    // status constants; a byte of -1 renders as "FF", matching ERROR. Values
                    // matching no constant are ignored.
                    var actualData = String.format("%02X", data?.get(0))
                    Debug.d(TAG, "onCharacteristicChanged:$actualData")
                    when (actualData) {
                        CLOSED -> {
                            // With a cable lock, CLOSED during END is ignored; without one, it is
                            // always passed on.
                            if (isPinkLockNeedCheck) {
                                if (currentCmd != LockCmd.END) {
                                    Debug.d(TAG, "CLOSED: $currentCmd")
                                    handleCloseCmd(false)
                                }
                            } else {
                                Debug.d(TAG, "CLOSED: $currentCmd")
                                handleCloseCmd(false)
                            }
                        }
                        OPEN -> {
                            handleOpenCmd(false)
                        }
                        // WEAK_CLOSED is handled the same as WAITING_FOR_CLOSE.
                        WEAK_CLOSED -> handleWaitForCloseCmd(false)
                        WEAK_OPEN -> handleWeakOpenCmd(false)
                        WAITING_FOR_CLOSE -> {
                            handleWaitForCloseCmd(false)
                        }
                        WAITING_FOR_OPEN -> {
                            handleWaitForOpenCmd(false)
                        }
                        ERROR -> {
                            handleErrorCmd(false)
                        }
                    }
                }

                override fun onNotifySuccess(
                    notifySuccessUuid: String?,
                    device: BleDevice?
                ) {
                    Log.d(TAG, "observeNotify: onNotifySuccess")
                    onSuccess()

                }

            })
    }


    /**
     * If at least two passkeys are unused, the last two are joined and written in batches the size
     * of the second-to-last key. With two 16-byte keys, that is 32 bytes sent as two 16-byte
     * writes. Otherwise only the last key is sent. After a successful batch the device is
     * disconnected and Lock posted; a failed one posts ConnectionFail.
     */
    private fun writeLastTwoKey() {
        // The remaining count is passKey.size minus the used count: with 5 keys and 3 used, 2
        // remain and keys 3 and 4 are joined; with 4 used, only key 4 is sent.
        bleDevice?.let { device ->
            val lastIndexUse = rideManager.numOfPassKeyUsed[device.address] ?: 0
            // Batch size in bytes, taken from whichever key comes first in the joined string.
            var totalCharToMove = 0
            val keyString = if (passKey.size - lastIndexUse >= 2) {
                totalCharToMove = hexStringToByteArray(passKey[passKey.size - 2]).size
                passKey[passKey.size - 2] + passKey[passKey.size - 1]
            } else {
                totalCharToMove = hexStringToByteArray(passKey[passKey.size - 1]).size
                passKey[passKey.size - 1]
            }
            val hexArray = hexStringToByteArray(keyString)

            bleManager?.writeByBatch(
                bleDevice,
                SERVICE_UUIDS.first().toString(),
                WRITE_CHARACTERISTIC_UUID.toString(),
                hexArray,
                totalCharToMove,
                object : BleWriteByBatchCallback {
                    override fun onFailure(failCode: Int, info: String?, device: BleDevice?) {
                        Log.d(TAG, "writeByBatch -> onFailure :$failCode")
                        actionEvent.postValue(BLEDeviceEvent.ConnectionFail)

                    }

                    override fun writeByBatchSuccess(data: ByteArray?, device: BleDevice?) {
                        Log.d(TAG, "writeByBatchSuccess")
                        bleManager?.disconnect(device)
                        actionEvent.postValue(BLEDeviceEvent.Lock)
                    }
                })
        }

    }


    /**
     * Each single write targets the write characteristic of the first service; success and failure
     * handling goes to writeDataCallback with actionEvent.
     */
    private fun writeData(
        data: ByteArray,
        onWriteSuccess: (String) -> Unit
    ) {
        bleManager?.write(
            bleDevice,
            SERVICE_UUIDS.first().toString(),
            WRITE_CHARACTERISTIC_UUID.toString(),
            data,
            writeDataCallback(actionEvent, onWriteSuccess)
        )
    }


    /**
     * One-shot read of the current status; the byte is mapped like a notification but with
     * fromStatus true, whose handlers may write a passkey instead of only posting an event.
     */
    internal fun checkLockStatus() {
        bleManager?.read(bleDevice, SERVICE_UUIDS.first().toString(),
            READ_CHARACTERISTIC_UUID.toString(),
            object : BleReadCallback {
                override fun onFailure(failCode: Int, info: String?, device: BleDevice?) {
                    Debug.d(TAG, "checkLockStatus -> onFailure :$failCode")
                    actionEvent.postValue(BLEDeviceEvent.ConnectionFail)

                }

                override fun onReadSuccess(data: ByteArray?, device: BleDevice?) {
                    val actualData = String.format("%02X", data?.get(0))
                    Debug.d(TAG, "checkLockStatus -> onReadSuccess :$actualData")
                    when (actualData) {
                        CLOSED -> {
                            Debug.d(TAG, "CLOSED_1: $currentCmd")

                            if (isPinkLockNeedCheck) {
                                if (currentCmd != LockCmd.END) {
                                    handleCloseCmd(true)
                                }
                            } else {
                                handleCloseCmd(true)
                            }
                        }
                        OPEN -> {
                            handleOpenCmd(true)
                        }
                        WEAK_CLOSED -> handleWaitForCloseCmd(true)
                        WEAK_OPEN -> handleWeakOpenCmd(true)
                        WAITING_FOR_CLOSE -> {
                            handleWaitForCloseCmd(true)
                        }
                        WAITING_FOR_OPEN -> {
                            handleWaitForOpenCmd(true)
                        }
                        ERROR -> {
                            handleErrorCmd(true)
                        }
                    }
                }
            })

    }


    /**
     * Read path: END or PAUSE sends a passkey, START or RESUME posts UnLock. Notification path:
     * only START or RESUME posts UnLock.
     */
    private fun handleWeakOpenCmd(fromStatus: Boolean) {
        Debug.d(TAG, "WEAK_OPEN")
        if (fromStatus) {
            if (currentCmd != LockCmd.END && currentCmd != LockCmd.PAUSE) {
                if (currentCmd == LockCmd.START || currentCmd == LockCmd.RESUME)
                    actionEvent.postValue(BLEDeviceEvent.UnLock)

            } else {
                sendPasskey()
            }
        } else {

            if (currentCmd == LockCmd.START || currentCmd == LockCmd.RESUME)
                actionEvent.postValue(BLEDeviceEvent.UnLock)

        }


    }

    /**
     * Read path: START or RESUME sends a passkey, END or PAUSE posts Lock. Notification path: only
     * END or PAUSE posts Lock.
     */
    private fun handleWaitForOpenCmd(fromStatus: Boolean) {
        Debug.d(TAG, "WAITING_FOR_OPEN")
        if (fromStatus) {
            if (currentCmd != LockCmd.START && currentCmd != LockCmd.RESUME) {
                if (currentCmd == LockCmd.END || currentCmd == LockCmd.PAUSE)
                    actionEvent.postValue(BLEDeviceEvent.Lock)

            } else {
                sendPasskey()
            }
        } else {
            if (currentCmd == LockCmd.END || currentCmd == LockCmd.PAUSE)
                actionEvent.postValue(BLEDeviceEvent.Lock)
        }


    }

    /**
     * A notified OPEN always posts UnLock; a read OPEN posts UnLock for START or RESUME and sends
     * a passkey for END or PAUSE.
     */
    private fun handleOpenCmd(fromStatus: Boolean) {
        if (fromStatus) {
            if (currentCmd != LockCmd.START && currentCmd != LockCmd.RESUME) {
                if (currentCmd == LockCmd.END || currentCmd == LockCmd.PAUSE)
                    sendPasskey()

            } else {
                actionEvent.postValue(BLEDeviceEvent.UnLock)
            }
        } else
            actionEvent.postValue(BLEDeviceEvent.UnLock)


    }

    /**
     * For END, Lock is posted once the closing keys are written. Only PAUSE and END react to a
     * notified CLOSED.
     */
    private fun handleCloseCmd(fromStatus: Boolean) {
        // On the read path START or RESUME sends a passkey, and PAUSE posts Lock directly.
        if (fromStatus) {
            if (currentCmd != LockCmd.END && currentCmd != LockCmd.PAUSE) {
                if (currentCmd == LockCmd.START || currentCmd == LockCmd.RESUME)
                    sendPasskey()

            } else {
                if (currentCmd == LockCmd.END) {
                    writeLastTwoKey()

                } else
                    actionEvent.postValue(BLEDeviceEvent.Lock)
            }
        } else {
            if (currentCmd == LockCmd.END || currentCmd == LockCmd.PAUSE) {
                if (currentCmd == LockCmd.END) {
                    writeLastTwoKey()

                } else
                    actionEvent.postValue(BLEDeviceEvent.Lock)

            }
        }


    }

    /**
     * The condition groups as (!fromStatus && END) || PAUSE, so PAUSE posts WaitForClose from
     * either path while END does so only from a notification.
     */
    private fun handleWaitForCloseCmd(fromStatus: Boolean) {
        if (!fromStatus && currentCmd == LockCmd.END || currentCmd == LockCmd.PAUSE) {

            actionEvent.postValue(BLEDeviceEvent.WaitForClose)


        }

    }

    /**
     * ERROR from either source posts ConnectionFail; fromStatus only affects the log.
     */
    private fun handleErrorCmd(fromStatus: Boolean) {
        Debug.d(TAG, "ERROR:$fromStatus")

        actionEvent.postValue(BLEDeviceEvent.ConnectionFail)

    }

    companion object {
        private const val TAG = "BLE"

        val SERVICE_UUIDS = arrayOf(
            UUID.fromString("00001523-e513-11e5-9260-0002a5d5c51b"),
            UUID.fromString("8EC91523-F315-4F60-9FB8-838830DAEA50")
        );
        /**
         * Status values as two uppercase hex digits, matched against the formatted first byte of
         * each notification or read.
         */
        private const val ERROR: String = "FF"
        private const val OPEN: String = "00"
        private const val CLOSED: String = "01"
        private const val WAITING_FOR_CLOSE: String = "08"
        private const val WAITING_FOR_OPEN: String = "11"
        private const val WEAK_OPEN = "80"
        private const val WEAK_CLOSED = "88"
        private val WRITE_CHARACTERISTIC_UUID =
            UUID.fromString("00001525-e513-11e5-9260-0002a5d5c51b")
        private val READ_CHARACTERISTIC_UUID =
            UUID.fromString("00001524-e513-11e5-9260-0002a5d5c51b")
    }
}
