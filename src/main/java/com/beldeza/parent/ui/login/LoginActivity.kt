/*
 * Phone-number plus SMS-code login screen, reached only after the privacy agreement callback
 * fires. A stored token skips the form and goes straight to MainActivity; otherwise the form is
 * inflated, the "get code" button calls sendCode and starts a 60-second lockout, and the login
 * button calls login, saves the returned session into Prefs and opens MainActivity. The binding
 * and the countdown timer are shared by the click handlers, the label setup and onDestroy.
 */
package com.beldeza.parent.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.R
import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.databinding.ActivityLoginBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.ui.main.MainActivity
import com.beldeza.parent.util.Prefs
import com.beldeza.parent.util.PrivacyPolicyHelper
import kotlinx.coroutines.launch

/**
 * 手机号 + 验证码登录界面。
 */
class LoginActivity : BaseActivity() {

    /**
     * Only initialized when the form is shown, so code that touches it, such as
     * startCodeCountdown, must run after that point.
     */
    private lateinit var binding: ActivityLoginBinding
    /**
     * Held so a restarted countdown or onDestroy can cancel the previous timer; it stays null if
     * no code was ever requested.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before Prefs.token is read in continueAfterPrivacyAgreed.
        Prefs.init(this)

        // 先确认用户已同意《用户协议》《隐私政策》，之后才进入登录流程。
        PrivacyPolicyHelper.ensureAgreed(this) {
            continueAfterPrivacyAgreed()
        }
    }

    /** 同意后：已登录直接进主页，否则显示登录表单。 */
    private fun continueAfterPrivacyAgreed() {
        // A saved token counts as logged in; no layout is inflated on this path.
        if (Prefs.token != null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindAgreementLabel()

        binding.btnGetCode.setOnClickListener {
            val phone = binding.etPhone.text.toString().trim()
            // Only rejects numbers shorter than 11 characters after trimming; longer input is sent
            // as is.
            if (phone.length < 11) {
                Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                try {
                    val resp = ApiClient.service.sendCode(mapOf("phonenumber" to phone))
                    // A missing body or a null isSuccess does not block success, since null !=
                    // false is true; only an explicit false, or a non-2xx response, shows the
                    // error.
                    if (resp.isSuccessful && resp.body()?.isSuccess() != false) {
                        Toast.makeText(this@LoginActivity, "验证码已发送（测试环境可用 123456）", Toast.LENGTH_LONG).show()
                        startCodeCountdown()
                    } else {
                        Toast.makeText(this@LoginActivity, ApiHelper.errorMessage(resp), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(this@LoginActivity, "发送失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.btnLogin.setOnClickListener {
            if (!binding.cbAgreement.isChecked) {
                Toast.makeText(this, "请先同意用户协议和隐私政策", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val phone = binding.etPhone.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            if (phone.isEmpty() || code.isEmpty()) {
                Toast.makeText(this, "请填写手机号和验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                try {
                    val resp = ApiClient.service.login(
                        mapOf("phonenumber" to phone, "smsCode" to code)
                    )
                    // A null result means failure; the error text is then taken from the same
                    // response.
                    val data = ApiHelper.unwrap(resp)
                    if (data != null) {
                        Prefs.token = data.token
                        Prefs.phone = phone
                        Prefs.nickname = data.user.nickname
                        Prefs.avatar = data.user.avatar
                        Prefs.bindCode = data.user.bindCode
                        startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                        finish()
                    } else {
                        Toast.makeText(this@LoginActivity, ApiHelper.errorMessage(resp), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(this@LoginActivity, "网络错误: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 把协议文字做成 SpannableString：其中的"《隐私政策》"可点击，点开隐私政策文档。
     */
    private fun bindAgreementLabel() {
        val full = getString(R.string.agreement)
        val spannable = android.text.SpannableString(full)
        // If the marker text is absent, no span is added, but the plain text is still placed into
        // the label below.
        val start = full.indexOf("《隐私政策》")
        if (start >= 0) {
            spannable.setSpan(object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    PrivacyPolicyHelper.openPrivacyPolicy(this@LoginActivity)
                }
                override fun updateDrawState(ds: android.text.TextPaint) {
                    ds.color = getColor(R.color.primary)
                    ds.isUnderlineText = false
                }
            }, start, start + "《隐私政策》".length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 在 CheckBox 的父布局里找第一个不是 CheckBox 本身的 TextView，换成带链接的文字。
        val cb = binding.cbAgreement
        // With no ViewGroup parent, the label is left untouched.
        val parent = cb.parent as? android.view.ViewGroup ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is TextView && child !== cb) {
                child.text = spannable
                // Without LinkMovementMethod the ClickableSpan would never receive taps, and the
                // transparent highlight removes the tap background.
                child.movementMethod = android.text.method.LinkMovementMethod.getInstance()
                child.highlightColor = android.graphics.Color.TRANSPARENT
                // Only the first matching TextView is replaced.
                return
            }
        }
    }

    /**
     * 获取验证码按钮 60 秒倒计时。
     */
    fun startCodeCountdown() {
        // Disabled at once so repeated taps cannot send more codes while the countdown runs.
        binding.btnGetCode.isEnabled = false
        // Cancels any running timer first, so two timers never update the button together.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the seconds, so for example 59_980 ms remaining shows as
                // 59.
                val s = millisUntilFinished / 1000
                binding.btnGetCode.text = "${s}s后重新发送"
            }
            override fun onFinish() {
                binding.btnGetCode.isEnabled = true
                binding.btnGetCode.text = getString(R.string.get_code)
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops pending ticks from writing to the button after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun applyTabletContentWidth(): Boolean = false
}
