/*
 * Runs the phone-and-password login screen and turns the presenter's LaunchView callbacks into
 * navigation. Two text watchers and two focus listeners keep the clear button, the
 * password-visibility toggle, the underline colours and the login button's enabled state in step
 * with the inputs. Tapping login shows the loading dialog and asks the presenter to check the
 * account; the showLoading callback then either reports an unregistered number or goes on to
 * password login. Every later callback except the empty ones dismisses that dialog, and WeChat
 * results come back as EventBus events, so the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.app.ucapp.ui.launching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.LoginLoadingDialog
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.WechatLoginUtils
import com.app.ucapp.ui.main.HomeActivity
import com.norrovel.app.R

import kotlinx.android.synthetic.main.activity_password_login.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PasswordLoginActivity : BaseActivity(), LaunchView, View.OnClickListener {

    private var presenter: LaunchPresenter? = null
    private var phoneFocused = false
    private var loadingDialog: LoginLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate and before any init step, so the synthetic view
        // references used below already resolve.
        setContentView(R.layout.activity_password_login)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initHintStyles()
        initListeners()
        initPresenters()
    }

    // ==================== 初始化 ====================

    private fun initPresenters() {
        // The loading dialog is created after the listeners are attached, but a click cannot run
        // until onCreate returns, so the nullable calls on it find it set.
        presenter = LaunchPresenter(this)
        loadingDialog = LoginLoadingDialog(this)
    }

    private fun initHintStyles() {
        val phoneSpan = SpannableString(et_phone.hint)
        // The span covers the whole hint, from 0 to its length, at 14 dp. It changes only the
        // hint's size, not the size of typed text.
        phoneSpan.setSpan(AbsoluteSizeSpan(14, true), 0, phoneSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        et_phone.hint = phoneSpan

        val pwdSpan = SpannableString(et_password.hint)
        pwdSpan.setSpan(AbsoluteSizeSpan(14, true), 0, pwdSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        et_password.hint = pwdSpan
    }

    private fun initListeners() {
        ib_clear.setOnClickListener(this)
        tv_forget_password.setOnClickListener(this)
        btn_start_learn.setOnClickListener(this)
        tv_free_password_login.setOnClickListener(this)
        tv_wx_login.setOnClickListener(this)

        et_phone.addTextChangedListener(createTextWatcher())
        et_password.addTextChangedListener(createTextWatcher())

        et_phone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) UserActionLog.recordAction(this, "click_input_moblie", "password_page")
            // The text watcher reads this flag, so the clear button only shows while the phone
            // field has focus.
            phoneFocused = hasFocus
            updateLineColor(view_phone_line, hasFocus)
            val phone = et_phone.text.toString().trim()
            // The clear button appears only when the field is focused and the trimmed phone is not
            // empty. When hidden here it is GONE, while the watcher hides it as INVISIBLE.
            ib_clear.visibility = if (hasFocus && !TextUtils.isEmpty(phone)) View.VISIBLE else View.GONE
        }

        et_password.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) UserActionLog.recordAction(this, "click_input_password", "password_page")
            updateLineColor(view_password_line, hasFocus)
            cb_pwd_visible.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
        }

        cb_pwd_visible.setOnCheckedChangeListener { _, isChecked ->
            val selection = et_password.selectionEnd
            if (isChecked) {
                et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            et_password.setSelection(selection)
        }
    }

    // ==================== 事件处理 ====================

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_clear -> et_phone.text.clear()

            R.id.tv_forget_password -> {
                UserActionLog.recordAction(this, "click_forget_password", "password_page")
                startActivity(Intent(this, ForgetPassWordActivity::class.java))
            }

            R.id.btn_start_learn -> {
                UserActionLog.recordAction(this, "click_openstudy", "password_page")
                val phone = et_phone.text.toString().trim()
                val password = et_password.text.toString().trim()

                // The presenter is called only when isMobileNumber accepts the trimmed phone.
                // Otherwise a warning toast shows and no dialog opens.
                if (DensityUtils.isMobileNumber(phone)) {
                    // 先检查账号是否存在，再密码登录
                    loadingDialog?.show()
                    presenter?.checkAccountExist(phone)
                } else {
                    ToastUtils.showIconToast(this, R.raw.json_warning, getString(R.string.login_phone_error_tips))
                }
            }

            R.id.tv_free_password_login -> {
                UserActionLog.recordAction(this, "click_nullpassword_login", "password_page")
                startActivity(Intent(this, FreeLoginActivity::class.java))
                // Finishing here removes this screen from the back stack, so going back from
                // FreeLoginActivity does not return to it.
                finish()
            }

            R.id.tv_wx_login -> {
                UserActionLog.recordAction(this, "click_wechat_login", "password_page")
                showWxNotInstalledTips()
            }
        }
    }

    // ==================== LaunchView 回调 ====================

    override fun showLoading(show: Boolean) {
        // When true, the dialog is dismissed and only the not-registered toast shows. When false,
        // the dialog stays open while password login runs; a later callback such as
        // onLoginFinished, showSafetyVerify or showError dismisses it.
        if (show) {
            loadingDialog?.dismiss()
            // 账号不存在，弹出注册提示
            ToastUtils.showIconToast(this, R.raw.json_warning, getString(R.string.login_phone_no_register))
        } else {
            // checkAccountExist 通过，执行密码登录
            val phone = et_phone.text.toString().trim()
            val password = et_password.text.toString().trim()
            presenter?.loginWithPassword(phone, password, false)
        }
    }

    override fun showSafetyVerify(phone: String) {
        // 跳转验证码页面
        loadingDialog?.dismiss()
        val password = et_password.text.toString().trim()
        // The phone comes from the callback argument, but the password is re-read from the field
        // at this moment.
        startActivity(VerificationCodeActivity.createIntent(this, phone, password, 3))
    }

    override fun onLoginFinished() {
        loadingDialog?.dismiss()
        navigateToHome()
    }

    /**
     * The SMS and auth callbacks have no work on this screen and are left empty.
     */
    override fun onSmsSent() {
    }

    override fun onAuthSuccess() {
    }

    override fun onWechatUnbound() {
        // 跳转微信绑定手机页面
        loadingDialog?.dismiss()
        startActivity(Intent(this, WxPhoneActivity::class.java))
    }

    override fun showError(message: String?) {
        loadingDialog?.dismiss()
        ToastUtils.showIconToast(this, R.raw.json_warning, message)
    }

    // ==================== 工具方法 ====================

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val phone = et_phone.text.toString().trim()
                val password = et_password.text.toString().trim()
                // This runs after an edit in either field, so both controls are always recomputed
                // from the current contents of both fields.
                ib_clear.visibility = if (phoneFocused && !TextUtils.isEmpty(phone)) View.VISIBLE else View.INVISIBLE
                // The length test uses trimmed text. For example, a 10-character phone keeps the
                // button disabled whatever the password. An 11-character phone with any non-blank
                // password enables it.
                btn_start_learn.isEnabled = phone.length >= 11 && !TextUtils.isEmpty(password)
            }
        }
    }

    private fun updateLineColor(lineView: View, focused: Boolean) {
        val colorFocused = ContextCompat.getColor(this, R.color.color_value_888888)
        val colorNormal = ContextCompat.getColor(this, R.color.color_value_cccccc)
        lineView.setBackgroundColor(if (focused) colorFocused else colorNormal)
    }

    private fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK clears every activity in the task, so HomeActivity becomes the
        // root and back does not return here. That is why this method has no finish call.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_stay)
    }

    private fun showWxNotInstalledTips() {
        // This calls WechatLoginUtils.loginWithWechat and hands it the not-installed tip text.
        WechatLoginUtils.loginWithWechat(this, false, getString(R.string.wx_app_not_installed_tips))
    }

    override fun getContext(): Context = this

    // ==================== 生命周期 ====================

    override fun onDestroy() {
        super.onDestroy()
        // removeAllStickyEvents clears sticky events for the whole default bus, not just for this
        // subscriber.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginEventBus(event: WxLoginEvent?) {
        // An event that arrives while the activity is finishing or destroyed is dropped, so no
        // dialog is shown on a dead window.
        if (isFinishing || isDestroyed) return
        // A null code is still stored as-is, but the presenter gets an empty string in its place.
        AccountUtils.setWxCode(this, event?.code)
        loadingDialog?.show()
        presenter?.loginWithWechat(event?.code ?: "")
    }
}
