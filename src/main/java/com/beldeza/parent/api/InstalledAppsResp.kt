/*
 * Holds a list of InstalledApp entries, empty unless apps is given.
 */
package com.beldeza.parent.api

data class InstalledAppsResp(
    val apps: List<InstalledApp> = emptyList()
)
