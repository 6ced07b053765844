/*
 * Runs the Bluetooth LE flow for lock hardware behind an activity base class. It collects runtime
 * permissions and Bluetooth enablement, scans for the lock named by the current LockDetail,
 * connects to it, and passes the connected device to a per-lock-type manager that sends the
 * command. Work enters through onConnectLockWithCmd, or through onUnLockWithLockType for a device
 * already stored. Permission, enable-Bluetooth and settings results all loop back into
 * onConnectLockWithCmd with the stored currentLockType and currentLockCmd. Managers report
 * outcomes through the shared actionEvent, whose observer cancels the search timeout and calls the
 * abstract subclass hooks.
 */
package com.meldalin.common.ui.ble

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import com.bugfender.sdk.Bugfender
import com.alnera.easyble.BleDevice
import com.alnera.easyble.BleManager
import com.alnera.easyble.gatt.callback.BleConnectCallback
import com.alnera.easyble.scan.BleScanCallback
import com.google.gson.Gson
import com.meldalin.common.extensions.containsDeviceAddress
import com.meldalin.common.permissions.PermissionHelper
import com.meldalin.common.repository.response.LockDetail
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.ui.BaseActivity
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.BluetoothLiveData
import com.meldalin.common.utility.Debug
import com.meldalin.common.utility.SingleLiveEvent
import java.util.UUID

/**
 * Lint's MissingPermission check is suppressed for the whole class. Before any scan starts,
 * onConnectLockWithCmd enforces the permissions at runtime through checkPermission.
 */
@SuppressLint("MissingPermission")
abstract class BLEBaseActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseActivity<B, VM>() {

    val BLE_TAG = "BLE"
    var bleManager: BleManager? = null
    var bleDevice: BleDevice? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    var deviceAddress: String? = null
    var lockDetail: LockDetail? = null
    /**
     * Set to true when a scan match is found and set back to false by onDeviceConnected or the
     * timeout. While it is true, connect failures and target disconnects call observeConnection
     * again.
     */
    internal var isConnecting = false

    /**
     * Set once the app settings screen has been opened and never reset in this class, so settings
     * open at most once per activity instance.
     */
    var isFromSettingScreen: Boolean = false
    /**
     * Labels for grouping in checkDeclinePermission. DENIED marks permissions for which a
     * rationale should be shown, and EXPLAINED marks those without one.
     */
    val DENIED = "denied"
    val EXPLAINED = "explained"

