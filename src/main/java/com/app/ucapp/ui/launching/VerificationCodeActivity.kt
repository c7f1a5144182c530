/*
 * Collects the SMS or voice verification code for a phone number and finishes the matching sign-in
 * flow. createIntent passes the phone number, password and a type: 1 is code-only login, 2 binds a
 * WeChat login, and 3 is a security re-check. An SMS code is requested on create through
 * LaunchingPresenter, which reports back through the LaunchingView callbacks. For types 1 and 2, a
 * complete code goes to checkSms, onAuthSuccess checks whether the account exists, and showLoading
 * either opens password setup or logs in. Type 3 logs in with the password instead. A single
 * CodeCountdownTimer, together with the smsCountingDown and voiceCountingDown flags, locks and
 * relabels the two resend buttons, and the loading dialog is shown before each request and
 * dismissed in the callbacks.
 */
package com.app.ucapp.ui.launching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.LoginLoadingDialog
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.ucapp.ui.main.HomeActivity
import com.norrovel.app.R
import kotlinx.android.synthetic.main.activity_verification_code.*

/**
 * 验证码页面
 */
class VerificationCodeActivity : BaseActivity(), LaunchingView, View.OnClickListener {


  /**
   * 短信获取验证码type
   */
  private val smsType = 0
  /**
   * 语音获取验证码type
   */
  private val voiceType = 1
  /**
   * 倒计时一分钟
   */
  private val countdownMillis = (1 * 60 * 1000).toLong()
  /**
   * 是否在短信验证码倒计时中
   */
  private var smsCountingDown = false
  /**
   * 是否在语音验证码倒计时中
   */
  private var voiceCountingDown = false
  /**
   * 手机号
   */
  private var phoneNum = ""
  /**
   * 密码
   */
  private var password = ""
  /**
   * 请求验证码
   */
  private var lastRequestType = -1
  /**
   * Loading Dialog
   */
  private var loadingDialog: LoginLoadingDialog? = null
  /**
   * Presenter
   */
  private var presenter: LaunchingPresenter? = null
  /**
   * 登录type：1 纯验证码登录，2 绑定微信，3 二次确认
   */
  private var verifyType = 1
  /**
   * 倒计时
   */
  private var countdownTimer: CodeCountdownTimer? = null

