/*
 * Shows one multiple-choice question page and reports which options the student has checked.
 * newInstance parks the question in MemoryCache under a key built from it and passes that key, the
 * total and the readOnly flag through the arguments, which onCreate reads back. The options come
 * from a parent fragment that implements OptionsProvider; bindOptions runs in onCreateView and
 * again on lazy load. The answer is the concatenation of the checked option titles, compared with
 * question.studentAnswer to decide readiness. Option clicks are forwarded to a parent
 * OptionSelectListener.
 */
package com.app.course.newExamlibrary;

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
import com.app.core.utils.cache.MemoryCache;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.exam.ExamActivity;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamOptionEntity;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.OnItemClickListener;
import com.app.course.exam.VerticalLineSpacingDecoration;
import com.app.course.exam.answerSheet.ExamAnswerSheetCallback;
import com.app.course.exam.question.ChoiceQuestionFragment;
import com.app.course.exam.question.ChoiceQuestionRecycleAdapter;
import com.app.course.exam.question.OptionSelectListener;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.questionbank.QuestionKeyBuilder;

import java.util.ArrayList;
import java.util.List;

public class NewManyToManyOptionFragment extends ExamBaseFragment implements ExamAnswerSheetCallback, OnItemClickListener, ExamBaseFragment.AnswerSource {
    private Unbinder unbinder;
    private Context context;
    /**
     * Created on the first bindQuestion call; while it is null, getCheckedAnswer yields "" and
     * isReady is false.
     */
    private ChoiceQuestionRecycleAdapter adapter;

    /**
     * Assigned by the generated view binding when onCreateView calls ButterKnife.bind, and set
     * back to null by its unbind.
     */
    NewExamQuestionView choiceQuestionBody;
    RecyclerView choiceQuestionOptions;
    NestedScrollView choiceQuestionScrollview;
    QuestionTitleView choiceQuestionTitle;
    NewExamAnalysisView questionAnalysis;

    /**
     * Looked up from MemoryCache in onCreate and may be null, which the methods below check before
     * use.
     */
    private ExamQuestionEntity question;
    private int questionTotal;

    private boolean readOnly;
    private static final String TAG6 = NewManyToManyOptionFragment.class.getName();

