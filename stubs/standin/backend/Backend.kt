// Backend stand-in: the app's own server commands vehicles, so it is not rebuilt; this is a plain
// in-memory server on the JDK's com.sun.net.httpserver and Gson that answers every endpoint the
// app's Retrofit interfaces declare (under baseUrl + "/mobile/" and "/oauth/"), the S3 object
// uploads (path style /<bucket>/<key>) and the walking directions call, from what the requests gave
// it. Start it on a free port: `val backend = Backend.start()`, then `backend.baseUrl`,
// `backend.state` (seed or inspect, see State.kt) and `backend.stop()`.
package standin.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Backend private constructor(
    private val server: HttpServer,
    private val executor: ExecutorService,
    val state: State,
) {
    /** e.g. "http://127.0.0.1:41234", with no slash at the end. */
    val baseUrl: String = "http://127.0.0.1:${server.address.port}"

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(state: State = State()): Backend {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-standin").apply { isDaemon = true } }
            server.executor = executor
            val routes = Routes(state)
            server.createContext("/") { exchange -> routes.handle(exchange) }
            server.start()
            state.baseUrl = "http://127.0.0.1:${server.address.port}"
            return Backend(server, executor, state)
        }
    }
}

/** An answer with an API error body: {"error": error, "details": details}. */
internal class ApiError(val status: Int, val error: String, val details: JsonElement? = null) : Exception(error)

internal class Reply(
    val status: Int,
    val json: JsonElement? = null,
    val headers: Map<String, String> = emptyMap(),
    val bytes: ByteArray? = null,
)

