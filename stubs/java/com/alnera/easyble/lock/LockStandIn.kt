// Stand-in for the physical Bluetooth lock of a vehicle (no lock is at hand): a GATT peripheral
// with one service, a write and a notify characteristic, that keeps its lock state, checks the keys
// its vehicle was given, answers what the app's lock managers write, and reports its state through
// notifications and reads. It talks through Android's own GATT classes: attach() wraps the
// BluetoothGattCallback of a connection to this lock, so the lock sees each write and answers on
// that callback. Whoever plays the radio (a Robolectric test) finds it by address and name and
// hands each new connection to attach().
package com.alnera.easyble.lock

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import java.util.UUID

abstract class LockStandIn(val address: String, val name: String, serviceUuid: UUID, writeUuid: UUID, notifyUuid: UUID) {

    val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val writeCharacteristic = BluetoothGattCharacteristic(
        writeUuid, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE
    )
    private val notifyCharacteristic = BluetoothGattCharacteristic(
        notifyUuid, BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ
    )
    private var gatt: BluetoothGatt? = null
    private var client: BluetoothGattCallback? = null

    /**
     * The state byte that reads return; every lock here reports 01 when closed.
     */
    protected var state: Byte = CLOSED
        private set

    val locked get() = state == CLOSED

    init {
        notifyCharacteristic.addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE))
        notifyCharacteristic.value = byteArrayOf(state)
        service.addCharacteristic(writeCharacteristic)
        service.addCharacteristic(notifyCharacteristic)
    }

    fun attach(gatt: BluetoothGatt, client: BluetoothGattCallback): BluetoothGattCallback {
        this.gatt = gatt
        this.client = client
        return object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED && this@LockStandIn.client === client) {
                    this@LockStandIn.client = null
                    onDisconnected()
                }
                client.onConnectionStateChange(gatt, status, newState)
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) =
                client.onServicesDiscovered(gatt, status)

            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
                client.onDescriptorWrite(gatt, descriptor, status)

            override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
                client.onCharacteristicRead(gatt, characteristic, value, status)

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                client.onCharacteristicWrite(gatt, characteristic, status)
                if (characteristic.uuid == writeCharacteristic.uuid) onWrite(characteristic.value.copyOf())
            }
        }
    }

    /**
     * One write of the app.
     */
    protected abstract fun onWrite(data: ByteArray)

    protected open fun onDisconnected() {}

    /**
     * A notification to the app, when connected.
     */
    protected fun send(vararg data: Byte) {
        client?.onCharacteristicChanged(gatt ?: return, notifyCharacteristic, data)
    }

    protected fun report(state: Byte) {
        this.state = state
        notifyCharacteristic.value = byteArrayOf(state)
        send(state)
    }

    /**
     * The rider pushes the lock shut.
     */
    fun closeByHand() = report(CLOSED)

    companion object {
        const val CLOSED: Byte = 0x01
        const val ERROR: Byte = -1
        private val CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        internal fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }
}