    /**
     * The question goes into MemoryCache, not the Bundle, and its key is added to the
     * "NewHomeworkActivity" cache group; only the key travels in the arguments. The second
     * parameter becomes the total shown in the title.
     */
    public static NewManyToManyOptionFragment newInstance(@NonNull ExamQuestionEntity question, int questionTotal, boolean readOnly) {
        NewManyToManyOptionFragment fragment = new NewManyToManyOptionFragment();
        Bundle args = new Bundle();
        String questionKey = QuestionKeyBuilder.buildKey(question);
        args.putInt("bundleDataExt", questionTotal);
        args.putBoolean("bundleDataExt1", readOnly);
        args.putString("bundleDataExt4", questionKey);
        MemoryCache cache = MemoryCache.getInstance();
        cache.put(questionKey, question);
        cache.addToGroup("NewHomeworkActivity", questionKey);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Joins the checked option titles in the order the adapter returns them, e.g. checked A and C
     * give "AC".
     */
    private String getCheckedAnswer() {
        if (adapter == null) {
            return "";
        }
        return ChoiceQuestionFragment.joinOptionTitles(adapter.getCheckedOptions());
    }

    /**
     * Binds only when the parent supplies a non-empty option list and the question was found.
     * Otherwise the page stays unbound until the next call.
     */
    private void bindOptions() {
        if (getParentFragment() instanceof OptionsProvider) {
            List<ExamOptionEntity> options = ((OptionsProvider) getParentFragment()).getOptions();
            if (question != null && !CollectionUtils.isEmpty(options)) {
                bindQuestion(question, options);
            }
        }
    }

    /**
     * Writes the current selection into studentAnswer only when isReady sees a change, e.g. stored
     * "A" with A and B checked writes "AB". The question is returned either way.
     */
    @Override
    public ExamQuestionEntity getQuestion() {
        if (isReady() && question != null) {
            question.studentAnswer = getCheckedAnswer();
        }
        return question;
    }

    /**
     * Returns a one-element list built from the current selection and the question's id, type and
     * sequence, or null when there is no question.
     */
    @Override
    public List<ExamAnswerEntity> getAnswers() {
        if (question == null) {
            return null;
        }
        List<ExamAnswerEntity> answers = new ArrayList<>();
        ExamAnswerEntity entity = new ExamAnswerEntity();
        entity.setAnswer(getCheckedAnswer());
        entity.setQuestionId(question.questionId);
        entity.setQuestionType(question.questionType);
        entity.setSequence(question.sequence);
        answers.add(entity);
        return answers;
    }

    @Override
    public void refresh() {
        // Opens the answer sheet at this question only when the host is ExamActivity.
        if (context != null && context instanceof ExamActivity) {
            if (question != null) {
                ((ExamActivity) context).showAnswerSheet(question.questionId);
            }
        }
    }

    @Override
    protected Unbinder getUnbinder() {
        return unbinder;
    }

    /**
     * Binds again on lazy load; bindQuestion reuses an existing adapter, so a repeat call only
     * refreshes its items.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        this.bindOptions();
    }

    /**
     * Kept so refresh can reach the hosting activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String questionKey = args.getString("bundleDataExt4");
            // A missing key becomes an empty string before the cache lookup, so the lookup never
            // receives null.
            questionKey = questionKey == null ? "" : questionKey;
            question = (ExamQuestionEntity) MemoryCache.getInstance().get(questionKey);
            questionTotal = args.getInt("bundleDataExt");
            readOnly = args.getBoolean("bundleDataExt1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes2.fragment_choice_question_new, container, false);
        // Fills the view fields through NewManyToManyOptionFragment_ViewBinding; none of them may
        // be used before this line.
        unbinder = ButterKnife.bind(this, rootView);

        choiceQuestionTitle.setClickable(true);
        choiceQuestionTitle.setAnswerSheetsListener(this);
        // The title reports answer-sheet clicks to this fragment, but the sheet button itself is
        // hidden on this page.
        choiceQuestionTitle.hideAnswerSheetButton();
        // The option list does not scroll by itself, so the surrounding NestedScrollView scrolls
        // the question and options together.
        this.choiceQuestionOptions.setNestedScrollingEnabled(false);
        this.bindOptions();
        return rootView;
    }

    /**
     * True only when there is an unsaved change, that is, when the joined checked titles differ
     * from studentAnswer. It is false before the adapter or the question exists.
     */
    @Override
    public boolean isReady() {
        if (adapter != null) {
            if (question != null) {
                String result = ChoiceQuestionFragment.joinOptionTitles(adapter.getCheckedOptions());
                return !ChoiceQuestionFragment.isSameAnswer(question.studentAnswer, result);
            }
        }
        return false;
    }

    /**
     * The first call creates the adapter, makes this fragment its item listener and adds the
     * spacing decoration. Later calls only swap the items, so the decoration is added once.
     */
    private void bindQuestion(ExamQuestionEntity question, List<ExamOptionEntity> options) {
        this.choiceQuestionTitle.setCurQuestionName(StringResources.question_type_many_to_many);
        this.choiceQuestionTitle.setCurQuestionSequence(question.sequence);
        this.choiceQuestionTitle.setCurQuestionTotal(questionTotal);
        this.choiceQuestionTitle.setCurQuestionScore(question.score);
        this.choiceQuestionScrollview.setNestedScrollingEnabled(true);  // enable scroll view
        if (adapter == null) {
            adapter = new ChoiceQuestionRecycleAdapter(this.getContext(), "SINGLE_CHOICE", this.readOnly, true);
            adapter.setItems(options);
            this.choiceQuestionOptions.setAdapter(adapter);
            // 20 dp converted to pixels, e.g. 40 px at a display density of 2.0.
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, this.getResources().getDisplayMetrics());
            this.choiceQuestionOptions.addItemDecoration(new VerticalLineSpacingDecoration(h));
            adapter.setItemListener(this);
        } else {
            adapter.setItems(options);
            adapter.notifyDataSetChanged();
        }
        this.questionAnalysis.setQuestion(question);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions, such as RecyclerView.NO_POSITION, are ignored.
        if (position < 0) {
            return;
        }

        // Forwards the clicked option entity to the parent; nothing happens if the parent does not
        // implement OptionSelectListener.
        if (getParentFragment() instanceof OptionSelectListener) {
            ((OptionSelectListener) getParentFragment()).onOptionSelected(adapter.getItem(position));
        }
    }

    /**
     * Implemented by the parent fragment to supply the options this page binds.
     */
    public interface OptionsProvider {
        List<ExamOptionEntity> getOptions();
    }
}
