package com.meldalin.common.ui.ble

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import com.alnera.easyble.lock.AxaLockStandIn
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivitySplashBinding
import com.meldalin.common.manager.RideManager
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.response.Keys
import com.meldalin.common.repository.response.LockDetail
import com.meldalin.common.ui.BaseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BLEBaseActivityTest {

    /**
     * An empty subclass that only supplies the view-model type argument LockActivity needs.
     */
    class LockViewModel : BaseViewModel()

    /**
     * A screen on BLEBaseActivity that opens the lock once connected for START, as a ride start does.
     */
    class LockActivity : BLEBaseActivity<ActivitySplashBinding, LockViewModel>() {
        /**
         * Callback names in the order they arrive. Tests read the whole list or only its last
         * entry.
         */
        val events = mutableListOf<String>()
        override fun init() {}
        override fun getLayoutId() = R.layout.activity_splash
        override fun observeEvents() {}
        override fun onLockDevice(lockCmd: LockCmd) { events += "Lock" }
        override fun onUnLockDevice(lockCmd: LockCmd) { events += "UnLock" }
        override fun onWaitForCloseDevice(lockType: LockType, lockCmd: LockCmd) { events += "WaitForClose" }
        override fun onConnectionFail(lockCmd: LockCmd) { events += "ConnectionFail" }
        override fun connectionMessage(message: String) {}
        override fun onDeviceConnected(lockCmd: LockCmd) {
            events += "DeviceConnected"
            // Only START unlocks as soon as it connects. END leaves the activity waiting for the
            // lock to be closed by hand.
            if (lockCmd == LockCmd.START) onUnLockWithLockType(LockType.AXA, lockCmd)
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    // As the lock-keys endpoint hands them out: hex parts joined by "-".
    private val eKey = "0a1b2c3d-4e5f6071-8293a4b5-c6d7e8f9"
    /**
     * Eight hyphen-joined parts, while eKey has four.
     */
    private val passKey = "a1000001-a1000002-a1000003-a1000004-a1000005-a1000006-a1000007-a1000008"
    private val lock = AxaLockStandIn("C4:1A:2B:3C:4D:5E", "AXA:C41A2B", eKey, passKey)

    /**
     * Set by the connection interceptor on each connection. writesFail reads it, so it is only
     * valid after a command has connected.
     */
    private lateinit var gatt: BluetoothGatt

    /**
     * The radio: the lock is in range (scan result) and answers every GATT connection made to it,
     * the last of which is [gatt].
     */
    private fun lockInRange() {
        // Grants location, scan and connect permissions so the activity's permission checks pass
        // before it scans and connects.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val device = ShadowBluetoothDevice.newInstance(lock.address)
        shadowOf(device).setName(lock.name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            this.gatt = gatt
            shadowOf(gatt).addDiscoverableService(lock.service)
            lock.service.characteristics.forEach { shadowOf(gatt).allowCharacteristicNotification(it) }
            shadowOf(gatt).setGattCallback(lock.attach(gatt, shadowOf(gatt).gattCallback))
            shadowOf(gatt).notifyConnection(lock.address)
        }
        // A scan result with RSSI -60 and timestamp 0, delivered to scans the activity starts.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -60, 0))
    }

    private lateinit var controller: ActivityController<LockActivity>


    // The screen lets go of EasyBle's manager, which outlives a test.
    @After
    fun leaveScreen() {
        // Guarded because a test that fails before screen() leaves controller uninitialized.
        if (::controller.isInitialized) controller.destroy()
    }

    private fun screen(keys: Keys): LockActivity {
        lockInRange()
        controller = Robolectric.buildActivity(LockActivity::class.java)
        // Set on the new instance before setup() drives the activity through its lifecycle, so
        // they are in place while that runs.
        controller.get().rideManager = RideManager(RemoteRepository(SessionManager(app)))
        controller.get().viewModel = LockViewModel()
        controller.get().setTheme(R.style.AppTheme)
        // The lock detail uses the scanned device's MAC address together with the keys under test.
        return controller.setup().get().apply { lockDetail = LockDetail(macAddress = lock.address, keys = keys) }
    }

    /**
     * Advances the main looper's clock by this many seconds, running every task that falls due,
     * including delayed scan and connection steps.
     */
    private fun runFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun unlocksAndLocksTheLock() {
        val activity = screen(Keys(eKey, passKey))

        // Three seconds of looper time cover the scan, the connection, and the unlock that
        // onDeviceConnected starts.
        activity.onConnectLockWithCmd(LockType.AXA, LockCmd.START)
        runFor(3)
        assertFalse(lock.locked)
        assertEquals(listOf("DeviceConnected", "UnLock"), activity.events)

        activity.onConnectLockWithCmd(LockType.AXA, LockCmd.END)
        runFor(1)
        assertEquals("WaitForClose", activity.events.last())
        lock.closeByHand()
        runFor(1)
        assertTrue(lock.locked)
        assertEquals("Lock", activity.events.last())
    }

    @Test
    fun wrongKeyLeavesTheLockClosed() {
        // The second part of the e-key is zeroed and every 'a' in the passkey becomes 'b', so both
        // keys differ from the lock's.
        val activity = screen(Keys("0a1b2c3d-00000000-8293a4b5-c6d7e8f9", passKey.replace('a', 'b')))

        activity.onConnectLockWithCmd(LockType.AXA, LockCmd.START)
        runFor(3)
        assertTrue(lock.locked)
        assertFalse("UnLock" in activity.events)
        // A wrong key ends in ConnectionFail rather than an unlock, and the lock stays shut.
        assertEquals("ConnectionFail", activity.events.last())
    }

    /** The lock takes no more writes (out of reach): the screen hears of it at once. */
    private fun writesFail() = shadowOf(gatt).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_UNKNOWN)

    @Test
    fun failedPasskeyWriteIsAConnectionFailure() {
        val activity = screen(Keys(eKey, passKey))
        activity.onConnectLockWithCmd(LockType.AXA, LockCmd.START)
        runFor(3)

        // START has already succeeded over this connection, so only the writes END sends next will
        // fail.
        writesFail()
        activity.onConnectLockWithCmd(LockType.AXA, LockCmd.END)
        runFor(1)
        // The lock was unlocked by START and stays open because END's write failed.
        assertFalse(lock.locked)
        assertEquals("ConnectionFail", activity.events.last())
    }

    @Test
    fun endIsLockedOnlyOnceTheClosingKeysAreWritten() {
        val activity = screen(Keys(eKey, passKey))
        activity.onConnectLockWithCmd(LockType.AXA, LockCmd.START)
        runFor(3)
        activity.onConnectLockWithCmd(LockType.AXA, LockCmd.END)
        runFor(1)

        // Writes now fail after WaitForClose, so closing the lock by hand cannot finish the
        // locking step.
        writesFail()
        lock.closeByHand()
        runFor(1)
        assertFalse("Lock" in activity.events)
        assertEquals("ConnectionFail", activity.events.last())

        // Ending again sends the closing keys to the closed lock.
        shadowOf(gatt).setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS)
        // Writes succeed again, so a second END on the already closed lock writes its keys and
        // ends in Lock.
        activity.onConnectLockWithCmd(LockType.AXA, LockCmd.END)
        runFor(1)
        assertEquals("Lock", activity.events.last())
    }
}
