/*
 * Lets the user type a new password twice and then either changes the password for a phone number
 * or finishes a code or WeChat login with it, depending on the loginType extra. onCreate reads the
 * launch extras, creates the dialog and presenter, and wires listeners. A text watcher caches the
 * trimmed field text and enables the submit button. attemptSubmit validates, shows the dialog and
 * calls the presenter, whose view callbacks dismiss it and then toast, relabel the button or
 * navigate. After a password change, the button's label decides whether the next click submits
 * again or opens the login screen.
 */
package com.app.ucapp.ui.launching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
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
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.ucapp.ViewIds
import com.app.ucapp.ui.main.HomeActivity
import com.norrovel.app.R

import java.util.regex.Matcher
import java.util.regex.Pattern

class SetPwdActivity : BaseActivity(), PasswordChangePresenter.PasswordChangeView {

    /**
     * Trimmed text of the first (password) field, refreshed on every edit by the text watcher and
     * null until the first edit; the login paths in attemptSubmit send this cached value.
     */
    private var userNum: String? = null
    /**
     * Trimmed text of the second (confirm) field; only used to decide whether the submit button is
     * enabled.
     */
    private var identityNum: String? = null
    /**
     * 1 selects the "set password" title and page name; any other value, including the default 0,
     * selects the reset variant.
     */
    private var status = 0
    private var phoneNum: String? = null
    private var resetPresenter: PasswordChangePresenter? = null
    private var loadingDialog: LoginLoadingDialog? = null

    /**
     * -1 when the extra is missing; 1 and 2 pick the code-login and WeChat-bind paths, and
     * anything else changes the password.
     */
    private var loginType = -1

    /**
     * Whole-string match of 6 to 20 letters, digits or underscores: "abc_12" passes, "abc12" fails
     * on length and "abc 12" fails on the space.
     */
    private fun isValidPassword(str: String): Boolean {
        val pattern = "[a-zA-Z\\d_]{6,20}"
        val pat: Pattern = Pattern.compile(pattern)
        val matcher: Matcher = pat.matcher(str)
        return matcher.matches()
    }

    /**
     * Must run before initPage, because showTitle reads status and attemptSubmit later reads
     * phoneNum and loginType.
     */
    private fun readIntentExtras() {
        status = getIntent().getIntExtra("status", 0)
        phoneNum = getIntent().getStringExtra("phoneNum")
        loginType = getIntent().getIntExtra("loginType", -1)
    }

    private fun getPageName(): String {
        return if (status == 1) "setpassword_page" else "resetpassword_page"
    }

