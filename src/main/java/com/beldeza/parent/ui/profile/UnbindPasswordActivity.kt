/*
 * Lets the parent set the unbind password for the current child. The password field is prefilled
 * from Prefs. Leaving the page by the toolbar button or by system Back runs the save checks
 * instead of simply closing. Saving requires matching entries of at least 4 characters and a bound
 * child. It then sends the password to the server and stores it locally only after the server
 * accepts it. Any failed check shows a toast and keeps the page open.
 */
package com.beldeza.parent.ui.profile

import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.R
import com.beldeza.parent.api.ParentApiFacade
import com.beldeza.parent.databinding.ActivityUnbindPasswordBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.Prefs
import kotlinx.coroutines.launch

/**
 * 解绑密码输入页
 * 输入密码 + 确认密码，保存后返回；回退时自动保存
 */
class UnbindPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityUnbindPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnbindPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finishWithoutSave() }
        // Registering on the dispatcher sends system Back and back gestures through the same check
        // as the toolbar button, replacing the default finish.
        onBackPressedDispatcher.addCallback(this) { finishWithoutSave() }

        loadPassword()
    }

    private fun loadPassword() {
        // Only the first field is prefilled. If stored "1234" is shown and the confirm field is
        // left empty, leaving the page closes it as if nothing was typed.
        Prefs.unbindPassword?.let { binding.etPassword.setText(it) }
    }

    private fun finishWithoutSave() {
        val pwd = binding.etPassword.text.toString()
        val pwdConfirm = binding.etPasswordConfirm.text.toString()
        // When both fields are empty, or only the prefilled stored password stands, the page
        // closes with no request, and the stored password is unchanged.
        if ((pwd.isEmpty() || pwd == Prefs.unbindPassword) && pwdConfirm.isEmpty()) {
            finish()
            return
        }
        // If anything was typed, the full validation runs; when a check fails, the page does not
        // close.
        saveAndFinish()
    }

    private fun saveAndFinish() {
        val pwd = binding.etPassword.text.toString()
        val pwdConfirm = binding.etPasswordConfirm.text.toString()

        if (pwd.isEmpty() && pwdConfirm.isEmpty()) {
            finish()
            return
        }

        if (pwd != pwdConfirm) {
            Toast.makeText(this, R.string.unbind_pwd_mismatch, Toast.LENGTH_SHORT).show()
            return
        }

        // Length is counted in characters, so "123" is rejected and "1234" passes.
        if (pwd.length < 4) {
            Toast.makeText(this, "密码至少 4 位", Toast.LENGTH_SHORT).show()
            return
        }

        val childId = Prefs.currentChildId
        // A child id of 0 or below is taken to mean no child is bound, so nothing is sent.
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子", Toast.LENGTH_SHORT).show()
            return
        }

        lifecycleScope.launch {
            try {
                // The child id is read only for the check above and is not passed to this call.
                val ok = ParentApiFacade.updateUnbindPassword(pwd)
                if (ok) {
                    // The local copy is written only on success, so a failed request leaves the
                    // previously stored password in place.
                    Prefs.unbindPassword = pwd
                    Toast.makeText(this@UnbindPasswordActivity, R.string.unbind_pwd_saved, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@UnbindPasswordActivity, "保存失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // An exception keeps the page open and shows its message, so the user can retry.
                Toast.makeText(this@UnbindPasswordActivity, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
