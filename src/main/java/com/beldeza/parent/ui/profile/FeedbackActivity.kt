/*
 * Shows a contact sheet instead of a normal layout, and ends the activity as soon as the sheet
 * goes away.
 */
package com.beldeza.parent.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.beldeza.parent.databinding.BottomSheetContactBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.TabletHelper

class FeedbackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialog = TabletHelper.createSheetDialog(this)
        val b = BottomSheetContactBinding.inflate(layoutInflater)
        TabletHelper.setSheetContent(dialog, b.root)

        b.btnDialService.setOnClickListener {
            // The dial intent only pre-fills the dialer with the number currently shown in
            // tvServicePhone. It does not place the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${b.tvServicePhone.text}")))
        }
        b.btnCancel.setOnClickListener { finish() }
        // Any dismissal of the sheet finishes the activity, so no blank activity remains behind
        // it.
        dialog.setOnDismissListener { finish() }
        dialog.show()
    }
}
