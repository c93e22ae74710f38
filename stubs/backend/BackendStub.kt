/*
 * A stand-in for the app's REST backend, for local runs and tests. It is not the real backend.
 *
 * An in-memory HTTP server on 127.0.0.1:8737 that answers the endpoints the app calls through
 * ApiService, with request and reply shapes taken from the app's model classes. It runs on OkHttp's
 * MockWebServer (test scope), whose Dispatcher hands each request to a handler here; replies are
 * JSON (Gson). MockWebServer is used because it accepts the raw `{` and `}` the app puts in
 * nearby-deals' filters, which the JDK HttpServer refuses. Query values are read with
 * HttpUrl.queryParameter, which percent-decodes them and turns '+' into a space. Categories, deals,
 * locations, coupons, contents, peek-buy details and settings come from stubs/backend/seed.json
 * (read relative to the working directory); users and everything they do live only in memory until
 * reset(), stop() or the end of the JVM. It cannot verify a store receipt, so confirm-peek-buy
 * always refuses.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

object BackendStub {
    const val PORT = 8737
    private const val SEED_PATH = "stubs/backend/seed.json"
    private const val PEEK_COST = 4
    private const val MEMBER_ROLE = "MEMBER"
    private const val MEMBER_ROLE_ID = 3
    private const val ADVERTISER_ROLE = "ADVERTISER"
    private const val ADVERTISER_ROLE_ID = 2

    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val random = SecureRandom()
    private val lock = Any()
    private var server: MockWebServer? = null
    private var state: State? = null

    /** Starts the server on 127.0.0.1:PORT; calls while it runs do nothing. */
    fun start() = synchronized(lock) {
        if (server != null) return@synchronized
        if (state == null) state = State(loadSeed())
        // A MockWebServer cannot be started twice, so every start makes a new one.
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = handle(request)
            }
            start(InetAddress.getByName("127.0.0.1"), PORT)
        }
    }

    /** Reloads the seed and drops users, tokens and everything they did. */
    fun reset() = synchronized(lock) { state = State(loadSeed()) }

    fun stop() {
        // Shut down outside the lock: shutdown waits for the dispatcher, which may be waiting for the lock.
        val running = synchronized(lock) { server.also { server = null } }
        running?.shutdown()
    }

    /**
     * Test set-up only: sets how many peek purchases the user made today. confirm-peek-buy never
     * succeeds, so this is the only way to reach the "daily limit reached" branch.
     */
    fun setPeekBuysToday(userId: Int, count: Int) = synchronized(lock) {
        val user = st().users[userId] ?: throw IllegalArgumentException("No user $userId")
        user.peekBuysDay = today()
        user.peekBuysCount = count
    }

    /** Test check only: every request served since reset(), as "METHOD path body". */
    fun served(): List<String> = synchronized(lock) { st().served.toList() }

    // ---- seed ----

    private class Seed(
        val settings: Settings,
        val categories: List<SeedCategory>,
        val advertisers: List<SeedAdvertiser>,
        val deals: List<SeedDeal>,
        val locations: List<SeedLocation>,
        val coupons: List<SeedCoupon>,
        val contents: List<SeedContent>,
        val peek_buy: JsonObject,
    )

    private class Settings(
        val nearby_radius_km: Double,
        val new_account_peeks: Int,
        val daily_peek_buy_limit: Int,
        val referral_code_validity_days: Long,
        val referral_bonus_peeks: Int,
    )

    private class SeedCategory(val id: Int, val name: String, val image: String, val created_at: String)
    private class SocialUrl(val type: String, val url: String)
    private class SeedAdvertiser(
        val id: Int, val user_id: Int, val username: String, val first_name: String, val last_name: String,
        val email: String, val address: String, val address_coordinate: String, val image: String,
        val cover_image: String, val bio: String, val social_media_urls: List<SocialUrl>,
    )

    private class SeedDeal(
        val id: Int, val advertiser_id: Int, val category_id: Int, val title: String, val description: String,
        val image: String, val image_blurhash: String, val type: Int, val type_enum: String, val coupon_code: String,
        val quantity: String, val token_amount: String, val valid_from: String, val valid_to: String,
        val is_static: Boolean, val can_peek: Boolean, val created_at: String,
    )

    private class SeedLocation(
        val id: Int, val deal_id: Int, val lat: String, val lng: String, val move_distance_radius: String,
        val peek_only: Boolean, val created_at: String,
    )

    private class SeedBrand(val id: Int, val name: String, val image: String, val website_url: String)
    private class SeedCoupon(
        val id: Int, val name: String, val code: String, val category_id: Int, val advertiser_id: Int?,
        val custom_brand: SeedBrand?, val created_at: String,
    )

    private class SeedContent(val id: Int, val name: String, val key: String, val is_html: Boolean, val content: String)

    private fun loadSeed(): Seed = Gson().fromJson(File(SEED_PATH).readText(), Seed::class.java)

    // ---- in-memory state ----

    private class User(val id: Int, val email: String, val firstName: String, var peekAmount: Int) {
        var username: String? = null
        var setupComplete = false
        var interests: List<Int> = emptyList()
        var referredWith: String? = null
        var peekBuysDay: LocalDate? = null
        var peekBuysCount = 0
        var deletionRequestedAt: String? = null
    }

    private class Capture(val capturedAt: String) {
        var claimedAt: String? = null
    }

    private class Notification(
        val id: Int, val userId: Int, val locationId: Int, val type: String, val title: String,
        val message: String, val createdAt: String,
    ) {
        var isRead = false
        var isOpened = false
    }

    private class Referral(val code: String, val userId: Int, val deviceId: Int, val expiresAt: Instant)
    private class CouponView(val userId: Int, val couponId: Int, val latLng: String, val at: String)
    private class Report(val userId: Int, val title: String, val description: String, val at: String)

    private class State(val seed: Seed) {
        val users = HashMap<Int, User>()
        val userByIdentity = HashMap<String, Int>()
        val tokens = HashMap<String, Int>()
        val refreshTokens = HashMap<String, Int>()
        val devices = HashMap<Pair<Int, String>, Int>()
        val captures = LinkedHashMap<Pair<Int, Int>, Capture>()
        val captureCounts = HashMap<Int, Int>()
        val notifications = ArrayList<Notification>()
        val referrals = ArrayList<Referral>()
        val peekCodes = HashMap<String, Int>()
        val couponViews = ArrayList<CouponView>()
        val reports = ArrayList<Report>()
        val served = ArrayList<String>()
        var nextUserId = 1001
        var nextDeviceId = 1
        var nextNotificationId = 1
    }

    private fun st(): State = state ?: State(loadSeed()).also { state = it }

    // ---- HTTP plumbing ----

    private class Refusal(val status: Int, val code: String, override val message: String) : Exception(message)

    private fun refuse(status: Int, code: String, message: String): Nothing = throw Refusal(status, code, message)

    private class Request(val url: HttpUrl, val body: String, val user: User?) {
        fun query(name: String): String? = url.queryParameter(name)

        fun json(): JsonObject {
            val element = try {
                JsonParser.parseString(body.ifBlank { "{}" })
            } catch (e: Exception) {
                refuse(400, "BAD_REQUEST", "Malformed JSON body")
            }
            if (!element.isJsonObject) refuse(400, "BAD_REQUEST", "Expected a JSON object body")
            return element.asJsonObject
        }

        fun me(): User = user!!
    }

    private fun handle(request: RecordedRequest): MockResponse {
        synchronized(lock) { st().served += "${request.method} ${request.requestUrl?.encodedPath?.drop(1)} ${request.body.clone().readUtf8()}" }
        val (status, reply) = try {
            synchronized(lock) { 200 to route(request) }
        } catch (r: Refusal) {
            r.status to mapOf("code" to r.code, "message" to r.message, "success" to false)
        } catch (e: Exception) {
            500 to mapOf("code" to "SERVER_ERROR", "message" to (e.message ?: e.toString()), "success" to false)
        }
        return MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(reply))
    }

    private fun route(request: RecordedRequest): Any {
        val url = request.requestUrl ?: refuse(400, "BAD_REQUEST", "Malformed request line")
        val method = request.method.orEmpty().uppercase()
        val path = url.encodedPath.removePrefix("/").trimEnd('/')
        val public = path.startsWith("v1/public/") || path == "v1/member/login/api/google"
        val user = if (public) null else authenticate(request.getHeader("Authorization"))
        val req = Request(url, request.body.readUtf8(), user)
        val handler = routes[path] ?: refuse(404, "NOT_FOUND", "No endpoint $method /$path")
        if (handler.first != method) refuse(405, "METHOD_NOT_ALLOWED", "Use ${handler.first} for /$path")
        return handler.second(req)
    }

    private fun authenticate(header: String?): User {
        val token = header?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        val user = token?.let { st().tokens[it] }?.let { st().users[it] }
        return user ?: refuse(401, "UNAUTHORIZED", "Missing or invalid access token")
    }

    private val routes: Map<String, Pair<String, (Request) -> Any>> = mapOf(
        "v1/public/category/api/categories" to ("GET" to ::categories),
        "v1/public/content/api/contents" to ("GET" to ::contents),
        "v1/member/login/api/google" to ("POST" to ::loginGoogle),
        "v1/member/account/api/check-username-existence" to ("POST" to ::checkUsername),
        "v1/member/account/api/complete-account-setup" to ("POST" to ::completeSetup),
        "v1/member/profile/api/my-profile" to ("GET" to ::myProfile),
        "v1/member/user/api/update-user-interests" to ("POST" to ::updateInterests),
        "v1/member/deal/api/nearby-deals" to ("GET" to ::nearbyDeals),
        "v1/member/deal/api/apply-peek" to ("POST" to ::applyPeek),
        "v1/member/deal/api/capture-deal" to ("POST" to ::captureDeal),
        "v1/member/deal/api/my-captured-deals" to ("GET" to ::myCapturedDeals),
        "v1/member/deal/api/claim-deal" to ("POST" to ::claimDeal),
        "v1/member/notification/api/my-notifications" to ("GET" to ::myNotifications),
        "v1/member/notification/api/set-all-notifications-as-read" to ("POST" to ::markAllRead),
        "v1/member/user/api/generate-referral-code" to ("POST" to ::generateReferral),
        "v1/member/coupon-deal/api/coupons" to ("GET" to ::coupons),
        "v1/member/coupon-deal/api/view-coupon" to ("PUT" to ::viewCoupon),
        "v1/member/payment/api/verify-before-buying-peek" to ("GET" to ::verifyBeforeBuying),
        "v1/member/payment/api/peek-buy-details" to ("GET" to ::peekBuyDetails),
        "v1/member/payment/api/confirm-peek-buy" to ("POST" to ::confirmPeekBuy),
        "v1/member/profile/api/request-delete-account" to ("POST" to ::requestDeleteAccount),
        "v1/global/report/api/new-issue" to ("POST" to ::newIssue),
    )

    // ---- small helpers ----

    private fun now(): String = TIME.format(Instant.now())
    private fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)
    private fun randomToken(bytes: Int): String =
        ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun randomCode(length: Int): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        return (1..length).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.let {
        if (it.isJsonPrimitive) it.asString else refuse(400, "BAD_REQUEST", "$name must be a string")
    }

    private fun JsonObject.int(name: String): Int? = get(name)?.takeUnless { it.isJsonNull }?.let {
        try {
            it.asInt
        } catch (e: Exception) {
            refuse(400, "BAD_REQUEST", "$name must be an integer")
        }
    }

    private fun JsonElement.intList(name: String): List<Int> = try {
        asJsonArray.map { it.asInt }
    } catch (e: Exception) {
        refuse(400, "BAD_REQUEST", "$name must be a list of integers")
    }

    /** Parses "(lat,lng)" (parentheses optional). */
    private fun parseLatLng(raw: String?): Pair<Double, Double> {
        val parts = raw?.trim()?.removePrefix("(")?.removeSuffix(")")?.split(',')
        val lat = parts?.getOrNull(0)?.trim()?.toDoubleOrNull()
        val lng = parts?.getOrNull(1)?.trim()?.toDoubleOrNull()
        if (parts?.size != 2 || lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) {
            refuse(400, "INVALID_LAT_LNG", "lat_lng must look like (lat,lng)")
        }
        return lat to lng
    }

    /** Great-circle distance in metres (haversine). */
    private fun metersBetween(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val (lat1, lng1) = Math.toRadians(a.first) to Math.toRadians(a.second)
        val (lat2, lng2) = Math.toRadians(b.first) to Math.toRadians(b.second)
        val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).pow(2)
        return 2 * 6_371_000.0 * asin(sqrt(h))
    }

    private fun roundTo(value: Double, decimals: Int): Double {
        val f = 10.0.pow(decimals)
        return round(value * f) / f
    }

    private fun SeedLocation.point() = lat.toDouble() to lng.toDouble()
    private fun category(id: Int) = st().seed.categories.first { it.id == id }
    private fun advertiser(id: Int) = st().seed.advertisers.first { it.id == id }
    private fun deal(id: Int) = st().seed.deals.first { it.id == id }
    private fun location(id: Int?) = st().seed.locations.firstOrNull { it.id == id }

    private fun message(text: String) = mapOf("message" to text, "success" to true)
    private fun pageInfo(count: Int, hasMore: Boolean) = mapOf("count" to count, "hasMore" to hasMore, "nextCursor" to "")

    // ---- reply shapes (see the app's model classes) ----

    private fun categoryJson(c: SeedCategory) =
        mapOf("created_at" to c.created_at, "id" to c.id, "image" to c.image, "name" to c.name)

    /** model.Advertiser: nullable strings may be null; social_media_urls is a list of URL strings. */
    private fun dealAdvertiserJson(a: SeedAdvertiser) = mapOf(
        "__typename" to "Advertiser", "account_verified" to "true", "address" to a.address,
        "address_coordinate" to a.address_coordinate, "age" to null, "allow_push_notifications" to null,
        "bio" to a.bio, "cover_image" to a.cover_image, "email" to a.email, "first_name" to a.first_name,
        "gender" to null, "id" to a.id, "image" to a.image, "last_name" to a.last_name, "next_peek_claim" to null,
        "peek_amount" to null, "role" to ADVERTISER_ROLE, "role_id" to ADVERTISER_ROLE_ID,
        "social_media_urls" to a.social_media_urls.map { it.url }, "token_amount" to null,
        "two_factor_authentication" to null, "user_id" to a.user_id, "username" to a.username,
    )

    /** model.Deal */
    private fun dealJson(id: Int): Map<String, Any?> {
        val d = deal(id)
        return mapOf(
            "__typename" to "Deal", "advertiser" to dealAdvertiserJson(advertiser(d.advertiser_id)),
            "can_peek" to d.can_peek, "captured_deal_count" to (st().captureCounts[d.id] ?: 0),
            "category" to categoryJson(category(d.category_id)), "category_id" to d.category_id,
            "coupon_code" to d.coupon_code, "created_at" to d.created_at, "description" to d.description,
            "id" to d.id, "image" to d.image, "image_blurhash" to d.image_blurhash, "is_static" to d.is_static,
            "quantity" to d.quantity, "title" to d.title, "token_amount" to d.token_amount, "type" to d.type,
            "type_enum" to d.type_enum, "valid_from" to d.valid_from, "valid_to" to d.valid_to,
        )
    }

    /** model.DealLocation: captured_at / claimed_at are time strings, "" when not set. */
    private fun dealLocationJson(user: User, loc: SeedLocation): Map<String, Any?> {
        val capture = st().captures[user.id to loc.id]
        return mapOf(
            "__typename" to "DealLocation", "captured_at" to (capture?.capturedAt ?: ""),
            "claimed_at" to (capture?.claimedAt ?: ""), "created_at" to loc.created_at, "deal" to dealJson(loc.deal_id),
            "deal_id" to loc.deal_id, "id" to loc.id, "is_captured" to (capture != null),
            "is_claimed" to (capture?.claimedAt != null), "lat" to loc.lat, "lng" to loc.lng,
            "move_distance_radius" to loc.move_distance_radius,
        )
    }

    /** model.NearbyDeal for a deal location; distances only when a point is given. */
    private fun nearbyJson(user: User, loc: SeedLocation, from: Pair<Double, Double>?, withLocation: Boolean): Map<String, Any?> {
        val capture = st().captures[user.id to loc.id]
        val meters = from?.let { metersBetween(it, loc.point()) }
        return mapOf(
            "__typename" to "DealLocation", "captured_at" to (capture != null),
            "claimed_at" to (capture?.claimedAt != null), "created_at" to loc.created_at,
            "deal" to dealJson(loc.deal_id), "deal_id" to loc.deal_id,
            "distance" to meters?.let { roundTo(it / 1000, 3) }, "distance_in_meter" to meters?.let { roundTo(it, 1) },
            "id" to loc.id, "is_captured" to (capture != null), "is_claimed" to (capture?.claimedAt != null),
            "lat" to loc.lat, "lng" to loc.lng, "move_distance_radius" to loc.move_distance_radius,
            "category" to category(deal(loc.deal_id).category_id).name,
            "deal_location" to if (withLocation) dealLocationJson(user, loc) else null,
            "is_message_static" to false, "is_opened" to false, "is_read" to false, "is_title_static" to null,
            "message" to null, "title" to deal(loc.deal_id).title, "type" to null,
        )
    }

    private fun dealList(edges: List<Map<String, Any?>>, hasMore: Boolean, peekApplied: Boolean) = mapOf(
        "data" to mapOf("edges" to edges, "others" to mapOf("is_peek_applied" to peekApplied), "pageInfo" to pageInfo(edges.size, hasMore)),
        "success" to true,
    )

    private fun loginUserJson(u: User, deviceId: Int?) = linkedMapOf(
        "email" to u.email, "first_name" to u.firstName, "role" to MEMBER_ROLE, "role_id" to MEMBER_ROLE_ID,
        "user_id" to u.id, "username" to u.username,
    ).also { if (deviceId != null) it["device_id"] = deviceId }

    // ---- public ----

    private fun categories(req: Request): Any {
        val edges = st().seed.categories.map(::categoryJson)
        return mapOf("data" to mapOf("edges" to edges, "pageInfo" to pageInfo(edges.size, false)), "success" to true)
    }

    private fun contents(req: Request): Any = mapOf(
        "data" to st().seed.contents.map {
            mapOf("id" to it.id, "name" to it.name, "key" to it.key, "is_html" to it.is_html, "content" to it.content, "__typename" to "Content")
        },
        "message" to "Contents", "success" to true,
    )

    // ---- login and account ----

    private fun loginGoogle(req: Request): Any {
        val body = req.json()
        val token = body.str("access_token")?.trim()
        if (token.isNullOrEmpty()) refuse(400, "TOKEN_REQUIRED", "access_token is required")
        val deviceKey = body.str("device_id") ?: ""

        val parts = token.split('.')
        val identity: String
        val email: String
        val name: String?
        if (parts.size == 3) {
            val claims = try {
                JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')), Charsets.UTF_8)).asJsonObject
            } catch (e: Exception) {
                refuse(400, "INVALID_TOKEN", "The Google token could not be read")
            }
            val sub = claims.str("sub")
            val claimedEmail = claims.str("email")
            if (sub.isNullOrBlank() && claimedEmail.isNullOrBlank()) refuse(400, "INVALID_TOKEN", "The Google token has no sub or email")
            identity = "sub:" + (sub ?: claimedEmail)
            email = claimedEmail ?: "$sub@example.com"
            name = claims.str("given_name") ?: claims.str("name")
        } else {
            identity = "token:$token"
            email = if ('@' in token) token.lowercase() else token.lowercase().replace(Regex("[^a-z0-9._-]"), "-") + "@example.com"
            name = null
        }

        val s = st()
        val existing = s.userByIdentity[identity]?.let { s.users[it] }
        val user = existing ?: User(s.nextUserId++, email, name ?: email.substringBefore('@'), s.seed.settings.new_account_peeks).also {
            s.users[it.id] = it
            s.userByIdentity[identity] = it.id
        }
        val deviceId = s.devices.getOrPut(user.id to deviceKey) { s.nextDeviceId++ }
        val access = randomToken(24)
        val refresh = randomToken(24)
        s.tokens[access] = user.id
        s.refreshTokens[refresh] = user.id
        return mapOf(
            "data" to mapOf(
                "access_token" to access, "is_account_setup_complete" to user.setupComplete,
                "is_new_account" to (existing == null), "refresh_token" to refresh, "user" to loginUserJson(user, deviceId),
            ),
            "success" to true,
        )
    }

    private fun usernameOwner(username: String): User? = st().users.values.firstOrNull { it.username.equals(username, ignoreCase = true) }

    private fun checkUsername(req: Request): Any {
        val username = req.json().str("username")?.trim() ?: ""
        val owner = usernameOwner(username)
        return when {
            username.isEmpty() -> mapOf("code" to "USERNAME_REQUIRED", "message" to "Please enter a username", "success" to false)
            owner != null && owner.id != req.me().id ->
                mapOf("code" to "USERNAME_TAKEN", "message" to "The username \"$username\" is already taken", "success" to false)
            else -> mapOf("code" to "USERNAME_AVAILABLE", "message" to "The username is available", "success" to true)
        }
    }

    private fun completeSetup(req: Request): Any {
        val me = req.me()
        val body = req.json()
        val username = body.str("username")?.trim() ?: ""
        val code = body.str("referral_code")?.trim() ?: ""
        if (username.isEmpty()) refuse(400, "USERNAME_REQUIRED", "Please enter a username")
        val owner = usernameOwner(username)
        if (owner != null && owner.id != me.id) refuse(409, "USERNAME_TAKEN", "The username \"$username\" is already taken")
        var referrer: User? = null
        if (code.isNotEmpty()) {
            val referral = st().referrals.firstOrNull { it.code.equals(code, ignoreCase = true) }
            if (referral == null || referral.userId == me.id || referral.expiresAt.isBefore(Instant.now())) {
                refuse(400, "INVALID_REFERRAL_CODE", "Invalid referral code")
            }
            if (me.referredWith == null) {
                me.referredWith = referral.code
                referrer = st().users[referral.userId]
            }
        }
        referrer?.let { it.peekAmount += st().seed.settings.referral_bonus_peeks }
        me.username = username
        me.setupComplete = true
        return mapOf("data" to mapOf("user" to loginUserJson(me, null)), "message" to "Account setup complete", "success" to true)
    }

    private fun myProfile(req: Request): Any {
        val me = req.me()
        val interests = me.interests.map { id ->
            category(id).let { mapOf("created_at" to it.created_at, "id" to it.id, "image" to it.image, "name" to it.name) }
        }
        return mapOf(
            "data" to mapOf(
                "account_verified" to true, "age" to 0, "bio" to "", "email" to me.email, "first_name" to me.firstName,
                "gender" to "", "id" to me.id, "interests" to interests, "last_name" to "", "peek_amount" to me.peekAmount,
                "role" to MEMBER_ROLE, "role_id" to MEMBER_ROLE_ID, "two_factor_authentication" to false,
                "user_id" to me.id, "username" to (me.username ?: ""),
            ),
            "success" to true,
        )
    }

    private fun updateInterests(req: Request): Any {
        val body = req.json()
        val action = body.str("action")
        if (action != "REPLACE") refuse(400, "UNSUPPORTED_ACTION", "Only the REPLACE action is supported")
        val ids = body.get("ids")?.takeUnless { it.isJsonNull }?.intList("ids") ?: emptyList()
        val unknown = ids.filter { id -> st().seed.categories.none { it.id == id } }
        if (unknown.isNotEmpty()) refuse(400, "INVALID_CATEGORY", "Unknown category ids: ${unknown.joinToString()}")
        req.me().interests = ids.distinct()
        return message("Interests updated")
    }

    // ---- deals ----

    private fun nearbyDeals(req: Request): Any {
        val me = req.me()
        val point = parseLatLng(req.query("lat_lng"))
        val limitRaw = req.query("limit")
        val limit = if (limitRaw.isNullOrEmpty()) 10 else limitRaw.toIntOrNull()?.takeIf { it > 0 }
            ?: refuse(400, "INVALID_LIMIT", "limit must be a positive integer")
        val filtersRaw = req.query("filters")?.trim()
        val filters = if (filtersRaw.isNullOrEmpty()) JsonObject() else try {
            JsonParser.parseString(filtersRaw).asJsonObject
        } catch (e: Exception) {
            refuse(400, "INVALID_FILTERS", "filters must be a JSON object")
        }
        // Only category_ids filters; a missing or empty list means every category.
        val categoryIds = filters.get("category_ids")?.takeUnless { it.isJsonNull }?.intList("category_ids")?.takeIf { it.isNotEmpty() }
        val peekCode = req.query("peek_code")?.trim()
        val peekApplied = !peekCode.isNullOrEmpty() && st().peekCodes[peekCode] == me.id

        val radiusMeters = st().seed.settings.nearby_radius_km * 1000
        val matches = st().seed.locations
            .filter { !it.peek_only || peekApplied }
            .filter { categoryIds == null || deal(it.deal_id).category_id in categoryIds }
            .map { it to metersBetween(point, it.point()) }
            .filter { it.second <= radiusMeters }
            .sortedBy { it.second }
        val edges = matches.take(limit).map { nearbyJson(me, it.first, point, withLocation = false) }
        return dealList(edges, matches.size > limit, peekApplied)
    }

    private fun applyPeek(req: Request): Any {
        val me = req.me()
        if (me.peekAmount < PEEK_COST) refuse(400, "NOT_ENOUGH_PEEKS", "Need $PEEK_COST partial peeks")
        me.peekAmount -= PEEK_COST
        val code = "PK" + randomCode(10)
        st().peekCodes[code] = me.id
        return mapOf("data" to mapOf("code" to code), "message" to "Peek applied", "success" to true)
    }

    private fun captureDeal(req: Request): Any {
        val me = req.me()
        val body = req.json()
        val point = parseLatLng(body.str("lat_lng"))
        val loc = location(body.int("location_id")) ?: refuse(404, "NOT_FOUND", "Deal location not found")
        val s = st()
        if (s.captures.containsKey(me.id to loc.id)) refuse(409, "ALREADY_CAPTURED", "You have already captured this deal")
        val meters = metersBetween(point, loc.point())
        val radius = loc.move_distance_radius.toDouble()
        if (meters > radius) {
            refuse(400, "OUT_OF_RANGE", "You are ${meters.toInt()} m away. Move closer: this deal can be captured within ${radius.toInt()} m.")
        }
        val at = now()
        s.captures[me.id to loc.id] = Capture(at)
        s.captureCounts[loc.deal_id] = (s.captureCounts[loc.deal_id] ?: 0) + 1
        s.notifications += Notification(
            s.nextNotificationId++, me.id, loc.id, "DEAL_CAPTURED",
            "You captured {{{DEAL_TITLE}}} from {{{ADVERTISER_NAME}}}",
            "Open your captured deals to claim it.", at,
        )
        return mapOf("code" to "DEAL_CAPTURED", "message" to "Deal captured", "success" to true)
    }

    private fun myCapturedDeals(req: Request): Any {
        val me = req.me()
        val edges = st().captures.entries
            .filter { it.key.first == me.id }
            .reversed()
            .map { nearbyJson(me, location(it.key.second)!!, null, withLocation = true) }
        return dealList(edges, false, false)
    }

    private fun claimDeal(req: Request): Any {
        val me = req.me()
        val loc = location(req.json().int("location_id")) ?: refuse(404, "NOT_FOUND", "Deal location not found")
        val capture = st().captures[me.id to loc.id] ?: refuse(400, "NOT_CAPTURED", "Capture this deal before claiming it")
        if (capture.claimedAt != null) refuse(409, "ALREADY_CLAIMED", "You have already claimed this deal")
        capture.claimedAt = now()
        val deal = deal(loc.deal_id)
        val file = "coupons/deal-${deal.id}-location-${loc.id}-${deal.coupon_code}.png"
        return mapOf("data" to mapOf("file" to file), "message" to "Deal claimed", "success" to true)
    }

    // ---- notifications ----

    private fun myNotifications(req: Request): Any {
        val me = req.me()
        val edges = st().notifications
            .filter { it.userId == me.id }
            .sortedWith(compareByDescending<Notification> { it.createdAt }.thenByDescending { it.id })
            .map { n ->
                val loc = location(n.locationId)!!
                val capture = st().captures[me.id to loc.id]
                mapOf(
                    "__typename" to "Notification", "captured_at" to (capture != null),
                    "claimed_at" to (capture?.claimedAt != null), "created_at" to n.createdAt,
                    "deal" to dealJson(loc.deal_id), "deal_id" to loc.deal_id, "distance" to null,
                    "distance_in_meter" to null, "id" to n.id, "is_captured" to (capture != null),
                    "is_claimed" to (capture?.claimedAt != null), "lat" to loc.lat, "lng" to loc.lng,
                    "move_distance_radius" to loc.move_distance_radius,
                    "category" to category(deal(loc.deal_id).category_id).name,
                    "deal_location" to dealLocationJson(me, loc), "is_message_static" to false,
                    "is_opened" to n.isOpened, "is_read" to n.isRead, "is_title_static" to false,
                    "message" to n.message, "title" to n.title, "type" to n.type,
                )
            }
        return dealList(edges, false, false)
    }

    private fun markAllRead(req: Request): Any {
        st().notifications.filter { it.userId == req.me().id }.forEach { it.isRead = true }
        return message("All notifications marked as read")
    }

    // ---- referral, coupons ----

    private fun generateReferral(req: Request): Any {
        val me = req.me()
        val deviceId = req.json().int("device_id") ?: refuse(400, "DEVICE_REQUIRED", "device_id is required")
        val s = st()
        val nowInstant = Instant.now()
        val referral = s.referrals.firstOrNull { it.userId == me.id && it.deviceId == deviceId && it.expiresAt.isAfter(nowInstant) }
            ?: Referral(
                randomCode(8), me.id, deviceId,
                nowInstant.plus(s.seed.settings.referral_code_validity_days, ChronoUnit.DAYS),
            ).also { s.referrals += it }
        return mapOf("data" to mapOf("code" to referral.code, "expires_at" to TIME.format(referral.expiresAt)), "success" to true)
    }

    private fun coupons(req: Request): Any {
        val edges = st().seed.coupons.map { c ->
            val cat = category(c.category_id)
            mapOf(
                "__typename" to "CouponDeal",
                "advertiser" to c.advertiser_id?.let { couponAdvertiserJson(advertiser(it)) },
                "category" to mapOf("__typename" to "Category", "created_at" to cat.created_at, "id" to cat.id, "image" to cat.image, "name" to cat.name),
                "code" to c.code, "created_at" to c.created_at,
                "custom_brand" to c.custom_brand?.let {
                    mapOf("__typename" to "CustomBrand", "id" to it.id, "image" to it.image, "name" to it.name, "website_url" to it.website_url)
                },
                "id" to c.id, "name" to c.name,
            )
        }
        return mapOf("data" to mapOf("edges" to edges, "pageInfo" to pageInfo(edges.size, false)), "success" to true)
    }

    /** CouponsResponse.Data.Edge.Advertiser: every field non-null, social_media_urls as objects. */
    private fun couponAdvertiserJson(a: SeedAdvertiser) = mapOf(
        "__typename" to "Advertiser", "account_verified" to true, "address" to a.address,
        "address_coordinate" to a.address_coordinate, "age_range" to "", "allow_push_notifications" to false,
        "bio" to a.bio, "cover_image" to a.cover_image, "email" to a.email, "first_name" to a.first_name,
        "gender" to "", "id" to a.id, "image" to a.image, "last_name" to a.last_name, "next_peek_claim" to "",
        "peek_amount" to 0, "role" to ADVERTISER_ROLE, "role_id" to ADVERTISER_ROLE_ID,
        "social_media_urls" to a.social_media_urls.map { mapOf("__typename" to "SocialMediaUrl", "type" to it.type, "url" to it.url) },
        "token_amount" to 0, "two_factor_authentication" to false, "user_id" to a.user_id, "username" to a.username,
    )

    private fun viewCoupon(req: Request): Any {
        val body = req.json()
        val couponId = body.int("coupon_id")
        if (st().seed.coupons.none { it.id == couponId }) refuse(404, "NOT_FOUND", "Coupon not found")
        st().couponViews += CouponView(req.me().id, couponId!!, body.str("lat_lng") ?: "", now())
        return mapOf("success" to true)
    }

    // ---- payment ----

    private fun verifyBeforeBuying(req: Request): Any {
        val me = req.me()
        val limit = st().seed.settings.daily_peek_buy_limit
        val boughtToday = if (me.peekBuysDay == today()) me.peekBuysCount else 0
        val check = if (boughtToday < limit) {
            mapOf("code" to "CAN_BUY", "message" to "You can buy partial peeks (${limit - boughtToday} of $limit purchases left today)", "status" to true)
        } else {
            mapOf("code" to "DAILY_LIMIT_REACHED", "message" to "You have reached the daily limit of $limit partial peek purchases. Try again tomorrow.", "status" to false)
        }
        return mapOf("data" to mapOf("can_buy_partial_peeks" to check), "success" to true)
    }

    private fun peekBuyDetails(req: Request): Any = mapOf("data" to st().seed.peek_buy, "success" to true)

    private fun confirmPeekBuy(req: Request): Any =
        refuse(402, "PURCHASE_NOT_VERIFIED", "The purchase could not be verified, so no peeks were added")

    // ---- account deletion, reports ----

    private fun requestDeleteAccount(req: Request): Any {
        req.me().deletionRequestedAt = now()
        return message("Your account deletion request has been received")
    }

    private fun newIssue(req: Request): Any {
        val body = req.json()
        val description = body.str("description")?.trim() ?: ""
        if (description.isEmpty()) refuse(400, "DESCRIPTION_REQUIRED", "Please describe the issue")
        st().reports += Report(req.me().id, body.str("title") ?: "", description, now())
        return message("Thanks, your report has been received")
    }
}
