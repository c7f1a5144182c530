/*
 * Shows one fill-in-the-blank exam question and returns the student's blank answers to the code
 * that hosts it. newInstance stores the question in MemoryCache and passes only its key in the
 * arguments. onCreate reads the question back and copies each blank's stored answer into the blank
 * entity. onCreateView then builds the view model from that question and registers a listener that
 * writes the same stored answers into the drawn blanks whenever the question view rebuilds them.
 * isReady, getAnswers and getQuestion read the typed answers back from the question view, and
 * getQuestion writes them into the cached question. onAttach must supply the context before
 * onCreateView uses it.
 */
package com.app.course.newExamlibrary;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.Unbinder;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.core.utils.cache.MemoryCache;
import com.app.core.utils.CollectionUtils;
import com.app.course.databinding.NewFragmentExamFillblankBinding;
import com.app.course.exam.ExamActivity;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamBlankEntity;
import com.app.course.exam.ExamFillBlankViewModel;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.answerSheet.ExamAnswerSheetCallback;
import com.app.course.questionbank.QuestionKeyBuilder;

import java.util.List;

/**
 * The typed answers come out through isReady, getAnswers and getQuestion, and refresh handles
 * answer-sheet requests.
 */
public class NewExamFillBlankFragment extends ExamBaseFragment implements ExamBaseFragment.AnswerSource, ExamAnswerSheetCallback {
    private static final String TAG5 = NewExamFillBlankFragment.class.getSimpleName();

    /**
     * Created in onCreateView, so it is null until the view exists.
     */
    public ExamFillBlankViewModel viewModel;
    private int questionAmount;
    private Context context;

    /**
     * applyAnswers and loadStoredAnswers write studentAnswer into this object's blanks, and
     * getQuestion returns this same instance.
     */
    private ExamQuestionEntity question; //考题信息
    private boolean analysis;// 是否是解析模式

    private NewFragmentExamFillblankBinding binding;

    /**
     * If there is no arguments bundle, question stays null, the amount stays 0 and analysis stays
     * false, so loadStoredAnswers does nothing.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String id = bundle.getString("bundleDataExt4");
            // The id is the key that newInstance wrote. The cast expects the cached value under
            // that key to be an ExamQuestionEntity.
            question = (ExamQuestionEntity) MemoryCache.getInstance().get(id == null ? "" : id);

            questionAmount = bundle.getInt("questionAmount");
            analysis = bundle.getBoolean("isAnalysis");
        }
        // Must run after question is assigned, otherwise it returns at once.
        loadStoredAnswers();
    }


    /**
     * The view's getAnswer already returns null on a count mismatch. The size check here still
     * requires one answer per blank, so 3 blanks with 2 answers gives false.
     */
    @Override
    public boolean isReady() {
        if (question == null || question.blankList == null) {
            return false;
        }

        List<ExamAnswerEntity> answers = getAnswers();
        if (answers == null) return false;

        return answers.size() == question.blankList.size();
    }

    /**
     * Runs as the question view's ready listener, after its blank spans are rebuilt. The stored
     * answer for blank i is written into span i, and blanks with no stored record or an empty
     * answer keep their span as it is.
     */
    private void showStoredAnswers() {
        if (question == null) return;
        List<ExamBlankEntity> blanks = question.blankList;
        if (blanks == null) return;

        final int BLANK_COUNT = blanks.size();
        if (BLANK_COUNT < 1) return;

        for (int i = 0; i < BLANK_COUNT; i++) {

            ExamBlankEntity current = blanks.get(i);
            if (current == null) continue;
            // The lookup uses both the question id and the blank's own id, so each blank has its
            // own stored record.
            ExamAnswerStoreEntity currentStored = getStoredAnswer(question.questionId, current.id);
            if (currentStored == null || TextUtils.isEmpty(currentStored.getAnswer())) continue;

            // binding is set here, because the listener that calls this method is only registered
            // in onCreateView after binding is assigned.
            binding.questionView.fillBlank(i, currentStored.getAnswer());
        }
    }

