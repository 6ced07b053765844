// Stand-in for the backend service: ride passes (list, purchase, extend, auto-renewal, refund of
// unused minutes) and promotions (offers, purchase, promo codes).
package com.meldalin.backend

import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.model.response.RidePassStatus
import com.meldalin.common.model.response.RidePassType
import com.meldalin.common.model.response.SubscriptionStatus
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.GetPromoByCodeReqModel
import com.meldalin.common.repository.request.PurchasePromoReqModel
import com.meldalin.common.repository.request.PurchaseRidePassReqModel
import com.meldalin.common.repository.request.RefundMinuteRidePassRequest
import com.meldalin.common.repository.request.RemoveRidePassSubscription
import com.meldalin.common.repository.request.RetrieveRidePassSubscription
import com.meldalin.common.repository.request.UpdateRidePassSubscription
import com.meldalin.common.repository.response.CommonSuccessResponse
import com.meldalin.common.repository.response.GetPromoCodeData
import com.meldalin.common.repository.response.GetPromoListData
import com.meldalin.common.repository.response.PassesItem
import com.meldalin.common.repository.response.PromoOffersData
import com.meldalin.common.repository.response.PurchasedPass
import com.meldalin.common.repository.response.RidePassListResponse
import com.meldalin.common.repository.response.RidePassPurchaseResponse
import com.meldalin.common.repository.response.RidePassRetrieveSubscriptionResponse

private val ACTIVE = RidePassStatus.ACTIVE.status
private val INACTIVE = RidePassStatus.INACTIVE.status
private val MINUTE_PASS = RidePassType.MINUTE_PASS.passType

/** MINUTE_PASS: a pool of minutes; DAY_PASS: each ride free up to timeLimitPerRide minutes. */
class PassPlan(
    val uuid: String, val name: String, val type: String, val price: Double, val totalMinutes: Int, val validDays: Int,
    val rideLimitPerDay: Int, val timeLimitPerRide: Int, val recurring: Boolean = false, val popular: Int = 0
)

class RiderPass(val uuid: String, val plan: PassPlan, val account: Account, var expiresOn: Long) {
    var availableMinutes = plan.totalMinutes
    var ridesTaken = 0
    var moneySaved = 0.0
    var status = ACTIVE
    var subscriptionUuid: String? = null
    var subscriptionStatus: String? = null
    var subscriptionMethod: String? = null

    fun usable(now: Long) = status == ACTIVE && expiresOn > now && (plan.type != MINUTE_PASS || availableMinutes > 0)
    fun coverSeconds() = 60L * if (plan.type == MINUTE_PASS) availableMinutes else plan.timeLimitPerRide
}

/** PERCENT: value % off a ride; AMOUNT: value off a ride. Offers have a price, codes are free until validUntil (epoch seconds). */
class Promo(val uuid: String, val name: String, val code: String?, val kind: String, val value: Double, val price: Double, val validUntil: Long? = null) {
    fun discountOn(amount: Double) = if (kind == "PERCENT") amount * value / 100 else minOf(amount, value)
}

class RiderPromo(val uuid: String, val promo: Promo, val account: Account) {
    var used = false
}

internal fun BackendStandIn.seedPasses() {
    passPlans += PassPlan(newId(), "100 minutes", MINUTE_PASS, 15.0, 100, 30, 0, 0, popular = 1)
    passPlans += PassPlan(newId(), "Day pass", "DAY_PASS", 9.0, 0, 1, 10, 45)
    passPlans += PassPlan(newId(), "Monthly pass", "DAY_PASS", 29.0, 0, 30, 5, 30, recurring = true)
    promos += Promo(newId(), "Welcome 50% off", "WELCOME50", "PERCENT", 50.0, 0.0, now() + 30 * 86_400L)
    promos += Promo(newId(), "2 off your ride", "RIDE2", "AMOUNT", 2.0, 0.0, now() + 30 * 86_400L)
    promos += Promo(newId(), "20% off your next ride", null, "PERCENT", 20.0, 1.0)
}

internal fun BackendStandIn.passUseOf(p: RiderPass) = PurchasedPass(
    uuid = p.plan.uuid, name = p.plan.name, riderPassUUID = p.uuid, type = p.plan.type, availableMinutes = p.availableMinutes
)

