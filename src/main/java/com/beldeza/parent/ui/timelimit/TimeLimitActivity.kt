/*
 * Shows a child's daily screen-time limit and lets the parent change it through a bottom sheet.
 * loadRule fetches the server's rule into three fields, and the row shows hours and minutes.
 * showLimitSheet seeds its switch and hour/minute wheels from those fields and writes the chosen
 * values back on confirm. saveRule then posts them in seconds and refreshes the row only when the
 * save succeeds.
 */
package com.beldeza.parent.ui.timelimit

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.R
import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.databinding.ActivityTimeLimitBinding
import com.beldeza.parent.databinding.BottomSheetTimeLimitBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.ChildControlGate
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.TabletHelper
import com.beldeza.parent.util.WheelPickerHelper
import kotlinx.coroutines.launch

class TimeLimitActivity : BaseActivity() {

    private lateinit var binding: ActivityTimeLimitBinding
    /**
     * limitEnabled and limitMinutes are shared by the load, the sheet and the save; the 300-minute
     * default stands until a load succeeds.
     */
    private var limitEnabled = true
    private var limitMinutes = 300
    /**
     * Stays true until a successful load says otherwise, so the sheet can open before or after a
     * failed load.
     */
    private var canManage = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the gate returns false, onCreate stops here: no listeners are set and no rule is
        // loaded.
        if (!ChildControlGate.requireControllable(this)) return

        binding.btnBack.setOnClickListener { finish() }
        binding.rowAppLimit.tvValue.visibility = View.GONE
        binding.rowDaily.tvLabel.text = getString(R.string.time_limit_daily)
        binding.rowAppLimit.tvLabel.text = getString(R.string.time_limit_app_manage)
        binding.rowDaily.root.setOnClickListener { showLimitSheet() }
        binding.rowAppLimit.root.setOnClickListener {
            startActivity(Intent(this, AppLimitActivity::class.java))
        }
        loadRule()
    }

    private fun loadRule() {
        val childId = Prefs.currentChildId
        // Without a bound child, nothing is requested and the fields keep their defaults.
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            return
        }

        lifecycleScope.launch {
            // A failed request counts as no data.
            val data = try {
                ApiHelper.unwrap(ApiClient.service.getDailyLimit(ApiHelper.childIdStr(childId)))
            } catch (e: Exception) { null }
            if (data == null) {
                Toast.makeText(this@TimeLimitActivity, "加载失败", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // The fields change only after a non-null response, so a failed load leaves the
            // previous values.
            canManage = data.canManage
            limitEnabled = data.limitEnabled == 1
            // Round seconds up to whole minutes
            limitMinutes = (data.dailyLimitSec + 59) / 60
            // An enabled rule with no time, such as 0 seconds giving (0+59)/60 = 0 minutes, is
            // shown as 300 minutes instead.
            if (limitEnabled && limitMinutes <= 0) limitMinutes = 300
            binding.rowDaily.tvValue.text =
                if (limitEnabled) formatMinutes(limitMinutes) else "未开启"
        }
    }

    private fun showLimitSheet() {
        if (!canManage) {
            Toast.makeText(this, "当前账号无管理权限", Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = TabletHelper.createSheetDialog(this)
        val sheetBinding = BottomSheetTimeLimitBinding.inflate(layoutInflater)
        TabletHelper.setSheetContent(dialog, sheetBinding.root)

        sheetBinding.switchEnable.isChecked = limitEnabled
        // The wheels start from limitMinutes, which is 0 after a disabled rule was saved.
        WheelPickerHelper.setupDurationPickers(
            sheetBinding.durationPicker.pickerHour,
            sheetBinding.durationPicker.pickerMinute,
            limitMinutes
        )
        updatePickersEnabled(sheetBinding, limitEnabled)

        sheetBinding.switchEnable.setOnCheckedChangeListener { _, checked ->
            updatePickersEnabled(sheetBinding, checked)
        }

        sheetBinding.btnClose.setOnClickListener { dialog.dismiss() }
        sheetBinding.btnConfirm.setOnClickListener {
            // The switch is read first because it decides whether the wheels count at all.
            limitEnabled = sheetBinding.switchEnable.isChecked
            limitMinutes = if (limitEnabled) {
                WheelPickerHelper.readDurationMinutes(
                    sheetBinding.durationPicker.pickerHour,
                    sheetBinding.durationPicker.pickerMinute
                )
            } else {
                0
            }
            // An enabled limit of 0h0m is raised to 60 minutes before saving.
            if (limitEnabled && limitMinutes <= 0) limitMinutes = 60
            saveRule()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun updatePickersEnabled(binding: BottomSheetTimeLimitBinding, enabled: Boolean) {
        WheelPickerHelper.setPickersEnabled(binding.durationPicker.root, enabled)
    }

    private fun saveRule() {
        val childId = Prefs.currentChildId
        // Unlike loadRule, a missing child returns here with no message.
        if (childId <= 0) return

        lifecycleScope.launch {
            try {
                val body = mapOf(
                    "childId" to ApiHelper.childIdBody(childId),
                    "limitEnabled" to if (limitEnabled) 1 else 0,
                    "dailyLimitSec" to if (limitEnabled) limitMinutes * 60 else 0
                )
                val response = ApiClient.service.saveDailyLimit(body)
                // A successful HTTP response with no body is counted as success, because the null
                // check only fails on an explicit false.
                if (response.isSuccessful && (response.body()?.isSuccess() != false)) {
                    // The fields were already set on confirm, but the row text is refreshed only
                    // here.
                    binding.rowDaily.tvValue.text =
                        if (limitEnabled) formatMinutes(limitMinutes) else "未开启"
                    Toast.makeText(this@TimeLimitActivity, "保存成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@TimeLimitActivity,
                        ApiHelper.errorMessage(response),
                        Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@TimeLimitActivity,
                    "保存失败: ${e.message}",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun formatMinutes(minutes: Int): String {
        val h = minutes / 60
        val m = minutes % 60
        // For example, 90 gives "1小时30分", 120 gives "2小时" and 0 gives "0小时".
        return if (m == 0) "${h}小时" else "${h}小时${m}分"
    }
}
