// Stand-in for the backend service: map queries, reservations and rides (request, payment check,
// start, pause, resume, end with time, distance and fare), parking checks, locks, history.
package com.meldalin.backend

import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.model.response.RidePassType
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.model.response.RideTestPassStatus
import com.meldalin.common.repository.request.CheckInsideParkingReqModel
import com.meldalin.common.repository.request.DrinkDriveRequest
import com.meldalin.common.repository.request.GetLockStatus
import com.meldalin.common.repository.request.LocationTrackerRequest
import com.meldalin.common.repository.request.RideCheckPaymentReqModel
import com.meldalin.common.repository.request.RideConsentRequest
import com.meldalin.common.repository.request.RideEndReqModel
import com.meldalin.common.repository.request.RideFeedbackRequest
import com.meldalin.common.repository.request.RideLocationRequest
import com.meldalin.common.repository.request.RidePauseResumeReqModel
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.request.RideReserveRequest
import com.meldalin.common.repository.response.*
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class Trip(val uuid: String, val token: String, val account: Account, val bike: Bike, val createdAt: Long) {
    var status = "REQUESTED"
    var validated = false
    var paymentType: String? = null
    var paymentMethodId: String? = null
    var pass: RiderPass? = null
    var promo: RiderPromo? = null
    var startedAt = 0L
    var endedAt = 0L
    var pausedAt = 0L
    var pausedSeconds = 0L
    val path = mutableListOf<Pair<Double, Double>>()
    var fare = 0.0
    var parkingFee = 0.0
    var discount = 0.0
    var tax = 0.0
    var total = 0.0
    var paid = false
    var parkingImage: String? = null
    var rating: Int? = null
    val eKey = List(4) { "%08x".format(kotlin.random.Random.nextInt()) }.joinToString("-")
    val passKey = List(8) { "%08x".format(kotlin.random.Random.nextInt()) }.joinToString("-")
    val distanceM get() = path.zipWithNext { a, b -> distanceM(a.first, a.second, b.first, b.second) }.sum()
    val open get() = status == LIVE || status == PAUSED
}

/** Reaction-test attempts of a rider: three per half hour. */
class ReactionTests(var attemptsLeft: Int = 3, var nextAttemptAt: Long = 0L) {
    var lastResult: String? = null
}

internal const val MAX_RIDES = 3
private val LIVE = RideStatusEnum.LIVE.status
private val PAUSED = RideStatusEnum.PAUSED.status
private val COMPLETED = RideStatusEnum.COMPLETED.status

private fun round2(v: Double) = Math.round(v * 100) / 100.0

/** Fee for a time: the first started unit costs initial, each further one next. */
private fun fee(seconds: Long, unitMin: Int, initial: Double, next: Double): Double =
    if (seconds <= 0) 0.0 else initial + (ceil(seconds / 60.0 / unitMin).toInt() - 1) * next

// Views: the app's response models built from the state.

internal fun BackendStandIn.configsOf(f: Fleet) = Configurations(
    isPauseRideEnabled = 1, isParkingPhotoRequired = if (parkingPhotoRequired) 1 else 0, maxRidesAllowed = MAX_RIDES,
    parkingOptions = f.parkingOption, preRideSafety = f.preRideUrl?.let { Configurations.PreRideSafety(it) }, reactionTest = Configurations.ReactionTest(reactionTest = if (f.reactionTest) 1 else 0)
)

internal fun BackendStandIn.lockOf(t: Trip) = LockDetail(
    uuid = t.uuid, imei = t.bike.imei, macAddress = t.bike.mac, keyCode = t.bike.qr, bleKey = t.bike.imei.takeLast(7),
    keys = Keys(eKey = t.eKey, passKey = t.passKey)
)

internal fun BackendStandIn.detailOf(t: Trip) = Detail(
    createdAt = t.createdAt, rideUuid = t.uuid, distance = round2(t.distanceM),
    startTimestamp = t.startedAt.takeIf { it > 0 }, endTimestamp = t.endedAt.takeIf { it > 0 }
)

