// Stand-in for the backend service that the app reaches through com.meldalin.common.repository.Api:
// a small HTTP server on loopback with in-memory state, started by tests (or by hand through main).
package com.meldalin.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A refusal: the HTTP status and the ErrorResponse body (message, code) the callers read. */
class Fail(val status: Int, message: String, val code: Int = status) : Exception(message)

/** Written as an explicit JSON null (Moshi leaves null fields out, and the app then takes its default). */
object JsonNull

/** One request as the handlers see it. */
class Call(
    val params: Map<String, String>,
    val query: Map<String, String>,
    val bytes: ByteArray,
    private val riderOrNull: Account?,
    private val json: Moshi
) {
    val text get() = String(bytes, Charsets.UTF_8)

    /** The rider of the token; endpoints that need one refuse with 401 without it. */
    val rider: Account get() = riderOrNull ?: throw Fail(401, "Unauthorized")
    val riderOrGuest get() = riderOrNull

    fun <T : Any> body(type: Class<T>): T =
        (if (text.isBlank()) null else json.adapter(type).fromJson(text))
            ?: throw Fail(400, "Request body is missing")

    inline fun <reified T : Any> body(): T = body(T::class.java)

    /** A field of the JSON body that the request model does not carry. */
    fun field(name: String): Any? = (json.adapter(Any::class.java).fromJson(text.ifBlank { "{}" }) as? Map<*, *>)?.get(name)
}

/** What a handler answers: data in the BaseResponseData envelope with an app-level code (raw: data alone). */
class Reply(val data: Any?, val message: String = "Success", val code: Int = 200, val raw: Boolean = false)

private class Route(val method: String, val parts: List<String>, val needsRider: Boolean, val handle: (Call) -> Reply)

class BackendStandIn private constructor(private val server: HttpServer, private val pool: ExecutorService) {

    val baseUrl: String = "http://127.0.0.1:${server.address.port}/api/v1/"
    internal val rootUrl = "http://127.0.0.1:${server.address.port}/"

    /** Payment-service answer for card and other external payments: declined unless a test sets it. */
    @Volatile
    var paymentsSucceed = false

    /** What system/configuration tells the app about sign-up. */
    val signup = SignupSettings()

    /** The onboarding story images (PNG) that system/configuration lists; none unless a test adds them. */
    val stories = mutableListOf<ByteArray>()

    /**
     * The identity check (a VerificationType value) riders must pass before riding; null: none.
     * A rider passes it once the identity service reports the outcome (verifyIdentity).
     */
    @Volatile
    var identityMethod: String? = null

    /** Whether ending a ride needs a parking photo (the rides' isParkingPhotoRequired). */
    @Volatile
    var parkingPhotoRequired = false

    @Volatile
    private var clockOffset = 0L

    /** Where issued codes are told when started by hand (no SMS, e-mail or WhatsApp goes out). */
    internal var announce: ((String) -> Unit)? = null

    internal val json: Moshi = Moshi.Builder()
        .add(JsonNull::class.java, object : JsonAdapter<JsonNull>() {
            override fun fromJson(reader: JsonReader) = reader.nextNull<JsonNull>()
            override fun toJson(writer: JsonWriter, value: JsonNull?) {
                val nulls = writer.serializeNulls
                writer.serializeNulls = true
                writer.nullValue()
                writer.serializeNulls = nulls
            }
        })
        .addLast(KotlinJsonAdapterFactory()).build()
    private val routes = mutableListOf<Route>()

    // State shared by the areas (each area file declares its own records).
    internal val accounts = mutableListOf<Account>()
    internal val tokens = mutableMapOf<String, Account>()
    internal val otps = mutableMapOf<String, Otp>()
    internal val socialTokens = mutableMapOf<String, String>()
    internal val uploads = mutableMapOf<String, ByteArray>()
    internal val banners = mutableListOf<Triple<String, String, String>>()
    internal val fleets = mutableListOf<Fleet>()
    internal val bikes = mutableListOf<Bike>()
    internal val stations = mutableListOf<Station>()
    internal val areas = mutableListOf<Area>()
    internal val trips = mutableListOf<Trip>()
    internal val reactionTests = mutableMapOf<String, ReactionTests>()
    /** When each rider last gave the pre-ride safety consent. */
    internal val consents = mutableMapOf<String, Long>()
    internal val wallets = mutableListOf<Wallet>()
    internal val txns = mutableListOf<Txn>()
    internal val passPlans = mutableListOf<PassPlan>()
    internal val riderPasses = mutableListOf<RiderPass>()
    internal val promos = mutableListOf<Promo>()
    internal val riderPromos = mutableListOf<RiderPromo>()
    internal val rentalAssets = mutableListOf<RentalAsset>()
    internal val rentalSpots = mutableListOf<RentalSpot>()
    internal val leases = mutableListOf<Lease>()
    internal val ticketTypes = mutableListOf<Pair<String, String>>()
    internal val tickets = mutableListOf<Ticket>()

    /** The code last issued to this phone number (with or without its dial code) or e-mail. */
    fun lastOtp(phoneOrEmail: String): String? = synchronized(this) {
        val k = phoneOrEmail.trim().lowercase()
        otps.entries.lastOrNull { it.key == k || it.key.endsWith(k) || it.value.pendingEmail == k }?.value?.code
    }

