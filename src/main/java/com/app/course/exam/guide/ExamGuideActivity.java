/*
 * Guide screen shown before an exam. It reads examId and ordDetailId from the launching intent,
 * asks ExamGuidePresenter, which is built with this activity, for the student's exam info, and
 * renders the name, score, time and a start button. The button's text and enabled state depend on
 * the exam status. The presenter reaches the screen through the ExamGuideView methods. Pressing
 * start sends a NOT_ATTEND exam to the presenter and opens exam mode directly for any other
 * status, then closes this screen. ExamGuideActivity_ViewBinding, applied by ButterKnife.bind,
 * wires the views and click handlers.
 */
package com.app.course.exam.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.RouteNavigator;
import com.app.course.LayoutRes;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.exam.question.QuestionTitleView;

/**
 * Reachable through ARouter at this path. Callers pass examId and ordDetailId extras, and each one
 * defaults to 0 when it is missing.
 */
@Route(path = "/course/examguide")
public class ExamGuideActivity extends ExamChangeTitleActivity implements ExamGuideView {
    TextView examPaperName;
    TextView examPaperScore;
    TextView examPaperTime;
    CheckBox examPaperAgree;
    Button examPaperStart;
    LinearLayout examPaperAgreeLlyt;
    /**
     * 加载失败刷新
     */
    LinearLayout viewExamGuideFail;

    LinearLayout examPaperLlyt;

    /**
     * 订单详情id
     */
    private int orderDetailId;

    private int examId;

    private ExamGuidePresenter presenter;
    /**
     * 当前考试信息
     */
    private StudentExamInfo studentExamInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes.activity_exam_guide);
        super.onCreate(savedInstanceState);

        // Binding must come after setContentView so the views exist, and before initData, which
        // uses presenter and the bound views.
        ButterKnife.bind(this);
        presenter = new ExamGuidePresenter(this);

        initData();
    }

    private void initData() {
        setFittingActionBarTitle(getString(StringResources.exam_guide));
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave both ids at 0, and the load is still requested with examId 0.
            examId = intent.getIntExtra("examId", 0);
            orderDetailId = intent.getIntExtra("ordDetailId", 0);
            presenter.loadExamInfo(examId);
        }
    }

    @Override
    public void showContent() {
        viewExamGuideFail.setVisibility(View.GONE);
        examPaperLlyt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadFailed() {
        viewExamGuideFail.setVisibility(View.VISIBLE);
        examPaperLlyt.setVisibility(View.GONE);
    }

    @Override
    public void showExamInfo(StudentExamInfo studentExamInfo) {
        // A null result is ignored and studentExamInfo keeps its earlier value. clickStartExam
        // then uses that older value, or returns if there is none.
        if (studentExamInfo == null) {
            return;
        }
        this.studentExamInfo = studentExamInfo;
        // The start button and the agreement row are shown by default. The status branches below
        // may hide the row again, and otherwise checkAgree controls whether start is enabled.
        examPaperStart.setVisibility(View.VISIBLE);
        examPaperAgreeLlyt.setVisibility(View.VISIBLE);
        setFittingActionBarTitle(studentExamInfo.getExamName());
        examPaperName.setText(studentExamInfo.getPaperName());
        examPaperScore.setText(getString(StringResources.exam_guide_score, String.valueOf(studentExamInfo.getQuestionAmount()),
                QuestionTitleView.formatScore(studentExamInfo.getScore())));
        examPaperTime.setText(getString(StringResources.exam_guide_time, studentExamInfo.getTotalTime()));

        // 未提交则文案为继续考试
        if ("NOT_SUBMIT".equals(studentExamInfo.getStudentExamStatus())) {
            examPaperAgreeLlyt.setVisibility(View.INVISIBLE);
            examPaperStart.setEnabled(true);
            examPaperStart.setText(StringResources.exam_continue);
        } else if ("MARKING".equals(studentExamInfo.getStudentExamStatus()) || "MARK_FAILED".equals(studentExamInfo.getStudentExamStatus())
                || "COMPLETE".equals(studentExamInfo.getStudentExamStatus()) ||
                "NOT_ATTEND_EXAM_END".equals(studentExamInfo.getStudentExamStatus())) {
            // 已交卷或考试已结束则文案为查看解析
            examPaperAgreeLlyt.setVisibility(View.INVISIBLE);
            examPaperStart.setEnabled(true);
            examPaperStart.setText(StringResources.exam_watch_analysis);
        }
    }

    /**
     * Bound to the agreement checkbox, so start is usable only while the checkbox is checked.
     */
    public void checkAgree(boolean isChecked) {
        examPaperStart.setEnabled(isChecked);
    }

    public void clickStartExam(View view) {
        // Shared handler for the start button and the failure-refresh view, which it tells apart
        // by view id.
        if (view.getId() == ViewIds.exam_paper_start) {
            if (studentExamInfo == null) {
                return;
            }
            // Only a not-yet-attended exam goes through the presenter with the order detail id.
            // Every other status, for example NOT_SUBMIT or COMPLETE, opens exam mode for the same
            // exam and paper and finishes this screen.
            if ("NOT_ATTEND".equals(studentExamInfo.getStudentExamStatus())){
                presenter.startExam(studentExamInfo,orderDetailId);
            }else{
                // 其他跳转流程
                RouteNavigator.openExamMode(studentExamInfo.getExamName(), studentExamInfo.getExamId(),
                        studentExamInfo.getPaperId(), studentExamInfo.getQuestionAmount());
                closeActivity();
            }
        } else if (view.getId() == ViewIds.exam_fail_refresh){
            // A retry reuses the examId read from the intent.
            presenter.loadExamInfo(examId);
        }
    }

    @Override
    public void setStartEnabled(boolean enabled) {
        examPaperStart.setEnabled(enabled);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
