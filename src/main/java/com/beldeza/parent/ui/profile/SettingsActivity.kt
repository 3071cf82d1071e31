/*
 * Builds the settings screen by giving each row a label from string resources and a click handler.
 * The rows open the agreement viewer, the privacy policy, the unbind-password page or the
 * emergency-contact page. Logout first asks for confirmation. It then clears the session through
 * Prefs while keeping privacy state, starts the login screen in a fresh task and finishes this
 * activity.
 */
package com.beldeza.parent.ui.profile

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.beldeza.parent.R
import com.beldeza.parent.databinding.ActivitySettingsBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.ui.login.LoginActivity
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.PrivacyPolicyHelper

/**
 * 系统设置页
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }

        // The same localized label is reused as the viewer's title, together with the document key
        // passed on the next lines.
        binding.rowAgreement.tvLabel.text = getString(R.string.settings_agreement)
        binding.rowAgreement.root.setOnClickListener {
            startActivity(DocViewerActivity.intent(this, "user_agreement", getString(R.string.settings_agreement)))
        }
        binding.rowPrivacy.tvLabel.text = getString(R.string.settings_privacy)
        binding.rowPrivacy.root.setOnClickListener {
            // Unlike the agreement row, the privacy policy is opened by the helper rather than by
            // DocViewerActivity directly.
            PrivacyPolicyHelper.openPrivacyPolicy(this)
        }
        binding.rowUnbindPwd.tvLabel.text = getString(R.string.settings_unbind_pwd)
        binding.rowUnbindPwd.root.setOnClickListener {
            startActivity(Intent(this, UnbindPasswordActivity::class.java))
        }
        binding.rowContactPhone.tvLabel.text = getString(R.string.settings_contact_phone)
        binding.rowContactPhone.root.setOnClickListener {
            startActivity(Intent(this, EmergencyContactActivity::class.java))
        }

        binding.btnCancelAccount.setOnClickListener {
            // Account cancellation is handled entirely by the helper, which receives this activity
            // as its context.
            PrivacyPolicyHelper.confirmFakeCancelAccount(this)
        }

        binding.btnLogout.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(R.string.settings_logout)
                .setMessage(R.string.settings_logout_confirm)
                .setPositiveButton(R.string.settings_logout) { _, _ ->
                    Prefs.clearSessionKeepPrivacy()
                    // The session is cleared before the login screen starts, so the login screen
                    // begins in a signed-out state.
                    startActivity(Intent(this, LoginActivity::class.java).apply {
                        // NEW_TASK combined with CLEAR_TASK removes every existing activity in the
                        // task, so pressing Back from login cannot return to any signed-in screen.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    // Finishing here also ends this instance right away instead of waiting for the
                    // task to be cleared.
                    finish()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}
