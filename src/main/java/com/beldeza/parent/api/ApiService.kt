/*
 * Declares the HTTP endpoints the parent app calls for account and profile, usage statistics,
 * screen-time rules, invites, app management, child binding and timing-power records. Every method
 * is a suspend function returning a Retrofit Response, so non-2xx statuses come back as
 * unsuccessful responses rather than exceptions, though network failures still throw. Callers must
 * check both the HTTP status and the ApiResponse or PageResponse envelope. Reads mostly pick the
 * child with a childId query parameter. Most writes send an untyped map as the body, so each
 * caller decides the key names and value types.
 */
package com.beldeza.parent.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps any
 * path prefix it has. Default arguments below, such as the paging values, apply only to Kotlin
 * callers.
 */
interface ApiService {

    // ── 发送验证码 ────────────────────────────────────────
    @POST("api/parent/user/smsCode")
    suspend fun sendCode(@Body body: Map<String, String>): Response<ApiResponse<Any>>

    // ── 登录 ──────────────────────────────────────────────
    @POST("api/parent/user/login")
    suspend fun login(@Body body: Map<String, String>): Response<ApiResponse<LoginResp>>

    // ── 个人信息 ──────────────────────────────────────────
    @GET("api/parent/user/profile")
    suspend fun getProfile(): Response<ApiResponse<User>>

    /**
     * Sends a string map as the PUT body. The payload is typed Any, so it is not mapped to a model
     * class.
     */
    @PUT("api/parent/user/nickname")
    suspend fun updateNickname(@Body body: Map<String, String>): Response<ApiResponse<Any>>

    /**
     * Has the same shape as updateNickname: the avatar value goes in a string map and is not
     * checked here.
     */
    @PUT("api/parent/user/avatar")
    suspend fun updateAvatar(@Body body: Map<String, String>): Response<ApiResponse<Any>>

    // ── 文档 ──────────────────────────────────────────────
    @GET("api/doc/{docCode}")
    suspend fun getDoc(@Path("docCode") docCode: String): Response<ApiResponse<DocData>>

    // ═══════════════════════════════════════════════════════
    // 应用使用 / 屏幕时间
    // ═══════════════════════════════════════════════════════

    // ── 今日使用概览 ──────────────────────────────────────
    @GET("api/parent/usage/today")
    suspend fun getUsageToday(
        @Query("childId") childId: String,
    ): Response<ApiResponse<UsageHistoryItem>>

    // ── 历史趋势 ──────────────────────────────────────────
    @GET("api/parent/usage/history")
    suspend fun getUsageHistory(
        @Query("childId") childId: String,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
    ): Response<ApiResponse<List<UsageHistoryItem>>>

    // ── 某天各应用用时清单 ───────────────────────────────────
    @GET("api/parent/usage/history/apps")
    suspend fun getUsageHistoryApps(
        @Query("childId") childId: String,
        @Query("usageDate") usageDate: String,
    ): Response<ApiResponse<List<UsageAppItem>>>

    // ── 应用使用事件历史（分页） ───────────────────────────
    @GET("api/parent/appDynamic")
    suspend fun getAppDynamic(
        @Query("childId") childId: String,
        @Query("pageNum") pageNum: String = "1",
        @Query("pageSize") pageSize: String = "50",
    ): Response<PageResponse<AppDynamicRow>>

    // ═══════════════════════════════════════════════════════
    // 屏幕时间
    // ═══════════════════════════════════════════════════════

    // ── 远程控制 ────────────────────────────────────────
    @GET("api/parent/remoteControl")
    suspend fun getRemoteControl(
        @Query("childId") childId: String,
    ): Response<ApiResponse<RemoteControlData>>

