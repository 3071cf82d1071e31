/*
 * Shows the family members who share guardianship of the currently selected child, and lets the
 * user change the role of members who can be edited. The screen loads `members` through
 * `ShareMemberRepository` when it is created and again on every resume, and the adapter draws rows
 * straight from that shared list. Tapping an editable row opens a role editor, placed either in
 * the side detail panel or in a sheet dialog. Picking a role starts an asynchronous update, closes
 * the editor, and reloads the list if the update succeeds.
 */
package com.beldeza.parent.ui.share

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldeza.parent.R
import com.beldeza.parent.databinding.ActivityShareManageBinding
import com.beldeza.parent.databinding.BottomSheetShareRoleBinding
import com.beldeza.parent.databinding.ItemShareMemberBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.ui.profile.InviteAcceptHelper
import com.beldeza.parent.util.ChildControlGate
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.TabletHelper
import kotlinx.coroutines.launch

/**
 * 关系管理 — 分享化监护家庭成员。
 */
class ShareManageActivity : BaseActivity() {

    /**
     * Returns false for the base class's tablet content-width hook.
     */
    override fun applyTabletContentWidth(): Boolean = false

    private lateinit var binding: ActivityShareManageBinding
    private lateinit var adapter: ShareMemberAdapter
    /**
     * Backing list for the adapter, read by position; `loadMembers` replaces its contents as a
     * whole.
     */
    private val members = mutableListOf<ShareMember>()

    /** 双栏布局不足时用底部面板展示 */
    private val useDetailPane: Boolean
        get() = TabletHelper.canUseDetailPane(binding.detailPanel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareManageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the gate rejects, setup stops here, so no listeners or adapter are wired.
        if (!ChildControlGate.requireControllable(this)) return

        binding.btnBack.setOnClickListener { finish() }
        binding.cardInvite.btnInvite.setOnClickListener { showInviteDialog() }
        binding.cardInvite.btnMemberManage.setOnClickListener {
            startActivity(android.content.Intent(this, MemberManageActivity::class.java))
        }
        // 受邀端快捷入口：长按"成员管理"
        binding.cardInvite.btnMemberManage.setOnLongClickListener {
            InviteAcceptHelper.show(this)
            true
        }
        adapter = ShareMemberAdapter()
        binding.rvMembers.layoutManager = LinearLayoutManager(this)
        binding.rvMembers.adapter = adapter

        // `onResume` reloads as well, so the list refreshes after returning from
        // `MemberManageActivity` or any other screen.
        loadMembers()
    }

    override fun onResume() {
        super.onResume()
        loadMembers()
    }

    private fun loadMembers() {
        val childId = Prefs.currentChildId
        // A non-positive id means no child is selected, so the list is emptied without calling the
        // repository.
        if (childId <= 0L) {
            members.clear()
            adapter.notifyDataSetChanged()
            return
        }
        lifecycleScope.launch {
            try {
                val list = ShareMemberRepository.loadMembers(childId)
                // Clearing happens only after the load returns, so the adapter never sees a
                // half-filled list. If the load throws, the previous rows stay.
                members.clear()
                members.addAll(list)
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                Toast.makeText(this@ShareManageActivity, "加载失败: ${e.message}",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showInviteDialog() {
        val childId = Prefs.currentChildId
        InviteCodeDialogHelper.showInviteFlow(
            this, childId, R.string.share_invite_family)
    }

    private fun showRoleSheet(member: ShareMember) {
        // Repeats the adapter's `canEdit` rule, so super admins and the user's own entry can never
        // be edited.
        if (member.role == ShareRole.SUPER_ADMIN || member.isSelf) return
        val childId = Prefs.currentChildId
        if (childId <= 0L) return
        val shareId = member.id
        // A blank share id has nothing to target on the server side.
        if (shareId.isBlank()) return

        val editor = BottomSheetShareRoleBinding.inflate(layoutInflater)
        // The sheet is null in detail-pane mode. The `!!` below relies on `useDetailPane` giving
        // the same answer when it is read again.
        var sheet: Dialog? = if (useDetailPane) null else TabletHelper.createSheetDialog(this)

        editor.btnAdmin.setOnClickListener {
            updateRole(childId, shareId, sheet, ShareRole.ADMIN)
        }
        editor.btnViewOnly.setOnClickListener {
            updateRole(childId, shareId, sheet, ShareRole.VIEW_ONLY)
        }
        editor.btnCancel.setOnClickListener { dismissEditor(sheet) }

        if (useDetailPane) {
            // The placeholder is hidden before the panel is cleared. If it was a child of the
            // panel, it becomes detached, and `dismissEditor` re-attaches it.
            binding.tvDetailPlaceholder.visibility = View.GONE
            binding.detailPanel.removeAllViews()
            binding.detailPanel.addView(editor.root, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            TabletHelper.setSheetContent(sheet!!, editor.root)
            sheet.show()
        }
    }

    private fun dismissEditor(sheet: Dialog?) {
        if (useDetailPane) {
            binding.detailPanel.removeAllViews()
            binding.tvDetailPlaceholder.visibility = View.VISIBLE
            // After `removeAllViews` the placeholder may have no parent, so it is put back in the
            // panel.
            if (binding.tvDetailPlaceholder.parent == null) {
                binding.detailPanel.addView(binding.tvDetailPlaceholder)
            }
        } else {
            sheet?.dismiss()
        }
    }

    private fun updateRole(childId: Long, shareId: String, sheet: Dialog?, role: ShareRole) {
        lifecycleScope.launch {
            ShareMemberRepository.updateRole(childId, shareId, role)
                .onSuccess {
                    loadMembers()
                    Toast.makeText(this@ShareManageActivity, R.string.share_role_updated,
                        Toast.LENGTH_SHORT).show()
                }
                .onFailure {
                    // Falls back to a fixed text when the exception carries no message.
                    Toast.makeText(this@ShareManageActivity, it.message ?: "更新失败",
                        Toast.LENGTH_SHORT).show()
                }
        }
        // Runs right after the coroutine is launched, so the editor closes before the update
        // finishes, and the outcome is shown only by toast.
        dismissEditor(sheet)
    }

    private fun avatarBackground(color: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }

    private inner class ShareMemberAdapter : RecyclerView.Adapter<ShareMemberAdapter.Holder>() {

        inner class Holder(val itemBinding: ItemShareMemberBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val b = ItemShareMemberBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return Holder(b)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val member = members[position]
            holder.itemBinding.tvName.text = member.name
            holder.itemBinding.tvRelation.text = member.relation
            holder.itemBinding.tvRole.text = member.role.label
            // Uses the first character of the name, or a fixed glyph when the name is empty.
            holder.itemBinding.tvAvatar.text = member.name.firstOrNull()?.toString() ?: "家"
            holder.itemBinding.tvAvatar.background = avatarBackground(member.avatarColor)

            // For example, a `SUPER_ADMIN` row or the user's own row gets no chevron and is not
            // clickable, while an `ADMIN` or `VIEW_ONLY` row of another member gets both.
            val canEdit = member.role != ShareRole.SUPER_ADMIN && !member.isSelf
            holder.itemBinding.tvChevron.visibility = if (canEdit) View.VISIBLE else View.GONE
            holder.itemBinding.root.isClickable = canEdit
            // Each bind replaces the listener, so a recycled row always opens the member it
            // currently shows.
            holder.itemBinding.root.setOnClickListener {
                if (canEdit) showRoleSheet(member)
            }
        }

        override fun getItemCount() = members.size
    }
}
