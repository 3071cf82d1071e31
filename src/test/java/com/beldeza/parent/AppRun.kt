/*
 * What the tests share: the stubs/ server on the port of BuildConfig.API_BASE_URL, started once,
 * and helpers that drive the app under Robolectric the way a user does.
 */
package com.beldeza.parent

import android.app.Activity
import android.view.View
import com.beldeza.parent.stub.StubServer
import com.beldeza.parent.ui.login.LoginActivity
import com.beldeza.parent.util.Prefs
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.URI

object AppRun {
    val stub: StubServer by lazy { StubServer(URI(BuildConfig.API_BASE_URL).port).start() }
    const val PHONE = "13800138000"

    /** Runs the main looper until [done] holds, while the app's calls to the stub come back. */
    fun waitFor(what: String = "condition", seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /** Starts the app at its launcher, agrees to the privacy policy and logs in with the stub's SMS code. */
    fun login(phone: String = PHONE): Activity {
        stub
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPrivacyAgree)?.performClick()
        login.findViewById<android.widget.EditText>(R.id.etPhone).setText(phone)
        login.findViewById<View>(R.id.btnGetCode).performClick()
        waitFor("sms code") { stub.lastCode(phone) != null }
        login.findViewById<android.widget.EditText>(R.id.etCode).setText(stub.lastCode(phone))
        login.findViewById<android.widget.CheckBox>(R.id.cbAgreement).isChecked = true
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitFor("login") { Prefs.token != null && shadowOf(login).nextStartedActivity != null }
        return login
    }
}
