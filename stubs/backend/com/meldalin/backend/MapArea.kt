// Stand-in for the backend service: fleets, billing plans, vehicles, docking stations, zones and
// geofences (seeded at start around DEFAULT_LAT/DEFAULT_LNG), and the map endpoints near a position.
package com.meldalin.backend

import com.meldalin.common.model.response.ParkingOptionsEnum
import com.meldalin.common.model.response.VehicleClassEnum
import com.meldalin.common.repository.request.GetVehiclesDetailsRequest
import com.meldalin.common.repository.request.GetVehiclesRequest
import com.meldalin.common.repository.request.JoinFleetReqModel
import com.meldalin.common.repository.request.StationDetailsRequest
import com.meldalin.common.repository.response.*
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

const val DEFAULT_LAT = 52.3702
const val DEFAULT_LNG = 4.8952
private const val NEAR_KM = 15.0
internal val REQUIRED = ParkingOptionsEnum.REQUIRED.parkingOptions
internal val PAY_TO_PARK = ParkingOptionsEnum.PAY_TO_PARK.parkingOptions
internal val OKAI = VehicleClassEnum.OKAI.vehicleClass
internal val NIU_MOPED = VehicleClassEnum.NIU_MOPED.vehicleClass

class Fleet(val uuid: String, val name: String, val lat: Double, val lng: Double, val isPrivate: Boolean = false, val joinCode: String? = null) {
    val currency = "USD"
    /** The payment gateway its riders pay through (PaymentGatewayType names; tests may switch it). */
    var gateway = "Stripe"
    var depositRequired = 0.0
    /** REQUIRED: rides end only in a parking geofence; PAY_TO_PARK: elsewhere at the plan's parking fee. */
    var parkingOption = if (isPrivate) PAY_TO_PARK else REQUIRED
    var reactionTest = false
    /** The fleet's pre-ride safety page, shown before its rides when set. */
    var preRideUrl: String? = null
    val members = mutableSetOf<String>()
}

/** Fees per started unit of unitMin minutes; the first unit costs initialFee, each further one nextFee. */
class Plan(
    val uuid: String, val title: String, val fleet: Fleet, val initialFee: Double, val nextFee: Double, val unitMin: Int,
    val pauseFee: Double, val taxPercent: Double = 10.0, val maxReservationAmount: Double = 1.0,
    val maxReservationMin: Double = 15.0, val minWallet: Double = 2.0, val parkingFee: Double = 1.5
)

class Bike(val uuid: String, val qr: String, val fleet: Fleet, val plan: Plan, val kind: String, var lat: Double, var lng: Double) {
    var battery = 90
    var bluetooth = 0
    var manualLock = false
    var cableLock = 0
    var tailBox = 0
    var stationUuid: String? = null
    var status = "AVAILABLE"
    var reservedBy: Account? = null
    var reservedUntil = 0L
    var locked = true
    var helmetLocked = true
    var cableLocked = true
    var alarms = 0
    val rangeKm get() = battery * 0.4
    val mac = (1..6).joinToString(":") { "%02X".format(qr.hashCode().shr(it * 4) and 0xFF) }
    val imei = "86" + (qr.hashCode().toLong() and 0xFFFFFFFFL).toString().padStart(13, '0')
}

class Station(val uuid: String, val name: String, val address: String, val lat: Double, val lng: Double, val ports: Int, val fleet: Fleet)

/** A zone (kind "zone") or geofence (kind "geofence"); corners as [lng, lat], type e.g. PARKING. */
class Area(val uuid: String, val name: String, val kind: String, val type: String, val fleet: Fleet, val corners: List<List<Double>>) {
    val centre get() = listOf(corners.map { it[0] }.average(), corners.map { it[1] }.average())
}

internal fun distanceM(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
    return 6_371_000 * 2 * atan2(sqrt(a), sqrt(1 - a))
}

