// Part of the backend stand-in (see Backend.kt): the server's data, in memory. Tests may seed and
// inspect it through these members; the server itself fills it from the requests it gets.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong

class State {
    private val ids = AtomicLong(1000)
    /** The server's base URL, set when it starts. */
    @Volatile var baseUrl = ""
    fun nextId(): Long = ids.incrementAndGet()

    // --- accounts and tokens ---
    class Account(val id: String, var email: String, var password: String, val profile: JsonObject) {
        val rentals = mutableListOf<JsonObject>()            // finished rentals (details), newest first
        val invoices = mutableListOf<JsonObject>()           // newest first
        val contracts = mutableListOf<JsonObject>()          // offer contracts
        val pushTokens = CopyOnWriteArraySet<String>()     // tests read these while the server changes them
        val damageReports = mutableListOf<JsonObject>()
        val parkingPhotos = mutableMapOf<String, JsonObject>()
        val documents = CopyOnWriteArrayList<Pair<String, JsonObject>>()  // (kind, body), read likewise
        var reservation: JsonObject? = null
        /** The body of the last checkout (hub_id / incentive_zone_id / code / dismiss). */
        var lastCheckout: JsonObject? = null
        var rental: JsonObject? = null
        var rentalStartMillis = 0L
        var pausedMillis = 0L
        val passwordResets = mutableListOf<String>()
        var emailConfirmationsSent = 0
    }

    class Token(val accountId: String, var expiresAtMillis: Long)

    val accounts = ConcurrentHashMap<String, Account>()       // by id
    val accessTokens = ConcurrentHashMap<String, Token>()
    val refreshTokens = ConcurrentHashMap<String, String>()   // refresh token -> account id
    /** Lifetime of new access tokens, in seconds. */
    @Volatile var accessTokenLifetimeSeconds = 3600L

    fun accountByEmail(email: String?) = accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    /** Adds an activated account, as the registration would leave it. */
    fun addAccount(email: String, password: String, firstName: String = "Test", lastName: String = "User"): Account {
        val id = nextId().toString()
        val profile = JsonObject().apply {
            addProperty("first_name", firstName)
            add("middle_name", JsonNull.INSTANCE)
            addProperty("last_name", lastName)
            addProperty("referral_code", "REF$id")
            add("gender", JsonNull.INSTANCE)
            addProperty("home_system_id", defaultSystemId)
            addProperty("language", "en")
            add("credit", money("0.00"))
            add("payment_method", JsonNull.INSTANCE)
            add("last_rental", JsonNull.INSTANCE)
            addProperty("state", "activated")
            add("birthdate", JsonNull.INSTANCE)
            addProperty("email", email)
            add("unconfirmed_email", JsonNull.INSTANCE)
            add("phone", JsonNull.INSTANCE)
            listOf("address_street", "address_city", "address_zip", "address_state", "address_country_code",
                "user_condition", "subscription_id", "failed_invoice").forEach { add(it, JsonNull.INSTANCE) }
            add("used_systems", JsonArray())
            addProperty("completed_referral_count", 0)
        }
        return Account(id, email, password, profile).also { accounts[id] = it }
    }

    /** Adds an invoice to [account] (newest first), e.g. a failed one that needs authentication. */
    fun addInvoice(account: Account, price: String = "9.99", state: String = "open", authenticationRequired: Boolean = false): JsonObject {
        val id = "inv-${nextId()}"
        return JsonObject().apply {
            addProperty("id", id); addProperty("number", "R-${account.invoices.size + 1}"); add("price", money(price))
            addProperty("pdf_url", "$baseUrl/invoices/$id.pdf"); addProperty("type", "invoice"); addProperty("state", state)
            addProperty("created_at", java.time.Instant.now().toString()); addProperty("authentication_required", authenticationRequired)
        }.also { account.invoices.add(0, it) }
    }

    fun issueToken(account: Account): JsonObject {
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        accessTokens[access] = Token(account.id, System.currentTimeMillis() + accessTokenLifetimeSeconds * 1000)
        refreshTokens[refresh] = account.id
        return JsonObject().apply {
            addProperty("access_token", access)
            addProperty("refresh_token", refresh)
            addProperty("expires_in", accessTokenLifetimeSeconds)
            addProperty("owner_id", account.id)
        }
    }

    /** Makes every access token issued so far expired (the app then has to refresh). */
    fun expireAccessTokens() = accessTokens.values.forEach { it.expiresAtMillis = 0 }

    // --- registrations ---
    class Registration(val token: String, val language: String, val homeSystemId: String?) {
        val completed = linkedSetOf<String>()
        val data = JsonObject()   // step name -> the step's data as sent
        var accountId: String? = null
    }

    val registrations = ConcurrentHashMap<String, Registration>()
    /** The steps a new registration has to go through, in order (wire names). */
    val registrationSteps = mutableListOf("phone", "credentials", "profile", "driver_license", "selfie", "terms", "payment_method")
    /** Verification codes sent for phone numbers (number -> code); a test reads them as the SMS would. */
    val phoneCodes = ConcurrentHashMap<String, String>()

