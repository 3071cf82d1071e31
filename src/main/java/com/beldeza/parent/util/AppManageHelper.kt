/*
 * Sends black/white-list changes for one app of a child to the server. setAppInList turns an
 * add/remove flag into a list value, with 0 meaning removal. It then calls toggleApp, which posts
 * the request body and maps the HTTP result and the body's code to a ToggleResult.
 */
package com.beldeza.parent.util

import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.api.ApiResponse
import retrofit2.Response

/**
 * 应用管理辅助类
 * 提供应用黑白名单管理功能
 */
object AppManageHelper {

    /**
     * 切换应用的黑白名单状态
     * @param childId 孩子 ID
     * @param packageName 应用包名
     * @param blackWhiteList 列表类型 (0=移除)
     * @return ToggleResult 操作结果
     */
    suspend fun toggleApp(
        childId: Long,
        packageName: String,
        blackWhiteList: Int
    ): ToggleResult {
        val body = mapOf(
            "childId" to ApiHelper.childIdBody(childId),
            "packageName" to packageName,
            "blackWhiteList" to blackWhiteList
        )
        return parseToggleResponse(ApiClient.service.toggleAppManage(body))
    }

    /**
     * 将应用添加或移除黑白名单
     * @param childId 孩子 ID
     * @param packageName 应用包名
     * @param listType 列表类型
     * @param add 是否添加到列表 (true=添加, false=移除)
     * @return ToggleResult 操作结果
     */
    suspend fun setAppInList(
        childId: Long,
        packageName: String,
        listType: Int,
        add: Boolean
    ): ToggleResult {
        // Removal always sends 0, whatever listType was passed.
        val target = if (add) listType else 0
        return toggleApp(childId, packageName, target)
    }

    /**
     * Success needs the HTTP status and, when a body is present, its code; exceptions from the
     * call are not caught here.
     */
    private fun parseToggleResponse(resp: Response<ApiResponse<Any>>): ToggleResult {
        return if (resp.isSuccessful && (resp.body()?.isSuccess() ?: true)) {
            ToggleResult(true)
        } else {
            ToggleResult(false, ApiHelper.errorMessage(resp))
        }
    }

    data class ToggleResult(
        val ok: Boolean,
        val message: String = ""
    )
}
