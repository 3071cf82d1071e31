/*
 * Shows the selected child's app-usage events as a vertical timeline. Events load once when the
 * view is created, then every ten seconds while the fragment is resumed. loadEvents fetches the
 * child's installed apps to build package-name lookups for names and icons, then fetches the
 * events and redraws the list. The adapter turns each event into display text only when its row is
 * bound, filling blanks from those lookups. The events and both maps are written by loadEvents and
 * read by the adapter, all on the main thread through the view lifecycle scope.
 */
package com.beldeza.parent.ui.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldeza.parent.R
import com.beldeza.parent.api.AppEvent
import com.beldeza.parent.api.ParentApiFacade
import com.beldeza.parent.databinding.FragmentRecordsBinding
import com.beldeza.parent.databinding.ItemTimelineBinding
import com.beldeza.parent.util.AppDisplayHelper
import com.beldeza.parent.util.AppIconLoader
import com.beldeza.parent.util.Prefs
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RecordsFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so later code reaches the
     * views through null-safe calls or an early return.
     */
    private var _binding: FragmentRecordsBinding? = null
    /**
     * Keeps at most one polling loop; it is cancelled in onPause and onDestroyView.
     */
    private var refreshJob: Job? = null

    /**
     * Built fresh on each row bind and never stored.
     */
    private data class TimelineItem(
        val action: String,
        val time: String,
        val desc: String,
        val appIcon: String,
        val packageName: String,
        val displayName: String
    )

    private var events: List<AppEvent> = emptyList()
    /**
     * Package name to app name and package name to icon, from the child's installed-app list;
     * replaced whole on each successful load.
     */
    private var nameMap: Map<String, String> = emptyMap()
    private var iconMap: Map<String, String> = emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecordsBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.rvTimeline?.layoutManager = LinearLayoutManager(requireContext())
        _binding?.rvTimeline?.adapter = TimelineAdapter()

        _binding?.layoutEmpty?.btnDownloadStudent?.setOnClickListener {
            Toast.makeText(requireContext(), "请在孩子手机安装「熊孩子守护-孩子端」", Toast.LENGTH_LONG).show()
        }

        loadEvents()
    }

    override fun onResume() {
        super.onResume()
        startAutoRefresh()
    }

    override fun onPause() {
        refreshJob?.cancel()
        super.onPause()
    }

    // Reloads the records every 10 seconds while the fragment is resumed, without error toasts.
    private fun startAutoRefresh() {
        refreshJob?.cancel()
        // Uses the view lifecycle scope, so the loop also ends when the view is destroyed.
        refreshJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // loadEvents launches its own coroutine and returns at once, so the delay does not
                // wait for the network requests to finish.
                loadEvents(showError = false)
                delay(10000L)
            }
        }
    }

    private fun showEmpty() {
        val b = _binding ?: return
        b.layoutEmpty.root.visibility = View.VISIBLE
        b.rvTimeline.visibility = View.GONE
        // Always shows the unbound text, even when a child is selected but has no events.
        b.layoutEmpty.tvEmptyTitle.text = getString(R.string.records_empty_unbound)
    }

    private fun showList() {
        val b = _binding ?: return
        b.layoutEmpty.root.visibility = View.GONE
        b.rvTimeline.visibility = View.VISIBLE
    }

    private fun loadEvents(showError: Boolean = true) {
        val childId = Prefs.currentChildId
        // With no child selected (id zero or less), the list is cleared at once and no request is
        // made.
        if (childId <= 0) {
            events = emptyList()
            _binding?.rvTimeline?.adapter?.notifyDataSetChanged()
            showEmpty()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Fetches the lookups before the events, so rows bound after the notify already
                // have names and icons.
                val installed = ParentApiFacade.getInstalledApps(childId)
                nameMap = installed.associate { it.packageName to it.appName }
                iconMap = installed.associate { it.packageName to it.appIcon }
                events = ParentApiFacade.getAppEvents(childId)
                _binding?.rvTimeline?.adapter?.notifyDataSetChanged()
                if (events.isEmpty()) showEmpty() else showList()
            } catch (e: Exception) {
                if (showError) {
                    Toast.makeText(requireContext(), "记录加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun toTimelineItem(e: AppEvent): TimelineItem {
        val displayName = AppDisplayHelper.displayName(e.appName, e.packageName, nameMap)
        // The event's own icon comes first, then the installed-app icon, else an empty string.
        val icon = e.appIcon.ifBlank { iconMap[e.packageName] ?: "" }
        val action = e.eventTitle.ifBlank { "打开了$displayName" }
        val desc = e.eventDesc.ifBlank { "启动了$displayName" }
        val time = formatEventTime(e.eventTime)
        return TimelineItem(action, time, desc, icon, e.packageName, displayName)
    }

    // Tries the known server formats; falls back to a plain text cleanup of the raw value.
    private fun formatEventTime(raw: String): String {
        if (raw.isBlank()) return ""
        val formats = listOf(
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd HH:mm:ss"
        )
        for (f in formats) {
            try {
                val sdf = SimpleDateFormat(f, Locale.getDefault())
                // A parse failure throws and is swallowed, so the next pattern is tried; a match
                // is printed in the device's time zone.
                val date = sdf.parse(raw)
                if (date != null) {
                    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
                }
            } catch (e: Exception) { }
        }
        // Nineteen characters is the length of the output pattern, so a trailing zone or fraction
        // is cut off. Every 'T' becomes a space, not only the date separator.
        return raw.replace('T', ' ').take(19)
    }

    override fun onDestroyView() {
        refreshJob?.cancel()
        super.onDestroyView()
        _binding = null
    }

    private inner class TimelineAdapter : RecyclerView.Adapter<TimelineAdapter.VH>() {
        inner class VH(val binding: ItemTimelineBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(ItemTimelineBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: VH, position: Int) {
            /**
             * Converts at bind time, so newer lookups apply whenever a row is rebound.
             */
            val item = toTimelineItem(events[position])
            holder.binding.tvAction.text = item.action
            holder.binding.tvTime.text = item.time
            holder.binding.tvDesc.text = item.desc
            AppIconLoader.load(holder.binding.ivAppIcon, item.appIcon, item.packageName, item.displayName, position)

            /**
             * The first row hides its upper connector and the last row its lower one, so a single
             * row hides both.
             */
            holder.binding.lineTop.visibility =
                if (position == 0) View.INVISIBLE else View.VISIBLE
            holder.binding.lineBottom.visibility =
                if (position == events.lastIndex) View.INVISIBLE else View.VISIBLE
        }

        override fun getItemCount() = events.size
    }
}