internal class Request(val exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath
    val query: Map<String, String> = parseForm(exchange.requestURI.rawQuery)
    val body: ByteArray = exchange.requestBody.readBytes()
    val text get() = String(body, Charsets.UTF_8)
    val form: Map<String, String> by lazy { parseForm(text) }
    val json: JsonObject by lazy {
        if (body.isEmpty()) JsonObject() else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("value", it) } }
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    companion object {
        fun parseForm(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}

internal class Routes(private val state: State) {
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    fun handle(exchange: HttpExchange) {
        val reply = try {
            val request = Request(exchange)
            state.requests.add("${request.method} ${request.path}")
            route(request)
        } catch (e: ApiError) {
            Reply(e.status, JsonObject().apply { addProperty("error", e.error); add("details", e.details ?: JsonNull.INSTANCE) })
        } catch (e: Exception) {
            Reply(500, JsonObject().apply { addProperty("error", "internal"); addProperty("details", e.toString()) })
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val bytes = reply.bytes ?: reply.json?.let { gson.toJson(it).toByteArray() }
        if (reply.json != null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        if (bytes == null || bytes.isEmpty() || exchange.requestMethod == "HEAD") {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    private fun route(r: Request): Reply {
        val p = r.path
        return when {
            p == "/oauth/token" && r.method == "POST" -> token(r)
            p.startsWith("/mobile/") -> mobile(r, p.removePrefix("/mobile/").trimEnd('/').split('/'))
            p.startsWith("/directions/v5/") -> directions(r)
            p.startsWith("/styles/v1/") && p.contains("/static/") -> staticMap(r)
            else -> s3(r)
        }
    }

    // ---------------------------------------------------------------- tokens
    private fun token(r: Request): Reply = when (r.form["grant_type"]) {
        "password" -> {
            val account = state.accountByEmail(r.form["username"])
            if (account == null || account.password != r.form["password"]) throw ApiError(401, "invalid_grant", str("Invalid credentials"))
            Reply(200, state.issueToken(account))
        }
        "refresh_token" -> {
            val accountId = r.form["refresh_token"]?.let { state.refreshTokens.remove(it) }
                ?: throw ApiError(401, "invalid_grant", str("Invalid refresh token"))
            Reply(200, state.issueToken(state.accounts.getValue(accountId)))
        }
        else -> throw ApiError(400, "unsupported_grant_type")
    }

    private fun account(r: Request): State.Account {
        val bearer = r.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val token = bearer?.let { state.accessTokens[it] } ?: throw ApiError(401, "invalid_token", str("Unknown access token"))
        if (token.expiresAtMillis < System.currentTimeMillis()) throw ApiError(401, "invalid_token", str("Access token expired"))
        return state.accounts.getValue(token.accountId)
    }

    // ---------------------------------------------------------------- /mobile/
    private fun mobile(r: Request, s: List<String>): Reply {
        val m = r.method
        fun at(vararg parts: String) = s.size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == s[it] }
        return when {
            at("v1", "configuration") && m == "GET" -> Reply(200, state.configuration)
            at("v1", "registration") && m == "POST" -> createRegistration(r)
            at("v1", "registration") && m == "GET" -> Reply(200, registrationJson(registration(r)))
            at("v1", "registration") && m == "PUT" -> updateRegistration(r)
            at("v1", "registration", "finalize") && m == "POST" -> finalizeRegistration(r)
            (at("v1", "driver_licenses") || at("v1", "identity_cards") || at("v1", "selfies")) && m == "POST" -> document(r, s[1])
            at("v1", "payment_method", "intent") && m == "POST" -> setupIntent(r)
            at("v2", "payment_method") && m == "POST" -> updatePaymentMethod(r)
            at("v1", "password_reset") && m == "POST" -> {
                val account = state.accountByEmail(r.json.str("email")) ?: throw dataInvalid("email", "not_found")
                account.passwordResets.add(UUID.randomUUID().toString())
                Reply(204)
            }
            at("v1", "password_update") && m == "POST" -> passwordUpdate(r)
            at("v1", "profile") && m == "GET" -> Reply(200, account(r).profile)
            at("v1", "profile") && m == "PATCH" -> updateProfile(r)
            at("v1", "email_update") && m == "POST" -> emailUpdate(r)
            at("v1", "email_confirmation") && m == "POST" -> { account(r).emailConfirmationsSent++; Reply(204) }
            at("v2", "vehicles") && m == "GET" -> vehicles(r)
            at("v1", "vehicles", "*") && m == "GET" -> Reply(200, vehicleJson(vehicle(s[2])))
            at("v1", "vehicles", "*", "conditions") && m == "GET" -> conditions(vehicle(s[2]))
            at("v1", "incentives") && m == "GET" -> Reply(200, JsonObject().apply { add("idle_vehicle", JsonObject()) })
            at("v1", "current_activity") && m == "GET" -> currentActivity(account(r))
            at("v1", "reservation") && m == "POST" -> reserve(r)
            at("v1", "reservation") && m == "DELETE" -> cancelReservation(r)
            at("v1", "checkin") && m == "POST" -> checkIn(r)
            at("v1", "pause") && m == "POST" -> pause(r, true)
            at("v1", "pause") && m == "DELETE" -> pause(r, false)
            at("v1", "checkout") && m == "POST" -> checkout(r)
            at("v1", "vehicle_action") && m == "POST" -> vehicleAction(r)
            at("v1", "rentals") && m == "GET" -> page(account(r).rentals.map { rentalSummary(it) }, r.query["before_id"])
            at("v1", "rentals", "*") && m == "GET" -> Reply(200, account(r).rentals.firstOrNull { it.str("id") == s[2] } ?: throw ApiError(404, "not_found", str("rental")))
            at("v1", "rentals", "*", "parking_photo") && m == "POST" -> { account(r).parkingPhotos[s[2]] = r.json; Reply(204) }
            at("v1", "damage_reports") && m == "POST" -> { account(r).damageReports.add(r.json); Reply(204) }
            at("v1", "invoices") && m == "GET" -> page(account(r).invoices, r.query["before_id"])
            at("v1", "invoices", "*", "authentication") && m == "POST" -> invoiceAuthentication(r, s[2])
            at("v1", "invoices", "*", "authentication") && m == "PATCH" -> refreshInvoice(r, s[2])
            at("v1", "payment_intents", "*") && m == "GET" -> completePayment(r, s[2].toLong())
            at("v1", "push_notification_tokens") && m == "POST" -> registerPushToken(account(r), r.json.str("token") ?: throw ApiError(422, "data_invalid"))
            // sent after sign-out too, with no user token: the token leaves whichever account holds it
            at("v1", "push_notification_tokens", "*") && m == "DELETE" -> { state.accounts.values.forEach { it.pushTokens.remove(s[2]) }; Reply(204) }
            at("v2", "offers") && m == "GET" -> Reply(200, JsonArray().apply { state.offers.forEach { add(it) } })
            at("v1", "offers", "claim") && m == "POST" -> claimOffer(r)
            at("v1", "offer_contracts") && m == "GET" -> contracts(r)
            at("v2", "coupon_redemption") && m == "POST" -> redeemCoupon(r)
            at("v1", "transactions", "*") && m == "GET" -> Reply(200, state.transactions[s[2]] ?: throw ApiError(404, "not_found", str("transaction")))
            else -> throw ApiError(404, "not_found", str("${r.method} ${r.path}"))
        }
    }

    /**
     * A device's token is "<installation id>:<part>"; a new one replaces the installation's earlier
     * token, which the push service no longer delivers to.
     */
    private fun registerPushToken(a: State.Account, token: String): Reply {
        state.accounts.values.forEach { acc -> acc.pushTokens.removeIf { it.substringBefore(':') == token.substringBefore(':') } }
        a.pushTokens.add(token)
        return Reply(204)
    }

    // ---------------------------------------------------------------- registration
    private fun createRegistration(r: Request): Reply {
        val reg = State.Registration("reg-" + UUID.randomUUID(), r.json.str("language") ?: "en", r.json.str("home_system_id"))
        state.registrations[reg.token] = reg
        return Reply(201, registrationJson(reg))
    }

    private fun registration(r: Request): State.Registration =
        r.header("EF-Registration-Token")?.let { state.registrations[it] } ?: throw ApiError(404, "not_found", str("registration"))

    private fun registrationJson(reg: State.Registration) = JsonObject().apply {
        addProperty("token", reg.token)
        add("steps", JsonArray().apply { state.registrationSteps.forEach { add(it) } })
        add("completed_steps", JsonArray().apply { reg.completed.forEach { add(it) } })
    }

    private fun updateRegistration(r: Request): Reply {
        val reg = registration(r)
        val step = r.json.str("step") ?: throw ApiError(422, "data_invalid", str("step"))
        val data = r.json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        fun invalid(field: String, code: String): Nothing = throw dataInvalid(field, code)
        when {
            step == "phone" && data.has("phone") -> {
                val phone = data.str("phone")!!
                if (phone.isBlank()) invalid("phone", "cannot_be_blank")
                if (phone.filter { it.isDigit() }.length < 6) invalid("phone", "is_invalid")
                if (state.accounts.values.any { it.profile.str("phone") == phone }) invalid("phone", "has_already_been_taken")
                reg.data.add("phone", data)
                state.phoneCodes[phone] = (100000 + (Math.random() * 900000).toInt()).toString()
            }
            step == "phone" -> {
                val phone = reg.data.get("phone")?.asJsonObject?.str("phone") ?: invalid("phone", "cannot_be_blank")
                if (data.str("verification_code") != state.phoneCodes[phone]) invalid("verification_code", "is_invalid")
                reg.completed.add(step)
            }
            step == "credentials" -> {
                val email = data.str("email").orEmpty()
                val password = data.str("password").orEmpty()
                if (email.isBlank()) invalid("email", "cannot_be_blank")
                if (!email.contains('@')) invalid("email", "is_invalid")
                if (state.accountByEmail(email) != null) invalid("email", "has_already_been_taken")
                if (password.isEmpty()) invalid("password", "cannot_be_blank")
                if (password.length < 8) invalid("password", "is_too_short(8)")
                if (password.length > 128) invalid("password", "is_too_long(128)")
                reg.data.add(step, data); reg.completed.add(step)
            }
            // the card step's setup intent counts only once the card SDK's billing stand-in says paid
            step == "payment_method" && data.str("source_id")
                ?.let { state.setupIntents[it] }?.let(com.stripe.android.StandInBilling::isPaid) != true ->
                throw ApiError(422, "payment_error", str("USER_DID_NOT_AUTHORIZE_THE_PAYMENT"))
            else -> { reg.data.add(step, data); reg.completed.add(step) }
        }
        return Reply(204)
    }

    private fun finalizeRegistration(r: Request): Reply {
        val reg = registration(r)
        val missing = state.registrationSteps.filter { it !in reg.completed }
        if (missing.isNotEmpty()) throw ApiError(422, "steps_data_invalid", JsonArray().apply {
            missing.forEach { add(JsonObject().apply { addProperty("step", it) }) }
        })
        val credentials = reg.data.getAsJsonObject("credentials")
        val account = reg.accountId?.let { state.accounts[it] }
            ?: state.addAccount(credentials.str("email")!!, credentials.str("password")!!).also { acc ->
                reg.accountId = acc.id
                acc.profile.addProperty("language", reg.language)
                acc.profile.addProperty("home_system_id", reg.homeSystemId ?: state.defaultSystemId)
                acc.profile.addProperty("state", "unapproved")
                reg.data.get("phone")?.asJsonObject?.str("phone")?.let { acc.profile.addProperty("phone", it) }
                reg.data.get("profile")?.asJsonObject?.entrySet()?.forEach { (k, v) -> acc.profile.add(k, v) }
            }
        return Reply(200, state.issueToken(account))
    }

    private fun document(r: Request, kind: String): Reply {
        val step = mapOf("driver_licenses" to "driver_license", "identity_cards" to "identity_card", "selfies" to "selfie").getValue(kind)
        val reg = r.header("EF-Registration-Token")?.let { state.registrations[it] }
        if (reg != null) {
            reg.data.add(step, r.json); reg.completed.add(step)
        } else {
            account(r).documents.add(step to r.json)
        }
        return Reply(204)
    }

    // ---------------------------------------------------------------- profile and payment method
    private fun updateProfile(r: Request): Reply {
        val account = account(r)
        // Riders must be of age, as the app's age error (ProfileStepDataInvalidError.age) expects.
        r.json.str("birthdate")?.let { if (java.time.Period.between(java.time.LocalDate.parse(it), java.time.LocalDate.now()).years < 18)
            throw dataInvalid("age", "must_be_greater_than_or_equal_to(18)") }
        // Street, postcode and city are required parts of an address (the state is not).
        val blank = listOf("address_street", "address_zip", "address_city").filter { r.json.has(it) && r.json.str(it).isNullOrBlank() }
        if (blank.isNotEmpty()) throw ApiError(422, "data_invalid", JsonObject().apply { blank.forEach { add(it, JsonArray().apply { add("cannot_be_blank") }) } })
        r.json.entrySet().forEach { (k, v) -> account.profile.add(k, v) }
        return Reply(200, account.profile)
    }

    private fun emailUpdate(r: Request): Reply {
        val account = account(r)
        if (r.json.str("current_password") != account.password) throw dataInvalid("current_password", "is_invalid")
        val email = r.json.str("email").orEmpty()
        if (!email.contains('@')) throw dataInvalid("email", "is_invalid")
        if (state.accountByEmail(email)?.let { it !== account } == true) throw dataInvalid("email", "has_already_been_taken")
        account.profile.addProperty("unconfirmed_email", email)
        return Reply(200, account.profile)
    }

    private fun passwordUpdate(r: Request): Reply {
        val account = account(r)
        if (r.json.str("current_password") != account.password) throw dataInvalid("current_password", "is_invalid")
        val password = r.json.str("new_password").orEmpty()
        if (password.length < 8) throw dataInvalid("new_password", "is_too_short(8)")
        account.password = password
        return Reply(204)
    }

    private fun dataInvalid(field: String, code: String) =
        ApiError(422, "data_invalid", JsonObject().apply { add(field, JsonArray().apply { add(code) }) })

    private fun setupIntent(r: Request): Reply {
        if (r.header("EF-Registration-Token")?.let { state.registrations[it] } == null) account(r)
        val id = "seti_${state.nextId()}"
        return Reply(200, JsonObject().apply { addProperty("client_secret", "${id}_secret_${UUID.randomUUID()}".also { state.setupIntents[id] = it }) })
    }

    /**
     * The card SDK stand-in names its payment methods pm_<brand>_<last4>_<yyyy>-<mm>_<n>; other ids
     * give a card of unknown brand. A set-up intent stands for the card it was confirmed with, once the billing stand-in says paid.
     */
    private fun updatePaymentMethod(r: Request): Reply {
        val account = account(r)
        val setup = Regex("\"(seti_\\d+)\"").find(r.text)?.groupValues?.get(1)?.let { state.setupIntents[it] }
        if (setup != null && !com.stripe.android.StandInBilling.isPaid(setup)) throw ApiError(422, "payment_error", str("USER_DID_NOT_AUTHORIZE_THE_PAYMENT"))
        val id = setup?.let { com.stripe.android.StandInBilling.setupPaymentMethods[it] } ?: Regex("\"(pm_[^\"]+)\"").find(r.text)?.groupValues?.get(1)
        val parts = id?.split('_').orEmpty()
        val card = JsonObject().apply {
            addProperty("brand", parts.getOrNull(1) ?: "unknown")
            addProperty("last4", parts.getOrNull(2) ?: "0000")
            addProperty("expiry", parts.getOrNull(3)?.takeIf { it.matches(Regex("\\d{4}-\\d{2}")) } ?: "2099-12")
            add("holder", JsonNull.INSTANCE)
        }
        val method = JsonObject().apply { addProperty("type", "credit_card"); add("data", card) }
        account.profile.add("payment_method", method)
        return Reply(200, method)
    }

    // ---------------------------------------------------------------- vehicles
    private fun vehicle(id: String) = state.vehicles[id] ?: throw ApiError(404, "not_found", str("vehicle $id"))

    private fun vehicleJson(v: State.Vehicle) = JsonObject().apply {
        addProperty("id", v.id)
        addProperty("system_id", v.systemId)
        add("position", state.point(v.longitude, v.latitude))
        addProperty("license_plate", v.licensePlate)
        addProperty("hub_id", v.hubId)
        addProperty("range", v.rangeMeters)
        addProperty("model_id", v.modelId)
    }

    private fun vehicles(r: Request): Reply {
        val system = r.query["system_id"]
        // a list: the app's Gson keys it by id (ModelListToMapTypeAdapterFactory)
        return Reply(200, JsonArray().apply {
            state.vehicles.values.filter { (system == null || it.systemId == system) && it.rentedBy == null }.sortedBy { it.id }.forEach { v ->
                add(JsonObject().apply {
                    addProperty("id", v.id)
                    add("position", state.point(v.longitude, v.latitude))
                    addProperty("hub_id", v.hubId)
                    addProperty("model_id", v.modelId)
                })
            }
        })
    }

    private fun conditions(v: State.Vehicle) = Reply(200, JsonObject().apply {
        addProperty("system_id", v.systemId)
        addProperty("model_id", v.modelId)
        add("vehicle", vehicleJson(v))
        add("price_per_minute", state.money(state.pricePerMinute))
        add("incentive_zones", v.incentiveZones)
        add("incentive_hubs", JsonArray())
    })

    // ---------------------------------------------------------------- reservation and rental
    private fun now() = Instant.now().atOffset(ZoneOffset.UTC).toString()

    /** Vehicle commands answer through a transaction, which the app polls until it is complete. */
    private fun transaction(status: Int, body: JsonElement?): Reply {
        val tid = "tx-${state.nextId()}"
        state.transactions[tid] = JsonObject().apply {
            addProperty("tid", tid); addProperty("status", "complete"); addProperty("finished", true)
            add("result", JsonObject().apply { addProperty("status", status); add("body", body ?: JsonNull.INSTANCE) })
        }
        return Reply(200, JsonObject().apply {
            addProperty("tid", tid); addProperty("status", "working"); addProperty("finished", false); add("result", JsonNull.INSTANCE)
        }, mapOf("Ef-Transaction" to tid))
    }

    private fun transactionError(status: Int, error: String, details: String) =
        transaction(status, JsonObject().apply { addProperty("error", error); addProperty("details", details) })

    private fun reservationJson(a: State.Account) = a.reservation!!.deepCopy().apply {
        val left = (get("expires_at_millis").asLong - System.currentTimeMillis()) / 1000
        remove("expires_at_millis")
        addProperty("expires_in", maxOf(left, 0))
        add("vehicle", vehicleJson(vehicle(get("vehicle_id").asString)))
        remove("vehicle_id")
    }

    private fun rentalJson(a: State.Account) = a.rental!!.deepCopy().apply {
        addProperty("duration", (System.currentTimeMillis() - a.rentalStartMillis) / 1000)
        add("vehicle", vehicleJson(vehicle(get("vehicle_id").asString)))
        remove("vehicle_id")
    }

    /** Drops a reservation whose time ran out, freeing its vehicle. */
    private fun expireReservation(a: State.Account) {
        val res = a.reservation ?: return
        if (res.get("expires_at_millis").asLong < System.currentTimeMillis()) {
            state.vehicles[res.get("vehicle_id").asString]?.reservedBy = null
            a.reservation = null
        }
    }

    private fun currentActivity(a: State.Account): Reply {
        expireReservation(a)
        return Reply(200, JsonObject().apply {
            a.reservation?.let { add("reservation", reservationJson(a)) }
            a.rental?.let { add("rental", rentalJson(a)) }
        })
    }

    private fun reserve(r: Request): Reply {
        val a = account(r)
        expireReservation(a)
        if (a.rental != null || a.reservation != null) return transactionError(422, "invalid_action", "activity_ongoing")
        val v = vehicle(r.form["vehicle_id"].orEmpty())
        if (!v.available) return transactionError(422, "invalid_action", "vehicle_unavailable")
        v.reservedBy = a.id
        a.reservation = JsonObject().apply {
            addProperty("id", "res-${state.nextId()}"); addProperty("system_id", v.systemId); addProperty("vehicle_id", v.id)
            addProperty("expires_at_millis", System.currentTimeMillis() + state.reservationSeconds * 1000)
        }
        return transaction(200, reservationJson(a))
    }

    private fun cancelReservation(r: Request): Reply {
        val a = account(r)
        expireReservation(a)
        val res = a.reservation ?: throw ApiError(404, "not_found", str("reservation"))
        state.vehicles[res.get("vehicle_id").asString]?.reservedBy = null
        a.reservation = null
        return Reply(204)
    }

    private fun checkIn(r: Request): Reply {
        val a = account(r)
        expireReservation(a)
        if (a.rental != null) return transactionError(422, "invalid_action", "rental_ongoing")
        val v = r.form["vehicle_id"]?.let { vehicle(it) }
            ?: r.form["qr_code_id"]?.let { qr -> state.vehicles.values.firstOrNull { it.qrCode == qr } ?: throw ApiError(404, "not_found", str("qr code $qr")) }
            ?: a.reservation?.let { vehicle(it.get("vehicle_id").asString) }
            ?: throw ApiError(422, "data_invalid", JsonObject().apply { add("vehicle_id", JsonArray().apply { add("blank") }) })
        if (v.rentedBy != null || (v.reservedBy != null && v.reservedBy != a.id)) return transactionError(422, "invalid_action", "vehicle_unavailable")
        a.reservation?.let { state.vehicles[it.get("vehicle_id").asString]?.reservedBy = null }
        a.reservation = null
        v.reservedBy = null
        v.rentedBy = a.id
        a.rentalStartMillis = System.currentTimeMillis()
        a.rental = JsonObject().apply {
            addProperty("id", "rent-${state.nextId()}"); addProperty("system_id", v.systemId); addProperty("state", "active")
            addProperty("started_at", now()); addProperty("vehicle_id", v.id)
            addProperty("riders", r.form["riders"]?.toIntOrNull() ?: 1)
            add("first_position", state.point(v.longitude, v.latitude))
        }
        return transaction(200, rentalJson(a))
    }

    private fun pause(r: Request, paused: Boolean): Reply {
        val a = account(r)
        val rental = a.rental ?: return transactionError(404, "not_found", "rental")
        rental.addProperty("state", if (paused) "paused" else "active")
        return transaction(200, rentalJson(a))
    }

    private fun checkout(r: Request): Reply {
        val a = account(r)
        val rental = a.rental ?: return transactionError(404, "not_found", "rental")
        val v = vehicle(rental.get("vehicle_id").asString)
        a.lastCheckout = r.json
        r.json.get("hub_id")?.asLong?.let { hubId ->
            v.hubId = hubId
            hubPosition(v.systemId, hubId)?.let { (lng, lat) -> v.longitude = lng; v.latitude = lat }
        }
        r.header("Geo-Position")?.split(';', ',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size >= 2 }?.let {
            v.latitude = it[0]; v.longitude = it[1]
        }
        // A vehicle left outside its system's area is refused by the geofence policy.
        if (!insideSystemArea(v)) return transaction(422, JsonObject().apply {
            addProperty("error", "policy_error"); add("details", JsonArray().apply { add("must_be_inside_geo_fence") })
        })
        val seconds = (System.currentTimeMillis() - a.rentalStartMillis) / 1000
        val minutes = maxOf(1, (seconds + 59) / 60)
        val price = java.math.BigDecimal(state.pricePerMinute).multiply(java.math.BigDecimal(minutes)).setScale(2).toPlainString()
        val details = JsonObject().apply {
            addProperty("id", rental.str("id")); addProperty("system_id", v.systemId)
            addProperty("duration", seconds); addProperty("distance", 0)
            add("price", state.money(price)); add("price_per_minute", state.money(state.pricePerMinute))
            add("price_before_discount", state.money(price)); add("discount_breakdown", JsonArray())
            addProperty("billable_duration", minutes * 60); addProperty("started_at", rental.str("started_at"))
            add("first_position", rental.get("first_position")); add("last_position", state.point(v.longitude, v.latitude))
            addProperty("license_plate", v.licensePlate); addProperty("model_id", v.modelId)
        }
        a.rentals.add(0, details)
        val invoiceId = "inv-${state.nextId()}"
        state.s3Objects["invoices/$invoiceId.pdf"] = "Invoice $invoiceId: ${rental.str("id")}, $minutes min, $price ${state.currency}".toByteArray()
        a.invoices.add(0, JsonObject().apply {
            addProperty("id", invoiceId); addProperty("number", "R-${a.invoices.size + 1}")
            add("price", state.money(price)); addProperty("pdf_url", "http://${r.header("Host")}/invoices/$invoiceId.pdf")
            addProperty("type", "invoice"); addProperty("state", "paid"); addProperty("created_at", now())
            addProperty("authentication_required", false)
        })
        a.profile.add("last_rental", rentalSummary(details))
        a.profile.getAsJsonArray("used_systems").let { used -> if (used.none { it.asString == v.systemId }) used.add(v.systemId) }
        v.rentedBy = null
        a.rental = null
        return transaction(200, JsonObject().apply {
            add("rental", JsonObject().apply {
                add("billable_duration", details.get("billable_duration")); add("price_before_discount", details.get("price"))
                add("discount_breakdown", JsonArray()); add("price", details.get("price"))
            })
        })
    }

    /** The configuration's system with this id. */
    private fun system(id: String): JsonObject? =
        state.configuration.getAsJsonArray("systems").map { it.asJsonObject }.firstOrNull { it.str("id") == id }

    private fun hubPosition(systemId: String, hubId: Long): Pair<Double, Double>? =
        system(systemId)?.getAsJsonArray("hubs")?.map { it.asJsonObject }?.firstOrNull { it.get("id").asLong == hubId }
            ?.getAsJsonArray("position")?.let { it[0].asDouble to it[1].asDouble }

    /** Whether [v] stands inside its system's area (the configuration's bounding box, south-west and north-east corners). */
    private fun insideSystemArea(v: State.Vehicle): Boolean =
        system(v.systemId)?.getAsJsonArray("bounding_box")?.map { it.asJsonArray }
            ?.let { (sw, ne) -> v.longitude in sw[0].asDouble..ne[0].asDouble && v.latitude in sw[1].asDouble..ne[1].asDouble } ?: true

    private fun vehicleAction(r: Request): Reply {
        val a = account(r)
        val vehicleId = (a.rental ?: a.reservation)?.str("vehicle_id") ?: return transactionError(422, "invalid_action", "no_activity")
        vehicle(vehicleId).actions.add(r.json.str("action") ?: r.json.toString())
        return transaction(204, null)
    }

    private fun rentalSummary(d: JsonObject) = JsonObject().apply {
        listOf("id", "system_id", "duration", "distance", "price", "started_at", "first_position", "last_position").forEach { add(it, d.get(it)) }
    }

    /** Newest first; before_id gives the page after that item. */
    private fun page(items: List<JsonObject>, beforeId: String?): Reply {
        val start = beforeId?.let { id -> items.indexOfFirst { it.str("id") == id } + 1 } ?: 0
        return Reply(200, JsonArray().apply { items.drop(start).take(20).forEach { add(it) } })
    }

    // ---------------------------------------------------------------- invoices, offers, coupons
    private fun invoice(a: State.Account, id: String) =
        a.invoices.firstOrNull { it.str("id") == id } ?: throw ApiError(404, "not_found", str("invoice $id"))

    private fun invoiceAuthentication(r: Request, id: String): Reply {
        val a = account(r)
        val inv = invoice(a, id)
        if (!inv.get("authentication_required").asBoolean) throw ApiError(422, "invalid_action", str("no authentication needed"))
        val intentId = state.nextId()
        val secret = "pi_${intentId}_secret_${UUID.randomUUID()}"
        state.paymentIntents[intentId] = JsonObject().apply {
            addProperty("invoice_id", id); addProperty("account_id", a.id); addProperty("client_secret", secret)
        }
        return Reply(200, JsonObject().apply { addProperty("client_secret", secret) })
    }

    /** The invoice is paid once the card SDK stand-in reports the intent of its authentication paid. */
    private fun refreshInvoice(r: Request, id: String): Reply {
        val a = account(r)
        val inv = invoice(a, id)
        val paid = state.paymentIntents.values.any {
            it.str("invoice_id") == id && it.str("account_id") == a.id && com.stripe.android.StandInBilling.isPaid(it.str("client_secret")!!)
        }
        if (paid) inv.apply { addProperty("state", "paid"); addProperty("authentication_required", false) }
        return Reply(200, inv)
    }

    private fun claimOffer(r: Request): Reply {
        val a = account(r)
        val code = r.query["offer_code"]
        val offer = state.offers.firstOrNull { it.str("code") == code } ?: throw ApiError(404, "not_found", str("offer $code"))
        val price = offer.get("price")?.takeIf { it.isJsonArray }?.asJsonArray?.get(0)?.asString?.toBigDecimal() ?: java.math.BigDecimal.ZERO
        if (price.signum() == 0) return Reply(200, addContract(a, offer))
        val intentId = state.nextId()
        val secret = "pi_${intentId}_secret_${UUID.randomUUID()}"
        state.paymentIntents[intentId] = JsonObject().apply {
            addProperty("offer_code", code); addProperty("account_id", a.id); addProperty("client_secret", secret)
        }
        return Reply(200, JsonObject().apply { addProperty("payment_intent_id", intentId); addProperty("client_secret", secret) })
    }

    private fun addContract(a: State.Account, offer: JsonObject): JsonObject {
        val from = Instant.now()
        val contract = JsonObject().apply {
            addProperty("id", state.nextId()); add("offer", offer)
            addProperty("valid_from", from.atOffset(ZoneOffset.UTC).toString())
            if (offer.str("kind") == "pass") addProperty("valid_until", from.plusSeconds(86_400).atOffset(ZoneOffset.UTC).toString())
            else add("valid_until", JsonNull.INSTANCE)
            addProperty("state", "active")
        }
        a.contracts.add(0, contract)
        offer.get("top_up_credit")?.takeIf { it.isJsonArray }?.asJsonArray?.let { addCredit(a, it) }
        return contract
    }

    /** Adds [credit] (an amount and its currency) to the account's credit; returns the new total. */
    private fun addCredit(a: State.Account, credit: JsonArray): JsonArray {
        val old = a.profile.getAsJsonArray("credit")?.get(0)?.asString?.toBigDecimal() ?: java.math.BigDecimal.ZERO
        return state.money(old.add(credit[0].asString.toBigDecimal()).setScale(2).toPlainString()).also { a.profile.add("credit", it) }
    }

    /** Called by the app once the card SDK has confirmed the payment intent. */
    private fun completePayment(r: Request, intentId: Long): Reply {
        val a = account(r)
        val intent = state.paymentIntents[intentId]?.takeIf { it.str("account_id") == a.id } ?: throw ApiError(404, "not_found", str("payment intent"))
        // unpaid unless the card SDK's billing stand-in says paid
        if (!com.stripe.android.StandInBilling.isPaid(intent.str("client_secret")!!)) {
            throw ApiError(422, "payment_error", str("USER_DID_NOT_AUTHORIZE_THE_PAYMENT"))
        }
        // an offer's intent answers with its contract (the app reads the completed payment as an OfferContract)
        val contract = intent.str("offer_code")?.let { code ->
            intent.getAsJsonObject("contract") ?: addContract(a, state.offers.first { it.str("code") == code }).also { intent.add("contract", it) }
        }
        intent.str("invoice_id")?.let { id -> invoice(a, id).apply { addProperty("state", "paid"); addProperty("authentication_required", false) } }
        return Reply(200, contract ?: JsonObject().apply { addProperty("id", intentId); addProperty("status", "succeeded") })
    }

    private fun contracts(r: Request): Reply {
        val expired = r.query["expired"] == "true"
        return Reply(200, JsonArray().apply {
            account(r).contracts.filter { c ->
                val until = c.str("valid_until")?.let { Instant.parse(it.replace("+00:00", "Z")) }
                val ended = c.str("state") == "ended" || (until != null && until.isBefore(Instant.now()))
                ended == expired
            }.forEach { add(it) }
        })
    }

    private fun redeemCoupon(r: Request): Reply {
        val a = account(r)
        val code = r.query["code"].orEmpty()
        val result = state.coupons[code] ?: throw ApiError(422, "data_invalid", JsonObject().apply { add("code", JsonArray().apply { add("is_invalid") }) })
        if (result.str("type") == "offer") {
            addContract(a, result.getAsJsonObject("result"))
            return Reply(200, result)
        }
        // a campaign or referral coupon credits the account; the answer tells the new total
        return Reply(200, result.deepCopy().apply {
            getAsJsonObject("result").let { it.add("total_credit", addCredit(a, it.getAsJsonArray("redeemed_credit"))) }
        })
    }

    // ---------------------------------------------------------------- S3 and directions
    private fun s3(r: Request): Reply {
        // Requests here are served without reading the Authorization header or checking any
        // signature, unlike S3, which refuses a request whose signature is missing or does not
        // match with 403.
        val key = r.path.trimStart('/')
        // A missing key gets a bare 404 with no body, unlike S3, which sends an XML NoSuchKey
        // error. A Range header is ignored and the whole object comes back with 200, where S3
        // answers 206 with only that range.
        return when (r.method) {
            "PUT" -> {
                val chunked = r.header("x-amz-content-sha256")?.startsWith("STREAMING-") == true ||
                    r.header("Content-Encoding")?.contains("aws-chunked") == true
                val bytes = if (chunked) decodeAwsChunked(r.body) else r.body
                state.s3Objects[key] = bytes
                // The Content-Type is stored, but a later GET or HEAD here answers without it,
                // while S3 returns the type stored with the object.
                r.header("Content-Type")?.let { state.s3ContentTypes[key] = it }
                val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
                Reply(200, headers = mapOf("ETag" to "\"$md5\""))
            }
            "GET", "HEAD" -> state.s3Objects[key]?.let { Reply(200, bytes = it) } ?: Reply(404)
            "DELETE" -> { state.s3Objects.remove(key); Reply(204) }
            else -> Reply(405)
        }
    }

    /** The payload of a body in AWS's signed chunk encoding: "<hex size>;chunk-signature=..\r\n<data>\r\n" .. "0;..". */
    private fun decodeAwsChunked(body: ByteArray): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var i = 0
        while (i < body.size) {
            val lineEnd = (i until body.size - 1).firstOrNull { body[it] == '\r'.code.toByte() && body[it + 1] == '\n'.code.toByte() } ?: break
            // Only the hex size before ';' is read. Each chunk-signature is skipped unchecked,
            // whereas S3 rejects a chunk whose signature does not match.
            val size = String(body, i, lineEnd - i).substringBefore(';').trim().toInt(16)
            if (size == 0) break
            out.write(body, lineEnd + 2, size)
            i = lineEnd + 2 + size + 2
        }
        return out.toByteArray()
    }

    /**
     * A static map image (path .../static/<overlays>/<lon,lat,zoom|auto>/<w>x<h>[@2x]): a plain map area
     * with a dot for each pin and a line through them, fitted to the image.
     */
    private fun staticMap(r: Request): Reply {
        val path = URLDecoder.decode(r.path, "UTF-8")
        val size = Regex("/(\\d+)x(\\d+)(@2x)?").findAll(path).lastOrNull()
        val scale = if (size?.groupValues?.get(3).isNullOrEmpty()) 1 else 2
        val w = (size?.groupValues?.get(1)?.toInt() ?: 300).coerceIn(1, 1280) * scale
        val h = (size?.groupValues?.get(2)?.toInt() ?: 200).coerceIn(1, 1280) * scale
        // Only pin overlays are read here. Path and GeoJSON overlays are left out, and a given
        // lon,lat,zoom is ignored because the pins are always fitted to the image. Mapbox's static
        // images API draws every overlay and centres on the given position.
        val pins = Regex("pin-[^(]*\\((-?[\\d.]+),(-?[\\d.]+)\\)").findAll(path)
            .map { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }.toList()
        val image = java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = java.awt.Color(0xE8, 0xEC, 0xE4); g.fillRect(0, 0, w, h)
        if (pins.isNotEmpty()) {
            val minX = pins.minOf { it.first }; val maxX = pins.maxOf { it.first }
            val minY = pins.minOf { it.second }; val maxY = pins.maxOf { it.second }
            fun px(p: Pair<Double, Double>) = java.awt.Point(
                (w * (0.2 + 0.6 * (if (maxX > minX) (p.first - minX) / (maxX - minX) else 0.5))).toInt(),
                (h * (0.8 - 0.6 * (if (maxY > minY) (p.second - minY) / (maxY - minY) else 0.5))).toInt())
            g.color = java.awt.Color(0x2E, 0x7D, 0x32)
            g.stroke = java.awt.BasicStroke(3f * scale)
            pins.map(::px).zipWithNext { a, b -> g.drawLine(a.x, a.y, b.x, b.y) }
            pins.map(::px).forEach { g.fillOval(it.x - 6 * scale, it.y - 6 * scale, 12 * scale, 12 * scale) }
        }
        g.dispose()
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "png", out)
        return Reply(200, headers = mapOf("Content-Type" to "image/png"), bytes = out.toByteArray())
    }

    /** A straight walking route between the given coordinates ("lng,lat;lng,lat"), at 1.4 m/s. */
    private fun directions(r: Request): Reply {
        // The access_token and all other query parameters are ignored, while Mapbox's Directions
        // API refuses a request without a valid token.
        val coordinates = r.path.substringAfterLast('/').let { java.net.URLDecoder.decode(it, "UTF-8") }.split(';').map { pair ->
            pair.split(',').let { com.mapbox.geojson.Point.fromLngLat(it[0].toDouble(), it[1].toDouble()) }
        }
        val distance = coordinates.zipWithNext { p, q -> com.mapbox.turf.TurfMeasurement.distance(p, q, com.mapbox.turf.TurfConstants.UNIT_METERS) }.sum()
        val duration = distance / 1.4
        // The geometry is always encoded at precision 6 whatever the geometries parameter says,
        // while Mapbox uses precision 5 unless polyline6 is asked for.
        val geometry = com.mapbox.geojson.utils.PolylineUtils.encode(coordinates, 6)
        return Reply(200, JsonObject().apply {
            addProperty("code", "Ok")
            add("routes", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("geometry", geometry); addProperty("distance", distance); addProperty("duration", duration)
                    addProperty("weight", duration); addProperty("weight_name", "duration")
                    add("legs", JsonArray().apply {
                        // Every waypoint shares this single leg with no steps, while Mapbox
                        // returns one leg for each pair of consecutive waypoints, with steps when
                        // they are asked for.
                        add(JsonObject().apply { addProperty("distance", distance); addProperty("duration", duration); addProperty("summary", ""); add("steps", JsonArray()) })
                    })
                })
            })
            add("waypoints", JsonArray().apply {
                coordinates.forEach { p -> add(JsonObject().apply { addProperty("name", ""); add("location", state.point(p.longitude(), p.latitude())) }) }
            })
            addProperty("uuid", UUID.randomUUID().toString())
        })
    }

    private fun str(s: String) = com.google.gson.JsonPrimitive(s)
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