internal fun Area.contains(lat: Double, lng: Double): Boolean {
    var inside = false
    var j = corners.size - 1
    for (i in corners.indices) {
        val (xi, yi) = corners[i]
        val (xj, yj) = corners[j]
        if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
        j = i
    }
    return inside
}

/** A square of the given half side (metres) around a point, as [lng, lat] corners. */
private fun square(lat: Double, lng: Double, halfM: Double): List<List<Double>> {
    val dLat = halfM / 111_320.0
    val dLng = halfM / (111_320.0 * cos(Math.toRadians(lat)))
    return listOf(listOf(lng - dLng, lat - dLat), listOf(lng + dLng, lat - dLat), listOf(lng + dLng, lat + dLat), listOf(lng - dLng, lat + dLat))
}

internal fun BackendStandIn.near(lat: Double?, lng: Double?, itemLat: Double, itemLng: Double) =
    lat == null || lng == null || (lat == 0.0 && lng == 0.0) || distanceM(lat, lng, itemLat, itemLng) <= NEAR_KM * 1000

/** Whether the rider may see the fleet: public fleets, and private ones the rider joined. */
internal fun Fleet.visibleTo(a: Account?) = !isPrivate || (a != null && a.uuid in members)

internal fun BackendStandIn.seedMap() {
    val city = Fleet(newId(), "City Fleet", DEFAULT_LAT, DEFAULT_LNG)
    val campus = Fleet(newId(), "Campus Fleet", DEFAULT_LAT + 0.01, DEFAULT_LNG + 0.01, isPrivate = true, joinCode = "CAMPUS")
    fleets += listOf(city, campus)
    val scooterPlan = Plan(newId(), "Scooter", city, initialFee = 1.0, nextFee = 0.25, unitMin = 1, pauseFee = 0.10)
    val bikePlan = Plan(newId(), "Bike", city, initialFee = 0.5, nextFee = 0.15, unitMin = 1, pauseFee = 0.05)
    val campusPlan = Plan(newId(), "Campus", campus, initialFee = 0.0, nextFee = 0.10, unitMin = 1, pauseFee = 0.0, minWallet = 0.0)

    val central = Station(newId(), "Central Station", "1 Station Square", DEFAULT_LAT + 0.0020, DEFAULT_LNG + 0.0010, 10, city)
    val park = Station(newId(), "City Park", "20 Park Lane", DEFAULT_LAT - 0.0030, DEFAULT_LNG + 0.0040, 6, city)
    stations += listOf(central, park)

    fun bike(qr: String, plan: Plan, kind: String, dLat: Double, dLng: Double, setup: Bike.() -> Unit = {}) =
        Bike(newId(), qr, plan.fleet, plan, kind, plan.fleet.lat + dLat, plan.fleet.lng + dLng).apply(setup).also { bikes += it }
    bike("S1001", scooterPlan, OKAI, 0.0005, 0.0005)
    bike("S1002", scooterPlan, OKAI, -0.0008, 0.0012) { battery = 35 }
    bike("S1003", scooterPlan, VehicleClassEnum.SEGWAY.vehicleClass, 0.0011, -0.0006) { cableLock = 1 }
    bike("S1004", scooterPlan, NIU_MOPED, -0.0015, -0.0010) { tailBox = 1 }
    bike("B2001", bikePlan, "AXA", 0.0020, 0.0010) { bluetooth = 1; stationUuid = central.uuid }
    bike("B2002", bikePlan, VehicleClassEnum.OMNI.vehicleClass, 0.0020, 0.0010) { manualLock = true; stationUuid = central.uuid }
    bike("B2003", bikePlan, "ON_BIKE_SHARE", -0.0030, 0.0040) { bluetooth = 1; stationUuid = park.uuid }
    bike("C3001", campusPlan, OKAI, 0.0, 0.0)

    areas += Area(newId(), "Service area", "zone", "SERVICE_AREA", city, square(DEFAULT_LAT, DEFAULT_LNG, 3000.0))
    areas += Area(newId(), "Market square (no parking)", "zone", "NO_PARKING", city, square(DEFAULT_LAT - 0.0040, DEFAULT_LNG - 0.0040, 100.0))
    areas += Area(newId(), "Old town (slow)", "zone", "SLOW_SPEED", city, square(DEFAULT_LAT + 0.0050, DEFAULT_LNG - 0.0050, 200.0))
    areas += Area(newId(), "Parking ${central.name}", "geofence", "PARKING", city, square(central.lat, central.lng, 60.0))
    areas += Area(newId(), "Parking ${park.name}", "geofence", "PARKING", city, square(park.lat, park.lng, 60.0))
    areas += Area(newId(), "Parking Main Street", "geofence", "PARKING", city, square(DEFAULT_LAT, DEFAULT_LNG, 80.0))
    areas += Area(newId(), "Parking Campus", "geofence", "PARKING", campus, square(campus.lat, campus.lng, 150.0))
}

