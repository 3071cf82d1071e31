/*
 * Adapts raw ApiService endpoints into the response shapes the screens expect. Each extension
 * calls one or more endpoints, unwraps the bodies through ApiHelper.unwrap, maps DTOs with
 * ApiMappers and wraps the result in Response.success. Most read functions turn a null unwrap into
 * an empty list or a default object, so callers get a successful Response even when the backend
 * fails. The write functions build backend request maps and turn a failed call into Response.error
 * with the original status code. getProfileCompat also stores the bind code in Prefs.
 */
package com.beldeza.parent.api

import com.beldeza.parent.util.Prefs
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 兼容方法：调用原始端点并解包/映射。
 */
suspend fun ApiService.listChildren(): Response<ChildrenResp> {
    val resp = listChildrenRaw()
    // A null unwrap becomes an empty list, so the result is still a success, with zero children.
    val raw = ApiHelper.unwrap(resp) ?: emptyList()
    val children = raw.map { with(ApiMappers) { it.toChildItem() } }
    return Response.success(ChildrenResp(children))
}

suspend fun ApiService.getDeviceStatus(childId: Long): Response<DeviceStatus> {
    val id = ApiHelper.childIdStr(childId)
    // 优先用详情接口；failed 时从列表里搜
    var dto = ApiHelper.unwrap(getChildDetail(id))
    if (dto == null) {
        // The fallback matches on the string form of the id, the same value sent to the detail
        // endpoint.
        dto = ApiHelper.unwrap(listChildrenRaw())?.find { it.childId == id }
    }
    if (dto == null) {
        // If neither endpoint finds the child, a default DeviceStatus is returned instead of an
        // error.
        return Response.success(DeviceStatus())
    }
    // 远程控制数据解包失败时为 null
    val ctrlWrap = ApiHelper.unwrap(getRemoteControl(id))
    return Response.success(ApiMappers.buildDeviceStatus(dto, dto, ctrlWrap))
}

// ── 使用时长 ──────────────────────────────────────────────────────────────

suspend fun ApiService.getUsage(childId: Long, date: String? = null, range: String? = null): Response<UsageResp> {
    val id = ApiHelper.childIdStr(childId)
    // A given date is used as is. With no date, range "week" yields null and any other range
    // yields today, formatted as yyyy-MM-dd. So range only matters when date is null.
    val dateStr = date ?: if (range == "week") null else {
        // 不传 date 则按「今日」拉接口
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    }

    var totalSec = 0
    var apps: List<UsageAppItem>

    // This branch runs only for date == null and range == "week". A plain getUsage(5) resolves to
    // today's date and takes the else branch.
    if (dateStr == null) {
        // 不传 date：/usage-today + 用 history-apps 用今天当日期
        val today = ApiHelper.unwrap(getUsageToday(id))
        totalSec = today?.totalUsageSec ?: 0
        // 再拉一次今天的 apps 列表
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val appsResp = getUsageHistoryApps(id, todayDate)
        apps = ApiHelper.unwrap(appsResp) ?: emptyList()
    } else {
        // 传 date：/usage-history-apps 取应用列表，/usage-history 取汇总
        val appsResp = getUsageHistoryApps(id, dateStr)
        apps = ApiHelper.unwrap(appsResp) ?: emptyList()
        val sumResp = getUsageHistory(id, dateStr, dateStr)
        val sumList = ApiHelper.unwrap(sumResp) ?: emptyList()
        val summary = sumList.firstOrNull()
        // 无汇总时从 apps 累加总时长
        totalSec = summary?.totalUsageSec ?: apps.sumOf { it.usageSec }
    }

    // Any failure while loading icons is swallowed, so usage is still returned without icons.
    val iconMap = try { loadUsageIconMap(id) } catch (_: Exception) { emptyMap() }
    val list = apps.map { with(ApiMappers) { it.toAppUsage(iconMap) } }
        .filter { it.durationMinutes > 0 || it.appName.isNotBlank() || it.packageName.isNotBlank() }
    // Rounds seconds up to whole minutes: 0 gives 0, 60 gives 1, 61 gives (61+59)/60 = 2.
    val minutes = (totalSec + 59) / 60
    return Response.success(UsageResp(list, totalMinutes = minutes, totalHours = ApiMappers.formatTotalHours(totalSec)))
}

private suspend fun ApiService.loadUsageIconMap(childIdStr: String): Map<String, String> {
    val typeOneApps = ApiHelper.unwrap(getAppManageList(childIdStr, "1")) ?: emptyList()
    val typeTwoApps = ApiHelper.unwrap(getAppManageList(childIdStr, "2")) ?: emptyList()
    // Only apps with both a package and an icon are kept. toMap keeps the last pair for a
    // duplicate package, so a type "2" icon overrides a type "1" icon.
    return (typeOneApps + typeTwoApps).mapNotNull { app ->
        val pkg = app.packageName.orEmpty()
        val icon = app.appIcon.orEmpty()
        if (pkg.isBlank() || icon.isBlank()) null else pkg to icon
    }.toMap()
}

