/*
 * Shows the current child's timed lock and unlock rules in a list and lets the parent add, edit,
 * toggle and delete them through a server API. Rules are fetched into the shared items list, which
 * the adapter reads directly. Every successful create, update or delete calls loadRules again, so
 * the list is rebuilt from the server rather than patched locally. Adding goes type sheet, then
 * edit sheet, then optionally the repeat sheet, then persistItem; editing an existing rule skips
 * the type sheet. Sheets appear either as dialogs or inside the detail panel, and canManage,
 * refreshed by each load, gates saving and deleting.
 */
package com.beldeza.parent.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldeza.parent.R
import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.api.TimingPowerItem
import com.beldeza.parent.databinding.ActivityScheduleLockBinding
import com.beldeza.parent.databinding.BottomSheetScheduleEditBinding
import com.beldeza.parent.databinding.BottomSheetScheduleRepeatBinding
import com.beldeza.parent.databinding.BottomSheetScheduleTypeBinding
import com.beldeza.parent.databinding.ItemScheduleRuleBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.ChildControlGate
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.ScheduleItem
import com.beldeza.parent.util.ScheduleLockJson
import com.beldeza.parent.util.TabletHelper
import com.beldeza.parent.util.WheelPickerHelper
import java.util.UUID
import kotlinx.coroutines.launch

class ScheduleLockActivity : BaseActivity() {

    private lateinit var binding: ActivityScheduleLockBinding
    private lateinit var adapter: ScheduleAdapter
    /**
     * Backing list for ScheduleAdapter; loadRules clears and refills it, and the enable switch
     * replaces entries in place.
     */
    private val items = mutableListOf<ScheduleItem>()
    /**
     * Starts true so actions are allowed before the first load finishes; each successful load
     * overwrites it.
     */
    private var canManage = true

    override fun applyTabletContentWidth(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The gate check runs after setContentView; when it fails, no listeners or adapter are set
        // up and nothing is loaded.
        if (!ChildControlGate.requireControllable(this)) return

        binding.btnBack.setOnClickListener { finish() }
        adapter = ScheduleAdapter()
        binding.rvSchedules.layoutManager = LinearLayoutManager(this)
        binding.rvSchedules.adapter = adapter
        binding.btnAdd.setOnClickListener { showTypeSheet() }

        loadRules()
    }

