/*
 * Drives the rental screens end to end under Robolectric, with each test starting a fresh backend
 * in setUp and stopping it in tearDown. Helpers move through the app as a rider would: screens are
 * started from the intents the previous activity queued, taps wait out the click debounce, and
 * settle pumps the main looper until the backend's replies have landed. rentalBooked books
 * directly through RemoteRepository, so tests about an existing or running rental skip the booking
 * screens. Assertions check both what the screens show and the backend's leases and wallets.
 */
package com.meldalin.android.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.ui.endride.dialog.HelmetLockDialog
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SelectDatesBottomSheet
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SelectLocationBottomSheet
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationActivity
import com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailsActivity
import com.meldalin.android.ui.main.menu.rentalhome.RentalMapActivity
import com.meldalin.android.ui.splash.SplashActivity
import com.meldalin.android.view.customseekbar.SeekbarD2
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.meldalin.backend.Account
import com.meldalin.backend.BackendStandIn
import com.meldalin.backend.Card
import com.meldalin.backend.StartApp
import com.meldalin.backend.Wallet
import com.meldalin.backend.paymentAccountOf
import com.meldalin.backend.riderOf
import com.meldalin.common.model.response.RentalBookingType
import com.meldalin.common.model.response.RentalProgressStatus
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.RentalsRequest
import com.meldalin.common.repository.response.PaymentMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Calendar

/** Keeping a vehicle: choose, request and pay a rental, cancel it, and use it once it runs. */
@RunWith(RobolectricTestRunner::class)
class RentalJobsTest {

    /**
     * Started anew for every test, so no leases or accounts carry over between tests.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var rider: Account
    private val app get() = RuntimeEnvironment.getApplication() as MeldalinApp

    /** A signed-in rider with a wallet and a saved card, on a phone whose location is on. */
    @Before
    fun setUp() {
        backend = StartApp.startBackend()
        // Location permissions and an enabled location setting let the screens' location requests
        // go ahead instead of failing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        rider = Account(backend.newId()).apply { phone = "5550177"; fullName = "Rental Tester"; email = "rent@mail.example"; emailVerified = 1 }
        val token = backend.newId()
        val wallet = Wallet(backend.newId(), rider, backend.fleets.first()).apply { cards += Card("pm_rent", "4242", "visa", 12, 2040) }
        // The backend's collections are changed while holding its monitor, the same lock
        // RideJobsTest takes for its reads and writes.
        synchronized(backend) {
            // No banners over the map home (their layout callback never settles under Robolectric).
            backend.banners.clear()
            backend.accounts += rider
            backend.tokens[token] = rider
            backend.wallets += wallet
        }
        // The session holds a token the backend knows, so the splash screen finds a signed-in
        // rider and no login step is driven.
        app.sessionManager.accessToken = token
        app.sessionManager.riderData = backend.riderOf(rider, token)
        app.sessionManager.isUserLogin = true
        app.sessionManager.paymentAccountData = backend.paymentAccountOf(wallet)
        app.sessionManager.paymentMethod = PaymentMethod(id = "pm_rent", last4 = "4242", brand = "visa", expiryMonth = 12, expiryYear = 2040)
    }

