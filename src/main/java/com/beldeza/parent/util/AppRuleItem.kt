/*
 * Holds one app's package name, with name and icon defaulting to empty.
 */
package com.beldeza.parent.util

data class AppRuleItem(
    val packageName: String,
    val appName: String = "",
    val appIcon: String = ""
)
