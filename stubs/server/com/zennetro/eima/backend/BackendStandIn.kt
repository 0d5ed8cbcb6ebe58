// Stand-in for the app's REST backend (https://<api host>/Service.svc/...): an HTTPS server on
// 127.0.0.1 for the tests and the start. Its data lives in memory, seeded from backend-data.json.
package com.zennetro.eima.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class BackendStandIn(dataFile: File = File("stubs/server/backend-data.json")) {
    val seed: Seed = gson.fromJson(dataFile.readText(), Seed::class.java)
    /** The one store every job's calls write and read: tickets, reservations, blocked seats. */
    val store = Store(seed)

    private val server = MockWebServer()
    private val random = SecureRandom()
    private val codes = mutableMapOf<Pair<String, String>, String>()   // (loginId, deviceId) -> activation code
    private val lastDevice = mutableMapOf<String, String>()            // loginId -> device of the latest code
    private val sessions = mutableMapOf<String, User>()                // token -> user
    private val events = mutableListOf<JsonObject>()
    private val areas: List<Area> =
        listOf(Selling(this), Tickets(this), Scanning(this), Accounts(this), Manifests(this), Reports(this))

    private val routes: Map<String, Route> = mapOf(
        "requestActivationCode" to Route("GET", 4, false) { requestActivationCode(it.args) },
        "verifyUser2" to Route("GET", 6, false) { verifyUser(it.args) },
        "verifyDevice" to Route("GET", 3, true) { verifyDevice(it) },
        "logEvent" to Route("POST", 0, true) { logEvent(it) },
        "getPickupLocationAR" to Route("GET", 4, true) { locations(it, true) },
        "getDropoffLocationAR" to Route("GET", 4, true) { locations(it, false) }
    ) + areas.flatMap { it.routes.toList() }

    /** HTML pages of the operator portal, keyed by their lower-case path (e.g. "operator/manifest304.aspx"). */
    private val pages: Map<String, (Call) -> MockResponse> = areas.flatMap { it.pages.toList() }.toMap()

    /**
     * Starts the server and returns "127.0.0.1:<port>", the value of the app's backend_host setting. It also sets the
     * JVM's trust store to hold the server's certificate, so call it before the app makes its first call.
     */
    fun start(): String {
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.protocolNegotiationEnabled = false   // HTTP/1.1, so the Host header arrives as sent
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        server.start(InetAddress.getByName(LOOPBACK), 0)
        return "$LOOPBACK:${server.port}"
    }

    fun shutdown() = server.shutdown()

    // Test hooks
    /** The activation code issued for [loginId] on [deviceId], or the latest one on any device when it is null. */
    @Synchronized fun issuedCode(loginId: String, deviceId: String? = null): String? =
        codes[key(loginId) to (deviceId ?: lastDevice[key(loginId)])]

    @Synchronized fun revokeCode(loginId: String, deviceId: String) { codes.remove(key(loginId) to deviceId) }

    @Synchronized fun expireTokens(loginId: String) { sessions.values.removeIf { it.loginId.equals(loginId, true) } }

    @Synchronized fun loggedEvents(): List<JsonObject> = events.toList()

    fun takeRequest(timeoutMs: Long = 1000): RecordedRequest? = server.takeRequest(timeoutMs, TimeUnit.MILLISECONDS)

    @Synchronized private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.pathSegments ?: return status(404)
        pages[path.joinToString("/").lowercase()]?.let { page ->
            return try { page(Call(request, listOf(), null)) } catch (e: RuntimeException) { status(400) }
        }
        val route = routes[path.getOrNull(1)]
        if (path[0] != "Service.svc" || route == null || route.method != request.method || route.arity != path.size - 2) return status(404)
        val user = request.getHeader("Authorization")?.let { sessions[it] }
        if (route.auth && user == null) return status(401)
        return try {
            route.handle(Call(request, path.drop(2), user))
        } catch (e: RuntimeException) {
            status(400)
        }
    }

    private fun key(loginId: String) = seed.user(loginId)?.loginId ?: loginId

    private fun requestActivationCode(args: List<String>): MockResponse {
        val (loginId, deviceId) = args
        val user = seed.user(loginId) ?: return json(mapOf("Status" to -1, "Message" to "Login ID $loginId not found"))
        val code = (100000 + random.nextInt(900000)).toString()
        codes[user.loginId to deviceId] = code
        lastDevice[user.loginId] = deviceId
        return json(mapOf("Status" to 0, "Message" to "Activation code has been sent to the administrator of ${seed.company(user.companyId).name}"))
    }

    private fun verifyUser(args: List<String>): MockResponse {
        val (loginId, password, verifyCode, deviceId) = args
        val user = seed.user(loginId)?.takeIf { store.password(it) == password } ?: return json(listOf<Any>())
        if (verifyCode.isEmpty() || codes[user.loginId to deviceId] != verifyCode && !store.useActivationCode(user.loginId, verifyCode, deviceId))
            return json(listOf(loginUser(user, "", -4, "Activation code is not valid for this device")))
        codes[user.loginId to deviceId] = verifyCode
        val token = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        sessions[token] = user
        return json(listOf(loginUser(user, token, 0, "") + ("verificationCode" to verifyCode)))
    }

    private fun loginUser(u: User, token: String, verificationStatus: Int, verificationMessage: String): Map<String, Any> {
        val company = seed.company(u.companyId)
        return mapOf(
            "UserID" to u.userId, "LoginID" to u.loginId, "Name" to u.name, "Role" to u.role,
            "CompanyID" to u.companyId, "CompanyName" to company.name, "CountryID" to company.countryId,
            "BranchID" to u.branchId, "BranchPlaceID" to seed.placeOf(u.branchSubPlaceId).id, "BranchSubPlaceID" to u.branchSubPlaceId,
            "BranchAddress" to u.branchAddress, "MainAgentID" to u.mainAgentId, "CommTemplateID" to u.commTemplateId,
            "Commission" to u.commission, "EnableCheckIn" to u.enableCheckIn, "EnableOfflineMode" to u.enableOfflineMode,
            "IsInternalEB" to u.internalEB, "HasRestaurant" to u.hasRestaurant, "IsCTT" to u.ctt, "coachType" to u.coachType,
            "Token" to token, "Status" to 0, "Message" to "",
            "VerificationStatus" to verificationStatus, "VerificationMessage" to verificationMessage
        )
    }

    private fun verifyDevice(call: Call): MockResponse {
        val (loginId, code, deviceId) = call.args
        val valid = call.user!!.loginId.equals(loginId, true) && codes[key(loginId) to deviceId] == code
        return json(if (valid) mapOf("Status" to 0, "Message" to "Device is registered")
            else mapOf("Status" to -1, "Message" to "This device is no longer registered for $loginId"))
    }

    private fun logEvent(call: Call): MockResponse {
        events += JsonParser.parseString(call.request.body.readUtf8()).asJsonObject
        return json(mapOf("Status" to 0, "Message" to "Event logged"))
    }

    /** Pick-up places are where the company's schedules start, drop-off places where they end. */
    private fun locations(call: Call, pickup: Boolean): MockResponse {
        val companyId = call.args[0].toInt()
        if (companyId != call.user!!.companyId) return status(403)
        return json(seed.schedules.filter { it.companyId == companyId }
            .map { if (pickup) it.fromSubPlaceId else it.toSubPlaceId }.distinct()
            .mapIndexed { i, id ->
                val place = seed.placeOf(id)
                val sub = seed.subPlace(id)
                mapOf("PlaceID" to place.id, "PlaceName" to place.name, "PlaceNameOTH" to place.nameOth,
                    "SubPlaceID" to sub.id, "SubPlaceName" to sub.name, "SubPlaceNameOTH" to sub.nameOth, "SequenceNumber" to i + 1)
            })
    }

    companion object {
        private const val LOOPBACK = "127.0.0.1"

        /** One certificate per class loader, added to a trust store file that the JVM's trust settings point at. */
        private val certificate: HeldCertificate by lazy {
            HeldCertificate.Builder().commonName("localhost")
                .addSubjectAlternativeName("localhost").addSubjectAlternativeName(LOOPBACK).build().also { trust(it) }
        }

        /** Adds the certificate to this JVM's trust store file (shared by class loaders, e.g. Robolectric sandboxes). */
        @Synchronized private fun trust(held: HeldCertificate) {
            val file = File(System.getProperty("java.io.tmpdir"), "backend-trust-${ProcessHandle.current().pid()}.p12")
            val password = "changeit".toCharArray()
            val store = KeyStore.getInstance("PKCS12")
            if (file.exists()) file.inputStream().use { store.load(it, password) } else store.load(null, null)
            store.setCertificateEntry("backend-${store.size()}", held.certificate)
            file.outputStream().use { store.store(it, password) }
            file.deleteOnExit()
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStorePassword", String(password))
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }
}

/** A call as a route sees it: the path's arguments after the endpoint's name, and the user of the token sent. */
class Call(val request: RecordedRequest, val args: List<String>, val user: User?) {
    /** The JSON body of a POST. */
    val body: JsonObject by lazy { JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject }
    /** A query parameter of the URL (HTML pages take theirs this way). */
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
}

/** The endpoints and pages of one group of jobs; all groups share the backend's [BackendStandIn.store]. */
interface Area {
    val routes: Map<String, Route>
    val pages: Map<String, (Call) -> MockResponse> get() = mapOf()
}

/** An endpoint under Service.svc/: its HTTP method, the count of path arguments, and whether it needs a token. */
class Route(val method: String, val arity: Int, val auth: Boolean, val handle: (Call) -> MockResponse)

internal val gson = Gson()

internal fun json(body: Any): MockResponse =
    MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

internal fun html(body: String): MockResponse = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(body)

internal fun status(code: Int): MockResponse = MockResponse().setResponseCode(code)

/** The usual answer of a call that changes something: Status 0 and a message, or Status -1 and the reason. */
internal fun message(ok: Boolean, text: String): MockResponse = json(mapOf("Status" to if (ok) 0 else -1, "Message" to text))
