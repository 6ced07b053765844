/*
 * Checks the map home screen under Robolectric on a phone-sized screen, for a rider registered and
 * signed in through RemoteRepository and placed by a simulated GPS fix at the backend's default
 * coordinates. setUp writes the token, rider and sign-in flag into SessionManager, so launching
 * goes from the splash screen straight to MainActivity. settle moves the main looper clock forward
 * 100 ms per round, so delayed posts such as timers and retries run. Tests either drive
 * MainActivity's views and map markers and wait for its viewModel or binding to change, or change
 * the backend's records under its lock before launch and check how the screen responds.
 */
package com.meldalin.android.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meldalin.android.R
import com.meldalin.backend.BackendStandIn
import com.meldalin.backend.DEFAULT_LAT
import com.meldalin.backend.DEFAULT_LNG
import com.meldalin.backend.StartApp
import com.meldalin.backend.Trip
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.model.response.VerificationType
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.LoginReqModel
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.repository.response.FleetResultResponse
import com.meldalin.common.repository.response.MarkerTypeDetails
import com.veriff.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The map home's jobs, from the launcher on, for a signed-in rider standing among the stand-in's fleet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class MapHomeJobsTest {

    /**
     * Started for each test. Tests read and change its accounts, bikes, trips and fleets, and
     * synchronize on it when they change those lists.
     */
    private lateinit var backend: BackendStandIn
    /**
     * The Robolectric application, read again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedInNearTheFleet() {
        // Kept by the screen's class for the life of the process.
        MainActivity.isIDVerificationStarted = false
        // Resetting the flag first stops a verification started in an earlier test from carrying
        // over.
        backend = StartApp.startBackend()
        val session = SessionManager(app)
        val repository = RemoteRepository(session)
        // Registering makes the backend issue a code, which the login below reads back by the bare
        // number.
        repository.userRegister(RegisterReqModel(phone_country_code = "+1", phone_number = PHONE)).blockingFirst()
        val login = LoginReqModel(phone_country_code = "+1", phone_number = PHONE, otp = backend.lastOtp(PHONE))
        val rider = repository.userLogin(login).blockingFirst().body()!!.data!!.rider!!
        // With the token, rider data and login flag stored, the launcher treats the rider as
        // signed in.
        session.accessToken = rider.token!!
        session.riderData = rider
        session.isUserLogin = true
        // Granting location and notification permissions here keeps the permission prompts out of
        // the way. withoutLocationPermissionTheMapAsksForIt revokes location on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Places the rider at DEFAULT_LAT and DEFAULT_LNG, the coordinates the backend's records
        // are built around, with the current time so the fix is not stale.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = DEFAULT_LAT; longitude = DEFAULT_LNG; time = System.currentTimeMillis()
        })
    }

    @After
    fun stopBackend() = backend.stop()

    /** Runs the app's clock and main looper until the condition holds. */
    private fun settle(until: () -> Boolean) {
        // Allows 20 seconds of real time. Each round moves the looper clock 100 ms forward, so
        // delayed work such as repeated status checks comes due.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Taps are debounced by a second of the clock. */
    private fun tap(view: View) {
        // Unlike idle(), idleFor moves the clock past the one-second debounce. The click's own
        // effects are left for the caller to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    private fun mapHome(intent: Intent? = null): MainActivity {
        // With no intent the app starts from its launcher. A given intent, such as a link, is
        // opened on the splash screen instead.
        val splash = if (intent == null) StartApp.launch() else StartApp.open(intent)
        val next = StartApp.nextScreen(splash)!!
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Fails if the splash screen did not route to MainActivity.
        return StartApp.open(next) as MainActivity
    }

    /** The map home with its lifecycle in the test's hands. */
    private fun mapHomeController() =
        Robolectric.buildActivity(MainActivity::class.java, StartApp.nextScreen(StartApp.launch())!!).setup()

    private fun nextScreen(from: Activity): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in started the
        // first time it appears.
        settle { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /**
     * Markers without a MarkerTypeDetails tag are left out, and so are markers of other types.
     */
    private fun MainActivity.markers(type: MarkerTypeEnum): List<Marker> =
        gMap?.markers.orEmpty().filter { (it.tag as? MarkerTypeDetails)?.markerType == type.status }

    /** The map home once the map is drawn and the rider's wallet and verification are known. */
    private fun readyMapHome(): MainActivity = mapHome().also { home ->
        settle { home.viewModel.isMapDataApiCall.value == true && home.viewModel.userVerificationData.verification != null }
    }

    private fun MainActivity.openVehicle(qrCode: String) {
        // Taps the vehicle marker with that QR code, then waits for the vehicle card to show the
        // same code.
        gMap!!.clickMarker(markers(MarkerTypeEnum.IS_VEHICLE).first { (it.tag as MarkerTypeDetails).qrCode == qrCode })
        settle { binding.includeVehicles.txtUniqueId.text.toString() == qrCode }
    }

    /**
     * first() fails the test if the backend has no bike with that code.
     */
    private fun bike(qrCode: String) = backend.bikes.first { it.qr == qrCode }

    /**
     * Resolves a string resource, for comparisons with the texts on screen.
     */
    private fun text(id: Int) = app.getString(id)

    /** Drawn whole within the screen. */
    private fun View.onScreen() = Rect().let { getGlobalVisibleRect(it) && it.height() == height }

    @Test
    fun mapShowsTheFleetStationsZonesAndGeofencesNearTheRider() {
        val home = readyMapHome()
        // The private fleet's vehicle and the docked ones are not on the map as single vehicles.
        assertEquals(listOf("S1001", "S1002", "S1003", "S1004"),
            home.markers(MarkerTypeEnum.IS_VEHICLE).mapNotNull { (it.tag as MarkerTypeDetails).qrCode }.sorted())
        assertEquals(setOf("Central Station", "City Park"), home.markers(MarkerTypeEnum.IS_STATION).map { it.title }.toSet())
        // Three zones appear as markers.
        assertEquals(3, home.markers(MarkerTypeEnum.IS_ZONES).size)
        // Zone and geofence shapes: 3 zones and the city fleet's 3 parking geofences.
        assertEquals(6, home.gMap!!.polygons.size)
    }

    @Test
    fun vehicleAndStationCardsShowWhatWasTapped() {
        val home = readyMapHome()
        home.openVehicle("S1002")
        // Tapping a vehicle opens its card collapsed.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(home.binding.includeVehicles.bottomSheet).state)
        // The range goes through the Range string, with the value as "14 km".
        assertEquals(app.getString(R.string.Range, "14 km"), home.binding.includeVehicles.txtBatteryRange.text.toString())
        // The status button must come fully into view within the screen.
        settle { home.binding.includeVehicles.btnStatus.onScreen() }

        home.gMap!!.clickMarker(home.markers(MarkerTypeEnum.IS_STATION).first { it.title == "Central Station" })
        settle { home.binding.includeDockingLayout.tvStationName.text.toString() == "Central Station" }
        // Opening a station hides the vehicle card.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(home.binding.includeVehicles.bottomSheet).state)
        // Central Station lists two docks.
        assertEquals(2, home.binding.includeDockingLayout.rcvDockingStation.adapter!!.itemCount)
        settle { home.binding.includeDockingLayout.btnSeeMoreOrLess.onScreen() }
    }

    @Test
    fun fleetAnswerWithoutFleetsLeavesTheMapRunning() {
        val home = readyMapHome()
        // Posts a fleet result with no fleets; opening a vehicle afterwards shows that the map
        // still responds.
        home.viewModel.actionEvent.value = MainViewModelEvent.OnSuccessGetFleet(FleetResultResponse())
        home.openVehicle("S1002")
    }

    @Test
    fun ringingAVehicleReachesIt() {
        val home = readyMapHome()
        home.openVehicle("S1001")
        home.binding.includeVehicles.imgBell.performClick()
        // Passes once the backend has counted exactly one alarm on S1001.
        settle { bike("S1001").alarms == 1 }
    }

    @Test
    fun reserveThenCancel() {
        val home = readyMapHome()
        home.openVehicle("S1004")
        home.binding.includeVehicles.btnStatus.performClick()
        // After reserving, the button offers cancelling instead.
        settle { home.binding.includeVehicles.btnStatus.text == text(R.string.Cancel) }
        assertEquals("RESERVED", bike("S1004").status)
        assertEquals(PHONE, bike("S1004").reservedBy?.phone)
        // Reserving also starts the reservation timer.
        assertEquals(true, home.viewModel.isShowTimer.value)

        home.binding.includeVehicles.btnStatus.performClick()
        // After cancelling, the button offers reserving again and the bike is free.
        settle { home.binding.includeVehicles.btnStatus.text == text(R.string.Reserve_Title) }
        assertEquals("AVAILABLE", bike("S1004").status)
        assertNull(bike("S1004").reservedBy)
    }

    @Test
    fun identityIsVerifiedThroughTheProviderBeforeRiding() {
        // Set before the map loads, so the rider's verification status names this method.
        backend.identityMethod = VerificationType.VERIFF.verificationType
        val home = readyMapHome()
        settle { home.binding.btnGetStarted.text == text(R.string.VerifyYourID_Title) }

        tap(home.binding.btnGetStarted)
        // The verification page is opened for a result, with the rider's account uuid at the end
        // of its address.
        val flow = shadowOf(home).nextStartedActivityForResult
        assertEquals(Uri.parse("https://magic.veriff.me/v/" + backend.accounts.first { it.phone == PHONE }.uuid), flow.intent.data)

        // The backend marks the rider verified before the result arrives, so the next status check
        // finds approval.
        backend.verifyIdentity(PHONE)
        shadowOf(home).receiveResult(flow.intent, Activity.RESULT_OK, Intent().putExtra(Result.EXTRA_STATUS, Result.Status.DONE.name))
        // After the result, progress shows while the status is checked again.
        assertEquals(true, home.binding.isShowProgress)
        // The status is asked again after a while; approved, the rider can scan.
        settle { home.binding.btnGetStarted.text == text(R.string.Scan_Title) }
    }

    @Test
    fun walletSetupThatFailedIsTriedAgain() {
        // With no fleet the backend cannot open the rider's payment account.
        val fleets = synchronized(backend) { backend.fleets.toList().also { backend.fleets.clear() } }
        val home = mapHome()
        settle { home.viewModel.isMapDataApiCall.value == true }
        // Puts the fleets back. The test passes only if the screen tries the wallet setup again
        // and payments initialise.
        synchronized(backend) { backend.fleets += fleets }
        settle { home.paymentManager.isStripeInit() }
    }

    @Test
    fun aWalletResultAfterReturnsToTheMapLoadsTheWalletOnce() {
        val map = mapHomeController()
        settle { map.get().paymentManager.isStripeInit() }
        // Two pause and resume cycles before the wallet result arrives.
        map.pause().resume().pause().resume()
        ShadowLog.clear()
        map.get().paymentManager.setWalletAPICompleted(true)
        // After those cycles, the wallet completing logs this step exactly once.
        assertEquals(1, ShadowLog.getLogsForTag(MainActivity.TAG_BUTTON).count { it.msg == "getUserWalletData:2" })
    }

    @Test
    fun runningRideIsResumedAtLaunch() {
        val rider = backend.accounts.first { it.phone == PHONE }
        val bike = bike("S1003")
        synchronized(backend) {
            // The trip is created at the current time in seconds, already live and validated, with
            // its start equal to its creation.
            backend.trips += Trip("ride-1", "token-1", rider, bike, System.currentTimeMillis() / 1000).apply {
                status = RideStatusEnum.LIVE.status
                validated = true
                startedAt = createdAt
            }
            // Marking the bike in ride keeps the backend's records consistent with a ride in
            // progress.
            bike.status = "IN_RIDE"
        }
        val home = mapHome()
        // At launch the live ride opens the end-ride screen.
        assertEquals("com.meldalin.android.ui.endride.EndRideActivity", nextScreen(home).component?.className)
        assertEquals("ride-1", home.rideManager.rides.single().uuid)
        // The live ride is kept in rideManager and the map finishes itself.
        assertTrue(home.isFinishing)
    }

    @Test
    fun drawerMenuShowsTheRiderAndOpensItsScreens() {
        val rider = backend.accounts.first { it.phone == PHONE }
        synchronized(backend) {
            // A finished ride of 2 km.
            backend.trips += Trip("ride-0", "token-0", rider, bike("S1001"), System.currentTimeMillis() / 1000 - 600).apply {
                status = RideStatusEnum.COMPLETED.status
                startedAt = createdAt
                endedAt = createdAt + 600
                // Moving 0.018 degrees north is about 2 km, since one degree of latitude is
                // roughly 111 km.
                path += listOf(DEFAULT_LAT to DEFAULT_LNG, DEFAULT_LAT + 0.018 to DEFAULT_LNG)
            }
        }
        val home = readyMapHome()
        home.binding.btnMenu.performClick()
        // The menu is ready once all seven rows are drawn.
        settle { home.binding.includeHome.rcvMenu.childCount == 7 }
        // The rider's one journey and its 2 km path show at the top of the menu.
        assertEquals("1", home.binding.includeHome.txtJourney.text.toString())
        assertEquals("2 km", home.binding.includeHome.txtDistance.text.toString())
        val rows = home.binding.includeHome.rcvMenu
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.txtMenuTitle).text.toString() }
        // Row order is part of what is checked.
        assertEquals(listOf("Payment", "Ride history", "Ride passes", "Promos", "Rental", "Private fleets", "Support"), titles)

        rows.getChildAt(titles.indexOf("Ride history")).performClick()
        assertEquals("com.meldalin.android.ui.main.menu.ridehistory.RideHistoryActivity", nextScreen(home).component?.className)

        // The social link shows and opens the fleet's page in a viewer.
        assertEquals(View.VISIBLE, home.binding.includeHome.btnFacebook.visibility)
        home.binding.includeHome.btnFacebook.performClick()
        assertEquals(Uri.parse("https://facebook.com/cityfleet"), nextScreen(home).data)
    }

    @Test
    fun deepLinkOpensThatVehicle() {
        // The link is aimed at the splash screen by class name; its query asks to ride S1003.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://ride.example/open?action=ride&qrCode=S1003"))
            .setClassName(app, "com.meldalin.android.ui.splash.SplashActivity")
        val home = mapHome(link)
        settle { home.binding.includeVehicles.txtUniqueId.text.toString() == "S1003" }
        // The linked vehicle's card opens collapsed, as if its marker had been tapped.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(home.binding.includeVehicles.bottomSheet).state)
    }

    @Test
    fun linkToAnUnknownVehicleSaysItFailed() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/open?action=ride&qrCode=X9999"))
        // The package manager picks the activity that handles the link, so the manifest's link
        // filter is used.
        mapHome(link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name))
        // An unknown QR code ends in a failure dialog saying the vehicle was not found.
        settle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMessage)?.text?.toString() == "Vehicle not found" }
        assertEquals(text(R.string.Failed_Title), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitle).text.toString())
    }

    @Test
    fun withoutLocationPermissionTheMapAsksForIt() {
        // Revokes the location permissions that setUp granted.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = mapHome()
        // With location denied, the main button asks to enable location and no vehicle markers are
        // drawn.
        settle { home.binding.btnGetStarted.text == text(R.string.Enable_Location_Title) && home.binding.btnGetStarted.isEnabled }
        assertTrue(home.markers(MarkerTypeEnum.IS_VEHICLE).isEmpty())

        tap(home.binding.btnGetStarted)
        // Tapping it opens the app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextScreen(home).action)
    }

    @Test
    fun offlineTheMapSaysSo() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the map shows the offline dialog.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        val home = mapHome()
        // The dialog is already showing when mapHome returns.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(text(R.string.you_are_offline), dialog.findViewById<TextView>(R.id.txtTitle).text.toString())
    }

    @Test
    fun unverifiedRiderIsShownTheManualCheckInsteadOfRiding() {
        backend.identityMethod = VerificationType.MANUAL.verificationType
        val home = readyMapHome()
        home.openVehicle("S1001")
        // Under manual verification, the vehicle's status button is disabled.
        assertTrue(!home.binding.includeVehicles.btnStatus.isEnabled)
        settle { home.binding.btnGetStarted.text == text(R.string.VerifyYourID_Title) }

        tap(home.binding.btnGetStarted)
        settle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtTitle)?.text?.toString() == "Verify your ID" }
        // Tapping opens an in-app dialog instead of an activity, and the bike stays available.
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals("AVAILABLE", bike("S1001").status)
    }

    @Test
    fun afterTheManualCheckTheMapIsReadyAgainOnReturn() {
        backend.identityMethod = VerificationType.MANUAL.verificationType
        // The controller lets the test pause and resume the map after the dialog closes.
        val map = mapHomeController()
        val home = map.get()
        settle { home.binding.btnGetStarted.text == text(R.string.VerifyYourID_Title) && home.binding.btnGetStarted.isEnabled }
        tap(home.binding.btnGetStarted)
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        map.pause().resume()
        // After the dialog closes and the map resumes, the main button is enabled again.
        settle { home.binding.btnGetStarted.isEnabled }
    }

    companion object {
        /**
         * The backend looks up accounts and codes by this bare number; the country code "+1" is
         * sent separately.
         */
        private const val PHONE = "5550177"
    }
}