private fun round2(v: Double) = Math.round(v * 100) / 100.0

private fun point(lat: Double, lng: Double) = StartCoordinates(coordinates = listOf(lng, lat))

internal fun planOf(p: Plan) = BillingPlan(
    title = p.title, currencyCode = p.fleet.currency, isTaxInclusive = 1, taxCalculation = p.taxPercent,
    isReservationAllowed = if (p.maxReservationAmount >= 0) 1 else 0, maxReservationAmount = p.maxReservationAmount,
    maxReservationDuration = p.maxReservationMin, minWalletAmountRequired = p.minWallet, isPaymentMethodRequired = 1,
    isDynamicPricing = false, isSurgePricing = false,
    activeRideCalcData = BillingPlan.RideCalcData(initialTimeFee = p.initialFee, nextTimeFee = p.nextFee, billingTimeInMin = p.unitMin),
    pauseRideCalcData = BillingPlan.RideCalcData(initialTimeFee = p.pauseFee, nextTimeFee = p.pauseFee, billingTimeInMin = p.unitMin),
    parking_fees = if (p.fleet.parkingOption == PAY_TO_PARK) p.parkingFee else 0.0
)

internal fun vehicleOf(b: Bike) = Vehicle(
    uuid = b.uuid, qrCode = b.qr, battery = b.battery, batteryWithPercentage = "${b.battery}%", range = round2(b.rangeKm * 1000),
    fleetUuid = b.fleet.uuid, currentLocation = point(b.lat, b.lng), vehicleType = Vehicle.VehicleType(jsonMemberClass = b.kind),
    isBluetoothFlowEnabled = b.bluetooth, isCableLockEnabled = b.cableLock, isHelmetAttached = b.tailBox, isTailBoxAttached = b.tailBox,
    isDesignatedParkingAllow = b.fleet.parkingOption == REQUIRED
)

internal fun vehicleItemOf(b: Bike) = VehiclesItem(
    uuid = b.uuid, qrCode = b.qr, battery = b.battery.toString(), batteryWithPercentage = "${b.battery}%", range = round2(b.rangeKm * 1000),
    billingPlan = planOf(b.plan), location = point(b.lat, b.lng),
    reservations = b.reservedBy?.let { VehiclesItem.Reservations(riderUuid = it.uuid, endTimestamp = b.reservedUntil) }
)

internal fun BackendStandIn.stationOf(s: Station, a: Account?): StationsItem {
    val docked = bikes.filter { it.stationUuid == s.uuid && (it.status == "AVAILABLE" || (it.reservedBy != null && it.reservedBy === a)) }
    return StationsItem(uuid = s.uuid, displayName = s.name, address = s.address, number_of_vehicles = docked.size,
        free_ports = s.ports - bikes.count { it.stationUuid == s.uuid }, vehicles = docked.map { vehicleItemOf(it) }, location = point(s.lat, s.lng))
}

private fun BackendStandIn.areaOf(a: Area) = obj(GeofencesItem(uuid = a.uuid), "name" to a.name, "type" to a.type, "fleet_uuid" to a.fleet.uuid,
    "location" to mapOf("type" to "Polygon", "coordinates" to listOf(a.corners + listOf(a.corners[0]))))

