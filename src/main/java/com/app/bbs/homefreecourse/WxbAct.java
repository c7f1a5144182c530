/*
 * Activity that puts a new HomeFreeCourseFragment into its fl_act_wxb container. The content view
 * is set first, so the container exists when the fragment transaction commits.
 */
package com.app.bbs.homefreecourse;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.ui.base.BaseActivity;

public class WxbAct extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        DataBindingUtil.setContentView(this, LayoutIds.activity_wxb);
        super.onCreate(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops any fragment already in the container, including one restored after
        // recreation, so only the new instance remains.
        transaction.replace(ViewIds.fl_act_wxb, new HomeFreeCourseFragment());
        transaction.commit();
    }
}