    @PUT("api/parent/remoteControl")
    suspend fun saveRemoteControl(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<Any>>

    // ── 每日限制 ────────────────────────────────────────
    @GET("api/parent/timeLimit/daily")
    suspend fun getDailyLimit(
        @Query("childId") childId: String,
    ): Response<ApiResponse<DailyLimitData>>

    /**
     * Writes the daily limit that getDailyLimit reads, using the same untyped map body as
     * saveRemoteControl.
     */
    @PUT("api/parent/timeLimit/daily")
    suspend fun saveDailyLimit(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<Any>>

    // ── 时段限制 ────────────────────────────────────────
    @GET("api/parent/timeSlot")
    suspend fun getTimeSlot(
        @Query("childId") childId: String,
    ): Response<ApiResponse<TimeSlotData>>

    /**
     * Writes the time-slot settings that getTimeSlot reads. Callers build the body, so its keys
     * are not checked at compile time.
     */
    @PUT("api/parent/timeSlot")
    suspend fun saveTimeSlot(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<Any>>

    // ── 应用限制 ────────────────────────────────────────
    @GET("api/parent/timeLimit/apps")
    suspend fun getAppLimits(
        @Query("childId") childId: String,
        @Query("appName") appName: String? = null,
    ): Response<ApiResponse<AppLimitListData>>

    /**
     * Saves one app limit. getAppLimits above takes an optional appName, which is dropped from the
     * URL when it is null.
     */
    @PUT("api/parent/timeLimit/apps")
    suspend fun saveAppLimit(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<Any>>

    // ── 紧急电话 ────────────────────────────────────────
    @GET("api/parent/emergencyPhone")
    suspend fun getEmergencyPhone(
        @Query("childId") childId: String,
    ): Response<ApiResponse<EmergencyPhoneData>>

    /**
     * Writes the emergency-phone settings that getEmergencyPhone reads, again as an untyped map.
     */
    @PUT("api/parent/emergencyPhone")
    suspend fun saveEmergencyPhone(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<Any>>

    // ── 生成邀请码 ────────────────────────────────────────
    @POST("api/parent/invite/generate")
    suspend fun generateInvite(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<InviteCodeData>>

    // ── 预览邀请码 ────────────────────────────────────────
    @GET("api/parent/invite/preview/{inviteCode}")
    suspend fun previewInvite(@Path("inviteCode") inviteCode: String): Response<ApiResponse<InvitePreviewData>>

    // ── 接受邀请 ──────────────────────────────────────────
    @POST("api/parent/invite/accept")
    suspend fun acceptInvite(@Body body: Map<String, String>): Response<ApiResponse<Any>>

    // ── 应用管理 ──────────────────────────────────────────
    @PUT("api/parent/appManage/toggle")
    suspend fun toggleAppManage(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<Any>>

    /**
     * listType is required and always sent. When appName is null, Retrofit leaves it out of the
     * query string entirely instead of sending an empty value.
     */
    @GET("api/parent/appManage/list")
    suspend fun getAppManageList(
        @Query("childId") childId: String,
        @Query("listType") listType: String,
        @Query("appName") appName: String? = null,
    ): Response<ApiResponse<List<InstalledApp>>>

    /**
     * Returns a single summary object for the childId, while the list call above returns an array.
     */
    @GET("api/parent/appManage/summary")
    suspend fun getAppManageSummary(
        @Query("childId") childId: String,
    ): Response<ApiResponse<AppManageSummary>>

    // ── 儿童绑定 ──────────────────────────────────────────
    @GET("api/parent/child/list")
    suspend fun listChildrenRaw(): Response<ApiResponse<List<ParentChildDto>>>

    /**
     * Retrofit URL-encodes the childId placed in the path, so a slash in it cannot split the path.
     */
    @GET("api/parent/child/{childId}")
    suspend fun getChildDetail(@Path("childId") childId: String): Response<ApiResponse<ParentChildDto>>

    // ── 解绑密码 ──────────────────────────────────────────
    @GET("api/parent/user/unbindPwd/status")
    suspend fun getUnbindPwdStatus(): Response<ApiResponse<UnbindPwdStatus>>

    @PUT("api/parent/user/unbindPwd")
    suspend fun setUnbindPwd(@Body body: Map<String, String>): Response<ApiResponse<Any>>

    @HTTP(method = "DELETE", path = "api/parent/child/unbind", hasBody = true)
    suspend fun unbindChild(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<Any>>

    /**
     * Is also a DELETE with a body, built the same way as unbindChild.
     */
    @HTTP(method = "DELETE", path = "api/parent/child/dismiss", hasBody = true)
    suspend fun dismissFamily(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<Any>>

    // ── 应用计费策略 ──────────────────────────────────────
    @GET("api/parent/timingPower/list")
    suspend fun getTimingPowerList(
        @Query("childId") childId: String,
    ): Response<ApiResponse<TimingPowerListData>>

    /**
     * Unlike updateTimingPower, the POST payload is declared as String and is returned inside the
     * envelope.
     */
    @POST("api/parent/timingPower")
    suspend fun createTimingPower(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<String>>

    /**
     * Unlike deleteTimingPower, this PUT carries no id in the path, only the map body.
     */
    @PUT("api/parent/timingPower")
    suspend fun updateTimingPower(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<Any>>

    /**
     * Puts the id in the path, URL-encoded by Retrofit, and sends no request body.
     */
    @DELETE("api/parent/timingPower/{id}")
    suspend fun deleteTimingPower(@Path("id") id: String): Response<ApiResponse<Any>>
}
