/*
 * A variant of ChoiceQuestionOldFragment that also records whether the question was already
 * answered and binds its own copies of the view fields. Its fields have the same names as the
 * parent's and hide them, so the overridden getters and onCreateView point the shared base logic
 * at the views this class's ButterKnife binding fills. The question itself travels through
 * MemoryCache under a key built from it; only the key and the flags go into the arguments that the
 * parent's onCreate reads back.
 */
package com.app.course.newExamlibrary.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.utils.cache.MemoryCache;
import com.app.course.LayoutRes2;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.OnItemClickListener;
import com.app.course.exam.question.OptionSelectListener;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.newExamlibrary.NewExamAnalysisView;
import com.app.course.newExamlibrary.NewExamQuestionView;
import com.app.course.newExamlibrary.QuestionCheckListener;
import com.app.course.newExamlibrary.QuestionReceiver;
import com.app.course.questionbank.QuestionKeyBuilder;

public class ChoiceQuestionNewFragment extends ChoiceQuestionOldFragment implements OnItemClickListener {

    QuestionTitleView choiceQuestionTitle;
    NewExamQuestionView choiceQuestionBody;
    RecyclerView choiceQuestionOptions;
    NestedScrollView choiceQuestionScrollview;
    NewExamAnalysisView questionAnalysis;
    private Unbinder unbinder;

    /**
     * Unlike the parent factory, flagged comes before correctAnswerText here, and answered is
     * stored as the extra flag, which the parent's onCreate reads into the QuestionItem.
     */
    public static ChoiceQuestionNewFragment newInstance(@NonNull ExamQuestionEntity question,
                                                        int questionIndex, boolean flagged, String correctAnswerText,
                                                        boolean answered) {
        String extra = QuestionKeyBuilder.buildKey(question);
        ChoiceQuestionOldFragment.ArgsBuilder args = new ChoiceQuestionOldFragment.ArgsBuilder();
        args.setExtra(extra);
        args.setIndex(questionIndex).setKey(correctAnswerText).setFlag(flagged).setExtraFlag(answered);
        ChoiceQuestionNewFragment fragment = new ChoiceQuestionNewFragment();
        fragment.setArguments(args.toBundle());


        // Stored before returning, so the question is in the cache by the time onCreate looks it
        // up by the same key.
        MemoryCache.getInstance().put(extra, question);
        MemoryCache.getInstance().addToGroup("NewHomeworkActivity", extra);
        return fragment;
    }

    @Override
    protected Unbinder getUnbinder() {
        // Returns the unbinder from this class's onCreateView; the parent's onCreateView, and its
        // private unbinder, are not used.
        return unbinder;
    }

    @Override
    protected RecyclerView getOptionsRecycler() {
        return choiceQuestionOptions;
    }

    @Override
    protected QuestionTitleView getTitleView() {
        return choiceQuestionTitle;
    }

    @Override
    protected QuestionReceiver getAnalysisView() {
        return questionAnalysis;
    }

    @Override
    protected QuestionCheckListener getQuestionBody() {
        return choiceQuestionBody;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (getParentFragment() instanceof OptionSelectListener) {
            ((OptionSelectListener) getParentFragment()).onOptionSelected(getOptionItem(position));
        }

        // Only single and judge questions call notifyHostStepOne on a click; a multi-choice click
        // just forwards the option.
        String type = questionItem.getQuestion().questionType;
        if ("SINGLE_CHOICE".equals(type) || "JUDGE_CHOICE".equals(type)) {
            notifyHostStepOne();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_choice_question_new, container, false);
        // Binding must come before setQuizCallback, which reads the bound views through the
        // overridden getters.
        unbinder = ButterKnife.bind(this, view);
        choiceQuestionScrollview.setNestedScrollingEnabled(true);
        choiceQuestionTitle.setAnswerSheetsListener(this);
        setQuizCallback(questionItem);
        choiceQuestionBody.setBlankEditable(false);

        return view;
    }
}
