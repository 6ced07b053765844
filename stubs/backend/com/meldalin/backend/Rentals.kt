// Stand-in for the backend service: vehicle rentals (offer, request with payment, cancel, lock and
// unlock of the rented vehicle, tracking).
package com.meldalin.backend

import com.meldalin.common.model.response.FleetType
import com.meldalin.common.model.response.RentalBookingType
import com.meldalin.common.model.response.RentalProgressStatus
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.repository.request.CancelRentalRequest
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.LocationTrackerRequest
import com.meldalin.common.repository.request.RentalsLockUnlockRequest
import com.meldalin.common.repository.request.RentalsRequest
import com.meldalin.common.repository.response.*
import kotlin.math.ceil

class RentalAsset(val uuid: String, val name: String, val fleet: Fleet, val kind: String, val perHour: Double, val perDay: Double, val perMonth: Double, val taxPercent: Double = 10.0)

class RentalSpot(val uuid: String, val fleet: Fleet, val address: String, val lat: Double, val lng: Double)

private val CONFIRMED = RentalProgressStatus.CONFIRMED.status
private val ACTIVE = RentalProgressStatus.ACTIVE.status
private val ENDING = RentalProgressStatus.CANCELLATION_REQUESTED.status
private val END = RentalProgressStatus.END.status
private val RECURRING = RentalBookingType.RECURRING.bookingType
/** What a rental comes with: per language, numbered lines (the app lists them under "what's included"). */
private val INCLUDED = listOf("Helmet", "Insurance", "Charger")

class Lease(val uuid: String, val account: Account, val asset: RentalAsset, val bookingType: String, val spot: RentalSpot, val start: Long, val end: Long?) {
    var status = CONFIRMED
    var bike: Bike? = null
    var amount = 0.0
    var tax = 0.0
    var nextCharge: Long? = null
    /** Under way: the vehicle is the rider's (also while a subscription runs out). */
    val running get() = status == ACTIVE || status == ENDING
}

internal fun BackendStandIn.seedRentals() {
    val city = fleets.first()
    rentalAssets += RentalAsset(newId(), "E-scooter", city, OKAI, perHour = 4.0, perDay = 20.0, perMonth = 79.0)
    rentalAssets += RentalAsset(newId(), "E-moped", city, NIU_MOPED, perHour = 6.0, perDay = 30.0, perMonth = 129.0)
    rentalSpots += RentalSpot(newId(), city, "1 Station Square", DEFAULT_LAT + 0.0020, DEFAULT_LNG + 0.0010)
    rentalSpots += RentalSpot(newId(), city, "20 Park Lane", DEFAULT_LAT - 0.0030, DEFAULT_LNG + 0.0040)
}

/** Moves a lease along in time: confirmed becomes active at its start, active ends at its end. */
private fun BackendStandIn.advance(l: Lease) {
    if (l.status == CONFIRMED && l.start <= now()) l.status = ACTIVE
    if (l.running && (l.end ?: l.nextCharge ?: Long.MAX_VALUE) < now() && (l.bookingType != RECURRING || l.status == ENDING)) {
        l.status = END
        l.bike?.apply { status = "AVAILABLE"; locked = true }
    }
}

internal fun BackendStandIn.currentLease(a: Account) =
    leases.onEach { advance(it) }.lastOrNull { it.account === a && (it.status == CONFIRMED || it.running) }

private fun BackendStandIn.rentalOf(l: Lease?) = Rental(
    uuid = l?.uuid, status = l?.status, riderUUID = l?.account?.uuid, isRecurring = if (l?.bookingType == RECURRING) 1 else 0,
    booking_type = l?.bookingType,
    pickupDate = l?.let { PickupData(pickupDate = it.start, pickupLocation = spotOf(it.spot)) },
    returnDate = l?.let { ReturnData(returnDate = it.end, returnLocation = spotOf(it.spot)) },
    rentalBill = l?.let { RentalBill(amount = it.amount, tax = it.tax, totalAmount = it.amount + it.tax) },
    rentalFleetSupport = Support(supportPhone = "+15550100", supportEmail = "rentals@service.example"),
    nextCharge = l?.nextCharge,
    // A booked rental lists its own vehicle; no booking lists every vehicle offered.
    rentalPlan = RentalPlan(isTaxInclusive = 1, rentalAssets = rentalAssets.filter { l == null || it === l.asset }.map { a ->
        RentalAssetsItem(uuid = a.uuid, name = a.name, images = mapOf("image_1" to "${rootUrl}assets/${a.kind}.png"),
            descriptions = mapOf("en" to INCLUDED.withIndex().associate { (i, item) -> "${i + 1}" to item }), whatsIncluded = INCLUDED,
            assetPricing = AssetPricing(uuid = a.uuid, perHour = a.perHour, perDay = a.perDay, perMonth = a.perMonth, rentalTaxCalculation = a.taxPercent, taxPercentage = a.taxPercent))
    }),
    rentalLocations = rentalSpots.map { spotOf(it) }
)

private fun spotOf(s: RentalSpot) =
    RentalLocationsItem(locationUuid = s.uuid, fleetUuid = s.fleet.uuid, address = s.address, coordinates = StartCoordinates(coordinates = listOf(s.lng, s.lat)))

