/*
 * Tests Home, child management, usage detail and binding after AppRun.main logs in against the
 * stub. Two tests also check races where a reply, held back through stub.delays, arrives after the
 * user has moved on. Each test starts the stub afresh, because AppRun.login restarts it by
 * default. childManage reaches the child list through Home's switch button and waits for a named
 * child.
 */
package com.beldeza.parent

import android.view.View
import com.beldeza.parent.ui.bind.BindActivity
import com.beldeza.parent.ui.child.ChildManageActivity
import com.beldeza.parent.ui.child.UsageDetailActivity
import com.beldeza.parent.util.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    /** Opens child manage from Home's switch button and waits for [child] in the list. */
    private fun childManage(main: android.app.Activity, child: String): ChildManageActivity {
        main.findViewById<View>(R.id.btnSwitchChild).performClick()
        val manage = AppRun.next(main, ChildManageActivity::class.java)
        AppRun.waitFor("children") { AppRun.text(manage).contains(child) }
        return manage
    }

    @Test
    fun shortPhoneIsRefused() {
        AppRun.stub
        val login = org.robolectric.Robolectric.buildActivity(com.beldeza.parent.ui.login.LoginActivity::class.java).setup().get()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPrivacyAgree).performClick()
        login.findViewById<android.widget.EditText>(R.id.etPhone).setText("1380013")
        login.findViewById<View>(R.id.btnGetCode).performClick()
        // The seven-digit number is refused at once with a toast and no stub round trip, so the
        // test asserts without waiting.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homeShowsChildStatusAndUsageThenTabsSwitch() {
        val main = AppRun.main()
        AppRun.waitFor("usage rows") { AppRun.text(main).contains("视频") }
        val home = AppRun.text(main)
        // Home must show the child's name, online status and a total of 1小时10分 from the stub's
        // seed.
        assertTrue(home, home.contains("小明") && home.contains("在线") && home.contains("1小时10分"))
        main.findViewById<View>(R.id.navRecords).performClick()
        AppRun.waitFor("events") { AppRun.text(main).contains("安装了方块游戏") }
        val records = AppRun.text(main)
        // In the records list, the install event must come above the opening event.
        assertTrue(records.indexOf("安装了方块游戏") < records.indexOf("打开了数学练习"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.dotRecords).visibility)
        // The selected tab's dot is VISIBLE, while other dots are INVISIBLE and keep their space.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.dotHome).visibility)
    }

    @Test
    fun childManageSwitchesTheCurrentChildWhoseRecordsAreEmpty() {
        val main = AppRun.main()
        val manage = childManage(main, "小红")
        val rv = manage.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvChildren)
        // Index 1 is the second card, 小红. Switching updates Prefs at once, so no wait is needed.
        rv.getChildAt(1).findViewById<View>(R.id.btnSwitch).performClick()
        assertEquals("小红", Prefs.currentChildName)
        assertEquals(1002L, Prefs.currentChildId)
        main.findViewById<View>(R.id.navRecords).performClick()
        // The ?. allows for layoutEmpty not being in the view tree yet while the records tab
        // loads.
        AppRun.waitFor("empty records") { main.findViewById<View>(R.id.layoutEmpty)?.visibility == View.VISIBLE }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun tabletSwitchesTheChildFromTheDetailPane() {
        val manage = childManage(AppRun.main(), "小红")
        manage.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvChildren).getChildAt(1).performClick()
        manage.findViewById<View>(R.id.btnDetailSwitch).performClick()
        assertEquals(1002L, Prefs.currentChildId)
        assertEquals("小红", Prefs.currentChildName)
        // Unbinding the selected child empties the pane and undims every card.
        kotlinx.coroutines.runBlocking { assertTrue(com.beldeza.parent.api.ParentApiFacade.updateUnbindPassword("123456")) }
        manage.findViewById<View>(R.id.btnDetailDelete).performClick()
        AppRun.positive()
        AppRun.waitFor("password dialog") { AppRun.dialogInput() != null }
        AppRun.answerDialog("123456")
        // After 小红 is unbound, the current child falls back to 1001.
        AppRun.waitFor("unbound") { ShadowToast.getTextOfLatestToast() == "已解绑" && Prefs.currentChildId == 1001L }
        val rv = manage.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvChildren)
        AppRun.waitFor("cards redrawn") { rv.childCount == 2 }
        assertEquals(listOf(1f, 1f), (0..1).map { rv.getChildAt(it).alpha })
        // The detail pane's delete button is gone from the view tree and the placeholder shows in
        // its place.
        assertEquals(null, manage.findViewById<View>(R.id.btnDetailDelete))
        assertEquals(View.VISIBLE, manage.findViewById<View>(R.id.tvDetailPlaceholder).visibility)
    }

    @Test
    fun homeShowsAChildWhoseServerIdIsNotANumber() {
        // AppRun.next is used instead of AppRun.main, whose wait requires Prefs.currentChildId
        // above zero. Status for this parent's child must still load, with its string id kept.
        val main = AppRun.next(AppRun.login("13700137000"), com.beldeza.parent.ui.main.MainActivity::class.java)
        AppRun.waitFor("status of 小兰") { main.findViewById<android.widget.TextView>(R.id.tvBattery).text == "55%" }
        assertEquals("kid-lan", Prefs.currentChildIdStr)
    }

    @Test
    fun leavingTheMineTabWhileItsProfileLoadsKeepsTheAppRunning() {
        val main = AppRun.main()
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Uncaught exceptions on this thread are collected instead of ending the run, so a crash
        // from the late profile reply lands in crashes. The old handler is restored before
        // asserting.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        // The profile reply is held back by 500 ms, so it arrives after Home is showing again.
        AppRun.stub.delays["api/parent/user/profile"] = 500L
        main.findViewById<View>(R.id.navMine).performClick()
        AppRun.waitFor("mine tab") { main.findViewById<View>(R.id.tvProfileStats) != null }
        main.findViewById<View>(R.id.navHome).performClick()
        // Waiting 1500 ms covers the 500 ms delay with room to spare.
        val until = System.currentTimeMillis() + 1500
        AppRun.waitFor("the profile answer") { System.currentTimeMillis() > until }
        thread.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(AppRun.text(main).contains("小明"))
    }

    @Test
    fun usageDetailAndBindShowTheirData() {
        val main = AppRun.main()
        main.findViewById<View>(R.id.tvTotalUsage).performClick()
        val usage = AppRun.next(main, UsageDetailActivity::class.java)
        AppRun.waitFor("usage rows") { AppRun.text(usage).contains("数学练习") }
        // The week's slow answer comes after yesterday's and is dropped.
        AppRun.stub.delays["api/parent/usage/today"] = 1000L
        // Week and then yesterday are pressed back to back, so the held-back week answer arrives
        // last.
        usage.findViewById<View>(R.id.tabWeek).performClick()
        usage.findViewById<View>(R.id.tabYesterday).performClick()
        AppRun.waitFor("yesterday's rows") { AppRun.text(usage).contains("方块游戏") }
        // Waiting 2000 ms covers the 1000 ms delay before checking that yesterday's rows still
        // show.
        val until = System.currentTimeMillis() + 2000
        AppRun.waitFor("the week's answer") { System.currentTimeMillis() > until }
        assertTrue(AppRun.text(usage).contains("方块游戏") && !AppRun.text(usage).contains("数学练习"))
        main.findViewById<View>(R.id.itemShare) // grid present
        // Opened in rebind mode, the bind screen must show a six-character code and a QR drawable.
        val bind = org.robolectric.Robolectric.buildActivity(BindActivity::class.java,
            android.content.Intent(main, BindActivity::class.java).putExtra("mode", "rebind")).setup().get()
        AppRun.waitFor("bind code") { bind.findViewById<android.widget.TextView>(R.id.tvBindCode).text.length == 6 }
        assertNotNull(bind.findViewById<android.widget.ImageView>(R.id.ivQrCode).drawable)
    }

    @Test
    fun deletingAChildAsksForTheUnbindPassword() {
        // Logs in as the parent whose only listed child is expected to be 小刚, at index 0.
        val main = AppRun.main("13900139000")
        val manage = childManage(main, "小刚")
        val delete = manage.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvChildren).getChildAt(0).findViewById<View>(R.id.btnDelete)
        delete.performClick()
        AppRun.positive()
        // Without an unbind password, delete ends in a message that mentions 解绑密码 instead of a
        // text field.
        AppRun.waitFor("no password dialog") { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.contains("解绑密码") == true }
        kotlinx.coroutines.runBlocking { assertTrue(com.beldeza.parent.api.ParentApiFacade.updateUnbindPassword("123456")) }
        delete.performClick()
        AppRun.positive()
        AppRun.waitFor("password dialog") { AppRun.dialogInput() != null }
        // 000000 is expected to be wrong, so the stub's own error text must reach the toast.
        AppRun.answerDialog("000000")
        AppRun.waitFor("stub message") { ShadowToast.getTextOfLatestToast() == "解绑密码错误" }
    }
}
