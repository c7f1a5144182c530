/*
 * After-class exercise home screen, showing the current term's subjects and linking to the full
 * subject list. onCreate inflates the layout, creates ExtraWorkViewModel with the binding, and
 * registers the activity as the layout's extraWork variable, so the layout's click bindings reach
 * onGoAllSubject and onSubjectClick. Three public state methods each hide the current-course block
 * and reveal the shared no-network panel with different content.
 */
package com.app.course.newquestionlibrary.extra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.databinding.ActivityAfterClassBinding;
import com.app.course.entity.AfterClassTermEntity;

/**
 * 课后练习
 */
public class ExtraWorkActivity extends BaseActivity {

    private ActivityAfterClassBinding binding;
    private ExtraWorkViewModel viewModel;

    private void initTitle() {
        setActionBarTitle("课后练习");
    }

    /**
     * 显示网络故障页面
     */
    public void showNetworkError() {
        binding.llCurrentCourse.setVisibility(View.GONE);
        binding.extraNoNet.setVisibility(View.VISIBLE);
        binding.extraNoNet.setNoNetworkTips("网络开小差啦");
        // Both the network-error and retry states set a refresh listener that reloads the current
        // term's subjects.
        binding.extraNoNet.setButtonVisible(true);
        binding.extraNoNet.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getCurrentTermSubject();
            }
        });
    }

    /**
     * 显示空态页面
     */
    public void showEmptyState() {
        binding.llCurrentCourse.setVisibility(View.GONE);
        binding.extraNoNet.setVisibility(View.VISIBLE);
        // The refresh button is hidden in the empty state. The two error states turn it on again,
        // so switching from empty to an error shows it.
        binding.extraNoNet.setButtonVisible(false);
        binding.extraNoNet.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
        binding.extraNoNet.setNoNetworkTips(getString(StringResources.new_question_no_data));
    }

    /**
     * 点击重试
     */
    public void showRetryState() {
        binding.llCurrentCourse.setVisibility(View.GONE);
        binding.extraNoNet.setVisibility(View.VISIBLE);
        binding.extraNoNet.setButtonVisible(true);
        binding.extraNoNet.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getCurrentTermSubject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutRes2.activity_after_class);
        super.onCreate(savedInstanceState);
        viewModel = new ExtraWorkViewModel(this, binding);
        // Without this, the layout's bound click handlers would have no target.
        binding.setExtraWork(this);
        initTitle();
    }

    /**
     * 跳转全部课程
     */
    public void onGoAllSubject(View view) {
        UserActionLog.recordAction(this,"click_allsubject", "class_exercises_page");
        startActivity(new Intent(this, ExtraSubjectListActivity.class));
    }

    /**
     * 进入课后练习列表
     */
    public void onSubjectClick(View view, AfterClassTermEntity.CurrentSubjectEntity entity) {
        // Logs the tapped subject's id, then opens its exercise list with the name, order detail
        // id, subject id and term number as extras.
        UserActionLog.recordAction(this,"click_subject", "class_exercises_page",entity.getSubjectId());
        startActivity(ExtraWorkListActivity.newIntent(this,
                entity.getSubjectName(),
                entity.getOrdDetailId(),
                entity.getSubjectId(),
                entity.getTermNum()));
    }
}
