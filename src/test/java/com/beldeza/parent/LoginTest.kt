/*
 * Drives LoginActivity under Robolectric: the privacy dialog that comes before the form, a wrong
 * SMS code that the stub refuses, and a relaunch after a real login that skips the form and starts
 * MainActivity.
 */
package com.beldeza.parent

import android.view.View
import android.widget.EditText
import com.beldeza.parent.ui.login.LoginActivity
import com.beldeza.parent.ui.main.MainActivity
import com.beldeza.parent.util.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun privacyDialogFirstThenLoginForm() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Until the policy is agreed to, the form's views are not in the window, so etPhone is
        // null.
        assertNull(activity.findViewById<View>(R.id.etPhone))
        dialog.findViewById<View>(R.id.btnPrivacyAgree).performClick()
        assertNotNull(activity.findViewById<EditText>(R.id.etPhone))
        assertTrue(Prefs.privacyAgreed)
    }

    @Test
    fun wrongCodeShowsTheServerMessageAndAStoredTokenSkipsTheForm() {
        AppRun.stub
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPrivacyAgree).performClick()
        activity.findViewById<EditText>(R.id.etPhone).setText(AppRun.PHONE)
        activity.findViewById<View>(R.id.btnGetCode).performClick()
        // The button turning disabled is the sign that the code request went through and the
        // countdown began.
        AppRun.waitFor("countdown") { !activity.findViewById<View>(R.id.btnGetCode).isEnabled }
        activity.findViewById<EditText>(R.id.etCode).setText("000000")
        activity.findViewById<android.widget.CheckBox>(R.id.cbAgreement).isChecked = true
        activity.findViewById<View>(R.id.btnLogin).performClick()
        AppRun.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // No token is stored after the refused code.
        assertNull(Prefs.token)

        AppRun.login()
        // With the token from AppRun.login stored, a new LoginActivity starts MainActivity without
        // showing the form.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertNull(again.findViewById<View>(R.id.etPhone))
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }
}
