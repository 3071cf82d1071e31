/*
 * Runs a two-step dialog flow for joining a child's co-management with an invite code. The first
 * dialog collects the code, and a preview request checks it. The second dialog shows the child's
 * name and the granted role, and its confirm button sends the accept request. Both network calls
 * run in the activity's lifecycleScope, so they are cancelled if the activity is destroyed. Every
 * outcome is reported by Toast rather than returned to the caller.
 */
package com.beldeza.parent.ui.profile

import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.R
import com.beldeza.parent.api.ParentApiFacade
import kotlinx.coroutines.launch

/** 家长接受邀请 */
object InviteAcceptHelper {

    fun show(activity: FragmentActivity) {
        val input = EditText(activity).apply {
            hint = "请输入邀请码"
            setPadding(48, 32, 48, 32)
        }
        AlertDialog.Builder(activity)
            .setTitle("接受邀请")
            .setMessage("输入家人分享的邀请码，加入共同管理")
            .setView(input)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                val code = input.text.toString().trim()
                // A blank or whitespace-only code just closes the dialog, and no request is made.
                if (code.isEmpty()) return@setPositiveButton
                activity.lifecycleScope.launch {
                    try {
                        // A null preview means the code was not accepted, so the confirmation
                        // dialog is never built.
                        val preview = ParentApiFacade.previewInvite(code)
                        if (preview == null) {
                            Toast.makeText(activity, "邀请码无效", Toast.LENGTH_SHORT).show()
                            return@launch
                        }
                        // Only role value 1 maps to the admin label; any other value, such as 0 or
                        // 2, is shown as view-only.
                        val roleLabel = if (preview.parentRole == 1) "管理员" else "仅查看"
                        AlertDialog.Builder(activity)
                            .setTitle("确认加入")
                            .setMessage("孩子：${preview.childName}\n权限：$roleLabel")
                            .setPositiveButton("加入") { _, _ ->
                                activity.lifecycleScope.launch {
                                    // The same trimmed code from the first dialog is sent again; a
                                    // false result or a failed request shows the failure toast.
                                    val ok = try {
                                        ParentApiFacade.acceptInvite(code)
                                    } catch (e: Exception) {
                                        false
                                    }
                                    Toast.makeText(
                                        activity,
                                        if (ok) "已加入家庭" else "加入失败",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    } catch (e: Exception) {
                        // This catches exceptions thrown while previewing or while building the
                        // second dialog, and shows the exception message.
                        Toast.makeText(activity, "验证失败: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .show()
    }
}
