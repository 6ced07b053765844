/*
 * Runs the payment screens under Robolectric as a new signed-in rider per test, against one
 * BackendStandIn shared by the whole class. signIn resets the fleet settings and the payment
 * switch, turns location on and logs in a rider with a fresh phone number; riderHasCard can save
 * one accepted card first. Most tests then go from the launcher to the map home, through its menu,
 * to PaymentActivity via openPayments, following each started activity with next and waiting on
 * the main looper with settle and tap. Others build WalletActivity, XenditWebviewActivity or the
 * add-card forms directly, steering the gateway SDK classes through their static nextResult,
 * answer and nextToken values.
 */
package com.meldalin.android.ui.main.menu.payment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.adapter.WalletTopUpBonusAdapter
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.addnewcard.AddNewCardActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.payment.dialog.PayDepositBottomSheetDialog
import com.meldalin.android.ui.main.menu.payment.wallet.WalletActivity
import com.meldalin.android.ui.main.menu.transactionhistory.TransactionHistoryActivity
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardActivity
import com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebviewActivity
import com.meldalin.android.view.CustomEditTextWithLabel
import com.google.android.material.textfield.TextInputLayout
import com.meldalin.backend.BackendStandIn
import com.meldalin.backend.StartApp
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.AddPaymentCard
import com.meldalin.common.repository.request.GetCKOCards
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.request.LoginReqModel
import com.meldalin.common.repository.request.PaymentType
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.repository.request.WalletAddMoneyReqModel
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.repository.response.PassesItem
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.utility.PaymentGatewayType
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.xendit.Xendit
import io.primer.android.components.PrimerHeadlessUniversalCheckout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The payment jobs against the backend stand-in, from the launcher through the map home's menu:
 * cards, wallet top-up, deposit, transactions, and the gateways' add-card screens.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    /**
     * The backend is started once per class, so what a test sets on it (gateway, deposit,
     * paymentsSucceed) carries into later tests unless signIn resets it.
     */
    companion object {
        lateinit var backend: BackendStandIn
        /**
         * Counts riders across the class so that each test signs up a different number: the first
         * gets 5550210, the second 5550211.
         */
        private var riders = 0

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StartApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so each is built on the application of the running test; JUnit makes a new instance
     * per test, so every test gets its own SessionManager and repository object.
     */
    private val session by lazy { SessionManager(app) }
    private val repository by lazy { RemoteRepository(session) }

    /** A signed-in rider of its own (a new phone number each test), online, location on. */
    @Before
    fun signIn() {
        // Reset on every test because the backend outlives each one: cards are declined, Stripe is
        // the gateway and no deposit is due unless a test changes it.
        backend.paymentsSucceed = false
        backend.fleets.first().gateway = PaymentGatewayType.STRIPE.gatewayName
        backend.fleets.first().depositRequired = 0.0
        // Location is granted and switched on before any screen opens; openPayments asserts that
        // the enable-location banner stays hidden.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        StartApp.online()
        val phone = "55502${10 + riders++}"
        repository.userRegister(RegisterReqModel(phone_country_code = "+1", phone_number = phone)).blockingFirst()
        val login = LoginReqModel(phone_country_code = "+1", phone_number = phone, otp = backend.lastOtp(phone))
        val rider = repository.userLogin(login).blockingFirst().body()!!.data!!.rider!!
        session.accessToken = rider.token!!
        // The rider object goes into the session too, not only the token, so screens that read
        // riderData find it.
        session.riderData = rider
        session.isUserLogin = true
    }

    /**
     * Up to 1500 polls with 10 ms of real sleep each; idle() runs only tasks already due and does
     * not move the looper clock, so delayed posts need a condition that advances the clock itself,
     * as tap and next do.
     */
    private fun settle(until: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Taps wait for the screen's 2 s add-button check, the 1 s tap debounce and the view to be enabled
     * (the clock runs on: a late cards answer starts the add-button check again).
     */
    private fun tap(view: View) {
        // Three seconds covers the two-second add-button check plus the one-second debounce; the
        // poll then moves the clock on 100 ms at a time until the view is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        settle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            view.isEnabled
        }
        view.performClick()
    }

    /** The screen the activity starts next (the menu's entries open 300 ms after the tap). */
    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        var started: Intent? = null
        settle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started = shadowOf(from).nextStartedActivity
            started != null
        }
        // Fails if the screen started a different activity; the new activity is built from the
        // captured intent so its extras arrive.
        assertEquals(type.name, started!!.component?.className)
        return Robolectric.buildActivity(type, started).setup()
    }

    private inline fun <reified T : Fragment> sheet(activity: AppCompatActivity): T = sheet(activity, T::class.java)

    /** The sheet of that kind the screen shows. */
    private fun <T : Fragment> sheet(activity: AppCompatActivity, type: Class<T>): T {
        settle { activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        // single() throws if more than one fragment of the type is attached, so a sheet shown
        // twice fails the test; settle first waits for one that has a view.
        return type.cast(activity.supportFragmentManager.fragments.single { type.isInstance(it) })!!
    }

    /**
     * The error text lives on the TextInputLayout inside the custom field; null means no error is
     * shown.
     */
    private fun CustomEditTextWithLabel.error() = findViewById<TextInputLayout>(R.id.inputEditText).error?.toString()

    private fun SuccessBottomSheetDialog.message() = requireView().findViewById<TextView>(R.id.txtMessage).text.toString()

    /**
     * Reads the saved cards from the backend for the session's payment account, independent of
     * what the screen lists.
     */
    private fun savedCards(): List<PaymentMethod> = repository.getWalletCards(
        GetCKOCards(payment = GetCKOCards.CKOGetCardsPayment(session.paymentAccountData?.uuid))
    ).blockingFirst().body()!!.data!!

    /** A card the payment service took earlier, chosen as the rider's payment method. */
    private fun riderHasCard(): PaymentMethod {
        // The payment account has to be in the session before the card is added, since its uuid
        // names the account; single() then checks that exactly one card was saved.
        session.paymentAccountData = repository.getWallet(GetWalletReqModel()).blockingFirst().body()!!.data!!.paymentAccount
        backend.paymentsSucceed = true
        repository.addPaymentCard(AddPaymentCard(payment_account_uuid = session.paymentAccountData?.uuid)).blockingFirst()
        return savedCards().single().also { session.paymentMethod = it }
    }

    /**
     * From the launcher to the map home; once it knows the rider's payment account, its menu's
     * Payment entry opens the payment screen, shown here once its wallet is loaded.
     */
    private fun openPayments(): ActivityController<PaymentActivity> {
        val splash = StartApp.launch()
        // A null next screen, or a screen other than MainActivity, fails the test here.
        val home = StartApp.open(StartApp.nextScreen(splash)!!) as MainActivity
        // The menu is used only once the home knows the payment account.
        settle { home.sessionManager.paymentAccountData != null }
        home.binding.btnMenu.performClick()
        settle { home.binding.includeHome.rcvMenu.childCount > 0 }
        // The first menu row is taken to be the Payment entry; next checks that PaymentActivity is
        // what it starts.
        home.binding.includeHome.rcvMenu.getChildAt(0).performClick()
        val payment = next(home, PaymentActivity::class.java)
        // The wallet amount contains USD only once the wallet answer has arrived.
        settle { payment.get().binding.txtWalletAmount.text.contains("USD") }
        // Location is on: the enable-location banner stays hidden.
        assertEquals(View.GONE, payment.get().binding.includeEnableLocation.root.visibility)
        return payment
    }

    @Test
    fun addedCardIsListedMadeDefaultAndRemoved() {
        val screen = openPayments()
        val payment = screen.get()
        backend.paymentsSucceed = true
        // The next card sheet shown receives this result; the wait below treats the value turning
        // back to Canceled as the sign that the Completed result was used.
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        tap(payment.binding.txtAddPaymentMethod)
        // Stripe's card sheet covers the screen and hands it back.
        settle { PaymentSheet.nextResult == PaymentSheetResult.Canceled }
        // Pausing and resuming the screen acts as the return from the card sheet; the list is
        // checked only after it.
        screen.pause().resume()
        settle { payment.binding.rvPaymentMethod.childCount == 1 }
        val row = payment.binding.rvPaymentMethod.getChildAt(0)
        assertEquals("•••• 4242", row.findViewById<TextView>(R.id.txtPaymentMethod).text.toString())

        row.performClick()
        settle { payment.dialog.view != null }
        payment.dialog.requireView().findViewById<View>(R.id.btnSetDefault).performClick()
        // Set default writes the card into the screen's session manager, checked against the id of
        // the single saved card.
        assertEquals(savedCards().single().id, payment.sessionManager.paymentMethod?.id)

        row.performClick()
        settle { payment.dialog.view != null }
        payment.dialog.requireView().findViewById<View>(R.id.btnRemove).performClick()
        settle { payment.binding.rvPaymentMethod.adapter?.itemCount == 0 }
        // Remove deletes the card on the backend too, not only from the list.
        assertEquals(emptyList<PaymentMethod>(), savedCards())
    }

    @Test
    fun declinedCardIsNotListed() {
        val screen = openPayments()
        // paymentsSucceed stays false from signIn, so the completed sheet still leaves no saved
        // card.
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        tap(screen.get().binding.txtAddPaymentMethod)
        settle { PaymentSheet.nextResult == PaymentSheetResult.Canceled }
        screen.pause().resume()
        // One more second gives a late list update time to arrive before the count is checked; a
        // missing adapter counts as zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, screen.get().binding.rvPaymentMethod.adapter?.itemCount ?: 0)
        assertEquals(emptyList<PaymentMethod>(), savedCards())
        // With no card the deposit can't be paid: its button shows that in a solid colour of its own.
        val deposit = screen.get().binding.btnPayDeposit
        settle { !deposit.isEnabled }
        val colour = deposit.backgroundTintList!!.getColorForState(deposit.drawableState, 0)
        // The colour for the current state must differ from the enabled-state colour and have
        // alpha 255, so the disabled look is a separate, fully opaque colour rather than a faded
        // one.
        assertNotEquals(deposit.backgroundTintList!!.getColorForState(intArrayOf(android.R.attr.state_enabled), 0), colour)
        assertEquals(255, Color.alpha(colour))
    }

    /** Wallet from the payment screen, the 20 USD amount (2 USD bonus) chosen. */
    private fun topUp(payment: PaymentActivity): WalletActivity {
        // The wallet entry is the view two levels above the wallet icon.
        tap(payment.binding.imgWallet.parent.parent as View)
        val wallet = next(payment, WalletActivity::class.java).get()
        settle { wallet.binding.rvWalletTopUp.findViewHolderForAdapterPosition(1) != null }
        (wallet.binding.rvWalletTopUp.findViewHolderForAdapterPosition(1) as WalletTopUpBonusAdapter.MainViewHolder).binding.cnsTopUpAmount.performClick()
        tap(wallet.binding.btnTopUp)
        return wallet
    }

    @Test
    fun topUpShowsTheNewBalance() {
        riderHasCard()
        val payment = openPayments().get()
        settle { payment.binding.rvPaymentMethod.childCount == 1 }
        val wallet = topUp(payment)
        val result = sheet<SuccessBottomSheetDialog>(wallet)
        assertEquals("Wallet topped up", result.message())
        result.requireView().findViewById<View>(R.id.btnOk).performClick()
        settle { wallet.isFinishing }
        // The wallet and payment screens are separate controllers, so the wallet's result is
        // handed to the payment screen by hand, with the intent the wallet was started for.
        shadowOf(payment).receiveResult(shadowOf(payment).nextStartedActivityForResult.intent, shadowOf(wallet).resultCode, shadowOf(wallet).resultIntent)
        // 22.00 is the 20 USD top-up plus its 2 USD bonus, on a wallet that started at zero.
        assertEquals("Wallet balance: 22.00 USD", payment.binding.txtWalletAmount.text.toString())
    }

    @Test
    fun declinedTopUpLeavesTheBalance() {
        riderHasCard()
        backend.paymentsSucceed = false
        val payment = openPayments().get()
        settle { payment.binding.rvPaymentMethod.childCount == 1 }
        val wallet = topUp(payment)
        assertEquals("Payment declined", sheet<SuccessBottomSheetDialog>(wallet).message())
        // After the decline the top-up button is usable again and the backend balance is still
        // exactly 0.0.
        assertTrue(wallet.binding.btnTopUp.isEnabled)
        assertEquals(0.0, repository.getWallet(GetWalletReqModel()).blockingFirst().body()!!.data!!.walletBalance!!, 0.0)
    }

    @Test
    fun walletOpensForAnAccountWithoutQuickTopUpAmounts() {
        // The copy of the account has both quick top-up lists null; the wallet must still open,
        // with an empty top-up list.
        session.paymentAccountData = repository.getWallet(GetWalletReqModel()).blockingFirst().body()!!.data!!.paymentAccount!!
            .copy(quickTopUpAmount = null, quickTopUpBonusAmount = null)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
        assertEquals(0, wallet.binding.rvWalletTopUp.adapter?.itemCount)
    }

    @Test
    fun walletShowsThePageIndicatorWithItsQuickTopUpAmounts() {
        // With the backend's own account and its quick amounts, both the list and its page
        // indicator are shown.
        session.paymentAccountData = repository.getWallet(GetWalletReqModel()).blockingFirst().body()!!.data!!.paymentAccount
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
        assertEquals(View.VISIBLE, wallet.binding.rvWalletTopUp.visibility)
        assertEquals(View.VISIBLE, wallet.binding.llImageIndicator.visibility)
    }

    @Test
    fun amountsRoundHalfUpFromTheirDecimalValue() {
        // 1.005 has no exact double form and is stored slightly below it, so 1.01 comes out only
        // if rounding starts from the decimal value; 12.345 likewise must give 12.35.
        assertEquals("1.01", roundDecimal(1.005).toPlainString())
        assertEquals("12.35", PassesItem(price = 12.345).calculateRidePassPriceWithTax())
    }

    @Test
    fun xenditPageEndsOnlyOnItsRedirect() {
        val start = "https://pay.example/3ds?success_redirect_url=https%3A%2F%2Fapp.example%2Fsuccess"
        // The start URL carries the redirect target as an encoded query parameter.
        val page = Robolectric.buildActivity(XenditWebviewActivity::class.java,
            Intent(app, XenditWebviewActivity::class.java).putExtra(BundleConstant.OBJ_URL, start)).setup().get()
        val web = page.findViewById<WebView>(R.id.webViewXendit)
        // onPageFinished is called on the page's client directly; finishing the start page must
        // not close the screen.
        shadowOf(web).webViewClient.onPageFinished(web, start)
        assertFalse(page.isFinishing)
        shadowOf(web).webViewClient.onPageFinished(web, "https://app.example/success")
        // Only a page finishing at the redirect target sets the result extra to true.
        assertTrue(shadowOf(page).resultIntent.getBooleanExtra("XENDIT_FINISH_WITH_STATUS", false))
    }

    @Test
    fun depositIsPaid() {
        // With a 25.0 deposit due, the pay-deposit button shows once the card list is loaded.
        backend.fleets.first().depositRequired = 25.0
        riderHasCard()
        val payment = openPayments().get()
        settle { payment.binding.rvPaymentMethod.childCount == 1 }
        assertEquals(View.VISIBLE, payment.binding.btnPayDeposit.visibility)
        tap(payment.binding.btnPayDeposit)
        val deposit = sheet<PayDepositBottomSheetDialog>(payment)
        deposit.requireView().findViewById<View>(R.id.btnPayDeposit).performClick()
        // The deposit counts as paid once the session's account holds 25.0 and the button has
        // gone.
        settle { payment.sessionManager.paymentAccountData?.deposit == 25.0 && payment.binding.btnPayDeposit.visibility == View.GONE }
        assertEquals("Deposit paid", sheet<SuccessBottomSheetDialog>(payment).message())
        assertEquals(View.GONE, payment.binding.btnPayDeposit.visibility)
    }

    @Test
    fun transactionsAreListed() {
        val card = riderHasCard()
        val payment = PaymentType(session.paymentAccountData?.uuid, "card", card.id)
        // The top-up goes through the repository before the screen opens, so the history starts
        // with exactly one entry.
        repository.walletAddTopUp(WalletAddMoneyReqModel(amount = 10.0, payment = payment)).blockingFirst()
        val screen = openPayments().get()
        val list = screen.binding.rvAdditionalPaymentMethod
        // The transaction history entry is the view right after the additional-payment list in the
        // same parent.
        tap((list.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(list) + 1) })
        val history = next(screen, TransactionHistoryActivity::class.java).get()
        settle { history.binding.rvTransactions.childCount == 1 }
        // Each history row is a single TextView whose text starts with the kind, a line break and
        // the amount.
        assertTrue((history.binding.rvTransactions.getChildAt(0) as TextView).text.startsWith("Wallet top-up\n10.00 USD"))
    }

    @Test
    fun xenditCardIsAddedAfterItsChecks() {
        // With Xendit as the gateway, adding a card opens the Xendit form instead of the Stripe
        // sheet.
        backend.fleets.first().gateway = PaymentGatewayType.XENDIT.gatewayName
        val screen = openPayments()
        val payment = screen.get()
        tap(payment.binding.txtAddPaymentMethod)
        val form = next(payment, XenditAddNewCardActivity::class.java).get()
        tap(form.binding.btnSaveCard)
        // Runs the pending tasks so the field errors are set before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("First name is required", form.binding.txtFirstName.error())

        // The next Xendit call answers with an ACTIVE payment method, so the card is saved; it is
        // cleared afterwards because the value is static and would otherwise reach later tests.
        Xendit.answer = com.xendit.PaymentMethod("pm-1", "ACTIVE", null)
        form.binding.txtFirstName.setText("Ada")
        form.binding.txtLastName.setText("Lovelace")
        form.binding.txtEmail.setText("ada@example.com")
        form.binding.txtInputCardNumber.setText("4000000000001091")
        form.binding.txtInputExpiryDate.setText("122030")
        form.binding.txtInputCVV.setText("123")
        tap(form.binding.btnSaveCard)
        sheet<SuccessBottomSheetDialog>(form).requireView().findViewById<View>(R.id.btnOk).performClick()
        assertTrue(form.isFinishing)
        Xendit.answer = null

        // Back on the payment screen, the next card may be tried only a minute later.
        screen.pause().resume()
        settle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            payment.binding.txtAddCardWarning.visibility == View.VISIBLE
        }
        // The add button stays disabled while the warning shows.
        assertTrue(!payment.binding.txtAddPaymentMethod.isEnabled)
    }

    @Test
    fun primerCardIsCheckedThenSaved() {
        // With Primer as the gateway, adding a card opens AddNewCardActivity.
        backend.fleets.first().gateway = PaymentGatewayType.PRIMER.gatewayName
        val payment = openPayments().get()
        tap(payment.binding.txtAddPaymentMethod)
        val form = next(payment, AddNewCardActivity::class.java).get()
        // The save button is enabled only once the form is ready, so the first click waits for it.
        settle { form.binding.btnSaveCard.isEnabled }
        form.binding.btnSaveCard.performClick()
        assertEquals("Card number is required", form.binding.txtInputCardNumber.error())

        form.binding.txtCardHolder.setText("Ada Lovelace")
        form.binding.txtInputCardNumber.setText("4242424242424241")
        form.binding.txtInputExpiryDate.setText("012020")
        form.binding.txtInputCVV.setText("12")
        // With every field filled, the attempt gets past the required-field checks, and the
        // refusal shows in txtError rather than on a field.
        form.binding.btnSaveCard.performClick()
        settle { form.binding.txtError.visibility == View.VISIBLE }
        assertEquals("The card number is not valid", form.binding.txtError.text.toString())

        // The next checkout hands back this token, so the save that follows succeeds and the form
        // closes with RESULT_OK.
        PrimerHeadlessUniversalCheckout.nextToken = "tok-1"
        form.binding.txtInputCardNumber.setText("4242424242424242")
        form.binding.txtInputExpiryDate.setText("122030")
        form.binding.txtInputCVV.setText("123")
        form.binding.btnSaveCard.performClick()
        settle { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }
}
