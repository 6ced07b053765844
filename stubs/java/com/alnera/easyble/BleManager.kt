// Stand-in for the EasyBle library's BleManager (EasyBle is not served), written over Android's own
// Bluetooth LE classes: BluetoothLeScanner scans, BluetoothGatt connects (connected = services
// discovered), enables notifications, reads and writes characteristics. Callbacks arrive on the
// main thread. A lock or other device answers through those Android classes.
package com.alnera.easyble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alnera.easyble.gatt.callback.BleCallback
import com.alnera.easyble.gatt.callback.BleConnectCallback
import com.alnera.easyble.gatt.callback.BleNotifyCallback
import com.alnera.easyble.gatt.callback.BleReadCallback
import com.alnera.easyble.gatt.callback.BleWriteByBatchCallback
import com.alnera.easyble.gatt.callback.BleWriteCallback
import com.alnera.easyble.scan.BleScanCallback
import java.util.UUID

@Suppress("DEPRECATION") // the pre-Android-13 GATT value calls, kept for minSdk 24
@SuppressLint("MissingPermission")
class BleManager private constructor() {

    private var context: Context? = null
    private var scanOptions = ScanOptions.newInstance()
    private var connectOptions = ConnectOptions.newInstance()
    private var logTag: String? = null
    private val main = Handler(Looper.getMainLooper())
    private val devices = HashMap<String, BleDevice>()
    private val connections = HashMap<String, Connection>()
    private var scanCallback: ScanCallback? = null
    private var bleScanCallback: BleScanCallback? = null
    private val stopScanRunnable = Runnable { stopScan() }

    val isScanning get() = scanCallback != null

    private val adapter: BluetoothAdapter?
        get() = (context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    fun setScanOptions(options: ScanOptions) = apply { scanOptions = options }

    fun setConnectionOptions(options: ConnectOptions) = apply { connectOptions = options }

    fun setLog(enabled: Boolean, tag: String) = apply { logTag = tag.takeIf { enabled } }

    fun init(context: Context) = apply { this.context = context.applicationContext }

    fun startScan(options: ScanOptions, callback: BleScanCallback) {
        stopScan()
        val scanner = adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null) {
            callback.onStart(false, "Bluetooth is off")
            return
        }
        val cb = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                main.post {
                    if (scanCallback === this) callback.onLeScan(deviceOf(result.device), result.rssi, result.scanRecord?.bytes)
                }
            }