internal fun BackendStandIn.rideOf(t: Trip) = RideStartResponse(
    uuid = t.uuid, token = t.token, status = t.status, isEnded = !t.open && t.status != "REQUESTED", riderUUID = t.account.uuid,
    detail = detailOf(t), vehicle = vehicleOf(t.bike), billingPlan = planOf(t.bike.plan), configurations = configsOf(t.bike.fleet),
    currentTimestamp = now(), trackRideAfterMeter = 20, rideType = "RIDE"
)

private fun BackendStandIn.rideItemOf(t: Trip) =
    RidesItem(uuid = t.uuid, detail = detailOf(t), bill = Bill(totalAmount = t.total), vehicle = EndRideVehicle(qrCode = t.bike.qr))

private fun BackendStandIn.requestedRideOf(t: Trip) = Ride(
    uuid = t.uuid, token = t.token, rideType = "RIDE", vehicle = vehicleOf(t.bike), billingPlan = planOf(t.bike.plan),
    configurations = configsOf(t.bike.fleet), lockDetails = listOf(lockOf(t)),
    purchasedPass = riderPasses.filter { it.account === t.account && it.usable(now()) }.map { passUseOf(it) },
    purchasedPromos = riderPromos.filter { it.account === t.account && !it.used }.map { PurchasedPromosItem(name = it.promo.name, ridePromoUUID = it.uuid, isUsed = 0) }
)

private fun BackendStandIn.bike(qr: String?) =
    bikes.firstOrNull { it.qr.equals(qr?.trim(), ignoreCase = true) } ?: throw Fail(404, "Vehicle not found")

private fun BackendStandIn.trip(c: Call, uuid: String?, token: String? = null) =
    trips.firstOrNull { it.account === c.rider && (it.uuid == uuid || (token != null && it.token == token)) }
        ?: throw Fail(404, "Ride not found")

/** Where the rider is: the sent position, else the last tracked point, else the vehicle's. */
private fun position(t: Trip, lat: Double?, lng: Double?): Pair<Double, Double> =
    if (lat != null && lng != null && !(lat == 0.0 && lng == 0.0)) lat to lng else t.path.lastOrNull() ?: (t.bike.lat to t.bike.lng)

private fun BackendStandIn.parkingAt(f: Fleet, lat: Double, lng: Double) =
    areas.firstOrNull { it.fleet === f && it.type == "PARKING" && it.contains(lat, lng) }

/** The 4303 answer when a REQUIRED-parking fleet's rider is outside its parking spots, else null. */
private fun BackendStandIn.outsideParking(t: Trip, at: Pair<Double, Double>): Reply? {
    if (t.bike.fleet.parkingOption != REQUIRED || parkingAt(t.bike.fleet, at.first, at.second) != null) return null
    val spot = areas.filter { it.fleet === t.bike.fleet && it.type == "PARKING" }
        .minByOrNull { distanceM(at.first, at.second, it.centre[1], it.centre[0]) }
    return Reply(
        CheckRiderGeofenceResponse(parkingSpotName = spot?.name, parkingSpotCoordinates = spot?.let { StartCoordinates(coordinates = it.centre) }),
        "You are outside a parking spot. Please park at ${spot?.name}", 4303
    )
}

internal fun BackendStandIn.expireReservations() {
    bikes.filter { it.status == "RESERVED" && it.reservedUntil < now() }.forEach { it.status = "AVAILABLE"; it.reservedBy = null }
}