private fun BackendStandIn.passItemOf(plan: PassPlan, a: Account): PassesItem {
    val held = riderPasses.lastOrNull { it.account === a && it.plan === plan && it.status != INACTIVE }
    if (held != null && held.status == ACTIVE && held.expiresOn <= now()) renewOrExpire(held)
    return PassesItem(
        uuid = plan.uuid, name = plan.name, type = plan.type, price = plan.price, currency = fleets.first().currency,
        totalMinutes = plan.totalMinutes, rideLimitPerDay = plan.rideLimitPerDay, timeLimitPerRide = plan.timeLimitPerRide,
        isTaxInclusive = 0, popular = plan.popular, status = held?.status ?: INACTIVE, riderPassUUID = held?.uuid,
        availableMinutes = held?.availableMinutes, expiresOn = held?.expiresOn, ridesTaken = held?.ridesTaken,
        moneySaved = held?.moneySaved, subscriptionUUID = held?.subscriptionUuid, subscriptionStatus = held?.subscriptionStatus
    )
}

/** At its end a pass with an active subscription is paid again and extended; otherwise it expires. */
private fun BackendStandIn.renewOrExpire(p: RiderPass) {
    val method = p.subscriptionMethod
    val renewed = p.subscriptionStatus == SubscriptionStatus.ACTIVE.status && runCatching {
        val type = if (method == PaymentMethodType.Wallet.type) method else PaymentMethodType.Card.type
        charge(p.account, p.plan.price, type, method, "PASS", "Renewal of ${p.plan.name}")
    }.isSuccess
    if (renewed) {
        p.expiresOn += p.plan.validDays * 86_400L
        p.availableMinutes = p.plan.totalMinutes
    } else {
        p.status = RidePassStatus.EXPIRED.status
        if (p.subscriptionStatus == SubscriptionStatus.ACTIVE.status) p.subscriptionStatus = SubscriptionStatus.FAILED.status
    }
}

private fun promoOf(p: Promo, riderPromo: RiderPromo? = null) = mapOf(
    "uuid" to p.uuid, "name" to p.name, "code" to p.code, "type" to p.kind, "value" to p.value, "price" to p.price,
    "ride_promo_uuid" to riderPromo?.uuid, "is_used" to riderPromo?.let { if (it.used) 1 else 0 }
).filterValues { it != null }

private fun BackendStandIn.subscription(c: Call, uuid: String?) =
    riderPasses.firstOrNull { it.account === c.rider && it.subscriptionUuid != null && it.subscriptionUuid == uuid }
        ?: throw Fail(404, "Subscription not found")

