/*
 * Holds one time-window rule; its defaults match those parse fills in.
 */
package com.beldeza.parent.util

data class TimePeriodRule(
    val start: String = "22:00",
    val end: String = "06:00",
    val repeat: String = "weekday",
    val enabled: Boolean = true
)
