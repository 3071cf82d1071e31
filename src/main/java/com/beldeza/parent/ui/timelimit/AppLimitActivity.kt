/*
 * Lists a child device's apps with their daily usage limits and lets the parent edit one app's
 * limit in a bottom sheet. onCreate checks the control gate and wires up the list and search box,
 * then loadApps fills allApps with the merged list. filterAppsLocally copies the matching entries
 * into filteredApps, which the inner adapter reads by position. Tapping a row opens
 * showLimitSheet, whose confirm button calls saveLimit, and a successful save reloads the whole
 * list. canManage is set on each load and decides whether the sheet opens at all.
 */
package com.beldeza.parent.ui.timelimit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldeza.parent.R
import com.beldeza.parent.api.AppLimitItem
import com.beldeza.parent.databinding.ActivityAppLimitBinding
import com.beldeza.parent.databinding.BottomSheetAppLimitBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.AppDisplayHelper
import com.beldeza.parent.util.AppIconLoader
import com.beldeza.parent.util.AppLimitHelper
import com.beldeza.parent.util.ChildControlGate
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.TabletHelper
import com.beldeza.parent.util.WheelPickerHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppLimitActivity : BaseActivity() {

    private lateinit var binding: ActivityAppLimitBinding
    private lateinit var adapter: AppLimitAdapter
    /**
     * allApps holds the last loaded list and filteredApps the shown subset; the adapter indexes
     * filteredApps directly, so it must change only just before notifyDataSetChanged.
     */
    private val allApps = ArrayList<AppLimitItem>()
    private val filteredApps = ArrayList<AppLimitItem>()
    /**
     * Overwritten with the ok flag from every successful load.
     */
    private var canManage = true
    /**
     * Holds the pending debounced filter so each keystroke can cancel the one before it.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the gate refuses, onCreate returns before the adapter and listeners exist, so no
        // loading or searching happens for this instance.
        if (!ChildControlGate.requireControllable(this)) return

        binding.btnBack.setOnClickListener { finish() }
        adapter = AppLimitAdapter()
        binding.recyclerApps.layoutManager = LinearLayoutManager(this)
        binding.recyclerApps.adapter = adapter

        binding.btnSearch.setOnClickListener {
            // The button filters at once, without the 300 ms wait used for typing.
            filterAppsLocally(binding.etSearch.text.toString())
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Debounce typing before filtering
                searchJob?.cancel()
                // Typing "cam" quickly cancels the jobs for "c" and "ca", so only "cam" is
                // filtered, 300 ms after the last key; lifecycleScope also drops a pending job
                // when the activity is destroyed.
                searchJob = lifecycleScope.launch {
                    delay(300)
                    filterAppsLocally(s?.toString().orEmpty())
                }
            }
        })

        loadApps()
    }

    private fun loadApps() {
        val childId = Prefs.currentChildId
        // An id of zero or below means no child is bound, so the screen closes instead of loading.
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                // The list replaces allApps wholesale rather than appending, so reloads never
                // duplicate rows.
                val (ok, items) = AppLimitHelper.loadMergedList(childId)
                canManage = ok
                allApps.clear()
                allApps.addAll(items)
                // Reapplies the current search text so a reload after saving keeps the user's
                // filter.
                filterAppsLocally(binding.etSearch.text.toString())
            } catch (e: Exception) {
                Toast.makeText(this@AppLimitActivity, "加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs on success and failure alike, so the spinner never stays visible.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun filterAppsLocally(keyword: String) {
        filteredApps.clear()
        val search = keyword.trim().lowercase()
        // A blank keyword shows every app; otherwise matching is a case-insensitive substring test
        // on display name or package, e.g. "Chat" matches a package containing "chat".
        val source = if (search.isBlank()) allApps else allApps.filter { item ->
            val name = AppDisplayHelper.displayName(item.appName, item.packageName).lowercase()
            name.contains(search) || item.packageName.lowercase().contains(search)
        }
        filteredApps.addAll(source)
        binding.recyclerApps.visibility = if (filteredApps.isEmpty()) View.GONE else View.VISIBLE
        binding.tvEmpty.visibility = if (filteredApps.isEmpty()) View.VISIBLE else View.GONE
        binding.tvEmpty.text = getString(R.string.app_limit_empty)
        adapter.notifyDataSetChanged()
    }

    private fun showLimitSheet(item: AppLimitItem) {
        if (!canManage) {
            Toast.makeText(this, "当前账号无管理权限", Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = TabletHelper.createSheetDialog(this)
        val sheet = BottomSheetAppLimitBinding.inflate(layoutInflater)
        TabletHelper.setSheetContent(dialog, sheet.root)
        var selectedType = item.limitType
        // Rounds seconds up to whole minutes with a floor of 1: 3601 s gives (3601 + 59) / 60 =
        // 61, and 0 s gives 0, raised to 1, so the picker never starts at zero.
        val initialMinutes = ((item.dailyLimitSec + 59) / 60).coerceAtLeast(1)
        WheelPickerHelper.setupDurationPickers(
            sheet.durationPicker.pickerHour,
            sheet.durationPicker.pickerMinute,
            initialMinutes,
        )

        // Limit types: 0 = unlimited, 1 = timed, 2 = disabled
        fun applyLimitTypeUi(type: Int) {
            selectedType = type
            val timed = type == 1
            WheelPickerHelper.setPickersEnabled(sheet.durationPicker.root, timed)
            // Pickers are disabled and dimmed for every type except timed.
            sheet.durationPicker.root.alpha = if (timed) 1f else 0.35f
        }
        // Any type other than 1 or 2 checks the unlimited radio, while selectedType keeps the raw
        // value.
        when (item.limitType) {
            1 -> sheet.radioTimed.isChecked = true
            2 -> sheet.radioDisabled.isChecked = true
            else -> sheet.radioUnlimited.isChecked = true
        }
        // Called by hand because the radio was checked before the listener below was attached, so
        // the listener did not fire for the initial state.
        applyLimitTypeUi(selectedType)
        sheet.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val type = when (checkedId) {
                R.id.radioTimed -> 1
                R.id.radioDisabled -> 2
                else -> 0
            }
            applyLimitTypeUi(type)
        }
        sheet.btnClose.setOnClickListener { dialog.dismiss() }
        sheet.btnConfirm.setOnClickListener {
            val type = when (sheet.radioGroup.checkedRadioButtonId) {
                R.id.radioTimed -> 1
                R.id.radioDisabled -> 2
                else -> 0
            }
            // Only a timed limit reads the pickers, at least 1 minute; other types send 0.
            val minutes = if (type == 1) {
                WheelPickerHelper.readDurationMinutes(
                    sheet.durationPicker.pickerHour,
                    sheet.durationPicker.pickerMinute,
                ).coerceAtLeast(1)
            } else {
                0
            }
            // The save runs asynchronously, so the sheet closes before the result is known.
            saveLimit(item, type, minutes)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun saveLimit(item: AppLimitItem, limitType: Int, limitMinutes: Int) {
        val childId = Prefs.currentChildId
        // Without a bound child the save is dropped silently.
        if (childId <= 0) return
        lifecycleScope.launch {
            val result = AppLimitHelper.saveLimit(
                childId,
                item.packageName,
                limitType,
                if (limitType == 1) limitMinutes * 60 else 0,
                item.appName,
            )
            if (result.ok) {
                Toast.makeText(this@AppLimitActivity, "保存成功", Toast.LENGTH_SHORT).show()
                // Reloading refreshes every row and canManage from the server.
                loadApps()
            } else {
                Toast.makeText(
                    this@AppLimitActivity,
                    result.message.ifBlank { "保存失败" },
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    private inner class AppLimitAdapter : RecyclerView.Adapter<AppLimitAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_limit, parent, false)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = filteredApps[position]
            val displayName = AppDisplayHelper.displayName(item.appName, item.packageName)
            holder.tvAppName.text = displayName
            AppIconLoader.load(holder.ivAppIcon, item.appIcon, item.packageName, displayName, position)
            // A non-blank limitDisplay from the item wins; otherwise the text is built from type
            // and seconds.
            holder.tvLimitStatus.text = item.limitDisplay.ifBlank {
                AppLimitHelper.formatLimitDisplay(item.limitType, item.dailyLimitSec)
            }
            // Timed uses the primary color, disabled the primary text color, and everything else
            // the secondary text color.
            val colorRes = when (item.limitType) {
                1 -> R.color.primary
                2 -> R.color.text_primary
                else -> R.color.text_secondary
            }
            holder.tvLimitStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, colorRes))
            // Each bind replaces the listener, so a recycled row always opens the sheet for its
            // current item.
            holder.itemView.setOnClickListener { showLimitSheet(item) }
        }

        override fun getItemCount(): Int = filteredApps.size

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val ivAppIcon: ImageView = view.findViewById(R.id.ivAppIcon)
            val tvAppName: TextView = view.findViewById(R.id.tvAppName)
            val tvLimitStatus: TextView = view.findViewById(R.id.tvLimitStatus)
        }
    }
}
