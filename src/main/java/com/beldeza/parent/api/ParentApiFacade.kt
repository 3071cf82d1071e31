/*
 * Wraps the parent-side service calls in suspend functions that turn raw responses into app
 * models. Most reads go through ApiHelper.unwrap and ApiMappers, and fall back to empty lists or
 * default objects when a call yields nothing. Most writes check the HTTP status and count a
 * missing body as success. getUsage calls getInstalledApps itself to build a package-to-icon map.
 * getProfile and uploadAndUpdateAvatar also copy server values into Prefs.
 */
package com.beldeza.parent.api

import com.beldeza.parent.util.Prefs
import retrofit2.Response

/**
 * 家长端 API 调用门面
 */
object ParentApiFacade {

    /**
     * The getter reads ApiClient.service again on every access instead of caching it, so each call
     * uses whatever that property returns at that moment.
     */
    private val api get() = ApiClient.service

    suspend fun listChildren(): List<ChildItem> = ApiHelper.unwrap(api.listChildrenRaw())
        ?.map { with(ApiMappers) { it.toChildItem() } } ?: emptyList()

    suspend fun getDeviceStatus(childId: Long): DeviceStatus {
        val cid = ApiHelper.childIdStr(childId)
        // Tries the detail endpoint first; only if that unwrap yields null does it scan the full
        // children list for an entry whose string id equals cid.
        val detail = ApiHelper.unwrap(api.getChildDetail(cid))
            ?: ApiHelper.unwrap(api.listChildrenRaw())?.find { it.childId == cid }
        // When neither source finds the child, a default DeviceStatus is returned and the
        // remote-control endpoint is never called.
        if (detail == null) return DeviceStatus()
        val control = ApiHelper.unwrap(api.getRemoteControl(cid))
        return ApiMappers.buildDeviceStatus(detail, detail, control)
    }

    suspend fun getUsage(childId: Long, date: String? = null, range: String? = null): UsageResp {
        val cid = ApiHelper.childIdStr(childId)

        // Determine effective date: if no date and range != week, use today
        val effectiveDate = date ?: if (range == "week") null else {
            java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
        }

        val apps: List<UsageAppItem>
        val totalSec: Int

        if (effectiveDate == null) {
            // Week range: total from the "today" endpoint, app list for today's date
            val today = ApiHelper.unwrap(api.getUsageToday(cid))
            // A missing today summary counts as 0 seconds rather than failing.
            totalSec = today?.totalUsageSec ?: 0
            val todayDate = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
            apps = ApiHelper.unwrap(api.getUsageHistoryApps(cid, todayDate)) ?: emptyList()
        } else {
            apps = ApiHelper.unwrap(api.getUsageHistoryApps(cid, effectiveDate)) ?: emptyList()
            val daily = ApiHelper.unwrap(api.getUsageHistory(cid, effectiveDate, effectiveDate))
            val history = daily?.firstOrNull()
            // When the daily history has no row, the total falls back to the sum of the per-app
            // seconds.
            totalSec = history?.totalUsageSec ?: apps.sumOf { it.usageSec }
        }

        // Any failure while fetching installed apps is swallowed, so usage is still returned, just
        // with an empty icon map.
        val iconMap = try { buildUsageIconMap(childId) } catch (_: Exception) { emptyMap() }
        // Drops a row only when it has no duration, no name and no package together; a row with
        // any one of these is kept.
        val mapped = apps.map { with(ApiMappers) { it.toAppUsage(iconMap) } }.filterNot {
            it.durationMinutes <= 0 && it.appName.isBlank() && it.packageName.isBlank()
        }
        // Rounds seconds up to whole minutes: 0 gives 0, 60 gives 1, 61 gives 2.
        val totalMinutes = (totalSec + 59) / 60
        return UsageResp(
            usages = mapped,
            totalMinutes = totalMinutes,
            totalHours = ApiMappers.formatTotalHours(totalSec),
        )
    }

    suspend fun getInstalledApps(childId: Long, appName: String? = null): List<InstalledApp> {
        val cid = ApiHelper.childIdStr(childId)
        return ApiHelper.unwrap(api.getAppManageList(cid, "1", appName)) ?: emptyList()
    }

    private suspend fun buildUsageIconMap(childId: Long): Map<String, String> =
        getInstalledApps(childId)
            .mapNotNull { app ->
                val pkg = app.packageName.orEmpty()
                val icon = app.appIcon.orEmpty()
                // Apps missing either a package or an icon are skipped; if a package appears
                // twice, toMap keeps the later icon.
                if (pkg.isBlank() || icon.isBlank()) null else pkg to icon
            }
            .toMap()

    suspend fun getAppEvents(childId: Long): List<AppEvent> {
        val cid = ApiHelper.childIdStr(childId)
        val resp = api.getAppDynamic(cid)
        val body = resp.body()
        // An unsuccessful HTTP status and a body that does not report success both give an empty
        // list instead of an exception.
        val rows: List<AppDynamicRow> = if (resp.isSuccessful && body?.isSuccess() == true) {
            body?.rows ?: emptyList()
        } else {
            emptyList()
        }
        return rows.map { with(ApiMappers) { it.toAppEvent() } }
    }

    suspend fun getContacts(childId: Long): ContactsResp =
        ApiHelper.unwrap(api.getEmergencyPhone(ApiHelper.childIdStr(childId)))
            ?.let { with(ApiMappers) { it.toContacts() } }
            ?: ContactsResp(emptyList())

