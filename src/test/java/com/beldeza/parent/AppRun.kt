/*
 * What the tests share: the stubs/ server on the port of BuildConfig.API_BASE_URL, started once,
 * and helpers that drive the app under Robolectric the way a user does.
 */
package com.beldeza.parent

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beldeza.parent.ui.main.MainActivity
import com.beldeza.parent.stub.StubServer
import com.beldeza.parent.ui.login.LoginActivity
import com.beldeza.parent.util.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI
import java.time.Duration

object AppRun {
    private var server: StubServer? = null
    val stub: StubServer get() = server ?: StubServer(URI(BuildConfig.API_BASE_URL).port).start().also { server = it }
    const val PHONE = "13800138000"

    /** Runs the main looper, its clock moving on, until [done] holds, while the app's calls to the stub come back. */
    fun waitFor(what: String = "condition", seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /** Stops the stub, as when the network is gone; the next use of [stub] starts it afresh. */
    fun offline() { server?.stop(); server = null }

    /** Starts the stub afresh from its seed unless told not to, then the app at its launcher; agrees to the privacy policy and logs in with the stub's SMS code. */
    fun login(phone: String = PHONE, fresh: Boolean = true): Activity {
        if (fresh) { server?.stop(); server = null }
        stub
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPrivacyAgree)?.performClick()
        login.findViewById<android.widget.EditText>(R.id.etPhone).setText(phone)
        login.findViewById<View>(R.id.btnGetCode).performClick()
        waitFor("sms code") { stub.lastCode(phone) != null }
        login.findViewById<android.widget.EditText>(R.id.etCode).setText(stub.lastCode(phone))
        login.findViewById<android.widget.CheckBox>(R.id.cbAgreement).isChecked = true
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitFor("login") { Prefs.token != null && shadowOf(login).peekNextStartedActivity() != null }
        return login
    }

    /** Starts the activity that [from] asked for, the way the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Logs in and opens MainActivity, waiting until Home shows the current child. */
    fun main(phone: String = PHONE, fresh: Boolean = true): MainActivity {
        val main = next(login(phone, fresh), MainActivity::class.java)
        waitFor("home") { Prefs.currentChildId > 0 && text(main).contains(Prefs.currentChildName!!) }
        return main
    }

    /** The visible text of the activity's window, one view a line. */
    fun text(activity: Activity): String = text(activity.window.decorView)

    fun text(v: View): String {
        if (v.visibility != View.VISIBLE) return ""
        val own = (v as? TextView)?.text?.toString().orEmpty()
        val kids = (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { text(g.getChildAt(it)) } }.orEmpty()
        return (listOf(own) + kids).filter { it.isNotBlank() }.joinToString("\n")
    }

    /** Opens [type] the way an intent from inside the app would. */
    fun <T : Activity> open(type: Class<T>, intent: android.content.Intent = android.content.Intent()): T =
        Robolectric.buildActivity(type, intent.setClassName("com.beldeza.parent", type.name)).setup().get()

    /** Presses the positive button of the latest dialog. */
    fun positive() = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
        .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

    /** The text field of the latest dialog, if it has one. */
    fun dialogInput(): android.widget.EditText? {
        var edit: android.widget.EditText? = null
        fun find(v: View) { if (v is android.widget.EditText) edit = v else if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) } }
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it) }
        return edit
    }

    /** Types [input] into the latest dialog's text field and presses its positive button. */
    fun answerDialog(input: String) {
        dialogInput()!!.setText(input)
        positive()
    }
}
