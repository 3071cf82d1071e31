/*
 * The process start: prepares the preferences and the API client before any screen runs.
 */
package com.beldeza.parent

import android.app.Application
import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.util.Prefs

class ParentApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Prefs.init(this)
        ApiClient.init()
    }
}
