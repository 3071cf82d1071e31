/*
 * Builds the list of per-app usage limits for one child, and saves a change to one limit.
 * loadMergedList fetches the installed apps and then the stored limits, and merges them by package
 * name. It then adds limited packages that are not in the installed list, filters by keyword and
 * sorts by display name. It returns the server's canManage flag together with the list. saveLimit
 * posts one rule and reports the outcome as a SaveResult instead of throwing. formatLimitDisplay
 * and formatDurationSec build the label used when the server sends none.
 */
package com.beldeza.parent.util

import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.api.AppLimitItem
import com.beldeza.parent.api.ParentApiFacade

/**
 * 应用限制工具类
 * 提供应用限制列表的加载和保存功能
 */
object AppLimitHelper {

    /**
     * ok is false on an HTTP or API failure or on an exception, and message then carries the error
     * text.
     */
    data class SaveResult(val ok: Boolean, val message: String = "")

    /**
     * 加载并合并应用列表和限制信息
     * @param childId 孩子 ID
     * @param keyword 可选的搜索关键词
     * @return Pair<Boolean, List<AppLimitItem>> - (是否可以管理, 应用列表)
     */
    suspend fun loadMergedList(
        childId: Long,
        keyword: String? = null
    ): Pair<Boolean, List<AppLimitItem>> {
        val childIdStr = ApiHelper.childIdStr(childId)
        /**
         * Blank or whitespace-only keywords become null, so no filtering is done.
         */
        val kw = keyword?.trim()?.takeIf { it.isNotBlank() }

        // 依次加载应用列表和限制信息
        val appList = ParentApiFacade.getInstalledApps(childId)
        val limitResp = ApiClient.service.getAppLimits(
            childIdStr,
            null
        )

        val limitData = ApiHelper.unwrap(limitResp)
        /**
         * When unwrap yields no data, management is allowed and the limit list is treated as
         * empty.
         */
        val canManage = limitData?.canManage ?: true
        val limitList = limitData?.list ?: emptyList()
        /**
         * If two limit records share a package name, the later one wins.
         */
        val limitMap = limitList.associateBy { it.packageName }

        // 合并应用列表和限制信息
        val items = mutableListOf<AppLimitItem>()
        /**
         * Records the packages already added, so the second loop adds only limited apps that are
         * missing from the installed list.
         */
        val seenPkg = mutableSetOf<String>()

        // 从应用列表构建条目
        for (app in appList) {
            val pkg = app.packageName.orEmpty()
            if (pkg.isBlank()) continue
            seenPkg.add(pkg)

            val limit = limitMap[pkg]
            // The installed app's name and icon take precedence; blank values fall back to the
            // limit record, then to an empty string.
            val name = app.appName?.takeIf { it.isNotBlank() }
                ?: limit?.appName
                ?: ""
            val icon = app.appIcon?.takeIf { it.isNotBlank() }
                ?: limit?.appIcon
                ?: ""
            val limitType = limit?.limitType ?: 0
            val limitSec = limit?.dailyLimitSec ?: 0
            // Apps with no limit record get formatLimitDisplay(0, 0), which is the no-limit label.
            val display = limit?.limitDisplay?.takeIf { it.isNotBlank() }
                ?: formatLimitDisplay(limitType, limitSec)

            items.add(
                AppLimitItem(
                    packageName = pkg,
                    appName = name,
                    appIcon = icon,
                    limitType = limitType,
                    dailyLimitSec = limitSec,
                    limitDisplay = display
                )
            )
        }

        // 添加已设置限制但不在当前安装列表中的应用
        for (limit in limitMap.values) {
            val pkg = limit.packageName
            if (pkg.isBlank() || pkg in seenPkg) continue

            val display = limit.limitDisplay?.takeIf { it.isNotBlank() }
                ?: formatLimitDisplay(limit.limitType, limit.dailyLimitSec)

            items.add(limit.copy(limitDisplay = display))
        }

        // 应用搜索关键词过滤
        val filtered = if (kw != null) {
            items.filter { item ->
                val name = item.appName.ifBlank { item.packageName }
                name.contains(kw, ignoreCase = true) ||
                item.packageName.contains(kw, ignoreCase = true)
            }
        } else {
            items
        }

        // 按应用名称排序
        return canManage to filtered.sortedBy {
            // Sorting ignores case and uses the package name for apps without a name, the same key
            // that filtering matches against.
            it.appName.ifBlank { it.packageName }.lowercase()
        }
    }

    /**
     * 保存应用限制设置
     * @param childId 孩子 ID
     * @param packageName 应用包名
     * @param limitType 限制类型 (0=不限制, 1=按时长, 2=禁用)
     * @param dailyLimitSec 每日限制时长（秒）
     * @param appName 应用名称（可选）
     * @return SaveResult 保存结果
     */
    suspend fun saveLimit(
        childId: Long,
        packageName: String,
        limitType: Int,
        dailyLimitSec: Int,
        appName: String? = null
    ): SaveResult {
        val body = mutableMapOf<String, Any?>(
            "childId" to ApiHelper.childIdBody(childId),
            "packageName" to packageName,
            "limitType" to limitType,
            "dailyLimitSec" to if (limitType == 1) dailyLimitSec else 0
        )
        if (!appName.isNullOrBlank()) {
            body["appName"] = appName
        }

        return try {
            val resp = ApiClient.service.saveAppLimit(body)
            // A successful HTTP status counts as saved unless the body is present and reports
            // failure; a missing body is treated as success.
            if (resp.isSuccessful && (resp.body()?.isSuccess() != false)) {
                SaveResult(true)
            } else {
                SaveResult(false, ApiHelper.errorMessage(resp))
            }
        } catch (e: Exception) {
            SaveResult(false, e.message ?: "保存失败")
        }
    }

    /**
     * 格式化限制显示文本
     */
    fun formatLimitDisplay(limitType: Int, dailyLimitSec: Int): String {
        return when {
            limitType == 2 -> "禁用"
            // Type 1 with zero or negative seconds falls through to the no-limit label.
            limitType == 1 && dailyLimitSec > 0 -> formatDurationSec(dailyLimitSec)
            else -> "不限制"
        }
    }

    /**
     * 格式化时长（秒 -> 小时/分钟）
     */
    fun formatDurationSec(seconds: Int): String {
        if (seconds <= 0) return "不限制"
        // Rounds up to whole minutes: 3661 s gives 62 min, so h=1 and m=2, which yields 1小时2分; 30
        // s gives 1分.
        val min = (seconds + 59) / 60
        val h = min / 60
        val m = min % 60
        return when {
            h > 0 && m > 0 -> "${h}小时${m}分"
            h > 0 -> "${h}小时"
            else -> "${m}分"
        }
    }
}
