/*
 * Turns Retrofit responses into data or error text, and keeps the selected child in Prefs. The
 * current child is stored twice: as the server's string id and as a Long derived from it. The id
 * helpers return the stored string whenever the given Long matches the stored one. Request bodies
 * get a number when the id parses as one and the raw string otherwise.
 */
package com.beldeza.parent.api

import com.beldeza.parent.util.Prefs
import retrofit2.Response

object ApiHelper {

    /**
     * Returns null on an HTTP failure, an empty body or a code other than 0 or 200, so callers
     * cannot tell these cases apart from a successful reply whose data is null.
     */
    fun <T> unwrap(response: Response<ApiResponse<T>>): T? {
        if (!response.isSuccessful) return null
        val body = response.body() ?: return null
        if (!body.isSuccess()) return null
        return body.data
    }

    fun errorMessage(response: Response<*>): String {
        val body = response.body()
        // A business error in a successful HTTP reply is checked before the HTTP status.
        if (body is ApiResponse<*> && !body.isSuccess()) {
            return body.msg.ifBlank { "请求失败" }
        }
        if (!response.isSuccessful) {
            return response.errorBody()?.string()?.takeIf { it.isNotBlank() }
                ?: "HTTP ${response.code()}"
        }
        return "请求失败"
    }

    fun setCurrentChild(id: String) {
        if (id.isBlank()) return
        Prefs.currentChildIdStr = id
        Prefs.currentChildId = legacyChildId(id)
    }

    fun clearCurrentChild() {
        Prefs.currentChildIdStr = null
        Prefs.currentChildId = -1
        Prefs.currentChildName = null
        Prefs.currentChildControllable = false
    }

    fun setCurrentChildControllable(controllable: Boolean) {
        Prefs.currentChildControllable = controllable
    }

    /**
     * Only a positive stored id counts, so a hashed id that is zero or negative reads as no child.
     */
    fun hasControllableChild(): Boolean =
        Prefs.currentChildId > 0 && Prefs.currentChildControllable

    fun isCurrentChild(id: String): Boolean {
        val str = Prefs.currentChildIdStr?.takeIf { it.isNotBlank() }
        // The string id is compared first. The Long is compared only when no string id is stored.
        if (str != null) return str == id
        return id.toLongOrNull() == Prefs.currentChildId
    }

    /**
     * A non-numeric id becomes its String hashCode, which can be negative; "42" gives 42.
     */
    fun legacyChildId(id: String): Long =
        id.toLongOrNull() ?: id.hashCode().toLong()

    fun childIdStr(childId: Long): String =
        if (childId == Prefs.currentChildId) {
            Prefs.currentChildIdStr?.takeIf { it.isNotBlank() } ?: childId.toString()
        } else {
            childId.toString()
        }

    fun childIdStr(childId: String): String =
        childId.ifBlank { childIdStr(Prefs.currentChildId) }

    fun childIdBody(childId: Long): Any =
        childIdStr(childId).let { str -> str.toLongOrNull() ?: str }

    fun childIdBody(childId: String): Any =
        childIdStr(childId).let { str -> str.toLongOrNull() ?: str }

    fun idBody(id: String): Any = id.toLongOrNull() ?: id

    fun executeCycleToRepeat(cycle: Int?): String =
        when (cycle) {
            1 -> "weekend"
            2 -> "daily"
            else -> "weekday"
        }

    fun repeatToExecuteCycle(repeat: String): Int =
        when (repeat) {
            "weekend" -> 1
            "daily" -> 2
            else -> 0
        }
}
