/*
 * Builds the profile tab, showing the nickname, avatar and member and child counts along with menu
 * rows that open other screens. loadProfile runs when the view is created and again on every
 * resume. It first fills the header from Prefs and then overwrites it with the ParentApiFacade
 * response. The binding is valid only between onCreateView and onDestroyView.
 */
package com.beldeza.parent.ui.main.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.R
import com.beldeza.parent.api.ParentApiFacade
import com.beldeza.parent.databinding.FragmentProfileBinding
import com.beldeza.parent.ui.child.ChildManageActivity
import com.beldeza.parent.ui.profile.AboutActivity
import com.beldeza.parent.ui.profile.ContactSheetHelper
import com.beldeza.parent.ui.profile.EditProfileActivity
import com.beldeza.parent.ui.profile.GuideActivity
import com.beldeza.parent.ui.profile.SettingsActivity
import com.beldeza.parent.util.AvatarLoader
import com.beldeza.parent.util.Prefs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * This getter throws if it is read while _binding is null, which is the case before
     * onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutNickname.setOnClickListener {
            startActivity(Intent(requireContext(), EditProfileActivity::class.java))
        }

        // Each included row layout must contain views with the ids tvMenuTitle, ivMenuIcon and
        // iconBg, because setupMenu looks them up by id.
        setupMenu(binding.itemFeedback.root, "联系客服", R.drawable.ic_menu_service,
            R.drawable.bg_menu_icon_blue) {
            ContactSheetHelper.show(requireActivity())
        }
        setupMenu(binding.itemManageChild.root, "管理孩子", R.drawable.ic_menu_child,
            R.drawable.bg_menu_icon_blue) {
            startActivity(Intent(requireContext(), ChildManageActivity::class.java))
        }
        setupMenu(binding.itemAbout.root, "关于我们", R.drawable.ic_menu_about,
            R.drawable.bg_menu_icon_yellow) {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        setupMenu(binding.itemSettings.root, "更多设置", R.drawable.ic_menu_settings,
            R.drawable.bg_menu_icon_blue) {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }

        binding.btnGuide.setOnClickListener {
            startActivity(Intent(requireContext(), GuideActivity::class.java))
        }

        loadProfile()
    }

    private fun setupMenu(view: View, title: String, icon: Int, iconBg: Int, onClick: () -> Unit) {
        view.findViewById<TextView>(R.id.tvMenuTitle).text = title
        view.findViewById<ImageView>(R.id.ivMenuIcon).setImageResource(icon)
        view.findViewById<FrameLayout>(R.id.iconBg).setBackgroundResource(iconBg)
        // The listener is attached to the whole row, so a tap anywhere on the row runs onClick.
        view.setOnClickListener { onClick() }
    }

    /**
     * Reloading here shows changes made in screens opened from this tab, such as
     * EditProfileActivity. On first display loadProfile runs twice, once from onViewCreated and
     * once from here.
     */
    override fun onResume() {
        super.onResume()
        loadProfile()
    }

    private fun loadProfile() {
        // Cached values appear immediately while the request is pending, and a fixed label is used
        // when no nickname is stored.
        binding.tvNickname.text = Prefs.nickname ?: "家长用户"
        AvatarLoader.load(binding.ivProfileAvatar, Prefs.avatar)

        // The view's lifecycleScope cancels the request when the view, and with it the binding,
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val resp = ParentApiFacade.getProfile()
                binding.tvNickname.text = resp.user.nickname
                // A blank server avatar falls back to the cached Prefs avatar rather than clearing
                // the image.
                AvatarLoader.load(
                    binding.ivProfileAvatar,
                    if (resp.user.avatar.isBlank()) Prefs.avatar else resp.user.avatar
                )
                // For example, memberCount 3 and childCount 2 display as "3个成员 2个孩子".
                binding.tvProfileStats.text = "${resp.memberCount}个成员 ${resp.childCount}个孩子"
            } catch (e: Exception) {
                // Leaving the tab destroys the view and cancels this scope, so nothing is shown then.
                if (e is CancellationException) return@launch
                // On any other exception the counts show zero, while the nickname and avatar keep
                // whatever values were last set.
                binding.tvProfileStats.text = "0个成员 0个孩子"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding
        // the destroyed view hierarchy.
        _binding = null
    }
}
