/*
 * Three share permission levels, each with a display label.
 */
package com.beldeza.parent.ui.share

/**
 * 共享关系权限枚举
 */
enum class ShareRole(val label: String) {
    SUPER_ADMIN("超级管理员"),
    ADMIN("管理员"),
    VIEW_ONLY("仅查看")
}