suspend fun ApiService.getInstalledApps(childId: Long): Response<InstalledAppsResp> {
    val id = ApiHelper.childIdStr(childId)
    // 合并 type 1 与 type 2 的应用管理列表拿全量已安装应用
    val typeOneApps = ApiHelper.unwrap(getAppManageList(id, "1")) ?: emptyList()
    val typeTwoApps = ApiHelper.unwrap(getAppManageList(id, "2")) ?: emptyList()
    // 对应 packageName 去重
    val seen = HashSet<String?>()
    // HashSet.add returns false for a package already seen, so the first occurrence wins and type
    // "1" entries take precedence. Null packages are deduplicated too.
    val merged = (typeOneApps + typeTwoApps).filter { seen.add(it.packageName) }
    return Response.success(InstalledAppsResp(merged))
}

suspend fun ApiService.getAppEvents(childId: Long): Response<AppEventsResp> {
    val id = ApiHelper.childIdStr(childId)
    val resp = getAppDynamic(id)
    // The envelope is checked directly here, and only an explicit isSuccess == true yields rows.
    // Any other case gives an empty event list.
    val rows = if (resp.isSuccessful && resp.body()?.isSuccess() == true) resp.body()?.rows ?: emptyList() else emptyList()
    val events = rows.map { with(ApiMappers) { it.toAppEvent() } }
    return Response.success(AppEventsResp(events))
}

// ── 紧急电话 ───────────────────────────────────────────────────────────────

suspend fun ApiService.getContacts(childId: Long): Response<ContactsResp> {
    val id = ApiHelper.childIdStr(childId)
    val resp = getEmergencyPhone(id)
    val data = ApiHelper.unwrap(resp)
    return Response.success(data?.let { with(ApiMappers) { it.toContacts() } } ?: ContactsResp(emptyList()))
}

suspend fun ApiService.updateContacts(childId: Long, body: Map<String, List<EmergencyContact>>): Response<Map<String, String>> {
    val contacts = body["contacts"] ?: emptyList()
    // Only the first contact of each type is sent. Contacts of other types are ignored, and a
    // missing type is sent as null.
    val fatherPhone = contacts.firstOrNull { it.type == "father" }?.phone
    val motherPhone = contacts.firstOrNull { it.type == "mother" }?.phone
    val otherPhone = contacts.firstOrNull { it.type == "other" }?.phone
    val backendBody = mapOf<String, Any?>(
        "childId" to ApiHelper.childIdBody(childId),
        "fatherPhone" to fatherPhone,
        "motherPhone" to motherPhone,
        "otherPhone" to otherPhone
    )
    val resp = saveEmergencyPhone(backendBody)
    // isSuccess != false treats a missing body or a null flag as success. Only an explicit false
    // falls through to the error.
    if (resp.isSuccessful && resp.body()?.isSuccess() != false) {
        return Response.success(mapOf("message" to "ok"))
    }
    // When there is no error body, an empty one is substituted so Response.error still gets a
    // body.
    return Response.error(resp.code(), resp.errorBody() ?: "".toResponseBody(null))
}

// ── 个人资料 ───────────────────────────────────────────────────────────────

suspend fun ApiService.updateProfile(body: Map<String, String>): Response<Map<String, String>> {
    // 按 nickname / avatar 区分走 nickname 或 avatar 接口
    val nickname = body["nickname"]
    val avatar = body["avatar"]
    // nickname takes precedence, so if both keys are present only the nickname is updated. With
    // neither key, no request is made.
    val resp = when {
        nickname != null -> updateNickname(mapOf("nickname" to nickname))
        avatar != null -> updateAvatar(mapOf("avatar" to avatar))
        else -> return Response.success(mapOf("message" to "ok"))
    }
    if (resp.isSuccessful && resp.body()?.isSuccess() != false) {
        return Response.success(mapOf("message" to "ok"))
    }
    return Response.error(resp.code(), resp.errorBody() ?: "".toResponseBody(null))
}

suspend fun ApiService.getProfileCompat(): Response<ProfileResp> {
    // Without profile data, a default User with zero counts is returned and Prefs is left
    // untouched.
    val data = ApiHelper.unwrap(getProfile()) ?: return Response.success(ProfileResp(User(), 0, 0))
    val children = ApiHelper.unwrap(listChildrenRaw()) ?: emptyList()
    // The bind code is saved on every successful load. memberCount is always reported as 0.
    Prefs.bindCode = data.bindCode
    return Response.success(ProfileResp(user = data, childCount = children.size, memberCount = 0))
}

// ── 远程控制 ───────────────────────────────────────────────────────────────

suspend fun ApiService.sendRemoteCommand(childId: Long, controlType: String, unlimited: Boolean, durationSec: Int): Response<ApiResponse<Any>> {
    // The backend response is returned as is, without unwrapping or mapping.
    return saveRemoteControl(mapOf(
        "childId" to ApiHelper.childIdBody(childId),
        "controlType" to controlType,
        "unlimited" to unlimited,
        "durationSec" to durationSec
    ))
}

suspend fun ApiService.updateUnbindPassword(childId: Long, body: Map<String, String>): Response<Map<String, String>> {
    // confirmPassword 与 password 取同一值
    val backendBody = mapOf(
        "password" to (body["password"] ?: ""),
        "confirmPassword" to (body["password"] ?: "")
    )
    // A missing password is sent as an empty string in both fields.
    val resp = setUnbindPwd(backendBody)
    if (resp.isSuccessful && resp.body()?.isSuccess() != false) {
        return Response.success(mapOf("message" to "ok"))
    }
    return Response.error(resp.code(), resp.errorBody() ?: "".toResponseBody(null))
}
