/*
 * Hosts a single-field text editor that subclasses configure through abstract hooks for layout,
 * views, limit display, submit styling and the submit action. onCreate reads title, limit, hint
 * and old text from the Intent, builds the header, fills the field and then binds listeners.
 * maxLength, taken from the "limit" extra, drives the limit hint, the submit state and truncation.
 * A text watcher cuts input back to maxLength and refreshes the hint and submit styling on each
 * change. A submit click runs empty, length and emoji checks, hides the keyboard and only then
 * hands the text to onSubmit.
 */
package com.app.message.utils.edittext;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.ToastUtils;
import com.app.message.ColorRes2;
import com.app.message.DrawableRes2;
import com.app.message.StringResources;

public abstract class ABSEditTextActivity extends BaseActivity {
    /**
     * Upper bound on text length, read from the "limit" extra with a default of 0; the watcher
     * truncates anything longer.
     */
    protected int maxLength;
    protected EditText editText;
    protected TextView submitView;
    protected String titleText;
    protected String hintText;
    protected String oldText;
    /**
     * onCreate reads this when it decides whether to install the letter-or-digit filter, so a
     * subclass must set it before that step runs.
     */
    protected boolean letterDigitOnly;

    /**
     * Trimmed copy of the text taken on each submit click; only the empty and emoji checks use it,
     * while onSubmit gets the untrimmed field text.
     */
    private String inputText;

    private InputMethodManager inputMethodManager;

    public abstract void findViews();

    /**
     * Overridable; a missing "oldTxt" extra leaves oldText null, which the isEmpty check in
     * onCreate skips.
     */
    protected void readIntentExtras() {
        titleText = getIntent().getStringExtra("title");
        maxLength = getIntent().getIntExtra("limit", 0);
        hintText = getIntent().getStringExtra("edit_hint");
        oldText = getIntent().getStringExtra("oldTxt");
    }

    private void initHeader() {
        setActionBarTitle(titleText);
        submitView = findSubmitView();
        // bindListeners later replaces this listener, so clicks reach onSubmit only through its
        // empty, length and emoji checks.
        submitView.setOnClickListener(v -> onSubmit(editText.getText()));
    }

    public abstract void updateSubmitState(boolean enabled);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        readIntentExtras();
        findViews();
        initHeader();
        // editText is assigned only after findViews and initHeader; the click listener set in
        // initHeader reads it only when clicked, so this order holds.
        editText = findEditText();
        editText.setMaxEms(maxLength);
        if (letterDigitOnly) {
            // The filter sees each inserted chunk, a typed character or a pasted string; if any
            // character is not a letter or digit it returns an empty replacement and drops the
            // whole chunk, so pasting "ab-1" inserts nothing. Returning null keeps the chunk as
            // typed.
            editText.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (!Character.isLetterOrDigit(source.charAt(i))) {
                            return "";
                        }
                    }

                    return null;
                }
            }});
        }
        editText.setHint(hintText);
        if(!TextUtils.isEmpty(oldText)){
            editText.setText(oldText);
        }
        // Initial hint and submit styling reflect any prefilled oldText; submit counts as enabled
        // only for 1 to maxLength characters.
        updateLimitHint(editText.getText().length());
        updateSubmitState(editText.getText().length() > 0 && editText.getText().length() <= maxLength);
        //设置可以获取焦点
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();

        // Kept in a field so the submit click can hide the keyboard later.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        bindListeners();
    }

    public abstract EditText findEditText();

    public abstract void updateLimitHint(int length);

    public abstract TextView findSubmitView();

    public abstract int getLayoutId();

    public abstract void onSubmit(CharSequence text);

    /**
     * Runs last in onCreate, so the watcher is added after oldText is set and prefilling never
     * passes through truncation.
     */
    private void bindListeners() {
        submitView.setOnClickListener(v -> {
            inputText = editText.getText().toString().trim();

            // Whitespace-only input counts as empty because inputText is trimmed, and it gets the
            // no-content toast.
            if (!TextUtils.isEmpty(inputText)) {

                // This length test uses the untrimmed text, so surrounding spaces count toward
                // maxLength; over-limit text is rejected here without a toast.
                if (editText.getText().length() > maxLength) {
                    return;
                }

                if (containsEmoji(inputText)) {
                    ToastUtils.showShort(this, "输入的内容不能包含表情~");
                    return;
                }

                // The keyboard is hidden before onSubmit, which may finish the activity.
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0); //隐藏键盘

                onSubmit(editText.getText());
            } else {
                ToastUtils.showShort(ABSEditTextActivity.this, getString(StringResources.team_group_edit_non_content));
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This styling applies to any non-empty text; updateSubmitState then runs with the
                // stricter 1 to maxLength range and may restyle the button.
                if(s.length() > 0) {
                    submitView.setText("提交");
                    submitView.setTextColor(getResources().getColor(ColorRes2.white));
                    submitView.setBackground(getResources().getDrawable(DrawableRes2.btn_remove_member_red));
                } else {
                    submitView.setText("提交");
                    submitView.setTextColor(getResources().getColor(ColorRes2.color_value_999999));
                    submitView.setBackground(getResources().getDrawable(DrawableRes2.btn_remove_member_grey));
                }
                updateSubmitState(s.length() > 0 && s.length() <= maxLength);

                // Over-limit text is cut to its first maxLength characters, and setText fires this
                // watcher again with the shorter text, which then takes the hint branch. With
                // maxLength 10, a paste that makes 12 characters is cut, and the second pass shows
                // 10. setSelection puts the cursor back at the end after setText.
                if (s.length() <= maxLength) {
                    updateLimitHint(s.length());
                } else {
                    editText.setText(editText.getText().subSequence(0, maxLength));
                    editText.setSelection(editText.getText().length());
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

    /**
     * 判断是否包含emoji
     */
    public static boolean containsEmoji(String source) {
        // Scans UTF-16 code units; an emoji such as U+1F600 arrives as a surrogate pair, and its
        // first unit fails isValidChar, so the method returns true.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isValidChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidChar(char codePoint) {
        // Accepts 0, tab, LF, CR, 0x20 to 0xD7FF and 0xE000 to 0xFFFD; surrogate halves, 0xFFFE,
        // 0xFFFF and other control codes below 0x20 are rejected.
        return codePoint == 0x0 || codePoint == 0x9 || codePoint == 0xA ||
                codePoint == 0xD || ((codePoint >= 0x20) &&
                (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) &&
                        (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) &&
                        (codePoint <= 0x10FFFF));
    }
}
