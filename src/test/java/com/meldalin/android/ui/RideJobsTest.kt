/*
 * Exercises the ride flow from the scanner to the ride details screen under Robolectric. One
 * backend serves the whole class, so setUp returns trips, vehicles and fleet options to a known
 * state and adds a fresh rider, wallet and card for each test. A test opens the scanner, feeds it
 * a generated QR camera frame or a typed code, answers the ride sheet and the pre-ride safety
 * screen, and lands on the live-ride screen, which is then driven by taps, slides, GPS locations
 * or a Bluetooth lock object. Results between activities are forwarded by hand, and assertions
 * look at the backend's trips, vehicles and records as well as the screens.
 */
package com.meldalin.android.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.media.Image
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.alnera.easyble.lock.AxaLockStandIn
import com.alnera.easyble.lock.LockStandIn
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.TopUpBottomSheetDialogFragment
import com.meldalin.android.ui.endride.EndRideActivity
import com.meldalin.android.ui.endride.dialog.HelmetLockDialog
import com.meldalin.android.ui.endride.dialog.ManualEndRideDialog
import com.meldalin.android.ui.main.menu.drinkdrive.RideQuestionActivity
import com.meldalin.android.ui.main.menu.drinkdrive.dialog.DrinkDriveBottomSheet
import com.meldalin.android.ui.main.menu.drinkdrive.preridesafety.PreRideSafetyActivity
import com.meldalin.android.ui.main.menu.ridedetails.RideDetailsActivity
import com.meldalin.android.ui.scanride.ScanRideActivity
import com.meldalin.android.ui.takephoto.TakePhotoActivity
import com.meldalin.android.utility.MLKitBarcodeAnalyzer
import com.meldalin.android.utility.ScanningResultListener
import com.meldalin.backend.Account
import com.meldalin.backend.ReactionTests
import com.meldalin.backend.RiderPromo
import com.meldalin.backend.BackendStandIn
import com.meldalin.backend.StartApp
import com.meldalin.backend.Card
import com.meldalin.backend.Wallet
import com.meldalin.backend.paymentAccountOf
import com.meldalin.backend.riderOf
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.utility.locationhelper.LocationService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.nio.ByteBuffer
import java.time.Duration

