/*
 * Lists the people sharing the current child and lets the user invite or remove them. onCreate
 * wires the back, invite and title long-press actions, attaches the inner adapter and then calls
 * loadMembers. loadMembers refills the shared members list from ShareMemberRepository and redraws
 * all rows. The adapter reads that same list and sends delete taps to confirmDelete, which asks
 * for confirmation, calls removeMember and reloads on success. Members who are the current user or
 * have the SUPER_ADMIN role get no delete button, and confirmDelete checks the same rule again.
 */
package com.beldeza.parent.ui.share

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldeza.parent.R
import com.beldeza.parent.databinding.ActivityMemberManageBinding
import com.beldeza.parent.databinding.ItemMemberManageBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.ui.profile.InviteAcceptHelper
import com.beldeza.parent.util.Prefs
import kotlinx.coroutines.launch

class MemberManageActivity : BaseActivity() {

    private lateinit var binding: ActivityMemberManageBinding
    private lateinit var adapter: MemberManageAdapter
    /**
     * Backing list shared by loadMembers, which replaces its contents, and the adapter, which
     * reads it by position; it is changed only inside lifecycleScope coroutines, which run on the
     * main thread.
     */
    private val members = mutableListOf<ShareMember>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberManageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnInvite.setOnClickListener { showInviteDialog() }
        // Returning true marks the long click as consumed, so no normal click is handled after it.
        binding.tvTitle.setOnLongClickListener {
            InviteAcceptHelper.show(this)
            true
        }

        adapter = MemberManageAdapter()
        binding.rvMembers.layoutManager = LinearLayoutManager(this)
        binding.rvMembers.adapter = adapter
        loadMembers()
    }

    /**
     * Without a bound child (id zero or less) it returns silently and leaves the current list as
     * it is.
     */
    fun loadMembers() {
        val childId = Prefs.currentChildId
        if (childId <= 0) return
        lifecycleScope.launch {
            try {
                // Only exceptions thrown here end up in the toast and leave the list as it was; on
                // success the whole list is replaced and notifyDataSetChanged redraws every row.
                val loaded = ShareMemberRepository.loadMembers(childId)
                members.clear()
                members.addAll(loaded)
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                Toast.makeText(
                    this@MemberManageActivity,
                    "加载失败: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showInviteDialog() {
        InviteCodeDialogHelper.showInviteFlow(
            this,
            Prefs.currentChildId,
            R.string.share_invite_member
        )
    }

    private fun confirmDelete(member: ShareMember) {
        // Same rule as canDelete in the adapter, repeated so this method refuses on its own
        // without relying on the hidden button.
        if (member.isSelf || member.role == ShareRole.SUPER_ADMIN) {
            Toast.makeText(this, R.string.share_delete_denied, Toast.LENGTH_SHORT).show()
            return
        }
        // The child id is read before the dialog opens, so the removal targets the child that was
        // current at that moment.
        val childId = Prefs.currentChildId
        val shareId = member.id
        // A blank share id gives removeMember nothing to target, so the method stops without
        // showing any message.
        if (shareId.isBlank()) return

        AlertDialog.Builder(this)
            .setMessage(getString(R.string.share_delete_confirm, member.name))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.share_delete) { _, _ ->
                lifecycleScope.launch {
                    val result = ShareMemberRepository.removeMember(childId, shareId)
                    result.onSuccess {
                        // Reloading from the repository, rather than dropping the row locally,
                        // makes the list match what is left after the deletion.
                        loadMembers()
                        Toast.makeText(this@MemberManageActivity, R.string.share_deleted, Toast.LENGTH_SHORT).show()
                    }
                    result.onFailure { e ->
                        Toast.makeText(
                            this@MemberManageActivity,
                            e.message ?: "删除失败",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            .show()
    }

    /**
     * Each call builds a new oval drawable filled with the given color, so no two rows share one
     * drawable.
     */
    private fun avatarBackground(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }

    private inner class MemberManageAdapter : RecyclerView.Adapter<MemberManageAdapter.Holder>() {

        inner class Holder(val itemBinding: ItemMemberManageBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val itemBinding = ItemMemberManageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return Holder(itemBinding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = members[position]
            holder.itemBinding.tvName.text = item.name
            holder.itemBinding.tvRelation.text = item.relation
            // Shows the first character of the name, for example "A" for a name starting with A;
            // an empty name falls back to a fixed one-character label.
            holder.itemBinding.tvAvatar.text = item.name.firstOrNull()?.toString() ?: "家"
            holder.itemBinding.tvAvatar.background = avatarBackground(
                item.avatarColor
            )

            val canDelete = !item.isSelf && item.role != ShareRole.SUPER_ADMIN
            holder.itemBinding.btnDelete.visibility = if (canDelete) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled holder acts on the item it
            // now shows; the canDelete check also guards the tap even though the button is hidden
            // when it is false.
            holder.itemBinding.btnDelete.setOnClickListener {
                if (canDelete) confirmDelete(item)
            }
        }

        /**
         * Reads the shared list directly, so any change to that list must be followed by a notify
         * call.
         */
        override fun getItemCount() = members.size
    }
}
