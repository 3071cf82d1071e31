/*
 * Drives the parent app's home screen for the currently selected child: it lists children, picks
 * one, fetches its device status and app usage, and renders the status card, lock countdown, usage
 * list and control grid. Three runnables share one main-thread Handler: a full reload every 30 s,
 * a status-only poll every 3 s, and a one-second lock tick that runs only while the device is
 * locked. onResume starts the polling loops, and onPause and onDestroyView remove them.
 * bindLockStatus writes the lock fields and renderLockStatus reads them. ApiHelper's controllable
 * flag decides whether the control grid is enabled and whether its cards open anything.
 */
package com.beldeza.parent.ui.main.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldeza.parent.BuildConfig
import com.beldeza.parent.R
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.api.AppUsage
import com.beldeza.parent.api.ChildItem
import com.beldeza.parent.api.DeviceStatus
import com.beldeza.parent.api.ParentApiFacade
import com.beldeza.parent.databinding.FragmentHomeBinding
import com.beldeza.parent.databinding.ItemAppUsageBinding
import com.beldeza.parent.ui.appmanage.AppManageActivity
import com.beldeza.parent.ui.bind.BindActivity
import com.beldeza.parent.ui.child.ChildManageActivity
import com.beldeza.parent.ui.child.UsageDetailActivity
import com.beldeza.parent.ui.remote.RemoteControlActivity
import com.beldeza.parent.ui.schedule.ScheduleLockActivity
import com.beldeza.parent.ui.share.ShareManageActivity
import com.beldeza.parent.ui.timelimit.TimeLimitActivity
import com.beldeza.parent.ui.timeperiod.TimePeriodActivity
import com.beldeza.parent.util.LockStatusFormatter
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.UsageItemUi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so each Handler callback checks _binding
     * before touching views.
     */
    private val binding get() = _binding!!
    private val usageAdapter = UsageAdapter()
    /**
     * Main-looper Handler, so every runnable posted here updates views on the UI thread; each
     * runnable is removed by its own identity.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Lock end time in epoch milliseconds; zero or negative means no end time is known.
     */
    private var lockUntilMs = 0L
    /**
     * Copy of the last reported screen state; renderLockStatus uses it to show the lock hint only
     * while the child's screen is on.
     */
    private var screenOnForHint = false
    /**
     * Keeps reposting itself every 3 s even when the binding is gone; the loop stops only when
     * removeCallbacks clears it.
     */
    private val statusRefreshRunnable = object : Runnable {
        override fun run() {
            if (_binding != null) refreshStatusOnly()
            refreshHandler.postDelayed(this, 3000)
        }
    }
    // Ticks the lock countdown once a second while the device stays locked
    private val lockTickRunnable = object : Runnable {
        override fun run() {
            // Returns without reposting, which ends the loop; bindLockStatus restarts it when a
            // later status reports a lock again.
            if (_binding == null || !deviceLocked) return
            renderLockStatus()
            refreshHandler.postDelayed(this, 1000)
        }
    }
    /**
     * Full reload every 30 s, covering bind-state changes that the 3 s poll deliberately ignores.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            if (_binding != null) loadData()
            refreshHandler.postDelayed(this, 30_000)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAppVersion.text = getString(R.string.app_version_label, BuildConfig.VERSION_NAME)
        setupDeviceGrid()
        binding.rvUsage.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUsage.adapter = usageAdapter

        binding.btnSwitchChild.setOnClickListener {
            startActivity(Intent(requireContext(), ChildManageActivity::class.java))
        }
        binding.btnBindChild.setOnClickListener { openBind() }
        binding.btnBind.setOnClickListener { openBind() }
        binding.tvTotalUsage.setOnClickListener {
            // A stored child id above 0 means a child is selected; otherwise the detail screen is
            // not opened.
            if (Prefs.currentChildId > 0) {
                startActivity(Intent(requireContext(), UsageDetailActivity::class.java))
            }
        }

        loadData()
    }

    override fun onResume() {
        super.onResume()
        loadData()
        // Removing before posting keeps repeated resumes from stacking duplicate loops on the
        // shared Handler.
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.removeCallbacks(statusRefreshRunnable)
        refreshHandler.post(statusRefreshRunnable)
        // The first full reload is delayed 30 s because loadData has just run above.
        refreshHandler.postDelayed(refreshRunnable, 30_000)
    }

    override fun onPause() {
        super.onPause()
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.removeCallbacks(statusRefreshRunnable)
        // The lock tick is also stopped here; the next status response after resume starts it
        // again.
        stopLockTick()
    }

    /**
     * With a selected child, it opens binding in "rebind" mode with that child's id and name;
     * otherwise it opens "add" mode with no child extras.
     */
    private fun openBind() {
        val childId = Prefs.currentChildId
        if (childId > 0) {
            val intent = Intent(requireContext(), BindActivity::class.java)
            intent.putExtra(BindActivity.EXTRA_MODE, BindActivity.MODE_REBIND)
            intent.putExtra(BindActivity.EXTRA_CHILD_ID, childId)
            intent.putExtra(BindActivity.EXTRA_CHILD_NAME, Prefs.currentChildName)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), BindActivity::class.java)
            intent.putExtra(BindActivity.EXTRA_MODE, BindActivity.MODE_ADD)
            startActivity(intent)
        }
    }

    /**
     * Runs in the view's lifecycleScope. It lists children, persists the chosen child, fetches its
     * status and hands both to applyStatusResponse. Any exception, including one from loadUsage
     * further down the chain, ends up in the toast, except the cancellation when the view goes.
     */
    fun loadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val children = ParentApiFacade.listChildren()
                // An empty child list clears the stored selection and shows the placeholder "请先绑定"
                // with the bind button.
                if (children.isEmpty()) {
                    ApiHelper.clearCurrentChild()
                    showUnboundState("请先绑定", showBind = true)
                    return@launch
                }
                // Keeps the previously selected child if it is still listed; otherwise it falls
                // back to the first child.
                val child = children.find { ApiHelper.isCurrentChild(it.id) } ?: children.first()
                ApiHelper.setCurrentChild(child.id)
                Prefs.currentChildName = child.name
                // Status and usage requests take the id after it passes through
                // ApiHelper.legacyChildId.
                val childId = ApiHelper.legacyChildId(child.id)
                val status = ParentApiFacade.getDeviceStatus(childId)
                applyStatusResponse(child, status)
            } catch (e: Exception) {
                // Leaving the tab destroys the view and cancels this scope, so no toast then.
                if (e is CancellationException) return@launch
                Toast.makeText(requireContext(), "加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Lighter poll that refreshes only the status card fields and never changes the bind state.
     * Failures are swallowed so a failing 3 s poll does not toast repeatedly.
     */
    private fun refreshStatusOnly() {
        val childId = Prefs.currentChildId
        if (childId <= 0 || _binding == null) return
        lifecycleScope.launch {
            try {
                val status = ParentApiFacade.getDeviceStatus(childId)
                // Unbound or removed responses leave the current display untouched; the 30 s
                // loadData handles those transitions.
                if (!status.bound || status.appRemoved) return@launch
                bindConnectionAlert(status)
                binding.tvOnline.text = connectionStatusLabel(status)
                binding.tvOnline.setTextColor(
                    ContextCompat.getColor(requireContext(), connectionStatusColor(status))
                )
                binding.tvScreen.text = getString(if (status.screenOn) R.string.screen_on else R.string.screen_off)
                binding.tvBattery.text = "${status.battery}%"
                bindLockStatus(status)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Chooses one of three layouts. If the app has been removed, it shows the uninstall alert and
     * a "重新绑定" button. If the child is bound, it shows live status and loads usage. Anything else,
     * including a null status, shows the unbound layout.
     */
    private suspend fun applyStatusResponse(child: ChildItem, status: DeviceStatus?) {
        if (status?.appRemoved == true) {
            ApiHelper.setCurrentChildControllable(false)
            binding.tvUninstallAlert.visibility = View.VISIBLE
            binding.tvConnectionAlert.visibility = View.GONE
            // Passing showBind false still hides the bind-child button here, because the child's
            // real name is not the placeholder label.
            showUnboundState(child.name, showBind = false)
            binding.btnBind.text = "重新绑定"
            binding.btnBind.visibility = View.VISIBLE
            return
        }
        if (status?.bound == true) {
            ApiHelper.setCurrentChildControllable(true)
            binding.tvUninstallAlert.visibility = View.GONE
            showBoundState(child.name, status)
            binding.btnBind.visibility = View.GONE
            // Usage is fetched only in the bound branch; the other branches show the empty usage
            // state instead.
            loadUsage(ApiHelper.legacyChildId(child.id))
        } else {
            ApiHelper.setCurrentChildControllable(false)
            binding.tvUninstallAlert.visibility = View.GONE
            binding.tvConnectionAlert.visibility = View.GONE
            // A child that is waiting for binding keeps its name and hides the bind-child button;
            // any other child gets the placeholder label and the button.
            showUnboundState(
                if (child.pendingBind) child.name else "请先绑定",
                showBind = !child.pendingBind,
            )
            // Overrides showUnboundState, which hid the switch button, so the parent can still
            // switch children while a bind is pending.
            if (child.pendingBind) {
                binding.tvChildName.text = child.name
                binding.btnBindChild.visibility = View.GONE
                binding.btnSwitchChild.visibility = View.VISIBLE
            }
            binding.btnBind.text = "绑定设备"
            binding.btnBind.visibility = View.VISIBLE
            showEmptyUsage()
        }
    }

    private fun showBoundState(name: String, status: DeviceStatus) {
        binding.tvChildName.text = name
        binding.btnBindChild.visibility = View.GONE
        binding.btnSwitchChild.visibility = View.VISIBLE

        bindConnectionAlert(status)
        binding.tvOnline.text = connectionStatusLabel(status)
        binding.tvOnline.setTextColor(
            ContextCompat.getColor(requireContext(), connectionStatusColor(status))
        )

        binding.tvScreen.text = getString(if (status.screenOn) R.string.screen_on else R.string.screen_off)
        binding.tvScreen.setTextColor(ContextCompat.getColor(requireContext(), R.color.screen_blue))

        binding.tvBattery.text = "${status.battery}%"
        binding.tvBattery.setTextColor(ContextCompat.getColor(requireContext(), R.color.online_green))

        bindLockStatus(status)
        setDeviceControlsEnabled(true)
    }

    /**
     * The uninstall alert takes precedence and hides the connection alert. Otherwise the trimmed
     * connectionAlert text is shown only when it is non-blank. Both paths finish by realigning the
     * card margin.
     */
    private fun bindConnectionAlert(status: DeviceStatus) {
        if (status.appRemoved) {
            binding.tvUninstallAlert.visibility = View.VISIBLE
            binding.tvConnectionAlert.visibility = View.GONE
            updateStatusCardMargin()
            return
        }
        binding.tvUninstallAlert.visibility = View.GONE
        val alert = status.connectionAlert.trim()
        if (alert.isNotEmpty()) {
            binding.tvConnectionAlert.text = alert
            binding.tvConnectionAlert.visibility = View.VISIBLE
        } else {
            binding.tvConnectionAlert.visibility = View.GONE
        }
        updateStatusCardMargin()
    }

    /**
     * Reads the alerts' current visibility, so it must run after they are set. With any alert
     * visible the card uses the normal top margin; with none it uses the overlap margin.
     */
    private fun updateStatusCardMargin() {
        val hasAlert = binding.tvUninstallAlert.visibility == View.VISIBLE ||
            binding.tvConnectionAlert.visibility == View.VISIBLE
        val card = binding.statusCard
        val lp = card.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = resources.getDimensionPixelSize(
            if (hasAlert) R.dimen.status_card_margin_normal else R.dimen.status_card_margin_overlap,
        )
        card.layoutParams = lp
    }

    /**
     * Known connectionStatus values map to fixed labels, and "never_connected" reuses the plain
     * offline label. Any other value, including empty, falls back to the boolean online flag.
     */
    private fun connectionStatusLabel(status: DeviceStatus): String = when (status.connectionStatus) {
        "online" -> getString(R.string.online)
        "offline" -> getString(R.string.connection_status_offline)
        "stale" -> getString(R.string.connection_status_stale)
        "never_connected" -> getString(R.string.offline)
        else -> if (status.online) getString(R.string.online) else getString(R.string.offline)
    }

    /**
     * Follows connectionStatusLabel: "online" gives online_green, the other known values
     * warning_red, and any other value, including empty, the boolean online flag.
     */
    private fun connectionStatusColor(status: DeviceStatus): Int = when (status.connectionStatus) {
        "online" -> R.color.online_green
        "offline", "stale", "never_connected" -> R.color.warning_red
        else -> if (status.online) R.color.online_green else R.color.warning_red
    }

    /**
     * Written by bindLockStatus and read by renderLockStatus on every tick.
     */
    private var lockReason: String = ""
    private var deviceLocked: Boolean = false

    /**
     * Combines device and remote locks into one flag. The end time comes from deviceLockUntil,
     * then lockUntil, then remaining minutes counted from now. For example, with no parsable
     * timestamps and 15 remaining minutes, lockUntilMs is now + 900000.
     */
    private fun bindLockStatus(status: DeviceStatus) {
        deviceLocked = status.deviceLocked || status.remoteLocked
        lockReason = status.lockReason
        // A lock without a server reason is labelled "remote" when remoteLocked is set, and
        // "schedule" otherwise.
        if (deviceLocked && lockReason.isEmpty()) {
            lockReason = if (status.remoteLocked) "remote" else "schedule"
        }
        screenOnForHint = status.screenOn
        lockUntilMs = LockStatusFormatter.parseLockUntil(status.deviceLockUntil)
        if (lockUntilMs <= 0L) lockUntilMs = LockStatusFormatter.parseLockUntil(status.lockUntil)
        if (lockUntilMs <= 0L && deviceLocked) {
            val fallbackMinutes = when {
                status.deviceLockRemainMinutes > 0 -> status.deviceLockRemainMinutes
                status.lockRemainMinutes > 0 -> status.lockRemainMinutes
                else -> 0
            }
            if (fallbackMinutes > 0) {
                lockUntilMs = System.currentTimeMillis() + fallbackMinutes * 60_000L
            }
        }
        renderLockStatus()

        // The removal happens here as well as inside startLockTick and stopLockTick, so every
        // status update leaves at most one pending tick.
        refreshHandler.removeCallbacks(lockTickRunnable)
        if (deviceLocked) {
            startLockTick()
        } else {
            stopLockTick()
        }
    }

    private fun startLockTick() {
        refreshHandler.removeCallbacks(lockTickRunnable)
        // The first tick waits one second because renderLockStatus has just drawn the current
        // value.
        refreshHandler.postDelayed(lockTickRunnable, 1000)
    }

    private fun stopLockTick() {
        refreshHandler.removeCallbacks(lockTickRunnable)
    }

    private fun renderLockStatus() {
        if (!deviceLocked) {
            binding.tvLock.text = getString(R.string.lock_not_locked)
            binding.tvLock.setTextColor(ContextCompat.getColor(requireContext(), R.color.online_green))
            binding.tvLockHint.visibility = View.GONE
            return
        }
        // Clamped at zero. Once the end time passes, or when none is known, the line shows the
        // generic remote_locking text until a status update clears the lock.
        val remainingMs = (lockUntilMs - System.currentTimeMillis()).coerceAtLeast(0L)
        val reasonText = lockReasonLabel(lockReason)
        val durationText = if (lockUntilMs > 0L && remainingMs > 0L) {
            LockStatusFormatter.formatCountdown(remainingMs)
        } else {
            getString(R.string.remote_locking)
        }
        binding.tvLock.text = "$reasonText\n$durationText"
        binding.tvLock.setTextColor(ContextCompat.getColor(requireContext(), R.color.lock_active))
        binding.tvLockHint.visibility = if (screenOnForHint) View.VISIBLE else View.GONE
    }

    /**
     * Unrecognised reasons, including an empty one, fall back to the generic remote_locking label.
     */
    private fun lockReasonLabel(reason: String): String = when (reason) {
        "remote" -> getString(R.string.lock_reason_remote)
        "schedule" -> getString(R.string.lock_reason_schedule)
        "daily_limit" -> getString(R.string.lock_reason_daily_limit)
        else -> getString(R.string.remote_locking)
    }

    private fun showUnboundState(childLabel: String, showBind: Boolean) {
        ApiHelper.setCurrentChildControllable(false)
        binding.tvChildName.text = childLabel
        binding.btnSwitchChild.visibility = View.GONE
        // The bind-child button appears when the caller asks for it, or when the label is the
        // placeholder text.
        binding.btnBindChild.visibility = if (showBind || childLabel == "请先绑定") View.VISIBLE else View.GONE
        binding.tvOnline.text = "----"
        binding.tvOnline.setTextColor(ContextCompat.getColor(requireContext(), R.color.online_green))
        binding.tvScreen.text = "----"
        binding.tvScreen.setTextColor(ContextCompat.getColor(requireContext(), R.color.screen_blue))
        binding.tvLock.text = "----"
        binding.tvLock.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
        binding.tvLockHint.visibility = View.GONE
        binding.tvConnectionAlert.visibility = View.GONE
        updateStatusCardMargin()
        binding.tvBattery.text = "----"
        binding.tvBattery.setTextColor(ContextCompat.getColor(requireContext(), R.color.online_green))
        showEmptyUsage()
        binding.tvTotalUsage.text = "----"
        setDeviceControlsEnabled(false)
    }

    /**
     * Fetches usage and installed apps one after the other; an exception from either propagates to
     * loadData's catch.
     */
    private suspend fun loadUsage(childId: Long) {
        val data = ParentApiFacade.getUsage(childId)
        val installed = ParentApiFacade.getInstalledApps(childId)
        // Package name to display name; apps without a package name are skipped
        val nameMap = installed.mapNotNull { app ->
            val packageName = app.packageName ?: ""
            // A missing app name maps to an empty string; if a package appears twice, toMap keeps
            // the later entry.
            if (packageName.isBlank()) null else packageName to (app.appName ?: "")
        }.toMap()
        // The server's totalHours string is shown unchanged.
        binding.tvTotalUsage.text = data.totalHours
        if (data.usages.isNotEmpty()) {
            binding.layoutEmptyUsage.root.visibility = View.GONE
            binding.rvUsage.visibility = View.VISIBLE
            usageAdapter.setData(data.usages, data.totalMinutes, nameMap)
        } else {
            // A bound child with no usage rows gets the no-data hint rather than the unbound hint.
            showEmptyUsage(bound = true)
        }
    }

    private fun showEmptyUsage(bound: Boolean = false) {
        binding.layoutEmptyUsage.root.visibility = View.VISIBLE
        binding.rvUsage.visibility = View.GONE
        binding.layoutEmptyUsage.tvEmptyUsageHint.text = if (bound) {
            getString(R.string.usage_empty_no_data)
        } else {
            getString(R.string.usage_empty_unbound)
        }
        // Also empties the adapter; the total of 1 keeps the adapter's stored total positive.
        usageAdapter.setData(emptyList(), totalMinutes = 1)
    }

    /**
     * Fills each grid card's title, description, icon and target screen. The cards start in
     * ApiHelper's stored controllable state until loadData resolves.
     */
    private fun setupDeviceGrid() {
        setupItem(binding.itemSchedule.root, "定时锁屏", "设置孩子手机固定开屏、锁屏时间", R.drawable.slice_icon_schedule) {
            openControl(ScheduleLockActivity::class.java)
        }
        setupItem(binding.itemTimeLimit.root, "时长限制", "设置孩子每天使用时长", R.drawable.slice_icon_timelimit) {
            openControl(TimeLimitActivity::class.java)
        }
        setupItem(binding.itemTimePeriod.root, "时段管控", "设置禁止使用手机时段\n（只允许使用学习软件）", R.drawable.slice_icon_period) {
            openControl(TimePeriodActivity::class.java)
        }
        setupItem(binding.itemAppManage.root, "应用管理", "应用黑/白名单设置", R.drawable.slice_icon_app) {
            openControl(AppManageActivity::class.java)
        }
        setupItem(binding.itemRemote.root, "远程管控", "家长可远程控制孩子手机", R.drawable.slice_icon_remote) {
            openControl(RemoteControlActivity::class.java)
        }
        setupItem(binding.itemShare.root, "分享管理", "分享给其他家人\n对孩子进行管理", R.drawable.slice_icon_share) {
            openControl(ShareManageActivity::class.java)
        }
        setDeviceControlsEnabled(ApiHelper.hasControllableChild())
    }

    private fun openControl(activity: Class<*>) {
        // Controllability is checked again at click time, against ApiHelper's current flag.
        if (!ApiHelper.hasControllableChild()) {
            Toast.makeText(requireContext(), "请先绑定孩子设备后再管控", Toast.LENGTH_SHORT).show()
            return
        }
        startActivity(Intent(requireContext(), activity))
    }

    private fun setDeviceControlsEnabled(enabled: Boolean) {
        // Can be called before a binding exists or after it is gone; in that case it does nothing.
        if (_binding == null) return
        // Disabled cards are dimmed to 45% opacity as well as made non-clickable.
        val alpha = if (enabled) 1f else 0.45f
        listOf(
            binding.itemSchedule.root,
            binding.itemTimeLimit.root,
            binding.itemTimePeriod.root,
            binding.itemAppManage.root,
            binding.itemRemote.root,
            binding.itemShare.root,
        ).forEach { card ->
            card.isEnabled = enabled
            card.alpha = alpha
        }
    }

    /**
     * Expects each card layout to contain tvTitle, tvDesc and ivIcon.
     */
    private fun setupItem(view: View, title: String, desc: String, iconRes: Int, onClick: () -> Unit) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvDesc).text = desc
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(iconRes)
        view.setOnClickListener { onClick() }
    }

    override fun onDestroyView() {
        // Callbacks are removed before _binding is nulled, so no queued runnable runs against a
        // missing view.
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.removeCallbacks(statusRefreshRunnable)
        stopLockTick()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Holds the current usage rows, total minutes and package-to-name map, and delegates each
     * row's rendering to UsageItemUi.bind.
     */
    class UsageAdapter : RecyclerView.Adapter<UsageAdapter.VH>() {
        private var items: List<AppUsage> = emptyList()
        private var total: Int = 1
        private var nameMap: Map<String, String> = emptyMap()

        fun setData(list: List<AppUsage>, totalMinutes: Int, names: Map<String, String> = emptyMap()) {
            items = list
            // Non-positive totals become 1, so 0 or -5 both store 1 and total stays at least 1.
            total = if (totalMinutes <= 0) 1 else totalMinutes
            nameMap = names
            // Replaces the whole list, so every visible row is rebound.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val b = ItemAppUsageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(b)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Each row receives its position and the list size along with the shared total and
            // name map.
            UsageItemUi.bind(holder.binding, items[position], nameMap, total, position, items.size)
        }

        override fun getItemCount(): Int = items.size

        class VH(val binding: ItemAppUsageBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
