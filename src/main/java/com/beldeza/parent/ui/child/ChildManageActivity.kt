/*
 * Shows the parent's children in a list and lets the parent switch the current child, rebind a
 * device, or unbind a child or dismiss a family. When a detail pane is usable, tapping a card
 * fills `binding.detailPanel` with that child's actions and the card buttons are hidden; otherwise
 * each card carries its own buttons. Deletion runs in order: confirm dialog, check that an unbind
 * password exists, password dialog, API call, then refresh the list. The list is fetched in
 * `onCreate` and again in every `onResume`, so coming back from the bind or password screens picks
 * up changes.
 */
package com.beldeza.parent.ui.child

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldeza.parent.R
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.api.ChildItem
import com.beldeza.parent.api.ParentApiFacade
import com.beldeza.parent.databinding.ActivityChildManageBinding
import com.beldeza.parent.databinding.ItemChildManageBinding
import com.beldeza.parent.databinding.PanelChildDetailBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.ui.bind.BindActivity
import com.beldeza.parent.ui.profile.UnbindPasswordActivity
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.TabletHelper
import kotlinx.coroutines.launch

class ChildManageActivity : BaseActivity() {

    private lateinit var binding: ActivityChildManageBinding
    private val adapter = ChildAdapter()
    /**
     * Set only by card taps while the detail pane is in use; null means no card is selected and
     * every card is drawn at full opacity.
     */
    private var selectedChildId: String? = null
    /**
     * Re-evaluated on every read and reads `binding`, so it must not be used before `onCreate`
     * assigns the binding.
     */
    private val useDetailPane get() = TabletHelper.canUseDetailPane(binding.detailPanel)

    override fun applyTabletContentWidth(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChildManageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        binding.rvChildren.layoutManager = LinearLayoutManager(this)
        binding.rvChildren.adapter = adapter

        binding.btnAddChild.setOnClickListener {
            startActivity(Intent(this, BindActivity::class.java).putExtra(BindActivity.EXTRA_MODE, BindActivity.MODE_ADD))
        }

        // `onResume` follows `onCreate`, so on first launch the list is requested twice.
        loadChildren()
    }

    override fun onResume() {
        super.onResume()
        loadChildren()
    }

