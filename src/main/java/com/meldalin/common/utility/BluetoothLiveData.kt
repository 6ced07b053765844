/*
 * Reads the adapter's state when an observer becomes active, then follows ACTION_STATE_CHANGED
 * broadcasts until observers go inactive. onActive registers the receiver and onInactive removes
 * it, so each registration has a matching unregistration.
 */
package com.meldalin.common.utility

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData

/**
 * Bluetooth on/off while observed; null when the device has no Bluetooth.
 */
class BluetoothLiveData(private val context: Context) : LiveData<Boolean>() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the ON and OFF states change the value. TURNING_ON, TURNING_OFF and the ERROR
            // default leave it as it was.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> value = true
                BluetoothAdapter.STATE_OFF -> value = false
            }
        }
    }

    override fun onActive() {
        // Set before registering, so observers get the current state at once. A missing
        // BluetoothManager or adapter gives null.
        value = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled
        context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onInactive() {
        context.unregisterReceiver(receiver)
    }
}
