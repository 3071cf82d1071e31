/*
 * Wraps a list of AppEvent, which stays empty when the events key is missing.
 */
package com.beldeza.parent.api

data class AppEventsResp(
    val events: List<AppEvent> = emptyList(),
)
