/*
 * Exposes share-member operations as suspend functions that report outcomes through Result or
 * plain lists. Only invite generation reaches the backend, while member listing yields an empty
 * list and role changes and removals fail immediately without any request.
 */
package com.beldeza.parent.ui.share

import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.api.InviteCodeData

/**
 * 共享成员数据仓库
 * 
 * - 成员列表：返回空列表
 * - 生成邀请码：调用 generateInvite 接口
 * - 修改角色：不支持，直接返回失败
 * - 移除成员：不支持，直接返回失败
 */
object ShareMemberRepository {

    private val avatarColors = listOf(
        0xFF5BB5FF.toInt(),
        0xFFFF9F7A.toInt(),
        0xFF9B8CFF.toInt(),
        0xFF6ED6A0.toInt()
    )

    /** 获取成员列表（当前始终为空） */
    suspend fun loadMembers(childId: Long): List<ShareMember> {
        return emptyList()
    }

    /** 生成邀请码 */
    suspend fun generateInviteCode(childId: Long, parentRole: Int = 1): Result<String> {
        // childId is wrapped by ApiHelper.childIdBody before sending, and parentRole defaults to
        // 1.
        val response = ApiClient.service.generateInvite(
            mapOf(
                "childId" to ApiHelper.childIdBody(childId),
                "parentRole" to parentRole
            )
        )
        // Any null unwrap becomes a failure carrying the response's error message, and a non-null
        // body yields only its inviteCode string.
        val data: InviteCodeData? = ApiHelper.unwrap(response)
        return if (data != null) {
            Result.success(data.inviteCode)
        } else {
            Result.failure(Exception(ApiHelper.errorMessage(response)))
        }
    }

    /** 修改成员角色（不支持） */
    suspend fun updateRole(childId: Long, shareId: String, role: ShareRole): Result<Unit> {
        return Result.failure(Exception("新接口暂不支持在线修改成员权限"))
    }

    /** 移除成员（不支持） */
    suspend fun removeMember(childId: Long, shareId: String): Result<Unit> {
        return Result.failure(Exception("新接口暂不支持移除成员"))
    }
}
