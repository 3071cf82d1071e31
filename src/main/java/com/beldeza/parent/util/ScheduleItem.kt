/*
 * An immutable record of one lock or unlock time window. The type and repeat fields hold the
 * companion's string constants, and id defaults to a random UUID.
 */
package com.beldeza.parent.util

import java.util.UUID

data class ScheduleItem(
    val id: String = UUID.randomUUID().toString(),
    val type: String,
    val start: String,
    val end: String,
    val repeat: String,
    val enabled: Boolean = true
) {
    companion object {
        const val TYPE_LOCK = "lock"
        const val TYPE_UNLOCK = "unlock"

        const val REPEAT_DAILY = "daily"
        const val REPEAT_WEEKDAY = "weekday"
        const val REPEAT_WEEKEND = "weekend"
    }
}