  companion object {

    /**
     * The extra keys and type values must match what onCreate reads back.
     */
    fun createIntent(context: Context, phoneNum: String, password: String, type: Int): Intent {
      return Intent(context, VerificationCodeActivity::class.java).apply {
        putExtra("phoneNum", phoneNum)
        putExtra("password", password)
        putExtra("type", type)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setContentView(R.layout.activity_verification_code)
    // The layout is set before super.onCreate, so it is in place when the base class's onCreate
    // runs.
    super.onCreate(savedInstanceState)

    phoneNum = intent?.getStringExtra("phoneNum") ?: ""
    password = intent?.getStringExtra("password") ?: ""
    // A missing type falls back to 1, code-only login.
    verifyType = intent?.getIntExtra("type", 1) ?: 1
    if (verifyType == 3) {
      tv_title.text = getString(R.string.security_verification_text)
      tv_send_tips.text = getString(R.string.security_verification_tips)
    } else {
      // Only the last four digits are shown; for example, "0123456789" gives "6789", and a shorter
      // number is shown whole.
      val phoneNumLast4 = if (phoneNum.length >= 4) phoneNum.substring(phoneNum.length - 4) else phoneNum
      tv_send_tips.text = getString(R.string.verification_code_tips, phoneNumLast4)
    }

    code_view?.showKeyboard()

    findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
    findViewById<TextView>(R.id.tv_send_sms_code).setOnClickListener(this)
    findViewById<TextView>(R.id.tv_send_voice_code).setOnClickListener(this)
    code_view?.setOnInputListener(object : VerificationCodeView.OnInputListener {
      override fun onFocusChanged(isFocused: Boolean) {
        if (isFocused) UserActionLog.recordAction(this@VerificationCodeActivity,"click_input_code","code_page")
      }

      override fun onSuccess(code: String) {
        hideKeyboard()
        loadingDialog?.show()
        presenter?.checkSms(phoneNum, code)
      }

      override fun onIncomplete() {
      }
    })

    // The presenter and dialog must exist before sendSmsCode; both are used through safe calls, so
    // otherwise the first request would be skipped silently.
    presenter = LaunchingPresenter(this)
    loadingDialog = LoginLoadingDialog(this)
    sendSmsCode()
  }

  /**
   * 发送验证码
   */
  private fun sendSmsCode() {
    loadingDialog?.show()
    presenter?.sendSms(phoneNum, smsType)
    // The recorded type tells startCountdown, reached through onSmsSent, which button to lock.
    lastRequestType = smsType
  }

  /**
   * 发送语音验证码
   */
  private fun sendVoiceCode() {
    loadingDialog?.show()
    presenter?.sendSms(phoneNum, voiceType)
    lastRequestType = voiceType
  }

  /**
   * 开始60秒倒计时
   */
  private fun startCountdown() {
    // One timer is shared by both buttons. A new timer starts only when neither button is
    // counting; otherwise the second channel joins the running timer. For example, a voice request
    // 20 s into an SMS countdown shows about 40 s left, not 60.
    if (!smsCountingDown && !voiceCountingDown) {
      countdownTimer = CodeCountdownTimer(countdownMillis, 1000).apply { start() }
    }
    if (lastRequestType == smsType) {
      smsCountingDown = true
    } else if (lastRequestType == voiceType) {
      voiceCountingDown = true
    }
  }


  override fun getContext(): Context {
    return this@VerificationCodeActivity
  }

  override fun onDestroy() {
    // Cancelling first stops onTick and onFinish from touching views after the activity is gone.
    countdownTimer?.cancel()
    super.onDestroy()
  }

  override fun onSmsSent() {
    loadingDialog?.dismiss()
    // The countdown starts only after a successful send; on failure showError just dismisses the
    // dialog.
    startCountdown()
  }

  override fun showError(s: String?) {
    loadingDialog?.dismiss()
    // A null or empty message only dismisses the dialog.
    if (!TextUtils.isEmpty(s)) {
      ToastUtils.showIconToast(this, R.raw.json_warning, s ?: "")
    }
  }

  // This is reached after the account-existence check. When bind is true, both types go to
  // password setup. When bind is false, type 1 logs in with the code and type 2 binds the stored
  // WeChat code. Type 3 is ignored here.
  override fun showLoading(bind: Boolean) {
    when(verifyType) {
      1 -> {
        if (bind) {
          gotoSetPassword()
        } else {
          presenter?.loginWithCode(phoneNum, "", false)
        }
      }
      2 -> {
        if (bind) {
          gotoSetPassword()
        } else {
          val wxCode = AccountUtils.getWxCode(this)
          presenter?.bindWechatLogin(wxCode, phoneNum, "", false)
        }
      }
    }
  }

  override fun onAuthSuccess() {
    when (verifyType) {
      2 -> presenter?.checkAccountExist(phoneNum)
      // Type 3 logs in with the password carried in the intent rather than checking the account.
      3 -> presenter?.loginWithPassword(phoneNum, password, true)
      1 -> presenter?.checkAccountExist(phoneNum)
    }
  }

  override fun showSafetyVerify(phone: String) {
    loadingDialog?.dismiss()
    // This opens a new instance of this screen as type 3 and keeps the password; the current
    // instance stays on the back stack.
    startActivity(createIntent(this, phone, password, 3))
  }

  override fun onWechatUnbound() {

  }

  override fun onLoginFinished() {
    loadingDialog?.dismiss()
    if (verifyType == 3) {
      ToastUtils.showIconToast(this, R.raw.json_complete, getString(R.string.security_auth_success))
    }
    gotoHomeClearTask()
  }

  /**
   * 跳转至主页Activity
   */
  private fun gotoHomeClearTask() {
    val intent = Intent(this, HomeActivity::class.java)
    // NEW_TASK with CLEAR_TASK empties the whole task, this screen included, so Back cannot return
    // here and no finish call is needed.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_stay)
  }

  /*
   * 设置密码
   */
  private fun gotoSetPassword() {
    loadingDialog?.dismiss()
    // The code input is cleared, so returning from password setup starts with an empty field.
    code_view?.reset()
    startActivity(SetPwdActivity.createIntent(this@VerificationCodeActivity, phoneNum, 1, verifyType))
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.iv_back -> {
        UserActionLog.recordAction(this@VerificationCodeActivity,"click_back","code_page")
        hideKeyboard()
        finish()
      }
      R.id.tv_send_sms_code -> {
        // Only the page name used in the analytics record depends on whether this is the type 3
        // re-check.
        if (verifyType == 3) {
          UserActionLog.recordAction(this@VerificationCodeActivity,"click_get_code","second_confirm_page")
        } else {
          UserActionLog.recordAction(this@VerificationCodeActivity,"click_get_code","code_page")
        }
        sendSmsCode()
      }
      R.id.tv_send_voice_code -> {
        if (verifyType == 3) {
          UserActionLog.recordAction(this@VerificationCodeActivity,"click_get_voicecode","second_confirm_page")
        } else {
          UserActionLog.recordAction(this@VerificationCodeActivity,"click_get_voicecode","code_page")
        }
        sendVoiceCode()
      }
    }
  }

  /**
   * 倒计时
   */
  inner class CodeCountdownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
      // When the SMS countdown ends, the SMS button shows the resend text again and the voice
      // option is revealed.
      if (smsCountingDown) {
        tv_send_sms_code.text = getString(R.string.sms_code_resend)
        tv_send_sms_code.isEnabled = true
        smsCountingDown = false

        tv_send_voice_code.visibility = View.VISIBLE
        tv_send_voice_code.text = Html.fromHtml(getString(R.string.verification_code_voice_tips))
      }
      if (voiceCountingDown) {
        tv_send_voice_code.text = Html.fromHtml(getString(R.string.verification_code_voice_tips))
        tv_send_voice_code.isEnabled = true
        voiceCountingDown = false
      }
    }

    override fun onTick(millisUntilFinished: Long) {
      if (smsCountingDown) {
        tv_send_sms_code.isEnabled = false
        // Integer division truncates; for example, 59 400 ms left shows 59. The button is disabled
        // on the first tick, which arrives right after start.
        tv_send_sms_code.text = Html.fromHtml(getString(R.string.sms_code_countdown, millisUntilFinished / 1000))
      }
      if (voiceCountingDown) {
        tv_send_voice_code.isEnabled = false
        tv_send_voice_code.text = getString(R.string.voice_code_countdown, millisUntilFinished / 1000)
      }
    }
  }
}
