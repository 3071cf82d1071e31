/*
 * Makes use of the app depend on agreeing to the privacy policy, and offers an account
 * cancellation that calls Prefs.clearSessionKeepPrivacy and returns to login. ensureAgreed checks
 * the stored flag and either runs the callback at once or shows a dialog built by
 * showPrivacyDialog. bindPrivacyMessage makes the policy name in that dialog's message tappable,
 * and tapping it leads to openPrivacyPolicy. Agreeing sets the flag before the callback runs, and
 * disagreeing ends the whole process.
 */
package com.beldeza.parent.util

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.beldeza.parent.R
import com.beldeza.parent.ui.login.LoginActivity
import kotlin.system.exitProcess

/**
 * 隐私政策公开弹窗与协议同意逻辑。
 */
object PrivacyPolicyHelper {

    const val PRIVACY_URL = "https://privacy-site.example/legal/privacy_teacher.html"

    /**
     * Opens the policy page in whatever app handles a view intent. If no app does, startActivity
     * throws and the address is shown as text in a simple dialog.
     */
    fun openPrivacyPolicy(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_URL)))
        } catch (e: Exception) {
            AlertDialog.Builder(activity)
                .setMessage(PRIVACY_URL)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * 首次使用前须同意《隐私政策》；未同意则关闭应用。
     */
    fun ensureAgreed(activity: Activity, onAgreed: () -> Unit) {
        // Prefs.init runs before the flag is read. Once the flag is true, the callback runs
        // synchronously and no dialog appears.
        Prefs.init(activity)
        if (Prefs.privacyAgreed) {
            onAgreed()
            return
        }
        showPrivacyDialog(activity, onAgreed)
    }

    private fun showPrivacyDialog(activity: Activity, onAgreed: () -> Unit) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_policy, null, false)
        val tvMessage = view.findViewById<TextView>(R.id.tvPrivacyMessage)
        val btnAgree = view.findViewById<TextView>(R.id.btnPrivacyAgree)
        val btnDisagree = view.findViewById<TextView>(R.id.btnPrivacyDisagree)

        bindPrivacyMessage(activity, tvMessage)

        val dialog = Dialog(activity)
        dialog.setContentView(view)
        // Back presses and taps outside cannot close the dialog, so only the two buttons decide
        // the outcome.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 86% of the screen. For example, 1080 px gives 928 px after truncation.
            // The transparent window background lets the inflated layout's own background show.
            val widthPx = (activity.resources.displayMetrics.widthPixels * 0.86f).toInt()
            setLayout(widthPx, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes?.apply { dimAmount = 0.55f }
        }

        btnAgree.setOnClickListener {
            // The flag is set before onAgreed runs, so later ensureAgreed calls skip the dialog.
            Prefs.privacyAgreed = true
            dialog.dismiss()
            onAgreed()
        }

        btnDisagree.setOnClickListener {
            dialog.dismiss()
            // finishAffinity closes the activities of this task, and exitProcess(0) then ends the
            // process.
            activity.finishAffinity()
            exitProcess(0)
        }

        dialog.show()
    }

    private fun bindPrivacyMessage(activity: Activity, tv: TextView) {
        val full = activity.getString(R.string.privacy_dialog_message)
        val linkText = activity.getString(R.string.privacy_policy_link)
        val spannable = SpannableString(full)
        // Only the first occurrence of the link text becomes clickable. If the message does not
        // contain that text, indexOf returns -1 and the message shows without a link.
        val start = full.indexOf(linkText)
        if (start >= 0) {
            val end = start + linkText.length
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyPolicy(activity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = activity.getColor(R.color.primary)
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = true
                }
            }, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv.text = spannable
        // Without LinkMovementMethod the ClickableSpan would not receive taps. A highlight colour
        // of 0 is fully transparent, so no box flashes when the link is tapped.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = 0
    }

    /** 「注销账号」入口（应用内清除本地会话） */
    fun confirmFakeCancelAccount(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.cancel_account_title)
            .setMessage(R.string.cancel_account_confirm)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.cancel_account_confirm_btn) { _, _ ->
                Prefs.clearSessionKeepPrivacy()
                val intent = Intent(activity, LoginActivity::class.java).apply {
                    // Clearing the task means Back cannot return to screens from the cleared
                    // session.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                activity.startActivity(intent)
                activity.finish()
            }
            .show()
    }
}
