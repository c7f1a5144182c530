/*
 * Concrete editor that binds the shared edit flow to a fixed layout, uses the toolbar's right
 * button as submit, shows the character count in a limit label, and returns the entered text to
 * the caller as the "text" result extra before finishing.
 */
package com.app.message.utils.edittext;

import android.content.Intent;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.app.message.ColorRes2;
import com.app.message.DrawableRes2;
import com.app.message.MessageViewIds;
import com.app.message.LayoutRes;
import com.app.message.StringResources;

public class BaseEditTextActivity extends ABSEditTextActivity {

    private TextView limitView;

    @Override
    protected int getActionBarLayoutId() {
        return LayoutRes.toolbar_team_group_edit_userinfo;
    }

    @Override
    public void updateSubmitState(boolean enabled) {
        if(enabled) {
            submitView.setText("提交");
            submitView.setTextColor(getResources().getColor(ColorRes2.white));
            submitView.setBackground(getResources().getDrawable(DrawableRes2.btn_remove_member_red));
        } else {
            submitView.setText("提交");
            submitView.setTextColor(getResources().getColor(ColorRes2.color_value_999999));
            submitView.setBackground(getResources().getDrawable(DrawableRes2.btn_remove_member_grey));
        }
    }

    @Override
    public EditText findEditText() {
        return findViewById(MessageViewIds.et_feed_back);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_team_group_edit_userinfo;
    }

    @Override
    public TextView findSubmitView() {
        // Looked up in actionBarView rather than the content view, so the toolbar must already be
        // inflated when initHeader calls this.
        return actionBarView.findViewById(MessageViewIds.headerRightBtnTv);
    }

    @Override
    public void findViews() {
        // Runs in onCreate before the first updateLimitHint, so limitView is set by the first hint
        // update.
        limitView = findViewById(MessageViewIds.tv_limit_length);
    }

    @Override
    public void onSubmit(CharSequence text) {
        // The returned text is the untrimmed field content; the result is RESULT_OK and the
        // activity closes right after.
        Intent data = new Intent();
        data.putExtra("text", text.toString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void updateLimitHint(int length) {
        // The string resource is formatted with the current length and maxLength and then parsed
        // as HTML, so it may carry markup.
        limitView.setText(Html.fromHtml(getString(StringResources.team_group_edit_work_limit, length , maxLength)));
    }
}
