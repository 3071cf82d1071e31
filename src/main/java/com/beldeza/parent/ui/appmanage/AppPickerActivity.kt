/*
 * Lets a parent turn each of the current child's apps on or off in a blacklist or a whitelist, one
 * switch per app. The child's apps are loaded from the backend into allApps, narrowed by the
 * search keyword into filteredApps, and rendered by the inner adapter from filteredApps. Flipping
 * a switch updates the row at once, sends the change to the backend, then reloads the full list on
 * success or restores the old value on failure, while togglingPackages marks rows with a request
 * in flight. Leaving by either back route returns the selected apps as JSON together with the list
 * kind.
 */
package com.beldeza.parent.ui.appmanage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldeza.parent.R
import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.api.InstalledApp
import com.beldeza.parent.databinding.ActivityAppPickerBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.AppDisplayHelper
import com.beldeza.parent.util.AppIconLoader
import com.beldeza.parent.util.AppManageHelper
import com.beldeza.parent.util.AppRuleItem
import com.beldeza.parent.util.AppRuleJson
import com.beldeza.parent.util.ChildControlGate
import com.beldeza.parent.util.Prefs
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch

class AppPickerActivity : BaseActivity() {
    private lateinit var binding: ActivityAppPickerBinding
    private lateinit var adapter: AppPickerAdapter
    /**
     * Chooses the list being edited; getListType maps true to 1 and false to 2 for every backend
     * call.
     */
    private var isBlacklist = true
    /**
     * Packages already in the opposite list: their rows are dimmed and disabled, and
     * onSwitchChanged refuses them.
     */
    private var conflictPackages: Set<String> = emptySet()

    /**
     * allApps is the full backend list; filteredApps is the searched subset the adapter reads by
     * position, so any row change must be written to both.
     */
    private val allApps = mutableListOf<InstalledApp>()
    private val filteredApps = mutableListOf<InstalledApp>()

    /** 正在请求后端的应用，防止重复点击 */
    private val togglingPackages = mutableSetOf<String>()

