/*
 * A stand-in for the parent API server, which can't be had here: a JDK HttpServer on 127.0.0.1
 * that serves every endpoint of ApiService plus the image upload, with the {code, msg, data}
 * envelope, on in-memory state seeded from stubs/data/stub-seed.json. Changes made through the API
 * show in later reads. smsCode prints the code it issues (lastCode lets a test read it); every call
 * but smsCode, login and the uploaded files needs "Authorization: Bearer <token>".
 */
package com.beldeza.parent.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID

class StubServer(port: Int) {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val seed = JsonParser().parse(
        StubServer::class.java.getResource("/stub-seed.json")!!.readText()
    ).asJsonObject

    private val parents = seed.getAsJsonArray("parents").map { it.asJsonObject }
        .associateBy { it["phone"].asString }.toMutableMap()
    private val children = seed.getAsJsonArray("children").map { it.asJsonObject }.toMutableList()
    private val apps = seed.getAsJsonObject("apps").entrySet()
        .associate { (k, v) -> k to v.asJsonArray.map { it.asJsonObject }.toMutableList() }.toMutableMap()
    private val codes = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, String>()
    private val unbindPasswords = mutableMapOf<String, String>()
    private val invites = mutableMapOf<String, Pair<String, Int>>()
    private val files = mutableMapOf<String, ByteArray>()
    private val dailyLimits = mutableMapOf<String, JsonObject>()
    private val timeSlots = mutableMapOf<String, JsonObject>()
    private val appLimits = mutableMapOf<String, MutableList<JsonObject>>()
    private val timingPowers = mutableListOf<JsonObject>()
    private val emergency = mutableMapOf<String, JsonObject>()
    /** childId to controlType to (unlimited, end of the control in ms) */
    private val remote = mutableMapOf<String, MutableMap<String, Pair<Boolean, Long>>>()
    private var nextId = 100
    /** Path (after /prod-api/) to the milliseconds a reply to it waits, as on a slow network; tests set it. */
    val delays = java.util.concurrent.ConcurrentHashMap<String, Long>()

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/prod-api/"

