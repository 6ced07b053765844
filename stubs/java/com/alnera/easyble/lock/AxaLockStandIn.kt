// Stand-in for a physical AXA Bluetooth lock: it opens a session for the eKey parts written in
// order, then takes each passkey once; a passkey opens a closed lock and sets an open one waiting
// for the rider to push it shut. The last two passkeys close a rental and move nothing. A wrong or
// used key is answered with FF. Keys are given as the server issues them, hex parts joined by "-".
package com.alnera.easyble.lock

import java.util.UUID

class AxaLockStandIn(address: String, name: String, eKey: String, passKey: String) : LockStandIn(
    address, name, UUID.fromString("00001523-e513-11e5-9260-0002a5d5c51b"),
    UUID.fromString("00001525-e513-11e5-9260-0002a5d5c51b"), UUID.fromString("00001524-e513-11e5-9260-0002a5d5c51b")
) {
    private val eKeyParts = eKey.split("-").map(::hex)
    private val passKeys = passKey.split("-").map(::hex)
    private val used = BooleanArray(passKeys.size)
    private var eKeyPartsReceived = 0

    override fun onWrite(data: ByteArray) {
        if (eKeyPartsReceived < eKeyParts.size) {
            if (data contentEquals eKeyParts[eKeyPartsReceived]) eKeyPartsReceived++
            else {
                eKeyPartsReceived = 0
                send(ERROR)
            }
            return
        }
        val index = passKeys.indexOfFirst { it contentEquals data }
        if (index < 0 || used[index]) return send(ERROR)
        used[index] = true
        if (index >= passKeys.size - 2) return
        when (state) {
            CLOSED -> report(OPEN)
            OPEN -> report(WAITING_FOR_CLOSE)
        }
    }

    override fun onDisconnected() {
        eKeyPartsReceived = 0
    }

    companion object {
        private const val OPEN: Byte = 0x00
        private const val WAITING_FOR_CLOSE: Byte = 0x08
    }
}
