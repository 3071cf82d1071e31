/*
 * The README's start: launches the app at LoginActivity under Robolectric against the stubs/
 * server and prints what the screen shows, then the screen after agreeing to the privacy policy.
 */
package com.beldeza.parent

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beldeza.parent.ui.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStart {
    private fun dump(v: View, depth: Int = 0) {
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.let { t -> (t.text.ifEmpty { t.hint ?: "" }).toString() }.orEmpty()
        if (text.isNotBlank()) println("  ".repeat(depth) + "[${v.javaClass.simpleName}] $text")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    @Test
    fun start() {
        println("stub server: ${AppRun.stub.baseUrl}")
        val activity: Activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        println("== privacy dialog")
        dump(dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.btnPrivacyAgree).performClick()
        println("== login screen")
        dump(activity.window.decorView)
    }
}
