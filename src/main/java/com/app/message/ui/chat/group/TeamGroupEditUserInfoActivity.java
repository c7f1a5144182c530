/*
 * Lets the user edit a group's name or its description, chosen by an int extra, and posts the
 * trimmed text to the group-update endpoint. onCreate reads the extras, sets the title, hint,
 * counter and input rules for the chosen type, and then attaches a watcher that recolours the
 * submit button and caps the length. A submit click validates the text, hides the keyboard and
 * sends only the edited field. On a response with rs equal to 1, the activity returns the text to
 * its caller under "groupInfo" with RESULT_OK and finishes.
 */
package com.app.message.ui.chat.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.message.ColorRes2;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 功能：修改群名称或者描述 界面的Activity
 */
public class TeamGroupEditUserInfoActivity extends BaseActivity {
    /**
     * Found in setupHeader; the text watcher and the click handler both use it, so setupHeader
     * must run before addTextWatcher.
     */
    private TextView headerRightBtn;
    private InputMethodManager inputMethodManager;
    /**
     * Trimmed text from the latest submit click; the response callback reads it, so the result
     * carries the most recently submitted text.
     */
    private String inputText;

    /** 编辑名称 **/
    public static int TYPE_NAME= 1;

    /** 编辑简介 **/
    public static int TYPE_DESP = 2;

    /**
     * Keys shared by newIntent and readIntentExtras.
     */
    public static String EXTRA_EDIT_TYPE = "editType";
    public static String EXTRA_GROUP_ID = "groupId";

    EditText etFeedback;
    TextView tvLimitLength;
    TextView tvContentFormatTip;

    /** 获取编辑类型 **/
    private int editType = 0;

    /** 群ID **/
    private int groupId = 0;

    /**
     * 功能：判断字符串中是否包含特殊字符
     */
    public static boolean containsInvalidChar(String str) {
        // Stops at the first rejected char; an empty string gives false, though the submit click
        // rejects empty input before calling this.
        for (int i = 0, length = str.length(); i < length; i++) {
            if (!isValidChar(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works on single UTF-16 chars, so characters outside the basic plane, such as most emoji,
     * arrive as surrogates in 0xD800 to 0xDFFF and are rejected. The other rejects are control
     * characters except NUL, tab, LF and CR, plus 0xFFFE and 0xFFFF. Example: "a" followed by an
     * emoji gives 'a' valid and then an invalid high surrogate, so containsInvalidChar returns
     * true.
     */
    private static boolean isValidChar(char c) {
        return c == 0x0000
                || c == 0x0009
                || c == 0x000A
                || c == 0x000D
                || (c >= 0x0020 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD)
                || (c >= 0x10000 && c <= 0x10FFFF);
    }

    /**
     * 功能：获取上个界面传递过来的参数
     */
    private void readIntentExtras() {
        // A missing extra leaves editType at 0, which matches neither type: no title, hint or
        // counter is set, and a submit passes validation but sends nothing. groupId also defaults
        // to 0.
        editType = getIntent().getIntExtra(EXTRA_EDIT_TYPE, 0);
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
    }

    /**
     * 功能：设置Header标题栏
     * 描述：根据编辑类型，显示对应的title
     */
    private void setupHeader() {
        if (editType == TYPE_NAME) {
            setActionBarTitle(getString(StringResources.team_group_edit_name_title));
        } else if (editType == TYPE_DESP) {
            setActionBarTitle(getString(StringResources.team_group_edit_desp_title));
        }

        headerRightBtn = (TextView) actionBarView.findViewById(MessageViewIds.headerRightBtnTv);
        headerRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so that input made only of whitespace counts as empty.
                inputText = etFeedback.getText().toString().trim();

                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showShort(TeamGroupEditUserInfoActivity.this, getString(StringResources.team_group_edit_non_content));

                    return;
                }

                if (TeamGroupEditUserInfoActivity.containsInvalidChar(inputText)) {
                    ToastUtils.showShort(TeamGroupEditUserInfoActivity.this, "输入的内容不能包含表情~");

                    return;
                }

                /** 收起键盘**/
                inputMethodManager.hideSoftInputFromWindow(etFeedback.getWindowToken(), 0);

                // The other argument is null, so updateGroupInfo leaves that field out of the
                // request.
                if (editType == TYPE_NAME) { // 编辑群名称
                    updateGroupInfo(groupId, inputText, null);
                } else if (editType == TYPE_DESP) { // 编辑简介
                    updateGroupInfo(groupId, null, inputText);
                }
            }
        });
    }

