/*
 * Shows how many apps are on a child's blacklist and whitelist, and opens AppPickerActivity to
 * edit either list. loadRule fetches a summary and both lists for the current child in a
 * coroutine, stores them in fields, and calls render to show the counts. openPicker passes the
 * chosen list as the current selection and the other list's packages as conflicts. A RESULT_OK
 * return from the picker triggers loadRule again, so the counts and picker input always come from
 * whatever the latest load stored.
 */
package com.beldeza.parent.ui.appmanage

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.beldeza.parent.R
import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.databinding.ActivityAppManageBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.AppRuleItem
import com.beldeza.parent.util.AppRuleJson
import com.beldeza.parent.util.ChildControlGate
import com.beldeza.parent.util.Prefs

import kotlinx.coroutines.launch

class AppManageActivity : BaseActivity() {

    private lateinit var binding: ActivityAppManageBinding
    /**
     * These are the counts reported by the summary. render shows whichever is larger: the count or
     * the size of the matching list.
     */
    private var blackCount: Int = 0
    private var whiteCount: Int = 0
    /**
     * These hold the selected entries of each list. openPicker reuses them both as the current
     * selection and as the other list's conflicts.
     */
    private var blacklist: List<AppRuleItem> = emptyList()
    private var whitelist: List<AppRuleItem> = emptyList()
    /**
     * This starts as true, so the picker can open before any load finishes. Each load overwrites
     * it from the summary.
     */
    private var canManage: Boolean = true

    /**
     * The launcher is registered as a field initializer so it exists before the activity starts,
     * as the Activity Result API requires. Any result other than RESULT_OK leaves the data
     * untouched.
     */
    private val pickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // 重新从服务端拉取规则
            loadRule()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the gate returns false, nothing below runs: no listeners are set and no load is
        // started.
        if (!ChildControlGate.requireControllable(this)) return

        binding.btnBack.setOnClickListener { finish() }

        binding.rowBlacklist.tvLabel.text = getString(R.string.app_manage_add_blacklist)
        binding.rowWhitelist.tvLabel.text = getString(R.string.app_manage_add_whitelist)

        binding.rowBlacklist.root.setOnClickListener {
            openPicker(isBlacklist = true)
        }
        binding.rowWhitelist.root.setOnClickListener {
            openPicker(isBlacklist = false)
        }

        loadRule()
    }

    private fun loadRule() {
        val childId = Prefs.currentChildId
        // A child id of zero or less means no child is bound, so no request is sent.
        if (childId <= 0) {
            Toast.makeText(this@AppManageActivity, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            try {
                val cid = ApiHelper.childIdStr(childId)
                val summary = ApiHelper.unwrap(ApiClient.service.getAppManageSummary(cid))
                // Managing is allowed when the summary says so or when unwrap yields no summary at
                // all. A summary whose canManage is not true denies it.
                canManage = summary?.canManage == true || summary == null
                blackCount = summary?.blackCount ?: 0
                whiteCount = summary?.whiteCount ?: 0

                // List type "1" is the blacklist and "2" is the whitelist. Only entries flagged
                // selected are kept, reduced to package, name and icon.
                blacklist = ApiHelper.unwrap(ApiClient.service.getAppManageList(cid, "1")).orEmpty()
                    .filter { it.selected }
                    .map { AppRuleItem(it.packageName, it.appName, it.appIcon) }

                whitelist = ApiHelper.unwrap(ApiClient.service.getAppManageList(cid, "2")).orEmpty()
                    .filter { it.selected }
                    .map { AppRuleItem(it.packageName, it.appName, it.appIcon) }

                render()
            } catch (e: Exception) {
                Toast.makeText(this@AppManageActivity, "加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun render() {
        // For example, if the summary says 3 but 5 entries are selected, this shows 5个. With no
        // summary the count is 0, so the list size is shown.
        binding.rowBlacklist.tvValue.text = "${blackCount.coerceAtLeast(blacklist.size)}个"
        binding.rowWhitelist.tvValue.text = "${whiteCount.coerceAtLeast(whitelist.size)}个"
    }

    private fun openPicker(isBlacklist: Boolean) {
        if (!canManage) {
            Toast.makeText(this, "当前账号无管理权限", Toast.LENGTH_SHORT).show()
            return
        }
        if (Prefs.currentChildId <= 0) {
            Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            return
        }
        val current = if (isBlacklist) blacklist else whitelist
        // 冲突 package 集合：黑名单时取白名单已选，反之取黑名单已选
        val conflict = if (isBlacklist) whitelist.map { it.packageName } else blacklist.map { it.packageName }
        // The selection travels as JSON text from AppRuleJson.encode.
        val intent = Intent(this, AppPickerActivity::class.java).apply {
            putExtra(AppPickerActivity.EXTRA_IS_BLACKLIST, isBlacklist)
            putExtra(AppPickerActivity.EXTRA_SELECTED_JSON, AppRuleJson.encode(current))
            putStringArrayListExtra(
                AppPickerActivity.EXTRA_CONFLICT_PACKAGES,
                ArrayList(conflict)
            )
        }
        pickerLauncher.launch(intent)
    }
}
