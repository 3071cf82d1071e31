/*
 * Keeps session data and per-child settings in one private SharedPreferences file. init must run
 * before any other member, because sp is lateinit and reading it earlier throws. Most writes use
 * apply and finish in the background, but the remote lock keys and the privacy flag use commit, so
 * they are stored when the call returns. Per-child keys end with the child id, which keeps each
 * child's values separate.
 */
package com.beldeza.parent.util

import android.content.Context
import android.content.SharedPreferences

object Prefs {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("parent_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Setting null removes the key, so the getter returns null again.
     */
    var token: String?
        get() = sp.getString("token", null)
        set(v) = sp.edit().putString("token", v).apply()

    var phone: String?
        get() = sp.getString("phone", null)
        set(v) = sp.edit().putString("phone", v).apply()

    var nickname: String?
        get() = sp.getString("nickname", null)
        set(v) = sp.edit().putString("nickname", v).apply()

    var avatar: String?
        get() = sp.getString("avatar", null)
        set(v) = sp.edit().putString("avatar", v).apply()

    var bindCode: Int
        get() = sp.getInt("bind_code", 0)
        set(v) = sp.edit().putInt("bind_code", v).apply()

    var unbindPassword: String?
        get() = sp.getString("unbind_password", null)
        set(v) = sp.edit().putString("unbind_password", v).apply()

    /**
     * Returns -1 when no child has been stored.
     */
    var currentChildId: Long
        get() = sp.getLong("current_child_id", -1L)
        set(v) = sp.edit().putLong("current_child_id", v).apply()

    /** 当前孩子 ID 的字符串形式 */
    var currentChildIdStr: String?
        get() = sp.getString("current_child_id_str", null)
        set(v) = sp.edit().putString("current_child_id_str", v).apply()

    var currentChildName: String?
        get() = sp.getString("current_child_name", null)
        set(v) = sp.edit().putString("current_child_name", v).apply()

    /** 当前孩子是否可管控 */
    var currentChildControllable: Boolean
        get() = sp.getBoolean("current_child_controllable", false)
        set(v) = sp.edit().putBoolean("current_child_controllable", v).apply()

    /** 远程锁状态按孩子缓存（用 commit 同步写入） */
    fun setRemoteLockUntil(childId: Long, untilMs: Long) {
        // For child 42 the key is remote_lock_until_42.
        sp.edit().putLong("remote_lock_until_${childId}", untilMs).commit()
    }

    fun clearRemoteLock(childId: Long) {
        sp.edit().remove("remote_lock_until_${childId}").commit()
    }

    fun getRemoteLockUntil(childId: Long): Long = sp.getLong("remote_lock_until_${childId}", 0)

    /**
     * A missing key reads as 0, so an unlocked or cleared child is never reported as locked.
     */
    fun isRemoteLocked(childId: Long): Boolean = getRemoteLockUntil(childId) > System.currentTimeMillis()

    /** 剩余锁定分钟数（任意剩余时长都按至少 1 分钟展示） */
    fun remoteLockRemainMinutes(childId: Long): Int {
        val until = getRemoteLockUntil(childId)
        if (until <= System.currentTimeMillis()) return 0
        val ms = until - System.currentTimeMillis()
        // Whole minutes are rounded down and then raised to at least 1: 150,000 ms gives 2, and
        // 30,000 ms gives 1 rather than 0.
        return ((ms / 60_000L).toInt()).coerceAtLeast(1)
    }

    fun remoteLockRemainMillis(childId: Long): Long {
        val until = getRemoteLockUntil(childId)
        if (until <= System.currentTimeMillis()) return 0
        return until - System.currentTimeMillis()
    }

    /** 远程预设快捷项：按孩子缓存开关与分钟数 */
    fun getRemotePresetEnabled(childId: Long, preset: String): Boolean =
        sp.getBoolean("remote_${preset}_enabled_${childId}", preset != "temp_unlock")

    /**
     * Defaults are 30 minutes and enabled, except for the temp_unlock preset, which defaults to
     * disabled.
     */
    fun getRemotePresetMinutes(childId: Long, preset: String): Int =
        sp.getInt("remote_${preset}_minutes_${childId}", 30)

    fun setRemotePreset(childId: Long, preset: String, enabled: Boolean, minutes: Int) {
        sp.edit()
            .putBoolean("remote_${preset}_enabled_${childId}", enabled)
            .putInt("remote_${preset}_minutes_${childId}", minutes.coerceAtLeast(1))
            .apply()
    }

    /** 隐私协议已同意（清除会话时保留） */
    var privacyAgreed: Boolean
        get() = sp.getBoolean("privacy_agreed", false)
        set(v) {
            sp.edit().putBoolean("privacy_agreed", v).commit()
        }

    /**
     * Also removes the privacy flag.
     */
    fun clear() = sp.edit().clear().apply()

    /** 清除全部数据，但保留隐私协议同意标记 */
    fun clearSessionKeepPrivacy() {
        // The flag is read before clearing because clear wipes it, and writing it back afterwards
        // keeps it across the reset.
        val agreed = privacyAgreed
        sp.edit().clear().apply()
        privacyAgreed = agreed
    }
}
