/*
 * Screen for changing the account password, with fields for the old, new and repeated password,
 * each with a show/hide checkbox and a clear button. Text watchers keep each clear button visible
 * only while its field holds text. Tapping the save view snapshots all three fields and checks
 * that old and new are non-empty and at least 6 characters long and that the repeat matches. It
 * then posts them with the account's phone number. A response with rs 1 shows a success toast and
 * closes the screen, while any other rs shows the server's resultMessage.
 */
package com.app.ucapp.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.norrovel.app.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 修改密码
 */
public class ChangePassWordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 标题控件
     */
    private TextView titleView;
    /**
     * 标题右边button控件
     */
    private TextView saveView;
    /**
     * 原密码编辑框
     */
    private EditText oldPasswordEdit;
    /**
     * 新密码编辑框
     */
    private EditText newPasswordEdit;
    /**
     * 确认密码编辑框
     */
    private EditText confirmPasswordEdit;
    /**
     * 原始密码是否可见
     */
    private CheckBox oldPwdVisibleCheck;
    /**
     * 新密码是否可见
     */
    private CheckBox newPwdVisibleCheck;
    /**
     * 确认新密码是否可见
     */
    private CheckBox confirmPwdVisibleCheck;
    /**
     * 原始密码清除输入框按钮
     */
    private ImageButton oldPwdClearButton;
    /**
     * 新密码清除输入框按钮
     */
    private ImageButton newPwdClearButton;
    /**
     * 确认新密码清除输入框按钮
     */
    private ImageButton confirmPwdClearButton;

    /**
     * Snapshots taken in onClick just before submitting; submitChangePassword sends these values
     * rather than rereading the edit texts, so it must run after they are filled.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    @Override
    protected int getActionBarLayoutId() {
        return R.layout.custom_action_bar_my_setting_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_pass_word);
        // The content view is set ahead of super.onCreate, and bindViews and setListeners run
        // after both, so their lookups find the inflated layout.
        super.onCreate(savedInstanceState);
        bindViews();
        setListeners();
    }

    /**
     * findViewById
     */
    private void bindViews() {
        oldPasswordEdit = findViewById(R.id.activity_change_old_password);
        newPasswordEdit = findViewById(R.id.activity_change_new_password);
        confirmPasswordEdit = findViewById(R.id.activity_change_new_password_again);
        oldPwdVisibleCheck = findViewById(R.id.iv_old_pwd_visible);
        newPwdVisibleCheck = findViewById(R.id.iv_new_pwd_visible);
        confirmPwdVisibleCheck = findViewById(R.id.iv_con_pwd_visible);
        oldPwdClearButton = findViewById(R.id.ib_old_pwd_clear_text);
        newPwdClearButton = findViewById(R.id.ib_new_pwd_clear_text);
        confirmPwdClearButton = findViewById(R.id.ib_con_pwd_clear_text);
    }

    /**
     * 提交修改密码
     */
    private void submitChangePassword() {
        // The login account comes from the stored phone number, not from any field on this screen.
        PostBuilder post = RequestFactory.newPost();
        post.setUrl("mobile_um/userManage/changePassWord.action");
        post.putValue("loginAccount", AccountUtils.getPhoneNum(this));
        post.putValue("newPassword", newPassword);
        post.putValue("repeatPassword", confirmPassword);
        post.putValue("oldPassword", oldPassword);
        // The callback handles the result: a transport error shows a generic retry toast, and a
        // null body is ignored without any message.
        post.execute().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showShort(ChangePassWordActivity.this, "修改失败，请稍后重试");
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                if (null == jsonObject)
                    return;
                try {
                    // Both keys are read before rs is tested, so a body without resultMessage
                    // throws and is only logged, even when rs is 1.
                    int rs = jsonObject.getInt("rs");
                    String result = jsonObject.getString("resultMessage");
                    // Only rs 1 counts as success and closes the screen; for example, rs 0 with a
                    // message leaves the user on the form with that message shown.
                    if (rs == 1) {
                        ToastUtils.showShort(ChangePassWordActivity.this, "修改成功");
                        ChangePassWordActivity.this.finish();
                    } else {
                        ToastUtils.showShort(ChangePassWordActivity.this, result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 设置监听事件
     */
    private void setListeners() {
        oldPwdClearButton.setOnClickListener(this);
        newPwdClearButton.setOnClickListener(this);
        confirmPwdClearButton.setOnClickListener(this);
        oldPasswordEdit.addTextChangedListener(oldPwdWatcher);
        newPasswordEdit.addTextChangedListener(newPwdWatcher);
        confirmPasswordEdit.addTextChangedListener(confirmPwdWatcher);
        oldPwdVisibleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The selection end is captured before the transformation is swapped and restored
                // afterwards, so toggling visibility leaves the cursor where it was.
                int editTextCurIndex = oldPasswordEdit.getSelectionEnd();
                // Checked shows plain text, and unchecked masks the text again.
                if (isChecked) {
                    oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //设置游标
                oldPasswordEdit.setSelection(editTextCurIndex);
            }
        });
        newPwdVisibleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same cursor-preserving toggle as the old-password box, applied to the new
                // password.
                int editTextCurIndex = newPasswordEdit.getSelectionEnd();
                if (isChecked) {
                    newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //设置游标
                newPasswordEdit.setSelection(editTextCurIndex);
            }
        });
        confirmPwdVisibleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same toggle again, for the repeated password.
                int editTextCurIndex = confirmPasswordEdit.getSelectionEnd();
                if (isChecked) {
                    confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //设置游标
                confirmPasswordEdit.setSelection(editTextCurIndex);
            }
        });
    }

    @Override
    protected void bindBackButton() {
        View button = actionBarView.findViewById(R.id.actionbarButtonBack);
        titleView = actionBarView.findViewById(R.id.tv_title);
        // The save view is looked up on the activity window rather than on actionBarView, and it
        // goes to onClick along with the clear buttons.
        saveView = findViewById(R.id.tv_save);
        saveView.setText(getString(R.string.channel_select_finished));
        saveView.setOnClickListener(this);
        titleView.setText(getString(R.string.sign_in_modify_pwd));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 获得确认密码
     */
    public String getConfirmPassword() {
        // Returns an empty string before bindViews has run, so the watchers and validation never
        // see null; the two getters below follow the same rule.
        if (confirmPasswordEdit != null) {
            return confirmPasswordEdit.getText().toString();
        }
        return "";
    }

    /**
     * 获得新密码
     */
    public String getNewPassword() {
        if (newPasswordEdit != null) {
            return newPasswordEdit.getText().toString();
        }
        return "";
    }

    /**
     * 获得原始密码
     */
    public String getOldPassword() {
        if (oldPasswordEdit != null) {
            return oldPasswordEdit.getText().toString();
        }
        return "";
    }

    /**
     * 原密码监听事件
     */
    TextWatcher oldPwdWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        // Visibility follows the field's length after every edit; INVISIBLE rather than GONE keeps
        // the button's space in the layout while the field is empty.
        public void afterTextChanged(Editable s) {
            if (getOldPassword().length() > 0) {
                oldPwdClearButton.setVisibility(View.VISIBLE);
            } else {
                oldPwdClearButton.setVisibility(View.INVISIBLE);
            }
        }
    };
    /**
     * 新密码监听事件
     */
    TextWatcher newPwdWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        // Same length-driven visibility rule for the new-password clear button.
        public void afterTextChanged(Editable s) {
            if (getNewPassword().length() > 0) {
                newPwdClearButton.setVisibility(View.VISIBLE);
            } else {
                newPwdClearButton.setVisibility(View.INVISIBLE);
            }
        }
    };
    /**
     * 新密码确认监听事件
     */
    TextWatcher confirmPwdWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        // Same rule for the repeated-password clear button.
        public void afterTextChanged(Editable s) {
            if (getConfirmPassword().length() > 0) {
                confirmPwdClearButton.setVisibility(View.VISIBLE);
            } else {
                confirmPwdClearButton.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // All three fields are read once here and checked in order, stopping at the first
                // failure. For example, old "abc" gets the length toast; new "123456" with repeat
                // "123457" gets the mismatch toast. The repeat has no length check of its own,
                // because matching the new password covers it.
                oldPassword = getOldPassword();
                newPassword = getNewPassword();
                confirmPassword = getConfirmPassword();
                if (oldPassword.length() == 0) {
                    ToastUtils.showShort(this, "原密码不能为空");
                    return;
                }
                if (oldPassword.length() < 6) {
                    ToastUtils.showShort(this, "原密码不应小于6位");
                    return;
                }
                if (newPassword.length() == 0) {
                    ToastUtils.showShort(this, "新密码不能为空");
                    return;
                }
                if (newPassword.length() < 6) {
                    ToastUtils.showShort(this, "新密码不应小于6位");
                    return;
                }
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.showShort(this, "两次输入密码不一致");
                    return;
                }
                submitChangePassword();
                break;
            case R.id.ib_old_pwd_clear_text:
                // Clearing also fires the watcher, which hides the button as well; hiding it here
                // makes the result immediate and independent of the watcher.
                oldPasswordEdit.getText().clear();
                oldPwdClearButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib_new_pwd_clear_text:
                newPasswordEdit.getText().clear();
                newPwdClearButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib_con_pwd_clear_text:
                confirmPasswordEdit.getText().clear();
                confirmPwdClearButton.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
