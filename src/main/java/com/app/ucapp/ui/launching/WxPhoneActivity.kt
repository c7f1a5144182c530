/*
 * Collects a phone number before code verification. The clear button appears whenever the field
 * has text, and the SMS-code button is enabled only at exactly eleven characters. Tapping that
 * button trims the number and checks it with DensityUtils.isMobileNumber. It then shows a warning
 * toast, or starts VerificationCodeActivity with the number, an empty string and 2. Back taps,
 * SMS-code taps and focus on the field are logged through UserActionLog under the same page name.
 */
package com.app.ucapp.ui.launching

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
import android.widget.ImageButton
import android.widget.ImageView
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class WxPhoneActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the views already exist when the base
        // class runs and when the hint and listeners are set up below.
        setContentView(R.layout.activity_wx_phone)
        super.onCreate(savedInstanceState)
        styleHintText()
        bindListeners()
    }

    private fun createPhoneTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or empty text hides the clear button.
                findViewById<ImageButton>(ViewIds.ib_clear).visibility = if (TextUtils.isEmpty(s)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // The check uses the untrimmed length, so spaces count toward the eleven
                // characters. A null text leaves the button disabled.
                findViewById<Button>(ViewIds.btn_sms_code).isEnabled = s?.length == 11
            }

        }
    }

    private fun bindListeners() {
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(this)
        findViewById<ImageButton>(ViewIds.ib_clear).setOnClickListener(this)
        findViewById<Button>(ViewIds.btn_sms_code).setOnClickListener(this)
        findViewById<EditText>(ViewIds.et_phone).addTextChangedListener(createPhoneTextWatcher())
        findViewById<EditText>(ViewIds.et_phone).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    // Logged every time the field gains focus, not only the first time.
                    UserActionLog.recordAction(this@WxPhoneActivity, "click_input_moblie", "bindingmoblie_page")
                }
            }

        })
    }

    private fun styleHintText() {
        val hintText = findViewById<EditText>(ViewIds.et_phone).hint
        val ss1 = SpannableString(hintText)

        val ass = AbsoluteSizeSpan(14, true) //设置字体大小 true表示单位是sp
        // The span covers the whole hint, so only the hint is resized and typed text keeps the
        // field's own size.
        ss1.setSpan(ass, 0, ss1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<EditText>(ViewIds.et_phone).hint = ss1
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                UserActionLog.recordAction(this@WxPhoneActivity, "click_back", "bindingmoblie_page")
                finish()
            }
            R.id.ib_clear -> {
                // Clearing fires the phone watcher, which hides this button and disables the
                // SMS-code button.
                findViewById<EditText>(ViewIds.et_phone).text.clear()
            }
            R.id.btn_sms_code -> {
                UserActionLog.recordAction(this@WxPhoneActivity, "click_get_code", "bindingmoblie_page")
                // Trimmed before validation, whereas the enable check above counts the raw length.
                val phone = findViewById<EditText>(ViewIds.et_phone).text.toString().trim()
                if (!DensityUtils.isMobileNumber(phone)) {
                    ToastUtils.showIconToast(this, R.raw.json_warning, getString(R.string.login_phone_error_tips))
                } else {
                    startActivity(VerificationCodeActivity.createIntent(this@WxPhoneActivity, phone, "", 2))
                }
            }
        }
    }
}
