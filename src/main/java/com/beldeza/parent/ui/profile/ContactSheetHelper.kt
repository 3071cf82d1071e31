/*
 * Shows a contact sheet created through TabletHelper. Its dial button hands the displayed service
 * number to the phone dialer, and its cancel button dismisses the sheet.
 */
package com.beldeza.parent.ui.profile

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.beldeza.parent.databinding.BottomSheetContactBinding
import com.beldeza.parent.util.TabletHelper

object ContactSheetHelper {

    fun show(activity: FragmentActivity) {
        val dialog = TabletHelper.createSheetDialog(activity)
        val binding = BottomSheetContactBinding.inflate(activity.layoutInflater)
        TabletHelper.setSheetContent(dialog, binding.root)

        binding.btnDialService.setOnClickListener {
            // ACTION_DIAL only pre-fills the dialer with the text currently in tvServicePhone, and
            // the user still places the call.
            val intent = Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:${binding.tvServicePhone.text}"))
            activity.startActivity(intent)
        }

        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