internal fun BackendStandIn.passRoutes() {
    route("POST", "user/keeprstorage/passes") { c ->
        c.body<CommonRequest>()
        // The rider's own pass comes first: the app shows it alone, else all plans as offers.
        Reply(RidePassListResponse(passes = passPlans.map { passItemOf(it, c.rider) }.sortedBy { it.riderPassUUID == null }))
    }
    route("POST", "user/keeprstorage/passes/purchase") { c ->
        val r = c.body<PurchaseRidePassReqModel>()
        val plan = passPlans.firstOrNull { it.uuid == r.pass_uuid } ?: throw Fail(404, "Pass not found")
        val held = riderPasses.lastOrNull { it.account === c.rider && it.plan === plan && it.status == ACTIVE && it.expiresOn > now() }
        if (r.is_extend == true && held == null) throw Fail(400, "There is no active pass to extend")
        if (r.is_extend != true && held != null) throw Fail(409, "You already have this pass")
        val pay = r.payment ?: throw Fail(400, "Choose a payment method")
        charge(c.rider, plan.price, pay.type, pay.payment_method_id, "PASS", plan.name)
        if (held != null) {
            held.expiresOn += plan.validDays * 86_400L
            held.availableMinutes += plan.totalMinutes
            // Paying again for a plan whose renewal was cancelled renews it again, on this payment.
            if (plan.recurring && held.subscriptionStatus != SubscriptionStatus.ACTIVE.status) {
                held.subscriptionStatus = SubscriptionStatus.ACTIVE.status
                held.subscriptionMethod = pay.payment_method_id ?: pay.type
            }
        } else riderPasses += RiderPass(newId(), plan, c.rider, now() + plan.validDays * 86_400L).apply {
            if (plan.recurring) { subscriptionUuid = newId(); subscriptionStatus = SubscriptionStatus.ACTIVE.status; subscriptionMethod = pay.payment_method_id ?: pay.type }
        }
        val w = walletOf(c.rider)
        Reply(RidePassPurchaseResponse(walletBalance = w?.balance, bonusBalance = w?.bonus), if (held != null) "Pass extended" else "Pass purchased")
    }
    route("POST", "user/keeprstorage/passes/retrieve-subscription") { c ->
        val p = subscription(c, c.body<RetrieveRidePassSubscription>().subscription_uuid)
        Reply(RidePassRetrieveSubscriptionResponse(defaultPaymentMethod = p.subscriptionMethod))
    }
    route("POST", "user/keeprstorage/passes/update-subscription") { c ->
        val r = c.body<UpdateRidePassSubscription>()
        val p = subscription(c, r.subscription_uuid)
        val pay = r.payment ?: throw Fail(400, "Choose a payment method")
        val w = walletOf(c.rider) ?: throw Fail(400, "A payment account is needed", 1301)
        if (pay.payment_method_id != null && w.cards.none { it.id == pay.payment_method_id }) throw Fail(400, "Payment method not found")
        p.subscriptionMethod = pay.payment_method_id ?: pay.type
        p.subscriptionStatus = SubscriptionStatus.ACTIVE.status
        Reply(CommonSuccessResponse(), "Renewal payment method updated")
    }
    route("POST", "user/keeprstorage/passes/remove-subscription") { c ->
        val p = subscription(c, c.body<RemoveRidePassSubscription>().subscription_uuid)
        p.subscriptionStatus = SubscriptionStatus.CANCELED.status
        Reply(CommonSuccessResponse(), "Auto-renewal cancelled")
    }
    route("POST", "user/keeprstorage/passes/refund") { c ->
        val id = c.body<RefundMinuteRidePassRequest>().rider_pass_uuid
        val p = riderPasses.firstOrNull { it.account === c.rider && it.uuid == id } ?: throw Fail(404, "Pass not found")
        if (p.plan.type != MINUTE_PASS || !p.usable(now())) throw Fail(400, "This pass has no minutes to refund")
        val amount = Math.round(p.plan.price / p.plan.totalMinutes * p.availableMinutes * 100) / 100.0
        credit(c.rider, amount, "Refund of ${p.availableMinutes} minutes of ${p.plan.name}")
        p.availableMinutes = 0
        p.status = INACTIVE
        Reply(CommonSuccessResponse(), "$amount ${fleets.first().currency} added to your wallet")
    }

    route("POST", "user/keeprstorage/promo/get") { c ->
        c.body<CommonRequest>()
        Reply(obj(GetPromoListData(), "promos" to riderPromos.filter { it.account === c.rider }.map { promoOf(it.promo, it) }))
    }
    route("POST", "user/keeprstorage/promo/get-offers") { c ->
        c.body<CommonRequest>()
        Reply(obj(PromoOffersData(), "offers" to promos.filter { it.price > 0 }.map { promoOf(it) }))
    }
    route("POST", "user/keeprstorage/promo/purchase") { c ->
        c.body<PurchasePromoReqModel>()
        val p = promos.firstOrNull { it.uuid == c.field("promo_uuid") && it.price > 0 } ?: throw Fail(404, "Offer not found")
        val pay = c.field("payment") as? Map<*, *>
        charge(c.rider, p.price, pay?.get("type") as? String, pay?.get("payment_method_id") as? String, "PROMO", p.name)
        val mine = RiderPromo(newId(), p, c.rider).also { riderPromos += it }
        Reply(obj(GetPromoCodeData(), "promo" to promoOf(p, mine)), "Promo purchased")
    }
    route("POST", "user/keeprstorage/promo/get-promo-by-code") { c ->
        c.body<GetPromoByCodeReqModel>()
        val code = (c.field("code") as? String)?.trim()
        val p = promos.firstOrNull { it.code != null && it.code.equals(code, ignoreCase = true) } ?: throw Fail(404, "This promo code is not valid")
        if (p.validUntil != null && p.validUntil <= now()) throw Fail(400, "This promo code has expired")
        if (riderPromos.any { it.account === c.rider && it.promo === p }) throw Fail(409, "You already used this promo code")
        val mine = RiderPromo(newId(), p, c.rider).also { riderPromos += it }
        Reply(obj(GetPromoCodeData(), "promo" to promoOf(p, mine)), "Promo code applied")
    }
}
