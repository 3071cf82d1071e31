/*
 * Drives the parent app's control screens under Robolectric against the stub from AppRun: invite
 * codes, time limits, time periods, app lists, app icons, schedules and remote lock. Each test
 * logs in with AppRun.main, opens a screen with AppRun.open, acts on its views and dialogs, and
 * then waits with AppRun.waitFor for the stub's reply to show up in text or a toast. Several tests
 * stop the stub with AppRun.offline to check failure toasts. A state is treated as saved only when
 * a second instance of the screen, loading afresh from the stub, shows it too.
 */
package com.beldeza.parent

import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.beldeza.parent.ui.share.ShareManageActivity
import com.beldeza.parent.ui.timelimit.TimeLimitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ControlJobsTest {
    /**
     * Parent A makes an invite code. Parent B, on the same stub, is refused a bad code, then
     * previews and joins with the real one and sees the child in B's child list.
     */
    @Test
    fun anInviteCodeLetsAnotherParentJoinTheChild() {
        AppRun.main()
        val share = AppRun.open(ShareManageActivity::class.java)
        share.findViewById<View>(R.id.btnInvite).performClick()
        // The invite button opens a confirming dialog first, and the code dialog appears only
        // after its positive button is pressed.
        AppRun.positive()
        var code = ""
        // The code is read inside the wait, so code keeps the last value seen once the stub's
        // answer fills tvInviteCode.
        AppRun.waitFor("invite code") {
            code = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvInviteCode)?.text?.toString().orEmpty()
            code.isNotEmpty()
        }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<android.widget.ImageView>(R.id.ivInviteQr).drawable)

        com.beldeza.parent.util.Prefs.clearSessionKeepPrivacy()
        // fresh = false keeps the running stub, so the invite code parent A just made still exists
        // when the second phone number logs in.
        AppRun.main("13900139000", fresh = false)
        val other = AppRun.open(ShareManageActivity::class.java)
        // The join-by-code dialog is reached by a long click on btnMemberManage, and answerDialog
        // fails on its !! if that dialog has no text field.
        other.findViewById<View>(R.id.btnMemberManage).performLongClick()
        // The stub is expected not to know NOPE99, so the latest toast must be the invalid-code
        // text.
        AppRun.answerDialog("NOPE99")
        AppRun.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "邀请码无效" }
        other.findViewById<View>(R.id.btnMemberManage).performLongClick()
        AppRun.answerDialog(code)
        // The preview's message must name the child 小明 before the join is confirmed. A failed cast
        // throws out of waitFor instead of being retried.
        AppRun.waitFor("preview") { (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)?.text?.contains("孩子：小明") == true }
        AppRun.positive()
        AppRun.waitFor("joined") { ShadowToast.getTextOfLatestToast() == "已加入家庭" }
        val children = AppRun.open(com.beldeza.parent.ui.child.ChildManageActivity::class.java)
        // The child list loads from the stub, so the test waits for the name instead of asserting
        // at once.
        AppRun.waitFor("the new child listed") { AppRun.text(children).contains("小明") }
    }

    /**
     * With the stub stopped, both confirming a previewed join and asking for a new invite code end
     * in a failure toast.
     */
    @Test
    fun invitingOrAcceptingWhileOfflineShowsTheFailure() {
        AppRun.main()
        // The code is made directly through the repository for child 1001, bypassing the screen;
        // getOrThrow fails the test if that call fails.
        val code = runBlocking { com.beldeza.parent.ui.share.ShareMemberRepository.generateInviteCode(1001L) }.getOrThrow()
        com.beldeza.parent.util.Prefs.clearSessionKeepPrivacy()
        AppRun.main("13900139000", fresh = false)
        val other = AppRun.open(ShareManageActivity::class.java)
        other.findViewById<View>(R.id.btnMemberManage).performLongClick()
        AppRun.answerDialog(code)
        AppRun.waitFor("preview") { (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)?.text?.contains("孩子：小明") == true }
        // The stub is stopped only after the preview has loaded, so the join request itself is the
        // call that meets the closed port.
        AppRun.offline()
        AppRun.positive()
        // showedToast matches any toast recorded so far, not only the latest one.
        AppRun.waitFor("failure shown") { ShadowToast.showedToast("加入失败") }
        other.findViewById<View>(R.id.btnInvite).performClick()
        AppRun.positive()
        // The invite failure must start with the connection error's own text, so the screen is
        // expected to show that message unchanged.
        AppRun.waitFor("invite failure shown") { ShadowToast.getTextOfLatestToast().startsWith("Failed to connect") }
    }

    /**
     * Each time screen toasts 加载失败 when it opens with the stub stopped.
     */
    @Test
    fun timeScreensShowTheLoadFailureOffline() {
        AppRun.main()
        AppRun.offline()
        AppRun.open(TimeLimitActivity::class.java)
        AppRun.waitFor("time limit failure") { ShadowToast.showedToast("加载失败") }
        // reset clears the recorded toasts, so the second check can't be satisfied by the toast
        // from the first screen.
        ShadowToast.reset()
        AppRun.open(com.beldeza.parent.ui.timeperiod.TimePeriodActivity::class.java)
        AppRun.waitFor("time period failure") { ShadowToast.showedToast("加载失败") }
    }

    @Test
    fun dailyTimeLimitIsSavedAndKept() {
        AppRun.main()
        val page = AppRun.open(TimeLimitActivity::class.java)
        val value = page.findViewById<View>(R.id.rowDaily).findViewById<TextView>(R.id.tvValue)
        // Waits until the stub's rule has loaded and shows 未开启 before editing, so the sheet opens
        // on loaded values.
        AppRun.waitFor("rule") { value.text == "未开启" }
        page.findViewById<View>(R.id.rowDaily).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.widget.CompoundButton>(R.id.switchEnable).isChecked = true
        // Hour 1 and minute 30 must come back as 1小时30分, the row's hours-and-minutes format.
        sheet.findViewById<NumberPicker>(R.id.pickerHour).value = 1
        sheet.findViewById<NumberPicker>(R.id.pickerMinute).value = 30
        val confirm = sheet.findViewById<ImageView>(R.id.btnConfirm)
        // The confirm control is an image, so its label is checked through contentDescription and
        // its icon through the resource the drawable was created from.
        assertEquals("确定", confirm.contentDescription)
        assertEquals(R.drawable.ic_confirm, shadowOf(confirm.drawable).createdFromResId)
        confirm.performClick()
        AppRun.waitFor("saved") { value.text == "1小时30分" }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // A new instance loads from the stub again, so 1小时30分 here shows the server kept the
        // value, not just the first screen.
        val again = AppRun.open(TimeLimitActivity::class.java)
        AppRun.waitFor("kept") { again.findViewById<View>(R.id.rowDaily).findViewById<TextView>(R.id.tvValue).text == "1小时30分" }
    }

    @Test
    fun appManageCountsTheListsAndThePickerSavesASwitchedApp() {
        AppRun.main()
        val manage = AppRun.open(com.beldeza.parent.ui.appmanage.AppManageActivity::class.java)
        val black = manage.findViewById<View>(R.id.rowBlacklist).findViewById<TextView>(R.id.tvValue)
        // The stub's seed is expected to hold one app in each list.
        AppRun.waitFor("summary") { black.text == "1个" }
        assertEquals("1个", manage.findViewById<View>(R.id.rowWhitelist).findViewById<TextView>(R.id.tvValue).text)
        manage.findViewById<View>(R.id.rowBlacklist).performClick()
        // The request is peeked, not consumed, before AppRun.next takes it, because receiveResult
        // needs that same intent to match the request.
        val pickerIntent = org.robolectric.Shadows.shadowOf(manage).peekNextStartedActivityForResult().intent
        val picker = AppRun.next(manage, com.beldeza.parent.ui.appmanage.AppPickerActivity::class.java)
        val rows = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerApps)
        // Four rows come from the stub before filtering. After typing 游戏, only 方块游戏 may remain.
        AppRun.waitFor("apps") { rows.childCount == 4 }
        picker.findViewById<android.widget.EditText>(R.id.etSearch).setText("游戏")
        AppRun.waitFor("filtered") { rows.childCount == 1 && AppRun.text(rows).contains("方块游戏") }
        rows.getChildAt(0).findViewById<android.widget.CompoundButton>(R.id.switchApp).isChecked = true
        // The switch is expected to stay disabled while its save runs, so enabled again means the
        // answer has come back. The ?. covers the row being rebound during the wait.
        AppRun.waitFor("saved") { rows.getChildAt(0)?.findViewById<android.widget.CompoundButton>(R.id.switchApp)?.isEnabled == true }
        picker.findViewById<View>(R.id.btnBack).performClick()
        // The picker's result is handed to manage by hand, which makes it reload, so the blacklist
        // count moves from 1个 to 2个.
        org.robolectric.Shadows.shadowOf(manage).receiveResult(pickerIntent, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(picker).resultIntent)
        AppRun.waitFor("reloaded") { black.text == "2个" }
        // toggleApp is called directly for a package the stub doesn't list, and it must return ok
        // false with the stub's message.
        val refused = runBlocking { com.beldeza.parent.util.AppManageHelper.toggleApp(1001L, "com.example.gone", 1) }
        assertEquals(false to "应用不存在", refused.ok to refused.message)
    }

    /**
     * Two loads go into one ImageView: the first is slow and the second has no URL. The slow first
     * reply must not replace what the second load left.
     */
    @Test
    fun anAppRowRedrawnBeforeItsIconArrivesKeepsItsNewIcon() {
        // The stub holds back its reply for files/gone.png by 500 ms.
        AppRun.stub.delays["files/gone.png"] = 500L
        val screen = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val icon = ImageView(screen).also { screen.setContentView(it, android.view.ViewGroup.LayoutParams(48, 48)) }
        // The view is attached to a window before the loader gets it.
        AppRun.waitFor("icon attached") { icon.isAttachedToWindow }
        com.beldeza.parent.util.AppIconLoader.load(icon, AppRun.stub.baseUrl + "files/gone.png", "com.example.video", "视频", 0)
        com.beldeza.parent.util.AppIconLoader.load(icon, "", "com.example.reader", "阅读", 1)
        // The drawable left by the second load is recorded at once, for comparison after the first
        // reply lands.
        val shown = icon.drawable
        // 1500 ms is three times the 500 ms delay, which leaves room for the first reply to arrive
        // and be handled.
        val until = System.currentTimeMillis() + 1500
        AppRun.waitFor("the first icon's answer") { System.currentTimeMillis() > until }
        // assertSame requires the very same drawable object, so even an equal-looking replacement
        // would fail.
        org.junit.Assert.assertSame(shown, icon.drawable)
    }

    @Test
    fun appLimitIsSetWithTheWheelsAndRemoved() {
        AppRun.main()
        val page = AppRun.open(com.beldeza.parent.ui.timelimit.AppLimitActivity::class.java)
        val rows = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerApps)
        // The row is looked up by its text on every call, because the RecyclerView may rebind or
        // reorder its child views after each save.
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { AppRun.text(it).contains("阅读") }
        // 不限制 is the row's text while the app has no limit.
        AppRun.waitFor("apps") { row()?.let { AppRun.text(it).contains("不限制") } == true }
        row()!!.performClick()
        var sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.widget.RadioButton>(R.id.radioTimed).isChecked = true
        // 0 hours and 45 minutes must show as 45分, with no hour part.
        sheet.findViewById<NumberPicker>(R.id.pickerHour).value = 0
        sheet.findViewById<NumberPicker>(R.id.pickerMinute).value = 45
        sheet.findViewById<View>(R.id.btnConfirm).performClick()
        AppRun.waitFor("limit shown") { row()?.let { AppRun.text(it).contains("45分") } == true }
        row()!!.performClick()
        sheet = ShadowDialog.getLatestDialog()
        // Choosing radioUnlimited and confirming must put the row back to 不限制.
        sheet.findViewById<android.widget.RadioButton>(R.id.radioUnlimited).isChecked = true
        sheet.findViewById<View>(R.id.btnConfirm).performClick()
        AppRun.waitFor("limit removed") { row()?.let { AppRun.text(it).contains("不限制") } == true }
    }

    @Test
    fun timePeriodIsSetWithTheAmPmWheelsAndKept() {
        AppRun.main()
        val page = AppRun.open(com.beldeza.parent.ui.timeperiod.TimePeriodActivity::class.java)
        val value = page.findViewById<View>(R.id.rowPeriod).findViewById<TextView>(R.id.tvValue)
        // 22:00-06:00 is the rule the stub gives before any edit.
        AppRun.waitFor("default rule") { value.text == "22:00-06:00" }
        page.findViewById<View>(R.id.rowPeriod).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val start = sheet.findViewById<View>(R.id.startPicker)
        // Start is am/pm 1, hour 9, minute 30, which must show as 21:30, so value 1 is PM and adds
        // 12. End is am/pm 0, hour 12, minute 15, which must show as 00:15, so 12 AM maps to hour
        // 0.
        start.findViewById<NumberPicker>(R.id.pickerAmPm).value = 1
        start.findViewById<NumberPicker>(R.id.pickerHour).value = 9
        start.findViewById<NumberPicker>(R.id.pickerMinute).value = 30
        val end = sheet.findViewById<View>(R.id.endPicker)
        end.findViewById<NumberPicker>(R.id.pickerAmPm).value = 0
        end.findViewById<NumberPicker>(R.id.pickerHour).value = 12
        end.findViewById<NumberPicker>(R.id.pickerMinute).value = 15
        sheet.findViewById<View>(R.id.btnConfirm).performClick()
        AppRun.waitFor("saved") { value.text == "21:30-00:15" }
        // A fresh instance must show the same range, loaded back from the stub.
        val again = AppRun.open(com.beldeza.parent.ui.timeperiod.TimePeriodActivity::class.java)
        AppRun.waitFor("kept") { again.findViewById<View>(R.id.rowPeriod).findViewById<TextView>(R.id.tvValue).text == "21:30-00:15" }
    }

    @Test
    fun scheduleRulesAreCreatedEditedSwitchedAndDeleted() {
        AppRun.main()
        val page = AppRun.open(com.beldeza.parent.ui.schedule.ScheduleLockActivity::class.java)
        val rows = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSchedules)
        // tvEmpty becomes visible once the stub's empty schedule list has loaded.
        AppRun.waitFor("empty list") { page.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.btnAdd).performClick()
        // The add button first opens a choice, and btnLock picks the lock kind before the time
        // sheet appears.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLock).performClick()
        // edit sets the hour it is given and minute 5, so edit(21) gives 21:05 and edit(20) gives
        // 20:05.
        fun edit(hour: Int) {
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<NumberPicker>(R.id.pickerHour).value = hour
            sheet.findViewById<NumberPicker>(R.id.pickerMinute).value = 5
            sheet.findViewById<View>(R.id.btnConfirm).performClick()
        }
        edit(21)
        AppRun.waitFor("created") { rows.childCount == 1 && AppRun.text(rows).contains("21:05") }
        // Clicking the row reopens the sheet for the existing rule. A row count still at 1
        // afterwards means the edit replaced the rule rather than adding one.
        rows.getChildAt(0).performClick()
        edit(20)
        AppRun.waitFor("edited") { rows.childCount == 1 && AppRun.text(rows).contains("20:05") }
        rows.getChildAt(0).findViewById<android.widget.CompoundButton>(R.id.switchEnable).isChecked = false
        // Both the toast and the switch still being off are required, so a switch that flips back
        // after the save fails the wait.
        AppRun.waitFor("switched") { ShadowToast.getTextOfLatestToast() == "保存成功" && rows.getChildAt(0)?.findViewById<android.widget.CompoundButton>(R.id.switchEnable)?.isChecked == false }
        val again = AppRun.open(com.beldeza.parent.ui.schedule.ScheduleLockActivity::class.java)
        val againRows = again.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSchedules)
        AppRun.waitFor("kept") { againRows.childCount == 1 }
        assertEquals(false, againRows.getChildAt(0).findViewById<android.widget.CompoundButton>(R.id.switchEnable).isChecked)
        // The long click opens a list dialog whose first item is clicked; the positive button then
        // confirms the delete.
        againRows.getChildAt(0).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        AppRun.positive()
        AppRun.waitFor("deleted") { again.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE && againRows.childCount == 0 }
        AppRun.offline()
        again.findViewById<View>(R.id.btnAdd).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLock).performClick()
        edit(22)
        // Once offline, a new save must toast text starting with 保存失败. The == true also covers no
        // toast having been shown yet.
        AppRun.waitFor("save failure") { ShadowToast.getTextOfLatestToast()?.startsWith("保存失败") == true }
    }

    @Test
    fun remoteControlLocksAndTemporarilyUnlocksThroughTheStub() {
        AppRun.main()
        val page = AppRun.open(com.beldeza.parent.ui.remote.RemoteControlActivity::class.java)
        // remote() reads child 1001's control items straight from the stub through the API client,
        // so these assertions check what the server holds, not what the screen shows.
        fun remote() = runBlocking { com.beldeza.parent.api.ApiHelper.unwrap(com.beldeza.parent.api.ApiClient.service.getRemoteControl("1001"))!!.items.map { it.controlType } }
        val lockValue = page.findViewById<View>(R.id.rowForceLock).findViewById<TextView>(R.id.tvValue)
        page.findViewById<View>(R.id.rowTempUnlock).performClick()
        // Before any lock, temporary unlock is refused with remote_not_locked and no sheet is
        // opened.
        assertEquals(page.getString(R.string.remote_not_locked), ShadowToast.getTextOfLatestToast())
        page.findViewById<View>(R.id.rowForceLock).performClick()
        var sheet = ShadowDialog.getLatestDialog()
        // Sets a 20-minute lock with the hour wheel at 0.
        sheet.findViewById<NumberPicker>(R.id.pickerHour).value = 0
        sheet.findViewById<NumberPicker>(R.id.pickerMinute).value = 20
        sheet.findViewById<View>(R.id.btnConfirm).performClick()
        AppRun.waitFor("lock sent") { ShadowToast.getTextOfLatestToast() == page.getString(R.string.remote_lock_sent) }
        assertEquals(listOf("force_lock"), remote())
        AppRun.waitFor("locked shown") { lockValue.text.startsWith(page.getString(R.string.remote_locking)) }
        page.findViewById<View>(R.id.rowTempUnlock).performClick()
        sheet = ShadowDialog.getLatestDialog()
        // The unlock sheet is confirmed with its default values.
        sheet.findViewById<View>(R.id.btnConfirm).performClick()
        AppRun.waitFor("unlock sent") { ShadowToast.getTextOfLatestToast() == page.getString(R.string.remote_unlock_sent) }
        // After the unlock the stub holds only temp_unlock, and the force_lock item is gone.
        assertEquals(listOf("temp_unlock"), remote())
        AppRun.waitFor("unlocked shown") { !lockValue.text.startsWith(page.getString(R.string.remote_locking)) }
    }

    @Test
    fun remoteControlRefusesAnOfflineChildAndClosesWithoutAChild() {
        AppRun.main()
        // Both the numeric id and its string form are switched to 1002, the child the stub is
        // expected to report offline.
        com.beldeza.parent.util.Prefs.currentChildId = 1002L
        com.beldeza.parent.util.Prefs.currentChildIdStr = "1002"
        val page = AppRun.open(com.beldeza.parent.ui.remote.RemoteControlActivity::class.java)
        // One 20 ms idle pass lets the screen's start-up work run before the row is clicked.
        AppRun.waitFor { true }
        page.findViewById<View>(R.id.rowForceLock).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        AppRun.waitFor("offline refusal") { ShadowToast.getTextOfLatestToast() == "孩子设备离线，请稍后再试" }
        // Nothing is stored for 1002, so the refusal came before any command was kept.
        assertEquals(emptyList<String>(), runBlocking { com.beldeza.parent.api.ApiHelper.unwrap(com.beldeza.parent.api.ApiClient.service.getRemoteControl("1002"))!!.items })

        // With no current child, the toast and isFinishing are checked right after open, because
        // setup has already run onCreate.
        com.beldeza.parent.util.Prefs.currentChildId = -1L
        val none = AppRun.open(com.beldeza.parent.ui.remote.RemoteControlActivity::class.java)
        assertEquals("请先绑定孩子设备后再管控", ShadowToast.getTextOfLatestToast())
        org.junit.Assert.assertTrue(none.isFinishing)
    }
}
