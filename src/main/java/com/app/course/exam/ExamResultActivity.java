/*
 * Displays an exam's result report as a RecyclerView of per-question answers under a header view,
 * with an empty layout and refresh button as the fallback. onCreate reads the exam identifiers
 * from the intent, builds the adapter with the header, then asks ExamReportLoader for the report.
 * The loader reports back through onReportLoaded, which fills the header and list, and through
 * onSuccess or onFailed, which switch between the list and the empty layout. Header clicks open
 * the ranking or analysis screen, the action-bar text shares a snapshot of the header, and onTick
 * reopens the exam with the seconds left.
 */
package com.app.course.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.ExamResultEntity;
import com.app.course.entity.StudentAnswerInfoEntity;
import com.app.course.exam.answerSheet.ExamAnswerRecycleAdapter;

import java.util.List;

@Route(path = "/course/examresultactivity")
public class ExamResultActivity extends BaseActivity implements View.OnClickListener,
                        ExamReportLoader.ExamReportCallback, ExamTimerListener {

    RecyclerView rvResult;
    LinearLayout llEmpty;
    Button btnRefresh;
    /**
     * Assigned only in onCustomViewInflated, so it is null until that callback has run.
     */
    private TextView shareButton;
    private ExamResultHeaderView headerView;
    private ExamAnswerRecycleAdapter answerAdapter;

    private List<StudentAnswerInfoEntity> answerInfoList;
    private ExamReportLoader presenter;
    private String examName;
    private int examId;
    private int paperId;
    private int questionAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes2.activity_exam_result);
        super.onCreate(savedInstanceState);
        // Binding must come before setupRecyclerView and setupListeners, which use rvResult and
        // btnRefresh.
        ButterKnife.bind(this);
        readIntentExtras();
        setupRecyclerView();
        setupListeners();
        loadExamResult();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        this.examName = intent.getStringExtra("examName");
        // Missing extras give 0 for the ids and the question count, and null for examName.
        this.examId = intent.getIntExtra("examId", 0);
        this.paperId = intent.getIntExtra("paperId", 0);
        this.questionAmount = intent.getIntExtra("questionAmount", 0);
    }

    private void loadExamResult() {
        presenter = new ExamReportLoader(this);
        presenter.setReportListener(this);
        showLoading();
        presenter.loadStudentReport(examId, paperId);
    }

    private void setupRecyclerView() {
        final String title = "成绩报告";
        setActionBarTitle(title);
        rvResult.setLayoutManager(new LinearLayoutManager(this));

        headerView = new ExamResultHeaderView(this);
        int studentId = -1;
        // answerInfoList is still null at this point; the real list reaches the adapter later
        // through update in refreshAnswerAdapter.
        answerAdapter = new ExamAnswerRecycleAdapter(this, answerInfoList, true, studentId, this);
        answerAdapter.addHeader(headerView);
        rvResult.setAdapter(answerAdapter);
    }

    private void setupListeners() {
        btnRefresh.setOnClickListener(this);
    }

    private void refreshAnswerAdapter() {
        answerAdapter.update(answerInfoList);
    }

    private void showShareButtonIfComplete(ExamResultEntity entity) {
        String status = entity.getStudentExamStatus();
        // Only "COMPLETE" reveals the share text; any other status leaves its visibility
        // unchanged.
        if ("COMPLETE".equals(status)) {
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    public void onAnalysisClick() {
        RouteNavigator.openExam(examName, examId, paperId, questionAmount);
    }

    public void onRankingClick() {
        startActivity(ExamRankListActivity.createIntent(this, examName, examId));
    }

    @Override
    protected void onCustomViewInflated(View customView) {
        shareButton = customView.findViewById(ViewIds.headerRightText);
        shareButton.setText("晒到社区");
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.headerRightText) {
            // The header card is written to a PNG file, and its path, null if saving failed, goes
            // to the post-composing route under "image".
            String image = headerView.getExamHeaderBitmapUri();
            BbsNavigator.buildSendPostCard()
                    .withString("image", image)
                    .navigation();
        } else if (id == ViewIds.activity_exam_result_btn_refresh) {
            showLoading();
            presenter.loadStudentReport(examId, paperId);
        }
    }

    @Override
    public void onTick(int examLeftTimeSecond) {
        // Clears the stored card-sequence flag and refreshes the header's guide image from it
        // before opening the exam with the remaining seconds.
        AccountUtils.setShowCardSequenceTag(this, false);
        headerView.refreshSequenceGuide();
        RouteNavigator.openExamWithShowQuestion(examName, examId, paperId, questionAmount, examLeftTimeSecond);
    }

    @Override
    public void onReportLoaded(ExamResultEntity entity) {
        showShareButtonIfComplete(entity);
        headerView.bindResult(examName, entity);
        this.answerInfoList = entity.getAnswerInfoEntityList();
        // A null or empty answer list leaves the adapter showing its previous data.
        if (answerInfoList != null && answerInfoList.size() != 0) {
            refreshAnswerAdapter();
        }
    }

    @Override
    public void onSuccess() {
        hideLoading();
        rvResult.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onFailed() {
        hideLoading();
        rvResult.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored flag each time the screen resumes, because onTick changes it before
        // leaving this screen.
        headerView.refreshSequenceGuide();
    }
}
