/*
 * Walks the user from picking a role for a child to seeing an invite code as text and as a QR
 * image. showInviteFlow stops with a toast for a child id of zero or less. Otherwise it asks for a
 * role in a single-choice dialog. On confirm it starts a coroutine in the activity's lifecycle
 * scope that asks ShareMemberRepository for a code. A success goes to show, which inflates the
 * invite layout and adds a QR bitmap when encodeQr returns one; a failure shows the error message
 * in a toast.
 */
package com.beldeza.parent.ui.share

import android.graphics.Bitmap
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.R
import com.beldeza.parent.databinding.DialogInviteCodeBinding
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.launch

object InviteCodeDialogHelper {

    fun showInviteFlow(
        activity: AppCompatActivity,
        childId: Long,
        titleRes: Int = R.string.share_invite_family
    ) {
        if (childId <= 0) {
            Toast.makeText(activity, "请先绑定孩子", Toast.LENGTH_SHORT).show()
            return
        }
        val roles = arrayOf("管理员（可管控）", "仅查看")
        // Role code sent to the server: 1 = admin, 2 = view only
        var selectedRole = 1
        // The first entry is preselected at index 0, so selectedRole starts at 1 to match it;
        // choosing index 1 sets it to 2.
        AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setSingleChoiceItems(roles, 0) { _, which ->
                selectedRole = if (which == 0) 1 else 2
            }
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                activity.lifecycleScope.launch {
                    // selectedRole is read only when the confirm button is pressed, so it carries
                    // the last choice made in the list. A failed request is a failure too.
                    val result = try {
                        ShareMemberRepository.generateInviteCode(childId, selectedRole)
                    } catch (e: Exception) { Result.failure(e) }
                    result.onSuccess { code -> show(activity, code) }
                    result.onFailure { e ->
                        Toast.makeText(activity, e.message ?: "邀请失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .show()
    }

    fun show(activity: AppCompatActivity, inviteCode: String) {
        val dialogBinding = DialogInviteCodeBinding.inflate(activity.layoutInflater)
        dialogBinding.tvInviteCode.text = inviteCode
        // When encoding fails the image view keeps whatever the layout gives it, while the text
        // code is still shown.
        encodeQr(inviteCode)?.let { dialogBinding.ivInviteQr.setImageBitmap(it) }
        AlertDialog.Builder(activity)
            .setTitle(R.string.share_invite_code_title)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.confirm, null)
            .show()
    }

    /**
     * An encoder exception becomes null, so show treats the QR as optional; the bitmap is 400 by
     * 400 pixels.
     */
    private fun encodeQr(content: String): Bitmap? = try {
        BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, 400, 400)
    } catch (_: Exception) {
        null
    }
}
