/*
 * Shows one many-to-many question in the exam pager. It reads the question, total count and
 * read-only flag from its arguments, and binds the title, option list and analysis once its views
 * exist. The options come from the parent fragment through OptionsProvider, not from the question.
 * Binding is attempted when the view is created and again on lazy load, and is skipped while the
 * parent supplies no options. Taps on an option go up to the parent as OptionSelectListener, and
 * the answer is the titles of the adapter's checked options, joined by ChoiceQuestionFragment.
 */
package com.app.course.exam.question;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.utils.CollectionUtils;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.exam.ExamActivity;
import com.app.course.exam.ExamAnalysisView;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamOptionEntity;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.ExamQuestionView;
import com.app.course.exam.OnItemClickListener;
import com.app.course.exam.VerticalLineSpacingDecoration;
import com.app.course.exam.answerSheet.ExamAnswerSheetCallback;

import java.util.ArrayList;
import java.util.List;

public class ManyToManyOptionFragment extends ExamBaseFragment implements ExamBaseFragment.AnswerSource, OnItemClickListener, ExamAnswerSheetCallback {
    private static final String TAG = ManyToManyOptionFragment.class.getName();
    /**
     * These views are filled by ManyToManyOptionFragment_ViewBinding in onCreateView and set back
     * to null on unbind.
     */
    QuestionTitleView choiceQuestionTitle;
    ExamQuestionView choiceQuestionBody;
    RecyclerView choiceQuestionOptions;
    NestedScrollView choiceQuestionScrollview;
    ExamAnalysisView questionAnalysis;

    private Unbinder unbinder;
    private Context context;
    private ExamQuestionEntity question;
    private int totalCount;
    private ChoiceQuestionRecycleAdapter adapter;
    /**
     * Passed to the adapter only when it is first created. Later binds keep the adapter's original
     * value.
     */
    private boolean readOnly;

    /**
     * Implemented by a parent fragment to supply the options shown on this page. Without it, no
     * binding happens.
     */
    public interface OptionsProvider{
        List<ExamOptionEntity> getOptions();
    }

    /**
     * The argument keys must match the ones read back in onCreate.
     */
    public static ManyToManyOptionFragment newInstance(@NonNull final ExamQuestionEntity question, int totalCount, boolean readOnly) {
        ManyToManyOptionFragment fragment = new ManyToManyOptionFragment();
        Bundle args = new Bundle();
        args.putParcelable("bundleData", question);
        args.putInt("bundleDataExt", totalCount);
        args.putBoolean("bundleDataExt1", readOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns an empty string until the first successful bind has created the adapter.
     */
    private String getHiddenByParent(){
        if( null == adapter ){
            return "";
        }
        List<ExamOptionEntity> list = adapter.getCheckedOptions();
        return ChoiceQuestionFragment.joinOptionTitles(list);
    }

    /**
     * Binds only when a question was read and the parent returns a non-empty option list. It can
     * run twice, from onCreateView and from onLazyLoad, and bindQuestion copes by reusing the
     * adapter.
     */
    private void submitAnswers(){
        if( getParentFragment() instanceof OptionsProvider ){
            List<ExamOptionEntity> entities = ((OptionsProvider) getParentFragment()).getOptions();
            if( null != question && !CollectionUtils.isEmpty(entities)) {
                bindQuestion(question, entities);
            }
        }
    }

    @Override
    public ExamQuestionEntity getQuestion() {
        if( isReady() ){
            question.studentAnswer = getHiddenByParent();
        }
        return question;
    }

    @Override
    public List<ExamAnswerEntity> getAnswers() {
        if( null == question ){
            return null;
        }
        List<ExamAnswerEntity> list = new ArrayList<>();
        ExamAnswerEntity answerHidden = new ExamAnswerEntity();
        answerHidden.setAnswer(getHiddenByParent());
        answerHidden.setQuestionId(question.questionId);
        answerHidden.setQuestionType(question.questionType);
        list.add(answerHidden);
        return list;
    }

    @Override
    public void refresh() {
        if( null != context && context instanceof ExamActivity){
            ((ExamActivity)context).showAnswerSheet(question.questionId);
        }
    }

    @Override
    protected Unbinder getUnbinder() {
        return unbinder;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        submitAnswers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if( null != data ){
            question = data.getParcelable("bundleData");
            totalCount = data.getInt("bundleDataExt");
            readOnly = data.getBoolean("bundleDataExt1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before submitAnswers writes into them. Nested scrolling is off
        // on the list so the outer NestedScrollView does the scrolling.
        View rootView = inflater.inflate(LayoutRes2.fragment_choice_question, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        choiceQuestionTitle.setClickable(true);
        choiceQuestionTitle.setAnswerSheetsListener(this);
        choiceQuestionOptions.setNestedScrollingEnabled(false);
        submitAnswers();
        return rootView;
    }

    @Override
    public boolean isReady(){
        if( null == adapter || null == question ){
            return false;
        }
        List<ExamOptionEntity> list = adapter.getCheckedOptions();
        String answers = ChoiceQuestionFragment.joinOptionTitles(list);
        return !ChoiceQuestionFragment.isSameAnswer(question.studentAnswer, answers);
    }

    private void bindQuestion(@NonNull final ExamQuestionEntity question, List<ExamOptionEntity> rawOptions) {
        choiceQuestionTitle.setCurQuestionName(StringResources.question_type_many_to_many);
        choiceQuestionTitle.setCurQuestionSequence(question.sequence);
        choiceQuestionTitle.setCurQuestionTotal(totalCount);
        choiceQuestionTitle.setCurQuestionScore(question.score);
        choiceQuestionScrollview.setNestedScrollingEnabled(true);

        if(null == adapter){
            // The spacing decoration is added only when the adapter is first set on a view, so
            // repeated binds do not stack the spacing.
            adapter = new ChoiceQuestionRecycleAdapter(getContext(), "SINGLE_CHOICE", readOnly, true);
            adapter.setItems(rawOptions);
            choiceQuestionOptions.setAdapter(adapter);
            choiceQuestionOptions.addItemDecoration(new VerticalLineSpacingDecoration((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())));
            adapter.setItemListener(this);
        }else {
            // After the view is recreated, the new list has no adapter, so the kept adapter is
            // attached again along with a new decoration.
            adapter.setItems(rawOptions);
            adapter.notifyDataSetChanged();
            if(choiceQuestionOptions.getAdapter() != adapter){
                choiceQuestionOptions.setAdapter(adapter);
                choiceQuestionOptions.addItemDecoration(new VerticalLineSpacingDecoration((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())));
            }
        }
        questionAnalysis.setQuestion(question);
    }

    @Override
    public void onItemClick(View v, int position) {
        if( getParentFragment() instanceof OptionSelectListener){
            ((OptionSelectListener) getParentFragment()).onOptionSelected(adapter.getItem(position));
        }
    }
}
