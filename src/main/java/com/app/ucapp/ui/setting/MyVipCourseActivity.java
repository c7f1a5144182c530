/*
 * Sets up a screen whose content is the activity_my_vip_course layout and whose action bar comes
 * from the custom layout returned by getActionBarLayoutId.
 */
package com.app.ucapp.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.core.ui.base.BaseActivity;
import com.norrovel.app.R;

/**
 * 我的特权课程
 */

public class MyVipCourseActivity extends BaseActivity {
    private TextView tvTitle;

    private void initTitle() {
        // Looks up tv_title rather than actionbarTitle, so the layout returned by
        // getActionBarLayoutId must contain that id, or setText fails on a null view.
        tvTitle = actionBarView.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.my_vip_course_text));
    }

    @Override
    protected int getActionBarLayoutId() {
        return R.layout.custom_action_bar_sign_in_reset_pwd;
    }

    @Override
    protected void bindBackButton() {
        // The back button must exist in the custom action bar layout; a click on it finishes the
        // activity.
        View btnBack = actionBarView.findViewById(R.id.actionbarButtonBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_vip_course);
        super.onCreate(savedInstanceState);
        initTitle();
    }
}
