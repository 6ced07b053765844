// Stand-in for the EasyBle library's BleDevice (EasyBle is not served): a Bluetooth LE device
// found by a scan, with its connection state.
package com.alnera.easyble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

@SuppressLint("MissingPermission")
class BleDevice internal constructor(@Transient internal val device: BluetoothDevice) {
    val address: String = device.address
    val name: String? = device.name
    var connected = false
        internal set
}
