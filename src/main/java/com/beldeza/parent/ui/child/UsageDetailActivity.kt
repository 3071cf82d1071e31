/*
 * Shows per-app usage for the current child under four tabs: today, yesterday, the day before and
 * the week. Tapping a tab restyles every tab label and indicator, then launches a coroutine. That
 * coroutine fetches the usage figures and the installed-app list, builds a package-to-name map and
 * hands all of it to the inner adapter. The adapter keeps the list, a total of at least 1 and the
 * names, and leaves the drawing of each row to UsageItemUi.
 */
package com.beldeza.parent.ui.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldeza.parent.R
import com.beldeza.parent.api.AppUsage
import com.beldeza.parent.api.ParentApiFacade
import com.beldeza.parent.databinding.ActivityUsageDetailBinding
import com.beldeza.parent.databinding.ItemAppUsageBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.UsageItemUi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/** 使用详情列表页，4 个 Tab。 */
class UsageDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityUsageDetailBinding
    private val adapter = UsageListAdapter()
    /**
     * Replaced on each successful load with packageName to appName, built from the installed-app
     * list.
     */
    private var nameMap: Map<String, String> = emptyMap()

    /**
     * The list order is the tab index from 0 to 3 that loadUsageForTab expects, and it is built
     * lazily because binding only exists after onCreate.
     */
    private val tabViews: List<TextView> by lazy {
        listOf(binding.tabToday, binding.tabYesterday, binding.tabBeforeYesterday, binding.tabWeek)
    }
    private val tabIndicators: List<View> by lazy {
        listOf(binding.indToday, binding.indYesterday, binding.indBeforeYesterday, binding.indWeek)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        binding.rvUsage.layoutManager = LinearLayoutManager(this)
        binding.rvUsage.adapter = adapter

        setupTabs()
        // The first load skips selectTab, so the first tab's selected look must come from the
        // layout.
        loadUsageForTab(0) // 默认今天
    }

    private fun setupTabs() {
        tabViews.forEachIndexed { i, tab ->
            tab.setOnClickListener { selectTab(i) }
        }
    }

    private fun selectTab(index: Int) {
        tabViews.forEachIndexed { i, tv ->
            val selected = i == index
            tv.setTextColor(getColor(if (selected) R.color.text_primary else R.color.text_secondary))
            tv.paint.isFakeBoldText = selected
            // INVISIBLE rather than GONE keeps each indicator's space, so the tabs do not shift
            // when the selection changes.
            tabIndicators[i].visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
        loadUsageForTab(index)
    }

    /** The tab whose usage the list is to show; an answer for an earlier tab is dropped. */
    private var shownTab = 0

    private fun loadUsageForTab(tabIndex: Int) {
        shownTab = tabIndex
        lifecycleScope.launch {
            val childId = Prefs.currentChildId
            // With no child chosen (an id of 0 or less) nothing is requested and the list keeps
            // whatever it showed before.
            if (childId <= 0) return@launch
            try {
                // Tab 1 gives yesterday's date and tab 2 the date two days back, while tabs 0 and
                // 3 send no date.
                val date = when (tabIndex) {
                    1 -> formatDate(-1)
                    2 -> formatDate(-2)
                    else -> null
                }
                val period = if (tabIndex == 3) "week" else null
                val resp = ParentApiFacade.getUsage(childId, date, period)
                val list = resp.usages
                val apps = ParentApiFacade.getInstalledApps(childId)
                nameMap = apps.associate { it.packageName to it.appName }
                // A reported total of 0 becomes 1 here.
                val total = resp.totalMinutes.coerceAtLeast(1)
                if (tabIndex != shownTab) return@launch
                adapter.setData(list, total, nameMap)
            } catch (e: Exception) {
                // A failure in either request lands here, so the adapter keeps its previous data.
                Toast.makeText(this@UsageDetailActivity, "加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun formatDate(dayOffset: Int): String {
        val c = Calendar.getInstance()
        // Adding to DAY_OF_YEAR rolls over month and year boundaries in the device's default time
        // zone.
        c.add(Calendar.DAY_OF_YEAR, dayOffset)
        // Locale.US keeps the digits ASCII whatever the device language is.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.time)
    }

    inner class UsageListAdapter : RecyclerView.Adapter<UsageListAdapter.VH>() {
        private var items: List<AppUsage> = emptyList()
        private var total = 1
        private var names: Map<String, String> = emptyMap()

        inner class VH(val binding: ItemAppUsageBinding) : RecyclerView.ViewHolder(binding.root)

        fun setData(list: List<AppUsage>, totalMinutes: Int, nameMap: Map<String, String>) {
            items = list
            // The total is clamped again, so a direct caller passing 0 also ends up with 1.
            total = totalMinutes.coerceAtLeast(1)
            names = nameMap
            // The whole list is replaced, so every visible row is rebound.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(ItemAppUsageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // The position and item count are passed as well, so the binding can depend on where
            // the row sits in the list.
            UsageItemUi.bind(holder.binding, items[position], names, total, position, items.size)
        }
        override fun getItemCount() = items.size
    }
}