    /** A file put to an upload URL that the server handed out, by its key ("<type>/<rider uuid>/<file name>"). */
    fun uploaded(key: String): ByteArray? = synchronized(this) { uploads[key] }

    /** The rider closes a manual lock by hand (pausing or ending refuses with 4301 while it is open). */
    fun closeLock(qrCode: String) = synchronized(this) { bikes.first { it.qr == qrCode }.locked = true }

    /** Moves the stand-in's clock forward (rides, reservations, passes and rentals see the time pass). */
    fun passTime(seconds: Long) = synchronized(this) { clockOffset += seconds }

    /** The identity service's outcome for the rider with this phone number (without dial code) or e-mail. */
    fun verifyIdentity(phoneOrEmail: String) = synchronized(this) {
        accounts.first { it.phone == phoneOrEmail || it.email == phoneOrEmail }.identityVerified = true
    }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    internal fun route(method: String, path: String, needsRider: Boolean = true, handle: (Call) -> Reply) {
        routes += Route(method, path.split('/'), needsRider, handle)
    }

    /** A response model as a JSON object, plus fields the model does not carry (or JsonNull). */
    @Suppress("UNCHECKED_CAST")
    internal fun obj(model: Any, vararg extra: Pair<String, Any?>): Map<String, Any?> =
        (json.adapter(model.javaClass).toJsonValue(model) as Map<String, Any?>) + extra.filter { it.second != null }

    internal fun newId(): String = UUID.randomUUID().toString()

    internal fun now(): Long = System.currentTimeMillis() / 1000 + clockOffset

    private fun serve(exchange: HttpExchange) {
        try {
            val bytes = exchange.requestBody.readBytes()
            val path = exchange.requestURI.rawPath
            val reply = synchronized(this) {
                expireReservations()
                if (path.startsWith(FILES)) file(exchange.requestMethod, exchange.requestURI.path.removePrefix(FILES), bytes)
                else dispatch(exchange, path.removePrefix("/api/v1/"), bytes)
            }
            val body = reply.second
            exchange.sendResponseHeaders(reply.first, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
        } catch (e: Exception) {
            e.printStackTrace()
            exchange.sendResponseHeaders(500, -1)
        } finally {
            exchange.close()
        }
    }

    private fun dispatch(exchange: HttpExchange, path: String, bytes: ByteArray): Pair<Int, ByteArray> {
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        val parts = path.split('/')
        val found = routes.firstOrNull { r ->
            r.method == exchange.requestMethod && r.parts.size == parts.size &&
                r.parts.indices.all { r.parts[it].startsWith("{") || r.parts[it] == parts[it] }
        } ?: return 404 to error("Not found", 404)
        val params = found.parts.indices.filter { found.parts[it].startsWith("{") }
            .associate { found.parts[it].trim('{', '}') to URLDecoder.decode(parts[it], "UTF-8") }
        val query = exchange.requestURI.rawQuery?.split('&')?.filter { it.contains('=') }
            ?.associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            ?: emptyMap()
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val rider = tokens[token]?.takeIf { it.active }
        return try {
            if (found.needsRider && rider == null) throw Fail(401, "Unauthorized")
            val r = found.handle(Call(params, query, bytes, rider, json))
            200 to json.adapter(Any::class.java)
                .toJson(if (r.raw) r.data else mapOf("data" to r.data, "message" to r.message, "code" to r.code)).toByteArray()
        } catch (f: Fail) {
            f.status to error(f.message ?: "", f.code)
        } catch (e: com.squareup.moshi.JsonDataException) {
            400 to error(e.message ?: "Bad request", 400)
        }
    }

    private fun error(message: String, code: Int) =
        json.adapter(Any::class.java).toJson(mapOf("message" to message, "code" to code)).toByteArray()

    /** The storage side of the upload URLs: PUT keeps the bytes, GET gives them back. */
    private fun file(method: String, key: String, bytes: ByteArray): Pair<Int, ByteArray> = when {
        method == "PUT" && key in uploads -> { uploads[key] = bytes; 200 to ByteArray(0) }
        method == "GET" && uploads[key]?.isNotEmpty() == true -> 200 to uploads.getValue(key)
        else -> 404 to ByteArray(0)
    }

    /** The URL a file is read from and put to; the host-like segment marks it as a storage URL. */
    internal fun fileUrl(key: String) = "$rootUrl${FILES.drop(1)}$key"

    companion object {
        private const val FILES = "/files.s3.amazonaws.com/"

        fun start(port: Int = 0): BackendStandIn {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            val backend = BackendStandIn(server, pool)
            server.createContext("/") { backend.serve(it) }
            server.executor = pool
            backend.seedMap()
            backend.seedPasses()
            backend.seedRentals()
            backend.seedSupport()
            backend.banners += Triple(backend.newId(), "Ride passes", "Save on every ride with a pass")
            backend.authRoutes()
            backend.mapRoutes()
            backend.rideRoutes()
            backend.paymentRoutes()
            backend.passRoutes()
            backend.rentalRoutes()
            backend.supportRoutes()
            server.start()
            return backend
        }

        /** Starts it by hand: prints the base URL and keeps running (optional argument: the port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toIntOrNull() ?: 0)
            backend.announce = { println(it) }
            println("Backend stand-in: ${backend.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
