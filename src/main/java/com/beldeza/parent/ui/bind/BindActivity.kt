/*
 * Runs a two-step pairing screen for a child device. In add mode it opens on an install step that
 * shows a QR code for a download URL, then moves to a bind step. In rebind mode it opens directly
 * on the bind step. The fields mode and currentStep decide what Back does. Every call to showStep
 * swaps the panels, titles and indicator, and entering the bind step fetches the bind code and
 * renders it as six digits plus a QR link.
 */
package com.beldeza.parent.ui.bind

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.R
import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.databinding.ActivityBindBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.Prefs
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.launch

class BindActivity : BaseActivity() {

    private lateinit var binding: ActivityBindBinding
    /**
     * Stays MODE_ADD when the intent carries no mode extra.
     */
    private var mode: String = MODE_ADD
    private var currentStep = STEP_INSTALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mode = intent.getStringExtra(EXTRA_MODE) ?: MODE_ADD

        binding = ActivityBindBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener {
            // Back returns to the install step only from the bind step in add mode. Rebind has no
            // install step to go back to, so it finishes.
            if (currentStep == STEP_BIND && mode == MODE_ADD) {
                showStep(STEP_INSTALL)
            } else {
                finish()
            }
        }

        if (mode == MODE_REBIND) {
            binding.btnGenerate.text = getString(R.string.bind_generate_code)
            // showStep(STEP_BIND) calls loadBindCode, so the code is requested as soon as the
            // screen opens in rebind mode.
            showStep(STEP_BIND)
        } else {
            binding.btnGenerate.text = "显示绑定码"
            showStep(STEP_INSTALL)
            // The download QR is drawn once here and only in add mode, because only that mode
            // shows the install panel.
            renderDownloadQr()
        }

        binding.btnNextStep.setOnClickListener { showStep(STEP_BIND) }
        // Repeats the same fetch that entering the bind step already performs.
        binding.btnGenerate.setOnClickListener { loadBindCode() }
        binding.btnDone.setOnClickListener { finish() }
    }

    private fun showStep(step: Int) {
        currentStep = step
        val onBindStep = (step == STEP_BIND)

        binding.stepInstallPanel.visibility =
            if (onBindStep) android.view.View.GONE else android.view.View.VISIBLE
        binding.stepBindPanel.visibility =
            if (onBindStep) android.view.View.VISIBLE else android.view.View.GONE

        if (onBindStep) {
            binding.tvTitle.text = getString(R.string.bind_parent_title)
            binding.tvSubtitle.text = getString(R.string.bind_child_step2_subtitle)
            // Every entry into the bind step fetches again, including the move from the install
            // step via Next.
            loadBindCode()
        } else {
            binding.tvTitle.text = getString(R.string.bind_child_title)
            binding.tvSubtitle.text = getString(R.string.bind_child_step1_subtitle)
        }

        updateStepIndicator(onBindStep)
    }

    private fun updateStepIndicator(onBindStep: Boolean) {
        val activeBg = R.drawable.bg_step_active
        val inactiveBg = R.drawable.bg_step_inactive
        val activeColor = ContextCompat.getColor(this, R.color.primary)
        val inactiveColor = ContextCompat.getColor(this, R.color.text_secondary)

        val steps = binding.steps
        // Step one's circle, label and the connecting line are styled active in both steps. Only
        // step two changes.
        steps.stepCircle1.setBackgroundResource(activeBg)
        steps.stepCircle1.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        steps.stepLabel1.setTextColor(activeColor)

        steps.stepCircle2.setBackgroundResource(if (onBindStep) activeBg else inactiveBg)
        steps.stepCircle2.setTextColor(
            ContextCompat.getColor(this, if (onBindStep) android.R.color.white else R.color.text_secondary)
        )
        steps.stepLabel2.setTextColor(if (onBindStep) activeColor else inactiveColor)

        steps.stepLine.setBackgroundColor(activeColor)
    }

    private fun renderDownloadQr() {
        try {
            val downloadUrl = getString(R.string.student_download_url)
            val encoder = BarcodeEncoder()
            // Builds a 400 by 400 pixel bitmap. If encoding throws, the image view is left
            // unchanged.
            val bitmap = encoder.encodeBitmap(downloadUrl, BarcodeFormat.QR_CODE, 400, 400)
            binding.ivDownloadQr.setImageBitmap(bitmap)
        } catch (_: Exception) { }
    }

    private fun loadBindCode() {
        lifecycleScope.launch {
            try {
                val profile = ApiHelper.unwrap(ApiClient.service.getProfile())
                // Uses the locally stored code when the profile or its bindCode is null. If
                // getProfile throws, the catch below runs instead and this fallback is skipped.
                val bindCode = profile?.bindCode ?: Prefs.bindCode

                // A zero or negative code counts as having no code.
                if (bindCode > 0) {
                    // Caches the code so a later empty profile response can fall back to it.
                    Prefs.bindCode = bindCode
                    // Left-pads to six digits: 4207 becomes "004207". Codes longer than six digits
                    // are kept whole.
                    val codeStr = bindCode.toString().padStart(6, '0')
                    binding.tvBindCode.text = codeStr
                    binding.tvDeviceToken.visibility = android.view.View.GONE
                    binding.btnDone.visibility = android.view.View.VISIBLE
                    binding.tvBindExpire.visibility = android.view.View.GONE

                    try {
                        // The QR embeds the padded string so the scanned value matches the digits
                        // shown on screen.
                        val qrContent = "beldeza://bind?code=$codeStr"
                        val qrEncoder = BarcodeEncoder()
                        val bitmap = qrEncoder.encodeBitmap(
                            qrContent, BarcodeFormat.QR_CODE, 400, 400)
                        binding.ivQrCode.setImageBitmap(bitmap)
                    } catch (_: Exception) { }

                    Toast.makeText(this@BindActivity, "请在孩子端扫描此二维码或输入绑定码", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this@BindActivity, "获取绑定码失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Shows the exception message for network or unwrap failures.
                Toast.makeText(this@BindActivity, "失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val EXTRA_MODE = "mode"
        const val EXTRA_CHILD_ID = "child_id"
        const val EXTRA_CHILD_NAME = "child_name"
        const val MODE_ADD = "add"
        const val MODE_REBIND = "rebind"

        /**
         * The step values are stored in currentStep and passed to showStep.
         */
        private const val STEP_INSTALL = 1
        private const val STEP_BIND = 2
    }
}