    /**
     * One watcher instance per field, but each recomputes both cached values, so edits to either
     * field keep the button state consistent.
     */
    private fun bindListeners() {
        findViewById<EditText>(ViewIds.et_user_num).addTextChangedListener(createTextWatcher())
        findViewById<EditText>(ViewIds.et_identity_num).addTextChangedListener(createTextWatcher())

        findViewById<EditText>(ViewIds.et_user_num).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) UserActionLog.recordAction(this@SetPwdActivity, "click_input_password", getPageName())
                updateLineFocus(findViewById(ViewIds.line_phone), hasFocus)
            }
        }
        findViewById<EditText>(ViewIds.et_identity_num).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) UserActionLog.recordAction(this@SetPwdActivity, "click_input_confirm_password", getPageName())
                updateLineFocus(findViewById(ViewIds.line_code), hasFocus)
            }
        }

        // The label text is the only state here: once onChangeSuccess relabels the button, a click
        // opens the password login screen on a cleared task instead of submitting again.
        findViewById<Button>(ViewIds.btn_next_step).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                UserActionLog.recordAction(this@SetPwdActivity, "click_confirm", getPageName())
                val button: Button = findViewById(ViewIds.btn_next_step)
                if ("去登录" == button.getText().toString()) {
                    navigateTo(PasswordLoginActivity::class.java)
                } else {
                    attemptSubmit()
                }
            }
        })

        findViewById<ImageView>(ViewIds.iv_clear_user).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val editText = findViewById<EditText>(ViewIds.et_user_num)
                editText.getText().clear()
            }
        })

        findViewById<ImageView>(ViewIds.iv_clear_code).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val editText = findViewById<EditText>(ViewIds.et_identity_num)
                editText.getText().clear()
            }
        })

        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                UserActionLog.recordAction(this@SetPwdActivity, "click_back", getPageName())
                finish()
            }
        })
    }

    /**
     * Listeners are bound before showTitle, so its requestFocus on the first field can already
     * trigger that field's focus listener, which logs an action and highlights its line.
     */
    private fun initPage() {
        loadingDialog = LoginLoadingDialog(this)
        resetPresenter = PasswordChangePresenter(getContext(), this)
        bindListeners()
        showTitle(status)
    }

    /**
     * Rewraps each existing hint in a span of 14 density-independent pixels covering the whole
     * hint, so only the hint size changes and the typed text keeps its own size.
     */
    private fun applyHintSize() {
        val etUserHint = findViewById<EditText>(ViewIds.et_user_num).getHint()
        val userSpanString = SpannableString(etUserHint)
        userSpanString.setSpan(AbsoluteSizeSpan(14, true), 0, userSpanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<EditText>(ViewIds.et_user_num).setHint(userSpanString)

        val etCodeHint = findViewById<EditText>(ViewIds.et_identity_num).getHint()
        val codeSpanString = SpannableString(etCodeHint)
        codeSpanString.setSpan(AbsoluteSizeSpan(14, true), 0, codeSpanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<EditText>(ViewIds.et_identity_num).setHint(codeSpanString)
    }

    /**
     * Validates in order: length guard, character set, then match. Each failure marks the lines
     * and warnings and returns before the loading dialog is shown.
     */
    private fun attemptSubmit() {
        // Rejects when the first field has fewer than 6 characters or the second has more than 20,
        // marking only the first field's line in the error color and showing its warning.
        if (findViewById<EditText>(ViewIds.et_user_num).getText().length < 6 || findViewById<EditText>(ViewIds.et_identity_num).getText().length > 20) {
            findViewById<View>(ViewIds.line_code).setBackground(ContextCompat.getDrawable(this, R.color.color_value_cccccc))
            findViewById<View>(ViewIds.line_phone).setBackground(ContextCompat.getDrawable(this, R.color.color_value_ff7767))
            findViewById<TextView>(ViewIds.tv_warning_user).setVisibility(View.VISIBLE)
            findViewById<TextView>(ViewIds.tv_warning_code).setVisibility(View.INVISIBLE)
            return
        }

        val password = findViewById<EditText>(ViewIds.et_user_num).getText().toString()
        // Character set failures show a toast instead of an inline warning, and the line colors
        // stay as they were.
        if (!isValidPassword(password)) {
            ToastUtils.showIconToast(this, com.norrovel.app.R.raw.json_warning, getString(com.norrovel.app.R.string.toast_pwd_specialword_forgetpwd))
            return
        }

        // Both sides are trimmed before comparing, so "abc123 " and "abc123" count as equal; on a
        // mismatch both lines turn red and only the confirm warning shows.
        if (password.trim().toString() != findViewById<EditText>(ViewIds.et_identity_num).getText().toString().trim().toString()) {
            findViewById<View>(ViewIds.line_code).setBackground(ContextCompat.getDrawable(this, R.color.color_value_ff7767))
            findViewById<View>(ViewIds.line_phone).setBackground(ContextCompat.getDrawable(this, R.color.color_value_ff7767))
            findViewById<TextView>(ViewIds.tv_warning_code).setVisibility(View.VISIBLE)
            findViewById<TextView>(ViewIds.tv_warning_user).setVisibility(View.INVISIBLE)
            return
        } else {
            // On a match, each line returns to the focused or default color depending on which
            // field currently holds focus.
            updateLineFocus(findViewById(ViewIds.line_phone), findViewById<EditText>(ViewIds.et_user_num).hasFocus())
            updateLineFocus(findViewById(ViewIds.line_code), findViewById<EditText>(ViewIds.et_identity_num).hasFocus())
        }

        findViewById<TextView>(ViewIds.tv_warning_code).setVisibility(View.INVISIBLE)
        findViewById<TextView>(ViewIds.tv_warning_user).setVisibility(View.INVISIBLE)

        // Every callback that ends a request (showSafetyVerify, onChangeSuccess, onLoginFinished,
        // showError) dismisses this dialog.
        if (loadingDialog != null) {
            loadingDialog!!.show()
        }

        // The login paths send the watcher's cached userNum, while the change path rereads and
        // trims the confirm field; when both fields match, the two values are equal.
        when (loginType) {
            1 -> {
                val presenter = resetPresenter
                if (presenter != null) {
                    presenter.loginWithCode(phoneNum ?: "", userNum ?: "", true)
                }
            }
            2 -> {
                val presenter = resetPresenter
                if (presenter != null) {
                    val wxCode = AccountUtils.getWxCode(this)
                    val phone = phoneNum ?: ""
                    presenter.bindWechatLogin(wxCode, phone, userNum ?: "", true)
                }
            }
            else -> {
                val presenter = resetPresenter
                if (presenter != null) {
                    val phone = phoneNum
                    val password2 = findViewById<EditText>(ViewIds.et_identity_num).getText().toString()
                    presenter.changePassword(phone, password2.trim().toString())
                    return
                }
            }
        }
    }

    /**
     * Whitespace-only input trims to empty, so it neither enables the button nor shows a clear
     * icon.
     */
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                userNum = findViewById<EditText>(ViewIds.et_user_num).getText().toString().trim().toString()
                identityNum = findViewById<EditText>(ViewIds.et_identity_num).getText().toString().trim().toString()

                val enabled = !TextUtils.isEmpty(userNum) && !TextUtils.isEmpty(identityNum)
                findViewById<Button>(ViewIds.btn_next_step).setEnabled(enabled)

                findViewById<ImageView>(ViewIds.iv_clear_user).setVisibility(if (!TextUtils.isEmpty(userNum)) View.VISIBLE else View.INVISIBLE)
                findViewById<ImageView>(ViewIds.iv_clear_code).setVisibility(if (!TextUtils.isEmpty(identityNum)) View.VISIBLE else View.INVISIBLE)
            }

            override fun afterTextChanged(editable: Editable) {}
        }
    }

    /**
     * Sets the title for the mode, focuses the first field and enlarges both hints.
     */
    private fun showTitle(state: Int) {
        findViewById<TextView>(ViewIds.tv_big_title).setText(if (state == 1) "设置登录密码" else "重设密码")
        findViewById<EditText>(ViewIds.et_user_num).requestFocus()
        applyHintSize()
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes this screen and everything under it, so Back from
     * the target does not return here.
     */
    private fun navigateTo(targetClass: Class<*>) {
        val intent = Intent(this, targetClass)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_stay)
    }

    /**
     * The loading state is handled by loadingDialog in attemptSubmit and in the result callbacks,
     * so this hook does nothing.
     */
    override fun showLoading(show: Boolean) {}

    /**
     * Only dismisses the dialog; nothing else on this screen reacts to the verification request.
     */
    override fun showSafetyVerify(phone: String) {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onSmsSent() {}

    override fun onAuthSuccess() {}

    override fun onWechatUnbound() {}

    /**
     * Ends the change-password path: the user is told it succeeded, and the relabeled button
     * routes the next click to the login screen.
     */
    override fun onChangeSuccess() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        ToastUtils.showIconToast(this, com.norrovel.app.R.raw.json_complete, "设置成功")
        val button: Button = findViewById(ViewIds.btn_next_step)
        button.setText("去登录")
    }

    /**
     * Only login types 1 and 2 lead to the home screen; for other types this only dismisses the
     * dialog.
     */
    override fun onLoginFinished() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        if (loginType == 1 || loginType == 2) {
            ToastUtils.showIconToast(this, com.norrovel.app.R.raw.json_complete, "设置成功")
            navigateTo(HomeActivity::class.java)
        }
    }

    /**
     * Null, empty or any message containing the login-failure text is replaced with the generic
     * failure text; every other message is shown unchanged.
     */
    override fun showError(error: String?) {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        val message = if (error.isNullOrEmpty()) {
            "设置失败"
        } else if (error.contains("登录失败")) {
            "设置失败"
        } else {
            error
        }
        ToastUtils.showIconToast(this, com.norrovel.app.R.raw.json_warning, message)
    }

    /**
     * Handed to the presenter in initPage as its Context.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * A null view is skipped; the color resources are loaded as drawables and applied as the
     * line's background.
     */
    private fun updateLineFocus(lineView: View?, hasFocus: Boolean) {
        val focusedColor = ContextCompat.getDrawable(this, R.color.color_value_888888)
        val defaultColor = ContextCompat.getDrawable(this, R.color.color_value_cccccc)
        lineView?.setBackground(if (hasFocus) focusedColor else defaultColor)
    }

    /**
     * The layout must be set before readIntentExtras and initPage, because initPage looks up views
     * by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_pwd)
        readIntentExtras()
        initPage()
    }

    companion object {
        /**
         * Extras set here are read back by readIntentExtras under the same keys; a caller that
         * leaves them out gets status 0 and loginType -1.
         */
        fun createIntent(context: Context, phoneNum: String?, status: Int, loginType: Int): Intent {
            val intent = Intent()
            intent.setClass(context, SetPwdActivity::class.java)
            intent.putExtra("phoneNum", phoneNum)
            intent.putExtra("status", status)
            intent.putExtra("loginType", loginType)
            return intent
        }
    }
}