internal fun BackendStandIn.mapRoutes() {
    route("POST", "user/keeprstorage/map/vehicles", needsRider = false) { c ->
        val r = c.body<GetVehiclesRequest>()
        val me = c.riderOrGuest
        Reply(GetVehiclesDataResponse(vehicles = bikes.filter {
            it.fleet.visibleTo(me) && it.stationUuid == null && (it.status == "AVAILABLE" || (it.reservedBy != null && it.reservedBy === me)) &&
                near(r.latitude, r.longitude, it.lat, it.lng)
        }.map { vehicleItemOf(it) }))
    }
    route("POST", "user/keeprstorage/map/stations", needsRider = false) { c ->
        val r = c.body<GetVehiclesRequest>()
        Reply(GetStationDataResponse(stations = stations.filter { it.fleet.visibleTo(c.riderOrGuest) && near(r.latitude, r.longitude, it.lat, it.lng) }
            .map { stationOf(it, c.riderOrGuest) }))
    }
    route("POST", "user/keeprstorage/map/zones", needsRider = false) { c ->
        val r = c.body<GetVehiclesRequest>()
        Reply(obj(GetZonesDataResponse(), "zones" to areas.filter { it.kind == "zone" && it.fleet.visibleTo(c.riderOrGuest) && near(r.latitude, r.longitude, it.centre[1], it.centre[0]) }
            .map { areaOf(it) }))
    }
    route("POST", "user/keeprstorage/map/geofences", needsRider = false) { c ->
        val r = c.body<GetVehiclesRequest>()
        Reply(obj(GetGeofencesResponse(), "geofences" to areas.filter { it.kind == "geofence" && it.fleet.visibleTo(c.riderOrGuest) && near(r.latitude, r.longitude, it.centre[1], it.centre[0]) }
            .map { areaOf(it) }))
    }
    route("POST", "user/keeprstorage/map/get-vehicle", needsRider = false) { c ->
        val r = c.body<GetVehiclesDetailsRequest>()
        val b = bikes.firstOrNull { it.uuid == r.vehicleUuid || it.qr.equals(r.qrCode?.trim(), ignoreCase = true) }
            ?.takeIf { it.fleet.visibleTo(c.riderOrGuest) } ?: throw Fail(404, "Vehicle not found")
        Reply(VehicleData(vehicle = vehicleItemOf(b)))
    }
    route("POST", "user/keeprstorage/map/stations-details", needsRider = false) { c ->
        val s = stations.firstOrNull { it.uuid == c.body<StationDetailsRequest>().stationUuid } ?: throw Fail(404, "Station not found")
        Reply(StationDetailsData(vehicles = stationOf(s, c.riderOrGuest).vehicles))
    }
    route("GET", "user/keeprstorage/fleet/all", needsRider = false) { c ->
        Reply(obj(FleetResultResponse(), "fleets" to fleets.map { f ->
            obj(FleetsItem(fleet_info = FleetsItem.FleetInfo(has_geofence = areas.any { it.fleet === f && it.kind == "geofence" }), location = point(f.lat, f.lng)),
                "uuid" to f.uuid, "name" to f.name, "is_private" to f.isPrivate, "is_joined" to (c.riderOrGuest?.uuid in f.members))
        }))
    }
    route("PUT", "user/keeprstorage/fleet/join") { c ->
        c.body<JoinFleetReqModel>()
        val code = c.field("code") as? String
        val f = fleets.firstOrNull { it.isPrivate && (it.joinCode.equals(code?.trim(), true) || it.uuid == c.field("fleet_uuid")) }
            ?: throw Fail(404, "No private fleet has this code")
        f.members += c.rider.uuid
        Reply(obj(JoinFleetData(), "fleet_uuid" to f.uuid, "name" to f.name), "You joined ${f.name}")
    }
}