/** Ends an open trip: time, distance and fare, paid from the pass, promo, wallet or card. */
private fun BackendStandIn.finish(t: Trip, at: Pair<Double, Double>) {
    val end = now()
    if (t.status == PAUSED) t.pausedSeconds += end - t.pausedAt
    t.endedAt = end
    t.path += at
    val p = t.bike.plan
    // A started ride has begun its first unit, however short it is.
    val active = max(1L, end - t.startedAt - t.pausedSeconds)
    val covered = t.pass?.let { min(active, it.coverSeconds()) } ?: 0L
    t.fare = round2(fee(active, p.unitMin, p.initialFee, p.nextFee) - fee(covered, p.unitMin, p.initialFee, p.nextFee) +
        fee(t.pausedSeconds, p.unitMin, p.pauseFee, p.pauseFee))
    t.parkingFee = if (t.bike.fleet.parkingOption == PAY_TO_PARK && parkingAt(t.bike.fleet, at.first, at.second) == null) p.parkingFee else 0.0
    t.discount = round2(t.promo?.let { it.promo.discountOn(t.fare + t.parkingFee) } ?: 0.0)
    t.tax = round2((t.fare + t.parkingFee - t.discount) * p.taxPercent / 100)
    t.total = round2(t.fare + t.parkingFee - t.discount + t.tax)
    t.pass?.let { pass ->
        pass.ridesTaken++
        if (pass.plan.type == RidePassType.MINUTE_PASS.passType) pass.availableMinutes = max(0, pass.availableMinutes - ceil(covered / 60.0).toInt())
        pass.moneySaved = round2(pass.moneySaved + fee(covered, p.unitMin, p.initialFee, p.nextFee))
    }
    t.promo?.used = true
    t.paid = charge(t.account, t.total, t.paymentType, t.paymentMethodId, "RIDE", t.bike.qr, debtAllowed = true)
    t.status = COMPLETED
    t.bike.apply {
        status = "AVAILABLE"; locked = true; helmetLocked = true; cableLocked = true
        battery = max(5, battery - (t.distanceM / 500).roundToInt())
        lat = at.first; lng = at.second
        stationUuid = stations.firstOrNull { it.fleet === fleet && distanceM(it.lat, it.lng, lat, lng) < 30 }?.uuid
    }
}

