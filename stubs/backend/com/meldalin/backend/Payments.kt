// Stand-in for the backend service and its payment service: payment accounts with wallet balance,
// bonus and deposit, saved cards, top-ups, transactions. Card and other external payments are
// declined unless a test sets BackendStandIn.paymentsSucceed; wallet payments use the balance.
package com.meldalin.backend

import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.repository.request.AddPaymentCard
import com.meldalin.common.repository.request.GetCKOCards
import com.meldalin.common.repository.request.GetWalletKeyReqModel
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.request.GetXenditCards
import com.meldalin.common.repository.request.RemovePaymentCard
import com.meldalin.common.repository.request.StoreCKOCards
import com.meldalin.common.repository.request.WalletAddMoneyReqModel
import com.meldalin.common.repository.response.AddCardResponse
import com.meldalin.common.repository.response.CKOCardResponse
import com.meldalin.common.repository.response.CommonSuccessResponse
import com.meldalin.common.repository.response.GetWalletKeyData
import com.meldalin.common.repository.response.PaymentAccount
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.TransactionsHistoryRequest
import com.meldalin.common.repository.response.TransactionsHistoryResponseData
import com.meldalin.common.repository.response.VerifyPayment
import com.meldalin.common.repository.response.VerifyPaymentResponse
import com.meldalin.common.repository.response.WalletAddDepositData
import com.meldalin.common.repository.response.WalletData
import com.meldalin.common.repository.response.WalletTopUpBalanceResponseData
import kotlin.math.min

class Wallet(val uuid: String, val account: Account, val fleet: Fleet) {
    var balance = 0.0
    var bonus = 0.0
    var deposit = 0.0
    val cards = mutableListOf<Card>()
}

class Card(val id: String, val last4: String, val brand: String, val expMonth: Int, val expYear: Int)

class Txn(val uuid: String, val account: Account, val type: String, val amount: Double, val method: String, val paid: Boolean, val createdAt: Long, val note: String)

private val QUICK_TOP_UP = listOf(10, 20, 50)
private val QUICK_TOP_UP_BONUS = listOf(0, 2, 10)
private const val MIN_TOP_UP = 5.0
private const val MAX_TOP_UP = 200.0

private fun money(v: Double) = Math.round(v * 100) / 100.0

internal fun BackendStandIn.walletOf(a: Account) = wallets.firstOrNull { it.account === a }

internal fun BackendStandIn.paymentAccountOf(w: Wallet) = PaymentAccount(
    uuid = w.uuid, gatewayName = w.fleet.gateway, publishableKey = "pk_test_${w.fleet.uuid.take(8)}", customerId = "cus_${w.account.uuid.take(12)}",
    currencyCode = w.fleet.currency, walletBalance = money(w.balance), bonusBalance = money(w.bonus), deposit = w.deposit,
    depositRequired = w.fleet.depositRequired, minTransactionAmount = 1.0, minTopupAmount = MIN_TOP_UP, maxTopupAmount = MAX_TOP_UP,
    quickTopUpAmount = QUICK_TOP_UP, quickTopUpBonusAmount = QUICK_TOP_UP_BONUS, isGooglePayEnabled = 0,
    isBancontactPaymentSupported = 0, isIdealPaymentSupported = 0, isGCashPaymentSupported = 0, isCvvRequired = 0
)

private fun cardOf(c: Card) = PaymentMethod(id = c.id, last4 = c.last4, customerId = null, brand = c.brand, expiryMonth = c.expMonth, expiryYear = c.expYear, stripe_card_type = c.brand)

private fun isWallet(type: String?) = type.equals(PaymentMethodType.Wallet.type, ignoreCase = true)

private fun BackendStandIn.account(c: Call, uuid: String?): Wallet {
    val w = walletOf(c.rider) ?: throw Fail(400, "A payment account is needed", 1301)
    if (uuid != null && uuid != w.uuid) throw Fail(404, "Payment account not found")
    return w
}

