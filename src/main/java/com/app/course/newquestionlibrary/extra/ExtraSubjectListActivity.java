/*
 * Screen listing every subject grouped by term, built on a bound layout in which a list and a
 * no-network panel share the same space. onCreate inflates the layout and hands it to
 * ExtraSubjectListVModel, which loads the data and calls back into showNetworkError,
 * showEmptyState or showRetryState to swap the list for the panel. The layout calls onSubjectClick
 * for a tapped subject, which logs the tap and opens that subject's exercise list.
 */
package com.app.course.newquestionlibrary.extra;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.databinding.ActivityExtraAllSubjectBinding;
import com.app.course.entity.AfterAllTermEntity;

public class ExtraSubjectListActivity extends BaseActivity {

    private ExtraSubjectListVModel viewModel;
    private ActivityExtraAllSubjectBinding binding;

    private void initTitle() {
        setActionBarTitle(getResources().getString(StringResources.new_question_total_subject));
    }

    /**
     * 显示网络故障页面
     */
    public void showNetworkError() {
        // Each state method hides the list and reveals the panel. Only the data callback or the
        // retry handler shows the list again.
        binding.ryAllSubject.setVisibility(View.GONE);
        binding.noNet.setVisibility(View.VISIBLE);
        binding.noNet.setNoNetworkTips("网络开小差啦");
        binding.noNet.setButtonVisible(true);
        binding.noNet.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads without restoring the list; the view model's success path makes it
                // visible again.
                viewModel.getAllAfterSubject();
            }
        });
    }

    /**
     * 显示空态页面
     */
    public void showEmptyState() {
        binding.ryAllSubject.setVisibility(View.GONE);
        binding.noNet.setVisibility(View.VISIBLE);
        binding.noNet.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
        binding.noNet.setNoNetworkTips(getResources().getString(StringResources.new_question_no_subject_data));
    }

    /**
     * 点击重试
     */
    public void showRetryState() {
        binding.ryAllSubject.setVisibility(View.GONE);
        binding.noNet.setVisibility(View.VISIBLE);
        binding.noNet.setButtonVisible(true);
        binding.noNet.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the network-error handler, this one puts the list back first, before the
                // view model reloads.
                binding.noNet.setVisibility(View.GONE);
                binding.ryAllSubject.setVisibility(View.VISIBLE);
                viewModel.getAllAfterSubject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutRes2.activity_extra_all_subject);
        super.onCreate(savedInstanceState);
        viewModel = new ExtraSubjectListVModel(this, binding);
        initTitle();
    }

    public void onSubjectClick(View view, AfterAllTermEntity.SubjectEntity entity) {
        // The subject id is logged with the tap. The four values passed next become the extras
        // that ExtraWorkListActivity reads in readIntentExtras.
        UserActionLog.recordAction(this, "click_subject", "class_exercises_allsubject_page", entity.getSubjectId());
        startActivity(ExtraWorkListActivity.newIntent(this,
                entity.getSubjectName(),
                entity.getOrdDetailId(),
                entity.getSubjectId(),
                entity.getTermNum()));
    }
}