    /**
     * 功能：初始化输入框
     * 描述：限定可以输入字符的长度，以及输入类型
     */
    private void setupEditView() {
        // Calling setupHeader here makes headerRightBtn exist before onCreate calls
        // addTextWatcher.
        setupHeader();

        if (editType == TYPE_NAME) { // 编辑群名称
            /**
             * 由中文、英文、数字、_或-组成
             */
            etFeedback.setHint(getResources().getString(StringResources.team_group_name_edit_hint));
            tvContentFormatTip.setVisibility(View.VISIBLE);
            // The counter starts at 0 of 10, and the watcher updates it as the text changes.
            tvLimitLength.setText(Html.fromHtml(getString(StringResources.team_group_edit_work_limit, 0, 10)));

            etFeedback.setMaxEms(10);
            // Rejects the whole inserted chunk when any char is not a letter, a digit, '_' or '-'.
            // Character.isLetterOrDigit accepts Chinese characters but not spaces or punctuation,
            // so pasting "ab c" inserts nothing.
            etFeedback.setFilters(new InputFilter[] { new InputFilter() {
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
                            return "";
                        }
                    }

                    // Returning null keeps the source text unchanged.
                    return null;
                }
            } });
        } else if (editType == TYPE_DESP) {
            etFeedback.setHint(getResources().getString(StringResources.team_group_desp_edit_hint));
            // The description has no format tip and no input filter; only the 100-char cap in the
            // watcher applies.
            tvContentFormatTip.setVisibility(View.GONE);
            tvLimitLength.setText(Html.fromHtml(getString(StringResources.team_group_edit_work_limit, 0, 100)));

            etFeedback.setMaxEms(200);
        }

        etFeedback.setFocusableInTouchMode(true);
        etFeedback.setFocusable(true);
        etFeedback.requestFocus();

        // Kept in a field because the submit click later hides the keyboard with it.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etFeedback, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * 功能：限定输入的字数长度
     * 描述：
     * 1、根据不同的类型，限定可以输入的字数，然后动态显示出来
     * 2、如果已经输入了内容，则显示提交的按钮背景为红色，否则为灰色
     */
    private void addTextWatcher() {
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches keep the same label and change only the colour and background. The
                // button stays clickable, since emptiness is checked on click.
                if (s.length() > 0) {
                    headerRightBtn.setText("提交");
                    headerRightBtn.setTextColor(getResources().getColor(ColorRes2.white));
                    headerRightBtn.setBackground(getResources().getDrawable(DrawableRes2.btn_remove_member_red));
                } else {
                    headerRightBtn.setText("提交");
                    headerRightBtn.setTextColor(getResources().getColor(ColorRes2.color_value_999999));
                    headerRightBtn.setBackground(getResources().getDrawable(DrawableRes2.btn_remove_member_grey));
                }

                // When the text passes 10 chars, it is cut to the first 10 and the caret moves to
                // the end. Example: 8 chars plus a pasted 5 gives 13, which is cut to 10. That
                // setText fires this method again with length 10, and that second call updates the
                // counter.
                if (editType == TYPE_NAME) {
                    if (s.length() <= 10) {
                        int length = s.length();
                        tvLimitLength.setText(Html.fromHtml(getString(StringResources.team_group_edit_work_limit, length, 10)));
                    } else {
                        etFeedback.setText(etFeedback.getText().subSequence(0, 10));
                        etFeedback.setSelection(etFeedback.getText().length());
                    }
                } else if (editType == TYPE_DESP) {
                    // The same cap applies to descriptions, at 100 chars.
                    if (s.length() <= 100) {
                        int length = s.length();
                        tvLimitLength.setText(Html.fromHtml(getString(StringResources.team_group_edit_work_limit, length, 100)));
                    } else {
                        etFeedback.setText(etFeedback.getText().subSequence(0, 100));
                        etFeedback.setSelection(etFeedback.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getActionBarLayoutId() {
        return LayoutRes.toolbar_team_group_edit_userinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(LayoutRes.activity_team_group_edit_userinfo);
        super.onCreate(savedInstanceState);
        // Binding fills etFeedback, tvLimitLength and tvContentFormatTip, which the setup steps
        // below use. readIntentExtras must come before setupEditView, which branches on editType.
        ButterKnife.bind(this);

        readIntentExtras();
        setupEditView();
        addTextWatcher();
    }

    /**
     * 功能：跳转到本界面所需要的 Intent
     */
    public static Intent newIntent(Context context, int editType, int groupId) {
        // Pairs with readIntentExtras; editType should be TYPE_NAME or TYPE_DESP, or the screen
        // sends nothing.
        Intent intent = new Intent(context, TeamGroupEditUserInfoActivity.class);
        intent.putExtra(EXTRA_EDIT_TYPE, editType);
        intent.putExtra(EXTRA_GROUP_ID, groupId);

        return intent;
    }

    private void updateGroupInfo(final int groupId, final String groupName, final String groupDesp) {
        String groupIdLog = "修改群信息 groupId = " + groupId;
        String groupNameLog = "修改群信息 groupName = " + groupName;
        String groupDespLog = "修改群信息 groupDesp = " + groupDesp;
        String imUserIdLog = "修改群信息 imUserId = " + AccountUtils.getUserImId(this);

        // imUserId and groupId go into every request; each of the two text fields is added only
        // when it is non-empty.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.URL_UPDATE_GROUP_INFO);

        builder.putValue("imUserId", AccountUtils.getUserImId(this));
        builder.putIntString("groupId", groupId);

        /**
         * 注意：如果 groupName 和 groupDesp 都有，则都进行改动
         */
        if (!TextUtils.isEmpty(groupName)) {
            builder.putValue("groupName", groupName);
        }
        if (!TextUtils.isEmpty(groupDesp)) {
            builder.putValue("groupDesp", groupDesp);
        }


        // Results arrive through this callback; a network error shows a generic failure toast and
        // leaves the screen open.
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                String errorLog = "修改失败 e = " + e;
                ToastUtils.showShort(TeamGroupEditUserInfoActivity.this, "修改失败");
            }

            @Override public void onResponse(JSONObject jsonObject, int id) {
                // A null body is ignored without feedback, and the screen stays as it is.
                if (jsonObject == null) {
                    return;
                }

                // Any rs other than 1 shows the server's rsdesp text and keeps the screen open for
                // another try.
                if (jsonObject.optInt("rs") == 1) {
                    Intent intent = new Intent();
                    // The caller receives the trimmed local text, not a value read back from the
                    // server.
                    intent.putExtra("groupInfo", inputText);
                    setResult(Activity.RESULT_OK, intent);

                    finish();
                } else {
                    ToastUtils.showShort(TeamGroupEditUserInfoActivity.this, jsonObject.optString("rsdesp"));
                }
            }
        });
    }
}
