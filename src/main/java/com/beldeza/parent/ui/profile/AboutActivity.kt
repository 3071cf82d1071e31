/*
 * Builds a static about screen from three rows that share label, value and chevron views. The
 * version row shows the build's version name with no chevron. The license row opens the document
 * viewer. The rate row only shows a thank-you toast. All wiring happens once in onCreate, and the
 * back button just finishes the activity.
 */
package com.beldeza.parent.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.beldeza.parent.BuildConfig
import com.beldeza.parent.R
import com.beldeza.parent.databinding.ActivityAboutBinding
import com.beldeza.parent.ui.BaseActivity

class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }

        // 版本号（静态）
        binding.rowVersion.tvLabel.text = getString(R.string.about_version)
        binding.rowVersion.tvValue.text = "v${BuildConfig.VERSION_NAME}"
        binding.rowVersion.tvChevron.visibility = View.GONE

        // 开源许可证
        binding.rowLicense.tvLabel.text = getString(R.string.about_license)
        binding.rowLicense.tvValue.text = getString(R.string.about_license_value)
        binding.rowLicense.tvChevron.visibility = View.VISIBLE
        binding.rowLicense.root.setOnClickListener {
            // The code "about_us" is fetched with the license label as the initial title, and the
            // viewer swaps that title if the server returns a document name.
            startActivity(DocViewerActivity.intent(this, "about_us", getString(R.string.about_license)))
        }

        // 给好评
        binding.rowRate.tvLabel.text = getString(R.string.about_rate)
        // The value view is hidden so this row shows only its label and chevron.
        binding.rowRate.tvValue.visibility = View.GONE
        binding.rowRate.tvChevron.visibility = View.VISIBLE
        binding.rowRate.root.setOnClickListener {
            Toast.makeText(this, "感谢您的支持", Toast.LENGTH_SHORT).show()
        }
    }
}
