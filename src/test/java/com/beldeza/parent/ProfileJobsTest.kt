/*
 * Robolectric tests that drive the parent app's profile screens against the stub API server. Each
 * test starts the app through AppRun, then opens or clicks its way to a screen. It checks what the
 * views, toasts, dialogs and started activities show. Where data is saved, it reads the data back
 * from both Prefs and the server through ParentApiFacade. Results of loading and saving are polled
 * with AppRun.waitFor rather than asserted straight after the click, and expected texts such as
 * the nickname, child count and document wording come from the stub's seed data.
 */
package com.beldeza.parent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import coil.drawable.CrossfadeDrawable
import com.beldeza.parent.api.ParentApiFacade
import com.beldeza.parent.ui.login.LoginActivity
import com.beldeza.parent.ui.profile.AboutActivity
import com.beldeza.parent.ui.profile.DocViewerActivity
import com.beldeza.parent.ui.profile.EditProfileActivity
import com.beldeza.parent.ui.profile.EmergencyContactActivity
import com.beldeza.parent.ui.profile.FeedbackActivity
import com.beldeza.parent.ui.profile.GuideActivity
import com.beldeza.parent.ui.profile.SettingsActivity
import com.beldeza.parent.ui.profile.UnbindPasswordActivity
import com.beldeza.parent.util.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @Test
    fun mineTabShowsTheProfileAndItsRowsOpenTheirScreens() {
        val main = AppRun.main()
        main.findViewById<View>(R.id.navMine).performClick()
        // Waits for the profile to load; the nickname and the count of two children come from the
        // stub's seed for the logged-in parent.
        AppRun.waitFor("profile") { AppRun.text(main).contains("2个孩子") }
        assertTrue(AppRun.text(main).contains("小明妈妈"))
        // These rows sit in the mine tab inside the main activity, so each click is made on main
        // and AppRun.next reads the screen that click started.
        main.findViewById<View>(R.id.itemSettings).performClick()
        AppRun.next(main, SettingsActivity::class.java)
        main.findViewById<View>(R.id.btnGuide).performClick()
        AppRun.next(main, GuideActivity::class.java)
        main.findViewById<View>(R.id.layoutNickname).performClick()
        AppRun.next(main, EditProfileActivity::class.java)
    }

    @Test
    fun editProfileSavesTheNicknameAndUploadsTheAvatar() {
        val main = AppRun.main()
        val edit = AppRun.open(EditProfileActivity::class.java)
        edit.findViewById<View>(R.id.rowNickname).performClick()
        // A nickname of only spaces: the stub stores whatever nickname it receives, so the
        // unchanged Prefs value shows the app itself refuses it.
        AppRun.answerDialog("   ")
        AppRun.waitFor { true }
        assertEquals("小明妈妈", Prefs.nickname)
        edit.findViewById<View>(R.id.rowNickname).performClick()
        AppRun.answerDialog("明明妈妈")
        AppRun.waitFor("nickname saved") { Prefs.nickname == "明明妈妈" }
        // Reads the server's copy as well, so a change kept only in Prefs would fail here.
        assertEquals("明明妈妈", runBlocking { ParentApiFacade.getProfile() }.user.nickname)

        // An 8x8 picture, so its width alone tells it apart from the 48px placeholder checked
        // below.
        val png = File.createTempFile("avatar", ".png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png)
        edit.findViewById<View>(R.id.rowAvatar).performClick()
        // Choosing the avatar must go through a get-content chooser started for a result; the test
        // answers it with the temp file's URI in place of a user.
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // The stub answers an upload with an absolute http URL under its own files/ path, and the
        // app is expected to keep that URL as the avatar.
        AppRun.waitFor("avatar stored") { Prefs.avatar?.startsWith("http") == true }
        val url = Prefs.avatar!!
        assertEquals(url, runBlocking { ParentApiFacade.getProfile() }.user.avatar)
        // A plain client with no token works because the stub serves files/ without authorization;
        // matching bytes show the app sent the PNG unaltered.
        val served = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().body!!.bytes()
        assertTrue(served.contentEquals(png.readBytes()))
        // Coil crossfades from the 48px placeholder to the uploaded 8px image, or shows it at once from its memory cache.
        val shown = { v: ImageView -> ((v.drawable as? CrossfadeDrawable)?.end ?: v.drawable)?.intrinsicWidth == 8 }
        AppRun.waitFor("edit profile avatar") { shown(edit.findViewById(R.id.ivAvatar)) }
        main.findViewById<View>(R.id.navMine).performClick()
        AppRun.waitFor("mine tab avatar") { shown(main.findViewById(R.id.ivProfileAvatar)) }
        // An app icon given as a path on the API server is fetched from the configured server.
        val icon = ImageView(edit).also { edit.addContentView(it, android.view.ViewGroup.LayoutParams(48, 48)) }
        com.beldeza.parent.util.AppIconLoader.load(icon, url.substringAfter("/prod-api"), "com.example.video", "视频")
        AppRun.waitFor("server-relative icon") { shown(icon) }
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToLogin() {
        AppRun.main()
        val settings = AppRun.open(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.btnLogout).performClick()
        // Confirms the logout dialog.
        AppRun.positive()
        AppRun.waitFor("logout") { settings.isFinishing }
        assertNull(Prefs.token)
        // Logging out drops the token but must keep the privacy consent.
        assertTrue(Prefs.privacyAgreed)
        AppRun.next(settings, LoginActivity::class.java)
    }

    @Test
    fun unbindPasswordKeepsItsRulesThenTheStubHasIt() {
        AppRun.main()
        // The stub starts with no unbind password set for this parent.
        assertFalse(runBlocking { ParentApiFacade.hasUnbindPasswordSet() })
        val page = AppRun.open(UnbindPasswordActivity::class.java)
        val pwd = page.findViewById<EditText>(R.id.etPassword)
        val confirm = page.findViewById<EditText>(R.id.etPasswordConfirm)
        pwd.setText("1234"); confirm.setText("1235")
        // Both the back button and system back run the same checks: first a mismatched pair, then
        // a pair that is too short.
        page.findViewById<View>(R.id.btnBack).performClick()
        assertEquals(page.getString(R.string.unbind_pwd_mismatch), ShadowToast.getTextOfLatestToast())
        pwd.setText("123"); confirm.setText("123")
        page.onBackPressedDispatcher.onBackPressed()
        assertEquals("密码至少 4 位", ShadowToast.getTextOfLatestToast())
        // A rejected entry leaves the page open.
        assertFalse(page.isFinishing)
        pwd.setText("5678"); confirm.setText("5678")
        page.findViewById<View>(R.id.btnBack).performClick()
        AppRun.waitFor("saved") { page.isFinishing }
        // A valid pair is saved on the server and in Prefs before the page closes.
        assertTrue(runBlocking { ParentApiFacade.hasUnbindPasswordSet() })
        assertEquals("5678", Prefs.unbindPassword)
        val again = AppRun.open(UnbindPasswordActivity::class.java)
        // Reopening fills the field from the saved password, and back then closes the page with no
        // complaint.
        assertEquals("5678", again.findViewById<EditText>(R.id.etPassword).text.toString())
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun documentsAboutGuideAndFeedbackShowTheirContent() {
        AppRun.main()
        val settings = AppRun.open(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.rowAgreement).performClick()
        val doc = AppRun.next(settings, DocViewerActivity::class.java)
        val web = shadowOf(doc.findViewById<android.webkit.WebView>(R.id.webView))
        // The document is loaded into the WebView as HTML data; the check waits for wording from
        // the seeded agreement.
        AppRun.waitFor("document") { web.lastLoadDataWithBaseURL?.data?.contains("使用本应用") == true }
        assertTrue(AppRun.text(doc).contains("用户协议"))

        val guide = AppRun.open(GuideActivity::class.java)
        // Waits until all five guide rows are laid out; the row at index 3 opens the phone-brand
        // guide document.
        AppRun.waitFor { guide.findViewById<RecyclerView>(R.id.rvGuide).childCount == 5 }
        guide.findViewById<RecyclerView>(R.id.rvGuide).getChildAt(3).performClick()
        val brand = AppRun.next(guide, DocViewerActivity::class.java)
        val brandWeb = shadowOf(brand.findViewById<android.webkit.WebView>(R.id.webView))
        // Matches the HTML exactly as it was loaded, break tag included.
        AppRun.waitFor("guide document") { brandWeb.lastLoadDataWithBaseURL?.data?.contains("打开孩子端应用<br/>") == true }
        assertTrue(AppRun.text(brand).contains("华为、荣耀手机操作说明"))

        assertTrue(AppRun.text(AppRun.open(AboutActivity::class.java)).contains("v1.0.26"))
        val feedback = AppRun.open(FeedbackActivity::class.java)
        // The feedback page opens with a sheet already showing, and cancelling the sheet closes
        // the page.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun emergencyContactsAreSavedForTheCurrentChild() {
        AppRun.main()
        val page = AppRun.open(EmergencyContactActivity::class.java)
        // Gives the page's first load of contacts a turn before anything is typed.
        AppRun.waitFor { true }
        page.findViewById<EditText>(R.id.etFather).setText("13811112222")
        // Padded with spaces; the stub stores the request body as sent, so the trimmed value read
        // back below comes from the app.
        page.findViewById<EditText>(R.id.etMother).setText(" 13833334444 ")
        page.findViewById<View>(R.id.btnSave).performClick()
        AppRun.waitFor("saved") { page.isFinishing }
        assertEquals("联系号码已保存", ShadowToast.getTextOfLatestToast())
        val again = AppRun.open(EmergencyContactActivity::class.java)
        AppRun.waitFor("contacts") { again.findViewById<EditText>(R.id.etFather).text.toString() == "13811112222" }
        assertEquals("13833334444", again.findViewById<EditText>(R.id.etMother).text.toString())
        // The field left unfilled reads back empty.
        assertEquals("", again.findViewById<EditText>(R.id.etOther).text.toString())
    }
}