    init {
        // Calls are answered side by side, so a slow one does not hold back the next.
        server.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                reply(ex, fail("服务器错误: ${e.message}"))
            }
        }
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    /** The last code issued for a phone number, as a person would read it from the SMS. */
    fun lastCode(phone: String): String? = synchronized(this) { codes[phone] }

    private fun ok(data: Any? = null) = mapOf("code" to 200, "msg" to "操作成功", "data" to data)
    private fun fail(msg: String, code: Int = 500) = mapOf("code" to code, "msg" to msg)

    private fun reply(ex: HttpExchange, body: Any, type: String = "application/json; charset=utf-8") {
        val bytes = if (body is ByteArray) body else gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        // No connection outlives its call, so one to a stopped stub is never reused.
        ex.responseHeaders.add("Connection", "close")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/prod-api/")
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val raw = ex.requestBody.readBytes()
        delays[path]?.let { Thread.sleep(it) }
        if (ex.requestMethod == "GET" && path.startsWith("files/")) {
            val bytes = synchronized(this) { files[path.removePrefix("files/")] }
            return if (bytes == null) reply(ex, fail("文件不存在", 404)) else reply(ex, bytes, "image/png")
        }
        synchronized(this) {
            if (path == "api/upload") return reply(ex, route(ex, path, query, JsonObject(), raw))
            val body = if (raw.isEmpty()) JsonObject() else JsonParser().parse(String(raw)).asJsonObject
            reply(ex, route(ex, path, query, body, raw))
        }
    }

    private fun route(ex: HttpExchange, path: String, q: Map<String, String>, b: JsonObject, raw: ByteArray): Any {
        val m = ex.requestMethod
        if (path == "api/parent/user/smsCode") {
            val phone = b.str("phonenumber")
            if (phone.length < 11) return fail("手机号格式不正确")
            val code = (100000..999999).random().toString()
            codes[phone] = code
            println("[stub] sms code for $phone: $code")
            return ok()
        }
        if (path == "api/parent/user/login") {
            val phone = b.str("phonenumber")
            if (codes[phone] == null || codes[phone] != b.str("smsCode")) return fail("验证码错误")
            codes.remove(phone)
            val user = parents.getOrPut(phone) {
                JsonObject().apply {
                    addProperty("id", (nextId++).toString()); addProperty("phone", phone)
                    addProperty("nickname", "家长${phone.takeLast(4)}"); addProperty("bindCode", (100000..999999).random())
                }
            }
            val token = UUID.randomUUID().toString()
            tokens[token] = phone
            return ok(mapOf("token" to token, "user" to user))
        }
        val phone = tokens[ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")]
            ?: return fail("登录已过期，请重新登录", 401)
        val user = parents.getValue(phone)
        val childId = q["childId"] ?: b.str("childId")
        val mine = children.filter { it.getAsJsonObject("parents").has(phone) }
        val child = mine.firstOrNull { it.str("childId") == childId }
        fun dto(c: JsonObject) = c.deepCopy().apply {
            val role = getAsJsonObject("parents")[phone]?.asInt ?: 0
            remove("parents"); addProperty("parentRole", role); addProperty("canManage", true)
        }
        when {
            path == "api/parent/user/profile" -> return ok(user)
            path == "api/parent/user/nickname" -> { user.addProperty("nickname", b.str("nickname")); return ok() }
            path == "api/parent/user/avatar" -> { user.addProperty("avatar", b.str("avatar")); return ok() }
            path == "api/parent/user/unbindPwd/status" -> return ok(mapOf("hasSet" to (phone in unbindPasswords)))
            path == "api/parent/user/unbindPwd" -> {
                val pwd = b.str("password")
                if (pwd.isBlank() || pwd != b.str("confirmPassword")) return fail("两次输入的密码不一致")
                unbindPasswords[phone] = pwd
                return ok()
            }
            path == "api/upload" -> {
                val bytes = multipartFile(ex.requestHeaders.getFirst("Content-Type").orEmpty(), raw)
                    ?: return fail("没有上传文件")
                val name = "${UUID.randomUUID()}.png"
                files[name] = bytes
                return ok(mapOf("url" to "${baseUrl}files/$name", "fileName" to name, "ossId" to name))
            }
            path.startsWith("api/doc/") -> {
                val code = path.removePrefix("api/doc/")
                val doc = seed.getAsJsonObject("docs")[code]?.asJsonObject ?: return fail("文档不存在")
                return ok(doc.deepCopy().apply { addProperty("docCode", code) })
            }
            path == "api/parent/child/list" -> return ok(mine.map { dto(it) })
            path == "api/parent/invite/accept" -> {
                val (cid, role) = invites[b.str("inviteCode")] ?: return fail("邀请码无效或已过期")
                children.first { it.str("childId") == cid }.getAsJsonObject("parents").addProperty(phone, role)
                return ok()
            }
            path.startsWith("api/parent/invite/preview/") -> {
                val (cid, role) = invites[path.substringAfterLast("/")] ?: return fail("邀请码无效或已过期")
                val c = children.first { it.str("childId") == cid }
                return ok(mapOf("childId" to cid, "childName" to c.str("childName"), "sex" to c["sex"].asInt, "parentRole" to role))
            }
            path.startsWith("api/parent/timingPower/") && m == "DELETE" -> {
                val id = path.substringAfterLast("/")
                val rule = timingPowers.firstOrNull { it.str("id") == id && mine.any { c -> c.str("childId") == it.str("childId") } }
                    ?: return fail("规则不存在")
                timingPowers.remove(rule)
                return ok()
            }
            path == "api/parent/timingPower" && m == "PUT" -> {
                val rule = timingPowers.firstOrNull { it.str("id") == b.str("id") && mine.any { c -> c.str("childId") == it.str("childId") } }
                    ?: return fail("规则不存在")
                for (k in listOf("powerType", "executeCycle", "executeTime", "status")) b[k]?.let { rule.add(k, it) }
                return ok()
            }
            path.startsWith("api/parent/child/") && path.count { it == '/' } == 3 && m == "GET" -> {
                val c = mine.firstOrNull { it.str("childId") == path.substringAfterLast("/") } ?: return fail("孩子不存在")
                return ok(dto(c))
            }
        }
        if (child == null) return fail("孩子不存在或无权限")
        val cid = child.str("childId")
        val childApps = apps.getOrPut(cid) { mutableListOf() }
        return when (path) {
            "api/parent/child/unbind", "api/parent/child/dismiss" -> {
                val pwd = unbindPasswords[phone] ?: return fail("请先设置解绑密码")
                if (pwd != b.str("password")) return fail("解绑密码错误")
                if (path.endsWith("unbind")) {
                    child.addProperty("bindStatus", 0); child.addProperty("deviceModel", ""); child.addProperty("onlineStatus", 1)
                } else {
                    child.getAsJsonObject("parents").remove(phone)
                }
                ok()
            }
            "api/parent/usage/today" -> ok(usageDay(cid, LocalDate.now()))
            "api/parent/usage/history" -> {
                val start = LocalDate.parse(q["startDate"] ?: LocalDate.now().minusDays(6).toString())
                val end = LocalDate.parse(q["endDate"] ?: LocalDate.now().toString())
                ok(generateSequence(end) { it.minusDays(1) }.takeWhile { !it.isBefore(start) }.map { usageDay(cid, it) }.toList())
            }
            "api/parent/usage/history/apps" -> ok(usageApps(cid, LocalDate.parse(q.getValue("usageDate"))))
            "api/parent/appDynamic" -> {
                val rows = seed.getAsJsonObject("events")[cid]?.asJsonArray?.map { it.asJsonObject.apply { addProperty("childId", cid) } }
                    .orEmpty().sortedByDescending { it.str("eventTime") }
                mapOf("code" to 200, "msg" to "查询成功", "total" to rows.size, "rows" to rows)
            }
            "api/parent/remoteControl" -> if (m == "GET") ok(remoteData(child)) else {
                val controls = remote.getOrPut(cid) { mutableMapOf() }
                val type = b.str("controlType")
                val unlimited = b["unlimited"]?.asBoolean ?: false
                val sec = b["durationSec"]?.asInt ?: 0
                if (type == "temp_unlock") controls.remove("force_lock")
                if (sec <= 0 && (type == "temp_unlock" || !unlimited)) controls.remove(type)
                else controls[type] = unlimited to System.currentTimeMillis() + sec * 1000L
                ok()
            }
            "api/parent/timeLimit/daily" -> if (m == "GET") {
                val d = dailyLimits[cid]
                val sec = d?.get("dailyLimitSec")?.asInt ?: 0
                val enabled = d?.get("limitEnabled")?.asInt ?: 0
                ok(mapOf("limitEnabled" to enabled, "dailyLimitSec" to sec, "canManage" to true,
                    "limitDisplay" to if (enabled == 1) duration(sec) else "未开启"))
            } else { dailyLimits[cid] = b; ok() }
            "api/parent/timeSlot" -> if (m == "GET") {
                val s = timeSlots[cid]?.deepCopy() ?: JsonObject()
                s.addProperty("configured", s.has("startTime")); s.addProperty("childId", cid); s.addProperty("canManage", true)
                if (s.has("startTime")) s.addProperty("timeRangeDisplay", "${s.str("startTime")}-${s.str("endTime")}")
                ok(s)
            } else { timeSlots[cid] = b; ok() }
            "api/parent/timeLimit/apps" -> {
                val limits = appLimits.getOrPut(cid) { mutableListOf() }
                if (m == "GET") {
                    val name = q["appName"]
                    ok(mapOf("canManage" to true, "list" to limits.filter { name == null || it.str("appName").contains(name) }))
                } else {
                    limits.removeAll { it.str("packageName") == b.str("packageName") }
                    val type = b["limitType"]?.asInt ?: 0
                    val sec = b["dailyLimitSec"]?.asInt ?: 0
                    val app = childApps.firstOrNull { it.str("packageName") == b.str("packageName") }
                    if (type != 0) limits.add(JsonObject().apply {
                        addProperty("packageName", b.str("packageName"))
                        addProperty("appName", b.str("appName").ifBlank { app?.str("appName").orEmpty() })
                        addProperty("appIcon", ""); addProperty("limitType", type); addProperty("dailyLimitSec", sec)
                        addProperty("limitDisplay", if (type == 1) "每天${duration(sec)}" else "禁止使用")
                    })
                    ok()
                }
            }
            "api/parent/emergencyPhone" -> if (m == "GET") ok(emergency[cid] ?: JsonObject()) else { emergency[cid] = b; ok() }
            "api/parent/invite/generate" -> {
                val code = (100000..999999).random().toString()
                invites[code] = cid to (b["parentRole"]?.asInt ?: 1)
                ok(mapOf("inviteCode" to code))
            }
            "api/parent/appManage/toggle" -> {
                val app = childApps.firstOrNull { it.str("packageName") == b.str("packageName") } ?: return fail("应用不存在")
                app.addProperty("listType", b["blackWhiteList"]?.asInt ?: 0)
                ok()
            }
            "api/parent/appManage/list" -> {
                val type = q["listType"]?.toIntOrNull() ?: 0
                val name = q["appName"]
                ok(childApps.filter { name == null || it.str("appName").contains(name) }.map {
                    it.deepCopy().apply { addProperty("selected", it["listType"].asInt == type); addProperty("appIcon", "") }
                })
            }
            "api/parent/appManage/summary" -> ok(mapOf(
                "blackCount" to childApps.count { it["listType"].asInt == 1 },
                "whiteCount" to childApps.count { it["listType"].asInt == 2 }, "canManage" to true))
            "api/parent/timingPower/list" -> ok(mapOf("canManage" to true, "list" to timingPowers.filter { it.str("childId") == cid }))
            "api/parent/timingPower" -> {
                val rule = b.deepCopy().apply { addProperty("id", (nextId++).toString()); addProperty("childId", cid) }
                timingPowers.add(rule)
                ok(rule.str("id"))
            }
            else -> fail("接口不存在: $m $path", 404)
        }
    }

    private fun usageApps(cid: String, day: LocalDate): List<Map<String, Any>> {
        val daysAgo = (LocalDate.now().toEpochDay() - day.toEpochDay()).toInt()
        return seed.getAsJsonObject("usage")[cid]?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            .filter { it["daysAgo"].asInt == daysAgo }.map { u ->
                val pkg = u.str("packageName")
                val sec = u["usageSec"].asInt
                val name = apps[cid]?.firstOrNull { it.str("packageName") == pkg }?.str("appName").orEmpty()
                mapOf("packageName" to pkg, "appName" to name, "usageSec" to sec, "usageDisplay" to duration(sec))
            }
    }

    private fun usageDay(cid: String, day: LocalDate): Map<String, Any> {
        val sec = usageApps(cid, day).sumOf { it["usageSec"] as Int }
        return mapOf("usageDate" to day.toString(), "totalUsageSec" to sec, "totalUsageDisplay" to duration(sec))
    }

    private fun remoteData(child: JsonObject): Map<String, Any> {
        val now = System.currentTimeMillis()
        val controls = remote.getOrPut(child.str("childId")) { mutableMapOf() }
        controls.entries.removeIf { (_, v) -> !v.first && v.second <= now }
        val items = controls.map { (type, v) ->
            val left = if (v.first) 0 else ((v.second - now + 999) / 1000).toInt()
            mapOf("controlType" to type, "controlName" to if (type == "force_lock") "强制锁屏" else "临时解锁",
                "unlimited" to v.first, "durationSec" to left, "remainingSec" to left,
                "remainingDisplay" to if (v.first) "不限时" else duration(left), "statusDisplay" to "生效中")
        }
        return mapOf("childId" to child.str("childId"), "canManage" to true, "configured" to items.isNotEmpty(),
            "childOnline" to (child["onlineStatus"].asInt == 0), "items" to items)
    }

    private fun duration(sec: Int) = if (sec >= 3600) "${sec / 3600}小时${sec % 3600 / 60}分" else "${sec / 60}分钟"

    /** The bytes of the first part of a multipart/form-data body. */
    private fun multipartFile(contentType: String, raw: ByteArray): ByteArray? {
        val boundary = contentType.substringAfter("boundary=", "").ifBlank { return null }
        val text = String(raw, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return null
        val end = text.indexOf("\r\n--$boundary", start).takeIf { it >= 0 } ?: return null
        return raw.copyOfRange(start + 4, end)
    }

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