internal fun BackendStandIn.leaseRideOf(l: Lease): RideStartResponse {
    val b = l.bike
    return RideStartResponse(
        uuid = l.uuid, status = RideStatusEnum.LIVE.status, riderUUID = l.account.uuid, vehicle = b?.let { vehicleOf(it) },
        configurations = configsOf(l.asset.fleet), currentTimestamp = now(), trackRideAfterMeter = 20, rideType = FleetType.RENTAL_FLEET.value,
        rentalVehicles = listOfNotNull(b?.let {
            RentalVehicle(assignFrom = l.start.toInt(), assignTo = l.end?.toString(), isLocked = if (it.locked) 1 else 0, rentalUuid = l.uuid,
                riderUuid = l.account.uuid, status = l.status, uuid = l.uuid + "-" + it.qr, vehicle = vehicleOf(it), vehicleUuid = it.uuid)
        })
    )
}

private fun BackendStandIn.lease(c: Call, uuid: String?) =
    leases.firstOrNull { it.account === c.rider && it.uuid == uuid }?.also { advance(it) } ?: throw Fail(404, "Rental not found")

internal fun BackendStandIn.rentalRoutes() {
    route("POST", "ride/keeprstorage/rental") { c ->
        c.body<CommonRequest>()
        Reply(RentalData(rental = rentalOf(currentLease(c.rider))))
    }
    route("POST", "ride/keeprstorage/rental/request") { c ->
        val r = c.body<RentalsRequest>()
        if (currentLease(c.rider) != null) throw Fail(409, "You already have a rental")
        if (walletOf(c.rider) == null) return@route Reply(RentalData(), "A payment account is needed", 1301)
        val asset = rentalAssets.firstOrNull { it.uuid == r.pricing_uuid } ?: throw Fail(404, "Rental plan not found")
        val spot = rentalSpots.firstOrNull { it.uuid == r.location_uuid } ?: throw Fail(404, "Pickup location not found")
        val start = r.start_date ?: throw Fail(400, "A start date is required")
        val type = r.booking_type ?: throw Fail(400, "A booking type is required")
        if (type != RECURRING && (r.end_date == null || r.end_date!! <= start)) throw Fail(400, "The return date must be after the pickup date")
        val span = (r.end_date ?: start) - start
        val amount = when (type) {
            RentalBookingType.PER_HOUR.bookingType -> ceil(span / 3600.0) * asset.perHour
            RentalBookingType.PER_DAY.bookingType -> ceil(span / 86_400.0) * asset.perDay
            RECURRING -> asset.perMonth
            else -> throw Fail(400, "Unknown booking type $type")
        }
        val l = Lease(newId(), c.rider, asset, type, spot, start, r.end_date.takeIf { type != RECURRING })
        l.amount = Math.round(amount * 100) / 100.0
        l.tax = Math.round(amount * asset.taxPercent) / 100.0
        charge(c.rider, l.amount + l.tax, r.payment?.type, r.payment?.source, "RENTAL", asset.name)
        if (type == RECURRING) l.nextCharge = start + 30 * 86_400L
        l.bike = bikes.firstOrNull { it.fleet === asset.fleet && it.kind == asset.kind && it.status == "AVAILABLE" && it.stationUuid == null }
            ?.apply { status = "RENTED"; lat = spot.lat; lng = spot.lng }
        leases += l
        advance(l)
        Reply(RentalData(rental = rentalOf(l)), "Rental request received")
    }
    route("POST", "ride/keeprstorage/rental/cancel") { c ->
        val l = lease(c, c.body<CancelRentalRequest>().rental_uuid)
        when {
            l.status == CONFIRMED -> {
                l.status = END
                l.bike?.apply { status = "AVAILABLE" }
                credit(c.rider, l.amount + l.tax, "Refund of rental ${l.asset.name}")
            }
            l.status == ACTIVE && l.bookingType == RECURRING -> l.status = ENDING
            else -> throw Fail(409, "This rental can't be cancelled")
        }
        Reply(RentalData(rental = rentalOf(l)), if (l.status == END) "Rental cancelled" else "The rental ends on its next renewal date")
    }
    for (action in listOf("lock", "unlock")) route("POST", "ride/keeprstorage/rental/$action") { c ->
        val r = c.body<RentalsLockUnlockRequest>()
        val l = lease(c, r.rental_uuid)
        val b = l.bike?.takeIf { l.running } ?: throw Fail(409, "This rental is not active")
        b.locked = action == "lock"
        Reply(RideStartData(ride = leaseRideOf(l), rental = leaseRideOf(l)), if (b.locked) "Vehicle locked" else "Vehicle unlocked")
    }
    route("POST", "ride/keeprstorage/rental/track") { c ->
        val r = c.body<LocationTrackerRequest>()
        val b = lease(c, r.rentalUuid).bike ?: throw Fail(409, "This rental has no vehicle")
        r.locations?.lastOrNull { it.latitude != null && it.longitude != null }?.let { b.lat = it.latitude!!; b.lng = it.longitude!! }
        if (r.locations.isNullOrEmpty() && r.latitude != null && r.longitude != null) { b.lat = r.latitude!!; b.lng = r.longitude!! }
        Reply(CommonSuccessResponse(), "Tracked")
    }
}
