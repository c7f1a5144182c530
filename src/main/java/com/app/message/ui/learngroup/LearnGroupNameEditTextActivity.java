/*
 * Edit screen for a learning group's name, filling in the same ABSEditTextActivity hooks as the
 * description editor. It differs in title, hint, a 10-character limit, letterDigitOnly set true,
 * and a visible format tip. onSubmit returns the text under "text" with RESULT_OK to
 * LearnGroupCreateActivity's name request.
 */
package com.app.message.ui.learngroup;

import android.content.Intent;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.message.ColorRes2;
import com.app.message.DrawableRes2;
import com.app.message.MessageViewIds;
import com.app.message.LayoutRes;
import com.app.message.StringResources;
import com.app.message.utils.edittext.ABSEditTextActivity;

@Route(path = "/message/LearnGroupNameEditTextActivity")
public class LearnGroupNameEditTextActivity extends ABSEditTextActivity {

    private TextView limitView;

    @Override
    protected int getActionBarLayoutId() {
        return LayoutRes.toolbar_team_group_edit_userinfo;
    }

    @Override
    public void updateSubmitState(boolean textEmpty) {
        if (textEmpty) {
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
        return (EditText)findViewById(MessageViewIds.et_feed_back);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_team_group_edit_userinfo;
    }

    @Override
    public TextView findSubmitView() {
        return (TextView) actionBarView.findViewById(MessageViewIds.headerRightBtnTv);
    }

    @Override
    protected void readIntentExtras() {
        this.titleText = "编辑小组名称";
        this.maxLength = 10;
        this.hintText = "给小组起个名字吧";
        this.letterDigitOnly = true;
        this.oldText = getIntent().getStringExtra("oldTxt");
    }

    @Override
    public void findViews() {
        this.limitView = (TextView)findViewById(MessageViewIds.tv_limit_length);
        // The layout's tip names "_" and "-", which the group chat's name editor takes; this one
        // takes letters and digits only.
        ((TextView) findViewById(MessageViewIds.tv_content_format_tip)).setText(StringResources.team_group_content_format_tips);
    }

    @Override
    public void updateLimitHint(int length) {
        if (length == 0) {
            this.limitView.setText(Html.fromHtml(this.getString(StringResources.team_group_edit_work_limit_0, new Object[]{Integer.valueOf(length), Integer.valueOf(this.maxLength)})));
        } else {
            this.limitView.setText(Html.fromHtml(this.getString(StringResources.team_group_edit_work_limit, new Object[]{Integer.valueOf(length), Integer.valueOf(this.maxLength)})));
        }

    }


    @Override
    public void onSubmit(CharSequence text) {
        Intent intent = new Intent();
        intent.putExtra("text",text.toString());

        LearnGroupNameEditTextActivity.this.setResult(RESULT_OK, intent);
        LearnGroupNameEditTextActivity.this.finish();
    }



}
