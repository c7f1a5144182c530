/*
 * Analysis panel for one exam question: it inflates the analysis layout through data binding, lets
 * ExamAnalysisViewModel render the question, and lists score points in a RecyclerView through
 * AnswerDetailAdapter. The "question" binding attribute and the QuestionReceiver interface both
 * lead to setQuestion, which builds the score-point list and replaces the adapter on each call.
 */
package com.app.course.exam;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.databinding.LayoutExamAnalysisBinding;
import com.app.course.entity.ExamScorePointEntity;
import com.app.course.newExamlibrary.AnswerDetailAdapter;
import com.app.course.newExamlibrary.QuestionReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析页面 View
 */
public class ExamAnalysisView extends FrameLayout implements QuestionReceiver {
    private AnswerDetailAdapter adapter;
    private LayoutExamAnalysisBinding binding;
    private ExamAnalysisViewModel viewModel;
    private Context context;
    private List<ExamScorePointEntity> scorePoints;// 本地封装的得分点

    public ExamAnalysisView(@NonNull Context context) {
        this(context, null);
    }

    public ExamAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
    }

    @BindingAdapter(value = "question")
    public static void bindQuestion(ExamAnalysisView view, ExamQuestionEntity question) {
        view.setQuestion(question);
    }

    private void setupRecyclerView(){
        binding.rvAnswerDetail.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initLayout(){
        // Inflated without attaching, then added as this FrameLayout's single child.
        binding =  LayoutExamAnalysisBinding.inflate(LayoutInflater.from(context), this, false);
        viewModel = new ExamAnalysisViewModel(context);
        binding.setVmodel(viewModel);
        // Both the web view and the answer view are switched to analysis display before the view
        // is added.
        binding.webviewAnalyse.setAnalysisMode(true);// 设置显示模式
        binding.tvAnswer.setAnalysisMode(true);
        addView(binding.getRoot());
        setupRecyclerView();
    }

    @Override
    public void setQuestion(ExamQuestionEntity question) {
        viewModel.renderData(question);
        // Reset on each call so nothing from an earlier question carries over.
        scorePoints = null;
        if(TextUtils.equals(question.questionType, "JUDGE_ESSAY")){
            // A JUDGE_ESSAY with at least two sub-questions is treated as a judge part (first) and
            // an essay part (second): the judge part becomes one score point, with the
            // not-answered text or "答案" plus its answer and its formatted score, and its gotScore
            // taken from questionScore.
            if(question.subQuestion != null && question.subQuestion.size()>1) {
                ExamScorePointEntity judgeScorePoint = new ExamScorePointEntity();
                if (question.subQuestion.get(0) != null) {// 获取判断本身的分数
                    if(TextUtils.isEmpty(question.subQuestion.get(0).studentAnswer)){
                        judgeScorePoint.pointContent = "判断部分未作答";
                    }else {
                        judgeScorePoint.pointContent = "答案" + question.subQuestion.get(0).questionAnswer + " (" + DensityUtils.formatScore(question.subQuestion.get(0).score) + "分)";
                    }

                    judgeScorePoint.gotScore = question.subQuestion.get(0).questionScore;
                }
                if (question.subQuestion.get(1) != null)
                    scorePoints = question.subQuestion.get(1).scorePointList;
                if (CollectionUtils.isEmpty(scorePoints))
                    scorePoints = new ArrayList<>();
                // If the first point already has the judge wording, an earlier call has added it,
                // so it is not prepended a second time.
                if (!CollectionUtils.isEmpty(scorePoints) && scorePoints.get(0).pointContent != null && (scorePoints.get(0).pointContent.contains("答案") || scorePoints.get(0).pointContent.contains("判断部分未作答"))) {
                    // 已有判断得分点
                } else
                    scorePoints.add(0, judgeScorePoint);
            }
        }else{
            // Other question types show the question's own score points unchanged.
            scorePoints = question.scorePointList;
        }
        if(CollectionUtils.isEmpty(scorePoints))// 没有得分点不显示虚线
			viewModel.showAnalysisLine.set(false);
        // A new adapter is set on each call, built with the points and the question type.
        adapter = new AnswerDetailAdapter(context,scorePoints,question.questionType);
        binding.rvAnswerDetail.setAdapter(adapter);
    }
}
