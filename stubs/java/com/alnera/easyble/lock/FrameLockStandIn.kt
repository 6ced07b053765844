// Stand-in for the physical ON_BIKE_SHARE, Omni/Segway scooter and Astra Bluetooth locks: each
// write is a command byte followed by a key, 01 open and 02 close; the state is reported in one
// byte (00 open, 01 closed, 02 waiting to be pushed shut, FF refused). The scooter first sells a
// session key for the eKey (command 10, answered 10 + key), which its commands then carry until
// the connection ends; the others take the eKey itself. The ON_BIKE_SHARE lock is shut by hand.
package com.alnera.easyble.lock

import java.util.UUID
import kotlin.random.Random

class FrameLockStandIn(address: String, name: String, private val model: Model, eKey: String) :
    LockStandIn(address, name, model.service, model.write, model.notify) {

    enum class Model(service: String, write: String, notify: String, val closedByHand: Boolean, val sessionKey: Boolean) {
        ON_BIKE_SHARE(
            "1dbe1331-7f55-4e6f-88d5-83f9a473a3fd", "1dbe1332-7f55-4e6f-88d5-83f9a473a3fd",
            "1dbe1333-7f55-4e6f-88d5-83f9a473a3fd", true, false
        ),
        OGB_SCOOTER(
            "7d0d3ec7-28cb-42fa-925c-722c6a271eaa", "7d0d3ec8-28cb-42fa-925c-722c6a271eaa",
            "7d0d3ec9-28cb-42fa-925c-722c6a271eaa", false, true
        ),
        ASTRA(
            "167cd611-290a-465f-902a-e0646e12e90a", "167cd612-290a-465f-902a-e0646e12e90a",
            "167cd613-290a-465f-902a-e0646e12e90a", false, false
        );

        val service: UUID = UUID.fromString(service)
        val write: UUID = UUID.fromString(write)
        val notify: UUID = UUID.fromString(notify)
    }

    private val key = hex(eKey.replace("-", ""))
    private var session: ByteArray? = null

    override fun onWrite(data: ByteArray) {
        val command = data.firstOrNull() ?: return
        val given = data.copyOfRange(1, data.size)
        if (model.sessionKey && command == GET_KEY) {
            if (!(given contentEquals key)) return send(ERROR)
            session = Random.nextBytes(4)
            return send(GET_KEY, *session!!)
        }
        if (!(given contentEquals (if (model.sessionKey) session else key))) return send(ERROR)
        when (command) {
            OPEN -> report(OPENED)
            CLOSE -> report(if (model.closedByHand) WAITING_FOR_CLOSE else CLOSED)
        }
    }

    override fun onDisconnected() {
        session = null
    }

    companion object {
        private const val OPEN: Byte = 0x01
        private const val CLOSE: Byte = 0x02
        private const val GET_KEY: Byte = 0x10
        private const val OPENED: Byte = 0x00
        private const val WAITING_FOR_CLOSE: Byte = 0x02
    }
}
