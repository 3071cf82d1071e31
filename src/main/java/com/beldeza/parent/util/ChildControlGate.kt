/*
 * Guards control screens: it returns true when a controllable child exists, and otherwise shows a
 * toast and, unless told not to, finishes the activity.
 */
package com.beldeza.parent.util

import android.app.Activity
import android.widget.Toast
import com.beldeza.parent.api.ApiHelper

object ChildControlGate {
    fun requireControllable(activity: Activity, finishIfBlocked: Boolean = true): Boolean {
        if (ApiHelper.hasControllableChild()) return true
        Toast.makeText(activity, "请先绑定孩子设备后再管控", Toast.LENGTH_SHORT).show()
        if (finishIfBlocked) activity.finish()
        return false
    }
}