    private fun loadRules() {
        val childId = Prefs.currentChildId
        // A zero or negative id means no child is bound, so only a toast is shown and no request
        // is made.
        if (childId <= 0L) {
            Toast.makeText(this, "请先绑定孩子设备", Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            try {
                val response = ApiClient.service.getTimingPowerList(ApiHelper.childIdStr(childId))
                val data = ApiHelper.unwrap(response)
                // A missing payload or a null canManage both count as allowed; only an explicit
                // false turns managing off.
                canManage = data?.canManage != false
                items.clear()
                // A null list yields an empty screen, which refreshList shows through tvEmpty.
                data?.list.orEmpty().forEach { items.add(it.toScheduleItem()) }
                refreshList()
            } catch (e: Exception) {
                Toast.makeText(this@ScheduleLockActivity, "加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Maps server fields to rules: powerType 1 is lock and any other value is unlock, and status 0
     * means enabled. A rule has one executeTime, so start and end are the same; for example,
     * executeTime "22:00" gives start = end = "22:00".
     */
    private fun TimingPowerItem.toScheduleItem(): ScheduleItem = ScheduleItem(
        id = id,
        type = if (powerType == 1) ScheduleItem.TYPE_LOCK else ScheduleItem.TYPE_UNLOCK,
        start = executeTime,
        end = executeTime,
        repeat = ApiHelper.executeCycleToRepeat(executeCycle),
        enabled = status == 0
    )

    /**
     * Notifies for the whole list because loadRules replaces every entry; the empty label tracks
     * whether any rule remains.
     */
    private fun refreshList() {
        adapter.notifyDataSetChanged()
        binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Reverses toScheduleItem: lock becomes powerType 1, enabled becomes status 0, and only start
     * is sent as executeTime.
     */
    private suspend fun persistItem(item: ScheduleItem, editing: ScheduleItem?) {
        val childId = Prefs.currentChildId
        if (childId <= 0L) return
        val body = mutableMapOf<String, Any?>(
            "powerType" to if (item.type == ScheduleItem.TYPE_LOCK) 1 else 0,
            "executeCycle" to ApiHelper.repeatToExecuteCycle(item.repeat),
            "executeTime" to item.start,
            "status" to if (item.enabled) 0 else 1
        )
        // An edit with a non-blank id is sent as an update keyed by that id. Anything else is a
        // create keyed by the child, so the random UUID given to new rules in showEditSheet is
        // never sent. A request that fails outright shows its message.
        val response = try {
            if (editing != null && editing.id.isNotBlank()) {
                body["id"] = ApiHelper.idBody(editing.id)
                ApiClient.service.updateTimingPower(body)
            } else {
                body["childId"] = ApiHelper.childIdBody(childId)
                ApiClient.service.createTimingPower(body)
            }
        } catch (e: Exception) {
            Toast.makeText(this, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
            return
        }
        // An HTTP success with no body counts as saved; when a body is present, its isSuccess flag
        // decides. On success the rules are reloaded from the server.
        if (response.isSuccessful && (response.body() == null || response.body()!!.isSuccess())) {
            loadRules()
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, ApiHelper.errorMessage(response), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showTypeSheet() {
        val sheetBinding = BottomSheetScheduleTypeBinding.inflate(layoutInflater)
        // On tablets the sheet is shown inline in the detail panel instead of a dialog.
        val useDetailPane = TabletHelper.canUseDetailPane(binding.detailPanel)
        // dialog is null exactly when the detail pane is used, which is why the non-pane branches
        // can assert it with !!.
        val dialog = if (useDetailPane) null else TabletHelper.createSheetDialog(this)

        // Restores the detail panel to its placeholder: clears the panel, shows the placeholder,
        // and re-adds it if removeAllViews detached it.
        fun dismiss() {
            if (useDetailPane) {
                binding.detailPanel.removeAllViews()
                binding.tvDetailPlaceholder.visibility = View.VISIBLE
                if (binding.tvDetailPlaceholder.parent == null) {
                    binding.detailPanel.addView(binding.tvDetailPlaceholder)
                }
            } else {
                dialog?.dismiss()
            }
        }

        // The type sheet closes before the edit sheet opens, so in the detail pane the edit sheet
        // takes its place.
        sheetBinding.btnUnlock.setOnClickListener { dismiss(); showEditSheet(ScheduleItem.TYPE_UNLOCK, null) }
        sheetBinding.btnLock.setOnClickListener { dismiss(); showEditSheet(ScheduleItem.TYPE_LOCK, null) }
        sheetBinding.btnCancel.setOnClickListener { dismiss() }

        // Hides the placeholder and replaces the panel content, so only one sheet is ever inline
        // at a time.
        if (useDetailPane) {
            binding.tvDetailPlaceholder.visibility = View.GONE
            binding.detailPanel.removeAllViews()
            binding.detailPanel.addView(sheetBinding.root, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        } else {
            TabletHelper.setSheetContent(dialog!!, sheetBinding.root)
            dialog.show()
        }
    }

    private fun showEditSheet(type: String, editing: ScheduleItem?) {
        val sheetBinding = BottomSheetScheduleEditBinding.inflate(layoutInflater)
        // Picks the pane from tablet mode and panel visibility, not from canUseDetailPane as
        // showTypeSheet does.
        val useDetailPane = TabletHelper.isTablet(this) && binding.detailPanel.visibility == View.VISIBLE
        val dialog = if (useDetailPane) null else TabletHelper.createSheetDialog(this)

        // Defaults for a new rule are unlock at 07:00 or lock at 22:00, repeating on weekdays; an
        // edited rule keeps its own start and repeat.
        var startTime = editing?.start ?: if (type == ScheduleItem.TYPE_UNLOCK) "07:00" else "22:00"
        var repeat = editing?.repeat ?: "weekday"

        fun dismiss() {
            if (useDetailPane) {
                binding.detailPanel.removeAllViews()
                binding.tvDetailPlaceholder.visibility = View.VISIBLE
                if (binding.tvDetailPlaceholder.parent == null) {
                    binding.detailPanel.addView(binding.tvDetailPlaceholder)
                }
            } else {
                dialog?.dismiss()
            }
        }

        // Chooses edit or add from whether an existing rule was passed, then lock or unlock from
        // type.
        val title = when {
            editing != null && type == ScheduleItem.TYPE_UNLOCK -> R.string.schedule_edit_unlock
            editing != null -> R.string.schedule_edit_lock
            type == ScheduleItem.TYPE_UNLOCK -> R.string.schedule_add_unlock
            else -> R.string.schedule_add_lock
        }
        sheetBinding.tvEditTitle.setText(title)

        // The wheels are preset from startTime; the chosen time is read back only when confirming.
        WheelPickerHelper.setupClockPickers(sheetBinding.timePicker.pickerHour, sheetBinding.timePicker.pickerMinute, startTime)

        sheetBinding.tvRepeatValue.text = ScheduleLockJson.repeatLabel(repeat)
        sheetBinding.btnClose.setOnClickListener { dismiss() }

        // The repeat sheet reports its choice through the callback, which updates both the label
        // and the local repeat variable that the confirm handler later reads.
        sheetBinding.rowRepeat.setOnClickListener {
            showRepeatSheet(repeat) { selected ->
                repeat = selected
                sheetBinding.tvRepeatValue.text = ScheduleLockJson.repeatLabel(selected)
            }
        }

        sheetBinding.btnConfirm.setOnClickListener {
            // Reads the wheels at confirm time as a 24-hour time string.
            startTime = WheelPickerHelper.readClockTime24(sheetBinding.timePicker.pickerHour, sheetBinding.timePicker.pickerMinute)

            // For new rules the id falls back to a random UUID and enabled defaults to true;
            // persistItem decides between create and update from editing, not from this id.
            val updated = ScheduleItem(
                id = editing?.id ?: UUID.randomUUID().toString(),
                type = type,
                start = startTime,
                end = startTime,
                repeat = repeat,
                enabled = editing?.enabled ?: true
            )
            lifecycleScope.launch {
                // Permission is checked inside the coroutine, while the sheet is dismissed right
                // after launch, so a denied save still closes the sheet.
                if (!canManage) {
                    Toast.makeText(this@ScheduleLockActivity, "当前账号无管理权限", Toast.LENGTH_SHORT).show()
                    return@launch
                }
                persistItem(updated, editing)
            }
            // Dismissal does not wait for the save; the result arrives later as a toast and, on
            // success, a reload.
            dismiss()
        }

        if (useDetailPane) {
            binding.tvDetailPlaceholder.visibility = View.GONE
            binding.detailPanel.removeAllViews()
            binding.detailPanel.addView(sheetBinding.root, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ))
        } else {
            TabletHelper.setSheetContent(dialog!!, sheetBinding.root)
            dialog.show()
        }
    }

    private fun showItemMenu(item: ScheduleItem) {
        // There is a single option, so index 0 is the only choice and it leads to delete
        // confirmation.
        val options = arrayOf("删除")
        AlertDialog.Builder(this)
            .setItems(options) { _, which ->
                if (which == 0) confirmDelete(item)
            }
            .show()
    }

    private fun confirmDelete(item: ScheduleItem) {
        if (!canManage) {
            Toast.makeText(this, "当前账号无管理权限", Toast.LENGTH_SHORT).show()
            return
        }
        // A blank id has nothing to pass to deleteTimingPower, so the request is refused locally.
        if (item.id.isBlank()) {
            Toast.makeText(this, "无法删除该规则", Toast.LENGTH_SHORT).show()
            return
        }
        AlertDialog.Builder(this)
            .setTitle("删除定时规则")
            .setMessage("确定删除「${ScheduleLockJson.cardTitle(item)}」吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ ->
                lifecycleScope.launch { deleteItem(item) }
            }
            .show()
    }

    private suspend fun deleteItem(item: ScheduleItem) {
        try {
            val response = ApiClient.service.deleteTimingPower(item.id)
            // Uses the same success rule as persistItem: an empty body counts as success,
            // otherwise isSuccess decides.
            if (response.isSuccessful && (response.body() == null || response.body()!!.isSuccess())) {
                Toast.makeText(this, "已删除", Toast.LENGTH_SHORT).show()
                loadRules()
            } else {
                Toast.makeText(this, ApiHelper.errorMessage(response), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "删除失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showRepeatSheet(current: String, onSelected: (String) -> Unit) {
        // The repeat sheet is always a dialog, even on tablets, so it opens over an inline edit
        // sheet.
        val dialog = TabletHelper.createSheetDialog(this)
        val sheetBinding = BottomSheetScheduleRepeatBinding.inflate(layoutInflater)
        TabletHelper.setSheetContent(dialog, sheetBinding.root)

        // Marks only the option equal to value with the primary color and a check icon; an
        // unrecognized value leaves all three unmarked.
        fun highlightSelection(value: String) {
            sheetBinding.optionWeekday.apply {
                setTextColor(ContextCompat.getColor(this@ScheduleLockActivity, if (value == "weekday") R.color.primary else R.color.text_primary))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, if (value == "weekday") R.drawable.ic_check_blue else 0, 0)
            }
            sheetBinding.optionWeekend.apply {
                setTextColor(ContextCompat.getColor(this@ScheduleLockActivity, if (value == "weekend") R.color.primary else R.color.text_primary))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, if (value == "weekend") R.drawable.ic_check_blue else 0, 0)
            }
            sheetBinding.optionDaily.apply {
                setTextColor(ContextCompat.getColor(this@ScheduleLockActivity, if (value == "daily") R.color.primary else R.color.text_primary))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, if (value == "daily") R.drawable.ic_check_blue else 0, 0)
            }
        }
        highlightSelection(current)
        sheetBinding.btnClose.setOnClickListener { dialog.dismiss() }
        sheetBinding.optionWeekday.setOnClickListener { onSelected("weekday"); dialog.dismiss() }
        sheetBinding.optionWeekend.setOnClickListener { onSelected("weekend"); dialog.dismiss() }
        sheetBinding.optionDaily.setOnClickListener { onSelected("daily"); dialog.dismiss() }
        dialog.show()
    }

    inner class ScheduleAdapter : RecyclerView.Adapter<ScheduleAdapter.VH>() {
        inner class VH(val binding: ItemScheduleRuleBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(ItemScheduleRuleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            val b = holder.binding
            b.tvRuleTitle.text = ScheduleLockJson.cardTitle(item)
            b.tvRepeat.text = ScheduleLockJson.repeatLabel(item.repeat)

            /**
             * The listener is removed before isChecked is set, so rebinding a recycled view does
             * not fire the old listener and resend an update.
             */
            b.switchEnable.setOnCheckedChangeListener(null)
            b.switchEnable.isChecked = item.enabled
            applyEnabledStyle(b, item.enabled)

            /**
             * A toggle updates the local list and style at once, then saves with the old item as
             * editing, so it goes through the update-by-id path; a successful save reloads the
             * list.
             */
            b.switchEnable.setOnCheckedChangeListener { _, isChecked ->
                val updated = item.copy(enabled = isChecked)
                items[position] = updated
                applyEnabledStyle(b, isChecked)
                lifecycleScope.launch { persistItem(updated, item) }
            }

            b.root.setOnClickListener { showEditSheet(item.type, item) }
            b.root.setOnLongClickListener {
                showItemMenu(item)
                true
            }
        }

        private fun applyEnabledStyle(b: ItemScheduleRuleBinding, enabled: Boolean) {
            // Disabled rules fade to 45% opacity and switch the title to the secondary text color.
            val alpha = if (enabled) 1f else 0.45f
            b.contentBlock.alpha = alpha
            b.tvRuleTitle.setTextColor(
                if (enabled) ContextCompat.getColor(this@ScheduleLockActivity, R.color.text_primary)
                else ContextCompat.getColor(this@ScheduleLockActivity, R.color.text_secondary)
            )
            // Clearing both tint lists leaves the switch on its default colors for either state.
            b.switchEnable.trackTintList = null
            b.switchEnable.thumbTintList = null
        }

        override fun getItemCount() = items.size
    }
}
