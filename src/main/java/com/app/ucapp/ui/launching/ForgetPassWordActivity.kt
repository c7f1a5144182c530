/*
 * Runs the forgotten-password step that checks a phone number and a 4-digit code before moving on
 * to setting a new password. Text watchers keep each button enabled only for well-formed input. A
 * tap on the get-code or voice-code link records the mode and asks the presenter to check the
 * account; the LoginView callback showLoading(false) then sends the code and starts one shared
 * 60-second ResendTimer. The next-step button shows a loading dialog and asks the presenter to
 * verify the code, and onAuthSuccess or showError dismisses it.
 */
package com.app.ucapp.ui.launching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.LoginLoadingDialog
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.ucapp.ViewIds
import com.app.ucapp.ui.launching.account.FindAccountActivity
import com.norrovel.app.R

class ForgetPassWordActivity : BaseActivity(), View.OnClickListener, LoginView {

    companion object

    /**
     * Both are refreshed, trimmed, by the input watcher on every edit; they stay null until the
     * first edit.
     */
    private var phone: String? = null
    private var identityCode: String? = null
    private var mode = 0 // 0: SMS code, 1: voice code
    private var presenter: LoginBasePresenter? = null

    /**
     * Tell ResendTimer which labels to update, so one running timer can drive the SMS label, the
     * voice label, or both.
     */
    private var codeCountingDown = false
    private var voiceCountingDown = false
    private val countdownMillis = 60_000L
    private var loadingDialog: LoginLoadingDialog? = null
    private var resendTimer: ResendTimer? = null
    /**
     * Set first in initViews, before any listener is bound, because the watcher and timer read it
     * for colors.
     */
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_pass_word)
        initViews()
        setHintSizes()
    }

    private fun setHintSizes() {
        // AbsoluteSizeSpan(14, true) sizes the whole hint at 14 density-independent pixels,
        // independent of the field's own text size.
        val phoneHint = findViewById<EditText>(ViewIds.et_user_num).hint
        val phoneHintSpannable = SpannableString(phoneHint)
        phoneHintSpannable.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            phoneHintSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<EditText>(ViewIds.et_user_num).setHint(phoneHintSpannable)

        val identityCodeHint = findViewById<EditText>(ViewIds.et_identity_num).hint
        val identityCodeHintSpannable = SpannableString(identityCodeHint)
        identityCodeHintSpannable.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            identityCodeHintSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<EditText>(ViewIds.et_identity_num).hint = identityCodeHintSpannable
    }

    private fun initViews() {
        mContext = this

        loadingDialog = LoginLoadingDialog(this)
        presenter = LoginBasePresenter(this)

        bindListeners()
        // Starts disabled; only the input watcher re-enables it once an 11-digit phone is present.
        findViewById<TextView>(ViewIds.tv_get_identity_code).isEnabled = false
    }

    private fun bindListeners() {
        // Each field gets its own watcher instance, but both run the same logic and re-read both
        // fields.
        findViewById<EditText>(ViewIds.et_user_num).addTextChangedListener(createInputWatcher())
        findViewById<EditText>(ViewIds.et_identity_num).addTextChangedListener(createInputWatcher())

        // The underline view under each field, not the field, is passed, so updateFocusState can
        // tell which field gained focus from the line's id.
        findViewById<EditText>(ViewIds.et_user_num).setOnFocusChangeListener { v, hasFocus ->
            updateFocusState(findViewById(ViewIds.line_phone), hasFocus)
        }
        findViewById<EditText>(ViewIds.et_identity_num).setOnFocusChangeListener { v, hasFocus ->
            updateFocusState(findViewById(ViewIds.line_code), hasFocus)
        }

        findViewById<TextView>(ViewIds.tv_get_identity_code).setOnClickListener(this)
        findViewById<Button>(ViewIds.btn_next_step).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tv_find_account).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tv_voice_tips).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_clear_user).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_clear_code).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(this)
    }

    private fun createInputWatcher(): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            phone = findViewById<EditText>(ViewIds.et_user_num).text.toString().trim()
            identityCode = findViewById<EditText>(ViewIds.et_identity_num).text.toString().trim()

            val text = findViewById<TextView>(ViewIds.tv_get_identity_code).text.toString()
            // While counting down, the label shows remaining seconds, so it matches neither string
            // and the link stays disabled even for a valid phone. It becomes ready again only when
            // onFinish writes the resend text back.
            val isButtonReady = getString(R.string.sunland_activity_sign_in_next_step_button) == text ||
                    getString(R.string.confirm_account_resend) == text

            // For example, "13800000000" (11 characters) with the idle label enables the link,
            // while 10 characters disables it.
            if (!TextUtils.isEmpty(phone) && phone?.length == 11 && isButtonReady) {
                findViewById<TextView>(ViewIds.tv_get_identity_code).isEnabled = true
                findViewById<TextView>(ViewIds.tv_get_identity_code).setTextColor(ContextCompat.getColor(mContext, R.color.color_value_ff7767))
            } else {
                findViewById<TextView>(ViewIds.tv_get_identity_code).isEnabled = false
                findViewById<TextView>(ViewIds.tv_get_identity_code).setTextColor(ContextCompat.getColor(mContext, R.color.color_value_cccccc))
            }

            // Next step needs exactly 11 phone characters and exactly 4 code characters, for
            // example "1234"; format is checked later by the presenter's checkSms.
            findViewById<Button>(ViewIds.btn_next_step).isEnabled =
                phone != null && phone!!.length == 11 && identityCode != null && identityCode!!.length == 4

            // INVISIBLE rather than GONE keeps the layout from shifting when the clear icons
            // appear.
            findViewById<ImageView>(ViewIds.iv_clear_user).visibility = if (TextUtils.isEmpty(phone)) View.INVISIBLE else View.VISIBLE
            findViewById<ImageView>(ViewIds.iv_clear_code).visibility = if (TextUtils.isEmpty(identityCode)) View.INVISIBLE else View.VISIBLE
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun updateFocusState(view: View?, hasFocus: Boolean) {
        when {
            // A focus action is logged only on gaining focus, never on losing it.
            view?.id == ViewIds.line_phone && hasFocus -> UserActionLog.recordAction(this, "click_input_moblie", "forgotpassword_page")
            view?.id == ViewIds.line_code && hasFocus -> UserActionLog.recordAction(this, "click_input_code", "forgotpassword_page")
        }

        // Dark line marks the focused field; light line marks the unfocused one.
        val darkBg = ContextCompat.getDrawable(this, R.color.color_value_888888)
        val lightBg = ContextCompat.getDrawable(this, R.color.color_value_cccccc)
        view?.background = if (hasFocus) darkBg else lightBg
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_get_identity_code -> {
                UserActionLog.recordAction(this, "click_get_code", "forgotpassword_page")
                // An empty phone returns silently; a non-empty but malformed one shows a warning
                // toast.
                if (TextUtils.isEmpty(phone)) return
                if (!DensityUtils.isMobileNumber(phone)) {
                    ToastUtils.showIconToast(this, R.raw.json_warning, getString(R.string.use_correct_phone_num))
                    return
                }
                // Records which kind of code to send later, because the send happens in
                // showLoading after the account check, not here.
                mode = 0
                presenter?.checkAccountExist(phone ?: return)
            }
            R.id.tv_voice_tips -> {
                UserActionLog.recordAction(this, "click_get_voicecode", "forgotpassword_page")
                if (TextUtils.isEmpty(phone)) return
                if (!DensityUtils.isMobileNumber(phone)) {
                    ToastUtils.showIconToast(this, R.raw.json_warning, getString(R.string.use_correct_phone_num))
                    return
                }
                mode = 1
                presenter?.checkAccountExist(phone ?: return)
            }
            R.id.btn_next_step -> {
                UserActionLog.recordAction(this, "click_next", "forgotpassword_page")
                // The dialog stays up until onAuthSuccess or showError dismisses it.
                loadingDialog?.show()
                presenter?.checkSms(phone ?: "", identityCode ?: "")
            }
            R.id.tv_find_account -> {
                UserActionLog.recordAction(this, "click_found_account", "forgotpassword_page")
                startActivity(Intent(this, FindAccountActivity::class.java))
            }
            R.id.iv_clear_user -> findViewById<EditText>(ViewIds.et_user_num).text.clear()
            R.id.iv_clear_code -> findViewById<EditText>(ViewIds.et_identity_num).text.clear()
            R.id.iv_back -> {
                UserActionLog.recordAction(this, "click_back", "forgotpassword_page")
                finish()
            }
        }
    }

    private fun startCountdown() {
        // Only the first request creates a timer; a second mode joins the running one. For
        // example, if the SMS countdown has 45 s left when the voice link is tapped, the voice
        // label also counts down from 45, and both finish together.
        if (!codeCountingDown && !voiceCountingDown) {
            resendTimer = ResendTimer(countdownMillis, 1000L)
            resendTimer?.start()
        }
        if (mode == 0) codeCountingDown = true
        else if (mode == 1) voiceCountingDown = true
        findViewById<EditText>(ViewIds.et_identity_num).requestFocus()
    }

    inner class ResendTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            if (codeCountingDown) {
                findViewById<TextView>(ViewIds.tv_get_identity_code).setTextColor(ContextCompat.getColor(mContext, R.color.color_value_cccccc))
                findViewById<TextView>(ViewIds.tv_get_identity_code).isEnabled = false
                // Whole seconds are shown, so 59999 ms remaining displays as 59.
                findViewById<TextView>(ViewIds.tv_get_identity_code).text = Html.fromHtml(resources.getString(R.string.re_send_time, millisUntilFinished / 1000))
            }
            if (voiceCountingDown) {
                findViewById<TextView>(ViewIds.tv_voice_tips).isEnabled = false
                findViewById<TextView>(ViewIds.tv_voice_tips).text = Html.fromHtml(resources.getString(R.string.re_send_voice_time, millisUntilFinished / 1000))
            }
        }

        override fun onFinish() {
            if (codeCountingDown) {
                // Restores the exact resend string the input watcher checks for, so the link can
                // be re-enabled.
                findViewById<TextView>(ViewIds.tv_get_identity_code).text = getString(R.string.confirm_account_resend)
                findViewById<TextView>(ViewIds.tv_get_identity_code).isEnabled = true
                findViewById<TextView>(ViewIds.tv_get_identity_code).setTextColor(ContextCompat.getColor(mContext, R.color.color_value_ff7767))
                codeCountingDown = false

                // The voice-code option is revealed only after an SMS countdown has ended.
                findViewById<TextView>(ViewIds.tv_voice_tips).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tv_voice_tips).text = Html.fromHtml(getString(R.string.forget_voice_tips))
            }
            if (voiceCountingDown) {
                findViewById<TextView>(ViewIds.tv_voice_tips).text = Html.fromHtml(getString(R.string.forget_voice_tips))
                findViewById<TextView>(ViewIds.tv_voice_tips).isEnabled = true
                findViewById<TextView>(ViewIds.tv_voice_tips).setTextColor(ContextCompat.getColor(mContext, R.color.color_value_ff7767))
                voiceCountingDown = false
            }
        }
    }

    // ---------------- LoginView overrides ----------------
    override fun showLoading(show: Boolean) {
        // A true value shows a warning toast and sends nothing; a false value sends the code in
        // the current mode and starts the countdown.
        if (show) {
            ToastUtils.showIconToast(this, R.raw.json_warning, "手机号未注册")
        } else {
            when (mode) {
                // Sending before startCountdown matters, because startCountdown reads mode to
                // decide which label to lock.
                0 -> { presenter?.sendSms(phone ?: "", 0); startCountdown() }
                1 -> { presenter?.sendSms(phone ?: "", 1); startCountdown() }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops ticks from updating views after the activity is gone.
        resendTimer?.cancel()
        super.onDestroy()
    }

    override fun onAuthSuccess() {
        loadingDialog?.dismiss()
        // Passes the phone on to SetPwdActivity; this screen stays in the back stack.
        startActivity(SetPwdActivity.createIntent(this, phone, 0, -1))
    }

    override fun showSafetyVerify(phone: String) {}

    /**
     * Dismisses the dialog first so a failed check never leaves it spinning, and shows a toast
     * only when an error text was given.
     */
    override fun showError(error: String?) {
        loadingDialog?.dismiss()
        error?.let { ToastUtils.showIconToast(this, R.raw.json_warning, it) }
    }

    override fun getContext(): Context = this

    override fun onWechatUnbound() {}

    override fun onLoginFinished() {}

    override fun onSmsSent() {}
}
