/*
 * Screen reached by route path /message/TeacherEmptyActivity that shows an empty-state layout with
 * a fixed title, picture and tip text, and with the layout's button hidden.
 */
package com.app.message.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;

@Route(
        path = "/message/TeacherEmptyActivity"
)
public class TeacherEmptyActivity extends BaseActivity {
    SunlandNoNetworkLayout viewNoNetwork;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.setContentView(LayoutRes.activity_message_teacherlist);
        super.onCreate(savedInstanceState);
        // Binding runs after setContentView because the views it looks up must already be in the
        // layout.
        ButterKnife.bind(this);
        this.setActionBarTitle("我的班主任");
        this.viewNoNetwork.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
        this.viewNoNetwork.setNoNetworkTips("您还未购买课程，暂无班主任");
        this.viewNoNetwork.setButtonVisible(false);
    }
}
