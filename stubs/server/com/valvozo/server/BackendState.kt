// Stand-in for the app's backend server: its in-memory state (seeded from data/*.json on the test
// class path under server-data/) and the handler of each endpoint, computed from the request.
package com.valvozo.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.min
import kotlin.math.round

/**
 * Holds all of the server's mutable data as Gson objects and answers each request through handle.
 * Money figures such as balances, income and estimates are not stored: they are worked out on
 * every call from orders, withdrawals, tljRecords and settings, so editing any of these changes
 * every later answer. The class does no locking of its own; serve calls handle only while holding
 * this object's monitor.
 */
class BackendState(
    /** settings.json's data; its latestVersion is the version appSettings offers (a test publishes a newer one here). */
    val settings: JsonObject,
    private val content: JsonObject,
    private val pages: JsonObject,
    private val goods: List<JsonObject>,
    val users: MutableList<JsonObject>,
    val orders: MutableList<JsonObject>,
    val messages: MutableList<JsonObject>,
) {
    /**
     * Every absolute link built here (goods pages, upload URLs, the authorise page, pay notify
     * URLs) starts with this value; BackendServer.start sets it once the port is bound.
     */
    var baseUrl = ""

    /** session id -> user id, filled only by the login endpoints. */
    val sessions = LinkedHashMap<String, String>()

    /** Codes the server "sent" by SMS: phone (or "alipay:" + user id) -> code; a test reads them here. */
    val outbox = LinkedHashMap<String, String>()

    /**
     * Maps a user id to that user's favourites in the order they were kept. A list is created on
     * the first keep, and the list endpoints reverse it so the newest comes first.
     */
    val favourites = LinkedHashMap<String, MutableList<JsonObject>>()
    /**
     * Every withdraw application ever made; nothing removes them. withdrawn sums their
     * changeAmount by user and type, so an application lowers the balance at once, while its
     * dealStatus stays 0.
     */
    val withdrawals = ArrayList<JsonObject>()
    /**
     * Gold history of all users: queryType "1" entries are ad rewards, which also count toward the
     * daily ad limit, and "2" entries are exchanges.
     */
    val goldRecords = ArrayList<JsonObject>()
    /**
     * One entry per sign-in; signedToday matches the date prefix of signTime against today.
     */
    val signs = ArrayList<JsonObject>()
    /**
     * Maps an upload path such as /upload/3-photo.jpg to its bytes; staticPage serves them back on
     * a GET.
     */
    val uploads = LinkedHashMap<String, ByteArray>()
    /**
     * Analytics events from several endpoints, kept only in memory; /ypj/admin/logs derives its
     * answer id from the current count.
     */
    val buriedPoints = ArrayList<JsonElement>()
    /**
     * Filled by /ypj/sand/pay and /ypj/mtcard/myPay, both with paid false. sprintSignedUp counts
     * only entries whose paid is true, while the per-phone purchase limit counts entries whether
     * paid or not.
     */
    val payOrders = ArrayList<JsonObject>()
    /**
     * Gift-money spends, seeded from users.json. Each one's hbPrice lowers tljBalance until an
     * appeal sets its status to 2.
     */
    val tljRecords = ArrayList<JsonObject>()
    /** The installer package every /static/apk/ download answers (the settings' downloadUrl names one): 64 KiB of bytes. */
    val apk = ByteArray(64 * 1024) { (it % 251).toByte() }
    /**
     * Advanced by each newCode, so every fresh state hands out the same sequence of codes.
     */
    private var codeSeed = 0

    companion object {
        /**
         * Code values of the replies built by ok and fail. The other codes ("not_active",
         * "not_found", the "user.*_need_bind" ones) are passed in explicitly.
         */
        private const val OK = "success"
        private const val FAIL = "error"
        /**
         * handle answers with this code for any path outside publicPrefixes when the request has
         * no valid session.
         */
        const val UNAUTHORIZED = "unauthorized_error"
        /** A 1x1 PNG answered for every /static/img/ picture the data names. */
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z/C/HgAGgwJ/lK3Q6wAAAABJRU5ErkJggg=="
        /**
         * The shape of every createTime, signTime and similar field written here, and the shape
         * time() parses back. Because the fields have a fixed width, comparing them as text orders
         * them by time.
         */
        private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        /**
         * Reads every file again on each call, so a new state shares no JSON objects with an
         * earlier one. A missing file fails through error() with an IllegalStateException.
         */
        fun fromResources(): BackendState {
            fun read(name: String): JsonElement {
                // The leading slash makes the name absolute on the class path, not relative to the
                // package of BackendState.
                val stream = BackendState::class.java.getResourceAsStream("/server-data/$name.json")
                    ?: error("server-data/$name.json is not on the class path")
                // The reader is closed by use once Gson has parsed the whole file.
                return stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }
            }
            // Expects a top-level object whose key holds an array of objects. Any other shape
            // throws from Gson's asJsonObject or asJsonArray casts.
            fun list(name: String, key: String) = read(name).asJsonObject[key].asJsonArray.map { it.asJsonObject }.toMutableList()
            // users.json supplies three lists: users, messages and tljRecords.
            val people = read("users").asJsonObject
            // The four content files are merged into one object keyed by path. When a path appears
            // in two files, the later file's value wins, because add replaces an existing key;
            // activity beats me, me beats life, and life beats shopping.
            return BackendState(
                read("settings").asJsonObject,
                JsonObject().apply { listOf("shopping", "life", "me", "activity").forEach { part ->
                    read("content-$part").asJsonObject.entrySet().forEach { add(it.key, it.value) } } },
                read("pages").asJsonObject,
                list("goods", "goods"), people["users"].asJsonArray.map { it.asJsonObject }.toMutableList(),
                list("orders", "orders"), people["messages"].asJsonArray.map { it.asJsonObject }.toMutableList(),
            ).apply { people["tljRecords"].asJsonArray.forEach { tljRecords.add(it.asJsonObject) } }
        }
    }

    // ---------------------------------------------------------------- helpers

    private fun ok(result: JsonElement?, message: String = "成功") = Reply(OK, message, result ?: JsonNull.INSTANCE)
    /**
     * Wraps text as a JSON string, so a reply carries a string result rather than an object.
     */
    private fun ok(result: String, message: String = "成功") = ok(JsonPrimitive(result), message)
    /**
     * The result is always JSON null; the code is "error" unless another one is given.
     */
    private fun fail(message: String, code: String = FAIL) = Reply(code, message, JsonNull.INSTANCE)
    /**
     * A missing or JSON-null field reads as empty text, and a number reads as its text (12.5 gives
     * "12.5"). A nested object throws from asString.
     */
    private fun JsonObject.str(name: String): String = this[name]?.takeUnless { it.isJsonNull }?.asString ?: ""
    /**
     * A missing or null field gives 0.0, and numeric text such as "9.9" parses to 9.9. Non-numeric
     * text throws NumberFormatException, which serve turns into a 500 answer.
     */
    private fun JsonObject.num(name: String): Double = this[name]?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
    /**
     * Rounds to cents with kotlin.math.round, which sends ties to the even integer. For example,
     * money(0.125) is 12.5 rounded to 12, giving 0.12. The result is still a Double; use fmt to
     * get text.
     */
    private fun money(value: Double) = round(value * 100) / 100
    /**
     * Always uses a dot as the decimal separator. Java's %.2f rounds ties upward, so fmt(0.125) is
     * "0.13" while money(0.125) is 0.12.
     */
    private fun fmt(value: Double) = String.format(java.util.Locale.ROOT, "%.2f", value)
    /**
     * Uses the JVM's default time zone. Every date window and every "today" check here compares
     * against this clock.
     */
    private fun now(): LocalDateTime = LocalDateTime.now()
    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
    /**
     * Builds an object from the pairs in order. A Kotlin null becomes JSON null, which the
     * server's Gson keeps because it serializes nulls. JSON elements are added as they are,
     * numbers and booleans become primitives, and anything else is stored as its toString text.
     */
    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) ->
            when (v) {
                null -> add(k, JsonNull.INSTANCE)
                is JsonElement -> add(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                else -> addProperty(k, v.toString())
            }
        }
    }

    /** The page of [items] that pageNo (from 1) and pageSize ask for. */
    private fun <T> page(r: Request, items: List<T>, defaultSize: Int = 20): List<T> {
        // Both numbers parse as doubles first, so "2.0" means page 2, and anything below 1 is
        // raised to 1. For example, pageNo 3 with pageSize 20 starts at index 40 and returns items
        // 40 to 59. A page past the end comes back empty rather than failing.
        val size = r.int("pageSize", defaultSize).coerceAtLeast(1)
        val from = (r.int("pageNo", 1).coerceAtLeast(1) - 1) * size
        return if (from >= items.size) emptyList() else items.subList(from, min(items.size, from + size))
    }

    private fun time(text: String?): LocalDateTime? {
        val t = text?.trim().orEmpty()
        // Null or blank text means there is no time, and callers fall back or skip on that.
        if (t.isEmpty()) return null
        // A pure number is taken as an epoch time read at UTC+8. A value above 99999999999, which
        // has 12 or more digits, counts as milliseconds and is divided by 1000 first; a shorter
        // value counts as seconds.
        t.toLongOrNull()?.let { return LocalDateTime.ofEpochSecond(if (it > 99999999999L) it / 1000 else it, 0, java.time.ZoneOffset.ofHours(8)) }
        // Text of up to 10 characters is parsed as a date at midnight, with slashes turned into
        // dashes. Longer text must match the yyyy-MM-dd HH:mm:ss pattern. Any other shape throws
        // DateTimeParseException, which serve answers with status 500.
        return if (t.length <= 10) LocalDate.parse(t.replace('/', '-')).atStartOfDay() else LocalDateTime.parse(t.replace('/', '-'), TIME)
    }

    /**
     * Returns the first user whose userId matches. A null id or an unknown id gives null.
     */
    private fun userById(id: String?) = users.firstOrNull { it.str("userId") == id }
    /**
     * A user's direct fans are the users whose parentId equals that user's id, one level down the
     * parentId links.
     */
    private fun fansOf(user: JsonObject) = users.filter { it.str("parentId") == user.str("userId") }
    /**
     * Returns only the fans of fans, without the direct fans themselves; deeper levels are never
     * reached.
     */
    private fun secondFansOf(user: JsonObject) = fansOf(user).flatMap { fansOf(it) }
    /**
     * Always six digits, because the modulus keeps the offset below 900000. A fresh state first
     * gives 104231, since 0*7919+4231 is 4231; the next code is 112150, since 7919+4231 is 12150.
     */
    private fun newCode(): String = (100000 + (codeSeed++ * 7919 + 4231) % 900000).toString()

    /**
     * The session id is 32 hex characters, a random UUID without its dashes. A user may hold any
     * number of sessions, and a session ends only on logout or when the account is cancelled.
     */
    private fun newSession(user: JsonObject): String =
        UUID.randomUUID().toString().replace("-", "").also { sessions[it] = user.str("userId") }

    /** For tests of jobs behind the login: opens a session of the seeded user with this mobile. */
    fun sessionFor(mobile: String): String = newSession(users.first { it.str("mobile") == mobile })

    /**
     * Returns the first goods whose goodsId matches; null when there is none.
     */
    private fun goodsById(id: String?) = goods.firstOrNull { it.str("goodsId") == id }
    /**
     * Looks up the user by mobile first, then by openId, skipping a key that is null or empty.
     * When neither finds a user, a new inactive level-1 user is appended. Its id is 10001 plus the
     * current user count, so with 3 users the new id is 10004 and its invite code is N10004. Its
     * nickname is 用户 followed by the last four digits of the mobile.
     */
    private fun findOrCreateUser(mobile: String?, openId: String?): JsonObject =
        users.firstOrNull { !mobile.isNullOrEmpty() && it.str("mobile") == mobile }
            ?: users.firstOrNull { !openId.isNullOrEmpty() && it.str("openId") == openId }
            ?: obj("userId" to (10001 + users.size).toString(), "mobile" to (mobile ?: ""), "openId" to (openId ?: ""),
                "nickname" to "用户" + (mobile?.takeLast(4) ?: (10001 + users.size).toString()), "avatar" to "",
                "inviteCode" to "N" + (10001 + users.size), "parentId" to "", "level" to 1, "levelName" to "会员",
                "gold" to 0, "goldMoney" to 0.0, "wechat" to "", "idCard" to "", "realName" to "", "alipayAccount" to "",
                "createTime" to now().format(TIME), "active" to false).also { users.add(it) }

    // ---------------------------------------------------------------- money rules

    private fun ownOrders(user: JsonObject) = orders.filter { it.str("userId") == user.str("userId") }
    /**
     * The team is two levels deep: direct fans and their fans. The set removes duplicate ids
     * before the orders are filtered.
     */
    private fun teamOrders(user: JsonObject): List<JsonObject> {
        val team = (fansOf(user) + secondFansOf(user)).map { it.str("userId") }.toSet()
        return orders.filter { it.str("userId") in team }
    }

    /** The user's share of an order: its commission, or the team rate of a fan's order. */
    private fun share(user: JsonObject, order: JsonObject): Double =
        if (order.str("userId") == user.str("userId")) order.num("commission")
        else order.num("commission") * settings["teamRate"].asDouble

    /**
     * Status "2" means settled; "1" is pending and "3" is invalid.
     */
    private fun settled(list: List<JsonObject>) = list.filter { it.str("status") == "2" }

    /** Commission earned (settled own orders + the team share of settled team orders). */
    private fun commissionIncome(user: JsonObject) =
        money((settled(ownOrders(user)) + settled(teamOrders(user))).sumOf { share(user, it) })

    /**
     * Sums every application of that type the user ever made, whatever its dealStatus.
     */
    private fun withdrawn(user: JsonObject, type: Int) = withdrawals
        .filter { it.str("userId") == user.str("userId") && it["type"].asInt == type }.sumOf { it.num("changeAmount") }

    /** Balance the user can withdraw of a kind: 1 commission, 2 gold money. */
    fun balance(user: JsonObject, type: Int): Double = money(
        (if (type == 1) commissionIncome(user) else user.num("goldMoney")) - withdrawn(user, type))

    /**
     * settings.withdraw is keyed by the type as text ("1" or "2"). An unknown type gives null:
     * withdraw answers 提现类型错误, while the callers that use !! throw instead.
     */
    private fun withdrawRule(type: Int) = settings["withdraw"].asJsonObject[type.toString()]?.asJsonObject

    // ---------------------------------------------------------------- dispatch

    private val publicPrefixes = listOf("/ypj/login", "/ypj/phoneLogin", "/ypj/config/", "/ypj/product/", "/ypj/jd/",
        "/ypj/pdd/", "/ypj/share/", "/ypj/buried/", "/ypj/local/", "/ypj/highCommission/getHighGoodsList",
        "/ypj/vip/getVphGoodsList", "/ypj/zero/goodsList", "/ypj/admin/logs", "/ypj/user/visite", "/api/",
        "/ypj/collection/word", "/ypj/collection/hotkey", "/ypj/collection/searchNew", "/ypj/collection/selection",
        "/ypj/collection/barrage", "/ypj/collection/queryCategory", "/ypj/collection/queryGoodsList",
        "/ypj/taolijin/getTljGoodsList", "/ypj/taolijin/pay/rules", "/ypj/getui/", "/ypj/user/getReferrer")

    /**
     * The order of the checks matters. Static GETs skip the session check entirely;
     * /api/exception/base always fails; then the session is resolved. A session whose user has
     * been removed resolves to null, so that request counts as logged out. Non-public paths are
     * refused without a user, which is why route may use u!! on those paths; public paths can
     * reach route with a null user.
     */
    fun handle(r: Request): Reply {
        if (r.method == "GET" && (r.path.startsWith("/static/") || r.path.startsWith("/apks/") || r.path.startsWith("/upload/"))) {
            return staticPage(r)
        }
        // This path answers the generic error before any login check, whatever the method.
        if (r.path == "/api/exception/base") return fail("服务异常")
        // The sessionId is read from the parsed params (query, form or multipart text), not from a
        // header or a cookie.
        val user = sessions[r["sessionId"]]?.let { userById(it) }
        // This is a prefix test: "/ypj/config/" opens every path under it, "/api/" opens every
        // /api path, and "/ypj/login" also opens "/ypj/login/out".
        if (user == null && publicPrefixes.none { r.path.startsWith(it) }) {
            return fail("请先登录", UNAUTHORIZED)
        }
        // A path that route does not know falls through to the content files, and only then gets a
        // 404 with code not_found.
        return route(r, user) ?: content(r) ?: Reply("not_found", "no such endpoint: ${r.path}", null, status = 404)
    }

    private fun staticPage(r: Request): Reply {
        // Uploaded paths are checked first. Bytes travel in a String at one char per byte
        // (ISO-8859-1), and serve turns them back into bytes for any non-text content type.
        uploads[r.path]?.let { return Reply(OK, "", null, raw = String(it, Charsets.ISO_8859_1), contentType = "application/octet-stream") }
        // Any file name under /static/apk/ gets the same apk bytes.
        if (r.path.startsWith("/static/apk/")) return Reply(OK, "", null, raw = String(apk, Charsets.ISO_8859_1),
            contentType = "application/vnd.android.package-archive")
        // Every /static/img/ path answers the same picture.
        if (r.path.startsWith("/static/img/")) return Reply(OK, "", null, raw = String(java.util.Base64.getDecoder().decode(PNG), Charsets.ISO_8859_1),
            contentType = "image/png")
        // A goods page is built from the catalogue entry. The id must match \w+, and a query such
        // as ?coupon=1 is not part of the path, so the coupon link gets the same page. An unknown
        // id falls through to pages.json.
        val item = Regex("/static/goods/(\\w+)\\.html").matchEntire(r.path)?.let { goodsById(it.groupValues[1]) }
        // A path that is neither a goods page nor listed in pages.json answers a 404 HTML page
        // with code not_found. Values in pages.json are read with asString, so they must be
        // strings.
        val html = item?.let { "<html><body><h1>${it.str("title")}</h1><p>${it.str("couponEndPrice")}</p></body></html>" }
            ?: pages[r.path]?.asString ?: return Reply("not_found", "", null, raw = "<html><body>404</body></html>",
            contentType = "text/html; charset=utf-8", status = 404)
        return Reply(OK, "", null, raw = html, contentType = "text/html; charset=utf-8")
    }

    /** Plain data of the content-*.json files, by path: a list is paged; "\$by" picks an entry by a request field. */
    private fun content(r: Request): Reply? {
        // Looks up the exact path in the merged content files; null lets handle answer 404.
        var data: JsonElement = content[r.path] ?: return null
        if (data.isJsonObject && data.asJsonObject.has("\$by")) {
            val choice = data.asJsonObject
            // A "$by" object picks one of its keys by the value of the request field it names. For
            // example, {"$by":"type","1":[...],"default":[...]} with type=1 answers the "1" entry.
            // With no match the "default" entry is used, and with no default an empty array.
            data = choice[r[choice["\$by"].asString] ?: ""] ?: choice["default"] ?: JsonArray()
        }
        // Only arrays are paged, and only when the request sends pageNo; otherwise the whole list
        // comes back.
        if (data.isJsonArray && r.params.containsKey("pageNo")) data = array(page(r, data.asJsonArray.toList()))
        return ok(data)
    }

    /**
     * Answers every path it handles in code and returns null for any other path. Branches that
     * need the user use u!!, relying on handle having refused non-public paths without a session.
     * The public branches (login, goods lists and details, config and similar) work with a null
     * user.
     */
    private fun route(r: Request, u: JsonObject?): Reply? = when (r.path) {
        // login and session
        "/ypj/phoneLoginSend" -> if ((r["phone"] ?: "").matches(Regex("1\\d{10}"))) sendCode(r["phone"]!!) else fail("手机号格式错误")
        "/ypj/phoneLoginVerify2" -> phoneLogin(r)
        "/ypj/login", "/ypj/login2", "/ypj/login5" -> wechatLogin(r)
        "/ypj/login/out" -> { sessions.remove(r["sessionId"]); ok("") }
        // a user created by its first sign-in is not active until /ypj/invite succeeds
        "/ypj/user/details/info/new" -> if (u!!["active"]?.asBoolean == false) fail("请填写邀请人", "not_active") else ok(userInfo(u, r["sessionId"]))
        "/ypj/user/info/check" -> if (checkCode(r["phone"] ?: u!!.str("mobile"), r["code"])) ok(userInfo(u!!, r["sessionId"])) else fail("验证码错误")
        "/ypj/user/phone/binding" -> bindPhone(r, u!!)
        "/ypj/user/info/update" -> updateUser(r, u!!)
        "/ypj/user/cancel" -> if (r["mobile"] == u!!.str("mobile") && checkCode(r["mobile"], r["code"])) {
            // Cancelling needs the current mobile and a valid code sent to it. It removes the user
            // and every session mapped to that id, then answers from the removed object with an
            // empty sessionId.
            users.remove(u); sessions.values.removeAll { it == u!!.str("userId") }; ok(userInfo(u!!, null))
        } else fail("验证码错误")
        "/ypj/user/privacy/update" -> { u!!.addProperty("isDisplayOrder", r.int("isDisplayOrder", 0)); ok("") }
        // goods search and paging
        "/ypj/product/tb/items/get" -> goodsList(r, setOf("tb", "tm"))
        "/ypj/pdd/getGoodsList" -> goodsList(r, setOf("pdd"))
        "/ypj/jd/getGoodsList" -> goodsList(r, setOf("jd"))
        "/ypj/collection/searchNew" -> goodsList(r, setOf(r["platform"]?.lowercase() ?: "tb").let { if ("tb" in it) it + "tm" else it })
        "/ypj/jd/getDefaultList", "/ypj/highCommission/getHighGoodsList" -> {
            // a type naming a category narrows the feed; other types (tab codes) get the whole catalogue
            val ofType = goods.filter { it.str("category") == r["type"] }
                // the shopping feed's platform codes (1 JD, 2 PDD, 5 Tmall) narrow the default list to that platform, 4 to the 9.9 goods
                .ifEmpty { goods.filter { r.path == "/ypj/jd/getDefaultList" && (it.str("platform") == mapOf("1" to "jd", "2" to "pdd", "5" to "tm")[r["type"]] ||
                    r["type"] == "4" && it.num("couponEndPrice") <= 9.9) } }
            // When neither the category nor the platform code selects anything, the whole
            // catalogue is used. For example, type=2 on getDefaultList keeps the pdd goods, and
            // type=4 keeps goods at 9.9 or less after coupon. On getHighGoodsList only a category
            // name narrows the list.
            ok(array(page(r, ofType.ifEmpty { goods })))
        }
        "/ypj/collection/queryGoodsList/byRealTime" -> {
            // A cid that is missing, empty or "0" means every category. The list is ranked by
            // saleNum, highest first.
            val list = goods.filter { r["cid"].isNullOrEmpty() || r["cid"] == "0" || it.str("category") == r["cid"] }
                .sortedByDescending { it.num("saleNum") }
            // Both this test and page use a default pageSize of 10. For example, with 25 goods and
            // pageSize 10, page 1 offers "2" and page 2 offers "3"; page 3 offers none, because 30
            // is not below 25.
            val more = r.int("pageNo", 1) * r.int("pageSize", 10) < list.size
            ok(obj("nextPage" to if (more) (r.int("pageNo", 1) + 1).toString() else "", "goodsList" to array(page(r, list, 10))))
        }
        // each ranking (saleType) has its own order: 1 by commission, 3 by coupon, 4 by price, the others (2, hot) by sales
        "/ypj/product/sales/list" -> ok(array(page(r, goods.sortedByDescending {
            // The whole catalogue is sorted before paging, so later pages continue the same
            // ranking. A missing field counts as 0.0, and ties keep their catalogue order.
            it.num(when (r["saleType"]) { "1" -> "money"; "3" -> "couponAmount"; "4" -> "price"; else -> "saleNum" }) })))
        "/ypj/vip/getVphGoodsList" -> ok(obj("goodsList" to array(page(r, goods.filter { it.str("platform") == "wph" })),
            "bannerUrl" to content["/ypj/vip/getVphGoodsList"].asJsonObject["bannerUrl"].asString))
        "/ypj/taolijin/getTljGoodsList" -> ok(array(page(r, goods.filter { it.str("title").contains(r["keyWord"] ?: "") }.map { tljGoods(it) })))
        "/ypj/jd/getGoods" -> goodsById(r["id"])?.let { ok(goodsDetail(it).toString()) } ?: fail("商品已下架")
        "/ypj/pdd/goodsInfo", "/ypj/pdd/getGoods" ->
            goodsById(r["goodsId"] ?: r["id"])?.let { ok(goodsDetail(it, u)) } ?: fail("商品已下架")
        "/ypj/taolijin/getTljGoodsInfo" -> tljGoodsById(r["goodsId"])?.let { ok(goodsDetail(it).apply {
            // Reuses goodsDetail, but replaces goodsId with the digits-only gift-money id and adds
            // hbPrice, which is the goods' commission (money) as text.
            addProperty("goodsId", tljId(it)); addProperty("hbPrice", it.str("money")) }) } ?: fail("商品已下架")
        "/ypj/collection/recheck" -> if (goodsById(r["goodsId"]) != null) ok("1") else fail("商品已失效")
        "/ypj/taolijin/getTljGoodsIsOverdue" -> if (tljGoodsById(r["goodsId"]) != null) ok("1") else fail("商品已失效")
        "/ypj/jd/getGoodsUrl", "/ypj/pdd/getGoodsUrl", "/ypj/collection/curl" ->
            goodsById(r["goodsId"] ?: r["id"])?.let { ok("$baseUrl/static/goods/${it.str("goodsId")}.html") } ?: fail("商品已下架")
        "/ypj/vip/getGoodsUrl" -> goodsById(r["goodsId"])?.let {
            // Both links name the goods id; the url reaches staticPage's goods page.
            ok(obj("url" to "$baseUrl/static/goods/${it.str("goodsId")}.html", "deeplinkUrl" to "vip://goods/${it.str("goodsId")}"))
        } ?: fail("商品已下架")
        "/ypj/collection/word" -> ok(array(goods.filter { it.str("title").contains(r["passWord"] ?: "\u0000") }
            .map { obj("kw" to it.str("title"), "total" to "1", "title" to it.str("title")) }))
        "/ypj/product/create/tpwd" -> if (r["url"].isNullOrEmpty()) fail("链接为空") else ok(password(r["url"]!!))
        "/ypj/collection/taoword" -> goodsById(r["id"])?.let { ok(password(it.str("goodsId"))) } ?: fail("商品已下架")
        "/ypj/collection/shopTitle/byCode" -> passwordSearch(r)
        "/ypj/product/jump/url" -> goodsById(r["numIds"])?.let { ok("$baseUrl/static/goods/${it.str("goodsId")}.html") } ?: fail("商品已下架")
        "/ypj/product/shopping" -> goodsById(r["goodsId"])?.let { ok("$baseUrl/static/goods/${it.str("goodsId")}.html") } ?: passwordSearch(r)
        "/ypj/config/live/search" -> ok(array(content["/ypj/config/live/details"].asJsonObject.entrySet().filter { it.key != "\$by" }
            .flatMap { it.value.asJsonArray.toList() }.filter { it.asJsonObject.str("name").contains(r["keyword"] ?: "\u0000") }))
        "/ypj/share/dailySearch" -> ok(array(page(r, content["/ypj/share/pageList"].asJsonObject["default"].asJsonArray
            .filter { it.asJsonObject.str("title").contains(r["keyWord"] ?: "") })))
        "/ypj/local/searchDeals" -> ok(array(page(r, content["/ypj/local/searchDeals"].asJsonArray.map { it.asJsonObject }.filter {
            (r["catId"].isNullOrEmpty() || it.str("catId") == r["catId"]) && (r["shopId"].isNullOrEmpty() || it.str("shopId") == r["shopId"]) &&
                (it.str("dealTitle") + it.str("shopName")).contains(r["keyWord"] ?: "") })))
        // the free-order goods, their list paged like the other goods lists
        "/ypj/zero/goodsList" -> ok(content[r.path].asJsonObject.deepCopy().apply { add("result", array(page(r, this["result"].asJsonArray.toList()))) })
        "/ypj/zero/goodsBuy" -> goodsById(r["goodsId"])?.let { g ->
            val used = orders.any { it.str("userId") == u!!.str("userId") && it.str("goodsId") == g.str("goodsId") }
            // Status is 1 while the user has no order of this goods; any order of it, whatever its
            // status, makes it 0. bindOrder is the only handler here that can give a user a new
            // order.
            ok(obj("status" to if (used) 0 else 1, "desc" to if (used) "每人限1单" else "可以0元购", "itemUrl" to "$baseUrl/static/goods/${g.str("goodsId")}.html",
                "couponUrl" to "$baseUrl/static/goods/${g.str("goodsId")}.html?coupon=1", "goods" to null))
        } ?: fail("商品已下架")
        // the free-order float: a user within its new-user time (the data's countdown, from its sign-up) gets no type and the
        // time left of it; the others get the data's answer, the returning users' type 1
        "/ypj/user/newFree/countdown" -> content[r.path].asJsonObject.let { data ->
            val left = data["countdown"].asLong - java.time.Duration.between(time(u!!.str("createTime")) ?: now(), now()).seconds
            // left is the data's countdown in seconds minus the seconds since the user's
            // createTime; a user without createTime counts from now and gets the full countdown. A
            // positive left sends only the countdown; otherwise the data object is sent as it is.
            ok(if (left > 0) obj("countdown" to left) else data)
        }
        // the user's platform authorisation, and the authorise page whose address (with the user's session) grants it
        "/ypj/product/auth/url/get" -> platformAuth(r, u)
        "/ypj/product/auth/page" -> u?.let { authorised(it).add(r["platform"].orEmpty()); Reply(OK, "", null,
            raw = "<html><body><h1>授权成功</h1></body></html>", contentType = "text/html; charset=utf-8") } ?: fail("请先登录", UNAUTHORIZED)
        "/ypj/popup/clickPopup" -> { buriedPoints.add(obj("popupId" to r["popupId"])); ok("") }
        "/ypj/taolijin/hb/balance" -> ok(obj("topImg" to "/static/img/tlj-top.png", "backColor" to "#FF4040",
            "balance" to fmt(tljBalance(u!!)), "tljIndexImg" to null))
        "/ypj/taolijin/hb/confirm" -> {
            // An hbPrice that is missing or not a number counts as 0 and is refused with the
            // balance message.
            val price = r.double("hbPrice") ?: 0.0
            val g = tljGoodsById(r["goodsId"])
            // The price must be positive and no more than tljBalance. For example, with tlj 10 and
            // 8 already spent, up to 2.00 is allowed.
            if (g == null) fail("商品已下架") else if (price <= 0 || price > tljBalance(u!!)) fail("淘礼金余额不足") else {
                // The record id is the list size plus one. userId is stored as a number, which str
                // reads back as the same digits, so the later userId filters still match; toLong
                // throws for a non-numeric id. Status 0 with isAppeal 1 marks the record open, and
                // its hbPrice lowers tljBalance at once.
                tljRecords.add(obj("id" to (tljRecords.size + 1).toString(), "userId" to u.str("userId").toLong(), "goodsId" to r["goodsId"],
                    "mainPic" to r["mainPic"], "goodsTitle" to r["goodsTitle"], "goodsPrice" to r["goodsPrice"], "hbPrice" to fmt(price),
                    "status" to 0, "url" to "$baseUrl/static/goods/${g.str("goodsId")}.html", "isAppeal" to 1, "createTime" to now().format(TIME)))
                ok(obj("url" to "$baseUrl/static/goods/${g.str("goodsId")}.html"))
            }
        }
        "/ypj/taolijin/hb/record" -> ok(array(page(r, tljRecords.filter { it.str("userId") == u!!.str("userId") }.reversed())))
        "/ypj/taolijin/hb/appeal" -> tljRecords.firstOrNull { it.str("id") == r["id"] && it.str("userId") == u!!.str("userId") }
            ?.let { record ->
                // an open record (isAppeal 1) is appealed once: refunded (status 2) unless the user ordered the goods (status 3)
                if (record["isAppeal"].asInt != 1) fail("已申诉") else {
                    /**
                     * The record keeps the digits-only id, so it is mapped back to the full goods
                     * id before the orders are searched. When no goods matches, the comparison is
                     * against null and is never true.
                     */
                    val bought = orders.any { it.str("userId") == u!!.str("userId") && it.str("goodsId") == tljGoodsById(record.str("goodsId"))?.str("goodsId") }
                    /**
                     * isAppeal 0 blocks a second appeal. Status 2 removes the record from
                     * tljBalance's sum, which refunds it, while status 3 keeps it counted.
                     */
                    record.addProperty("isAppeal", 0); record.addProperty("status", if (bought) 3 else 2); ok(record)
                }
            } ?: fail("记录不存在")
        // sprint: signed up once the gift-money pass (buyType 1) is paid; the conditions count the user's direct fans
        // the incentive activity of the type asked: its state follows its dates, the user's rank is their place in its ranking
        "/ypj/activity/topOrderListApril" -> incentiveActivity(r, u!!)
        "/ypj/activity/sprintVip/rules" -> ok(content["/ypj/activity/sprintVip/rules"].asJsonObject.deepCopy().apply {
            // Signed up means a paid payOrders entry with buyType "1".
            val paid = sprintSignedUp(u!!)
            // the director sprint (type 2) takes team leaders (level 2 and up) only
            val refused = !paid && r.int("type", 1) == 2 && u.num("level") < 2
            // The status is "0" when signed up, "2" when a director sprint is asked below level 2,
            // and "1" otherwise.
            addProperty("status", if (paid) "0" else if (refused) "2" else "1")
            addProperty("statusDesc", if (paid) "已报名" else if (refused) "成为团长后才能报名冲刺总监" else "未报名")
        })
        "/ypj/activity/sprintVip/condition" -> ok(content["/ypj/activity/sprintVip/condition"].asJsonObject.deepCopy().apply {
            // conditions always holds exactly one entry: the condition of the asked type, or type
            // 1 when none is sent.
            add("conditions", array(listOf(sprintCondition(u!!, r.int("type", 1))))); addProperty("type", r.int("type", 1))
        })
        "/ypj/activity/sprintVip/upgrade" -> if (sprintCondition(u!!, r.int("type", 1)).str("isOk") != "1") fail("升级条件还没达到") else {
            // Only the direct fan count is checked. The upgrade sets both level and sprintLevel to
            // type+1: type 1 gives level 2, which unlocks goodsDetail's top cash-back, and type 2
            // gives level 3.
            u.addProperty("level", r.int("type", 1) + 1); u.addProperty("sprintLevel", r.int("type", 1) + 1); ok(obj("type" to r.int("type", 1) + 1))
        }
        "/ypj/product/url/link" -> linkSearch(r)
        "/ypj/product/url/linkNew", "/ypj/product/taoWordTransition" -> passwordSearch(r)
        // favourites
        "/ypj/collection/keep" -> addFavourite(r, u!!)
        "/ypj/collection/mylist" -> ok(array(page(r, favourites[u!!.str("userId")].orEmpty().reversed())))
        "/ypj/collection/cancel" -> {
            // goodsIds is a comma-separated list; blank entries are dropped.
            val ids = (r["goodsIds"] ?: "").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            val list = favourites[u!!.str("userId")]
            // Fails only when none of the listed ids is among the user's favourites. Otherwise the
            // listed favourites are removed and the unknown ids ignored, so "a,b" with only a kept
            // removes a and succeeds.
            if (ids.isEmpty() || list == null || list.none { it.str("goodsId") in ids }) fail("收藏不存在")
            else { list.removeAll { it.str("goodsId") in ids }; ok("") }
        }
        // orders and income
        "/ypj/user/getMyOrder" -> ok(array(page(r, filterOrders(r, ownOrders(u!!)).map { orderDto(it) })))
        "/ypj/user/findMyOrder" -> ok(array(page(r, ownOrders(u!!).filter {
            // The keyword matches inside the title or equals the platform order number. Without a
            // keyWord every title matches.
            it.str("goodsTitle").contains(r["keyWord"] ?: "") || it.str("platOrderNo") == r["keyWord"] }.map { orderDto(it) })))
        "/ypj/user/myOrder/total" -> ok(orderSum(u!!, filterOrders(r, ownOrders(u))))
        "/ypj/user/getTeamOrder" -> ok(array(page(r, filterOrders(r, teamOrders(u!!)).map { teamOrderDto(u, it) })))
        "/ypj/user/teamOrder/total/new" -> ok(orderSum(u!!, filterOrders(r, teamOrders(u))))
        "/ypj/user/getMyIncome" -> ok(obj("title" to "累计收益(元)", "total" to fmt(commissionIncome(u!!) + u.num("goldMoney")),
            "list" to array(listOf(obj("name" to "自购收益", "type" to 1), obj("name" to "团队收益", "type" to 2)))))
        "/ypj/user/getMyIncome/details" -> incomeBranch(r, u!!)
        "/ypj/user/incomeDetails" -> ok(array(listOf(incomeDetails(u!!, "自购收益", ownOrders(u)), incomeDetails(u, "团队收益", teamOrders(u)))))
        "/ypj/user/monthly/profit" -> ok(array(page(r, monthly(u!!))))
        "/ypj/user/order/bind" -> bindOrder(r, u!!)
        // withdraw
        "/ypj/user/getMyWithdrawal" -> ok(obj("notice" to settings["withdrawNotice"].asString, "list" to array(listOf(1, 2).map { type ->
            val rule = withdrawRule(type)!!
            // amount is the raw Double and total is the same balance as two-decimal text. status
            // becomes 1 once the balance reaches the rule's min. Both types 1 and 2 must exist in
            // settings.withdraw, or the !! above throws.
            obj("amount" to balance(u!!, type), "name" to rule.str("name"), "total" to fmt(balance(u, type)),
                "min" to rule.num("min"), "withdrawDesc" to rule.str("desc"), "type" to type, "status" to if (balance(u, type) >= rule.num("min")) 1 else 0)
        })))
        "/ypj/fund/cash/apply" -> withdraw(r, u!!)
        "/ypj/user/getMyWithdrawal/details" -> withdrawRecords(r, u!!)
        "/ypj/mtcard/myTax" -> {
            // Only computes and stores nothing; a missing amount counts as 0.
            val amount = r.double("amount") ?: 0.0
            // The tax is the amount times taxRate, rounded to cents. For example, 100 at a rate of
            // 0.2 gives a tax of 20.00 and money of 80.00.
            val tax = money(amount * settings["taxRate"].asDouble)
            ok(obj("raw" to amount, "amount" to fmt(amount), "amountTitle" to "提现金额", "taxTitle" to "个税",
                "tax" to fmt(tax), "money" to fmt(amount - tax), "moneyTitle" to "实际到账"))
        }
        "/ypj/fund/cash/msg" -> sendCode("alipay:" + u!!.str("userId"))
        "/ypj/fund/cash/bind" -> if (checkCode("alipay:" + u!!.str("userId"), r["code"]) && !r["alipayAccount"].isNullOrBlank()) {
            // Needs a non-blank account and a valid code that /ypj/fund/cash/msg sent to "alipay:"
            // plus the user's id.
            u.addProperty("alipayAccount", r["alipayAccount"]); ok(obj("alipayAccount" to r["alipayAccount"]))
        } else fail("验证码错误")
        "/ypj/user/real/attestation" -> attest(r, u!!)
        "/ypj/userttly/getH5ElmOrder" -> elmOrders(r, u!!)
        "/ypj/userttly/mymoney" -> ok(obj("status" to if (u!!.str("alipayAccount").isEmpty()) 0 else 1, "account" to u.str("alipayAccount"),
            "name" to u.str("realName"), "note" to withdrawRule(1)!!.str("desc"), "money" to balance(u, 1)))
        // invite, fans and team
        "/ypj/user/inviteCode/update" -> applyInviteCode(r, u!!)
        "/ypj/invite" -> bindInvite(r, u!!)
        "/ypj/user/getReferrer" -> inviter(r)?.let { ok(obj("nickName" to it.str("nickname"), "avatar" to it.str("avatar"))) }
            ?: fail(if (r["type"] == "2") "该手机号未注册" else "邀请码不存在")
        "/ypj/user/inviteCode/condition" -> ok(obj("condition" to "直属粉丝满${settings["inviteCodeFans"].asInt}人可修改邀请码",
            "progress" to "${fansOf(u!!).size}/${settings["inviteCodeFans"].asInt}", "status" to if (fansOf(u).size >= settings["inviteCodeFans"].asInt) 1 else 0))
        "/ypj/userfans/myfans" -> {
            // isSelf "0" together with a fansId lists that user's fans instead of the caller's,
            // and any known user id is accepted. An unknown fansId falls back to the caller.
            val owner = if (r["isSelf"] == "0" && !r["fansId"].isNullOrEmpty()) userById(r["fansId"]) ?: u!! else u!!
            // 1 direct fans, 2 their fans, 3 the team's 团长/总监 (level 2 and up)
            val fans = when (r["type"]) {
                "2" -> secondFansOf(owner)
                "3" -> (fansOf(owner) + secondFansOf(owner)).filter { it.num("level") >= 2 }
                else -> fansOf(owner)
            }
            ok(array(page(r, fans.map { fansDto(it, owner) })))
        }
        "/ypj/userfans/numfans" -> {
            val owner = if (r["isSelf"] == "0" && !r["fansId"].isNullOrEmpty()) userById(r["fansId"]) ?: u!! else u!!
            // type "2" counts second-level fans; any other type counts direct fans.
            val all = if (r["type"] == "2") secondFansOf(owner) else fansOf(owner)
            // A valid fan has at least one order, whatever its status.
            val valid = all.filter { f -> orders.any { it.str("userId") == f.str("userId") } }
            // todayfans compares today's ISO date with the start of createTime, so it relies on
            // createTime beginning with yyyy-MM-dd.
            val today = LocalDate.now().toString()
            ok(obj("allfans" to all.size.toString(), "validfans" to valid.size.toString(), "invalidfans" to (all.size - valid.size).toString(),
                "todayfans" to all.count { it.str("createTime").startsWith(today) }.toString(), "queryDesc" to "", "queryOpen" to 1))
        }
        "/ypj/userfans/search" -> ok(array(page(r, (fansOf(u!!) + secondFansOf(u)).filter {
            // Searches both levels of the team. The key matches inside the nickname or the mobile,
            // or equals the userId; a missing key matches every fan.
            val key = r["searchKey"] ?: ""; it.str("nickname").contains(key) || it.str("mobile").contains(key) || it.str("userId") == key
        }.map { fansDto(it, u) })))
        "/ypj/userfans/fansInfo" -> (fansOf(u!!) + secondFansOf(u)).firstOrNull { it.str("userId") == r["fansId"] }?.let { f ->
            ok(obj("fansId" to f.str("userId").toInt(), "nickName" to f.str("nickname"), "wechat" to f.str("wechat"), "avatar" to f.str("avatar"),
                "date" to f.str("createTime"), "inviteCode" to f.str("inviteCode"), "mobile" to mask(f.str("mobile")),
                "parentName" to (userById(f.str("parentId"))?.str("nickname") ?: ""), "teamAll" to fansOf(f).size + secondFansOf(f).size,
                "weekMoney" to money(ownOrders(f).filter { time(it.str("createTime"))!! >= now().minusDays(7) }.sumOf { it.num("commission") }),
                "monthMoney" to money(ownOrders(f).filter { time(it.str("createTime"))!! >= now().minusDays(30) }.sumOf { it.num("commission") })))
        } ?: fail("粉丝不存在")
        // the VIP upgrade: the user's conditions (the data's entry of that user, or its default), and the application sent once all are met
        "/ypj/userfans/progress" -> ok(upgradeProgress(u!!))
        "/ypj/user/upgradevip/audit" -> if (upgradeProgress(u!!)["conditions"].asJsonArray.any { it.asJsonObject.str("isOk") != "1" }) fail("升级条件还没达到")
            else { u.addProperty("upgradeApplied", true); ok(upgradeProgress(u)) }
        "/ypj/userfans/topfansNew" -> ok(array(page(r, (fansOf(u!!) + secondFansOf(u))
            .sortedByDescending { f -> ownOrders(f).sumOf { it.num("commission") } }.mapIndexed { i, f -> rankingDto(u, f, i + 1) })))
        "/ypj/userfans/active" -> activeFans(r, u!!)
        // messages
        "/ypj/user/messageNew" -> {
            // A message with an empty userId goes to every user; type filters only when it is
            // sent.
            val list = messages.filter { (r["type"].isNullOrEmpty() || it.str("type") == r["type"]) && it.str("userId") in setOf("", u!!.str("userId")) }
            val shown = page(r, list)
            // Only the returned page is marked read, and on the stored objects, so messages on
            // later pages stay unread until they are fetched.
            shown.forEach { it.addProperty("read", true) }
            // The answer is made of copies without read and userId, so the stored flags are left
            // as they are. The read state shows only through isHaveRead and homePage.
            ok(array(shown.map { m -> m.deepCopy().also { it.remove("read"); it.remove("userId") } }))
        }
        "/ypj/user/message/homePage" -> msgSummary(u!!)
        "/ypj/user/isHaveRead/message" -> ok(obj("isHave" to myMessages(u!!).any { !(it["read"]?.asBoolean ?: false) }))
        "/ypj/user/message/updateAll" -> { myMessages(u!!).forEach { it.addProperty("read", true) }; ok("") }
        // gold tasks and exchange, sign-in
        "/ypj/mission/ad/add" -> adGold(r, u!!)
        "/ypj/mission/goldNum" -> ok(obj("amount" to money(u!!.num("gold") / settings["goldPerYuan"].asDouble), "total" to fmt(u.num("goldMoney")),
            "rate" to settings["goldPerYuan"].asInt.toString(), "rateDesc" to "${settings["goldPerYuan"].asInt}金币=1元", "min" to withdrawRule(2)!!.num("min"),
            "name" to "金币", "goldNum" to u.num("gold").toInt(), "type" to 2, "withdrawDesc" to withdrawRule(2)!!.str("desc")))
        // the task income page's tabs ask for 6 (golds earned) and 7 (exchanges)
        "/ypj/mission/recording" -> ok(array(page(r, goldRecords.filter { it.str("userId") == u!!.str("userId") &&
            (r["queryType"].isNullOrEmpty() || r["queryType"] == "0" || it.str("queryType") == (mapOf("6" to "1", "7" to "2")[r["queryType"]] ?: r["queryType"])) }.reversed()
            .map { obj("createTime" to it.str("createTime"), "goldTitle" to it.str("goldTitle"), "goldNum" to it.str("goldNum")) })))
        "/ypj/mission/exchange" -> goldExchange(r, u!!)
        "/ypj/user/check/signin" -> ok(JsonPrimitive(if (signedToday(u!!)) 1 else 0))
        "/ypj/user/check/signed" -> if (signedToday(u!!)) fail("今日已签到") else {
            // settings.signAmount goes straight into goldMoney, the withdrawable type-2 money, and
            // not into gold.
            val amount = settings["signAmount"].asDouble
            u.addProperty("goldMoney", money(u.num("goldMoney") + amount))
            // This record's date is what signedToday checks, so it blocks a second sign-in on the
            // same day.
            signs.add(obj("userId" to u.str("userId"), "signAmount" to amount, "signTime" to now().format(TIME), "name" to "签到奖励"))
            ok(JsonPrimitive(amount))
        }
        "/ypj/user/signIncome" -> ok(array(page(r, signs.filter { it.str("userId") == u!!.str("userId") }.reversed()
            .map { it.deepCopy().also { c -> c.remove("userId") } })))
        // red-packet card purchase, pay
        "/ypj/mtcard/myBuy" -> {
            // Checks the quota without buying anything. canNum is maxPerPhone minus this phone's
            // orders of the card, paid or not, and it never drops below 0.
            val card = redPacketCard(r["cardId"])
            val bought = payOrders.count { it.str("phone") == r["phone"] && it.str("cardId") == r["cardId"] }
            val left = settings["redPacket"].asJsonObject["maxPerPhone"].asInt - bought
            // The card is checked before the phone, so a bad card id is reported even when the
            // phone is also bad.
            when {
                card == null -> fail("卡券不存在")
                !(r["phone"] ?: "").matches(Regex("1\\d{10}")) -> fail("手机号格式错误")
                else -> ok(obj("canNum" to left.coerceAtLeast(0), "canBuy" to (left > 0), "desc" to if (left > 0) "该手机号还可购买${left}次" else "该手机号已达购买上限"))
            }
        }
        "/ypj/mtcard/myPay" -> redPacketPay(r, u!!)
        "/ypj/sand/pay" -> {
            // Ids run sp1, sp2 and so on from the payOrders count, which red-packet orders share.
            // order_amt always comes from settings.vipPrice, whatever goods is named.
            val prepay = "sp" + (payOrders.size + 1)
            payOrders.add(obj("userId" to u!!.str("userId"), "goodsId" to (r["goodsId"] ?: ""), "buyType" to (r["buyType"] ?: "1"), "prepayid" to prepay, "paid" to false))
            // goods_name falls back to 会员 when goodsId names no goods.
            ok(obj("style" to "1", "info" to obj("goods_name" to (goodsById(r["goodsId"])?.str("title") ?: "会员"), "mer_order_no" to prepay,
                "order_amt" to settings["vipPrice"].asString, "create_time" to now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")),
                "notify_url" to "$baseUrl/ypj/sand/notify", "return_url" to "$baseUrl/static/html/pay.html")))
        }
        // settings
        "/ypj/config/appSettings" -> appSettings(r)
        "/ypj/upload" -> {
            // Only the first uploaded file is kept. Its key is the part's file name, or the field
            // name when the file name is empty.
            if (r.files.isEmpty()) fail("没有文件") else {
                // Only the part of the name after the last slash is used, prefixed with the upload
                // count. For example, the third upload of photo.jpg is stored at
                // /upload/3-photo.jpg.
                val url = "/upload/" + (uploads.size + 1) + "-" + r.files.keys.first().substringAfterLast('/')
                uploads[url] = r.files.values.first(); ok("$baseUrl$url")
            }
        }
        "/ypj/buried/disposeBuriedPointsData" -> {
            // A JSON content type stores the parsed body, with an empty body treated as an empty
            // array; malformed JSON throws and becomes a 500 answer. Any other content type stores
            // the form fields as one object.
            val data = if (r.headers["content-type"].orEmpty().contains("json")) JsonParser.parseString(r.body.ifEmpty { "[]" })
                else obj(*r.params.map { it.key to it.value }.toTypedArray())
            // The answer is the number of events received: the array's size, or 1 for anything
            // else.
            buriedPoints.add(data); ok(JsonPrimitive(if (data.isJsonArray) data.asJsonArray.size() else 1))
        }
        "/ypj/user/visite" -> { buriedPoints.add(obj("page" to r["visitePage"], "device" to r["visiteDevice"])); ok("") }
        "/ypj/admin/logs" -> ok(obj("id" to (buriedPoints.size + 1).toString())).also { buriedPoints.add(obj("key" to r["key"], "value" to r["value"])) }
        else -> null
    }

    // ---------------------------------------------------------------- login

    /** "Sends" a new code to a phone (or to "alipay:" + user id): it lands in [outbox] and on standard output. */
    private fun sendCode(phone: String): Reply {
        // A new code replaces the phone's previous one, so only the latest code passes checkCode.
        outbox[phone] = newCode()
        // codeSentAt is declared further down, but this runs only on requests, after construction,
        // so the map already exists.
        codeSentAt[phone] = now()
        // Printed to standard output, so someone running the server through main can read the
        // code.
        println("backend stand-in: code ${outbox[phone]} sent to $phone")
        return ok("", "验证码已发送")
    }

    /** When each code in [outbox] was sent. */
    private val codeSentAt = LinkedHashMap<String, LocalDateTime>()

    /** A code is good until it expires (5 minutes after it was sent): it must be the last one sent to that phone. */
    private fun checkCode(phone: String?, code: String?): Boolean =
        !code.isNullOrEmpty() && outbox[phone ?: ""] == code && codeSentAt[phone]?.isAfter(now().minusMinutes(5)) == true

    /**
     * The first login with a new mobile creates the user, who stays inactive until /ypj/invite
     * succeeds. isBindWechat is "1" once the user has an openId.
     */
    private fun phoneLogin(r: Request): Reply {
        if (!checkCode(r["mobile"], r["code"])) return fail("验证码错误")
        val user = findOrCreateUser(r["mobile"], null)
        return ok(obj("sessionId" to newSession(user), "isBindWechat" to if (user.str("openId").isEmpty()) "0" else "1"))
    }

    private fun wechatLogin(r: Request): Reply {
        // A sent openId wins; otherwise a code becomes the openId "wx-" plus the code, so the same
        // code always maps to the same user. With neither, the login fails.
        val openId = r["openId"] ?: r["code"]?.let { "wx-$it" } ?: return fail("授权失败")
        // A phone sent with the login finds its user by mobile first, so a WeChat login can join a
        // phone account. An openId the user already has is never overwritten.
        val user = findOrCreateUser(r["phone"]?.takeIf { it.isNotEmpty() }, openId)
        if (user.str("openId").isEmpty()) user.addProperty("openId", openId)
        val session = newSession(user)
        // Only /ypj/login5 answers an object that includes the phone-binding state; /ypj/login and
        // /ypj/login2 answer just the session id.
        return if (r.path == "/ypj/login5") ok(obj("sessionId" to session, "isBindPhone" to if (user.str("mobile").isEmpty()) "0" else "1",
            "isPhoneBound" to user.str("mobile").isNotEmpty())) else ok(session)
    }

    /**
     * Only 11-character values are masked; for example, 12345678901 becomes 123****8901. Anything
     * else passes through unchanged.
     */
    private fun mask(mobile: String) = if (mobile.length == 11) mobile.take(3) + "****" + mobile.takeLast(4) else mobile

    /**
     * Works on a copy, so nothing added here reaches the stored user. parentId, gold, openId and
     * active are removed from the copy, and the stored nickname and mobile are also offered under
     * the names nickName and phone.
     */
    private fun userInfo(u: JsonObject, session: String?): JsonObject = u.deepCopy().apply {
        remove("parentId"); remove("gold"); remove("openId"); remove("active")
        addProperty("sessionId", session ?: "")
        addProperty("nickName", u.str("nickname"))
        addProperty("phone", u.str("mobile"))
        // The estimates apply share to each order, so orders of team members count only at
        // teamRate.
        val all = ownOrders(u) + teamOrders(u)
        // today is local midnight of the current day, and month is midnight on the first of the
        // month.
        val today = LocalDate.now().atStartOfDay(); val month = LocalDate.now().withDayOfMonth(1).atStartOfDay()
        // Each estimate is profitVo's total: the non-invalid orders whose createTime falls in
        // [from, to).
        fun estimate(from: LocalDateTime, to: LocalDateTime) = profitVo(u, "", all, from, to)["total"]
        // amount and withdrawable are both the type-1 balance, which is commission after
        // withdrawals. settleTotal is the settled commission ever earned, before any withdrawal.
        add("profit", obj("amount" to balance(u, 1), "withdrawable" to balance(u, 1), "settleTotal" to commissionIncome(u),
            "withdrawRule" to withdrawRule(1)!!.str("desc"), "estimateToday" to estimate(today, today.plusDays(1)),
            "estimateYesterday" to estimate(today.minusDays(1), today), "estimateThisMonth" to estimate(month, month.plusMonths(1)),
            "estimateLastMonth" to estimate(month.minusMonths(1), month)))
        // totalSave sums couponAmount over the goods of the user's own orders; a goods no longer
        // in the catalogue adds 0.
        add("userProfit", obj("totalProfit" to commissionIncome(u), "totalSave" to money(ownOrders(u).sumOf { goodsById(it.str("goodsId"))?.num("couponAmount") ?: 0.0 })))
        addProperty("memberLevel", u.num("level").toInt())
        // the level reached in the sprint (0 before any sprint upgrade) and whether the user signed up for it
        addProperty("sprintLevel", u.num("sprintLevel").toInt())
        // sprintStatus is 1 once a paid sign-up order with buyType "1" exists.
        addProperty("sprintStatus", if (sprintSignedUp(u)) 1 else 0)
        addProperty("levelDesc", if (u.num("level") >= 2) "享受团队收益" else "邀请好友可升级")
        // 1 while gift money is left, 2 once the gift money given (tlj) is spent, 0 for a user given none
        addProperty("tljState", if (tljBalance(u) > 0) 1 else if (u.num("tlj") > 0) 2 else 0)
        addProperty("tljAmount", fmt(tljBalance(u)))
        addProperty("goldNum", u.num("gold").toInt())
        addProperty("fansNum", fansOf(u).size)
        // referrer and recommender carry the same value: the inviter's nickname, or empty text
        // when the user has no known inviter.
        addProperty("referrer", userById(u.str("parentId"))?.str("nickname") ?: "")
        addProperty("recommender", userById(u.str("parentId"))?.str("nickname") ?: "")
        addProperty("createdTime", u.str("createTime"))
        // the WeChat number the user set (info/update's wechat); the WeChat login's id is the stand-in's own openId
        addProperty("wxId", u.str("wechat"))
        // withdrawState is read from the stored user and is 0 unless the data sets it.
        addProperty("withdrawState", u.num("withdrawState").toInt())
        // the privacy setting as the user set it (privacy/update's isDisplayOrder), orders shown (1) until then
        addProperty("privacySetting", u["isDisplayOrder"]?.asInt ?: 1)
    }

    /**
     * Needs a valid code sent to the new mobile. A mobile held by another user is refused, while
     * binding the user's own current mobile again succeeds.
     */
    private fun bindPhone(r: Request, u: JsonObject): Reply {
        if (!checkCode(r["mobile"], r["code"])) return fail("验证码错误")
        if (users.any { it !== u && it.str("mobile") == r["mobile"] }) return fail("该手机号已绑定其他账号")
        u.addProperty("mobile", r["mobile"]); return ok("")
    }

    private fun updateUser(r: Request, u: JsonObject): Reply {
        // A changed phone needs a valid code sent to that phone; an unchanged or missing phone
        // skips the check.
        if (!r["phone"].isNullOrEmpty() && r["phone"] != u.str("mobile")) {
            if (!checkCode(r["phone"], r["code"])) return fail("验证码错误")
            u.addProperty("mobile", r["phone"])
        }
        // Empty values are ignored, so these fields cannot be cleared here. gender is stored under
        // the name sex.
        r["gender"]?.takeIf { it.isNotEmpty() }?.let { u.addProperty("sex", it) }
        r["wechat"]?.takeIf { it.isNotEmpty() }?.let { u.addProperty("wechat", it) }
        return ok(userInfo(u, r["sessionId"]))
    }

    private fun attest(r: Request, u: JsonObject): Reply {
        val id = r["idCardNo"] ?: ""
        // Needs a non-blank name and an 18-character id: 17 digits, then a digit, X or x. No
        // checksum of the id is computed.
        if ((r["realName"] ?: "").isBlank() || !id.matches(Regex("\\d{17}[\\dXx]"))) return fail("姓名或身份证号有误")
        // One id card per account; the same user attesting again with the same id succeeds.
        if (users.any { it !== u && it.str("idCard") == id }) return fail("该身份证已被认证")
        u.addProperty("realName", r["realName"]); u.addProperty("idCard", id)
        // The answer masks the id, keeping only its first 6 and last 4 characters.
        return ok(obj("realName" to r["realName"], "idCardNo" to id.take(6) + "********" + id.takeLast(4), "status" to 1))
    }

    // ---------------------------------------------------------------- goods

    /**
     * Goods of the platforms: of the category optId names in the platform's category dictionary, else filtered by keyword
     * (title or goodsId); sorted by sort code (field digit, 1 desc / 2 asc).
     */
    private fun goodsList(r: Request, platforms: Set<String>): Reply {
        // keyWord wins over title, and surrounding spaces are trimmed.
        val key = (r["keyWord"] ?: r["title"] ?: "").trim()
        // The category dictionary follows the platform set: pdd, jd, or HDKProductCategory for tb
        // and tm.
        val dictionary = if ("pdd" in platforms) "PDDProductCategory" else if ("jd" in platforms) "JDProductCategory" else "HDKProductCategory"
        // optId is matched against enumItemValue, and the enumItemName it names is compared with
        // each goods' category. The dictionary path must exist in the content files, or this
        // throws.
        val category = content["/ypj/product/dictionary/get"].asJsonObject[dictionary].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it.str("enumItemValue") == r["optId"] }?.str("enumItemName")
        // A category that is found replaces the keyword filter. Otherwise the keyword matches
        // inside title or keyWord, ignoring case, or equals the goodsId.
        var list = goods.filter { it.str("platform") in platforms }
            .filter { if (category != null) it.str("category") == category
                else key.isEmpty() || it.str("title").contains(key, true) || it.str("keyWord").contains(key, true) || it.str("goodsId") == key }
        // is99 "1" keeps only goods at 9.9 or less after coupon.
        if (r["is99"] == "1") list = list.filter { it.num("couponEndPrice") <= 9.9 }
        val sort = r["sort"] ?: "00"
        // The first character of sort picks the field: 1 commission, 2 coupon, 3 price after
        // coupon, 4 sales. The default "00" keeps the catalogue order.
        val field = when (sort.firstOrNull()) { '1' -> "money"; '2' -> "couponAmount"; '3' -> "couponEndPrice"; '4' -> "saleNum"; else -> null }
        // A second character of '2' sorts ascending, and any other sorts descending; for example,
        // "32" lists the cheapest goods first.
        if (field != null) list = if (sort.getOrNull(1) == '2') list.sortedBy { it.num(field) } else list.sortedByDescending { it.num(field) }
        return ok(array(page(r, list)))
    }

    /** A goods' detail; its cash-back is the commission at the asking user's level (VIPs, level 2 up, get the upgrade's part too) and at the top level. */
    private fun goodsDetail(g: JsonObject, u: JsonObject? = null) = g.deepCopy().apply {
        // top is commission plus upMoney. For example, with money 3 and upMoney 1.5, an anonymous
        // or level-1 user sees an orderCashBack of 3.00 and a level-2 user 4.50; maxCashBack is
        // 4.50 for everyone.
        val top = g.num("money") + g.num("upMoney")
        addProperty("orderCashBack", fmt(if ((u?.num("level") ?: 0.0) >= 2) top else g.num("money"))); addProperty("maxCashBack", fmt(top))
        addProperty("goodsName", g.str("title")); addProperty("goodsImageUrl", g.str("imageUrl"))
        addProperty("images", g.str("imageUrl")); addProperty("commission", g.str("money"))
        // Every link in the detail points at this server's goods page for the same id.
        addProperty("itemUrl", "$baseUrl/static/goods/${g.str("goodsId")}.html")
        addProperty("couponUrl", "$baseUrl/static/goods/${g.str("goodsId")}.html?coupon=1")
        // the detail beans read coupon times as epoch milliseconds, the list beans as the data's date text
        listOf("couponStartTime", "couponEndTime").forEach { key -> time(g.str(key))?.let {
            // A parsable coupon time becomes epoch milliseconds at UTC+8. A blank time keeps its
            // original value, and an unparsable one throws.
            addProperty(key, it.toInstant(java.time.ZoneOffset.ofHours(8)).toEpochMilli()) } }
        addProperty("platformName", g.str("platform")); addProperty("originalPrice", g.str("price"))
        addProperty("couponPrice", g.str("couponEndPrice")); addProperty("finalPrice", g.str("couponEndPrice"))
        addProperty("maxRebate", g.str("money")); addProperty("mainImage", g.str("imageUrl"))
        add("imageUrls", array(listOf(JsonPrimitive(g.str("imageUrl")))))
        addProperty("goodsUrl", "$baseUrl/static/goods/${g.str("goodsId")}.html")
        addProperty("clickUrl", "$baseUrl/static/goods/${g.str("goodsId")}.html")
        // copyCode is the same password that /ypj/collection/taoword gives, so passwordSearch
        // recognises it.
        addProperty("qrCodeUrl", "$baseUrl/static/goods/${g.str("goodsId")}.html"); addProperty("copyCode", password(g.str("goodsId")))
    }

    /** Gift-money goods carry numeric ids (the app reads them as numbers): the digits of the goods id; the gift money is the commission. */
    private fun tljGoods(g: JsonObject) = obj("goodsId" to tljId(g), "tbType" to g.str("tbType"), "title" to g.str("title"), "imageUrl" to g.str("imageUrl"),
        "price" to g.str("price"), "saveMoney" to g.str("money"), "tljMoney" to g.str("money"), "couponAmount" to g.str("couponAmount"),
        "couponEndPrice" to g.str("couponEndPrice"), "isHave" to 1, "linkJsonData" to g.str("linkJsonData"))
    /**
     * Keeps only the digits, so an id such as t1003 becomes 1003.
     */
    private fun tljId(g: JsonObject) = g.str("goodsId").filter { it.isDigit() }
    /**
     * Returns the first goods whose digits equal the id. Ids that differ only in their letters
     * share one gift-money id, and the first of them in the catalogue wins.
     */
    private fun tljGoodsById(id: String?) = goods.firstOrNull { tljId(it) == id }

    /** A share password for a link or goods, the same for the same input. */
    private fun password(text: String) = "￥" + Integer.toHexString(text.hashCode()).uppercase() + "￥"

    /**
     * Entries from redPacketPay have no buyType, which reads as empty text, so they never count as
     * a sprint sign-up.
     */
    private fun sprintSignedUp(u: JsonObject) =
        payOrders.any { it.str("userId") == u.str("userId") && it.str("buyType") == "1" && it["paid"].asBoolean }

    /** Before the start a countdown (ms), then running, then ended; once the result time is past, a prize for a ranked user. */
    private fun incentiveActivity(r: Request, u: JsonObject): Reply {
        // Works on a copy, so the fields added below never reach the content data. An unknown type
        // answers 活动不存在.
        val activity = content["/ypj/activity/topOrderListApril"].asJsonObject[r["type"] ?: ""]?.asJsonObject?.deepCopy()
            ?: return fail("活动不存在")
        // Uses the ranking of the same type, or the default ranking when that type has none.
        val ranking = content["/ypj/activity/topPage"].asJsonObject.let { it[r["type"] ?: ""] ?: it["default"] }.asJsonArray.map { it.asJsonObject }
        // The user is found in the ranking by nickname, not by id.
        val mine = ranking.firstOrNull { it.str("userName") == u.str("nickname") }
        val now = now()
        // The state follows the clock: -1 before beginTime, 0 until endTime, 1 until resultTime,
        // then 2 for a ranked user with a prize and 3 otherwise. All three times must parse, or
        // the !! throws.
        val status = when {
            now.isBefore(time(activity.str("beginTime"))!!) -> "-1"
            now.isBefore(time(activity.str("endTime"))!!) -> "0"
            now.isBefore(time(activity.str("resultTime"))!!) -> "1"
            mine != null && mine.str("luckyPrize").isNotEmpty() -> "2"
            else -> "3"
        }
        // The countdown is in milliseconds and is sent only while the status is -1; 90 seconds
        // before the start it is "90000".
        val countdown = java.time.Duration.between(now, time(activity.str("beginTime"))!!).toMillis()
        activity.addProperty("status", status)
        activity.addProperty("countdown", if (status == "-1") countdown.toString() else "")
        activity.addProperty("top", mine?.str("top"))
        // Both top and awardAmount are null for a user not in the ranking. A trailing 元 is dropped
        // from the prize, so "50元" becomes "50".
        activity.addProperty("awardAmount", mine?.str("luckyPrize")?.removeSuffix("元"))
        activity.addProperty("failReason", if (status == "3") "未进入获奖名次" else "")
        activity.add("showList", array(listOf(obj("title" to "我的订单", "subtitle" to "${ownOrders(u).size}单"),
            obj("title" to "我的排名", "subtitle" to (mine?.str("top") ?: "未上榜")))))
        return ok(activity)
    }

    /** The sprint condition of a type: 5 direct fans to become team leader (type 1), 20 to become director (type 2). */
    private fun sprintCondition(u: JsonObject, type: Int): JsonObject {
        // need is 20 for type 2 and 5 for any other type.
        val need = if (type == 2) 20 else 5
        val had = fansOf(u).size
        // rate is capped at 1.0. For example, 3 direct fans for type 1 give hadNum "3", a rate of
        // 0.6 and isOk "0".
        return obj("title" to "直属粉丝${need}人", "hadNum" to had.toString(), "rate" to min(1.0, had.toDouble() / need), "isOk" to if (had >= need) "1" else "0")
    }

    /**
     * The gift money (tlj) minus every record not refunded (status other than 2), rounded to
     * cents. For example, tlj 10 with records of 3 and 2, where the 2 was refunded, gives 7.0.
     */
    private fun tljBalance(u: JsonObject) = money(u.num("tlj") - tljRecords.filter { it.str("userId") == u.str("userId") && it.num("status") != 2.0 }.sumOf { it.num("hbPrice") })

    private fun passwordSearch(r: Request): Reply {
        // passWord wins over clipbrdRawTxt.
        val text = r["passWord"] ?: r["clipbrdRawTxt"] ?: ""
        // a goods link names its goods by the id parameter (item.htm?id=1003 or ?id=t1003); a share code is taoword's
        val linkId = Regex("[?&]id=(\\w+)").find(text)?.groupValues?.get(1)
        // The first goods in catalogue order wins. A goods matches by its id or title inside the
        // text, by its share password, or by the link's id parameter against the goods id with its
        // leading letters removed, so a link with ?id=1003 finds goods t1003.
        val g = goods.firstOrNull { text.contains(it.str("goodsId")) || text.contains(it.str("title")) || text.contains(password(it.str("goodsId"))) ||
            (linkId != null && it.str("goodsId").trimStart { c -> c.isLetter() } == linkId) }
            ?: return fail("未识别到商品")
        return ok(obj("platform" to g.str("platform"), "tbType" to g.str("tbType"), "goodsId" to g.str("goodsId"), "title" to g.str("title"),
            "price" to g.str("price"), "money" to g.str("money"), "imageUrl" to g.str("imageUrl"),
            "linkUrl" to "$baseUrl/static/goods/${g.str("goodsId")}.html", "tip" to "识别到商品", "explain" to "识别到商品",
            "content" to g.str("title"), "goodsInfo" to g))
    }

    /** A JD or PDD link answers a list of that platform's goods shape; any other text a password search. */
    private fun linkSearch(r: Request): Reply {
        // Only passWord is read here. When no goods id appears in the text, passwordSearch takes
        // over, and it also reads clipbrdRawTxt.
        val text = r["passWord"] ?: ""
        val g = goods.firstOrNull { text.contains(it.str("goodsId")) } ?: return passwordSearch(r)
        return when {
            // The answer shape depends on both the host in the text and the goods' platform; any
            // mismatch falls back to passwordSearch. materialUrl and link are written as /static/
            // paths, and serve rewrites every JSON string that starts with /static/ into a full
            // URL.
            text.contains("jd.com") && g.str("platform") == "jd" -> ok(array(listOf(obj("skuId" to g.str("goodsId"), "skuName" to g.str("title"),
                "brandName" to g.str("shopName"), "materialUrl" to "/static/goods/${g.str("goodsId")}.html", "inOrderCount30Days" to g.str("saleNum"),
                "isJdSale" to g.str("isSelf"), "priceInfo" to obj("price" to g.str("price")),
                "shopInfo" to obj("shopId" to "shop-" + g.str("goodsId"), "shopName" to g.str("shopName")),
                "imageInfo" to obj("imageList" to array(listOf(obj("url" to g.str("imageUrl"))))),
                "commissionInfo" to obj("commission" to g.str("money"), "commissionShare" to 10),
                "couponInfo" to obj("couponList" to array(listOf(obj("discount" to g.str("couponAmount"), "quota" to g.str("couponStartFee"),
                    "link" to "/static/goods/${g.str("goodsId")}.html?coupon=1", "getStartTime" to g.str("couponStartTime"),
                    "getEndTime" to g.str("couponEndTime"), "useStartTime" to g.str("couponStartTime"), "useEndTime" to g.str("couponEndTime")))))))))
            (text.contains("yangkeduo.com") || text.contains("pinduoduo.com")) && g.str("platform") == "pdd" -> ok(array(listOf(obj(
                "goodsId" to g.str("goodsId"), "goodsName" to g.str("title"), "goodsDesc" to g.str("title"), "goodsImageUrl" to g.str("imageUrl"),
                "goodsGalleryUrls" to array(listOf(JsonPrimitive(g.str("imageUrl")))), "minGroupPrice" to g.str("price"), "minNormalPrice" to g.str("price"),
                "couponDiscount" to g.str("couponAmount"), "couponMinOrderAmount" to g.str("couponStartFee"), "couponStartTime" to g.str("couponStartTime"),
                "couponEndTime" to g.str("couponEndTime"), "couponRemainQuantity" to g.str("couponSurplus"), "mallName" to g.str("shopName"),
                "salesTip" to g.str("saleNum"), "optName" to g.str("category"), "promotionRate" to "100"))))
            else -> passwordSearch(r)
        }
    }

    private fun addFavourite(r: Request, u: JsonObject): Reply {
        // A platform, when sent, must equal the goods' platform ignoring case, and "tb" also
        // accepts tm goods. A mismatch answers 商品不存在, the same as an unknown id.
        val g = goodsById(r["goodsId"])?.takeIf { r["platform"].isNullOrEmpty() || it.str("platform").equals(r["platform"], true) ||
            (r["platform"] == "tb" && it.str("platform") == "tm") } ?: return fail("商品不存在")
        val list = favourites.getOrPut(u.str("userId")) { ArrayList() }
        // Each goods can be kept only once per user.
        if (list.any { it.str("goodsId") == g.str("goodsId") }) return fail("已收藏")
        // The favourite is a snapshot of the goods' values at the time it was kept.
        list.add(obj("commission" to g.num("money"), "upMoney" to g.num("upMoney"), "couponAmount" to g.num("couponAmount"),
            "endPrice" to g.num("couponEndPrice"), "goodsId" to g.str("goodsId"), "goodsImg" to g.str("imageUrl"), "goodsName" to g.str("title"),
            "plat" to g.str("platform"), "tbType" to g.str("tbType"), "userId" to u.str("userId"), "valid" to "1", "shopName" to g.str("shopName")))
        return ok("", "收藏成功")
    }

    // ---------------------------------------------------------------- orders and income

    /**
     * By time (startTime..endTime on createTime), platform ("" / all = every one) and status (type: 0 or "" every one,
     * 1 pending, 2 settled, 3 invalid, as the data files keep it; answered in the codes the order items show).
     */
    private fun filterOrders(r: Request, list: List<JsonObject>): List<JsonObject> {
        // An endTime that is only a date (10 characters or fewer) moves to the next midnight, so a
        // startTime and endTime of the same day cover that whole day. The range is from <= t < to.
        val from = time(r["startTime"]); val to = time(r["endTime"])?.let { if (r["endTime"]!!.trim().length <= 10) it.plusDays(1) else it }
        // A platform of "", "all" or "0" keeps every platform.
        val platform = r["platform"]?.lowercase().orEmpty()
        // the type asked: all, pending, settled, invalid as 1-4 for one's own orders and 8-11 for the team's (the
        // orders' status 1-3 for the last three)
        val status = r.int("type", 0).let { if (it >= 8) it - 8 else it - 1 }
        // For example, type 3 and type 10 both select status 2 (settled), while type 0, 1, 8 or a
        // missing type keep every status. Every order's createTime must parse, or the !! throws.
        // Sorting the fixed-width createTime text lists the newest first.
        return list.filter { o ->
            val t = time(o.str("createTime"))!!
            (from == null || t >= from) && (to == null || t < to) &&
                (platform.isEmpty() || platform == "all" || platform == "0" || o.str("platform") == platform) &&
                (status <= 0 || o.str("status") == status.toString())
        }.sortedByDescending { it.str("createTime") }
    }

    /**
     * Order statuses are mapped to the codes the app reads: 1 becomes 10, 2 becomes 40, and
     * anything else 91. buyNum defaults to "1", and an empty verifyTime is sent as null.
     */
    private fun orderDto(o: JsonObject) = obj("buyNum" to o.str("buyNum").ifEmpty { "1" }, "buyerCommissionAmount" to o.num("commission"),
        "goodsThumbnailUrl" to o.str("img"), "goodsTitle" to o.str("goodsTitle"), "orderAmount" to o.num("orderAmount"),
        "platCreateTime" to o.str("createTime"), "status" to mapOf("1" to 10, "2" to 40).getOrDefault(o.str("status"), 91), "orderSmallImg" to o.str("img"),
        "orderPlat" to o.str("platform"), "tbType" to o.str("tbType"), "platOrderNo" to o.str("platOrderNo"),
        "platVerifyTime" to o.str("verifyTime").ifEmpty { null }, "goodsId" to o.str("goodsId"), "cpRule" to "", "orderType" to 0,
        "typeDesc" to null, "shopName" to o.str("shopName")) // typeDesc tags a gift-money order; an ordinary one (orderType 0) has none

    /**
     * Any status other than 1 and 2 is shown as invalid.
     */
    private fun statusName(o: JsonObject) = when (o.str("status")) { "1" -> "已付款"; "2" -> "已结算"; else -> "已失效" }

    private fun teamOrderDto(u: JsonObject, o: JsonObject): JsonObject {
        // teamOrders only lists orders of existing fans, so the lookup always finds the buyer.
        val buyer = userById(o.str("userId"))!!
        // The order is direct when the buyer's parent is u; otherwise it comes from a second-level
        // fan.
        val direct = buyer.str("parentId") == u.str("userId")
        // Both amounts are u's share, which is the commission times teamRate because the buyer is
        // not u. For example, commission 10 at teamRate 0.1 gives totalAmount "1.00". orderStatus
        // maps status 1 to 0, 2 to 4, and anything else to 3.
        return obj("buyerName" to buyer.str("nickname"), "totalAmount" to fmt(share(u, o)), "changeAmount" to money(share(u, o)),
            "createTime" to o.str("createTime"), "orderAmount" to o.num("orderAmount"), "orderSmallImg" to o.str("img"),
            "platform" to o.str("platform"), "tbType" to o.str("tbType"), "rank" to if (direct) 1 else 2,
            "rankTitle" to if (direct) "直属粉丝" else "推荐粉丝", "buyerAvatar" to buyer.str("avatar"), "sourceTitle" to "团队订单",
            "userSource" to if (direct) 1 else 2, "orderStatus" to mapOf("1" to 0, "2" to 4).getOrDefault(o.str("status"), 3), "verifyTime" to o.str("verifyTime").ifEmpty { null },
            "orderNo" to o.str("platOrderNo"), "accountDesc" to statusName(o), "orderImg" to o.str("img"), "orderTitle" to o.str("goodsTitle"),
            "isDisplayOrder" to (buyer["isDisplayOrder"]?.asInt ?: 1), "goodsId" to o.str("goodsId"), "orderType" to 0,
            "typeDesc" to null, "reward" to JsonArray()) // as on the own orders: no type tag for an ordinary order
    }

    /**
     * payAmount counts all listed orders. profit leaves out invalid orders (status 3) but counts
     * pending ones, each at u's share.
     */
    private fun orderSum(u: JsonObject, list: List<JsonObject>) = obj("orderNumber" to list.size,
        "payAmount" to money(list.sumOf { it.num("orderAmount") }), "profit" to money(list.filter { it.str("status") != "3" }.sumOf { share(u, it) }))

    private fun profitVo(u: JsonObject, name: String, list: List<JsonObject>, from: LocalDateTime, to: LocalDateTime): JsonObject {
        // Invalid orders are left out; from is inclusive and to exclusive.
        val inRange = list.filter { it.str("status") != "3" && time(it.str("createTime"))!!.let { t -> t >= from && t < to } }
        // The settled figures are the subset with status 2 within the same window.
        val done = inRange.filter { it.str("status") == "2" }
        return obj("name" to name, "total" to money(inRange.sumOf { share(u, it) }), "totalOrderNumber" to inRange.size,
            "settleProfit" to money(done.sumOf { share(u, it) }), "settleOrderNumber" to done.size)
    }

    private fun incomeDetails(u: JsonObject, title: String, list: List<JsonObject>): JsonObject {
        val today = LocalDate.now().atStartOfDay(); val month = LocalDate.now().withDayOfMonth(1).atStartOfDay()
        // There are four fixed windows, bounded by local midnights: today, yesterday, this month
        // and last month.
        return obj("title" to title, "todayProfit" to profitVo(u, "今日", list, today, today.plusDays(1)),
            "yesterdayProfit" to profitVo(u, "昨日", list, today.minusDays(1), today),
            "thisMonthProfit" to profitVo(u, "本月", list, month, month.plusMonths(1)),
            "lastMonthProfit" to profitVo(u, "上月", list, month.minusMonths(1), month))
    }

    private fun incomeBranch(r: Request, u: JsonObject): Reply {
        // type "2" lists the settled team orders; any other type lists the settled own orders.
        val list = if (r["type"] == "2") settled(teamOrders(u)) else settled(ownOrders(u))
        // total is the unrounded sum, formatted to two decimals. Each row taxes its own share at
        // taxRate, so a profit of 10 at 0.2 gives a tax of 2.00 and 8.00 to withdraw.
        return ok(obj("title" to if (r["type"] == "2") "团队收益" else "自购收益", "total" to fmt(list.sumOf { share(u, it) }),
            "type" to 1, "list" to array(page(r, list.sortedByDescending { it.str("createTime") }).map { o ->
                val profit = share(u, o); val tax = money(profit * settings["taxRate"].asDouble)
                obj("time" to o.str("createTime"), "withdrawTime" to o.str("verifyTime"), "profit" to fmt(profit), "tax" to fmt(tax),
                    "withdraw" to fmt(profit - tax), "profitTitle" to "结算收益", "taxTitle" to "个税", "withdrawTitle" to "可提现") })))
    }

    /**
     * Settled own and team orders are grouped by the first seven characters of createTime
     * (yyyy-MM), newest month first. withdrawTime is always the 25th of that month.
     */
    private fun monthly(u: JsonObject): List<JsonObject> =
        settled(ownOrders(u) + teamOrders(u)).groupBy { it.str("createTime").take(7) }.toSortedMap(reverseOrder()).map { (month, list) ->
            val profit = list.sumOf { share(u, it) }; val tax = money(profit * settings["taxRate"].asDouble)
            obj("desc" to "${month}收益", "time" to month, "withdrawTime" to "$month-25", "profit" to fmt(profit), "tax" to fmt(tax),
                "withdraw" to fmt(profit - tax), "profitTitle" to "结算收益", "taxTitle" to "个税", "withdrawTitle" to "可提现")
        }

    private fun bindOrder(r: Request, u: JsonObject): Reply {
        val o = orders.firstOrNull { it.str("platOrderNo") == r["platOrderNo"] } ?: return fail("订单不存在")
        // Only an order with no userId can be claimed; the message says whether the caller already
        // owns it.
        if (o.str("userId").isNotEmpty()) return if (o.str("userId") == u.str("userId")) fail("订单已绑定") else fail("订单已被其他用户绑定")
        // From then on the order counts in the claimer's orders, income and balance.
        o.addProperty("userId", u.str("userId")); return ok("", "绑定成功")
    }

    // ---------------------------------------------------------------- withdraw

    private fun withdraw(r: Request, u: JsonObject): Reply {
        // The type defaults to 1 (commission) when none is sent.
        val type = r.int("type", 1)
        val rule = withdrawRule(type) ?: return fail("提现类型错误")
        val amount = r.double("amount") ?: return fail("提现金额错误")
        // The checks run in this order, and the first one that fails answers: mobile, WeChat
        // openId, id card and Alipay account, each with its own code, then the rule's minimum and
        // the balance.
        return when {
            u.str("mobile").isEmpty() -> fail("请先绑定手机号", "user.mobile_need_bind")
            u.str("openId").isEmpty() -> fail("请先绑定微信", "user.wx_need_bind")
            u.str("idCard").isEmpty() -> fail("请先实名认证", "user.idcard_need_bind")
            u.str("alipayAccount").isEmpty() -> fail("请先绑定支付宝", "user.alipay_need_bind")
            amount < rule.num("min") -> fail(rule.str("desc"))
            // The amount may equal the balance: a balance of 50.00 allows 50 and refuses 50.01.
            amount > balance(u, type) -> fail("可提现余额不足")
            else -> {
                // cashChannel: 1 WeChat, 2 Alipay; the record names the Alipay account only for an Alipay withdraw
                val channel = r.int("cashChannel", 1)
                val account = if (channel == 2) u.str("alipayAccount") else ""
                // changeAmount is the full amount, which lowers the balance at once through
                // withdrawn; the tax is only recorded as text.
                withdrawals.add(obj("userId" to u.str("userId"), "type" to type, "cashChannel" to channel, "changeAmount" to amount, "changeType" to 2,
                    "createTime" to now().format(TIME), "alipayAccount" to account, "account" to if (channel == 2) account else u.str("wechat"),
                    "name" to u.str("realName"), "dealStatus" to 0, "withdrawResult" to "审核中", "desc" to "提现申请已提交", "withdrawType" to rule.str("name"),
                    "tax" to fmt(money(amount * settings["taxRate"].asDouble))))
                // Computed after the record is added, so availableAmount is the balance left after
                // this withdrawal.
                withdrawals.last().addProperty("availableAmount", balance(u, type))
                ok("", "提现申请已提交")
            }
        }
    }

    private fun withdrawRecords(r: Request, u: JsonObject): Reply {
        // Newest first; a sent type filters on the record's type as text.
        val all = withdrawals.filter { it.str("userId") == u.str("userId") && (r["type"].isNullOrEmpty() || it.str("type") == r["type"]) }.reversed()
        // Clamped the same way page clamps, so this metadata matches the items page returns.
        val size = r.int("pageSize", 20).coerceAtLeast(1); val no = r.int("pageNo", 1).coerceAtLeast(1)
        // Ceiling division: 45 records at pageSize 20 make 3 pages. With no records there are 0
        // pages, so page 1 reports isLastPage true and hasNextPage false.
        val pages = (all.size + size - 1) / size
        // Answers copies without userId and type.
        val items = page(r, all).map { it.deepCopy().also { c -> c.remove("userId"); c.remove("type") } }
        return ok(obj("list" to array(items), "pageNum" to no, "pageSize" to size, "size" to items.size, "total" to all.size, "pages" to pages,
            "isFirstPage" to (no == 1), "isLastPage" to (no >= pages), "hasNextPage" to (no < pages), "hasPreviousPage" to (no > 1),
            "nextPage" to if (no < pages) no + 1 else 0, "prePage" to no - 1))
    }

    // ---------------------------------------------------------------- invite, fans

    /** The inviter a request names: type 2 by phone, otherwise by invite code. */
    private fun inviter(r: Request) =
        users.firstOrNull { if (r["type"] == "2") it.str("mobile") == r["inviteCode"] else it.str("inviteCode").equals(r["inviteCode"], true) }

    /** Binds [u] to an inviter (type 1 invite code, 2 phone) or, type 3, to none; either activates [u]. */
    private fun bindInvite(r: Request, u: JsonObject): Reply {
        // type "3" activates the user without an inviter and ignores any inviter already bound.
        if (r["type"] == "3") { u.addProperty("active", true); return ok("", "激活成功") }
        val parent = inviter(r) ?: return fail(if (r["type"] == "2") "该手机号未注册" else "邀请码不存在")
        if (parent === u) return fail("不能填写自己的邀请码")
        if (u.str("parentId").isNotEmpty()) return fail("已绑定邀请人")
        var p: JsonObject? = parent
        // Walks up the inviter's parent chain. Reaching u would make u a fan of its own fan, so
        // the binding is refused; the walk ends at a user whose parent is unknown.
        while (p != null) { if (p === u) return fail("不能绑定自己的粉丝"); p = userById(p.str("parentId")) }
        // Binding also activates the user, which /ypj/user/details/info/new requires.
        u.addProperty("parentId", parent.str("userId")); u.addProperty("active", true)
        return ok(parent.str("nickname"), "绑定成功")
    }

    /** A fan, in the shape both fan list items read. */
    /** Sets one's own invite password: a code another user already has is refused. */
    private fun applyInviteCode(r: Request, u: JsonObject): Reply {
        // The code is trimmed and compared with other users' codes ignoring case. The user's own
        // current code does not block applying it again.
        val code = r["inviteCode"]?.trim().orEmpty()
        if (code.isEmpty()) return fail("专属口令不能为空")
        if (users.any { it !== u && it.str("inviteCode").equals(code, true) }) return fail("该口令已被使用")
        u.addProperty("inviteCode", code)
        return ok(code, "申请成功")
    }

    /** A fan [f] of [u]'s team: type 1 direct, 2 indirect; the counts and estimates of today and this month. */
    private fun fansDto(f: JsonObject, u: JsonObject): JsonObject {
        // own sums the commission of all of f's orders, whatever their status, unlike the income
        // figures, which count only settled ones.
        val own = money(ownOrders(f).sumOf { it.num("commission") })
        // team is f's share of its own team's orders: their commission times teamRate.
        val team = money(teamOrders(f).sumOf { share(f, it) })
        val today = LocalDate.now().toString()
        // today is yyyy-MM-dd and month its first seven characters; both are matched as prefixes
        // of createTime.
        val month = today.take(7)
        fun estimate(prefix: String) = money(ownOrders(f).filter { it.str("createTime").startsWith(prefix) }.sumOf { it.num("commission") })
        // type is 1 when f is a direct fan of u and 2 otherwise, and validFlag is 1 once f has any
        // order. As a worked number, progressRate is 0.6 for a level-1 fan with 3 direct fans and
        // is capped at 1.0 for a level-2 fan with 25.
        return obj("userId" to f.str("userId"), "nickName" to f.str("nickname"), "avatarUrl" to f.str("avatar"), "mobile" to mask(f.str("mobile")),
            "dateText" to f.str("createTime"), "level" to f.num("level").toInt(), "levelTitle" to f.str("levelName"),
            // the life line: the level's icon (0..3) as 我的 shows it and the fan's life cycle; its WeChat icon valid with a number, invalid without
            "rankNumber" to f.num("level").toInt(), "lifeText" to lifeCycle(f),
            "wechat" to f.str("wechat"), "wechatStatus" to 1, "inviterCount" to fansOf(f).size,
            "totalCommission" to money(own + team), "myCommission" to own, "teamCommission" to team, "orderNum" to ownOrders(f).size,
            "type" to if (f.str("parentId") == u.str("userId")) 1 else 2, "validFlag" to if (ownOrders(f).isEmpty()) 0 else 1,
            "todayInvite" to fansOf(f).count { it.str("createTime").startsWith(today) },
            "monthAll" to fansOf(f).count { it.str("createTime").startsWith(month) },
            "todayEstimate" to estimate(today), "monthEstimate" to estimate(month),
            // toward the next level: 5 direct fans for 团长, 20 for 总监 (the sprint's conditions)
            "progressRate" to min(1.0, fansOf(f).size / if (f.num("level") >= 2) 20.0 else 5.0))
    }

    /**
     * [f]'s life cycle from its sign-up and its own orders: 新手期 before its first order, 沉睡期 with none in 30 days,
     * 成长期 in its first 30 days, 成熟期 after; and its days since sign-up.
     */
    private fun lifeCycle(f: JsonObject): String {
        // Whole days since createTime, rounded down; a missing createTime counts as 0 days.
        val days = java.time.Duration.between(time(f.str("createTime")) ?: now(), now()).toDays()
        val last = ownOrders(f).mapNotNull { time(it.str("createTime")) }.maxOrNull()
        // The stages are checked in order. A fan with no order is 新手期 however old, and a last
        // order more than 30 days ago gives 沉睡期 whatever the age. A fan who joined 10 days ago and
        // ordered yesterday is 成长期.
        val stage = when {
            last == null -> "新手期"
            last < now().minusDays(30) -> "沉睡期"
            days < 30 -> "成长期"
            else -> "成熟期"
        }
        // For example, "成熟期 · 加入45天".
        return "$stage · 加入${days}天"
    }

    /**
     * The fans filter: [u]'s team ranked by direct invites (topType 1) or commission (topType 2) of today
     * (timeType 1) or this month (timeType 2); sort 1 lists the ranking high to low, 2 low to high.
     */
    private fun activeFans(r: Request, u: JsonObject): Reply {
        // timeType "1" uses today's date as the prefix; any other timeType uses this month's
        // yyyy-MM.
        val prefix = LocalDate.now().toString().let { if (r["timeType"] == "1") it else it.take(7) }
        // Covers both levels of the team. Each row starts from fansDto, and its counts and
        // commissions are then replaced with the period's values.
        val rows = (fansOf(u) + secondFansOf(u)).map { f ->
            val own = money(ownOrders(f).filter { it.str("createTime").startsWith(prefix) }.sumOf { it.num("commission") })
            val team = money(teamOrders(f).filter { it.str("createTime").startsWith(prefix) }.sumOf { share(f, it) })
            fansDto(f, u).apply {
                addProperty("inviterCount", fansOf(f).count { it.str("createTime").startsWith(prefix) })
                addProperty("totalCommission", money(own + team)); addProperty("myCommission", own); addProperty("teamCommission", team)
            }
        }.sortedByDescending { if (r["topType"] == "2") it["totalCommission"].asDouble else it["inviterCount"].asDouble }
        // rankNumber is the place in the descending ranking, 1 being the highest. It is set before
        // sort "2" reverses the list, so a reversed list still shows each fan's place from the
        // top.
        rows.forEachIndexed { i, row -> row.addProperty("rankNumber", i + 1) }
        return ok(array(page(r, if (r["sort"] == "2") rows.reversed() else rows)))
    }

    /** [u]'s Ele.me orders of a period (type 1 yesterday, 2 the day before, 3 this month, 4 last month); the data dates each by its age in days. */
    private fun elmOrders(r: Request, u: JsonObject): Reply {
        val today = LocalDate.now()
        // Takes the entries of the content file at this path that belong to the user, and dates
        // each one today minus its daysAgo.
        val dated = content[r.path].asJsonArray.map { it.asJsonObject }.filter { it.str("userId") == u.str("userId") }
            .map { today.minusDays(it.num("daysAgo").toLong()) to it }
        // For example, an entry with daysAgo 1 shows under type 1 and, when it falls in the
        // current month, under type 3. Type 4 needs a date in the previous calendar month, and any
        // other type shows nothing.
        val shown = dated.filter { (day, _) ->
            when (r.int("type", 1)) {
                1 -> day == today.minusDays(1)
                2 -> day == today.minusDays(2)
                3 -> day.withDayOfMonth(1) == today.withDayOfMonth(1)
                4 -> day.withDayOfMonth(1) == today.withDayOfMonth(1).minusMonths(1)
                else -> false
            }
        }.sortedByDescending { (day, o) -> "$day ${o.str("time")}" }
        // createTime joins the computed date with the entry's time text, and the sort on that same
        // text puts the newest first.
        return ok(array(page(r, shown.map { (day, o) -> obj("createTime" to "$day ${o.str("time")}", "euid" to o.str("euid"),
            "orderAmount" to o.str("orderAmount"), "changeAmount" to o.str("changeAmount"), "buyerAvatar" to o.str("buyerAvatar")) })))
    }

    /**
     * top is the 1-based place passed in. fansId converts userId with toInt, so a non-numeric id
     * throws. allCommission counts every own order, whatever its status.
     */
    private fun rankingDto(u: JsonObject, f: JsonObject, top: Int) = obj("top" to top, "allCommission" to money(ownOrders(f).sumOf { it.num("commission") }),
        "avatar" to f.str("avatar"), "fansId" to f.str("userId").toInt(), "nickName" to f.str("nickname"),
        "sonLevel" to if (f.str("parentId") == u.str("userId")) 1 else 2, "fansDesc" to "${ownOrders(f).size}单", "signDate" to f.str("createTime"))

    // ---------------------------------------------------------------- messages

    private fun myMessages(u: JsonObject) = messages.filter { it.str("userId") in setOf("", u.str("userId")) }

    private fun msgSummary(u: JsonObject): Reply {
        val mine = myMessages(u)
        // Type "1" holds system messages, "2" activity messages and "3" earnings messages.
        fun part(type: String) = mine.filter { it.str("type") == type }
        // A message counts as unread when its read flag is missing or false.
        fun unread(list: List<JsonObject>) = list.count { !(it["read"]?.asBoolean ?: false) }
        val result = obj("allNotReadNum" to unread(mine))
        listOf("1" to "systemMsg", "2" to "activityMsg", "3" to "earningsMsg").forEach { (type, name) ->
            val latest = part(type).maxByOrNull { it.str("createTime") }
            // Shows the title and time of the latest message by createTime text, or empty text
            // when the type has none.
            result.addProperty(name, latest?.str("title") ?: "")
            result.addProperty(name + "IntervalTime", latest?.str("createTime") ?: "")
            result.addProperty(name + "NotReadNum", unread(part(type)))
        }
        return ok(result)
    }

    // ---------------------------------------------------------------- gold

    private fun adGold(r: Request, u: JsonObject): Reply {
        // settings.adGold maps each task type to its gold; an unknown type fails.
        val gold = settings["adGold"].asJsonObject[r["type"] ?: ""]?.asInt ?: return fail("任务不存在")
        val today = LocalDate.now().toString()
        // Today's ad rewards are the user's queryType "1" records whose createTime starts with
        // today's date.
        val done = goldRecords.count { it.str("userId") == u.str("userId") && it.str("queryType") == "1" && it.str("createTime").startsWith(today) }
        // Once the count reaches dailyAdLimit, no more rewards are given that day.
        if (done >= settings["dailyAdLimit"].asInt) return fail("今日任务次数已用完")
        // Gold is kept as a whole number.
        u.addProperty("gold", u.num("gold").toInt() + gold)
        goldRecords.add(obj("userId" to u.str("userId"), "queryType" to "1", "createTime" to now().format(TIME), "goldTitle" to "观看视频", "goldNum" to "+$gold"))
        return ok(obj("amount" to gold))
    }

    private fun goldExchange(r: Request, u: JsonObject): Reply {
        val num = r.int("goldNum", 0)
        // goldNum must be positive and no more than the user's gold.
        if (num <= 0 || num > u.num("gold")) return fail("金币不足")
        // For example, 1500 gold at a goldPerYuan of 1000 is worth 1.5 yuan.
        val yuan = money(num / settings["goldPerYuan"].asDouble)
        // queryType 1 only asks what the golds are worth; 2 exchanges them
        if (r["queryType"] == "1") return ok(obj("exchangeAfterMoney" to money(u.num("goldMoney") + yuan), "exchangeAfterGold" to u.num("gold").toInt() - num,
            "exchangeGoldMoneyTitle" to "可兑换", "exchangeGoldMoney" to fmt(yuan), "exchangeGoldNum" to num.toString(), "exchangeGoldNumTitle" to "消耗金币", "exchangeGold" to num))
        // Moves the value from gold into goldMoney, which can be withdrawn as type 2 and counts in
        // getMyIncome's total.
        u.addProperty("gold", u.num("gold").toInt() - num)
        u.addProperty("goldMoney", money(u.num("goldMoney") + yuan))
        // queryType "2" puts this record under the recording tab for exchanges (queryType 7).
        goldRecords.add(obj("userId" to u.str("userId"), "queryType" to "2", "createTime" to now().format(TIME), "goldTitle" to "金币兑换", "goldNum" to "-$num"))
        return ok(obj("exchangeAfterMoney" to u.num("goldMoney"), "exchangeAfterGold" to u.num("gold").toInt(),
            "exchangeGoldMoneyTitle" to "兑换金额", "exchangeGoldMoney" to fmt(yuan), "exchangeGoldNum" to num.toString(),
            "exchangeGoldNumTitle" to "消耗金币", "exchangeGold" to num))
    }

    /**
     * Compares the date prefix of signTime with today's ISO date.
     */
    private fun signedToday(u: JsonObject) = signs.any { it.str("userId") == u.str("userId") && it.str("signTime").startsWith(LocalDate.now().toString()) }

    // ---------------------------------------------------------------- red packet, pay

    private fun redPacketCard(id: String?) = content["/ypj/mtcard/myCard"].asJsonObject["cardList"].asJsonArray
        .map { it.asJsonObject }.firstOrNull { it.str("cardId") == id && it["isEnable"].asBoolean }

    /** Creates an unpaid order and answers the WeChat Pay parameters of it; nothing here marks it paid. */
    private fun redPacketPay(r: Request, u: JsonObject): Reply {
        val card = redPacketCard(r["cardId"]) ?: return fail("卡券不存在")
        val phone = r["phone"] ?: ""
        if (!phone.matches(Regex("1\\d{10}"))) return fail("手机号格式错误")
        // Counts every order for this phone and card, paid or not, so each call that gets this far
        // uses up one purchase.
        if (payOrders.count { it.str("phone") == phone && it.str("cardId") == card.str("cardId") } >= settings["redPacket"].asJsonObject["maxPerPhone"].asInt) {
            return fail("该手机号已达购买上限")
        }
        // The prefix "wx" followed by the shared order count padded to 8 digits; the third pay
        // order is wx00000003.
        val prepay = "wx" + (payOrders.size + 1).toString().padStart(8, '0')
        payOrders.add(obj("userId" to u.str("userId"), "phone" to phone, "cardId" to card.str("cardId"), "price" to card.str("cardPrice"),
            "prepayid" to prepay, "paid" to false))
        // Unix time in seconds.
        val stamp = (System.currentTimeMillis() / 1000).toString()
        // noncestr is a name-based UUID of the prepay id, so the same id always gives the same
        // nonce. sign is only the hex String hash of the prepay id joined with the timestamp.
        return ok(obj("package" to "Sign=WXPay", "appid" to settings["payAppId"].asString, "partnerid" to settings["payPartnerId"].asString,
            "prepayid" to prepay, "noncestr" to UUID.nameUUIDFromBytes(prepay.toByteArray()).toString().replace("-", ""),
            "timestamp" to stamp, "sign" to Integer.toHexString((prepay + stamp).hashCode())))
    }

    // ---------------------------------------------------------------- settings

    /** App settings; "upgrade" only when the asking version is older than the latest one. */
    private fun appSettings(r: Request): Reply {
        // Works on a copy, so adding upgrade never changes settings.
        val result = settings["appSettings"].asJsonObject.deepCopy()
        val latest = settings["latestVersion"].asJsonObject
        // Keeps only the digits and dots, so "v1.2.3" becomes "1.2.3".
        val asking = r["version"]?.filter { it.isDigit() || it == '.' }.orEmpty()
        // A plain integer is compared with versionCode; anything else is compared with versionName
        // part by part. For example, "1.2" is older than "1.10", because the parts compare as
        // numbers.
        val older = asking.toIntOrNull()?.let { it < latest["versionCode"].asInt }
            ?: compareVersions(asking, latest.str("versionName")).let { it < 0 }
        // upgrade holds the latest-version entry without its versionName, or JSON null when the
        // asking version is not older.
        result.add("upgrade", if (older) latest.deepCopy().also { it.remove("versionName") } else JsonNull.INSTANCE)
        return ok(result)
    }

    private fun compareVersions(a: String, b: String): Int {
        // Missing or non-numeric parts count as 0, so "1.2" equals "1.2.0".
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }; val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            // The first part that differs decides the result.
            val c = (x.getOrNull(i) ?: 0).compareTo(y.getOrNull(i) ?: 0)
            if (c != 0) return c
        }
        return 0
    }

    // ---------------------------------------------------------------- platform authorisation, VIP upgrade

    /** Each user's authorised platforms (tb, pdd), seeded from the data's "authorized" entry. */
    private val authorisations = LinkedHashMap<String, MutableSet<String>>()

    /**
     * Reads the data's "authorized" list only the first time a user is asked about. Later grants
     * go into this cached set, and the data is not read again for that user.
     */
    private fun authorised(u: JsonObject): MutableSet<String> = authorisations.getOrPut(u.str("userId")) {
        content["/ypj/product/auth/url/get"].asJsonObject["authorized"].asJsonObject[u.str("userId")]
            ?.asJsonArray?.map { it.asString }.orEmpty().toMutableSet()
    }

    /** Status 1 once the user authorised the platform; the authorise page's address carries the user's session. */
    private fun platformAuth(r: Request, u: JsonObject?): Reply {
        val entry = content["/ypj/product/auth/url/get"].asJsonObject
        // The platform defaults to tb when none is sent.
        val platform = r["platform"].orEmpty().ifEmpty { "tb" }
        // An anonymous caller always gets status 0. The url carries the caller's sessionId in its
        // query; /ypj/product/auth/page is public and reads the user from that query, so opening
        // the url grants the platform to this user.
        return ok(obj("status" to if (u != null && platform in authorised(u)) 1 else 0,
            "url" to "$baseUrl/ypj/product/auth/page?platform=$platform&sessionId=${r["sessionId"].orEmpty()}",
            "pid" to entry.str("pid"), "appkey" to entry.str("appkey")))
    }

    /** The user's upgrade progress; upStatus 1 (under review) once the application is sent. */
    private fun upgradeProgress(u: JsonObject): JsonObject = content["/ypj/userfans/progress"].asJsonObject
        .let { it[u.str("userId")] ?: it["default"] }.asJsonObject.deepCopy()
        .apply { if (u["upgradeApplied"]?.asBoolean == true) addProperty("upStatus", 1) }
}