    /**
     * Intent keys for input (list kind, conflict packages) and for the returned JSON.
     */
    companion object {
        const val EXTRA_SELECTED_JSON = "selected_json"
        const val EXTRA_IS_BLACKLIST = "is_blacklist"
        const val EXTRA_CONFLICT_PACKAGES = "conflict_packages"
        const val RESULT_JSON = "result_json"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the gate refuses, setup stops here and no listeners, adapter or list load are
        // installed.
        if (!ChildControlGate.requireControllable(this)) return

        isBlacklist = intent.getBooleanExtra(EXTRA_IS_BLACKLIST, true)
        conflictPackages = intent.getStringArrayListExtra(EXTRA_CONFLICT_PACKAGES)
            ?.toSet() ?: emptySet()

        binding.tvPickerTitle.setText(
            if (isBlacklist) R.string.app_manage_add_blacklist
            else R.string.app_manage_add_whitelist
        )

        binding.btnBack.setOnClickListener { finishWithResult() }
        // The back gesture goes through finishWithResult, so the caller gets the current selection
        // whichever way the user leaves.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })

        adapter = AppPickerAdapter()
        // A resource span count above 1 gives a grid, anything else a single-column list.
        val spanCount = resources.getInteger(R.integer.app_picker_span)
        binding.recyclerApps.layoutManager = if (spanCount > 1) {
            GridLayoutManager(this, spanCount)
        } else {
            LinearLayoutManager(this)
        }
        binding.recyclerApps.adapter = adapter

        binding.btnSearch.setOnClickListener { filterApps(binding.etSearch.text.toString()) }
        // Filtering runs on every edit; the search button only reapplies the same text.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                filterApps(s?.toString() ?: "")
            }
        })

        loadApps(showLoading = true)
    }

    /** @param showLoading 是否显示加载进度 */
    private fun loadApps(showLoading: Boolean = false) {
        val childId = Prefs.currentChildId
        // Without a bound child there is nothing to load, so the screen closes.
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        if (showLoading) {
            binding.progressBar.visibility = View.VISIBLE
        }
        // Runs in the activity's lifecycle scope; any failure becomes a toast, and finally hides
        // the progress bar whether or not loading worked.
        lifecycleScope.launch {
            try {
                reloadListFromServer(childId)
            } catch (e: Exception) {
                Toast.makeText(
                    this@AppPickerActivity,
                    "加载失败: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            } finally {
                if (showLoading) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 从后端拉取当前列表完整数据。
     */
    suspend fun reloadListFromServer(childId: Long = Prefs.currentChildId) {
        val cid = ApiHelper.childIdStr(childId)
        val myApps = ApiClient.service.getAppManageList(
            cid, getListType().toString(), null
        )
        // If unwrap yields null, the method returns early and the current lists and screen stay as
        // they were.
        val myList = ApiHelper.unwrap(myApps) ?: return
        allApps.clear()
        allApps.addAll(myList)
        // Reapplies the current search text so a reload keeps the user's filter.
        filterApps(binding.etSearch.text.toString())
    }

    private fun filterApps(keyword: String) {
        filteredApps.clear()
        // Matching is case-insensitive and ignores outer spaces: "  Chat " becomes "chat" and
        // matches a package such as "com.example.chat".
        val kw = keyword.trim().lowercase()
        // A blank keyword keeps every app.
        val matched = if (kw.isBlank()) allApps else allApps.filter { app ->
            AppDisplayHelper.displayName(app.appName, app.packageName).lowercase().contains(kw) ||
                app.packageName.lowercase().contains(kw)
        }
        filteredApps.addAll(matched)
        binding.recyclerApps.visibility = if (filteredApps.isEmpty()) View.GONE else View.VISIBLE
        binding.tvEmpty.visibility = if (filteredApps.isEmpty()) View.VISIBLE else View.GONE
        // A full refresh is used because a reload can change the whole list.
        adapter.notifyDataSetChanged()
    }

    /**
     * Checks run in order: conflict, bound child, request already in flight; only then is the
     * change applied and sent.
     */
    private fun onSwitchChanged(app: InstalledApp, checked: Boolean) {
        if (conflictPackages.contains(app.packageName)) {
            Toast.makeText(
                this,
                if (isBlacklist) "该应用已在白名单中，请先从白名单移除"
                else "该应用已在黑名单中，请先从黑名单移除",
                Toast.LENGTH_SHORT
            ).show()
            // Rebinding the row puts the switch back to app.selected, which was not changed.
            refreshSwitchFor(app.packageName)
            return
        }

        val childId = Prefs.currentChildId
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            refreshSwitchFor(app.packageName)
            return
        }

        // A second flip of the same package while its request runs is ignored.
        if (togglingPackages.contains(app.packageName)) return

        // Kept so a failed request can restore the row.
        val previous = app.selected
        // The row is updated and marked busy before rebinding, so the switch shows the new state
        // and is disabled until the backend answers.
        applyAppSelected(app.packageName, checked)
        togglingPackages.add(app.packageName)
        refreshSwitchFor(app.packageName)

        lifecycleScope.launch {
            try {
                val result = AppManageHelper.setAppInList(
                    childId,
                    app.packageName,
                    getListType(),
                    checked
                )
                // On success the whole list is fetched again, replacing the local copy with the
                // backend's state.
                if (result.ok) {
                    // 与后端全量同步
                    reloadListFromServer(childId)
                } else {
                    // On refusal the old value is restored; a blank server message is replaced by
                    // a generic one.
                    applyAppSelected(app.packageName, previous)
                    Toast.makeText(
                        this@AppPickerActivity,
                        result.message.ifBlank { "操作失败，请重试" },
                        Toast.LENGTH_SHORT
                    ).show()
                    refreshSwitchFor(app.packageName)
                }
            } catch (e: Exception) {
                applyAppSelected(app.packageName, previous)
                Toast.makeText(
                    this@AppPickerActivity,
                    "操作失败: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
                refreshSwitchFor(app.packageName)
            } finally {
                // Clears the busy mark on success, refusal or exception alike.
                togglingPackages.remove(app.packageName)
            }
        }
    }

    /**
     * Replaces the entry with a modified copy rather than changing it in place, so the filtered
     * list needs the same replacement. listType becomes the current list type when selected and 0
     * otherwise.
     */
    private fun applyAppSelected(packageName: String, selected: Boolean) {
        val idx = allApps.indexOfFirst { it.packageName == packageName }
        if (idx < 0) return
        val old = allApps[idx]
        val updated = old.copy(
            selected = selected,
            listType = if (selected) getListType() else 0
        )
        allApps[idx] = updated
        val filteredIdx = filteredApps.indexOfFirst { it.packageName == packageName }
        if (filteredIdx >= 0) filteredApps[filteredIdx] = updated
    }

    private fun refreshSwitchFor(packageName: String) {
        val idx = filteredApps.indexOfFirst { it.packageName == packageName }
        // Rows hidden by the search need no redraw.
        if (idx >= 0) adapter.notifyItemChanged(idx)
    }

    private fun finishWithResult() {
        // Reads allApps, not filteredApps, so the current search does not shrink the result.
        val selected = allApps.filter { it.selected }
        val items = selected.map { AppRuleItem(it.packageName, it.appName, it.appIcon) }
        setResult(
            RESULT_OK,
            intent.putExtra(RESULT_JSON, AppRuleJson.encode(items))
                .putExtra(EXTRA_IS_BLACKLIST, isBlacklist)
        )
        finish()
    }

    private fun getListType(): Int =
        if (isBlacklist) 1 else 2

    private inner class AppPickerAdapter : RecyclerView.Adapter<AppPickerAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_app_picker, parent, false)
            return Holder(view)
        }

        /**
         * The switch's enabled state comes from the conflict set and the in-flight set, so
         * rebinding a row is how those states reach the screen.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val app = filteredApps[position]
            val inConflictList = conflictPackages.contains(app.packageName)
            val busy = togglingPackages.contains(app.packageName)
            val displayName = AppDisplayHelper.displayName(app.appName, app.packageName)

            holder.tvAppName.text = displayName
            AppIconLoader.load(
                holder.ivAppIcon,
                app.appIcon,
                app.packageName,
                displayName,
                position
            )

            // Skips the toggle animation a recycled switch would otherwise play from its previous
            // state.
            holder.switchApp.jumpDrawablesToCurrentState()
            // The listener is removed before isChecked is set, so binding does not trigger
            // onSwitchChanged.
            holder.switchApp.setOnCheckedChangeListener(null)
            holder.switchApp.isChecked = app.selected
            holder.switchApp.isEnabled = !inConflictList && !busy
            // Conflict rows are dimmed as well as disabled.
            holder.itemView.alpha = if (inConflictList) 0.45f else 1f

            // Events equal to the bound app's state are ignored, so only real user changes are
            // sent.
            holder.switchApp.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked == app.selected) return@setOnCheckedChangeListener
                onSwitchChanged(app, isChecked)
            }
        }

        override fun getItemCount(): Int = filteredApps.size

        /**
         * Looks up the row views once per holder and reuses them on every bind.
         */
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val ivAppIcon: ImageView = view.findViewById(R.id.ivAppIcon)
            val tvAppName: TextView = view.findViewById(R.id.tvAppName)
            val switchApp: SwitchMaterial = view.findViewById(R.id.switchApp)
        }
    }
}