    // --- systems, vehicles, hubs ---
    val defaultSystemId = "berlin"
    // before the configuration, whose referral credits are Money in this currency
    /** Price per minute of a rental, in the system's currency. */
    @Volatile var pricePerMinute = "0.25"
    @Volatile var currency = "EUR"
    val configuration: JsonObject = defaultConfiguration()

    class Vehicle(
        val id: String, val systemId: String, var longitude: Double, var latitude: Double,
        val licensePlate: String, var hubId: Long?, var rangeMeters: Int, val modelId: Int,
        val qrCode: String = id,
    ) {
        var reservedBy: String? = null
        var rentedBy: String? = null
        val actions = mutableListOf<String>()  // vehicle actions received (e.g. honk)
        val incentiveZones = JsonArray()  // served in the vehicle's conditions; a test adds zones here
        val available get() = reservedBy == null && rentedBy == null
    }

    val vehicles = ConcurrentHashMap<String, Vehicle>()
    /** How long a reservation holds a vehicle, in seconds. */
    @Volatile var reservationSeconds = 15 * 60L

    fun addVehicle(id: String, longitude: Double, latitude: Double, hubId: Long? = null, modelId: Int = 1,
                   licensePlate: String = "B-EL $id", rangeMeters: Int = 40_000, systemId: String = defaultSystemId) =
        Vehicle(id, systemId, longitude, latitude, licensePlate, hubId, rangeMeters, modelId).also { vehicles[id] = it }

    fun money(amount: String) = JsonArray().apply { add(amount); add(currency) }

    private fun defaultConfiguration(): JsonObject = JsonObject().apply {
        add("systems", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", defaultSystemId)
                addProperty("name", "Berlin")
                add("name_translations", JsonObject().apply { addProperty("de", "Berlin") })
                addProperty("phone", "+4930000000")
                add("hours_of_operation", JsonArray())
                add("center_point", point(13.4050, 52.5200))
                add("bounding_box", JsonArray().apply { add(point(13.0883, 52.3382)); add(point(13.7611, 52.6755)) })
                add("hubs", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("id", 1)
                        addProperty("name", "Alexanderplatz")
                        add("position", point(13.4132, 52.5219))
                    })
                })
            })
        })
        add("vehicle_models", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", 1)
                addProperty("name", "Scooter")
                add("actions", JsonArray().apply { add("nudge"); add("unlock_seat") })
                add("image", JsonNull.INSTANCE)
                addProperty("icon", "scooter")
                add("checkout_policy", JsonObject().apply { add("dismissible_errors", JsonArray()) })
                add("pause_policy", JsonObject().apply { add("dismissible_errors", JsonArray()) })
                addProperty("color", "#2E7D32")
            })
        })
        add("refer_a_friend", JsonObject().apply {
            add("referrer_credit", money("5.00"))
            add("referee_credit", money("5.00"))
        })
        add("registration_steps", JsonArray().apply { listOf("phone", "credentials", "profile", "driver_license", "selfie", "terms", "payment_method").forEach { add(it) } })
        add("app_variables", JsonObject())
        add("min_app_version", JsonObject().apply { addProperty("android", 0) })
    }

    fun point(longitude: Double, latitude: Double) = JsonArray().apply { add(longitude); add(latitude) }

    init {
        addVehicle("1001", 13.4049, 52.5201)
        addVehicle("1002", 13.4101, 52.5230)
        addVehicle("1003", 13.4132, 52.5219, hubId = 1)
    }

    // --- offers, coupons, payments ---
    val offers = mutableListOf(
        offer(1, "Day pass", "Unlimited minutes for a day", "pass", "DAYPASS", "9.00", null),
        offer(2, "Credit pack", "Pay 10, ride for 12", "credit_pack", "CREDIT12", "10.00", "12.00"),
        offer(3, "Welcome", "Free minutes for new riders", "promo", "WELCOME", "0.00", "3.00"),
    )

    fun offer(id: Int, title: String, description: String, kind: String, code: String, price: String, topUp: String?) =
        JsonObject().apply {
            addProperty("id", id); addProperty("title", title); addProperty("description", description)
            addProperty("kind", kind); addProperty("code", code); add("price", money(price))
            add("top_up_credit", topUp?.let { money(it) } ?: JsonNull.INSTANCE)
        }

    /** Coupon codes -> redemption results (type "offer", "campaign_coupon" or "referral", with "result"). */
    val coupons = ConcurrentHashMap<String, JsonObject>()
    /** Payment intents of paid offer claims and invoice authentications: id -> {offer_code, account, status}. */
    val paymentIntents = ConcurrentHashMap<Long, JsonObject>()
    /** Card set-up intents handed out: id (seti_<n>) -> client secret. */
    val setupIntents = ConcurrentHashMap<String, String>()

    // --- transactions, uploads, directions ---
    val transactions = ConcurrentHashMap<String, JsonObject>()
    /** S3 objects: "bucket/key" -> bytes. */
    val s3Objects = ConcurrentHashMap<String, ByteArray>()
    val s3ContentTypes = ConcurrentHashMap<String, String>()
    /** Every request the server got, as "METHOD path" (query left out), oldest first; safe to read while the server adds. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    fun JsonElement?.str(): String? = if (this == null || isJsonNull) null else if (this is JsonPrimitive) asString else toString()
}
