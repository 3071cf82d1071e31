package com.beldeza.parent.ui.share

/**
 * 共享成员数据类
 */
data class ShareMember(
    val id: String,               // 成员ID
    val name: String,             // 昵称
    val relation: String,         // 关系描述
    val role: ShareRole,          // 角色权限
    val isSelf: Boolean = false,  // 是否是当前用户本人
    val avatarColor: Int = 0      // 头像颜色
)