            override fun onScanFailed(errorCode: Int) {
                main.post { if (scanCallback === this) stopScan() }
            }
        }
        scanCallback = cb
        bleScanCallback = callback
        callback.onStart(true, "Scan started")
        scanner.startScan(cb)
        main.postDelayed(stopScanRunnable, options.scanPeriod.toLong())
    }

    fun stopScan() {
        val cb = scanCallback ?: return
        scanCallback = null
        main.removeCallbacks(stopScanRunnable)
        adapter?.bluetoothLeScanner?.stopScan(cb)
        val callback = bleScanCallback
        bleScanCallback = null
        callback?.onFinish()
    }

    fun connect(device: BleDevice, callback: BleConnectCallback) {
        connections.remove(device.address)?.close()
        val connection = Connection(device, callback)
        val gatt = context?.let { device.device.connectGatt(it, false, connection) }
        if (gatt == null) {
            callback.onStart(false, "Connection not started", device)
            callback.onFailure(FAIL_CONNECT, "Connection not started", device)
            return
        }
        connection.gatt = gatt
        connections[device.address] = connection
        callback.onStart(true, "Connecting", device)
        main.postDelayed(connection.timeout, connectOptions.connectTimeout.toLong())
    }

    fun disconnect(device: BleDevice?) {
        if (device == null) return
        val connection = connections[device.address] ?: return
        connection.gatt.disconnect()
        if (!device.connected) {
            connections.remove(device.address)
            connection.close()
        }
    }

    fun disconnectAll() {
        connections.values.toList().forEach { disconnect(it.device) }
    }

    fun destroy() {
        stopScan()
        connections.values.forEach { it.close() }
        connections.clear()
        devices.clear()
        context = null
    }

    fun notify(device: BleDevice?, serviceUuid: String, characteristicUuid: String, callback: BleNotifyCallback) {
        val (connection, characteristic) = find(device, serviceUuid, characteristicUuid, callback) ?: return
        if (!connection.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onFailure(FAIL_OPERATION, "Notification not enabled", device)
            return
        }
        connection.notifyCallbacks[characteristic.uuid] = callback
        val cccd = characteristic.getDescriptor(CLIENT_CONFIG)
        if (cccd == null) {
            main.post { callback.onNotifySuccess(characteristic.uuid.toString(), device) }
            return
        }
        cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        connection.start(callback, "descriptor", characteristic.uuid, { connection.gatt.writeDescriptor(cccd) }) {
            callback.onNotifySuccess(characteristic.uuid.toString(), device)
        }
    }

    fun read(device: BleDevice?, serviceUuid: String, characteristicUuid: String, callback: BleReadCallback) {
        val (connection, characteristic) = find(device, serviceUuid, characteristicUuid, callback) ?: return
        connection.start(callback, "read", characteristic.uuid, { connection.gatt.readCharacteristic(characteristic) }) {
            callback.onReadSuccess(it, device)
        }
    }

    fun write(device: BleDevice?, serviceUuid: String, characteristicUuid: String, data: ByteArray, callback: BleWriteCallback) {
        writePacket(device, serviceUuid, characteristicUuid, data, callback) { callback.onWriteSuccess(data, device) }
    }

    /** Writes [data] in packets of [lengthPerPackage] bytes, each after the previous one is acknowledged. */
    fun writeByBatch(
        device: BleDevice?, serviceUuid: String, characteristicUuid: String, data: ByteArray,
        lengthPerPackage: Int, callback: BleWriteByBatchCallback
    ) {
        val packets = (data.indices step lengthPerPackage).map { data.copyOfRange(it, minOf(it + lengthPerPackage, data.size)) }
        fun send(index: Int) {
            if (index == packets.size) callback.writeByBatchSuccess(data, device)
            else writePacket(device, serviceUuid, characteristicUuid, packets[index], callback) { send(index + 1) }
        }
        send(0)
    }

    private fun writePacket(
        device: BleDevice?, serviceUuid: String, characteristicUuid: String, packet: ByteArray,
        callback: BleCallback, onWritten: () -> Unit
    ) {
        val (connection, characteristic) = find(device, serviceUuid, characteristicUuid, callback) ?: return
        characteristic.value = packet
        connection.start(callback, "write", characteristic.uuid, { connection.gatt.writeCharacteristic(characteristic) }) {
            onWritten()
        }
    }

    private fun find(
        device: BleDevice?, serviceUuid: String, characteristicUuid: String, callback: BleCallback
    ): Pair<Connection, BluetoothGattCharacteristic>? {
        val connection = device?.let { connections[it.address] }?.takeIf { it.device.connected }
        if (connection == null) {
            callback.onFailure(FAIL_NOT_CONNECTED, "Device not connected", device)
            return null
        }
        val characteristic = connection.gatt.getService(UUID.fromString(serviceUuid))
            ?.getCharacteristic(UUID.fromString(characteristicUuid))
        if (characteristic == null) {
            callback.onFailure(FAIL_NO_CHARACTERISTIC, "No characteristic $characteristicUuid", device)
            return null
        }
        return connection to characteristic
    }

    private fun deviceOf(device: BluetoothDevice) = devices.getOrPut(device.address) { BleDevice(device) }

    private fun log(message: String) {
        logTag?.let { Log.d(it, message) }
    }

    /** One GATT connection; Android calls it back on a binder thread, and it hands over to the main thread. */
    private inner class Connection(val device: BleDevice, val callback: BleConnectCallback) : BluetoothGattCallback() {
        lateinit var gatt: BluetoothGatt
        val notifyCallbacks = HashMap<UUID, BleNotifyCallback>()
        private val pending = HashMap<String, (Int, ByteArray?) -> Unit>()
        val timeout = Runnable {
            if (connections[device.address] === this && !device.connected) {
                connections.remove(device.address)
                close()
                callback.onFailure(FAIL_CONNECT_TIMEOUT, "Connection timed out", device)
            }
        }

        /** Starts one GATT operation; its Android callback with the same kind and UUID completes it. */
        fun start(failure: BleCallback, kind: String, uuid: UUID, operation: () -> Boolean, onSuccess: (ByteArray?) -> Unit) {
            val key = "$kind:$uuid"
            pending[key] = { status, value ->
                if (status == BluetoothGatt.GATT_SUCCESS) onSuccess(value)
                else failure.onFailure(status, "GATT $kind failed", device)
            }
            if (!operation()) {
                pending.remove(key)
                failure.onFailure(FAIL_OPERATION, "GATT $kind not started", device)
            }
        }

        private fun complete(kind: String, uuid: UUID, status: Int, value: ByteArray?) {
            main.post { pending.remove("$kind:$uuid")?.invoke(status, value) }
        }

        fun close() {
            main.removeCallbacks(timeout)
            gatt.close()
            device.connected = false
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            main.post {
                if (connections[device.address] !== this) return@post
                log("${device.address} state $newState status $status")
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices()
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    val wasConnected = device.connected
                    connections.remove(device.address)
                    close()
                    if (wasConnected) callback.onDisconnected("Disconnected", status, device)
                    else callback.onFailure(status, "Connection failed", device)
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            main.post {
                if (connections[device.address] !== this || device.connected) return@post
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    main.removeCallbacks(timeout)
                    device.connected = true
                    callback.onConnected(device)
                } else {
                    connections.remove(device.address)
                    close()
                    callback.onFailure(status, "Service discovery failed", device)
                }
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            complete("descriptor", descriptor.characteristic.uuid, status, null)

        @Deprecated("Android before 13")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            complete("read", characteristic.uuid, status, characteristic.value?.copyOf())

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            complete("read", characteristic.uuid, status, value)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            complete("write", characteristic.uuid, status, null)

        @Deprecated("Android before 13")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) =
            changed(characteristic.uuid, characteristic.value?.copyOf())

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) =
            changed(characteristic.uuid, value)

        private fun changed(uuid: UUID, value: ByteArray?) {
            main.post { notifyCallbacks[uuid]?.onCharacteristicChanged(value, device) }
        }
    }

    class ScanOptions private constructor() {
        var scanPeriod = 10000
            private set

        fun scanPeriod(millis: Int) = apply { scanPeriod = millis }

        companion object {
            @JvmStatic
            fun newInstance() = ScanOptions()
        }
    }

    class ConnectOptions private constructor() {
        var connectTimeout = 10000
            private set

        fun connectTimeout(millis: Int) = apply { connectTimeout = millis }

        companion object {
            @JvmStatic
            fun newInstance() = ConnectOptions()
        }
    }

    companion object {
        const val FAIL_CONNECT = 1
        const val FAIL_CONNECT_TIMEOUT = 2
        const val FAIL_NOT_CONNECTED = 3
        const val FAIL_NO_CHARACTERISTIC = 4
        const val FAIL_OPERATION = 5
        private val CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private val instance = BleManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
