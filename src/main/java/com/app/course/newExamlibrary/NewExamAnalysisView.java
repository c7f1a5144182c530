/*
 * Shows the analysis part of one exam question: a layout whose view model renders the question,
 * plus a vertical list of score points fed to an AnswerDetailAdapter. Both the data-binding
 * adapter and the QuestionReceiver entry point lead into setQuestion. setQuestion rebuilds the
 * score-point list and replaces the list's adapter on every call. For questions of type
 * JUDGE_ESSAY, the list is assembled from two sub-questions, with an extra first row built for the
 * judgment part.
 */
package com.app.course.newExamlibrary;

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
import com.app.course.databinding.LayoutNewExamAnalysisBinding;
import com.app.course.entity.ExamScorePointEntity;
import com.app.course.exam.ExamAnalysisViewModel;
import com.app.course.exam.ExamQuestionEntity;

import java.util.ArrayList;
import java.util.List;

public class NewExamAnalysisView extends FrameLayout implements QuestionReceiver{
    private Context context;
    private LayoutNewExamAnalysisBinding binding;
    private ExamAnalysisViewModel viewModel;
    private AnswerDetailAdapter adapter;
    /**
     * Rows handed to the current adapter. For JUDGE_ESSAY this can be the second sub-question's
     * own list, which setQuestion then alters in place.
     */
    private List<ExamScorePointEntity> scorePoints;

    public NewExamAnalysisView(@NonNull Context context) {
        this(context, null);
    }

    public NewExamAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Binding entry for the "question" attribute. A null view is ignored here, and a null entity
     * is ignored inside setQuestion.
     */
    @BindingAdapter("question")
    public static void bindQuestion(NewExamAnalysisView view, ExamQuestionEntity entity) {
        if (view == null) {
            return;
        }
        view.setQuestion(entity);
    }
    public NewExamAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initRecyclerView() {
        binding.rvAnswerDetail.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Inflates without attaching so the root can be added explicitly. The analysis root starts
     * hidden, and both answer widgets are put in analysis mode before the root is added.
     */
    private void initViews() {
        binding = LayoutNewExamAnalysisBinding.inflate(LayoutInflater.from(context),
                this, false);
        viewModel = new ExamAnalysisViewModel(context);
        binding.setVmodel(viewModel);
        binding.rootView.setVisibility(GONE);
        binding.webviewAnalyse.setAnalysisMode(true);
        binding.tvAnswer.setAnalysisMode(true);
        addView(binding.getRoot());
        initRecyclerView();
    }

    @Override
    public void setQuestion(ExamQuestionEntity entity) {
        if (entity == null) {
            return;
        }
        // The view model renders the question before the list is rebuilt. A null entity has
        // already returned above, which leaves the previous list showing.
        viewModel.renderData(entity);
        if (TextUtils.equals(entity.questionType, "JUDGE_ESSAY")) {
            List<ExamQuestionEntity> subQuestion = entity.subQuestion;
            // Reset so that a JUDGE_ESSAY question with fewer than two sub-questions passes null
            // to the adapter instead of rows left over from an earlier question.
            scorePoints = null;
            if (subQuestion != null && subQuestion.size() > 1) {
                //多得分点判断题
                ExamScorePointEntity answer = new ExamScorePointEntity();
                //小题1是判断部分
                if (entity.subQuestion.get(0) != null) {
                    if (TextUtils.isEmpty(entity.subQuestion.get(0).studentAnswer)) {
                        answer.pointContent = "判断部分未作答";
                    } else {
                        answer.pointContent = "答案" + entity.subQuestion.get(0).questionAnswer + " (" + DensityUtils.formatScore(entity.subQuestion.get(0).score) + "分)";
                    }
                    // The built row takes the first sub-question's questionScore as its earned
                    // score. If that sub-question is null, the row is still added, with no text or
                    // score.
                    answer.gotScore = entity.subQuestion.get(0).questionScore;
                }

                //小题2是问答题的部分
                if (entity.subQuestion.get(1) != null) {
                    // This is the sub-question's own list, not a copy, so the insert below changes
                    // that entity's data.
                    scorePoints = entity.subQuestion.get(1).scorePointList;
                }

                if (CollectionUtils.isEmpty(scorePoints)) {
                    scorePoints = new ArrayList<>();
                }
                // Because the insert mutates the entity's list, a repeat call with the same entity
                // finds the marker text in row 0 and skips a second insert. Example: sub-question
                // 1 holds p1 and p2, so the first call yields the built row, p1, p2, and a second
                // call still gives those three rows.
                if (!CollectionUtils.isEmpty(scorePoints) && scorePoints.get(0).pointContent != null && (scorePoints.get(0).pointContent.contains("答案") || scorePoints.get(0).pointContent.contains("判断部分未作答"))) {
                    //已经拼接好不用再拼接
                } else {
                    scorePoints.add(0, answer);
                }
            }
        } else {
            scorePoints = entity.scorePointList;
        }

        // The analysis line is only switched off here; this method never switches it back on for a
        // later question that has score points.
        if (CollectionUtils.isEmpty(scorePoints)) {
            viewModel.showAnalysisLine.set(false);
        }
        // A new adapter is created on every call, so the list is rebound from scratch; the
        // question type is passed along with the rows.
        adapter = new AnswerDetailAdapter(context, scorePoints, entity.questionType);
        binding.rvAnswerDetail.setAdapter(adapter);
    }
}