    private val onResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // When the user enables Bluetooth, the connection restarts from the top with the
            // stored type and command. Permissions are checked again on that pass.
            if (it.resultCode == RESULT_OK) {
                connectionMessage("Enable Bluetooth")
                onConnectLockWithCmd(currentLockType, currentLockCmd)
            } else {
                connectionMessage("Disable Bluetooth")
                actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
            }

        }

    private val onlyBluetoothActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Unlike onResultLauncher, an OK result here only reports a message and starts no
            // connection.
            if (it.resultCode == RESULT_OK) {
                connectionMessage("Enable Bluetooth")
            } else {
                connectionMessage("Disable Bluetooth")
                actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
            }

        }

    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Handle Permission granted/rejected
            val permissionGranted = permissions.isNotEmpty() && !permissions.containsValue(false)
            // An empty result map also counts as not granted. In that case checkDeclinePermission
            // finds nothing declined, returns false, and ConnectionFail is posted.
            if (permissionGranted) {
                connectionMessage("All Permission Granted")
                onConnectLockWithCmd(currentLockType, currentLockCmd)
            } else {
                // A true return means the settings screen was opened, and its result launcher
                // retries later, so no failure is posted now.
                if(!checkDeclinePermission(permissions)) {
                    connectionMessage("Permission Deny")
                    actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
                }
            }
        }

    val bluetoothLiveData by lazy { BluetoothLiveData(this) }

    private val searchAndConnectionHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * A single shared Runnable serves as the search timeout. Handler.removeCallbacks removes every
     * pending post of it, including both the 30000 and 60000 posts if both are queued.
     */
    private val searchAndConnectionRunnable = Runnable {
        onDeviceNotFounds()
    }
    /**
     * The library's scan period and connect timeout use the same 60000 value as the handler
     * timeout in connectToDevice.
     */
    private val scanOptions = BleManager.ScanOptions.newInstance().scanPeriod(60000)
    private val connectOptions = BleManager.ConnectOptions.newInstance().connectTimeout(60000)

    /**
     * These stored values feed every retry from the launchers. If a launcher fires before any
     * command was issued, the defaults AXA and START are used.
     */
    internal var currentLockType: LockType = LockType.AXA
    private var currentLockCmd: LockCmd = LockCmd.START


    abstract fun onLockDevice(lockCmd: LockCmd)

    abstract fun onUnLockDevice(lockCmd: LockCmd)

    abstract fun onWaitForCloseDevice(lockType: LockType, lockCmd: LockCmd)

    abstract fun onDeviceConnected(lockCmd: LockCmd)

    abstract fun onConnectionFail(lockCmd: LockCmd)

    abstract fun connectionMessage(message: String)

    /**
     * Every manager receives the same event stream, so the observer in onCreate handles results
     * the same way whatever the lock type.
     */
    private val actionEvent = SingleLiveEvent<BLEDeviceEvent>()
    private val axaLockManger by lazy { AxaLockManger(actionEvent) }
    private val onBikeShareManger by lazy { OnBikeShareManger(actionEvent) }
    private val ogbScooterManager by lazy { OGBScooterManager(actionEvent) }
    private val astraManager by lazy { AstraLockManger(actionEvent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The library's singleton is configured and bound to this activity on each onCreate.
        // onDestroy disconnects it and destroys it.
        bleManager = BleManager
            .getInstance()
            .setScanOptions(scanOptions)
            .setConnectionOptions(connectOptions)
            .setLog(true, "EasyBle")
            .init(this@BLEBaseActivity)

        // The adapter may stay null if the service is unavailable. The two permission paths treat
        // a null adapter differently.
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager?
        bluetoothAdapter = bluetoothManager?.adapter

        Debug.d("rideManager", "rideManager:setRideManager")
        // Only the AXA manager receives the ride manager. updateRideManager later supplies its
        // ride details.
        axaLockManger.setRideManager(rideManager)

        // The observer is bound to this activity's lifecycle. Any event, including WaitForClose,
        // cancels the pending search timeout before the matching hook runs with the stored
        // command.
        actionEvent.observe(this) {
            searchAndConnectionHandler.removeCallbacks(searchAndConnectionRunnable)
            if (it is BLEDeviceEvent.Lock) {
                onLockDevice(currentLockCmd)
            } else if (it is BLEDeviceEvent.UnLock) {
                onUnLockDevice(currentLockCmd)
            } else if (it is BLEDeviceEvent.WaitForClose) {
                onWaitForCloseDevice(currentLockType, currentLockCmd)
            } else if (it is BLEDeviceEvent.ConnectionFail) {
                onConnectionFail(currentLockCmd)
            } else if (it is BLEDeviceEvent.DeviceConnected) {
                onDeviceConnected(currentLockCmd)
            }
        }
    }


    fun onUnLockWithLockType(lockType: LockType, lockCmd: LockCmd) {
        currentLockType = lockType
        currentLockCmd = lockCmd
        // Unlock skips permission checks and scanning. The command goes to whatever bleDevice the
        // last scan or connection stored, possibly null. If no event arrives within 30000 ms,
        // onDeviceNotFounds posts ConnectionFail.
        searchAndConnectionHandler.postDelayed(searchAndConnectionRunnable, 30000)
        try {
            bleManager?.let {
                when (currentLockType) {
                    LockType.AXA, LockType.AXA_IOT -> {
                        axaLockManger.handleUnLockCmd(it, bleDevice, currentLockCmd, lockDetail)

                    }
                    LockType.ON_BIKE_SHARE -> {
                        onBikeShareManger.handleUnLockCmd(it, bleDevice, currentLockCmd, lockDetail)
                    }
                    LockType.Omni, LockType.Segway -> {
                        ogbScooterManager.handleUnLockCmd(it, bleDevice, currentLockCmd, lockDetail)
                    }
                    LockType.AstraGeneric -> {
                        astraManager.handleUnLockCmd(it, bleDevice, currentLockCmd, lockDetail)
                    }
                    else -> {

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun onConnectLockWithCmd(lockType: LockType, lockCmd: LockCmd) {
        currentLockType = lockType
        currentLockCmd = lockCmd

        // While permissions are missing, this call only launches the request. The result callback
        // calls this method again.
        if (!checkPermission()) {
            // Request location and, on Android 12+, Bluetooth scan/connect permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                )
            } else {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        } else {
            // A null adapter counts as enabled, so the connection goes ahead without an enable
            // prompt.
            val enabled = bluetoothAdapter?.isEnabled ?: true
            // Ask the user to turn Bluetooth on
            if (!enabled) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                onResultLauncher.launch(enableBtIntent)
                return
            }
            lockDetail?.let {
                when (currentLockType) {
                    LockType.AXA, LockType.AXA_IOT -> {
                        // An AXA lock prefers macAddress. Otherwise the address comes from
                        // keyCode.
                        if (lockDetail?.macAddress?.isNotEmpty() == true) {
                            Bugfender.d("AXA_LOCK", "AXA Connect With Mac Address")
                            connectToDevice(lockDetail?.macAddress, AxaLockManger.SERVICE_UUIDS)
                        } else {
                            // For example, keyCode "AAA-BBB" splits into ["AAA", "BBB"] and "BBB"
                            // is used, and "A-B-C" gives "B". A keyCode with no dash is used
                            // whole, and a null keyCode falls to the else branch as null.
                            val axeWithCode = lockDetail?.keyCode?.split("-")
                            if (axeWithCode != null && axeWithCode.size > 1) {
                                Bugfender.d("AXA_LOCK", "AXA Connect With Factory QR Code")
                                connectToDevice(axeWithCode[1], AxaLockManger.SERVICE_UUIDS)
                            } else {
                                Bugfender.d(
                                    "AXA_LOCK",
                                    "AXA Connect With Factory QR Code(With out Split)"
                                )
                                connectToDevice(
                                    lockDetail?.keyCode,
                                    AxaLockManger.SERVICE_UUIDS
                                )
                            }

                        }

                    }
                    LockType.ON_BIKE_SHARE -> {
                        connectToDevice(lockDetail?.macAddress, OnBikeShareManger.SERVICE_UUIDS)
                    }
                    LockType.Omni, LockType.Segway -> {
                        connectToDevice(lockDetail?.macAddress, OGBScooterManager.SERVICE_UUIDS)
                    }
                    LockType.AstraGeneric -> {
                        Bugfender.d("Astra IMEI Number", lockDetail?.imei)
                        // The last seven characters of imei become the search key. For example,
                        // "123456789012345" gives "9012345", and isTargetDevice matches it against
                        // the scanned address or name.
                        connectToDevice(
                            lockDetail?.imei?.takeLast(7),
                            AstraLockManger.SERVICE_UUIDS
                        )

                    }
                    else -> {

                    }
                }
            } ?: run {
                // A missing LockDetail fails at once, without a scan and without a timeout being
                // posted.
                connectionMessage("Lock Details Not Found")
                actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
                return
            }
        }
    }

    private fun checkPermission(): Boolean {

        // On Android 12 and above, the check needs fine or coarse location plus both BLE connect
        // and BLE scan. For example, coarse location with scan but no connect gives false. Below
        // Android 12, either location permission is enough.
        val isFineOrCoarseLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (PermissionHelper.checkFineLocation(this)
                    || PermissionHelper.checkCoarseLocation(this))
                    && (PermissionHelper.checkBLEConnect(this)
                    && PermissionHelper.checkBLEScan(this))
        } else {
            (PermissionHelper.checkFineLocation(this)
                    || PermissionHelper.checkCoarseLocation(this))
        }

        return isFineOrCoarseLocation
    }

    private fun isTargetDevice(device: BleDevice?): Boolean {
        // Without a stored target, nothing matches. Otherwise a device matches when its address
        // equals the target ignoring case, or when containsDeviceAddress accepts its name for
        // currentLockType. A null name is passed as the text "null".
        val target = deviceAddress ?: return false
        return device?.address.equals(target, true) ||
                target.containsDeviceAddress(device?.name.toString(), currentLockType)
    }

    private fun connectToDevice(
        deviceAddress: String? = "",
        servicesUuids: Array<UUID> = emptyArray()
    ) {
        Bugfender.d("DeviceAddress:", deviceAddress)
        Log.d("BLE:", "DeviceAddress:" + deviceAddress)
        // The search key is stored for isTargetDevice, which the scan and disconnect callbacks use
        // later.
        this.deviceAddress = deviceAddress
        // The 60000 ms timeout is armed before any early return. Even on the already-connected
        // path it stays pending until a manager posts an event.
        searchAndConnectionHandler.postDelayed(searchAndConnectionRunnable, 60000)

        // If the same lock is already connected, scanning is skipped and the command is sent
        // straight away. This calls the BleDevice overload, not the abstract callback.
        bleDevice?.let {
            if (it.connected) {
                if (isTargetDevice(bleDevice)) {
                    onDeviceConnected(bleDevice)
                    return
                }
            }
        }

        try {
            // A connection to a different device is dropped through disconnectAll before the new
            // search starts.
            bleDevice?.let {
                if (it.connected) {
                    bleManager?.disconnectAll()
                }
            }
            // The scan starts 2000 ms later. This lambda is not searchAndConnectionRunnable, so
            // only onDestroy's removeCallbacksAndMessages cancels it.
            searchAndConnectionHandler.postDelayed({

                try {

                    bleManager?.startScan(scanOptions, object : BleScanCallback {
                        override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
                            Log.e("myLog", device?.name.toString())
                            Log.e("myLog:device", Gson().toJson(device))
                            Log.d("BLE:", "onLeScan")
                            // The first matching advertisement stops the scan and arms the
                            // reconnect loop before connecting.
                            if (isTargetDevice(device)) {
                                bleManager?.stopScan()
                                bleDevice = device
                                isConnecting = true;
                                connectionMessage("Device Found")
                                Log.e(
                                    "MyBugs",
                                    "Address--" + deviceAddress + "----Device get--" + device?.address
                                )
                                Bugfender.d("BLE:", "Device Found=>" + deviceAddress)
                                observeConnection()
                            }
                        }

                        override fun onStart(startScanSuccess: Boolean, info: String?) {
                            connectionMessage("Start Scanning...")
                            Bugfender.d("BLE:", "Start Scanning")
                        }

                        // The end of a scan period posts no failure. Failure is left to the
                        // handler timeout.
                        override fun onFinish() {
                            bleManager?.stopScan()
                            connectionMessage("Scan Finish")
                            Bugfender.d("BLE:", "Scan Finish")
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 2000)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun observeConnection() {
        bleDevice?.let {
            bleManager?.connect(it, object : BleConnectCallback {
                override fun onStart(startConnectSuccess: Boolean, info: String?, device: BleDevice?) {
                    connectionMessage("Start Connecting...")
                    Bugfender.d("BLE:", "Start Connecting")
                    bleDevice = device
                }

                // While isConnecting is true, each failure reconnects at once with no count limit.
                // After the timeout clears the flag, the next failure disconnects and posts
                // ConnectionFail.
                override fun onFailure(failCode: Int, info: String?, device: BleDevice?) {
                    bleDevice = device
                    if (isConnecting)
                        observeConnection()
                    else {
                        bleManager?.disconnect(device)
                        connectionMessage("Connection Failure :$info : code:$failCode")
                        Bugfender.d("BLE:", "Connection Failure")
                        actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
                    }
                }

                override fun onConnected(device: BleDevice?) {
                    bleDevice = device
                    onDeviceConnected(device)
                }

                override fun onDisconnected(info: String?, status: Int, device: BleDevice?) {
                    Log.d("BLE", "onDisconnected:" + device?.address)
                    // Keys in both the AXA and OGB managers are cleared on every disconnect,
                    // whatever the current lock type.
                    device?.let {
                        bleDevice = it
                        axaLockManger.removeEKey(it.address)
                        ogbScooterManager.removeKey()
                    }

                    // Disconnects from other devices are ignored. A target disconnect reconnects
                    // during the connecting phase and is only reported once connected.
                    if (isTargetDevice(device)) {
                        if (isConnecting)
                            observeConnection()
                        else {
                            connectionMessage("Device Disconnected")
                            Bugfender.d("BLE:", "Device Disconnected")
                        }
                    }
                }

            })
        }
    }

    /**
     * This overload is reached from a live connection or an already connected target. Clearing
     * isConnecting stops later failures and disconnects from triggering reconnects. The abstract
     * onDeviceConnected(LockCmd) runs only when a manager posts DeviceConnected.
     */
    fun onDeviceConnected(bleDevice: BleDevice?) {
        isConnecting = false
        connectionMessage("Device Connected")
        Bugfender.d("BLE:", "Device Connected")

        bleManager?.let {
            when (currentLockType) {
                LockType.AXA, LockType.AXA_IOT -> {
                    axaLockManger.handleLockCmd(it, bleDevice, currentLockCmd, lockDetail)
                }
                LockType.ON_BIKE_SHARE -> {
                    onBikeShareManger.handleLockCmd(it, bleDevice, currentLockCmd, lockDetail)
                }
                LockType.Omni, LockType.Segway -> {
                    ogbScooterManager.handleLockCmd(it, bleDevice, currentLockCmd, lockDetail)
                }
                LockType.AstraGeneric -> {
                    astraManager.handleLockCmd(it, bleDevice, currentLockCmd, lockDetail)
                }
                else -> {

                }
            }
        }

    }

    /**
     * Runs when the handler timeout fires. It stops any scan, clears isConnecting so the reconnect
     * loops in observeConnection end, and posts ConnectionFail whether the device was never found
     * or found but not connected.
     */
    private fun onDeviceNotFounds() {
        try {
            bleManager?.let {
                if (it.isScanning) {
                    bleManager?.stopScan()
                }
            }
            searchAndConnectionHandler.removeCallbacks(searchAndConnectionRunnable)
            isConnecting = false
            if (bleDevice == null) {
                Bugfender.d("BLE:", "Device Not Found")
            } else if (!bleDevice!!.connected) {
                Bugfender.d("BLE:", "Device Not Connected")
            }
            actionEvent.postValue(BLEDeviceEvent.ConnectionFail)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        Log.w("BaseActivity", "onDestroy")
        // Removing with a null token clears both the timeout Runnable and any pending delayed scan
        // start.
        searchAndConnectionHandler.removeCallbacksAndMessages(null)
        try {
            bleManager?.disconnectAll()
            bleManager?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }




    /**
     * The result code is ignored and onConnectLockWithCmd rechecks the permissions. If they are
     * still missing, isFromSettingScreen keeps settings from opening again, so a second refusal
     * ends in ConnectionFail.
     */
    private val settingActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onConnectLockWithCmd(currentLockType, currentLockCmd)
        }

    private fun checkDeclinePermission(
        permission: Map<String, Boolean>
    ): Boolean {

        // Only the declined entries are kept. For example, {FINE=false, COARSE=true} becomes
        // {FINE=false}.
        val permissionMap = mutableMapOf<String, Boolean>()
        for ((key, value) in permission.entries) {
            if (!value) {
                permissionMap[key] = value
            }
        }

        var isSettingScreenOpened = false

        // For example, FINE with no rationale lands under EXPLAINED and settings open. With a
        // rationale it lands under DENIED, the method returns false, and the caller posts
        // ConnectionFail. A mix of both groups also returns false.
        val groupedPermissions = permissionMap.keys.groupBy {
            if (shouldShowRequestPermissionRationale(it))
                DENIED
            else
                EXPLAINED
        }

        // Only permanently declined permissions: open the app settings once
        if (groupedPermissions[DENIED] == null && groupedPermissions[EXPLAINED] != null) {
            if (!isFromSettingScreen) {
                isFromSettingScreen = true
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                    val uri = Uri.fromParts("package", packageName, null)
                    it.data = uri
                    settingActivityResultLauncher.launch(it)
                }
                isSettingScreenOpened = true
            }
        }

        return isSettingScreenOpened
    }
    /**
     * Runs the same permission check as onConnectLockWithCmd but never starts a scan itself. If
     * the permission request it launches is granted, that shared callback still calls
     * onConnectLockWithCmd with the stored type and command.
     */
    fun checkBlePermission()
    {
        if (!checkPermission()) {
            // Request location and, on Android 12+, Bluetooth scan/connect permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                )
            } else {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        } else {
            // Unlike onConnectLockWithCmd, a null adapter ends this call quietly.
            val enabled = bluetoothAdapter?.isEnabled ?: return
            // Ask the user to turn Bluetooth on
            if (!enabled) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                onlyBluetoothActivity.launch(enableBtIntent)
                return
            }
        }
    }

    /**
     * A null ride is ignored, and only the AXA manager receives ride details.
     */
    fun updateRideManager(currentSelectedRide: RideStartResponse?) {
        currentSelectedRide?.let {
            axaLockManger.setCurrentRideDetails(it)
        }
    }

    /**
     * The public var lockDetail already generates a JVM setter named setLockDetail. This explicit
     * function needs a different JVM name so the two signatures do not clash.
     */
    @JvmName("putLockDetail")
    fun setLockDetail(lockDetail: LockDetail?) {
        this.lockDetail = lockDetail
    }
}
