/*
 * Lets a parent force-lock the currently selected child device or grant it a temporary unlock,
 * with two rows whose text and color show the lock state. Lock state lives in two places: the
 * in-memory deviceLocked flag and a per-child lock deadline kept in Prefs, and isDeviceLocked
 * treats either one as locked. On start the screen fetches remote-control data, stores the
 * server's lock deadline in Prefs and redraws. A 5-second poll and a 1-second countdown loop then
 * run until onStop. Confirming a bottom sheet saves the preset to Prefs and sends a command, whose
 * callback either undoes the local lock or refreshes from the server.
 */
package com.beldeza.parent.ui.remote

import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.R
import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.api.DeviceStatus
import com.beldeza.parent.api.ParentApiFacade
import com.beldeza.parent.api.RemoteControlData
import com.beldeza.parent.databinding.ActivityRemoteControlBinding
import com.beldeza.parent.databinding.BottomSheetRemoteControlBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.ChildControlGate
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.TabletHelper
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RemoteControlActivity : BaseActivity() {

    private lateinit var binding: ActivityRemoteControlBinding
    /**
     * Only part of the lock state; every check goes through isDeviceLocked, which also reads the
     * Prefs deadline.
     */
    private var deviceLocked = false
    /**
     * Starts as true and is read only by the online check in sendCommand, so a failed first fetch
     * does not block commands.
     */
    private var deviceOnline = true
    /**
     * Handle of the per-second redraw loop; cancelled by onStop, by a failed lock and by a
     * successful unlock.
     */
    private var countdownJob: Job? = null
    private var refreshJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoteControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the gate returns false, setup stops here and no row listeners or rendering are set
        // up.
        if (!ChildControlGate.requireControllable(this)) return

        binding.btnBack.setOnClickListener { finish() }

        binding.rowForceLock.tvLabel.text = getString(R.string.remote_force_lock)
        binding.rowTempUnlock.tvLabel.text = getString(R.string.remote_temp_unlock)

        binding.rowForceLock.root.setOnClickListener { showPresetSheet(RemotePreset.FORCE_LOCK) }
        binding.rowTempUnlock.root.setOnClickListener {
            val childId = Prefs.currentChildId
            if (childId <= 0) {
                Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Temporary unlock only makes sense while locked; showPresetSheet repeats this check
            // because the force-lock path also reaches it.
            if (!isDeviceLocked(childId)) {
                Toast.makeText(this, getString(R.string.remote_not_locked), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showPresetSheet(RemotePreset.TEMP_UNLOCK)
        }

        renderRows()
    }

    /**
     * Fetches once right away and then starts both loops; onStop cancels them, so nothing polls
     * while the screen is hidden.
     */
    override fun onStart() {
        super.onStart()
        refreshStatus()
        startAutoRefresh()
        startCountdownIfNeeded()
    }

    override fun onStop() {
        refreshJob?.cancel()
        countdownJob?.cancel()
        super.onStop()
    }

    private fun startAutoRefresh() {
        // Cancelling first keeps a single poll loop alive across repeated onStart calls. The first
        // poll waits 5 s because onStart has already refreshed, and polls never show error toasts.
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            while (isActive) {
                delay(5000)
                refreshStatus(showError = false)
            }
        }
    }

    /**
     * Runs while the child counts as locked. Each tick re-checks the state and calls renderRows,
     * so the remaining-time text updates once a second. The isActive guard keeps a second loop
     * from starting while one is running.
     */
    private fun startCountdownIfNeeded() {
        val childId = Prefs.currentChildId
        if (childId > 0 && isDeviceLocked(childId)) {
            if (countdownJob?.isActive == true) return
            countdownJob = lifecycleScope.launch {
                while (isActive) {
                    val id = Prefs.currentChildId
                    // The loop sets deviceLocked to false and redraws once before leaving when
                    // there is no child or the lock check fails.
                    if (id <= 0 || !isDeviceLocked(id)) {
                        deviceLocked = false
                        renderRows()
                        break
                    }
                    deviceLocked = true
                    renderRows()
                    delay(1000)
                }
            }
        } else {
            countdownJob?.cancel()
        }
    }

    /**
     * showError is false for background polls and command callbacks, so only the first fetch on
     * start reports failures. With no child bound, the screen shows offline and unlocked without
     * any request.
     */
    private fun refreshStatus(showError: Boolean = true) {
        val childId = Prefs.currentChildId
        if (childId <= 0) {
            deviceOnline = false
            deviceLocked = false
            renderRows()
            return
        }
        lifecycleScope.launch {
            try {
                // A null unwrap result counts as a failed fetch and leaves the current state as it
                // is.
                val data = ApiHelper.unwrap(
                    ApiClient.service.getRemoteControl(ApiHelper.childIdStr(childId))
                )
                if (data != null) {
                    applyRemoteData(data)
                    // A second, HTTP-based status check runs only after good remote data, and it
                    // can only raise deviceOnline.
                    refreshHttpOnline(childId)
                } else if (showError) {
                    Toast.makeText(
                        this@RemoteControlActivity,
                        "状态获取失败",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                if (showError) {
                    Toast.makeText(
                        this@RemoteControlActivity,
                        "状态获取失败: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Turns the server's force_lock item into a local deadline. Example: remainingSec 90 stores
     * now + 90,000 ms. An unlimited lock with remainingSec 0 gives a deadline equal to now, which
     * fails the check below, so nothing is stored and the lock holds only through deviceLocked.
     */
    private fun applyRemoteData(remote: RemoteControlData) {
        val childId = Prefs.currentChildId
        deviceOnline = remote.childOnline

        val lockItem = remote.items.firstOrNull { it.controlType == "force_lock" }
        val hasLock = lockItem != null && (lockItem.remainingSec > 0 || lockItem.unlimited)

        if (hasLock && childId > 0) {
            val lockUntilMs = System.currentTimeMillis() + (lockItem?.remainingSec ?: 0) * 1000L
            if (lockUntilMs > System.currentTimeMillis()) {
                Prefs.setRemoteLockUntil(childId, lockUntilMs)
            }
        } else if (childId > 0) {
            // Without an active server lock, any local deadline for this child is dropped.
            Prefs.clearRemoteLock(childId)
        }

        deviceLocked = hasLock || (childId > 0 && Prefs.isRemoteLocked(childId))
        renderRows()
        startCountdownIfNeeded()
    }

    /**
     * Only ever sets deviceOnline to true. An offline answer or a failed query leaves the value
     * that came from childOnline.
     */
    private fun refreshHttpOnline(childId: Long) {
        lifecycleScope.launch {
            try {
                val status = ParentApiFacade.getDeviceStatus(childId)
                if (status.online) deviceOnline = true
            } catch (e: Exception) {
                // 查询失败时保持原在线状态
            }
        }
    }

    @Deprecated("保留兼容", ReplaceWith("applyRemoteData"))
    private fun applyStatus(status: DeviceStatus) {
        val childId = Prefs.currentChildId
        if (!status.bound || status.appRemoved) {
            if (childId > 0) Prefs.clearRemoteLock(childId)
            deviceOnline = false
            deviceLocked = false
            countdownJob?.cancel()
            renderRows()
            return
        }
        deviceOnline = status.online
        if (status.remoteLocked) {
            syncLockUntil(childId, status)
        } else if (childId > 0 && !Prefs.isRemoteLocked(childId)) {
            Prefs.clearRemoteLock(childId)
        }
        deviceLocked = status.remoteLocked || (childId > 0 && Prefs.isRemoteLocked(childId))
        renderRows()
        startCountdownIfNeeded()
    }

    private fun syncLockUntil(childId: Long, status: DeviceStatus) {
        if (childId <= 0) return
        val untilMs = status.lockUntil?.let {
            runCatching { Instant.parse(it).toEpochMilli() }.getOrNull()
        }
        if (untilMs != null && untilMs > System.currentTimeMillis()) {
            Prefs.setRemoteLockUntil(childId, untilMs)
        } else if (status.lockRemainMinutes > 0) {
            Prefs.setRemoteLockUntil(
                childId,
                System.currentTimeMillis() + status.lockRemainMinutes * 60_000L
            )
        }
    }

    /**
     * Locked if either the in-memory flag is set or the Prefs deadline is still in the future.
     */
    private fun isDeviceLocked(childId: Long): Boolean =
        deviceLocked || Prefs.isRemoteLocked(childId)

    /**
     * With no child, both rows read as not enabled and the temp-unlock row is dimmed to 0.55
     * alpha.
     */
    private fun renderRows() {
        val childId = Prefs.currentChildId
        if (childId <= 0) {
            binding.rowForceLock.tvValue.text = getString(R.string.remote_not_enabled)
            binding.rowTempUnlock.tvValue.text = getString(R.string.remote_not_enabled)
            styleRow(binding.rowForceLock.tvValue, false, true)
            styleRow(binding.rowTempUnlock.tvValue, false, false)
            binding.rowTempUnlock.root.alpha = 0.55f
            return
        }

        // Copies the combined result back into the flag, so a deadline in Prefs alone also makes
        // the flag true.
        deviceLocked = isDeviceLocked(childId)

        if (deviceLocked) {
            // formatRemainText returns an empty string when Prefs has no future deadline, for
            // example for an unlimited lock, and then the plain locking text is shown.
            val remain = formatRemainText(childId)
            binding.rowForceLock.tvValue.text =
                if (remain.isNotEmpty()) getString(R.string.remote_locking_remain, remain)
                else getString(R.string.remote_locking)
            styleRow(binding.rowForceLock.tvValue, true, true)

            val hasTempConfig = Prefs.getRemotePresetEnabled(childId, RemotePreset.TEMP_UNLOCK.key)
            binding.rowTempUnlock.tvValue.text =
                if (hasTempConfig) getString(R.string.remote_tap_to_unlock)
                else getString(R.string.remote_not_enabled)
            styleRow(binding.rowTempUnlock.tvValue, hasTempConfig, true)
            binding.rowTempUnlock.root.alpha = 1f
        } else {
            // Unlocked: the lock row shows the saved preset duration, and the unlock row is greyed
            // out because there is nothing to unlock.
            binding.rowForceLock.tvValue.text = presetDisplay(childId, RemotePreset.FORCE_LOCK)
            styleRow(
                binding.rowForceLock.tvValue,
                Prefs.getRemotePresetEnabled(childId, RemotePreset.FORCE_LOCK.key),
                true
            )

            binding.rowTempUnlock.tvValue.text = getString(R.string.remote_not_locked)
            styleRow(binding.rowTempUnlock.tvValue, false, false)
            binding.rowTempUnlock.root.alpha = 0.55f
        }
    }

    private fun styleRow(valueView: TextView, active: Boolean, enabled: Boolean) {
        // Red marks an active, usable row. Secondary color marks usable but inactive, and hint
        // color marks a disabled row.
        val colorRes = when {
            active && enabled -> R.color.warning_red
            enabled -> R.color.text_secondary
            else -> R.color.text_hint
        }
        valueView.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    /**
     * Example: an enabled preset of 90 minutes is formatted as "1小时30分" inside the duration
     * string.
     */
    private fun presetDisplay(childId: Long, preset: RemotePreset): String {
        if (!Prefs.getRemotePresetEnabled(childId, preset.key)) {
            return getString(R.string.remote_not_enabled)
        }
        val minutes = Prefs.getRemotePresetMinutes(childId, preset.key)
        return getString(R.string.remote_preset_duration, formatDuration(minutes))
    }

    private fun showPresetSheet(preset: RemotePreset) {
        val childId = Prefs.currentChildId
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            return
        }
        val locked = isDeviceLocked(childId)
        if (preset == RemotePreset.TEMP_UNLOCK && !locked) {
            Toast.makeText(this, getString(R.string.remote_not_locked), Toast.LENGTH_SHORT).show()
            return
        }

        val dialog = TabletHelper.createSheetDialog(this)
        val sheetBinding = BottomSheetRemoteControlBinding.inflate(layoutInflater)
        TabletHelper.setSheetContent(dialog, sheetBinding.root)

        val isTempUnlock = preset == RemotePreset.TEMP_UNLOCK
        sheetBinding.tvSheetTitle.text = when (preset) {
            RemotePreset.FORCE_LOCK -> getString(R.string.remote_force_lock)
            RemotePreset.TEMP_UNLOCK -> getString(R.string.remote_temp_unlock)
        }
        sheetBinding.radioOn.text = sheetBinding.tvSheetTitle.text
        sheetBinding.radioOff.text = getString(
            if (isTempUnlock) R.string.remote_no_unlock else R.string.remote_no_limit
        )

        val enabled = when {
            // Temp unlock only reaches this point while locked, so its radio starts on.
            isTempUnlock && locked -> true
            isTempUnlock -> false
            else -> Prefs.getRemotePresetEnabled(childId, preset.key)
        }
        val totalMinutes = when {
            isTempUnlock -> Prefs.getRemotePresetMinutes(childId, preset.key)
            // While already locked, the force-lock sheet shows the remaining time, at least 1
            // minute, instead of the preset.
            locked -> Prefs.remoteLockRemainMinutes(childId).coerceAtLeast(1)
            else -> Prefs.getRemotePresetMinutes(childId, preset.key)
        }

        sheetBinding.radioGroup.check(if (enabled) R.id.radioOn else R.id.radioOff)
        // Hours are capped at 12. Example: 150 minutes shows 2 h 30 min, and 800 minutes shows 12
        // h 20 min because setupPicker clamps 13 to 12.
        setupPicker(sheetBinding.pickerHour, 0, 12, totalMinutes / 60)
        setupPicker(sheetBinding.pickerMinute, 0, 59, totalMinutes % 60)
        updatePickersEnabled(isTempUnlock, sheetBinding, enabled)

        sheetBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            updatePickersEnabled(isTempUnlock, sheetBinding, checkedId == R.id.radioOn)
        }

        sheetBinding.btnClose.setOnClickListener { dialog.dismiss() }
        sheetBinding.btnConfirm.setOnClickListener {
            val on = sheetBinding.radioGroup.checkedRadioButtonId == R.id.radioOn
            // Temp unlock never uses these pickers because they stay disabled for it; sendUnlock
            // reads the stored preset instead.
            var minutes = sheetBinding.pickerHour.value * 60 + sheetBinding.pickerMinute.value
            // A force lock turned on with 0 h 0 min falls back to 30 minutes.
            if (on && !isTempUnlock && minutes <= 0) {
                minutes = 30
            }
            when {
                isTempUnlock -> {
                    val wasEnabled = Prefs.getRemotePresetEnabled(childId, preset.key)
                    Prefs.setRemotePreset(
                        childId,
                        preset.key,
                        on,
                        minutes.coerceAtLeast(1)
                    )
                    renderRows()
                    dialog.dismiss()
                    // Turning unlock on sends it. Turning it off sends a stop only if the preset
                    // was enabled before, and otherwise nothing is sent.
                    when {
                        on -> sendUnlock()
                        wasEnabled -> sendStopTempUnlock()
                    }
                }
                on -> {
                    Prefs.setRemotePreset(childId, preset.key, true, minutes)
                    renderRows()
                    dialog.dismiss()
                    sendLock(minutes)
                }
                else -> {
                    // Turning force lock off only saves the preset; no unlock command goes to the
                    // device.
                    Prefs.setRemotePreset(childId, preset.key, false, minutes.coerceAtLeast(1))
                    renderRows()
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    private fun updatePickersEnabled(
        isTempUnlock: Boolean,
        binding: BottomSheetRemoteControlBinding,
        enabledVisual: Boolean
    ) {
        // Pickers can be edited only for force lock with the radio on, so the temp-unlock duration
        // cannot be edited here.
        val canEdit = enabledVisual && !isTempUnlock
        binding.pickerHour.isEnabled = canEdit
        binding.pickerMinute.isEnabled = canEdit
        binding.pickerHour.alpha = if (canEdit) 1f else 0.4f
        binding.pickerMinute.alpha = if (canEdit) 1f else 0.4f
    }

    private fun setupPicker(picker: NumberPicker, min: Int, max: Int, value: Int) {
        picker.minValue = min
        picker.maxValue = max
        picker.value = value.coerceIn(min, max)
        picker.wrapSelectorWheel = true
    }

    /**
     * Applies the lock locally before the server replies: the deadline, the flag, a redraw and the
     * countdown. Example: 45 minutes sets now + 2,700,000 ms. A failed send undoes all of this,
     * and a successful one refreshes from the server.
     */
    private fun sendLock(minutes: Int) {
        val childId = Prefs.currentChildId
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            return
        }
        val until = System.currentTimeMillis() + minutes * 60_000L
        Prefs.setRemoteLockUntil(childId, until)
        deviceLocked = true
        renderRows()
        startCountdownIfNeeded()
        sendCommand(
            type = "force_lock",
            label = getString(R.string.remote_lock_sent),
            duration = minutes,
            unlimited = false,
            requireOnline = true
        ) { ok ->
            if (!ok) {
                Prefs.clearRemoteLock(childId)
                deviceLocked = false
                countdownJob?.cancel()
                renderRows()
            } else {
                refreshStatus(showError = false)
            }
        }
    }

    private fun sendStopTempUnlock() {
        // Stopping a temp unlock is sent as unlimited with duration 0, which gives a duplicate
        // window of 0 in sendCommand.
        sendCommand(
            type = "temp_unlock",
            label = getString(R.string.remote_unlock_stopped),
            duration = 0,
            unlimited = true,
            requireOnline = true
        ) { ok ->
            if (ok) refreshStatus(showError = false)
        }
    }

    /**
     * Sends the stored temp-unlock minutes, at least 1, and skips the online check. On success the
     * local lock is cleared and the countdown stopped before the server refresh.
     */
    private fun sendUnlock() {
        val childId = Prefs.currentChildId
        if (!isDeviceLocked(childId)) {
            Toast.makeText(this, "当前未处于锁屏状态", Toast.LENGTH_SHORT).show()
            return
        }
        val unlockMinutes = Prefs.getRemotePresetMinutes(
            childId,
            RemotePreset.TEMP_UNLOCK.key
        ).coerceAtLeast(1)
        sendCommand(
            type = "temp_unlock",
            label = getString(R.string.remote_unlock_sent),
            duration = unlockMinutes,
            unlimited = false,
            requireOnline = false
        ) { ok ->
            if (ok) {
                Prefs.clearRemoteLock(childId)
                deviceLocked = false
                countdownJob?.cancel()
                renderRows()
                refreshStatus(showError = false)
            }
        }
    }

    /**
     * Calls onResult exactly once in every path: false for a missing child, offline device, HTTP
     * or body failure, or any exception, and true only after a successful send.
     */
    private fun sendCommand(
        type: String,
        label: String,
        duration: Int,
        unlimited: Boolean = false,
        requireOnline: Boolean = false,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        val childId = Prefs.currentChildId
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            onResult?.invoke(false)
            return
        }
        lifecycleScope.launch {
            try {
                if (requireOnline) {
                    val st = ParentApiFacade.getDeviceStatus(childId)
                    // The device counts as offline only when the HTTP status, the child's own flag
                    // and the cached deviceOnline are all false.
                    if (!st.online && !st.childOnline && !deviceOnline) {
                        Toast.makeText(
                            this@RemoteControlActivity,
                            "孩子设备离线，请稍后再试",
                            Toast.LENGTH_SHORT
                        ).show()
                        onResult?.invoke(false)
                        return@launch
                    }
                }
                // The duration is sent only as a duplicate window in seconds. Example: 30 minutes
                // gives 1800, and unlimited gives 0.
                val duplicateWindowSec = if (unlimited) 0 else duration * 60
                val response = ParentApiFacade.sendRemoteCommand(
                    childId,
                    type,
                    unlimited,
                    duplicateWindowSec
                )
                // A missing body still counts as success; only an explicit isSuccess() false, or a
                // non-2xx response, fails.
                if (response.isSuccessful && response.body()?.isSuccess() != false) {
                    Toast.makeText(this@RemoteControlActivity, label, Toast.LENGTH_LONG).show()
                    // Waits 800 ms after the toast before running the callback, whose refresh
                    // reads the server state again.
                    delay(800)
                    onResult?.invoke(true)
                } else {
                    val err = ApiHelper.errorMessage(response)
                    Toast.makeText(this@RemoteControlActivity, "发送失败: $err", Toast.LENGTH_SHORT).show()
                    onResult?.invoke(false)
                }
            } catch (e: Exception) {
                Toast.makeText(this@RemoteControlActivity, "发送失败: ${e.message}", Toast.LENGTH_SHORT).show()
                onResult?.invoke(false)
            }
        }
    }

    /**
     * Rounds up to whole seconds. Example: 3,601,500 ms gives 3602 s, which is 1 h 0 min, and
     * 59,001 ms gives 60 s, which is 1 min 0 s. The seconds-only case shows at least 1.
     */
    private fun formatRemainText(childId: Long): String {
        val remainMs = Prefs.remoteLockRemainMillis(childId)
        if (remainMs <= 0) return ""
        val totalSec = ((remainMs + 999) / 1000).toInt()
        val h = totalSec / 3600
        val m = (totalSec % 3600) / 60
        val s = totalSec % 60
        return when {
            h > 0 -> getString(R.string.remote_remain_hours_minutes, h, m)
            m > 0 -> getString(R.string.remote_remain_minutes_seconds, m, s)
            else -> getString(R.string.remote_remain_seconds, s.coerceAtLeast(1))
        }
    }

    /**
     * Examples: 90 gives "1小时30分", 120 gives "2小时", and 45 or 0 fall through to the minutes-only
     * form.
     */
    private fun formatDuration(minutes: Int): String {
        val h = minutes / 60
        val m = minutes % 60
        return when {
            h > 0 && m > 0 -> "${h}小时${m}分"
            h > 0 -> "${h}小时"
            else -> "${minutes}分钟"
        }
    }

    /**
     * Each key is both the Prefs preset key and the control type used in applyRemoteData and
     * sendCommand.
     */
    private enum class RemotePreset(val key: String) {
        FORCE_LOCK("force_lock"),
        TEMP_UNLOCK("temp_unlock")
    }
}
