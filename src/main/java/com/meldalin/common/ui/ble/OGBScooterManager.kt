/*
 * Wraps FrameLockManager's connect and command steps in withKey. While no session key is held,
 * withKey first writes a GET_KEY frame, and the step waits until onNotify gets the scooter's
 * reply.
 */
package com.meldalin.common.ui.ble

import com.meldalin.common.utility.SingleLiveEvent
import java.util.UUID

/**
 * Omni and Segway scooters. The eKey buys a session key from the scooter, which every command
 * then carries; the session key dies with the connection (removeKey).
 */
class OGBScooterManager(actionEvent: SingleLiveEvent<BLEDeviceEvent>) : FrameLockManager(actionEvent) {

    override val uuids = arrayOf(SERVICE_UUIDS.first(), WRITE_CHARACTERISTIC_UUID, NOTIFY_CHARACTERISTIC_UUID)

    /**
     * Null until a GET_KEY reply arrives, and null again after removeKey. key() returns it, so
     * every command frame carries it in place of the eKey.
     */
    private var key: ByteArray? = null
    private var afterKey: (() -> Unit)? = null

    fun removeKey() {
        key = null
    }

    override fun key() = key

    override fun onConnected() = withKey { super.onConnected() }

    override fun sendCommand(command: Byte) = withKey { super.sendCommand(command) }

    private fun withKey(action: () -> Unit) {
        if (key != null) return action()
        val eKey = eKey() ?: return actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
        // Only one waiting step is kept, so a second withKey call before the reply replaces the
        // first one.
        afterKey = action
        write(byteArrayOf(GET_KEY) + eKey)
    }

    override fun onNotify(data: ByteArray) {
        if (data.firstOrNull() == GET_KEY) {
            // Everything after the GET_KEY byte is the session key; e.g. the reply 10 AA BB gives
            // the key AA BB.
            key = data.copyOfRange(1, data.size)
            afterKey?.invoke()
            // Cleared so that a later GET_KEY reply does not run the same step again.
            afterKey = null
        } else super.onNotify(data)
    }

    companion object {
        val SERVICE_UUIDS = arrayOf(UUID.fromString("7d0d3ec7-28cb-42fa-925c-722c6a271eaa"))
        private val WRITE_CHARACTERISTIC_UUID = UUID.fromString("7d0d3ec8-28cb-42fa-925c-722c6a271eaa")
        private val NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("7d0d3ec9-28cb-42fa-925c-722c6a271eaa")
        private const val GET_KEY: Byte = 0x10
    }
}