/** Scan, confirm, ride and end a ride, from the scanner on, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RideJobsTest {

    companion object {
        /**
         * Shared by every test in the class: started once before the first and stopped after the
         * last.
         */
        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StartApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
    private lateinit var rider: Account
    private lateinit var wallet: Wallet
    private val app get() = RuntimeEnvironment.getApplication() as MeldalinApp

    @Before
    fun setUp() {
        // The vehicles are free again and nothing is asked of the rider beyond the defaults.
        synchronized(backend) {
            // Open trips from earlier tests are closed and every vehicle is made available,
            // unreserved and fully locked, so no test sees another's leftovers.
            backend.trips.filter { it.open }.forEach { it.status = "COMPLETED" }
            backend.bikes.forEach { it.status = "AVAILABLE"; it.reservedBy = null; it.locked = true; it.helmetLocked = true; it.cableLocked = true }
        }
        backend.parkingPhotoRequired = false
        // Fleet options that single tests turn on are switched off again.
        backend.fleets.forEach { it.reactionTest = false; it.preRideUrl = null }
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS
        )
        // A signed-in rider with a wallet and a saved card that the payment service accepts.
        rider = Account(backend.newId()).apply { phone = "5550188"; fullName = "Ride Tester"; email = "ride@mail.example"; emailVerified = 1 }
        val token = backend.newId()
        // A positive balance of 10.0; negativeBalanceAsksForATopUpInsteadOfARide overrides it.
        wallet = Wallet(backend.newId(), rider, backend.fleets.first()).apply {
            balance = 10.0
            cards += Card("pm_ride", "4242", "visa", 12, 2040)
        }
        synchronized(backend) {
            backend.accounts += rider
            backend.tokens[token] = rider
            backend.wallets += wallet
        }
        backend.paymentsSucceed = true
        StartApp.online()
        // The stored session points at the new rider, so requests the app makes carry this rider's
        // token.
        app.sessionManager.accessToken = token
        app.sessionManager.riderData = backend.riderOf(rider, token)
        app.sessionManager.isUserLogin = true
        app.sessionManager.paymentAccountData = backend.paymentAccountOf(wallet)
        app.sessionManager.paymentMethod = PaymentMethod(id = "pm_ride", last4 = "4242", brand = "visa", expiryMonth = 12, expiryYear = 2040)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** Runs the main looper (its clock too) until the condition holds, waiting for the backend's answers. */
    private fun settle(until: () -> Boolean) {
        // Up to 400 rounds: 20 s of looper clock and at least 4 s of real sleep, during which
        // backend replies from other threads reach the looper.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Runs the main looper until the activity has started the next screen, and opens it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var started: Intent? = null
        settle {
            // Only the head of the started-activity queue is looked at; it has to be the expected
            // screen, and it is removed only once found.
            started = shadowOf(from).peekNextStartedActivity()?.takeIf { it.component?.className == type.name }
            started != null
        }
        shadowOf(from).nextStartedActivity
        // The queued intent is reused so its extras reach the opened screen.
        return open(type, started)
    }

    /** Taps are debounced by a second of the clock. */
    private fun tap(view: View) {
        // Two seconds of looper time let the one-second debounce of earlier taps run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    /** A camera frame (its luminance plane) showing the QR code of text. */
    private class QrFrame(text: String) : ImageProxy {
        private val size = 240
        /**
         * Each pixel gets a luminance byte in row-major order, x = i % 240 and y = i / 240: dark
         * modules are 0, light ones 255, stored as the signed byte -1.
         */
        private val luminance = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size).let { matrix ->
            ByteArray(size * size) { i -> if (matrix[i % size, i / size]) 0 else 255.toByte() }
        }
        private var crop = Rect(0, 0, size, size)
        override fun close() {}
        override fun getCropRect() = crop
        /**
         * A null crop keeps the current one.
         */
        override fun setCropRect(rect: Rect?) { crop = rect ?: crop }
        override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
        override fun getHeight() = size
        override fun getWidth() = size
        /**
         * One plane, 240 bytes per row and one byte per pixel, matching the luminance array's
         * layout.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = size
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        })
        /**
         * An analyzer calling getImageInfo on this frame would get an exception.
         */
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
        override fun getImage(): Image? = null
    }

    /** The scanner as the map home's Get started opens it (startScanRideActivity: no vehicle picked). */
    private fun scanner(): ScanRideActivity = open(ScanRideActivity::class.java, Intent(app, ScanRideActivity::class.java).putExtra(
        BundleConstant.OBJ_SCAN_RIDE_BUNDLE_DATA, Bundle().apply {
            // No ride request is made on opening, unlike when a vehicle is tapped on the map.
            putBoolean(BundleConstant.OBJ_IS_RIDE_REQUEST_CALL, false)
            putString(BundleConstant.OBJ_VEHICLE_QR_CODE, "")
        }))

    /** The scanner's camera sees the vehicle's QR code. */
    private fun scan(scanner: ScanRideActivity, text: String) {
        // ScanningListener is a nested class of ScanRideActivity reached by reflection; its
        // constructor takes the activity, so the listener reports to this scanner.
        val listenerType = Class.forName(ScanRideActivity::class.java.name + "\$ScanningListener")
        val listener = listenerType.getDeclaredConstructor(ScanRideActivity::class.java)
            .apply { isAccessible = true }.newInstance(scanner) as ScanningResultListener
        // Two seconds of looper time run before the frame, as tap() does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The frame goes through the same analyzer class the camera feeds, so decoding and the
        // listener's handling run as in the app.
        MLKitBarcodeAnalyzer(listener).analyze(QrFrame(text))
    }

    private fun rideSheet(scanner: FragmentActivity): TopUpBottomSheetDialogFragment {
        // The ride sheet is found by its tag and must be resumed, not merely added.
        settle { scanner.supportFragmentManager.findFragmentByTag("CommonSuccessBottomSheet")?.isResumed == true }
        return scanner.supportFragmentManager.findFragmentByTag("CommonSuccessBottomSheet") as TopUpBottomSheetDialogFragment
    }

    /** Continue on the ride sheet: the pre-ride safety check, whose answer comes back to the scanner. */
    private fun passSafetyCheck(scanner: ScanRideActivity, sheet: TopUpBottomSheetDialogFragment, onScreen: (PreRideSafetyActivity) -> Unit = {}) {
        tap(sheet.requireView().findViewById(R.id.btnContinue))
        // The scanner starts the safety screen for a result; Robolectric only records this, so the
        // test opens the screen itself with the same intent.
        val request = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(PreRideSafetyActivity::class.java.name, request.intent.component?.className)
        val safety = open(PreRideSafetyActivity::class.java, request.intent)
        onScreen(safety)
        tap(safety.findViewById(R.id.btnContinue))
        settle { safety.isFinishing }
        // Its result code and data are handed back to the scanner by hand, and the looper is
        // drained so the scanner acts on them.
        shadowOf(scanner).receiveResult(request.intent, shadowOf(safety).resultCode, shadowOf(safety).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The reaction-test sheet that the scanner shows with this title. */
    private fun drinkDriveSheet(scanner: FragmentActivity, title: Int): View {
        var sheet: View? = null
        settle {
            // Only resumed reaction-test sheets count, and of those the last whose title matches;
            // sheets with other titles are passed over while waiting.
            sheet = scanner.supportFragmentManager.fragments.filterIsInstance<DrinkDriveBottomSheet>().lastOrNull { it.isResumed }?.requireView()
                ?.takeIf { it.findViewById<TextView>(R.id.txtTitle).text == scanner.getString(title) }
            sheet != null
        }
        return sheet!!
    }

    /** The lock is in range (scan result) and answers every GATT connection made to it. */
    private fun inRange(lock: LockStandIn) {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        // The device carries the lock's address and name, so a scan finds it as the lock.
        val device = ShadowBluetoothDevice.newInstance(lock.address)
        shadowOf(device).setName(lock.name)
        // Each GATT connection to the device gets the lock's service, notifications on all its
        // characteristics and a callback routed through the lock, then reports itself connected.
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(lock.service)
            lock.service.characteristics.forEach { shadowOf(gatt).allowCharacteristicNotification(it) }
            shadowOf(gatt).setGattCallback(lock.attach(gatt, shadowOf(gatt).gattCallback))
            shadowOf(gatt).notifyConnection(lock.address)
        }
        // ScanResult takes device, scan record, RSSI and timestamp: no record, −60 dBm, time 0.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -60, 0))
    }

    private fun bike(qr: String) = synchronized(backend) { backend.bikes.first { it.qr == qr } }

    /**
     * The newest trip of this vehicle by this rider; accounts are compared by identity.
     */
    private fun trip(qr: String) = synchronized(backend) { backend.trips.last { it.bike.qr == qr && it.account === rider } }

    /** Scans the vehicle, confirms the ride and lands on the live-ride screen. */
    private fun startRide(qr: String): EndRideActivity {
        val scanner = scanner()
        // The code is scanned as a link ending in the vehicle's code.
        scan(scanner, "https://ride.example/open/$qr")
        val sheet = rideSheet(scanner)
        passSafetyCheck(scanner, sheet)
        tap(sheet.requireView().findViewById(R.id.btnRide))
        return next(scanner, EndRideActivity::class.java)
    }

    /** Slides the end-ride button to its end. */
    private fun swipeToEnd(ride: EndRideActivity) {
        val button = ride.binding.btnEndRide
        val circle = button.findViewById<View>(R.id.ivCircleSlide)
        val t = SystemClock.uptimeMillis()
        // Unlike the rental test's slide(), events go straight to the button's onTouchEvent; the
        // MOVE and UP land 10,000 px right of the handle, past any width.
        button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, circle.x + 1, circle.y + 1, 0))
        button.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, circle.x + 10_000, circle.y + 1, 0))
        button.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, circle.x + 10_000, circle.y + 1, 0))
    }

    @Test
    fun scannedVehicleIsConfirmedAndTheRideStarts() {
        val ride = startRide("S1001")
        // Both the backend trip and the ride screen's own state must reach LIVE.
        settle { trip("S1001").status == "LIVE" }
        settle { ride.viewModel.currentSelectedRide?.status == "LIVE" }
        // The trip records the card saved in setUp as its payment method.
        assertEquals("pm_ride", trip("S1001").paymentMethodId)
    }

    @Test
    fun vehicleTappedOnTheMapIsRequestedAtOnce() {
        // The map home's card opens the scanner with the tapped vehicle's code (startScanRideActivity(true, code)).
        val scanner = open(ScanRideActivity::class.java, Intent(app, ScanRideActivity::class.java).putExtra(
            BundleConstant.OBJ_SCAN_RIDE_BUNDLE_DATA, Bundle().apply {
                // true makes the scanner request the ride for the given code on opening, so the
                // ride sheet appears without any scan.
                putBoolean(BundleConstant.OBJ_IS_RIDE_REQUEST_CALL, true)
                putString(BundleConstant.OBJ_VEHICLE_QR_CODE, "S1001")
            }))
        rideSheet(scanner)
    }

    @Test
    fun rideIsPausedAndResumed() {
        val ride = startRide("S1001")
        settle { ride.viewModel.currentSelectedRide?.status == "LIVE" }
        ride.binding.togglePlay.performClick()
        // One click pauses and the next resumes, each checked in the backend and on the screen.
        settle { trip("S1001").status == "PAUSED" && ride.viewModel.currentSelectedRide?.status == "PAUSED" }
        ride.binding.togglePlay.performClick()
        settle { trip("S1001").status == "LIVE" && ride.viewModel.currentSelectedRide?.status == "LIVE" }
    }

    @Test
    fun rideEndsWithAParkingPhotoAndIsBilled() {
        // With a parking photo required, ending the ride goes through the photo screen.
        backend.parkingPhotoRequired = true
        val ride = startRide("S1001")
        settle { ride.viewModel.currentSelectedRide?.status == "LIVE" }
        swipeToEnd(ride)
        // The ride screen starts the photo screen for a result, which the test opens itself.
        val photoRequest = shadowOf(ride).nextStartedActivityForResult
        val camera = open(TakePhotoActivity::class.java, photoRequest.intent)
        // The photo screen in turn asks for a picture; a 64 × 48 bitmap in the data extra is
        // returned as the answer.
        val shot = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)))
        tap(camera.findViewById(R.id.btnSubmit))
        // The photo screen's result is forwarded to the ride screen, which then ends the ride and
        // opens the details.
        shadowOf(ride).receiveResult(photoRequest.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val details = next(ride, RideDetailsActivity::class.java)
        val trip = trip("S1001")
        assertEquals("COMPLETED", trip.status)
        assertNotNull(trip.parkingImage)
        // A positive total shows the ride was billed.
        assertTrue(trip.total > 0)
        assertTrue(details.findViewById<android.widget.TextView>(R.id.txtRideDetails).text.contains("S1001"))
    }

    @Test
    fun unknownVehicleCodeIsRefused() {
        val scanner = scanner()
        scanner.binding.txtInputVehicleId.setText("X9999")
        tap(scanner.binding.btnUnlock)
        // Any dialog other than the ride sheet counts as the refusal.
        settle { scanner.supportFragmentManager.fragments.any { it is DialogFragment && it !is TopUpBottomSheetDialogFragment } }
        assertTrue(synchronized(backend) { backend.trips.none { it.account === rider } })
    }

    @Test
    fun negativeBalanceAsksForATopUpInsteadOfARide() {
        // The session's payment account is rebuilt from the changed wallet so the app sees the
        // negative balance.
        wallet.balance = -3.0
        app.sessionManager.paymentAccountData = backend.paymentAccountOf(wallet)
        val scanner = scanner()
        // Here the bare code is scanned, not a link.
        scan(scanner, "S1001")
        val sheet = rideSheet(scanner)
        passSafetyCheck(scanner, sheet)
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.btnTopUp).visibility)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.btnRide).visibility)
    }

    @Test
    fun endingOutsideTheParkingZoneKeepsTheRide() {
        val ride = startRide("S1002")
        settle { ride.viewModel.currentSelectedRide?.status == "LIVE" }
        swipeToEnd(ride)
        // Right after the swipe the end-ride animation shows; once it hides, the trip must still
        // be LIVE and the screen still open.
        assertEquals(View.VISIBLE, ride.binding.lnrEndRideAnim.visibility)
        settle { ride.binding.lnrEndRideAnim.visibility == View.GONE }
        assertEquals("LIVE", trip("S1002").status)
        assertTrue(!ride.isFinishing)
    }

    @Test
    fun bluetoothLockOpensForTheRideAndShutsAtPauseAndEnd() {
        val scanner = scanner()
        scan(scanner, "B2001")
        val sheet = rideSheet(scanner)
        // The trip exists already once the ride sheet shows; its vehicle's MAC and keys build the
        // lock object.
        val trip = trip("B2001")
        // The lock's name is a prefix plus the MAC with its colons removed.
        val lock = AxaLockStandIn(trip.bike.mac, "AXA:" + trip.bike.mac.replace(":", ""), trip.eKey, trip.passKey)
        // The lock is put in range before the safety check and the Ride tap, so it can be found
        // when the ride starts.
        inRange(lock)
        passSafetyCheck(scanner, sheet)
        tap(sheet.requireView().findViewById(R.id.btnRide))
        val ride = next(scanner, EndRideActivity::class.java)
        settle { trip.status == "LIVE" && ride.viewModel.currentSelectedRide?.status == "LIVE" }
        // The ride screen connected to the device whose address is the vehicle's MAC.
        assertEquals(trip.bike.mac, ride.bleDevice?.address)
        settle { !lock.locked }
        // Pause and end: the lock takes a passkey and waits for the rider to push it shut.
        ride.binding.togglePlay.performClick()
        // Pausing uses passkeys on the lock; the count for this lock reaching 2 marks the moment
        // to close it by hand, and ending brings it to 4.
        settle { ride.rideManager.numOfPassKeyUsed[lock.address] == 2 }
        lock.closeByHand()
        settle { trip.status == "PAUSED" && ride.viewModel.currentSelectedRide?.status == "PAUSED" }
        assertTrue(lock.locked)
        ride.binding.togglePlay.performClick()
        settle { trip.status == "LIVE" && !lock.locked }
        swipeToEnd(ride)
        settle { ride.rideManager.numOfPassKeyUsed[lock.address] == 4 }
        lock.closeByHand()
        next(ride, RideDetailsActivity::class.java)
        // Checked after the lock was closed by hand and the details screen opened.
        assertEquals("COMPLETED", trip.status)
        assertTrue(lock.locked)
    }

    @Test
    fun secondVehicleIsAddedToTheRunningRide() {
        val ride = startRide("S1001")
        settle { ride.viewModel.currentSelectedRide?.status == "LIVE" }
        // Adding a ride from the live screen opens the scanner again.
        tap(ride.binding.includeBottom.btnAddRide)
        val scanner = next(ride, ScanRideActivity::class.java)
        scan(scanner, "S1004")
        val sheet = rideSheet(scanner)
        // No safety check is passed for the second vehicle; the Ride button is tapped at once.
        tap(sheet.requireView().findViewById(R.id.btnRide))
        val second = next(scanner, EndRideActivity::class.java)
        // The second ride screen manages both rides.
        settle { trip("S1004").status == "LIVE" && second.rideManager.rides.size == 2 }
        assertEquals("LIVE", trip("S1001").status)
    }

    @Test
    fun tailBoxIsOpenedDuringTheRide() {
        val ride = startRide("S1004")
        settle { ride.viewModel.currentSelectedRide?.status == "LIVE" }
        val list = ride.binding.includeBottom.rcvEndRide
        // The list is measured at 1080 px wide and at most 1920 px high and laid out so its first
        // row is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutHelmetView).performClick()
        // The tail-box dialog is found by its tag once resumed.
        settle { ride.supportFragmentManager.findFragmentByTag("HelmetLockDialog")?.isResumed == true }
        val dialog = ride.supportFragmentManager.findFragmentByTag("HelmetLockDialog") as HelmetLockDialog
        dialog.requireView().findViewById<View>(R.id.btnAction).performClick()
        settle { !bike("S1004").helmetLocked }
    }

    @Test
    fun cableLockIsReleasedBeforeTheRideEnds() {
        // The vehicle is moved to the backend's default coordinates before the ride.
        bike("S1003").apply { lat = com.meldalin.backend.DEFAULT_LAT; lng = com.meldalin.backend.DEFAULT_LNG }
        val ride = startRide("S1003")
        settle { ride.viewModel.currentSelectedRide?.status == "LIVE" }
        swipeToEnd(ride)
        // Swiping to end shows the manual end dialog and releases the cable lock in the backend.
        settle { ride.supportFragmentManager.findFragmentByTag("ManualEndRideDialog")?.isResumed == true }
        assertTrue(!bike("S1003").cableLocked)
        // closeLock is called on the backend before the dialog's action is tapped, as the rider
        // would close the cable first.
        backend.closeLock("S1003")
        val dialog = ride.supportFragmentManager.findFragmentByTag("ManualEndRideDialog") as ManualEndRideDialog
        dialog.requireView().findViewById<View>(R.id.btnAction).performClick()
        next(ride, RideDetailsActivity::class.java)
        assertEquals("COMPLETED", trip("S1003").status)
    }

    @Test
    fun rideIsTrackedWhileItRuns() {
        val locations = app.getSystemService(LocationManager::class.java)
        // Location and the GPS provider are enabled so the ride can receive locations.
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val ride = startRide("S1001")
        settle { ride.viewModel.currentSelectedRide?.status == "LIVE" }
        // Starting the ride starts LocationService; Robolectric only records the start, so the
        // service is created by hand next.
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        Robolectric.buildService(LocationService::class.java).create()
        val start = bike("S1001")
        // Two locations: the vehicle's own position, then 0.001° of latitude north, about 111 m;
        // their times are 10 s apart.
        listOf(0.0, 0.001).forEachIndexed { i, d ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = start.lat + d; longitude = start.lng
                time = System.currentTimeMillis() + i * 10_000L
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            // settle { true } runs one 50 ms looper round; the real sleep gives background work
            // time to pass the location on.
            settle { true }
            Thread.sleep(300)
        }
        // 0.001° of latitude is about 111 m, over 100 m, and shown as 0.11 km.
        settle { trip("S1001").distanceM > 100 }
        assertEquals("0.11 km", ride.binding.includeBottom.txtDistance.text.toString())
    }

    @Test
    fun preRideSafetyPageIsShownAndConsentRecorded() {
        // With a pre-ride URL on the fleet, the safety screen shows that page in its WebView.
        bike("S1001").fleet.preRideUrl = "https://ride.example/safety"
        val scanner = scanner()
        scan(scanner, "S1001")
        val sheet = rideSheet(scanner)
        passSafetyCheck(scanner, sheet) { safety ->
            val page = safety.findViewById<WebView>(R.id.webView)
            assertEquals(View.VISIBLE, page.visibility)
            assertEquals("https://ride.example/safety", shadowOf(page).lastLoadedUrl)
        }
        // Continuing on the safety screen records the rider's consent in the backend.
        assertNotNull(synchronized(backend) { backend.consents[rider.uuid] })
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.btnRide).visibility)
    }

    @Test
    fun reactionTestIsPassedBeforeTheRide() {
        // The reaction test is turned on for the vehicle's fleet, so the Ride button stays hidden
        // until it is passed.
        bike("S1001").fleet.reactionTest = true
        val scanner = scanner()
        scan(scanner, "S1001")
        val sheet = rideSheet(scanner)
        passSafetyCheck(scanner, sheet)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.btnRide).visibility)
        tap(sheet.requireView().findViewById(R.id.btnTakeTest))
        // The sheet is found by its title, then its action starts the test screen for a result.
        drinkDriveSheet(scanner, R.string.SecurityTest_Title).findViewById<View>(R.id.btnAction).performClick()
        settle { shadowOf(scanner).peekNextStartedActivityForResult() != null }
        val request = shadowOf(scanner).nextStartedActivityForResult
        val test = open(RideQuestionActivity::class.java, request.intent)
        val button = test.findViewById<TextView>(R.id.btnTap)
        // The first click starts the test; each of three rounds waits for the tap prompt, lets 200
        // ms of looper time pass and taps.
        button.performClick()
        repeat(3) {
            settle { button.text == test.getString(R.string.Reaction_Test_Tap) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            button.performClick()
        }
        settle { test.isFinishing }
        // The test screen's result goes back to the scanner by hand, which then shows the passed
        // sheet.
        shadowOf(scanner).receiveResult(request.intent, shadowOf(test).resultCode, shadowOf(test).resultIntent)
        drinkDriveSheet(scanner, R.string.TestPassed_Title).findViewById<View>(R.id.btnAction).performClick()
        assertEquals("PASSED", synchronized(backend) { backend.reactionTests[rider.uuid]?.lastResult })
        tap(sheet.requireView().findViewById(R.id.btnRide))
        next(scanner, EndRideActivity::class.java)
        settle { trip("S1001").status == "LIVE" }
    }

    @Test
    fun noReactionTestAttemptsLeftRefusesTheRide() {
        bike("S1001").fleet.reactionTest = true
        // Zero attempts left for this rider.
        synchronized(backend) { backend.reactionTests[rider.uuid] = ReactionTests(0, System.currentTimeMillis() / 1000 + 1800) }
        val scanner = scanner()
        scan(scanner, "S1001")
        // The no-attempts sheet shows instead of the ride sheet, and no trip is created.
        drinkDriveSheet(scanner, R.string.TestNoAttemptsLeft_Title)
        assertNull(scanner.supportFragmentManager.findFragmentByTag("CommonSuccessBottomSheet"))
        assertTrue(synchronized(backend) { backend.trips.none { it.account === rider } })
    }

    @Test
    fun promoPickedOnTheRideSheetIsAppliedToTheRide() {
        val (first, second) = synchronized(backend) {
            // The first two promos are given to the rider, each as a new rider promo registered in
            // the backend.
            backend.promos.take(2).map { RiderPromo(backend.newId(), it, rider).also { p -> backend.riderPromos += p } }
        }
        val scanner = scanner()
        scan(scanner, "S1001")
        val sheet = rideSheet(scanner)
        val shown = sheet.requireView().findViewById<TextView>(R.id.txtPromo)
        // The ride sheet preselects the first promo.
        assertEquals(first.promo.name, shown.text.toString())
        tap(sheet.requireView().findViewById(R.id.llPurchasedPromo))
        settle { sheet.childFragmentManager.findFragmentByTag("PromoSelectionBottomSheet")?.isResumed == true }
        // The selection sheet's root holds one view per promo; the one named after the second
        // promo is clicked.
        val rows = sheet.childFragmentManager.findFragmentByTag("PromoSelectionBottomSheet")!!.requireView() as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtPromoName).text == second.promo.name }.performClick()
        assertEquals(second.promo.name, shown.text.toString())
        passSafetyCheck(scanner, sheet)
        tap(sheet.requireView().findViewById(R.id.btnRide))
        next(scanner, EndRideActivity::class.java)
        // The started trip carries the second promo.
        assertEquals(second.uuid, trip("S1001").promo?.uuid)
    }
}