internal fun BackendStandIn.rideRoutes() {
    route("GET", "user/keeprstorage/profile/stats") { c ->
        val done = trips.filter { it.account === c.rider && it.status == COMPLETED }
        val km = done.sumOf { it.distanceM } / 1000
        Reply(obj(SummaryResponseData(), "total_rides" to done.size, "total_distance" to round2(km * 1000),
            "total_minutes" to done.sumOf { it.endedAt - it.startedAt - it.pausedSeconds } / 60, "co2_saved" to round2(km * 0.12), "trees_saved" to round2(km * 0.12 / 21)))
    }
    route("POST", "ride/keeprstorage/ride/alarm") { c ->
        val b = bike(c.body<RideReqModel>().qr_code)
        if (trips.any { it.bike === b && it.open && it.account !== c.rider }) throw Fail(409, "This vehicle is in use")
        b.alarms++
        Reply(CommonSuccessResponse(), "Ringing ${b.qr}")
    }
    route("POST", "ride/keeprstorage/ride/reserve") { c ->
        val b = bike(c.body<RideReserveRequest>().qrCode)
        if (bikes.any { it.status == "RESERVED" && it.reservedBy === c.rider }) throw Fail(409, "You already have a reservation")
        if (b.status != "AVAILABLE" || b.plan.maxReservationAmount < 0) throw Fail(409, "This vehicle can't be reserved")
        if (walletOf(c.rider) == null) throw Fail(400, "Add a payment method first", 1301)
        b.status = "RESERVED"; b.reservedBy = c.rider; b.reservedUntil = now() + (b.plan.maxReservationMin * 60).toLong()
        Reply(obj(RideReserveResponseData(), "vehicle" to vehicleItemOf(b)), "${b.qr} reserved")
    }
    route("POST", "ride/keeprstorage/ride/cancel-reservation") { c ->
        val b = bike(c.body<RideReserveRequest>().qrCode)
        if (b.status != "RESERVED" || b.reservedBy !== c.rider) throw Fail(404, "No reservation for this vehicle")
        b.status = "AVAILABLE"; b.reservedBy = null
        Reply(obj(RideReserveCancelData(), "vehicle" to vehicleItemOf(b)), "Reservation cancelled")
    }

    route("POST", "ride/keeprstorage/ride/request") { c ->
        val b = bike(c.body<RideReqModel>().qr_code)
        val me = c.rider
        // "rental" is always written: when it is left out the app takes a non-null default.
        fun answer(m: RideRequestResponseModel, message: String = "Success", code: Int = 200) = Reply(obj(m, "rental" to JsonNull), message, code)
        currentLease(me)?.takeIf { it.running }?.let {
            return@route Reply(RideRequestResponseModel(rental = leaseRideOf(it)), "You have a running rental", 3301)
        }
        val open = trips.filter { it.account === me && it.open }
        if (open.any { it.bike === b } || open.size >= MAX_RIDES) return@route answer(RideRequestResponseModel(rental = null), "You already have a running ride", 3301)
        if (!b.fleet.visibleTo(me)) throw Fail(403, "This vehicle belongs to a private fleet")
        if (walletOf(me) == null) return@route answer(RideRequestResponseModel(fleetUuid = b.fleet.uuid, rental = null), "A payment account is needed", 1301)
        val tests = reactionTests.getOrPut(me.uuid) { ReactionTests() }
        if (b.fleet.reactionTest && tests.attemptsLeft <= 0 && tests.nextAttemptAt > now())
            return@route answer(RideRequestResponseModel(nextAttemptAt = tests.nextAttemptAt, rental = null), "No reaction test attempts left", 5301)
        if (!(b.status == "AVAILABLE" || (b.status == "RESERVED" && b.reservedBy === me))) throw Fail(409, "This vehicle is not available")
        if (b.battery < 10) throw Fail(409, "This vehicle's battery is too low")
        val t = trips.firstOrNull { it.account === me && it.bike === b && it.status == "REQUESTED" }
            ?: Trip(newId(), newId(), me, b, now()).also { trips += it }
        answer(RideRequestResponseModel(ride = requestedRideOf(t), fleetUuid = b.fleet.uuid, rental = null))
    }
    route("POST", "ride/keeprstorage/ride/validate-payment") { c ->
        val r = c.body<RideCheckPaymentReqModel>()
        val t = trip(c, r.ride_uuid, r.ride_token)
        if (t.status != "REQUESTED") throw Fail(409, "This ride has already started")
        t.pass = r.rider_pass_uuid?.let { id -> riderPasses.firstOrNull { it.uuid == id && it.account === t.account && it.usable(now()) } ?: throw Fail(400, "This pass can't be used") }
        t.promo = r.rider_promo_uuid?.let { id -> riderPromos.firstOrNull { it.uuid == id && it.account === t.account && !it.used } ?: throw Fail(400, "This promo can't be used") }
        val pay = r.payment ?: if (t.pass != null) null else throw Fail(400, "Choose a payment method")
        if (pay != null) authorise(t.account, pay.payment_method, pay.payment_method_id, t.bike.plan.minWallet)
        t.paymentType = pay?.payment_method ?: PaymentMethodType.Wallet.type
        t.paymentMethodId = pay?.payment_method_id
        t.validated = true
        Reply(RideCheckPaymentData(ride = RideCheckPaymentResponse()), "Payment validated")
    }
    route("POST", "ride/keeprstorage/ride/start") { c ->
        val r = c.body<RideCheckPaymentReqModel>()
        val t = trip(c, r.ride_uuid, r.ride_token)
        if (t.status != "REQUESTED") throw Fail(409, "This ride has already started")
        if (!t.validated) throw Fail(402, "The payment has not been validated")
        val b = t.bike
        if (!(b.status == "AVAILABLE" || (b.status == "RESERVED" && b.reservedBy === t.account))) throw Fail(409, "This vehicle is not available")
        b.status = "IN_RIDE"; b.reservedBy = null; b.locked = false; b.cableLocked = false
        t.status = LIVE; t.startedAt = now()
        t.path += b.lat to b.lng
        Reply(RideStartData(ride = rideOf(t)), "Ride started")
    }
    route("POST", "ride/keeprstorage/ride/pause") { c ->
        val t = trip(c, c.body<RidePauseResumeReqModel>().ride_uuid)
        if (t.status != LIVE) throw Fail(409, "This ride is not running")
        if (t.bike.manualLock && !t.bike.locked) throw Fail(400, "Close the lock of ${t.bike.qr} to pause the ride", 4301)
        t.bike.locked = true
        t.status = PAUSED; t.pausedAt = now()
        Reply(RidePauseResumeResModel(ride = rideOf(t)), "Ride paused")
    }
    route("POST", "ride/keeprstorage/ride/resume") { c ->
        val t = trip(c, c.body<RidePauseResumeReqModel>().ride_uuid)
        if (t.status != PAUSED) throw Fail(409, "This ride is not paused")
        t.pausedSeconds += now() - t.pausedAt
        t.bike.locked = false
        t.status = LIVE
        Reply(RidePauseResumeResModel(ride = rideOf(t)), "Ride resumed")
    }
    route("POST", "ride/keeprstorage/ride/check-rider-geofence") { c ->
        val r = c.body<CheckInsideParkingReqModel>()
        val t = trip(c, r.ride_uuid)
        val at = position(t, r.latitude, r.longitude)
        outsideParking(t, at) ?: Reply(CheckRiderGeofenceResponse(parkingSpotName = parkingAt(t.bike.fleet, at.first, at.second)?.name), "Inside parking")
    }
    route("POST", "ride/keeprstorage/ride/end") { c ->
        val r = c.body<RideEndReqModel>()
        val t = trip(c, r.ride_uuid, r.ride_token)
        if (!t.open) throw Fail(409, "This ride is not running")
        val at = position(t, r.latitude, r.longitude)
        outsideParking(t, at)?.let { out ->
            val spot = out.data as CheckRiderGeofenceResponse
            return@route Reply(RideEndResModel(parkingSpotName = spot.parkingSpotName, parkingSpotCoordinates = spot.parkingSpotCoordinates), out.message, 4303)
        }
        if (t.bike.manualLock && !t.bike.locked) throw Fail(400, "Close the lock of ${t.bike.qr} to end the ride", 4301)
        if (parkingPhotoRequired && r.parkingImageName.isNullOrBlank()) throw Fail(400, "A parking photo is required")
        t.parkingImage = r.parkingImageName
        finish(t, at)
        val w = walletOf(t.account)
        // rides: what this end billed (the app looks the ended ride up there and shows its receipt).
        Reply(RideEndResModel(
            ride = rideItemOf(t), rides = listOf(rideItemOf(t)),
            riderPaymentAccount = w?.let { paymentAccountOf(it) }
        ), if (t.paid) "Ride ended" else "Ride ended; the payment was declined and is owed")
    }
    route("POST", "ride/keeprstorage/ride/location-tracker") { c ->
        val r = c.body<LocationTrackerRequest>()
        val t = trips.firstOrNull { it.account === c.rider && it.token == r.rideToken && it.open } ?: throw Fail(404, "Ride not found")
        r.locations?.forEach { p -> if (p.latitude != null && p.longitude != null) t.path += p.latitude!! to p.longitude!! }
        if (r.locations.isNullOrEmpty() && r.latitude != null && r.longitude != null) t.path += r.latitude!! to r.longitude!!
        t.path.lastOrNull()?.let { t.bike.lat = it.first; t.bike.lng = it.second }
        Reply(CommonSuccessResponse(), "Tracked")
    }
    route("GET", "ride/keeprstorage/ride/live") { c ->
        Reply(LiveRideData(
            rides = trips.filter { it.account === c.rider && it.open }.map { rideOf(it) },
            rental = currentLease(c.rider)?.takeIf { it.running }?.let { leaseRideOf(it) }
        ))
    }
    route("GET", "ride/keeprstorage/ride/history") { c ->
        val page = c.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val done = trips.filter { it.account === c.rider && it.status == COMPLETED }.sortedByDescending { it.endedAt }
        Reply(RideHistoryResponseData(rides = Rides(currentPage = page, total = done.size, data = done.drop((page - 1) * 10).take(10).map { rideItemOf(it) })))
    }
    route("POST", "ride/keeprstorage/ride/ride-location") { c ->
        val t = trip(c, c.body<RideLocationRequest>().uuid)
        val ends = listOfNotNull(t.path.firstOrNull(), t.path.lastOrNull().takeIf { t.path.size > 1 })
        Reply(ends.map { (lat, lng) ->
            val place = parkingAt(t.bike.fleet, lat, lng)?.name ?: stations.minByOrNull { distanceM(lat, lng, it.lat, it.lng) }?.let { "Near ${it.name}" }
            RideLocationResponse(geofenceName = place, fullAddress = "%.5f, %.5f".format(lat, lng),
                address = listOf(RideLocationResponse.Address(geofenceName = place, geofenceLat = lat, geofenceLng = lng)))
        })
    }
    route("POST", "ride/keeprstorage/ride/get-lock-status") { c ->
        Reply(GetLockStatus(isLocked = if (bike(c.body<RideReqModel>().qr_code).locked) 1 else 0))
    }
    route("POST", "ride/keeprstorage/ride/get-helmet-status") { c ->
        Reply(GetLockStatus(isLocked = if (bike(c.body<RideReqModel>().qr_code).helmetLocked) 1 else 0))
    }
    route("POST", "ride/keeprstorage/ride/unlock-helmet") { c ->
        val r = c.body<RidePauseResumeReqModel>()
        val b = trips.firstOrNull { it.account === c.rider && it.open && (it.uuid == r.ride_uuid || it.bike.uuid == r.vehicle_uuid) }?.bike
            ?: currentLease(c.rider)?.takeIf { it.uuid == r.rental_uuid && it.running }?.bike
            ?: throw Fail(404, "No running ride or rental for this vehicle")
        if (b.tailBox != 1) throw Fail(400, "This vehicle has no tail box")
        b.helmetLocked = false
        Reply(GetLockStatus(isLocked = 0), "Tail box unlocked")
    }
    route("POST", "ride/keeprstorage/ride/unlock-cable-lock") { c ->
        val b = bike(c.body<RideReserveRequest>().qrCode)
        if (trips.none { it.account === c.rider && it.open && it.bike === b }) throw Fail(404, "No running ride on this vehicle")
        if (b.cableLock != 1) throw Fail(400, "This vehicle has no cable lock")
        b.cableLocked = false
        Reply(UnlockCableLockResponse(is_unlocked = 1), "Cable lock released")
    }
    route("POST", "ride/keeprstorage/misc/get-axa-keys") { c ->
        val r = c.body<RidePauseResumeReqModel>()
        val t = trips.firstOrNull { it.account === c.rider && it.uuid == r.ride_uuid && it.status != COMPLETED }
            ?: throw Fail(404, "Ride not found")
        Reply(RideLockDetailsResponse(keys = Keys(eKey = t.eKey, passKey = t.passKey)))
    }
    route("POST", "ride/keeprstorage/ride/feedback") { c ->
        c.body<RideFeedbackRequest>()
        val t = trip(c, c.field("ride_uuid") as? String)
        if (t.status != COMPLETED) throw Fail(409, "This ride has not ended")
        t.rating = (c.field("rating") as? Number)?.toInt()
        Reply(obj(RideFeedbackResModel(), "rating" to t.rating), "Thanks for your feedback")
    }
    route("POST", "ride/keeprstorage/misc/rider-consent") { c ->
        c.body<RideConsentRequest>()
        consents[c.rider.uuid] = now()
        Reply(CommonSuccessResponse(), "Consent recorded")
    }
    route("POST", "ride/keeprstorage/misc/reaction-test") { c ->
        c.body<DrinkDriveRequest>()
        val tests = reactionTests.getOrPut(c.rider.uuid) { ReactionTests() }
        if (tests.attemptsLeft <= 0 && tests.nextAttemptAt > now()) throw Fail(400, "No attempts left", 5301)
        if (tests.attemptsLeft <= 0) tests.attemptsLeft = 3
        val score = (c.field("percentage") as? Number)?.toDouble() ?: 0.0
        val result = when { score >= 80 -> RideTestPassStatus.PASSED; score >= 60 -> RideTestPassStatus.BARELY_PASSED; else -> RideTestPassStatus.FAILED }
        tests.lastResult = result.reactionTestStatus
        if (result == RideTestPassStatus.FAILED) tests.attemptsLeft-- else tests.attemptsLeft = 3
        if (tests.attemptsLeft <= 0) tests.nextAttemptAt = now() + 30 * 60
        Reply(DrinkNDriveData(
            nextAttemptAt = tests.nextAttemptAt.takeIf { tests.attemptsLeft <= 0 },
            reactionTest = DrinkNDriveData.ReactionTest(result = result.reactionTestStatus, availableAttempts = tests.attemptsLeft),
            reactionTestMessage = "Score ${score.roundToInt()}%: ${result.reactionTestStatus}"
        ))
    }
}