    @After
    fun tearDown() {
        // Guarded so that a setUp failing before the backend was assigned isn't hidden by an
        // uninitialized-property error here.
        if (::backend.isInitialized) backend.stop()
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible before it
     * is returned.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = start(type, intent).get()

    /** Runs the main looper (its clock too) until the condition holds, waiting for the backend's answers. */
    private fun settle(until: () -> Boolean) {
        // At most 400 rounds of 50 ms looper time plus 10 ms real sleep: up to 20 s of virtual
        // clock and about 4 s of wall time before it fails. The sleep lets background threads
        // deliver backend replies onto the looper.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Runs the main looper until the activity has started the next screen, and starts it. */
    private fun <T : Activity> nextScreen(from: Activity, type: Class<T>): ActivityController<T> {
        var started: Intent? = null
        settle {
            // nextStartedActivity removes the intent from the queue, so each started screen is
            // claimed once; the intent is reused as is so its extras reach the new activity.
            started = shadowOf(from).nextStartedActivity
            started != null
        }
        assertEquals(type.name, started!!.component?.className)
        return start(type, started)
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T = nextScreen(from, type).get()

    /** Taps are debounced by a second of the clock. */
    private fun tap(view: View) {
        // Two seconds of looper time pass first so the one-second debounce since any earlier tap
        // has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    private fun RecyclerView.rows(): List<View> {
        settle { (adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView only binds rows after layout; it is sized 1080 by 2400 px, and rows that
        // don't fit are not bound and drop out of the returned list.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2400)
        return (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }
    }

    private inline fun <reified T : BottomSheetDialogFragment> FragmentActivity.sheet(): T {
        // Waits until a fragment of type T shows its dialog, then returns the last one of that
        // type in the manager's list, which after a recreate or a second sheet is the newest.
        settle { supportFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true } }
        return supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    private fun SuccessBottomSheetDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** From the launcher with the stored sign-in: the map home, its drawer, Rentals. */
    private fun openRentalsFromMenu(): ActivityController<RentalReservationActivity> {
        val main = next(open(SplashActivity::class.java), MainActivity::class.java)
        // The menu is only tapped once the app config has loaded.
        settle { main.sessionManager.config != null }
        tap(main.binding.btnMenu)
        // The Rentals row is found by its title text, not by its position.
        val rentals = main.binding.includeHome.rcvMenu.rows().first { it.findViewById<TextView>(R.id.txtMenuTitle).text == main.getString(R.string.Rental_Title) }
        tap(rentals)
        // The controller is returned, not just the activity, so tests can pause, resume or
        // recreate the screen.
        return nextScreen(main, RentalReservationActivity::class.java).also { screen ->
            // The offer (or the rider's own rental) has come.
            settle { screen.get().binding.viewPager.adapter != null || screen.get().binding.constraintRentalDetails.visibility == View.VISIBLE }
        }
    }

    private fun chooseLocation(screen: RentalReservationActivity, address: String) {
        tap(screen.binding.shadowLayoutLocationSelector)
        val sheet = screen.sheet<SelectLocationBottomSheet>()
        // Each row of the nearby-locations list is a TextView holding an address; the one matching
        // the text is tapped.
        tap(sheet.requireView().findViewById<RecyclerView>(R.id.rvNearLocationList).rows().first { (it as TextView).text == address })
    }

    /**
     * Keeps the current time of day; only the date matters because the hours come from the
     * seekbars.
     */
    private fun day(fromToday: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, fromToday) }

    /** The time on a seekbar as the rider slides it there (the sheet reads what the bar draws). */
    private fun SeekbarD2.slideTo(hour: Int) {
        // Progress counts minutes from midnight, so hour 16 becomes 960, which the screen later
        // shows as 04:00 PM.
        progress = hour * 60
        // A layout and a draw onto an offscreen bitmap run the bar's drawing code, which is where
        // the sheet takes the time from.
        layout(0, 0, 1000, 160)
        draw(Canvas(Bitmap.createBitmap(1000, 160, Bitmap.Config.ARGB_8888)))
    }

    /** Opens the date sheet, taps the two days and slides both times; returns the sheet's Save button. */
    private fun pickDates(screen: RentalReservationActivity, pickup: Calendar, ret: Calendar, pickupHour: Int, returnHour: Int): View {
        tap(screen.binding.layoutReturnDate)
        val sheet = screen.sheet<SelectDatesBottomSheet>()
        val view = sheet.requireView()
        val calendar = view.findViewById<DateRangeCalendarView>(R.id.cdrvCalendar)
        // The first call picks the range's start, the second its end.
        calendar.selectDate(pickup)
        calendar.selectDate(ret)
        view.findViewById<SeekbarD2>(R.id.seekbarStartDate).slideTo(pickupHour)
        view.findViewById<SeekbarD2>(R.id.seekbarEndDate).slideTo(returnHour)
        // Looked up through the dialog; this id is the sheet's Save button.
        return sheet.dialog!!.findViewById(R.id.btnChooseLocation)
    }

    /** A confirmed rental of the e-scooter (asset 1: the e-moped) at 1 Station Square for two days from [start] (epoch seconds), paid by card. */
    private fun rentalBooked(start: Long, asset: Int = 0): String {
        // Set before booking so the card charge is accepted and the lease comes back confirmed.
        backend.paymentsSucceed = true
        // Calls go straight through RemoteRepository and block for the first response; the offer's
        // first location is used.
        val plan = RemoteRepository(app.sessionManager).getRentals(CommonRequest()).blockingFirst().body()!!.data!!.rental!!
        val request = RentalsRequest().apply {
            pricing_uuid = plan.rentalPlan!!.rentalAssets!![asset]!!.assetPricing!!.uuid
            fleet_uuid = plan.rentalLocations!!.first()!!.fleetUuid
            location_uuid = plan.rentalLocations!!.first()!!.locationUuid
            booking_type = RentalBookingType.PER_DAY.bookingType
            start_date = start
            // Two days of 86,400 s each: a start of 1,000,000 ends at 1,172,800.
            end_date = start + 2 * 86_400
            payment = RentalsRequest.RentalRequestPayment(accountUUID = app.sessionManager.paymentAccountData?.uuid, type = "card", source = "pm_rent")
        }
        // Returns the new lease's uuid from the response.
        return RemoteRepository(app.sessionManager).rentalRequest(request).blockingFirst().body()!!.data!!.rental!!.uuid!!
    }

    @Test
    fun rentalForTheChosenDatesIsRefusedUnpaidThenConfirmedOnceTheCardPays() {
        val screen = openRentalsFromMenu()
        val rentals = screen.get()
        chooseLocation(rentals, "20 Park Lane")
        assertEquals("20 Park Lane", rentals.binding.txtChoosePickUpAddress.text.toString())
        // Pick-up two days from now at 10:00, return four days from now at 12:00; the Save button
        // is tapped.
        tap(pickDates(rentals, day(2), day(4), 10, 12))
        assertEquals(rentals.getString(R.string.At_Title) + " 12:00 PM", rentals.binding.txtReturnTime.text.toString())

        // The card is declined: nothing is booked.
        tap(rentals.binding.btnContinue)
        // var because the details screen and the result sheet are replaced by fresh ones on the
        // second attempt.
        var details = next(rentals, ReservationDetailsActivity::class.java)
        settle { details.binding.txtRentalTotal.text.isNotEmpty() }
        tap(details.binding.btnSendRequest)
        var result = details.sheet<SuccessBottomSheetDialog>()
        assertEquals("Payment declined", result.text(R.id.txtMessage))
        assertTrue(backend.leases.isEmpty())
        tap(result.requireView().findViewById(R.id.btnOk))
        // The screen must finish after OK so that the next Continue starts a new details screen.
        settle { details.isFinishing }

        // The card pays: the rental is confirmed for the chosen dates and shows as such.
        backend.paymentsSucceed = true
        tap(rentals.binding.btnContinue)
        details = next(rentals, ReservationDetailsActivity::class.java)
        // The total is read before sending so it can be compared with the backend's charge and the
        // later rentals panel.
        val total = details.binding.txtRentalTotal.text.toString()
        tap(details.binding.btnSendRequest)
        result = details.sheet()
        assertEquals(details.getString(R.string.Request_Received), result.text(R.id.txtTitle))
        val lease = backend.leases.single()
        assertEquals(RentalProgressStatus.CONFIRMED.status, lease.status)
        assertEquals("20 Park Lane", lease.spot.address)
        // From day 2 at 10:00 to day 4 at 12:00: 2 × 86,400 + 2 × 3,600 = 180,000 s.
        assertEquals(2 * 86_400L + 2 * 3600, lease.end!! - lease.start)
        // The total's text begins with the amount, followed by a space; amount plus tax must match
        // it within a cent.
        assertEquals(lease.amount + lease.tax, total.substringBefore(' ').toDouble(), 0.01)
        tap(result.requireView().findViewById(R.id.btnOk))
        settle { details.isFinishing }

        // Pausing and resuming the rentals screen is what the test relies on to bring up the
        // booked rental's panel.
        screen.pause().resume()
        settle { rentals.binding.constraintRentalDetails.visibility == View.VISIBLE }
        assertEquals(total, rentals.binding.layoutRentalDetails.txtRentalTotal.text.toString())
    }

    @Test
    fun confirmedRentalIsCancelledAndRefunded() {
        // Starts a day from now, so the rental is confirmed but not yet running; asset 1 is the
        // e-moped.
        val uuid = rentalBooked(System.currentTimeMillis() / 1000 + 86_400, asset = 1)
        val rentals = openRentalsFromMenu().get()
        settle { rentals.binding.constraintRentalDetails.visibility == View.VISIBLE }
        // The rider's own vehicle and its price per day with tax.
        assertEquals("E-moped", rentals.binding.layoutRentalDetails.txtVehicleName.text.toString())
        assertTrue(rentals.binding.layoutRentalDetails.txtRentalPrice.text.startsWith("33.00 "))

        tap(rentals.binding.layoutRentalDetails.btnCancelRequest)
        val confirm = rentals.sheet<SuccessBottomSheetDialog>()
        assertEquals(rentals.getString(R.string.Cancel_Request_Message), confirm.text(R.id.txtMessage))
        tap(confirm.requireView().findViewById(R.id.btnOk))
        // The backend must mark the lease END first; only after that is the app's panel waited on
        // to hide its Cancel button.
        settle { backend.leases.single { it.uuid == uuid }.status == RentalProgressStatus.END.status }
        settle { rentals.binding.layoutRentalDetails.btnCancelRequest.visibility == View.GONE }
        // The refund is checked in the wallet: its balance must equal the lease's amount plus tax
        // within 0.001.
        assertEquals(backend.leases.single().amount + backend.leases.single().tax, backend.wallets.single().balance, 0.001)
    }

    /** Slides the lock slider from its start to its end, as the rider's thumb does. */
    private fun View.slide() {
        val circle = findViewById<View>(R.id.ivCircleSlide)
        // Touches are placed at the vertical centre of the circle handle.
        val y = circle.y + circle.height / 2
        val time = SystemClock.uptimeMillis()
        // DOWN just inside the handle's left edge, then a MOVE and an UP at twice the view's
        // width, past its end, 100 ms apart.
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, circle.x + 1, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, width * 2f, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, width * 2f, y, 0))
    }

    @Test
    fun runningRentalOpensAtLaunchAndItsVehicleIsUnlockedAndLocked() {
        // Started a minute ago, so the rental is running when the app launches.
        rentalBooked(System.currentTimeMillis() / 1000 - 60)
        val bike = backend.leases.single().bike!!
        // The vehicle starts locked, so the unlock later is a real change.
        assertTrue(bike.locked)

        // At launch the splash leads to the map home, which the test expects to go on to the
        // rental map because a rental is running.
        val rental = next(next(open(SplashActivity::class.java), MainActivity::class.java), RentalMapActivity::class.java)
        val sheet = rental.binding.includeBottomRental
        settle { sheet.btnUnlock.isShown }
        tap(sheet.btnUnlock)
        settle { !bike.locked }
        settle { sheet.btnEndRide.isShown }

        // Sized 1080 px wide with free height and laid out, so the slider and its handle have
        // positions for slide() to use.
        sheet.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        sheet.root.layout(0, 0, 1080, sheet.root.measuredHeight)
        sheet.btnEndRide.slide()
        settle { bike.locked }
        settle { sheet.btnUnlock.isShown }
    }

    @Test
    fun tailBoxOfTheRentedMopedOpens() {
        rentalBooked(System.currentTimeMillis() / 1000 - 60, asset = 1)
        val bike = backend.leases.single().bike!!
        val rental = next(next(open(SplashActivity::class.java), MainActivity::class.java), RentalMapActivity::class.java)
        val buttons = ArrayList<View>()
        // Collects the views in the bottom panel whose text is the Open tail box label; single()
        // then requires exactly one.
        rental.binding.includeBottomRental.root.findViewsWithText(buttons, rental.getString(R.string.Open_Tailbox), View.FIND_VIEWS_WITH_TEXT)
        settle { buttons.single().isShown }
        tap(buttons.single())
        val dialog = rental.sheet<HelmetLockDialog>().requireView()
        tap(dialog.findViewById(R.id.btnAction))
        // The message text is the sign that the backend answered; the bike's tail-box flag must
        // then read unlocked.
        settle { dialog.findViewById<TextView>(R.id.txtMessage).text == "Tail box unlocked" }
        assertFalse(bike.helmetLocked)
    }

    @Test
    fun rentalNeedsAPickupLocationAndAReturnAfterThePickup() {
        val rentals = openRentalsFromMenu().get()

        // Same day, return before pick-up: the dates can't be saved; a later return can.
        val save = pickDates(rentals, day(3), day(3), 14, 11)
        assertFalse(save.isEnabled)
        // Moving the return to 16:00 on the same day is enough to enable Save.
        rentals.sheet<SelectDatesBottomSheet>().requireView().findViewById<SeekbarD2>(R.id.seekbarEndDate).slideTo(16)
        assertTrue(save.isEnabled)
        tap(save)
        assertEquals(rentals.getString(R.string.At_Title) + " 04:00 PM", rentals.binding.txtReturnTime.text.toString())

        // No pick-up location: Continue leads nowhere.
        tap(rentals.binding.btnContinue)
        // One second of clock lets any pending start run; none may be queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(rentals).nextStartedActivity)
    }

    @Test
    fun dateSheetKeptThroughARotationStillSavesTheReturnTime() {
        val screen = openRentalsFromMenu()
        tap(screen.get().binding.layoutReturnDate)
        // Waits for the sheet to show before the activity is recreated.
        screen.get().sheet<SelectDatesBottomSheet>()
        // recreate() destroys and rebuilds the activity; the sheet comes back among the new
        // activity's fragments, so it is looked up again from the new instance.
        val rentals = screen.recreate().get()
        val sheet = rentals.sheet<SelectDatesBottomSheet>()
        sheet.requireView().findViewById<SeekbarD2>(R.id.seekbarEndDate).slideTo(16)
        tap(sheet.dialog!!.findViewById(R.id.btnChooseLocation))
        // The restored sheet reports to the new activity, whose return time shows 04:00 PM.
        assertEquals(rentals.getString(R.string.At_Title) + " 04:00 PM", rentals.binding.txtReturnTime.text.toString())
    }
}
