/*
 * Shows one choice question (multiple, single or judge) and tracks the student's selection.
 * Builder or newInstance packs the question and display flags into the arguments bundle, and
 * onCreate reads them back. onCreateView binds the views and calls bindQuestion, which restores a
 * stored answer, marks the matching options and builds the option adapter. The answer is a string
 * made by joining the titles of the checked options. isReady compares that string with
 * question.studentAnswer to tell whether the selection changed, and getQuestion and getAnswers
 * expose it to the exam host.
 */
package com.app.course.exam.question;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;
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

/**
 * 选择题 答题fragment
 */
public class ChoiceQuestionFragment extends ExamBaseFragment implements ExamBaseFragment.AnswerSource, OnItemClickListener ,ExamAnswerSheetCallback {
	/**
	 * View fields filled by ChoiceQuestionFragment_ViewBinding in onCreateView; unbind sets them
	 * back to null.
	 */
	QuestionTitleView choiceQuestionTitle;
	ExamQuestionView choiceQuestionBody;
	RecyclerView choiceQuestionOptions;
	NestedScrollView choiceQuestionScrollview;
	ExamAnalysisView questionAnalysis;
	private Unbinder unbinder;

	/**
	 * Display flags and the question, all restored from the arguments bundle in onCreate.
	 */
	private boolean showCorrect;
	private boolean hideQuestionBody;
	private String customQuestionName;
	private int questionTotal;
	private ExamQuestionEntity question;
	private ChoiceQuestionRecycleAdapter optionAdapter;
	private Context context;

	/**
	 * Same as the four-argument overload with no custom name, so the title falls back to the label
	 * for the question type.
	 */
	public static ChoiceQuestionFragment newInstance(@NonNull ExamQuestionEntity question
			, int questionTotal, boolean showCorrect) {
		return newInstance(question, questionTotal, null, showCorrect);
	}

	/**
	 * 是否相同答案
	 */
	public static boolean isSameAnswer(String answer1, String answer2) {
		// Null and empty count as equal, so a question with nothing recorded and nothing checked
		// is not seen as changed.
		if (TextUtils.isEmpty(answer1) && TextUtils.isEmpty(answer2)) {
			return true;
		}
		// Otherwise an exact, order-sensitive comparison: "AC" and "CA" differ, and null against
		// "B" gives false.
		return (answer1 == null ? answer2.equals(answer1) : answer1.equals(answer2));
	}

	public static ChoiceQuestionFragment newInstance(@NonNull ExamQuestionEntity question
			, int questionTotal, String customQuestionName, boolean showCorrect) {
		Builder builder = new Builder();
		builder.setQuestion(question);
		builder.setQuestionTotal(questionTotal);
		builder.setCustomQuestionName(customQuestionName);
		builder.setShowCorrect(showCorrect);
		return builder.build();
	}

	/**
	 * Before bindQuestion has created the adapter there is no selection, so the answer is empty.
	 */
	private String getCheckedAnswers() {
		if (optionAdapter==null){
			return "";
		}
		return joinOptionTitles(optionAdapter.getCheckedOptions());
	}

	@Override
	public ExamQuestionEntity getQuestion() {
		// studentAnswer is overwritten only when the checked options differ from it.
		if (isReady()) {

			question.studentAnswer = getCheckedAnswers();
		}
		return question;
	}

	@Override
	public List<ExamAnswerEntity> getAnswers() {
		// Each call builds a fresh list holding one entry for this question, carrying the current
		// checked titles as its answer.
		if (question==null) {return null;}
		List<ExamAnswerEntity> list = new ArrayList<ExamAnswerEntity>();
		ExamAnswerEntity answerEntity = new ExamAnswerEntity();
		answerEntity.setAnswer(getCheckedAnswers());
		answerEntity.setQuestionId(question.questionId);
		answerEntity.setQuestionType(question.questionType);
		list.add(answerEntity);
		return list;
	}

	/**
	 * Asks the hosting ExamActivity, using the context saved in onAttach, to show the answer sheet
	 * at this question's id.
	 */
	@Override
	public void refresh() {
		Context context = this.context;
		if (context != null && context instanceof ExamActivity) {
			((ExamActivity) context).showAnswerSheet(question.questionId);
		}
	}


	@Override
	protected Unbinder getUnbinder() {
		return unbinder;
	}

	@Override
	protected void onLazyLoad() {
		super.onLazyLoad();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept so refresh can reach the host activity.
		this.context=context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keys must match those written in Builder.build; without arguments every field keeps
		// its default.
		Bundle bundle = getArguments();
		if (bundle != null) {
			question = bundle.getParcelable("bundleData");
			questionTotal = bundle.getInt("bundleDataExt");
			customQuestionName = bundle.getString("bundleDataExt1");
			showCorrect = bundle.getBoolean("bundleDataExt2");
			hideQuestionBody = bundle.getBoolean("bundleDataExt3");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutRes2.fragment_choice_question, container, false);
		unbinder = ButterKnife.bind(this, view);

		// A 20dp gap between option rows, converted to pixels for the current screen density.
		choiceQuestionOptions.addItemDecoration(new VerticalLineSpacingDecoration((int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())));

		choiceQuestionScrollview.setNestedScrollingEnabled(true);
		// The fragment itself receives answer-sheet events from the title view, as an
		// ExamAnswerSheetCallback.
		choiceQuestionTitle.setAnswerSheetsListener(this);
		bindQuestion(question);
		return view;
	}