    /**
     * Fills the model before any view exists, whereas showStoredAnswers fills the drawn spans.
     */
    private void loadStoredAnswers() {
        if (question == null) return;
        List<ExamBlankEntity> blankList = question.blankList;
        if (CollectionUtils.isEmpty(blankList)) return;

        int LIMIT = blankList.size();
        for (int i = 0; i < LIMIT; i++) {
            if (blankList.get(i) == null) continue;
            int subId = blankList.get(i).id;
            ExamAnswerStoreEntity stored = getStoredAnswer(question.questionId, subId);
            // A missing record leaves studentAnswer as it was. A record with an empty answer still
            // overwrites it with that empty value.
            if (stored == null) continue;
            blankList.get(i).studentAnswer = stored.getAnswer();
        }
    }

    /**
     * Answer i is matched to blank i by position. A null or empty list returns the question
     * unchanged, and null answers or null blanks are skipped.
     */
    public ExamQuestionEntity applyAnswers(@Nullable List<ExamAnswerEntity> answers) {
        if (answers == null || answers.size() == 0) return question;

        for (int i = 0; i < answers.size(); i++) {
            if (question == null || CollectionUtils.isEmpty(question.blankList) || question.blankList.get(i) == null)
                continue;
            if (answers.get(i) == null) continue;

            question.blankList.get(i).studentAnswer = answers.get(i).getAnswer();
        }

        return question;
    }


    @Override
    public ExamQuestionEntity getQuestion() {
        // Returns null until every blank has an answer. Otherwise it writes the answers into the
        // question and returns it.
        return isReady() ? applyAnswers(getAnswers()) : null;
    }

    @Override
    public List<ExamAnswerEntity> getAnswers() {

        // Returns null before onCreateView has inflated the binding.
        return binding != null && binding.questionView != null ?
                binding.questionView.getAnswer() : null;
    }

    @Override
    public void refresh() {
        // Works only when the fragment is attached to an ExamActivity, which is passed this
        // question's id.
        if (question != null && context != null && context instanceof ExamActivity) {
            ((ExamActivity)context).showAnswerSheet(question.questionId);
        }
    }

    //    以下为生命周期
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreateView builds the view model with it and refresh checks it.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e(TAG5, "onCreate: ");
        super.onCreate(savedInstanceState);

        // Must run here, before onCreateView passes question to the view model.
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG5, "onCreateView: ");
        binding = NewFragmentExamFillblankBinding.inflate(inflater);
        viewModel = new ExamFillBlankViewModel(context);
        viewModel.setQuestion(question);
        viewModel.setQuestionAmount(questionAmount);
        // In analysis mode the question view makes its blanks read-only.
        viewModel.showAnalysis.set(analysis);

        binding.setVmodel(viewModel);
        binding.viewTitle.setAnswerSheetsListener(this);
        binding.viewTitle.init();
        // Registered against each newly inflated binding, so stored answers are written again
        // after every content refresh of the view.
        binding.questionView.addReadyListener(new Resettable() {
            @Override
            public void reset() {
                showStoredAnswers();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG5, "onDestroyView: ");
    }

    @Override
    protected Unbinder getUnbinder() {
        // Views come from data binding rather than ButterKnife, so there is no Unbinder to return.
        return null;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG5, "onDetach: ");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG5, "setUserVisibleHint: " + isVisibleToUser);
    }


    /**
     * The question object is not put into the Bundle; only its key is. If the cache no longer
     * holds that key when onCreate runs, question stays null and isReady returns false.
     */
    public static NewExamFillBlankFragment newInstance(
            ExamQuestionEntity question, int questionAmount, boolean isAnalysis) {

        NewExamFillBlankFragment fragment = new NewExamFillBlankFragment();
        String key = QuestionKeyBuilder.buildKey(question);
        Bundle bundle = new Bundle();
        bundle.putString("bundleDataExt4", key);
        bundle.putInt("questionAmount", questionAmount);
        bundle.putBoolean("isAnalysis", isAnalysis);
        fragment.setArguments(bundle);

        MemoryCache cache = MemoryCache.getInstance();
        // The question is cached under the same key that goes into the arguments, and the key is
        // also filed under the "NewHomeworkActivity" group.
        cache.put(key, question);
        cache.addToGroup("NewHomeworkActivity", key);
        return fragment;
    }


}