/** A saved card must belong to the account; wallet-less methods (Google Pay, redirects) need none. */
private fun checkMethod(w: Wallet, type: String?, methodId: String?) {
    if ((type.equals(PaymentMethodType.Card.type, true) || type.equals("primer", true)) && w.cards.none { it.id == methodId })
        throw Fail(400, "Payment method not found")
}

/** Whether the payer can pay at least amount: wallet balance, or an accepted card. */
internal fun BackendStandIn.authorise(a: Account, type: String?, methodId: String?, amount: Double) {
    val w = walletOf(a) ?: throw Fail(400, "A payment account is needed", 1301)
    if (isWallet(type)) {
        if (w.balance + w.bonus < amount) throw Fail(400, "Insufficient wallet balance, please top up")
        return
    }
    checkMethod(w, type, methodId)
    if (!paymentsSucceed) throw Fail(400, "Payment declined")
}

/**
 * Pays amount: from the wallet (bonus first) for a wallet payment, else through the payment
 * service. With debtAllowed an unpaid amount is kept as a negative wallet balance (false is returned).
 */
internal fun BackendStandIn.charge(a: Account, amount: Double, type: String?, methodId: String?, kind: String, note: String, debtAllowed: Boolean = false): Boolean {
    val w = walletOf(a) ?: throw Fail(400, "A payment account is needed", 1301)
    if (amount <= 0) return true
    val paid = if (isWallet(type)) {
        if (!debtAllowed && w.balance + w.bonus < amount) throw Fail(400, "Insufficient wallet balance, please top up")
        val fromBonus = min(w.bonus.coerceAtLeast(0.0), amount)
        w.bonus = money(w.bonus - fromBonus)
        w.balance = money(w.balance - (amount - fromBonus))
        true
    } else {
        checkMethod(w, type, methodId)
        if (!paymentsSucceed && !debtAllowed) throw Fail(400, "Payment declined")
        if (!paymentsSucceed) w.balance = money(w.balance - amount)
        paymentsSucceed
    }
    txns += Txn(newId(), a, kind, money(amount), type ?: PaymentMethodType.Card.type, paid, now(), note)
    return paid
}

/** Money into the wallet (refunds and converted pass minutes). */
internal fun BackendStandIn.credit(a: Account, amount: Double, note: String) {
    val w = walletOf(a) ?: return
    w.balance = money(w.balance + amount)
    txns += Txn(newId(), a, "REFUND", money(amount), PaymentMethodType.Wallet.type, true, now(), note)
}

