/*
 * Drives the rider's support, ride history, profile, settings and private fleet screens under
 * Robolectric, against a backend started for each test, after signing a rider up through the real
 * launcher, phone and code screens. The helpers split into navigation (start, open and next, where
 * next asserts which activity was launched), main-looper pumping (settle waits for background
 * results, tap clears the click debounce) and list layout (rows). Each test acts on views, waits
 * until the UI or the backend's records reflect the change, then asserts on both. rideScooter
 * skips the ride screens and calls RemoteRepository in the order they do, so ride history has a
 * paid ride to show. setUp must start the backend and go online before any screen or repository
 * call.
 */
package com.meldalin.android.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.meldalin.android.R
import com.meldalin.android.otptextview.OtpTextView
import com.meldalin.android.ui.accountsetting.AccountSettingActivity
import com.meldalin.android.ui.changepassword.ChangePasswordActivity
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.android.ui.getstarted.GetStartedActivity
import com.meldalin.android.ui.main.menu.fleet.FleetActivity
import com.meldalin.android.ui.main.menu.helpcenter.HelpActivity
import com.meldalin.android.ui.main.menu.helpcenter.contactus.ContactUsActivity
import com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsActivity
import com.meldalin.android.ui.main.menu.helpcenter.ticketdetails.TicketDetailsActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.reportbikeissue.ReportBikeIssueActivity
import com.meldalin.android.ui.main.menu.ridedetails.RideDetailsActivity
import com.meldalin.android.ui.main.menu.ridehistory.RideHistoryActivity
import com.meldalin.android.ui.presignup.PreSignUpActivity
import com.meldalin.android.ui.showprofile.ShowProfileActivity
import com.meldalin.android.ui.splash.SplashActivity
import com.meldalin.android.ui.verification.VerificationActivity
import com.meldalin.android.view.CustomEditTextWithLabel
import com.meldalin.android.view.CustomPhoneNumberWithLabel
import com.meldalin.backend.BackendStandIn
import com.meldalin.backend.StartApp
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.AddPaymentCard
import com.meldalin.common.repository.request.GetCKOCards
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.request.RideCheckPayment
import com.meldalin.common.repository.request.RideCheckPaymentReqModel
import com.meldalin.common.repository.request.RideEndReqModel
import com.meldalin.common.repository.request.RideReqModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Support, ride history, profile, settings and private fleets, for a rider signed up from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {

    /**
     * Assigned in setUp for every test. Tests read its accounts, trips, tickets and issued codes,
     * and set paymentsSucceed on it.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        // Paired with stop in tearDown, so each test begins with a backend it started itself.
        backend = StartApp.startBackend()
        StartApp.online()
    }

    @After
    fun tearDown() {
        // The check keeps tearDown from throwing when startBackend failed in setUp, which would
        // hide that first error.
        if (::backend.isInitialized) backend.stop()
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible. The
     * explicit Intent names the activity class, so the screen's getIntent() is never null.
     */
    private fun <T : Activity> start(type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup()

    /**
     * For tests that need the resumed activity but not its lifecycle controller.
     */
    private fun <T : Activity> open(type: Class<T>): T = start(type).get()

    /** Waits for the screen the activity opens next, checks that it is the expected one and opens it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // A null intent means nothing was launched, and the error names the activity that failed
        // to move on.
        val intent = StartApp.nextScreen(from) ?: throw AssertionError("${from.javaClass.simpleName} opened no screen")
        // Compares full class names, so a wrong destination fails with both names in the message.
        assertEquals(type.name, intent.component?.className)
        // cast throws if StartApp.open returns an activity of another type.
        return type.cast(StartApp.open(intent))
    }

    /**
     * Polls up to 400 times, idling the main looper and then sleeping 10 ms, which gives
     * background threads about four seconds to post results. A condition that is already true
     * returns after a single idle.
     */
    private fun settle(until: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Taps are debounced by a second of the clock. */
    private fun tap(view: View) {
        // Moving the looper clock two seconds ahead clears the debounce left by any earlier tap.
        // Without it, a second tap within a second would be dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        // Runs the work the click posted, so callers can inspect its effects straight away.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Works for any TextView subclass and returns a String, so it can be compared with
     * assertEquals.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The list's rows once it holds at least one, laid out on a phone-sized screen. */
    private fun Activity.rows(id: Int): List<View> {
        val list = findViewById<RecyclerView>(id)
        // Waits until the adapter holds at least one item; a list that stays empty times out.
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        // Holders exist only after layout, so the list is measured and laid out at exactly 1080 by
        // 2400 pixels first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        // Rows that fall below 2400 pixels have no holder and are dropped by mapNotNull, so a long
        // list can return fewer rows than itemCount.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** A rider signs up by phone from the launcher and reaches the profile screen, signed in. */
    private fun signUp(number: String = "5550200"): Activity {
        // Expects the activity from mapAfterGetStarted to open GetStartedActivity next.
        val getStarted = next(StartApp.mapAfterGetStarted(), GetStartedActivity::class.java)
        getStarted.findViewById<CustomPhoneNumberWithLabel>(R.id.txtInputPhone).setPhoneCode("+1")
        getStarted.findViewById<CustomPhoneNumberWithLabel>(R.id.txtInputPhone).setText(number)
        // The terms box must be ticked for the log-in tap to go through.
        getStarted.findViewById<MaterialCheckBox>(R.id.chkBoxUrl).isChecked = true
        tap(getStarted.findViewById(R.id.btnLogIn))
        val verification = next(getStarted, VerificationActivity::class.java)
        // The backend keys issued codes by the full number, e.g. "+1" and "5550200" give
        // "+15550200". Entering the code leads on to the profile editor.
        verification.findViewById<OtpTextView>(R.id.otp_view).setOTP(backend.lastOtp("+1$number")!!)
        return next(verification, EditProfileActivity::class.java)
    }

    /** Ten minutes on scooter S1001, paid by a saved card, sent as the ride screens send it. */
    private fun rideScooter(): String {
        // A repository on the same SessionManager carries the signed-up rider's token, so every
        // call below is made as that rider.
        val repository = RemoteRepository(SessionManager(RuntimeEnvironment.getApplication()))
        // Set before any payment call so that the card check and the charge both succeed.
        backend.paymentsSucceed = true
        // The wallet's payment account uuid is reused for adding the card, listing cards and
        // paying.
        val account = repository.getWallet(GetWalletReqModel()).blockingFirst().body()!!.data!!.paymentAccount!!.uuid
        repository.addPaymentCard(AddPaymentCard(payment_account_uuid = account)).blockingFirst()
        // Only the first saved card is used. The list is non-empty because a card was added just
        // above.
        val card = repository.getWalletCards(GetCKOCards(payment = GetCKOCards.CKOGetCardsPayment(account)))
            .blockingFirst().body()!!.data!!.first().id
        // The ride is requested by QR code, and its uuid and token identify it in every later
        // call.
        val ride = repository.rideRequest(RideReqModel(qr_code = "S1001")).blockingFirst().body()!!.data!!.ride!!
        // One request model serves both the payment check and the start, so both name the same
        // ride, account and card.
        val payment = RideCheckPaymentReqModel(ride_uuid = ride.uuid, ride_token = ride.token, payment = RideCheckPayment(account, "card", card))
        repository.rideCheckPayment(payment).blockingFirst()
        repository.rideStart(payment).blockingFirst()
        // Moves the backend's clock 600 seconds, ten minutes, before the ride ends, so the fare
        // computed at the end is above zero.
        backend.passTime(600)
        repository.rideEnd(RideEndReqModel(ride_uuid = ride.uuid, ride_token = ride.token)).blockingFirst()
        return ride.uuid!!
    }

    /** The ride's receipt, opened from the ride history. */
    private fun rideDetails(): Activity {
        // The receipt is reached through the history list rather than opened directly.
        val history = open(RideHistoryActivity::class.java)
        // The paid ride is the second of the two rows that ride history shows.
        tap(history.rows(R.id.rcvIssue)[1].findViewById(R.id.crdMain))
        return next(history, RideDetailsActivity::class.java)
    }

    @Test
    fun reportedIssueShowsInMyTicketsWithItsConversation() {
        signUp()
        val help = open(HelpActivity::class.java)
        // Picks the help topic by its visible label, not by its position.
        tap(help.rows(R.id.rcvHelp).first { it.findViewById<TextView>(R.id.txtHelp).text == "Damaged vehicle" })
        val report = next(help, ReportBikeIssueActivity::class.java)
        report.findViewById<TextInputEditText>(R.id.edtInputReason).setText("The front brake is loose")
        tap(report.findViewById(R.id.btnSubmitIssue))
        val fragments = report.supportFragmentManager
        // The bottom sheet is added as a fragment, so the test waits for it to appear in the
        // fragment manager.
        settle { fragments.fragments.any { it is SuccessBottomSheetDialog } }
        // single() fails if the success sheet was added twice.
        tap(fragments.fragments.filterIsInstance<SuccessBottomSheetDialog>().single().requireView().findViewById(R.id.btnOk))

        // Pressing OK returns to the help screen, which is opened afresh.
        val helpAgain = next(report, HelpActivity::class.java)
        tap(helpAgain.findViewById(R.id.materialCardView))
        val myTickets = next(helpAgain, MyTicketsActivity::class.java)
        // single() also checks that only the one reported ticket is listed.
        val ticket = myTickets.rows(R.id.rvMyTickets).single()
        // The title joins the ticket number with the chosen topic.
        assertEquals("#1001 Damaged vehicle", ticket.findViewById<TextView>(R.id.txtTicketTitle).text.toString())
        assertEquals("The front brake is loose", ticket.findViewById<TextView>(R.id.txtTicketDescription).text.toString())

        tap(ticket)
        val details = next(myTickets, TicketDetailsActivity::class.java)
        // The ticket's conversation shows two chat rows.
        assertEquals(2, details.rows(R.id.rvChat).size)
        assertTrue(details.text(R.id.txtTicketDetails).contains("OPEN"))
    }

    @Test
    fun rideHistoryShowsTheRideWithItsFareAndTakesItsRating() {
        signUp()
        val rideUuid = rideScooter()
        // The fare is read from the backend's trip record, so the screen is checked against what
        // the backend charged.
        val fare = backend.trips.single { it.uuid == rideUuid }.total
        assertTrue(fare > 0)

        val history = open(RideHistoryActivity::class.java)
        val rows = history.rows(R.id.rcvIssue)
        assertEquals(2, rows.size)
        // The cost text starts with the fare rounded to two decimals in the default locale, e.g.
        // 3.5 is shown as "3.50".
        assertTrue(rows[1].findViewById<TextView>(R.id.txtCost).text.startsWith(String.format("%.2f", fare)))

        tap(rows[1].findViewById(R.id.crdMain))
        val details = next(history, RideDetailsActivity::class.java)
        assertTrue(details.text(R.id.txtRideDetails).contains("S1001"))
        val rating = details.findViewById<RatingBar>(R.id.ratingRide)
        // Calls the listener directly with fromUser true, as a touch on the stars would.
        rating.onRatingBarChangeListener.onRatingChanged(rating, 4f, true)
        // Passes only once the backend has stored the rating of 4 on that trip.
        settle { backend.trips.single { it.uuid == rideUuid }.rating == 4 }
    }

    @Test
    fun rideIssueNeedsADescriptionAndAType() {
        signUp()
        val rideUuid = rideScooter()
        val details = rideDetails()
        tap(details.findViewById(R.id.btnReportIssue))
        val report = next(details, ReportBikeIssueActivity::class.java)
        val chips = report.findViewById<ChipGroup>(R.id.chipGroup)
        // Issue-type chips load in the background; the test waits until the group has at least
        // one.
        settle { chips.childCount > 0 }
        // The vehicle field is prefilled with the ride's QR code.
        assertEquals("S1001", report.findViewById<CustomEditTextWithLabel>(R.id.edtInputVehicleType).text)

        tap(report.findViewById(R.id.btnSubmitIssue))
        // An empty description is rejected first, with the error on the text field.
        assertEquals(report.getString(R.string.Error_EmptyDescription), report.findViewById<TextInputLayout>(R.id.edtInputReasonMain).error)
        report.findViewById<TextInputEditText>(R.id.edtInputReason).setText("It stopped twice")
        tap(report.findViewById(R.id.btnSubmitIssue))
        // With a description but no issue type, the screen shows a separate message.
        assertEquals(report.getString(R.string.ReportIssue_WhatIsIssue_Description), report.text(R.id.txtErrorMessage))
        // Neither rejected submission reached the backend.
        assertTrue(backend.tickets.isEmpty())

        (chips.getChildAt(0) as Chip).isChecked = true
        tap(report.findViewById(R.id.btnSubmitIssue))
        settle { backend.tickets.isNotEmpty() }
        // The ticket is linked to the ride it was reported from.
        assertEquals(rideUuid, backend.tickets.single().rideUuid)
    }

    @Test
    fun profileShowsTheChangedName() {
        signUp()
        // The controller is kept so that the profile can be paused and resumed later.
        val profilePage = start(ShowProfileActivity::class.java)
        tap(profilePage.get().findViewById(R.id.btnEditProfile))
        val edit = next(profilePage.get(), EditProfileActivity::class.java)
        edit.findViewById<CustomEditTextWithLabel>(R.id.txtInputName).setText("Ada Renamed")
        tap(edit.findViewById(R.id.btnSaveChanges))
        // A successful save finishes the editor.
        settle { edit.isFinishing }
        // Pausing and resuming makes the profile screen show the saved name when it comes back.
        profilePage.pause().resume()
        assertEquals("Ada Renamed", profilePage.get().text(R.id.txtName))
        // The new name is stored by the backend as well as shown on screen.
        assertEquals("Ada Renamed", backend.accounts.single().fullName)
    }

    @Test
    fun logOutReturnsToThePreSignUpPage() {
        signUp()
        val settings = open(AccountSettingActivity::class.java)
        tap(settings.findViewById(R.id.txtLogOut))
        val launcher = next(settings, SplashActivity::class.java)
        // Logging out clears the stored sign-in.
        assertFalse(SessionManager(RuntimeEnvironment.getApplication()).isUserLogin)
        // The launcher then sends the signed-out rider to the pre-sign-up page.
        next(launcher, PreSignUpActivity::class.java)
    }

    @Test
    fun deletedAccountIsDeactivated() {
        signUp()
        val settings = open(AccountSettingActivity::class.java)
        tap(settings.findViewById(R.id.txtDeleteMyAccount))
        // Lets the confirmation dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete))
        next(settings, SplashActivity::class.java)
        // The account stays on record but is marked inactive; single() still finds it.
        assertFalse(backend.accounts.single().active)
    }

    @Test
    fun contactUsDialsTheConfiguredSupport() {
        signUp()
        val contact = open(ContactUsActivity::class.java)
        assertEquals("support@service.example", contact.text(R.id.txtEmail))
        tap(contact.findViewById(R.id.txtCall))
        // nextStartedActivity also removes the intent from the shadow's queue.
        val dial = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15550100", dial.data.toString())
    }

    @Test
    fun changePasswordOpensFromTheProfileEditor() {
        val edit = signUp()
        val links = ArrayList<View>()
        // The link is found by its visible text.
        edit.window.decorView.findViewsWithText(links, "Change password", View.FIND_VIEWS_WITH_TEXT)
        tap(links.single())
        next(edit, ChangePasswordActivity::class.java)
    }

    @Test
    fun accountSettingsKeepTheNewsDistanceAndBeginnerChoices() {
        signUp()
        // Turns beginner mode on in the stored config before the settings screen reads it. A null
        // config is left as it is.
        SessionManager(RuntimeEnvironment.getApplication()).run { config = config?.apply { configuration?.isBeginnerModeEnabled = true } }
        val settings = open(AccountSettingActivity::class.java)
        val sms = settings.findViewById<SwitchCompat>(R.id.swSms)
        // SMS news starts switched on for the new rider.
        assertTrue(sms.isChecked)
        sms.performClick()
        settings.findViewById<SwitchCompat>(R.id.swKmToMile).performClick()
        settings.findViewById<SwitchCompat>(R.id.swBeginnerMode).performClick()
        // Waits until the rider data in the session shows SMS news turned off.
        settle { SessionManager(RuntimeEnvironment.getApplication()).riderData?.isSmsSubscribed == 0 }
        assertEquals(0, backend.accounts.single().smsSubscribed)
        // Email news is still 1, so only the SMS choice changed.
        assertEquals(1, backend.accounts.single().emailSubscribed)

        // A fresh settings screen must show all three choices as they were saved.
        val again = open(AccountSettingActivity::class.java)
        assertFalse(again.findViewById<SwitchCompat>(R.id.swSms).isChecked)
        assertTrue(again.findViewById<SwitchCompat>(R.id.swKmToMile).isChecked)
        assertTrue(again.findViewById<SwitchCompat>(R.id.swBeginnerMode).isChecked)
    }

    @Test
    fun privateFleetIsJoinedByItsCode() {
        // Granted before sign-up, so the fleet screen finds location access already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signUp()
        val fleets = open(FleetActivity::class.java)
        val empty = fleets.findViewById<View>(R.id.txtEmptyFleet)
        // The empty message shows once the fleet list has loaded with no fleets.
        settle { empty.isShown }
        val code = fleets.findViewById<TextInputEditText>(R.id.edtFleetCode)
        val codeField = fleets.findViewById<TextInputLayout>(R.id.txtInputFleetCode)
        assertTrue(code.isShown)

        code.setText("NOPE")
        tap(fleets.findViewById(R.id.btnJoinFleet))
        // An unknown code puts the backend's error text on the code field.
        settle { codeField.error == "No private fleet has this code" }

        code.setText("CAMPUS")
        tap(fleets.findViewById(R.id.btnJoinFleet))
        // After joining with a known code, the list shows exactly that one fleet.
        assertEquals("Campus Fleet", fleets.rows(R.id.rvFleetList).single().findViewById<TextView>(R.id.txtFleetName).text.toString())
        // Once a fleet is listed, the empty message is no longer shown.
        assertFalse(empty.isShown)
    }
}
