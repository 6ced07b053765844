// Stand-in for the EasyBle library's BleScanCallback.
package com.alnera.easyble.scan

import com.alnera.easyble.BleDevice

interface BleScanCallback {
    fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?)
    fun onStart(startScanSuccess: Boolean, info: String?)
    fun onFinish()
}
