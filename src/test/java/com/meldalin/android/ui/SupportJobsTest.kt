package com.meldalin.android.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.meldalin.android.R
import com.meldalin.android.databinding.RowHelpBinding
import com.meldalin.android.databinding.RowMyTicketsBinding
import com.meldalin.android.databinding.RowRideHistoryBinding
import com.meldalin.android.ui.accountsetting.AccountSettingActivity
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.android.ui.getstarted.GetStartedActivity
import com.meldalin.android.ui.main.menu.fleet.FleetActivity
import com.meldalin.android.ui.main.menu.helpcenter.HelpActivity
import com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsActivity
import com.meldalin.android.ui.main.menu.helpcenter.ticketdetails.TicketDetailsActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.reportbikeissue.ReportBikeIssueActivity
import com.meldalin.android.ui.main.menu.ridedetails.RideDetailsActivity
import com.meldalin.android.ui.main.menu.ridehistory.RideHistoryActivity
import com.meldalin.android.ui.showprofile.ShowProfileActivity
import com.meldalin.android.ui.splash.SplashActivity
import com.meldalin.android.ui.verification.VerificationActivity
import com.meldalin.backend.BackendStandIn
import com.meldalin.backend.StartApp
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Support, ride history, profile, settings and private fleets, for a rider signed up from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {

    private lateinit var backend: BackendStandIn
    private lateinit var splash: SplashActivity

    @Before
    fun setUp() {
        backend = StartApp.startBackend()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @After
    fun tearDown() = backend.stop()

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = start(type, intent).get()

    /** Runs the main looper until the activity has started the next screen, and opens it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(from).nextStartedActivity?.let {
                assertEquals(type.name, it.component?.className)
                return open(type, it)
            }
            Thread.sleep(10)
        }
        throw AssertionError("${from.javaClass.simpleName} opened no screen")
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    /** The list's rows once it holds at least one, laid out on a phone-sized screen. */
    private fun RecyclerView.rows(): List<RecyclerView.ViewHolder> {
        settle { (adapter?.itemCount ?: 0) > 0 }
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2400)
        return (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it) }
    }

    /** A rider signs up by phone from the launcher; the profile screen it reaches is signed in. */
    private fun signUp(number: String = "5550200"): EditProfileActivity {
        splash = open(SplashActivity::class.java)
        val getStarted = next(splash, GetStartedActivity::class.java)
        getStarted.binding.txtInputPhone.setPhoneCode("+1")
        getStarted.binding.txtInputPhone.setText(number)
        getStarted.binding.chkBoxUrl.isChecked = true
        tap(getStarted.binding.btnLogIn)
        val verification = next(getStarted, VerificationActivity::class.java)
        verification.binding.otpView.setOTP(backend.lastOtp("+1$number")!!)
        return next(verification, EditProfileActivity::class.java)
    }

    /** Ten minutes on scooter S1001, paid by a saved card, as the ride screens send it. */
    private fun rideScooter(): String {
        val repository: RemoteRepository = splash.remoteRepository
        backend.paymentsSucceed = true
        val account = repository.getWallet(GetWalletReqModel()).blockingFirst().body()!!.data!!.paymentAccount!!.uuid
        repository.addPaymentCard(AddPaymentCard(payment_account_uuid = account)).blockingFirst()
        val card = repository.getWalletCards(GetCKOCards(payment = GetCKOCards.CKOGetCardsPayment(account)))
            .blockingFirst().body()!!.data!!.first().id
        val ride = repository.rideRequest(RideReqModel(qr_code = "S1001")).blockingFirst().body()!!.data!!.ride!!
        val payment = RideCheckPaymentReqModel(ride_uuid = ride.uuid, ride_token = ride.token, payment = RideCheckPayment(account, "card", card))
        repository.rideCheckPayment(payment).blockingFirst()
        repository.rideStart(payment).blockingFirst()
        backend.passTime(600)
        repository.rideEnd(RideEndReqModel(ride_uuid = ride.uuid, ride_token = ride.token)).blockingFirst()
        return ride.uuid!!
    }

    @Test
    fun reportedIssueShowsInMyTicketsWithItsConversation() {
        signUp()
        val help = open(HelpActivity::class.java)
        val damaged = help.binding.rcvHelp.rows().map { DataBindingUtil.getBinding<RowHelpBinding>(it.itemView)!! }
            .first { it.txtHelp.text == "Damaged vehicle" }
        tap(damaged.root)
        val report = next(help, ReportBikeIssueActivity::class.java)
        report.binding.edtInputReason.setText("The front brake is loose")
        tap(report.binding.btnSubmitIssue)
        settle { report.supportFragmentManager.fragments.any { it is SuccessBottomSheetDialog } }
        val sheet = report.supportFragmentManager.fragments.filterIsInstance<SuccessBottomSheetDialog>().single()
        tap(sheet.requireView().findViewById(R.id.btnOk))

        val helpAgain = next(report, HelpActivity::class.java)
        tap(helpAgain.binding.materialCardView)
        val myTickets = next(helpAgain, MyTicketsActivity::class.java)
        val row = DataBindingUtil.getBinding<RowMyTicketsBinding>(myTickets.binding.rvMyTickets.rows().single().itemView)!!
        assertEquals("#1001 Damaged vehicle", row.txtTicketTitle.text.toString())
        assertEquals("The front brake is loose", row.txtTicketDescription.text.toString())

        tap(row.root)
        val details = next(myTickets, TicketDetailsActivity::class.java)
        val messages = details.binding.rvChat.rows()
        assertEquals(2, messages.size)
        assertTrue(details.binding.txtTicketDetails.text.contains("OPEN"))
    }

    @Test
    fun rideHistoryShowsTheRideWithItsFareAndTakesItsRating() {
        signUp()
        val rideUuid = rideScooter()
        val fare = backend.trips.single { it.uuid == rideUuid }.total

        val history = open(RideHistoryActivity::class.java)
        val rows = history.binding.rcvIssue.rows()
        assertEquals(2, rows.size)
        val ride = DataBindingUtil.getBinding<RowRideHistoryBinding>(rows[1].itemView)!!
        assertTrue(fare > 0)
        assertTrue(ride.txtCost.text.startsWith(String.format("%.2f", fare)))

        tap(ride.crdMain)
        val details = next(history, RideDetailsActivity::class.java)
        assertTrue(details.findViewById<TextView>(R.id.txtRideDetails).text.contains("S1001"))
        val rating = details.findViewById<RatingBar>(R.id.ratingRide)
        rating.onRatingBarChangeListener.onRatingChanged(rating, 4f, true)
        settle { backend.trips.single { it.uuid == rideUuid }.rating == 4 }
    }

    @Test
    fun rideIssueNeedsADescriptionAndAType() {
        signUp()
        val rideUuid = rideScooter()
        val history = open(RideHistoryActivity::class.java)
        tap(DataBindingUtil.getBinding<RowRideHistoryBinding>(history.binding.rcvIssue.rows()[1].itemView)!!.crdMain)
        val details = next(history, RideDetailsActivity::class.java)
        tap(details.findViewById(R.id.btnReportIssue))
        val report = next(details, ReportBikeIssueActivity::class.java)
        settle { report.binding.chipGroup.childCount > 0 }
        assertEquals("S1001", report.binding.edtInputVehicleType.text)

        tap(report.binding.btnSubmitIssue)
        assertEquals(report.getString(R.string.Error_EmptyDescription), report.binding.edtInputReasonMain.error)
        report.binding.edtInputReason.setText("It stopped twice")
        tap(report.binding.btnSubmitIssue)
        assertEquals(report.getString(R.string.ReportIssue_WhatIsIssue_Description), report.binding.txtErrorMessage.text.toString())
        assertTrue(backend.tickets.isEmpty())

        (report.binding.chipGroup.getChildAt(0) as Chip).isChecked = true
        tap(report.binding.btnSubmitIssue)
        settle { backend.tickets.isNotEmpty() }
        assertEquals(rideUuid, backend.tickets.single().rideUuid)
    }

    @Test
    fun profileShowsTheChangedName() {
        signUp()
        val profilePage = start(ShowProfileActivity::class.java)
        tap(profilePage.get().findViewById(R.id.btnEditProfile))
        val edit = next(profilePage.get(), EditProfileActivity::class.java)
        edit.binding.txtInputName.setText("Ada Renamed")
        tap(edit.binding.btnSaveChanges)
        settle { edit.isFinishing }
        profilePage.pause().resume()
        assertEquals("Ada Renamed", profilePage.get().findViewById<TextView>(R.id.txtName).text.toString())
        assertEquals("Ada Renamed", backend.accounts.single().fullName)
    }

    @Test
    fun logOutReturnsToTheSignUpEntry() {
        signUp()
        val settings = open(AccountSettingActivity::class.java)
        tap(settings.binding.txtLogOut)
        val launcher = next(settings, SplashActivity::class.java)
        assertFalse(launcher.sessionManager.isUserLogin)
        next(launcher, GetStartedActivity::class.java)
    }

    @Test
    fun deletedAccountIsDeactivated() {
        signUp()
        val settings = open(AccountSettingActivity::class.java)
        tap(settings.binding.txtDeleteMyAccount)
        shadowOf(Looper.getMainLooper()).idle()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete))
        next(settings, SplashActivity::class.java)
        assertFalse(backend.accounts.single().active)
    }

    @Test
    fun privateFleetIsJoinedByItsCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signUp()
        val fleets = open(FleetActivity::class.java)
        settle { fleets.binding.layoutEmptyView.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fleets.binding.llFleetCode.visibility)

        fleets.binding.layoutFleetCode.edtFleetCode.setText("NOPE")
        tap(fleets.binding.layoutFleetCode.btnJoinFleet)
        settle { fleets.binding.layoutFleetCode.txtInputFleetCode.error == "No private fleet has this code" }

        fleets.binding.layoutFleetCode.edtFleetCode.setText("CAMPUS")
        tap(fleets.binding.layoutFleetCode.btnJoinFleet)
        val row = fleets.binding.rvFleetList.rows().single()
        assertEquals("Campus Fleet", row.itemView.findViewById<TextView>(R.id.txtFleetName).text.toString())
        assertEquals(View.GONE, fleets.binding.layoutEmptyView.root.visibility)
    }
}