    /**
     * Runs in `lifecycleScope`, so the request is cancelled with the activity; on failure the
     * adapter keeps its previous items and only a toast is shown.
     */
    private fun loadChildren() {
        lifecycleScope.launch {
            try {
                val children = ParentApiFacade.listChildren()
                adapter.setData(children)
            } catch (e: Exception) {
                Toast.makeText(this@ChildManageActivity, "加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * `appRemoved` is checked before `bound`, so a child with both set shows the reinstall
     * message; online state is consulted only for bound children.
     */
    private fun bindStatusText(child: ChildItem): String =
        if (child.appRemoved) "孩子端已卸载，请重新绑定"
        else if (child.bound) "已绑定 · ${if (child.online) "在线" else "离线"}"
        else if (child.pendingBind) "待绑定（已生成绑定码，请在孩子端输入）"
        else "未绑定设备"

    /**
     * Pending children fall through to the secondary colour, the same as children with no device.
     */
    private fun bindStatusColor(child: ChildItem) =
        if (child.appRemoved) R.color.warning_red
        else if (child.bound) R.color.online_green
        else R.color.text_secondary

    /**
     * Passes the child's id and name so `BindActivity` can rebind that existing child in "rebind"
     * mode.
     */
    private fun openRebind(child: ChildItem) {
        startActivity(
            Intent(this, BindActivity::class.java).apply {
                putExtra(BindActivity.EXTRA_MODE, BindActivity.MODE_REBIND)
                putExtra(BindActivity.EXTRA_CHILD_ID, child.id)
                putExtra(BindActivity.EXTRA_CHILD_NAME, child.name)
            }
        )
    }

    /**
     * Does nothing without a detail pane; otherwise builds a fresh panel each call and replaces
     * whatever the pane held before.
     */
    private fun showChildDetail(child: ChildItem) {
        if (!useDetailPane) return
        val panel = PanelChildDetailBinding.inflate(layoutInflater)
        panel.tvDetailName.text = child.name
        panel.tvDetailStatus.text = bindStatusText(child)
        panel.tvDetailStatus.setTextColor(getColor(bindStatusColor(child)))

        panel.btnDetailSwitch.setOnClickListener {
            ApiHelper.setCurrentChild(child.id)
            Prefs.currentChildName = child.name
            Toast.makeText(this@ChildManageActivity, "已切换到 ${child.name}", Toast.LENGTH_SHORT).show()
            // Redraws every card so the current-child tag moves to the newly chosen child, then
            // rebuilds this panel with the same child.
            adapter.notifyDataSetChanged()
            showChildDetail(child)
        }
        panel.btnDetailRebind.setOnClickListener { openRebind(child) }

        // A `parentRole` of 0 is treated as owner, whose delete action dismisses the family; any
        // other role only unbinds this parent.
        val isOwner = child.parentRole == 0
        panel.btnDetailDelete.text = if (isOwner) "解散家庭" else "解绑孩子"
        panel.btnDetailDelete.setOnClickListener { confirmDeleteChild(child) }

        // The placeholder is hidden while a detail is shown and comes back when its child is
        // removed.
        binding.tvDetailPlaceholder.visibility = View.GONE
        binding.detailPanel.removeAllViews()
        binding.detailPanel.addView(panel.root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The owner check here is passed on as the `dismiss` flag, which later picks the dismiss or
     * unbind API call.
     */
    private fun confirmDeleteChild(child: ChildItem) {
        val isOwner = child.parentRole == 0
        val title = if (isOwner) "解散家庭" else "解绑孩子"
        val message = if (isOwner) "确定解散「${child.name}」的家庭吗？所有成员将解除关联，相关数据将清除。"
        else "确定解绑「${child.name}」吗？您将不再管理此孩子。"
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(if (isOwner) "解散" else "解绑") { _, _ ->
                promptUnbindPassword(child, isOwner)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun promptUnbindPassword(child: ChildItem, dismiss: Boolean) {
        lifecycleScope.launch {
            try {
                // Asks the server whether an unbind password exists; if not, the parent is offered
                // the password settings screen and the flow stops without asking for a password.
                if (!ParentApiFacade.hasUnbindPasswordSet()) {
                    AlertDialog.Builder(this@ChildManageActivity)
                        .setTitle("未设置解绑密码")
                        .setMessage("请先在设置中设置解绑密码后再操作")
                        .setPositiveButton("去设置") { _, _ ->
                            startActivity(Intent(this@ChildManageActivity, UnbindPasswordActivity::class.java))
                        }
                        .setNegativeButton("取消", null)
                        .show()
                    return@launch
                }
                showPasswordDialog(child, dismiss)
            } catch (e: Exception) {
                Toast.makeText(this@ChildManageActivity, "校验失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The positive button is given a null listener in the builder and rewired in
     * `setOnShowListener`, because a builder listener would close the dialog even when the input
     * is blank.
     */
    private fun showPasswordDialog(child: ChildItem, dismiss: Boolean) {
        val input = EditText(this).apply {
            hint = getString(R.string.unbind_pwd_input)
            inputType = android.text.InputType.TYPE_CLASS_TEXT or
                android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
            setPadding(48, 32, 48, 32)
        }
        val dialog = AlertDialog.Builder(this)
            .setTitle("输入解绑密码")
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确认", null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val pwd = input.text.toString()
                // Whitespace-only input counts as blank, so the dialog stays open and shows a hint
                // toast.
                if (pwd.isBlank()) {
                    Toast.makeText(this@ChildManageActivity, "请输入解绑密码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                dialog.dismiss()
                performDeleteChild(child, pwd, dismiss)
            }
        }
        dialog.show()
    }

    /**
     * API failures come back as a failed `Result`; exceptions thrown outside it are caught by the
     * outer `catch`, so both paths end in a toast.
     */
    private fun performDeleteChild(child: ChildItem, password: String, dismiss: Boolean) {
        lifecycleScope.launch {
            try {
                val result = if (dismiss) {
                    ParentApiFacade.dismissFamily(child.id, password)
                } else {
                    ParentApiFacade.unbindChild(child.id, password)
                }
                if (result.isSuccess) {
                    // A removed child that was selected leaves the detail pane, which shows its
                    // placeholder again.
                    if (selectedChildId == child.id) {
                        selectedChildId = null
                        binding.detailPanel.removeAllViews()
                        binding.tvDetailPlaceholder.visibility = View.VISIBLE
                        binding.detailPanel.addView(binding.tvDetailPlaceholder)
                    }
                    // If the removed child was the current one, the list is fetched again and the
                    // first remaining child becomes current. For example, removing A from [A, B]
                    // makes B current, while an empty list clears the selection.
                    if (ApiHelper.isCurrentChild(child.id)) {
                        val children = ParentApiFacade.listChildren()
                        children.firstOrNull()?.let {
                            ApiHelper.setCurrentChild(it.id)
                            Prefs.currentChildName = it.name
                            // Reset to false for the child just chosen here.
                            ApiHelper.setCurrentChildControllable(false)
                        } ?: run {
                            ApiHelper.clearCurrentChild()
                        }
                        adapter.setData(children)
                    } else {
                        // Another child stays current, so only the list needs reloading.
                        loadChildren()
                    }
                    Toast.makeText(this@ChildManageActivity, if (dismiss) "家庭已解散" else "已解绑", Toast.LENGTH_SHORT).show()
                } else {
                    // A failed result with no exception shows no message.
                    result.exceptionOrNull()?.let {
                        Toast.makeText(this@ChildManageActivity, it.message ?: "操作失败", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(this@ChildManageActivity, "操作失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    inner class ChildAdapter : RecyclerView.Adapter<ChildAdapter.VH>() {
        /**
         * Replaced as a whole by `setData`; the adapter does no diffing.
         */
        private var items = emptyList<ChildItem>()

        fun setData(list: List<ChildItem>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemChildManageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val child = items[position]
            holder.b.tvChildName.text = child.name
            // Reads the current child from `ApiHelper` on each bind, so any change to it needs a
            // `notifyDataSetChanged` to show.
            holder.b.tvCurrentTag.visibility = if (ApiHelper.isCurrentChild(child.id)) View.VISIBLE else View.GONE

            holder.b.tvBindStatus.text = bindStatusText(child)
            holder.b.tvBindStatus.setTextColor(
                getColor(bindStatusColor(child))
            )

            // Detail actions visible in list for phone mode; hidden on tablet (use detail panel)
            val showListActions = !useDetailPane
            holder.b.btnSwitch.visibility = if (showListActions) View.VISIBLE else View.GONE
            holder.b.btnRebind.visibility = if (showListActions) View.VISIBLE else View.GONE
            holder.b.btnDelete.visibility = if (showListActions) View.VISIBLE else View.GONE

            // Highlight selected card on tablet
            holder.b.root.isSelected = selectedChildId == child.id
            // Once a card is selected, the others are dimmed to 0.85; with no selection, all cards
            // stay at 1.
            holder.b.root.alpha = if (selectedChildId == null || selectedChildId == child.id) 1f else 0.85f

            // Card taps only act when the detail pane is in use; the full refresh updates the
            // highlight on every card, not just the tapped one.
            holder.b.root.setOnClickListener {
                if (useDetailPane) {
                    selectedChildId = child.id
                    showChildDetail(child)
                    notifyDataSetChanged()
                }
            }

            // Stores the new current child in `ApiHelper` and its name in `Prefs`, then redraws
            // the list so the current tag follows.
            holder.b.btnSwitch.setOnClickListener {
                ApiHelper.setCurrentChild(child.id)
                Prefs.currentChildName = child.name
                Toast.makeText(this@ChildManageActivity, "已切换到 ${child.name}", Toast.LENGTH_SHORT).show()
                notifyDataSetChanged()
                if (useDetailPane) showChildDetail(child)
            }

            holder.b.btnRebind.setOnClickListener { openRebind(child) }

            val isOwner = child.parentRole == 0
            // Uses the same `parentRole` rule as the detail panel, with shorter labels on the
            // card.
            holder.b.btnDelete.text = if (isOwner) "解散" else "解绑"
            holder.b.btnDelete.setOnClickListener { confirmDeleteChild(child) }

        }
        override fun getItemCount() = items.size

        inner class VH(val b: ItemChildManageBinding) : RecyclerView.ViewHolder(b.root)
    }
}