	@Override
	public boolean isReady() {
		// Not ready until bindQuestion has built the adapter and a question is present.
		if (optionAdapter == null||question==null) {
			return false;
		}

		String checkedAnswers = joinOptionTitles(optionAdapter.getCheckedOptions());
		// True means the checked options no longer match the last recorded answer, that is, there
		// is an unsaved change.
		return !isSameAnswer(question.studentAnswer, checkedAnswers);
	}

	/**
	 * Joins titles in list order with no separator: options A and C checked gives "AC"; a null or
	 * empty list gives "".
	 */
	public static String joinOptionTitles(List<ExamOptionEntity> optionList) {
		if (CollectionUtils.isEmpty(optionList)) {
			return "";
		}

		StringBuffer torString = new StringBuffer();
		for (ExamOptionEntity option : optionList) {
			torString.append(option.optionTitle );
		}
		return torString.toString();
	}


	private void bindQuestion(ExamQuestionEntity question) {
		// Skips binding when the views are not bound.
		if (choiceQuestionTitle == null) {
			return;
		}

		ExamAnswerStoreEntity answerStoreEntity = getStoredAnswer(question
				.questionId, 0);

		// A non-empty stored answer replaces the question's own studentAnswer before any option is
		// marked.
		if (answerStoreEntity != null && !TextUtils.isEmpty(answerStoreEntity.getAnswer())) {
			question.studentAnswer = answerStoreEntity.getAnswer();
		}


		// Marked before the adapter is built, so the rows first appear with the restored
		// selection.
		markCheckedOptions(question.optionList, question.studentAnswer);

		// The custom name wins; otherwise MULTI_CHOICE and SINGLE_CHOICE get their own labels, and
		// any other type gets the judge label.
		if (!TextUtils.isEmpty(customQuestionName)) {
			choiceQuestionTitle.setCurQuestionNameTxt(customQuestionName);
		} else if ("MULTI_CHOICE".equals(question.questionType)) {
			choiceQuestionTitle.setCurQuestionName(StringResources.question_type_multi_choice);
		} else if ("SINGLE_CHOICE".equals(question.questionType)) {
			choiceQuestionTitle.setCurQuestionName(StringResources.question_type_signle_choice);
		} else {
			choiceQuestionTitle.setCurQuestionName(StringResources.question_type_judge_choice);
		}

		choiceQuestionTitle.setCurQuestionSequence(question.sequence);
		choiceQuestionTitle.setCurQuestionTotal(questionTotal);
		choiceQuestionTitle.setCurQuestionScore(question.score);

		if (!hideQuestionBody) {
			choiceQuestionBody.onQuestionChecked(question, showCorrect);
		}


		// A new adapter is built on each bind, reusing the same option entities, so their checked
		// flags carry over.
		optionAdapter = new ChoiceQuestionRecycleAdapter(getContext()
				, question.questionType, showCorrect);

		optionAdapter.setItems(question.optionList);
		optionAdapter.setItemListener(this);
		choiceQuestionOptions.setAdapter(optionAdapter);

		// The option list does not scroll by itself; scrolling is left to the enclosing
		// NestedScrollView.
		choiceQuestionOptions.setNestedScrollingEnabled(false);

		questionAnalysis.setQuestion(question);
	}

	public static void markCheckedOptions(List<ExamOptionEntity> options, String answer) {
		// With no options or an empty answer the existing checked flags are left as they are.
		if (!CollectionUtils.isEmpty(options) && !TextUtils.isEmpty(answer)) {
			for (ExamOptionEntity option : options) {
				// Uses a substring test: the answer "AC" checks A and C and unchecks B.
				option.optionChecked = answer.contains(option.optionTitle);
			}
		}
	}


	@Override
	public void onItemClick(View v, int position) {

		// Clicks are forwarded only when the parent fragment implements OptionSelectListener;
		// otherwise they are only recorded in the adapter.
		if (getParentFragment() instanceof OptionSelectListener) {
			ExamOptionEntity choiceQuestionEntity = optionAdapter.getItem(position);
			((OptionSelectListener) getParentFragment()).onOptionSelected(choiceQuestionEntity);
		}
	}


	/**
	 * The only way to set hideQuestionBody, which newInstance always leaves false.
	 */
	public static final class Builder {
		private ExamQuestionEntity question;
		private int questionTotal;
		private String customQuestionName;
		private boolean showCorrect;
		private boolean hideQuestionBody;

		public Builder() {
		}

		public Builder setQuestion(ExamQuestionEntity question) {
			this.question = question;
			return this;
		}


		public Builder setHideQuestionBody(boolean hideQuestionBody) {
			this.hideQuestionBody = hideQuestionBody;
			return this;
		}

		public Builder setQuestionTotal(int questionTotal) {
			this.questionTotal = questionTotal;
			return this;
		}

		public Builder setCustomQuestionName(String customQuestionName) {
			this.customQuestionName = customQuestionName;
			return this;
		}

		public Builder setShowCorrect(boolean showCorrect) {
			this.showCorrect = showCorrect;
			return this;
		}

		public ChoiceQuestionFragment build() {
			ChoiceQuestionFragment fragment = new ChoiceQuestionFragment();
			Bundle bundle = new Bundle();
			// The bundle keys here are the ones onCreate reads back.
			bundle.putParcelable("bundleData", question);
			bundle.putInt("bundleDataExt", questionTotal);
			bundle.putString("bundleDataExt1", customQuestionName);
			bundle.putBoolean("bundleDataExt2", showCorrect);
			bundle.putBoolean("bundleDataExt3", hideQuestionBody);
			fragment.setArguments(bundle);
			return fragment;
		}
	}
}
