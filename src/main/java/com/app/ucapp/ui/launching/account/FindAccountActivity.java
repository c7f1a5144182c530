/*
 * Screen for recovering an account from an old phone, a name, an id number, a new phone, a
 * verification code and an optional remark. Each of the five required fields gets a TextWatcher
 * that recomputes every button's state on each edit, and a focus listener swaps icons and clear
 * buttons through parallel arrays indexed 0 to 4. Sending a code calls the presenter and starts
 * one shared 60-second countdown; the presenter answers through onCodeResult, showMessage and
 * showAppealResult. submitForm checks every field locally, including the typed code against the
 * received one, before calling submitAccountAppeal.
 */
package com.app.ucapp.ui.launching.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.app.core.RouteNavigator;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindAccountActivity extends BaseActivity implements FindAccountView, View.OnClickListener {

    EditText etOldPhone;
    ImageView ivOldPhoneIcon;
    ImageButton ibOldClear;
    EditText etUserName;
    ImageView ivUserName;
    ImageButton ibNameClear;
    EditText etId;
    ImageView ivIdIcon;
    ImageButton ibIdClear;
    EditText etNewPhone;
    ImageView ivNewPhoneIcon;
    ImageButton ibNewClear;
    EditText etCode;
    ImageView ivCodeIcon;
    ImageButton ibCodeClear;
    Button btnSendSMSCode;
    TextView tvVoiceCode;
    EditText etRemark;
    Button btnFindAccount;
    LinearLayout llSuccess;

    private FindAccountPresenter presenter;
    /**
     * True while that button waits out the countdown; the TextWatcher keeps a counting button
     * disabled, and the timer clears the flag when it finishes.
     */
    private boolean smsCounting;
    private boolean voiceCounting;
    /**
     * Holds the code passed to onCodeResult; submitForm compares the typed code with its decimal
     * string.
     */
    private int expectedCode = -9999;
    /**
     * The five arrays are parallel: index i means the same field in each, in the order old phone,
     * name, id, new phone, code, which updateFocusIcons and the focus listener rely on.
     */
    private EditText[] editTexts;
    private ImageView[] iconViews;
    private Integer[] focusIconResIds;
    private Integer[] unfocusIconResIds;
    private ImageButton[] clearButtons;
    private int sendType;//验证码发送方式，1：短信；2：语音电话
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_account);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setActionBarTitle(getString(R.string.find_account_title));
        // The arrays must exist before applyAllHintSizes and bindListeners, which iterate over
        // them.
        initViewArrays();
        presenter = new FindAccountPresenterImpl(this);
        applyAllHintSizes();
        bindListeners();
    }

    /**
     * 统一管理输入框及其关联的图标、清理按钮。
     */
    private void initViewArrays() {
        editTexts = new EditText[]{etOldPhone, etUserName, etId, etNewPhone, etCode};
        iconViews = new ImageView[]{ivOldPhoneIcon, ivUserName, ivIdIcon, ivNewPhoneIcon, ivCodeIcon};
        focusIconResIds = new Integer[]{
            R.drawable.icon_phone_click,
            R.drawable.icon_user_name_click,
            R.drawable.icon_id_number_click,
            R.drawable.icon_new_phone_click,
            R.drawable.icon_verifycode_click
        };
        unfocusIconResIds = new Integer[]{
            R.drawable.icon_phone_unclick,
            R.drawable.icon_user_name_unclick,
            R.drawable.icon_id_number_unclick,
            R.drawable.icon_new_phone_unclick,
            R.drawable.icon_verifycode_unclick
        };
        clearButtons = new ImageButton[]{ibOldClear, ibNameClear, ibIdClear, ibNewClear, ibCodeClear};
    }

    /**
     * 初始化输入框的焦点与文本监听以及按钮点击监听。
     */
    private void bindListeners() {
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setOnFocusChangeListener(createFocusListener());
            editTexts[i].addTextChangedListener(createTextWatcher());
        }
        ibOldClear.setOnClickListener(this);
        ibNameClear.setOnClickListener(this);
        ibIdClear.setOnClickListener(this);
        ibNewClear.setOnClickListener(this);
        ibCodeClear.setOnClickListener(this);
        btnSendSMSCode.setOnClickListener(this);
        tvVoiceCode.setOnClickListener(this);
        btnFindAccount.setOnClickListener(this);
    }

    /**
     * 为所有输入框的提示文案设置统一字号。
     */
    private void applyAllHintSizes() {
        for (EditText editText : editTexts) {
            applyHintSize(editText);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onCodeResult(int code) {
        expectedCode = code;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 处理短信/语音验证码发送后的界面状态，未在倒计时时启动倒计时。
     */
    public void startCountDown() {
        // Only one timer runs: if either button is already counting, the new send shares the
        // remaining time. E.g. SMS at 0 s, then voice at 20 s, makes both show the same seconds
        // and re-enable together at 60 s.
        if (!smsCounting && !voiceCounting) {
            // 60000 ms in total, with a tick every 1000 ms.
            countDownTimer = new CodeCountDownTimer(60000, 1000);
            countDownTimer.start();
        }
        if (sendType == 1) {
            btnSendSMSCode.setEnabled(false);
            btnSendSMSCode.setTextColor(ContextCompat.getColor(this, R.color.color_value_999999));
            ToastUtils.showShort(this, getString(R.string.toast_send_verify_code));
            // The flag is set only after the check above, so the first send always starts a timer
            // and later sends reuse it.
            smsCounting = true;
        } else if (sendType == 2) {
            tvVoiceCode.setEnabled(false);
            tvVoiceCode.setTextColor(ContextCompat.getColor(this, R.color.color_value_999999));
            showVoiceDialog();
            voiceCounting = true;
        }
    }

    @Override
    public void showAppealResult(int type, String message) {
        // Dialogs need a live window, so a result that arrives while the screen is closing is
        // dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (type) {
            case 0:
                // Type 0 shows a dialog that cannot be cancelled; its only button opens sign-in.
                BaseDialog.Builder builder = new BaseDialog.Builder(this);
                builder.setTitleRes(R.string.find_account_dialog_title);
                builder.setContent(message);
                builder.setRightTextRes(R.string.find_account_back_login);
                builder.setRightClickListener(v -> RouteNavigator.openSignIn());
                builder.setCancelable(false);
                builder.build().show();
                break;
            case 1:
            case 2:
                // Types 1 and 2 share one dialog; any other type shows nothing.
                FindAccountDialog dialog = new FindAccountDialog(
                        this,
                        R.style.commonDialogTheme,
                        type,
                        message,
                        new FindAccountDialog.ActionListener() {
                            @Override
                            public void onPrimaryAction() {
                                // Values are read when the button is pressed, so edits made after
                                // the result are the ones passed on.
                                String studentId = etId.getText().toString().trim();
                                String oldPhone = etOldPhone.getText().toString().trim();
                                startActivity(SubmitAppealActivity.Companion.createIntent(FindAccountActivity.this, studentId, oldPhone));
                            }

                            @Override
                            public void onSecondaryAction() {
                                llSuccess.setVisibility(View.VISIBLE);
                            }
                        });
                dialog.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both send buttons validate this new phone, read once before the switch.
        String s = etNewPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_sendVerifyCode:
                UserActionLog.recordAction(this, "code", "Foundaccount_page");
                if (!DensityUtils.isMobileNumber(s)) {
                    ToastUtils.showShort(this, R.string.find_account_phone_error_tips);
                } else {
                    // A new phone equal to the old one is rejected before any request; break
                    // leaves the switch without starting a countdown.
                    if (s.equals(etOldPhone.getText().toString().trim())) {
                        ToastUtils.showShort(this, R.string.find_account_phone_diff_tips);
                        break;
                    }
                    // sendType is set before startCountDown, which uses it to pick the button to
                    // lock; the countdown starts right after the request call, without waiting for
                    // its result.
                    sendType = 1;
                    presenter.sendSmsCode(s);
                    startCountDown();
                }
                break;
            case R.id.tv_voice_verify_code:
                UserActionLog.recordAction(this, "Sound_code", "Foundaccount_page");
                if (!DensityUtils.isMobileNumber(s)) {
                    ToastUtils.showShort(this, R.string.find_account_phone_error_tips);
                } else {
                    if (s.equals(etOldPhone.getText().toString().trim())) {
                        ToastUtils.showShort(this, R.string.find_account_phone_diff_tips);
                        break;
                    }
                    sendType = 2;
                    presenter.sendVoiceCode(s);
                    startCountDown();
                }
                break;
            case R.id.btn_find_account:
                UserActionLog.recordAction(this, "Submit", "Foundaccount_page");
                submitForm();
                break;
            case R.id.ib_old_clear:
                etOldPhone.getText().clear();
                break;
            case R.id.ib_code_clear:
                etCode.getText().clear();
                break;
            case R.id.ib_new_clear:
                etNewPhone.getText().clear();
                break;
            case R.id.ib_name_clear:
                etUserName.getText().clear();
                break;
            case R.id.ib_id_clear:
                etId.getText().clear();
                break;
            default:
                break;
        }
    }

    /**
     * 表单校验，全部通过后提交找回账号申请。
     */
    private void submitForm() {
        String s = etOldPhone.getText().toString().trim();
        String s1 = etUserName.getText().toString().trim();
        String s2 = etId.getText().toString().trim();
        String s3 = etNewPhone.getText().toString().trim();
        String s4 = etCode.getText().toString().trim();
        String s5 = etRemark.getText().toString().trim();

        // Checks run in order and stop at the first failure, so only one toast shows; e.g. an
        // invalid old phone reports the phone error even if every other field is also wrong.
        if (!DensityUtils.isMobileNumber(s) || !DensityUtils.isMobileNumber(s3)) {
            ToastUtils.showShort(this, R.string.find_account_phone_error_tips);
            return;
        }
        if (TextUtils.isEmpty(s1) || !isValidName(s1)) {
            ToastUtils.showShort(this, R.string.find_account_name_error_tips);
            return;
        }
        // The id must be non-empty and exactly 15 or 18 characters after trimming; its characters
        // are not checked here.
        if (TextUtils.isEmpty(s2) || (s2.length() != 15 && s2.length() != 18)) {
            ToastUtils.showShort(this, R.string.find_account_id_error_tips);
            return;
        }
        if (s3.equals(s)) {
            ToastUtils.showShort(this, R.string.find_account_phone_diff_tips);
            return;
        }
        // Passes only on an exact string match; e.g. with expectedCode 4821, only "4821" is
        // accepted.
        if (TextUtils.isEmpty(s4) || !s4.equals(String.valueOf(expectedCode))) {
            ToastUtils.showShort(this, R.string.find_account_code_error_tips);
            return;
        }
        // The remark is optional; only a non-empty remark is checked for emoji.
        if (!TextUtils.isEmpty(s5) && DensityUtils.containsEmoji(s5)) {
            ToastUtils.showShort(this, R.string.find_account_remark_error_tips);
            return;
        }
        // Argument order is old phone, new phone, name, id, code, remark.
        presenter.submitAccountAppeal(s, s3, s1, s2, s4, s5);
    }

    /**
     * 输入框获得焦点时上报点击事件并切换图标。
     */
    @NonNull
    private TextView.OnFocusChangeListener createFocusListener() {
        return new TextView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus does nothing; the field that gains focus then updates all icons at
                // once.
                if (!hasFocus) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.et_old_phone_num:
                        UserActionLog.recordAction(FindAccountActivity.this, "oldmobile", "Foundaccount_page");
                        updateFocusIcons(0);
                        break;
                    case R.id.et_user_name:
                        UserActionLog.recordAction(FindAccountActivity.this, "name", "Foundaccount_page");
                        updateFocusIcons(1);
                        break;
                    case R.id.et_id_number:
                        UserActionLog.recordAction(FindAccountActivity.this, "Idnumber", "Foundaccount_page");
                        updateFocusIcons(2);
                        break;
                    case R.id.et_new_phone_num:
                        UserActionLog.recordAction(FindAccountActivity.this, "newmoblie", "Foundaccount_page");
                        updateFocusIcons(3);
                        break;
                    // The code field swaps icons without logging an action.
                    case R.id.et_verification_code:
                        updateFocusIcons(4);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 输入内容变化时及时刷新按钮可用性及清除按钮显示状态。
     */
    @NonNull
    private TextWatcher createTextWatcher() {
        // A new watcher per field, but each reads all five fields, so any edit refreshes every
        // button and clear icon.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String old = etOldPhone.getText().toString().trim();
                String name = etUserName.getText().toString().trim();
                String id = etId.getText().toString().trim();
                String newPhone = etNewPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();

                // The send buttons need the four fields other than the code filled and no running
                // countdown of their own; submit below also needs the code, and the remark is
                // never required.
                if (!TextUtils.isEmpty(old) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)
                    && !TextUtils.isEmpty(newPhone) && !smsCounting) {
                    btnSendSMSCode.setEnabled(true);
                    btnSendSMSCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, R.color.color_value_ce0000));
                } else {
                    btnSendSMSCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, R.color.color_value_999999));
                    btnSendSMSCode.setEnabled(false);
                }

                if (!TextUtils.isEmpty(old) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)
                    && !TextUtils.isEmpty(newPhone) && !voiceCounting) {
                    tvVoiceCode.setEnabled(true);
                    tvVoiceCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, R.color.color_value_1f81d2));
                } else {
                    tvVoiceCode.setEnabled(false);
                    tvVoiceCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, R.color.color_value_999999));
                }

                if (!TextUtils.isEmpty(old) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)
                    && !TextUtils.isEmpty(newPhone) && !TextUtils.isEmpty(code)) {
                    btnFindAccount.setEnabled(true);
                } else {
                    btnFindAccount.setEnabled(false);
                }

                // A clear button shows only for a non-empty field that has focus.
                if (!TextUtils.isEmpty(old) && etOldPhone.hasFocus()) {
                    ibOldClear.setVisibility(View.VISIBLE);
                } else {
                    ibOldClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(name) && etUserName.hasFocus()) {
                    ibNameClear.setVisibility(View.VISIBLE);
                } else {
                    ibNameClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(id) && etId.hasFocus()) {
                    ibIdClear.setVisibility(View.VISIBLE);
                } else {
                    ibIdClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(newPhone) && etNewPhone.hasFocus()) {
                    ibNewClear.setVisibility(View.VISIBLE);
                } else {
                    ibNewClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(code) && etCode.hasFocus()) {
                    ibCodeClear.setVisibility(View.VISIBLE);
                } else {
                    ibCodeClear.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    /**
     * 将指定输入框的 Hint 调整为统一字号。
     */
    private void applyHintSize(EditText editText) {
        SpannableString hint = new SpannableString(editText.getHint());
        // true makes 13 a dp size; the span covers the whole hint text.
        hint.setSpan(new AbsoluteSizeSpan(13, true), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(hint);
    }

    private void showVoiceDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent(getString(R.string.voice_dialog_tips));
        builder.setRightText(getString(R.string.voice_dialog_button));
        builder.build().show();
    }

    /**
     * 切换输入框焦点图标及清除按钮显示状态。
     */
    private void updateFocusIcons(int focusedIndex) {
        // The focused field gets its active icon and, if it holds text, its clear button; every
        // other field gets its inactive icon and a hidden clear button.
        for (int i = 0; i < iconViews.length; i++) {
            if (i == focusedIndex) {
                iconViews[i].setImageResource(focusIconResIds[i]);
                if (!TextUtils.isEmpty(editTexts[i].getText().toString().trim())) {
                    clearButtons[i].setVisibility(View.VISIBLE);
                }
            } else {
                iconViews[i].setImageResource(unfocusIconResIds[i]);
                clearButtons[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    public static boolean isValidName(String name) {
        // Needs at least two characters: the first from the CJK range U+4E00 to U+9FA5, the rest
        // from that range or the middle dot U+00B7. E.g. 张三 and 阿·力 pass; 张 (too short), ·三
        // (leading dot) and anything with Latin letters or spaces fail.
        String namePattern = "^[\\u4e00-\\u9fa5][\\u00b7\\u4e00-\\u9fa5][\\u00b7\\u4e00-\\u9fa5]*(?!\\s)$";
        Pattern pattern = Pattern.compile(namePattern);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (smsCounting) {
                btnSendSMSCode.setText(getString(R.string.confirm_account_resend));
                btnSendSMSCode.setEnabled(true);
                btnSendSMSCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, R.color.color_value_ce0000));
                smsCounting = false;
            }

            if (voiceCounting) {
                tvVoiceCode.setText(getString(R.string.confirm_account_resend));
                tvVoiceCode.setEnabled(true);
                tvVoiceCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, R.color.color_value_1f81d2));
                voiceCounting = false;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (smsCounting) {
                // Integer division floors, e.g. 59400 ms left shows 59s后重发.
                btnSendSMSCode.setText(millisUntilFinished / 1000 + "s后重发");
            }
            if (voiceCounting) {
                tvVoiceCode.setText(millisUntilFinished / 1000 + "s后重发");
            }
        }
    }
}
