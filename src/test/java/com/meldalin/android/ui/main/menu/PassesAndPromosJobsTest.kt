/*
 * Drives the ride-pass and promo screens under Robolectric as a signed-in rider against
 * BackendStandIn. Each test checks both what the screens show and what the backend then holds.
 * setUp registers and logs in, loads the payment account and saves one accepted card into
 * SessionManager; hold buys a plan straight through RemoteRepository when a test needs a pass
 * before the screen opens. Tests then open an activity, wait with settle for the main looper to
 * deliver the asynchronous answers, and use tap to get past the click debounce. Sheets are found
 * through the activity's fragment manager, and result sheets are closed with closeResult, which
 * hands back their message.
 */
package com.meldalin.android.ui.main.menu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.PromoSuccessBottomSheet
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.ui.main.menu.promos.PromoActivity
import com.meldalin.android.ui.main.menu.promos.dialog.PromoCodeBottomSheet
import com.meldalin.android.ui.main.menu.ridepass.RidePassActivity
import com.meldalin.android.ui.main.menu.ridepass.dialog.PlanSuccessBottomSheet
import com.meldalin.android.ui.main.menu.ridepass.dialog.RidePassCancelRenewBottomSheet
import com.meldalin.android.ui.main.menu.ridepass.dialog.RidePassPlanBottomSheet
import com.meldalin.backend.BackendStandIn
import com.meldalin.backend.StartApp
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.SubscriptionStatus
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.AddPaymentCard
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.GetCKOCards
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.request.LoginReqModel
import com.meldalin.common.repository.request.PurchaseRidePassReqModel
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.repository.request.RidePassPayment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Ride passes (buy, extend, auto-renewal, minutes to wallet) and promos, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PassesAndPromosJobsTest {

    /**
     * Started in setUp and stopped in tearDown, so each test works on backend state of its own;
     * tests switch paymentsSucceed and read riderPasses on it directly.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var session: SessionManager
    private lateinit var repository: RemoteRepository

    /** A signed-in rider with a payment account and a saved card the payment service accepts. */
    @Before
    fun setUp() {
        backend = StartApp.startBackend()
        StartApp.online()
        session = SessionManager(RuntimeEnvironment.getApplication())
        repository = RemoteRepository(session)
        // Registering makes the backend issue an OTP for the number, which lastOtp reads back for
        // the login that follows.
        repository.userRegister(RegisterReqModel(phone_country_code = "+1", phone_number = "5550150")).blockingFirst()
        val login = LoginReqModel(phone_country_code = "+1", phone_number = "5550150", otp = backend.lastOtp("5550150"))
        // The token goes into the session the repository was built with, ahead of the wallet and
        // card calls below; any missing field in the login answer fails setUp with a null-pointer
        // error.
        session.accessToken = repository.userLogin(login).blockingFirst().body()!!.data!!.rider!!.token!!
        session.isUserLogin = true
        session.paymentAccountData = repository.getWallet(GetWalletReqModel()).blockingFirst().body()!!.data!!.paymentAccount
        // Must be on before addPaymentCard, or the card is refused and single() below finds no
        // card.
        backend.paymentsSucceed = true
        repository.addPaymentCard(AddPaymentCard(payment_account_uuid = account())).blockingFirst()
        // single() also checks that the rider has exactly one saved card, which becomes the
        // payment method the screens and hold use.
        session.paymentMethod = repository.getWalletCards(GetCKOCards(payment = GetCKOCards.CKOGetCardsPayment(account())))
            .blockingFirst().body()!!.data!!.single()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Null until setUp has stored the wallet's payment account.
     */
    private fun account() = session.paymentAccountData?.uuid

    /**
     * Asks the backend afresh on each call, so it reflects exchanges the screen made; the value is
     * nullable, hence the !! where it is asserted.
     */
    private fun walletBalance() = repository.getWallet(GetWalletReqModel()).blockingFirst().body()!!.data!!.walletBalance

    /** The rider already holds this plan, paid by card. */
    private fun hold(planName: String) {
        // first throws if no listed plan has exactly that name.
        val plan = repository.getRidePasses(CommonRequest()).blockingFirst().body()!!.data!!.passes!!.first { it?.name == planName }
        val payment = RidePassPayment(account(), "card", session.paymentMethod?.id)
        // Goes through the repository, not the screen, so the screen opens already holding the
        // pass; the assertion only checks that the HTTP call succeeded.
        assertTrue(repository.purchaseRidePass(PurchaseRidePassReqModel(pass_uuid = plan!!.uuid, payment = payment)).blockingFirst().isSuccessful)
    }

    /**
     * setup() takes the activity through create, start, resume and visible; tests that rotate keep
     * the controller so they can call recreate.
     */
    private fun <T : Activity> start(type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup()

    private fun <T : Activity> open(type: Class<T>): T = start(type).get()

    /**
     * Polls up to 300 times, each time moving the main-looper clock on 100 ms and sleeping 10 ms,
     * so a condition gets about 30 s of looper time before the test fails with a timeout; delayed
     * posts such as the debounce also elapse while waiting.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Taps are debounced by a second of the clock. */
    private fun tap(view: View) {
        // Two seconds is more than the one-second debounce, so a tap right after another one is
        // not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    /**
     * Takes the newest fragment of that type and returns it only once it is added and has a view,
     * so settle can poll it until it appears.
     */
    private inline fun <reified F : Fragment> AppCompatActivity.sheet(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.takeIf { it.isAdded && it.view != null }

    /**
     * requireView throws if the fragment has no view yet, so this is used only on sheets found
     * through sheet().
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** Closes the open result sheet with its button and gives back its message. */
    private fun AppCompatActivity.closeResult(): String {
        // The result arrives asynchronously, so the sheet is awaited; its text is read before the
        // OK tap because that tap closes it.
        settle { sheet<PromoSuccessBottomSheet>() != null }
        val result = sheet<PromoSuccessBottomSheet>()!!
        val message = result.text(R.id.txtMessage)
        tap(result.requireView().findViewById(R.id.btnOk))
        return message
    }

    private fun openPlan(screen: RidePassActivity, name: String): RidePassPlanBottomSheet {
        val list = screen.binding.rvMembershipPlan
        // The screen is expected to list exactly three plans; waiting for the view holder at
        // position 2 means all three rows are laid out before they are read.
        settle { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
        val row = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.txtPlanName).text == name }
        // Tapping a plan row opens its plan sheet, which is awaited and returned so the test can
        // press its buy button.
        tap(row)
        settle { screen.sheet<RidePassPlanBottomSheet>() != null }
        return screen.sheet()!!
    }

    @Test
    fun boughtPassShowsActiveWithItsMinutes() {
        val screen = open(RidePassActivity::class.java)
        val plan = openPlan(screen, "100 minutes")
        tap(plan.requireView().findViewById(R.id.btnBuyPass))
        settle { screen.sheet<PlanSuccessBottomSheet>() != null }
        tap(screen.sheet<PlanSuccessBottomSheet>()!!.requireView().findViewById(R.id.btnOk))
        // For a minutes plan the expiry field shows the minute count, so both fields read the plan
        // name once the pass is active.
        settle { screen.binding.txtPlanName.text == "100 minutes" && screen.binding.txtExpireDate.text == "100 minutes" }
        // The app bar's end button reads Active once a pass is held.
        assertEquals("Active", screen.binding.includeAppbar.endButtonText)
    }

    @Test
    fun declinedPaymentBuysNoPass() {
        // Set before the screen opens, so the purchase the plan sheet makes is declined.
        backend.paymentsSucceed = false
        val screen = open(RidePassActivity::class.java)
        val plan = openPlan(screen, "Day pass")
        tap(plan.requireView().findViewById(R.id.btnBuyPass))
        assertEquals("Payment declined", screen.closeResult())
        // After the decline the plan sheet stays open with its buy button enabled again, and no
        // listed pass has a riderPassUUID, so nothing was bought.
        assertTrue(plan.isVisible && plan.requireView().findViewById<View>(R.id.btnBuyPass).isEnabled)
        assertTrue(repository.getRidePasses(CommonRequest()).blockingFirst().body()!!.data!!.passes!!.all { it?.riderPassUUID == null })
    }

    @Test
    fun extendedPassRunsLonger() {
        hold("Day pass")
        val screen = open(RidePassActivity::class.java)
        // Extend shows only once the held pass is loaded, so the test waits for both the name and
        // the button.
        settle { screen.binding.txtPlanName.text == "Day pass" && screen.binding.btnRidePassExtend.visibility == View.VISIBLE }
        // single() asserts that the rider holds exactly one pass; expiresOn is in seconds, so a
        // pass expiring at t must expire at t + 86400, one day later, after the extension.
        val expires = backend.riderPasses.single().expiresOn
        tap(screen.binding.btnRidePassExtend)
        screen.closeResult()
        // The result message is not checked here, only the backend's change of expiry.
        settle { backend.riderPasses.single().expiresOn == expires + 86_400L }
    }

    @Test
    fun renewalCancelledThenRestoredByRenewing() {
        hold("Monthly pass")
        val screen = open(RidePassActivity::class.java)
        // A monthly pass starts out renewing: the date label reads Renews and the cancel-renewal
        // button shows.
        settle { screen.binding.txtRidePassDate.text == "Renews" && screen.binding.btnRidePassCancelRenewal.visibility == View.VISIBLE }
        tap(screen.binding.btnRidePassCancelRenewal)
        settle { screen.sheet<RidePassCancelRenewBottomSheet>() != null }
        tap(screen.sheet<RidePassCancelRenewBottomSheet>()!!.requireView().findViewById(R.id.btnCancelRenewal))
        assertEquals("Auto-renewal cancelled", screen.closeResult())
        // After cancelling, the label turns to Expires, Extend appears, and the backend records
        // the subscription as CANCELED.
        settle { screen.binding.txtRidePassDate.text == "Expires" && screen.binding.btnRidePassExtend.visibility == View.VISIBLE }
        assertEquals(SubscriptionStatus.CANCELED.status, backend.riderPasses.single().subscriptionStatus)

        // Extending the cancelled monthly pass turns renewal back on: the label returns to Renews
        // and the backend status to ACTIVE.
        tap(screen.binding.btnRidePassExtend)
        screen.closeResult()
        settle { screen.binding.txtRidePassDate.text == "Renews" }
        assertEquals(SubscriptionStatus.ACTIVE.status, backend.riderPasses.single().subscriptionStatus)
    }

    @Test
    fun renewalMovesToAnotherCard() {
        hold("Monthly pass")
        // A second card is added after the pass was paid with the first, so there is another card
        // to move the renewal to; data!![1] takes the second card listed.
        repository.addPaymentCard(AddPaymentCard(payment_account_uuid = account())).blockingFirst()
        val second = repository.getWalletCards(GetCKOCards(payment = GetCKOCards.CKOGetCardsPayment(account())))
            .blockingFirst().body()!!.data!![1]
        val screen = open(RidePassActivity::class.java)
        // The payment button's card text is filled only once the held pass and its card are
        // loaded.
        settle { screen.binding.includePaymentButton.txtCard.text.isNotEmpty() }
        // The payment screen lists the cards with the location on.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        tap(screen.binding.sdTxtAddPaymentMethod)
        var started: Intent? = null
        // nextStartedActivityForResult removes the intent it returns, so it is captured inside the
        // poll; the payment screen is then built from that intent so it receives the same extras.
        settle { shadowOf(screen).nextStartedActivityForResult?.intent?.also { started = it } != null }
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, started).setup().get()
        val cards = payment.binding.rvPaymentMethod
        settle { cards.findViewHolderForAdapterPosition(1) != null }
        // Picking the second row on the payment screen moves the pass's renewal onto that card,
        // which shows as the backend's subscriptionMethod.
        tap(cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.layoutPaymentMethod))
        settle { backend.riderPasses.single().subscriptionMethod == second.id }
    }

    @Test
    fun unusedMinutesGoToTheWallet() {
        hold("100 minutes")
        val screen = open(RidePassActivity::class.java)
        // The exchange offer appears only for a held minutes plan, once its amount text is filled.
        settle { screen.binding.btnExchangeConfirm.visibility == View.VISIBLE && screen.binding.txtExchangeAmount.text.isNotEmpty() }
        // 100 minutes convert to 15.00 USD, the same amount the wallet holds at the end of the
        // test.
        assertEquals("100 minutes = 15.00 USD", screen.binding.txtExchangeAmount.text.toString())
        tap(screen.binding.btnExchangeConfirm)
        settle { screen.sheet<SuccessBottomSheetDialog>() != null }
        tap(screen.sheet<SuccessBottomSheetDialog>()!!.requireView().findViewById(R.id.btnOk))
        // The screen closes itself after the success sheet's OK; only then is the wallet read.
        settle { screen.isFinishing }
        // The 0.001 tolerance absorbs binary rounding in the double balance.
        assertEquals(15.0, walletBalance()!!, 0.001)
    }

    @Test
    fun minutesConfirmedOnASheetKeptThroughARotationGoToTheWallet() {
        hold("100 minutes")
        // The controller is kept so the activity can be recreated as on a rotation.
        val controller = start(RidePassActivity::class.java)
        settle { controller.get().binding.btnExchangeConfirm.isShown }
        tap(controller.get().binding.btnExchangeConfirm)
        settle { controller.get().sheet<SuccessBottomSheetDialog>() != null }
        // recreate() returns a new activity instance; the success sheet must come back on it with
        // the exchange button still shown, and its OK must still credit 15.0 to the wallet.
        val screen = controller.recreate().get()
        settle { screen.sheet<SuccessBottomSheetDialog>() != null && screen.binding.btnExchangeConfirm.isShown }
        tap(screen.sheet<SuccessBottomSheetDialog>()!!.requireView().findViewById(R.id.btnOk))
        settle { screen.isFinishing }
        assertEquals(15.0, walletBalance()!!, 0.001)
    }

    /**
     * Sets the code on the sheet's field directly rather than typing it, then returns the result
     * sheet's message; the same screen can be reused for several codes, as
     * unknownOrExpiredCodeIsRefused does.
     */
    private fun applyCode(screen: PromoActivity, code: String): String {
        tap(screen.binding.btnEnterCode)
        settle { screen.sheet<PromoCodeBottomSheet>() != null }
        val sheet = screen.sheet<PromoCodeBottomSheet>()!!
        sheet.requireView().findViewById<TextView>(R.id.edtPromoCode).text = code
        tap(sheet.requireView().findViewById(R.id.btnApply))
        return screen.closeResult()
    }

    @Test
    fun redeemedPromoCodeIsListed() {
        val screen = open(PromoActivity::class.java)
        // Waits for the referral code and the single offer, so the empty-promo text is checked on
        // a loaded screen rather than a blank one.
        settle { screen.binding.txtReferralCode.text.isNotEmpty() && screen.binding.rvOffers.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, screen.binding.txtNoPromo.visibility)
        assertEquals("Promo code applied", applyCode(screen, "welcome50"))
        val promos = screen.binding.rvPromo
        settle { promos.findViewHolderForAdapterPosition(0) != null }
        // The redeemed code is listed as the first row under its promo name, not under the typed
        // code.
        assertEquals("Welcome 50% off", promos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txtPromoName).text)
        assertEquals(View.GONE, screen.binding.txtNoPromo.visibility)
    }

    @Test
    fun promoCodeSheetKeptThroughARotationStillApplies() {
        val controller = start(PromoActivity::class.java)
        tap(controller.get().binding.btnEnterCode)
        settle { controller.get().sheet<PromoCodeBottomSheet>() != null }
        // The code is entered only after the sheet was recreated along with the activity, which
        // checks that the restored sheet still applies it.
        val screen = controller.recreate().get()
        settle { screen.sheet<PromoCodeBottomSheet>() != null }
        val sheet = screen.sheet<PromoCodeBottomSheet>()!!
        sheet.requireView().findViewById<TextView>(R.id.edtPromoCode).text = "welcome50"
        tap(sheet.requireView().findViewById(R.id.btnApply))
        assertEquals("Promo code applied", screen.closeResult())
    }

    @Test
    fun unknownOrExpiredCodeIsRefused() {
        val screen = open(PromoActivity::class.java)
        assertEquals("This promo code is not valid", applyCode(screen, "NOPE"))
        // Moves the backend clock on 31 days (31 × 86,400 s); after that, applying RIDE2 must fail
        // with the expired message.
        backend.passTime(31 * 86_400L)
        assertEquals("This promo code has expired", applyCode(screen, "RIDE2"))
        // Neither refused code adds a row to the promo list.
        assertEquals(0, screen.binding.rvPromo.adapter?.itemCount)
    }
}
