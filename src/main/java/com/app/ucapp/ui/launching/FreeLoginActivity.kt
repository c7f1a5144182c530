/*
 * Drives an SMS-code login form that also offers password and WeChat login, and serves as the
 * LoginView for WeChat login results. Phone input is checked before handing off to
 * VerificationCodeActivity. A WxLoginEvent from the default EventBus stores the code, shows the
 * loading dialog and starts a LoginBasePresenter. The presenter's callbacks dismiss the dialog and
 * then go home, open the phone-binding screen or show an error. The dialog is created last in
 * onCreate and is used only through ?. calls.
 */
package com.app.ucapp.ui.launching

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.LoginLoadingDialog
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.WechatLoginUtils
import com.app.ucapp.ViewIds
import com.app.ucapp.ui.main.HomeActivity
import com.norrovel.app.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FreeLoginActivity : BaseActivity(), View.OnClickListener, LoginView {

    private var loadingDialog: LoginLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_free_login)
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        initHintStyle()
        bindListeners()
        playFormEntrance()
        initLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every sticky event on the default bus, whatever its type.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    private fun createPhoneTextWatcher(): TextWatcher =
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Runs on each edit: the clear button shows for any non-empty text, and the SMS button
            // is enabled only at exactly 11 characters, so 10 or 12 keep it disabled and null text
            // gives false.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<ImageButton>(ViewIds.ib_clear).visibility =
                    if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                findViewById<Button>(ViewIds.btn_sms_code).isEnabled =
                    s?.length == 11
            }
        }

    private fun goHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // Clearing the task means Back from HomeActivity leaves the app instead of returning to
        // login.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_stay)
    }

    private fun showWxNotInstalled() {
        WechatLoginUtils.loginWithWechat(
            this,
            false,
            getString(R.string.wx_app_not_installed_tips)
        )
    }

    private fun initLoadingDialog() {
        loadingDialog = LoginLoadingDialog(this)
    }

    private fun bindListeners() {
        findViewById<ImageButton>(ViewIds.ib_clear).setOnClickListener(this)
        findViewById<Button>(ViewIds.btn_sms_code).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tv_password_login).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tv_wx_login).setOnClickListener(this)
        findViewById<EditText>(ViewIds.et_phone).addTextChangedListener(createPhoneTextWatcher())
        // Logs an input event each time the phone field gains focus, not only the first time.
        findViewById<EditText>(ViewIds.et_phone).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    UserActionLog.recordAction(
                        this@FreeLoginActivity,
                        "click_input_moblie",
                        "code_login_page"
                    )
                }
            }
    }

    private fun initHintStyle() {
        val tipsSpannable: SpannableString =
            SpannableString(findViewById<EditText>(ViewIds.et_phone).hint)
        // true makes 14 a dp size; the span covers the whole hint, so the hint shows at 14 dp
        // whatever the field's text size.
        val tipsSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(14, true)
        tipsSpannable.setSpan(tipsSpan, 0, tipsSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<EditText>(ViewIds.et_phone).hint = tipsSpannable
    }

    private fun playFormEntrance() {
        // The form settles back to its current translationY, not to 0, starting 37 dp lower; e.g.
        // transY 0 and 37 dp = 111 px animates 111 to 0 while fading in over 500 ms.
        val transY: Float =
            findViewById<LinearLayout>(ViewIds.ll_anim).translationY
        val transAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(ViewIds.ll_anim),
            "translationY",
            transY + DensityUtils.dpToPx(this, 37f),
            transY
        )
        val alphaAnim = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(ViewIds.ll_anim),
            "alpha",
            0f,
            1f
        )
        val set: AnimatorSet = AnimatorSet()
        set.duration = 500
        set.play(transAnim).with(alphaAnim)
        set.start()
    }

    override fun showError(text: String?) {
        // Each presenter outcome dismisses the loading dialog before acting.
        loadingDialog?.dismiss()
        ToastUtils.showIconToast(this, R.raw.json_warning, text)
    }

    override fun showSafetyVerify(phone: String) {
        loadingDialog?.dismiss()
        // The trailing 3 differs from the 1 passed for a normal code request; both pass an empty
        // string.
        startActivity(
            VerificationCodeActivity.createIntent(
                this,
                phone,
                "",
                3
            )
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_clear -> {
                findViewById<EditText>(ViewIds.et_phone).text.clear()
            }
            R.id.btn_sms_code -> {
                UserActionLog.recordAction(this, "click_get_code", "code_login_page")
                var phone: String =
                    findViewById<EditText>(ViewIds.et_phone).text.toString()
                        .trim()
                // Validation uses the trimmed text, while the enable check counted the raw length,
                // so surrounding spaces change whether the button is enabled.
                if (!DensityUtils.isMobileNumber(phone)) {
                    ToastUtils.showIconToast(
                        this,
                        R.raw.json_warning,
                        getString(R.string.login_phone_error_tips)
                    )
                } else {
                    startActivity(
                        VerificationCodeActivity.createIntent(
                            this,
                            phone,
                            "",
                            1
                        )
                    )
                }
            }
            R.id.tv_password_login -> {
                UserActionLog.recordAction(this, "click_password_login", "code_login_page")
                startActivity(Intent(this, PasswordLoginActivity::class.java))
                // Finishing here means Back from the password screen does not come back to this
                // one.
                finish()
            }
            R.id.tv_wx_login -> {
                UserActionLog.recordAction(this, "click_wechat_login", "code_login_page")
                showWxNotInstalled()
            }
        }
    }

    override fun onLoginFinished() {
        loadingDialog?.dismiss()
        goHome()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginEventBus(event: WxLoginEvent?) {
        // Events that arrive while the activity is finishing or destroyed are dropped before any
        // state is written.
        if (isFinishing || isDestroyed) {
            return
        }
        // A null event or code is passed to AccountUtils as it is, but reaches the presenter as an
        // empty string.
        AccountUtils.setWxCode(this, event?.code)
        loadingDialog?.show()
        // A new presenter is created for each event, with this activity as its view.
        LoginBasePresenter(this).loginWithWechat(event?.code ?: "")
    }

    override fun onWechatUnbound() {
        loadingDialog?.dismiss()
        startActivity(Intent(this, WxPhoneActivity::class.java))
    }

    /**
     * These LoginView callbacks do nothing on this screen.
     */
    override fun onSmsSent() { }

    override fun onAuthSuccess() { }

    override fun getContext(): Context {
        return this
    }

    override fun showLoading(flag: Boolean) {

    }
}