    suspend fun updateContacts(childId: Long, contacts: List<EmergencyContact>): Boolean {
        // Only the first contact of each type is sent; a type with no contact sends null for that
        // phone key.
        val father = contacts.find { it.type == "father" }?.phone
        val mother = contacts.find { it.type == "mother" }?.phone
        val other  = contacts.find { it.type == "other"  }?.phone
        val resp = api.saveEmergencyPhone(
                mapOf(
                    "childId" to ApiHelper.childIdBody(childId),
                    "fatherPhone" to father, "motherPhone" to mother, "otherPhone" to other,
                )
            )
        // A successful HTTP response with no body counts as success.
        return resp.isSuccessful && (resp.body()?.isSuccess() ?: true)
    }

    suspend fun getProfile(): ProfileResp {
        // If the profile call yields nothing, empty defaults are returned and Prefs is left
        // untouched.
        val user = ApiHelper.unwrap(api.getProfile()) ?: return ProfileResp(User(), 0, 0)
        val children = ApiHelper.unwrap(api.listChildrenRaw())
        // 同步配对码、头像和昵称到本地 Prefs
        Prefs.bindCode = user.bindCode
        // bindCode is written even when blank, but avatar and nickname only replace the cached
        // values when the server sends non-blank ones.
        if (user.avatar.isNotBlank()) Prefs.avatar = user.avatar
        if (user.nickname.isNotBlank()) Prefs.nickname = user.nickname
        // The child count comes from the list call and is 0 if that call yields nothing; the third
        // field is fixed at 0.
        return ProfileResp(user, children?.size ?: 0, 0)
    }

    /**
     * 上传本地图片并更新头像
     * @return 是否全部成功
     */
    suspend fun uploadAndUpdateAvatar(context: android.content.Context, uri: android.net.Uri): Boolean {
        // 1. 上传图片
        val imageUrl = ImageUploadHelper.uploadImage(context, uri) ?: return false
        // 2. 更新个人资料
        val ok = updateProfile(avatar = imageUrl)
        // The local avatar is cached only after the server has accepted the new URL.
        if (ok) {
            // 本地缓存头像地址
            Prefs.avatar = imageUrl
        }
        return ok
    }

    /**
     * 获取文档
     */
    suspend fun getDoc(docCode: String): DocData? =
        ApiHelper.unwrap(api.getDoc(docCode))

    /**
     * 通过邀请码接受邀请
     */
    suspend fun acceptInvite(inviteCode: String): Boolean {
        val resp = api.acceptInvite(
            mapOf("inviteCode" to inviteCode)
        )
        return if (resp.isSuccessful) resp.body()?.isSuccess() ?: true else false
    }

    /**
     * 通过邀请码预览邀请信息
     */
    suspend fun previewInvite(inviteCode: String): InvitePreviewData? =
        ApiHelper.unwrap(api.previewInvite(inviteCode))

    suspend fun updateProfile(nickname: String? = null, avatar: String? = null): Boolean {
        // 昵称优先，只调用其中一个接口
        if (nickname != null) {
            val resp = api.updateNickname(mapOf("nickname" to nickname))
            return if (resp.isSuccessful) resp.body()?.isSuccess() ?: true else false
        }
        if (avatar != null) {
            val resp = api.updateAvatar(mapOf("avatar" to avatar))
            return if (resp.isSuccessful) resp.body()?.isSuccess() ?: true else false
        }
        // With neither argument given, no request is made and the result is true.
        return true
    }

    /** 更新解绑密码 */
    suspend fun updateUnbindPassword(password: String): Boolean {
        // The single password is sent as both the password and its confirmation.
        val resp = api.setUnbindPwd(
            mapOf("password" to password, "confirmPassword" to password)
        )
        return if (resp.isSuccessful) resp.body()?.isSuccess() ?: true else false
    }

    /** 查询是否已设置解绑密码 */
    suspend fun hasUnbindPasswordSet(): Boolean =
        ApiHelper.unwrap(api.getUnbindPwdStatus())?.hasSet ?: false

    /**
     * 解绑孩子（需密码验证）
     */
    suspend fun unbindChild(childId: String, password: String): Result<Unit> {
        val resp = api.unbindChild(
                mapOf("childId" to ApiHelper.childIdBody(childId), "password" to password)
            )
        // A failure also covers a successful HTTP status whose body reports failure; the exception
        // message comes from ApiHelper.errorMessage.
        return if (resp.isSuccessful && (resp.body()?.isSuccess() ?: true)) Result.success(Unit)
        else Result.failure(Exception(ApiHelper.errorMessage(resp)))
    }

    /**
     * 解除家庭关系（需密码验证）
     */
    suspend fun dismissFamily(childId: String, password: String): Result<Unit> {
        // Here childId arrives as a String and is passed through childIdBody, just as the Long ids
        // are elsewhere; the success rule matches unbindChild.
        val resp = api.dismissFamily(
                mapOf("childId" to ApiHelper.childIdBody(childId), "password" to password)
            )
        return if (resp.isSuccessful && (resp.body()?.isSuccess() ?: true)) Result.success(Unit)
        else Result.failure(Exception(ApiHelper.errorMessage(resp)))
    }

    /**
     * 发送远程操控指令
     */
    suspend fun sendRemoteCommand(childId: Long, controlType: String, unlimited: Boolean, durationSec: Int): Response<ApiResponse<Any>> =
            api.saveRemoteControl(
                mapOf(
                    "childId" to ApiHelper.childIdBody(childId),
                    "controlType" to controlType,
                    "unlimited" to unlimited,
                    "durationSec" to durationSec
                )
            )
}
