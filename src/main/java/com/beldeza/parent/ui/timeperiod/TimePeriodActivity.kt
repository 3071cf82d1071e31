/*
 * Lets a parent view and edit one time-period rule for the currently selected child and save it to
 * the server. On create, the control gate is checked first. Then loadRule fetches the stored slot,
 * fills periodRule, canManage and slotStatus, and refreshRow shows the range. Tapping the row
 * opens an edit sheet that works on local copies of start, end and repeat, and a nested repeat
 * sheet reports its pick through a callback. Only Confirm writes those copies back into
 * periodRule, after which saveRule posts the rule and refreshes the row on success.
 */
package com.beldeza.parent.ui.timeperiod

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.R
import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.databinding.ActivityTimePeriodBinding
import com.beldeza.parent.databinding.BottomSheetScheduleRepeatBinding
import com.beldeza.parent.databinding.BottomSheetTimePeriodEditBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.ChildControlGate
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.ScheduleLockJson
import com.beldeza.parent.util.TabletHelper
import com.beldeza.parent.util.TimePeriodRule
import com.beldeza.parent.util.WheelPickerHelper
import kotlinx.coroutines.launch

class TimePeriodActivity : BaseActivity() {

    private lateinit var binding: ActivityTimePeriodBinding
    /**
     * Holds the rule that is shown and edited. It is replaced from the server on load when a slot
     * is configured, copied with new values on Confirm, and read by saveRule to build the request.
     */
    private var periodRule = TimePeriodRule()
    private var slotStatus = 0
    /**
     * Starts true and is overwritten by the server's canManage flag; showPeriodSheet refuses to
     * open while it is false.
     */
    private var canManage = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimePeriodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the gate returns false, setup stops before any listener is bound or any request is
        // made.
        if (!ChildControlGate.requireControllable(this)) return
        binding.btnBack.setOnClickListener { finish() }
        binding.rowPeriod.tvLabel.text = getString(R.string.time_period_row_label)
        binding.rowPeriod.root.setOnClickListener { showPeriodSheet() }
        loadRule()
    }

    private fun loadRule() {
        val childId = Prefs.currentChildId
        // A child id of zero or below means no device is selected, so nothing is requested.
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            // A failed request counts as no data.
            val data = try {
                ApiHelper.unwrap(ApiClient.service.getTimeSlot(ApiHelper.childIdStr(childId)))
            } catch (e: Exception) { null }
            // A null result stops here, and the row keeps its previous text.
            if (data == null) {
                Toast.makeText(this@TimePeriodActivity, "加载失败", Toast.LENGTH_SHORT).show()
                return@launch
            }
            canManage = data.canManage
            slotStatus = data.status ?: 0
            // When no slot is configured, periodRule keeps its defaults. Server status 0 means
            // enabled, so status 1 or null gives enabled = false; the start and end fallbacks
            // apply only to missing times.
            if (data.configured) {
                periodRule = TimePeriodRule(
                    start = data.startTime ?: "22:00",
                    end = data.endTime ?: "07:00",
                    repeat = ApiHelper.executeCycleToRepeat(data.executeCycle),
                    enabled = data.status == 0,
                )
            }
            refreshRow(display = data.timeRangeDisplay)
        }
    }

    /**
     * Text is chosen in order: a non-blank server display string, then start-end when enabled (for
     * example 22:00-07:00), otherwise the not-set label. Calls made after saving pass no display,
     * so the locally formatted range is used.
     */
    private fun refreshRow(display: String? = null) {
        binding.rowPeriod.tvValue.text = when {
            !display.isNullOrBlank() -> display
            periodRule.enabled -> "${periodRule.start}-${periodRule.end}"
            else -> "未设置"
        }
    }

    private fun showPeriodSheet() {
        if (!canManage) {
            Toast.makeText(this, "当前账号无管理权限", Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = TabletHelper.createSheetDialog(this)
        val sheet = BottomSheetTimePeriodEditBinding.inflate(layoutInflater)
        TabletHelper.setSheetContent(dialog, sheet.root)

        // Edits are held in these locals, so dismissing the sheet without Confirm leaves
        // periodRule unchanged.
        var start = periodRule.start
        var end = periodRule.end
        var repeat = periodRule.repeat

        // Both wheel sets are seeded from the current rule's start and end times.
        WheelPickerHelper.setupAmPmPickers(
            sheet.startPicker.pickerAmPm, sheet.startPicker.pickerHour, sheet.startPicker.pickerMinute, start
        )
        WheelPickerHelper.setupAmPmPickers(
            sheet.endPicker.pickerAmPm, sheet.endPicker.pickerHour, sheet.endPicker.pickerMinute, end
        )
        sheet.tvRepeatValue.text = ScheduleLockJson.repeatLabel(repeat)

        sheet.btnClose.setOnClickListener { dialog.dismiss() }
        sheet.rowRepeat.setOnClickListener {
            // The callback assigns the local repeat, so a pick here only updates the sheet's label
            // until Confirm copies it into periodRule.
            showRepeatSheet(repeat) { sel ->
                repeat = sel
                sheet.tvRepeatValue.text = ScheduleLockJson.repeatLabel(repeat)
            }
        }
        sheet.btnConfirm.setOnClickListener {
            start = WheelPickerHelper.readTime24(sheet.startPicker.pickerAmPm, sheet.startPicker.pickerHour, sheet.startPicker.pickerMinute)
            end = WheelPickerHelper.readTime24(sheet.endPicker.pickerAmPm, sheet.endPicker.pickerHour, sheet.endPicker.pickerMinute)
            // Confirm always sets enabled to true, so saving from this sheet turns a disabled rule
            // back on.
            periodRule = periodRule.copy(start = start, end = end, repeat = repeat, enabled = true)
            saveRule()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showRepeatSheet(current: String, onSelected: (String) -> Unit) {
        val dialog = TabletHelper.createSheetDialog(this)
        val sheet = BottomSheetScheduleRepeatBinding.inflate(layoutInflater)
        TabletHelper.setSheetContent(dialog, sheet.root)
        // Highlights the option matching current with the primary colour and a check icon; the
        // other options get the normal text colour and no icon.
        fun style(container: TextView, v: String) {
            val selected = current == v
            container.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (selected) R.color.primary else R.color.text_primary,
                ),
            )
            container.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (selected) R.drawable.ic_check_blue else 0, 0,
            )
        }
        style(sheet.optionWeekday, "weekday")
        style(sheet.optionWeekend, "weekend")
        style(sheet.optionDaily, "daily")

        sheet.btnClose.setOnClickListener { dialog.dismiss() }
        // Each option reports its fixed key and then dismisses the sheet; the same three keys are
        // what repeatLabel and repeatToExecuteCycle receive from this screen.
        sheet.optionWeekday.setOnClickListener {
            onSelected("weekday"); dialog.dismiss()
        }
        sheet.optionWeekend.setOnClickListener {
            onSelected("weekend"); dialog.dismiss()
        }
        sheet.optionDaily.setOnClickListener {
            onSelected("daily"); dialog.dismiss()
        }
        dialog.show()
    }

    private fun saveRule() {
        val childId = Prefs.currentChildId
        // Unlike loadRule, this shows no toast, so a save with no selected child is skipped
        // silently.
        if (childId <= 0) return
        lifecycleScope.launch {
            try {
                // Status is the inverse of enabled, matching how loadRule reads it: enabled true
                // sends 0 and false sends 1.
                val body = mutableMapOf<String, Any>(
                    "childId" to ApiHelper.childIdBody(childId),
                    "startTime" to periodRule.start,
                    "endTime" to periodRule.end,
                    "executeCycle" to ApiHelper.repeatToExecuteCycle(periodRule.repeat),
                    "status" to if (!periodRule.enabled) 1 else 0,
                )
                var resp = ApiClient.service.saveTimeSlot(body)
                val msg = ApiHelper.errorMessage(resp)
                // A missing body counts as success, because only an explicit isSuccess() of false
                // fails the check.
                val ok = resp.isSuccessful && (resp.body()?.isSuccess() != false)
                // An existing record is overwritten by retrying with the force flags set
                if (!ok && msg.contains("已存在")) {
                    body["overwrite"] = true
                    body["force"] = true
                    // Only one retry is made, and its response replaces resp for the checks below.
                    resp = ApiClient.service.saveTimeSlot(body)
                }
                if (resp.isSuccessful && resp.body()?.isSuccess() != false) {
                    refreshRow()
                    Toast.makeText(this@TimePeriodActivity, "保存成功", Toast.LENGTH_SHORT).show()
                } else {
                    val errorMsg = ApiHelper.errorMessage(resp)
                    // A duplicate-record error that persists after the retry is replaced with a
                    // longer explanatory message; other errors are shown as returned.
                    val display = if (errorMsg.contains("已存在")) {
                        "时段记录冲突。请先确认孩子端已重新绑定，或删除孩子后重新添加再设置"
                    } else errorMsg
                    Toast.makeText(this@TimePeriodActivity, display, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Exceptions thrown by either request, such as network failures, end up here and
                // show the exception message.
                Toast.makeText(this@TimePeriodActivity, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
