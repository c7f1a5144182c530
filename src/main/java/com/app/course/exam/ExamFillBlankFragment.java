/*
 * Shows one fill-in-the-blank exam question and brings back answers stored earlier for its blanks.
 * newInstance packs the question, an int count and an analysis flag into the arguments, and
 * onCreate unpacks them. It then copies each stored answer into the matching blank entity.
 * onCreateView builds the binding and the view model, and waits for the question view to signal
 * ready before writing stored answers into its blanks. getAnswers and isReady read the answers
 * back from that view, and refresh opens the host activity's answer sheet.
 */
package com.app.course.exam;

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
import com.app.course.databinding.FragmentExamFillblankBinding;
import com.app.course.exam.answerSheet.ExamAnswerSheetCallback;
import com.app.course.newExamlibrary.NewExamQuestionView;
import com.app.course.newExamlibrary.Resettable;

import java.util.List;

public class ExamFillBlankFragment extends ExamBaseFragment implements ExamBaseFragment.AnswerSource, ExamAnswerSheetCallback {

    /**
     * Created in onCreateView, so it is null before the view exists.
     */
    public ExamFillBlankViewModel viewModel;
    private ExamQuestionEntity question;
    private int questionAmount;
    private boolean analysis;
    /**
     * Saved in onAttach. It builds the view model and, in refresh, reaches the ExamActivity host.
     */
    private Context context;
    private FragmentExamFillblankBinding binding;
    private static final String TAG3 = ExamFillBlankFragment.class.getSimpleName();

    @Override
    @Nullable
    protected Unbinder getUnbinder(){
        return null;
    }

    /**
     * Reads the three keys written by newInstance. With no arguments the fields keep their
     * defaults (null, 0, false), and the restore step then returns at once on the null question.
     */
    private void getHiddenByParent(){
        final Bundle arguments = getArguments();
        if(arguments != null){
            question = arguments.getParcelable("questionEntity");
            questionAmount = arguments.getInt("questionAmount");
            analysis = arguments.getBoolean("isAnalysis");
        }
        // Runs in onCreate, so the blank entities carry stored answers before onCreateView passes
        // the question to the view model.
        markStartTime();
    }

    /**
     * Writes each stored, non-empty answer into the view blank at the same index as its entity in
     * blankList. Null entries and empty answers are skipped, so those blanks are left untouched.
     * It needs the binding, so it is only called from the ready listener.
     */
    private void submitAnswers(){
        if(question == null) return;
        final List<ExamBlankEntity> blankList = question.blankList;
        if(blankList != null){
            final int size = blankList.size();
            if(size >= 1){
                for (int i = 0; i < size; i++) {
                    final ExamBlankEntity blankEntity = blankList.get(i);
                    if(blankEntity != null){
                        final ExamAnswerStoreEntity storeEntity = getStoredAnswer(question.questionId, blankEntity.id);
                        if(storeEntity != null && !TextUtils.isEmpty(storeEntity.getAnswer())){
                            binding.questionView.fillBlank(i, storeEntity.getAnswer());
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets each blank entity's studentAnswer from the record stored under this question id and
     * that blank's id. Blanks with no stored record keep their current value.
     */
    private void markStartTime(){
        if(question == null) return;
        final List<ExamBlankEntity> blankList = question.blankList;
        if(blankList == null) return;
        final int size = blankList.size();
        for (int i = 0; i < size; i++) {
            final int id = blankList.get(i).id;
            final ExamAnswerStoreEntity storeEntity = getStoredAnswer(question.questionId, id);
            if(storeEntity != null){
                blankList.get(i).studentAnswer = storeEntity.getAnswer();
            }
        }
    }

    @Nullable
    @Override
    public List<ExamAnswerEntity> getAnswers() {
        // Null until onCreateView has inflated the binding.
        if(binding != null){
            NewExamQuestionView fillBlankView = binding.questionView;
            if(fillBlankView != null) {
                return fillBlankView.getAnswer();
            }
        }
        return null;
    }

    @Override
    public ExamQuestionEntity getQuestion() {
        return null;
    }

    @Override
    public void refresh() {
        // Acts only when the attached context is an ExamActivity, and passes it this question's
        // id.
        if(context != null && context instanceof ExamActivity){
            ((ExamActivity)context).showAnswerSheet(question.questionId);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e(TAG3, "onCreate: " );
        super.onCreate(savedInstanceState);
        getHiddenByParent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG3, "onCreateView: " );
        binding = FragmentExamFillblankBinding.inflate(inflater);
        // The model's fields are filled before it is bound, so the first binding pass sees the
        // question, the total and the analysis flag.
        viewModel = new ExamFillBlankViewModel(context);
        viewModel.setQuestion(question);
        viewModel.setQuestionAmount(questionAmount);
        viewModel.showAnalysis.set(analysis);
        binding.setVmodel(viewModel);
        // This fragment is the title view's answer-sheet callback; refresh is the override that
        // opens the sheet.
        binding.viewTitle.setAnswerSheetsListener(this);
        // Stored answers go into the view only after it reports ready through this reset callback.
        binding.questionView.addReadyListener(new Resettable() {
            @Override
            public void reset() {
                submitAnswers();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG3, "onDestroyView: " );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG3, "onDetach: " );
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG3, "setUserVisibleHint: " + isVisibleToUser);
    }

    @Override
    public boolean isReady() {
        // Not ready without a question, its blank list or answers read from the view.
        if(question == null || question.blankList == null) return false;
        final List<ExamAnswerEntity> answers = getAnswers();
        if(answers == null){
            return false;
        }
        return !answers.equals(question.blankList);
    }

    /**
     * The index argument is stored under "questionAmount" and becomes the view model's total. For
     * example, newInstance(q, 3, false) shows a total of 3 with analysis off.
     */
    public static ExamFillBlankFragment newInstance(ExamQuestionEntity data, int index, boolean isAnalysis){
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionEntity", data);
        bundle.putInt("questionAmount", index);
        bundle.putBoolean("isAnalysis", isAnalysis);
        ExamFillBlankFragment fragment = new ExamFillBlankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
