/*
 * Shows the parent's nickname and avatar and lets them change both. onCreate builds the view,
 * labels the two rows and fills them from cached values in Prefs through refreshUi. onResume
 * fetches the profile from the server and redraws from Prefs. Tapping a row opens either the
 * system image picker, whose result is uploaded, or a nickname dialog. Each network call runs in
 * lifecycleScope and reports its outcome with a toast.
 */
package com.beldeza.parent.ui.profile

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.R
import com.beldeza.parent.api.ParentApiFacade
import com.beldeza.parent.databinding.ActivityEditProfileBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.AvatarLoader
import com.beldeza.parent.util.Prefs
import kotlinx.coroutines.launch

class EditProfileActivity : BaseActivity() {

    /**
     * Set at the start of onCreate, before refreshUi or any listener reads it.
     */
    private lateinit var binding: ActivityEditProfileBinding

    /** 系统内容选择器：选中的图片会作为头像上传。 */
    private val pickImage: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let { uploadAvatar(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }

        // Wire labels/rows
        binding.rowAvatar.tvLabel.text = getString(R.string.edit_profile_avatar)
        binding.rowNickname.tvLabel.text = getString(R.string.edit_profile_nickname)
        // Both rows share one row layout, so each shows only the part it needs: an image for the
        // avatar and a text value for the nickname.
        binding.rowAvatar.avatarContainer.visibility = View.VISIBLE
        binding.rowNickname.tvValue.visibility = View.VISIBLE

        // Shows cached values at once, so the screen is filled before any network reply arrives.
        refreshUi()

        binding.rowAvatar.root.setOnClickListener {
            // Limits the picker to images; if the user cancels, the callback gets null and skips
            // the upload.
            pickImage.launch("image/*")
        }
        binding.rowNickname.root.setOnClickListener {
            // Prefills the dialog with the displayed text, which may be the default name when no
            // nickname is stored.
            showNicknameDialog(binding.rowNickname.tvValue.text.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on return from the image picker, so the profile is fetched again after each
        // pick.
        lifecycleScope.launch {
            try {
                // The return value is unused; refreshUi reads Prefs instead. On failure refreshUi
                // is skipped and the cached display stays.
                ParentApiFacade.getProfile()
                refreshUi()
            } catch (e: Exception) {
                // 刷新失败时保留当前显示的缓存资料
            }
        }
    }

    private fun refreshUi() {
        val nick = Prefs.nickname ?: "家长用户"
        binding.rowNickname.tvValue.text = nick
        AvatarLoader.load(binding.rowAvatar.ivAvatar, Prefs.avatar)
    }

    private fun uploadAvatar(uri: Uri) {
        lifecycleScope.launch {
            try {
                Toast.makeText(this@EditProfileActivity, R.string.edit_profile_avatar_uploading, Toast.LENGTH_SHORT).show()
                // False leads to the failure toast; a thrown exception leads to a toast that
                // includes its message.
                val ok = ParentApiFacade.uploadAndUpdateAvatar(this@EditProfileActivity, uri)
                if (ok) {
                    AvatarLoader.load(binding.rowAvatar.ivAvatar, Prefs.avatar)
                    Toast.makeText(this@EditProfileActivity, R.string.edit_profile_saved, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@EditProfileActivity, R.string.edit_profile_avatar_failed, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@EditProfileActivity, "上传失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showNicknameDialog(current: String) {
        val input = EditText(this).apply {
            setText(current)
            // Padding values are raw pixels, not dp.
            setPadding(48, 32, 48, 32)
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.edit_profile_nickname)
            .setView(input)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                val newName = input.text.toString().trim()
                // Blank or whitespace-only input closes the dialog without sending a request.
                if (newName.isNotEmpty()) {
                    lifecycleScope.launch {
                        try {
                            val ok = ParentApiFacade.updateProfile(newName)
                            if (ok) {
                                // Prefs changes only after the server accepts the name, so
                                // refreshUi and later screens show the saved value.
                                Prefs.nickname = newName
                                binding.rowNickname.tvValue.text = newName
                                Toast.makeText(this@EditProfileActivity, R.string.edit_profile_saved, Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(this@EditProfileActivity, "保存失败", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            Toast.makeText(this@EditProfileActivity, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            .show()
    }
}