internal fun BackendStandIn.paymentRoutes() {
    route("POST", "user/keeprstorage/wallet") { c ->
        val r = c.body<GetWalletReqModel>()
        val fleet = fleets.firstOrNull { it.uuid == r.fleetUuid } ?: fleets.first()
        val w = walletOf(c.rider) ?: Wallet(newId(), c.rider, fleet).also { wallets += it }
        Reply(WalletData(paymentAccount = paymentAccountOf(w), walletBalance = money(w.balance), bonusBalance = money(w.bonus),
            currencyCode = w.fleet.currency, minTopupAmount = MIN_TOP_UP, maxTopupAmount = MAX_TOP_UP))
    }
    for (path in listOf("wallet/get-cards", "cko/get-cards", "primer/get-cards")) {
        route("POST", "user/keeprstorage/$path") { c -> Reply(account(c, c.body<GetCKOCards>().payment?.payment_account_uuid).cards.map { cardOf(it) }) }
    }
    route("POST", "user/keeprstorage/xendit/get-cards") { c -> Reply(account(c, c.body<GetXenditCards>().payment?.payment_account_uuid).cards.map { cardOf(it) }) }
    // A card set-up: the payment service attaches a card to the account only when it accepts.
    route("POST", "user/keeprstorage/wallet/add-card") { c ->
        val w = account(c, c.body<AddPaymentCard>().payment_account_uuid)
        val setup = "seti_" + newId().replace("-", "").take(24)
        if (paymentsSucceed) w.cards += Card("pm_" + newId().replace("-", "").take(24), "4242", "visa", 12, 2030)
        Reply(AddCardResponse(clientSecret = "${setup}_secret_${newId().take(8)}"))
    }
    route("POST", "user/keeprstorage/cko/card") { c ->
        c.body<StoreCKOCards>()
        val w = account(c, c.field("payment_account_uuid") as? String)
        if (!paymentsSucceed) throw Fail(400, "Card declined")
        val card = Card("src_" + newId().replace("-", "").take(24), (c.field("last4") as? String) ?: "4242", (c.field("scheme") as? String) ?: "visa", 12, 2030)
        w.cards += card
        Reply(obj(CKOCardResponse(), "id" to card.id), "Card saved")
    }
    route("POST", "user/keeprstorage/wallet/remove-card") { c ->
        val r = c.body<RemovePaymentCard>()
        val w = account(c, r.payment_account_uuid)
        if (!w.cards.removeIf { it.id == r.payment_method }) throw Fail(404, "Payment method not found")
        Reply(CommonSuccessResponse(), "Card removed")
    }
    route("POST", "user/keeprstorage/wallet/add/topup") { c ->
        val r = c.body<WalletAddMoneyReqModel>()
        val w = account(c, r.payment?.payment_account_uuid)
        val amount = r.amount ?: 0.0
        if (amount < MIN_TOP_UP || amount > MAX_TOP_UP) throw Fail(400, "Top up between $MIN_TOP_UP and $MAX_TOP_UP ${w.fleet.currency}")
        if (isWallet(r.payment?.type)) throw Fail(400, "Choose a card to top up")
        charge(c.rider, amount, r.payment?.type, r.payment?.paymentMethodId, "TOP_UP", "Wallet top-up")
        val bonus = QUICK_TOP_UP.indexOf(amount.toInt()).takeIf { it >= 0 && amount % 1 == 0.0 }?.let { QUICK_TOP_UP_BONUS[it].toDouble() } ?: 0.0
        w.balance = money(w.balance + amount)
        w.bonus = money(w.bonus + bonus)
        Reply(WalletTopUpBalanceResponseData(walletBalance = w.balance, bonusBalance = w.bonus, currencyCode = w.fleet.currency), "Wallet topped up")
    }
    route("POST", "user/keeprstorage/wallet/add/deposit") { c ->
        val r = c.body<WalletAddMoneyReqModel>()
        val w = account(c, r.payment?.payment_account_uuid)
        val amount = r.amount ?: 0.0
        if (amount <= 0 || amount < w.fleet.depositRequired - w.deposit) throw Fail(400, "The deposit is ${w.fleet.depositRequired} ${w.fleet.currency}")
        charge(c.rider, amount, r.payment?.type, r.payment?.paymentMethodId, "DEPOSIT", "Security deposit")
        w.deposit = money(w.deposit + amount)
        Reply(WalletAddDepositData(depositAmount = w.deposit), "Deposit paid")
    }
    route("POST", "user/keeprstorage/wallet/verify-payment") { c ->
        c.body<VerifyPayment>()
        val t = txns.firstOrNull { it.account === c.rider && it.uuid == c.field("payment_id") } ?: throw Fail(404, "Payment not found")
        Reply(obj(VerifyPaymentResponse(), "status" to if (t.paid) "succeeded" else "failed"))
    }
    route("POST", "user/keeprstorage/wallet/get-key") { c ->
        c.body<GetWalletKeyReqModel>()
        val w = walletOf(c.rider) ?: throw Fail(400, "A payment account is needed", 1301)
        Reply(GetWalletKeyData(clientToken = "ct_${w.uuid}_${newId().take(8)}"))
    }
    route("POST", "user/keeprstorage/profile/transactions-list") { c ->
        c.body<TransactionsHistoryRequest>()
        val page = c.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val mine = txns.filter { it.account === c.rider }.sortedByDescending { it.createdAt }
        Reply(obj(TransactionsHistoryResponseData(), "current_page" to page, "total" to mine.size, "transactions" to mine.drop((page - 1) * 10).take(10).map {
            mapOf("uuid" to it.uuid, "type" to it.type, "amount" to it.amount, "payment_method" to it.method, "status" to if (it.paid) "PAID" else "UNPAID",
                "created_at" to it.createdAt, "description" to it.note)
        }))
    }
}
