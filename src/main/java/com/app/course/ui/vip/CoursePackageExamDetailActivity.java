/*
 * Hosts the mock exam detail for one order. onCreate sets the layout, binds the container field,
 * titles the action bar, reads orderDetailId from the intent and then adds a
 * CoursePackageDetailExamFragment built for that id into the container. setupActionBar must run
 * before showExamFragment, because it is where orderDetailId gets read.
 */
package com.app.course.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseActivity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.ui.vip.homework.CoursePackageDetailExamFragment;

/**
 * 课程包中某个课程的详情
 * 模考课程详情
 */
public class CoursePackageExamDetailActivity extends BaseActivity {

    RelativeLayout coursePackageNewDetailResourceLayout;

    public int orderDetailId;
    private CoursePackageDetailExamFragment examFragment;

    public void setupActionBar() {
        TextView title = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
        title.setText("模考");
        Intent intent =getIntent();
        if (intent != null){
            // A missing extra gives 0, and that 0 is what the exam fragment receives.
            orderDetailId=intent.getIntExtra("orderDetailId",0);
        }
    }

    public void showExamFragment() {
        examFragment = CoursePackageDetailExamFragment.newInstance(orderDetailId);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(ViewIds.course_package_new_detail_resource_layout, examFragment);
        // The commit goes through even after the state has been saved; the added fragment may then
        // be missing when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes2.activity_course_package_exam);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupActionBar();
        showExamFragment();
    }

}
