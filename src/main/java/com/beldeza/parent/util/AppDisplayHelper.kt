/*
 * Picks a readable app name by trying, in order, a caller-supplied name map, the reported app
 * name, a fixed table of package labels, and finally a label built from the package's last
 * segment. It also gives the single uppercase letter that AppIconLoader draws on placeholder
 * icons.
 */
package com.beldeza.parent.util

object AppDisplayHelper {

    private val knownPackages = mapOf(
        "com.android.settings" to "设置",
        "com.google.android.apps.nexuslauncher" to "桌面",
        "com.beldeza.student" to "熊孩子守护-孩子端",
        "com.beldeza.child" to "熊孩子守护-孩子端",
        "com.beldeza.parent" to "熊孩子守护成长-家长端"
    )

    /**
     * A map entry that is blank after trimming is skipped. An appName such as "com.foo.bar" is
     * treated as a package and also skipped. For package "com.example.notes" with no table entry,
     * the result is "Notes".
     */
    fun displayName(appName: String?, packageName: String?, nameMap: Map<String, String> = emptyMap()): String {
        val pkg = packageName.orEmpty()
        nameMap[pkg]?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        val raw = appName.orEmpty().trim()
        if (raw.isNotEmpty() && !looksLikePackage(raw)) {
            return raw
        }
        return knownPackages[pkg] ?: friendlyFromPackage(pkg)
    }

    /**
     * Null, empty or whitespace-only input yields "A". "wechat" yields "W".
     */
    fun initial(displayName: String?): String {
        val char = displayName.orEmpty().trim().firstOrNull() ?: return "A"
        return char.uppercaseChar().toString()
    }

    private fun looksLikePackage(value: String): Boolean {
        // Values without a dot, or with other prefixes such as "v1.2", are kept as real names.
        if (!value.contains('.')) return false
        return value.startsWith("com.") || value.startsWith("org.") || value.startsWith("android.")
    }

    private fun friendlyFromPackage(packageName: String): String {
        if (packageName.isBlank()) return "未知应用"
        // A package with no dot gives back the whole string as its segment.
        val segment = packageName.substringAfterLast('.')
        return when {
            segment.equals("settings", ignoreCase = true) -> "设置"
            segment.contains("launcher", ignoreCase = true) -> "桌面"
            segment.contains("beldeza", ignoreCase = true) -> "熊孩子守护"
            else -> segment.replaceFirstChar { ch ->
                if (ch.isLowerCase()) ch.titlecase() else ch.toString()
            }
        }
    }
}
