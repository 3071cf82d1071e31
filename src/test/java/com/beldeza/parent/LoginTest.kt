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
        assertNull(activity.findViewById<View>(R.id.etPhone))
        dialog.findViewById<View>(R.id.btnPrivacyAgree).performClick()
        assertNotNull(activity.findViewById<EditText>(R.id.etPhone))
        assertTrue(Prefs.privacyAgreed)
    }
}
