/*
 * Shows one accounting calculation question, taken from a serialized QuestionDetailEntity at the
 * index in the "position" argument, with a bottom bar that toggles an answer-card grid.
 * ButterKnife binds the views in onCreateView. onActivityCreated then reads the arguments, picks
 * the question and card list, sets the title and wires the listeners, so it depends on that
 * binding. The host context is kept as HomeworkDetailActivity for UI-thread work and adapters, and
 * as HomeworkDetailView for the next and previous buttons. The finished flag decides which
 * answer-card adapter fills the grid.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.ToastUtils;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.ui.vip.exercise.ImageTextLayout;

import java.util.ArrayList;

public class HomeworkAccounttingEntryFragment extends Fragment implements View.OnClickListener {

	/**
	 * Stays null when the host is not a HomeworkDetailActivity.
	 */
	private HomeworkDetailActivity activity;
	private QuestionDetailEntity questionDetail;
	private QuestionDetailEntity.QuestionListEntity question;
	private boolean finished;
	/**
	 * Index into both the question list and the card list. It is also the cell the grid adapters
	 * mark as current.
	 */
	private int position;

	/**
	 * These view fields are package-private so the generated binding class can assign and clear
	 * them.
	 */
	ImageTextLayout quesType;
	EditText etFirst;
	View viewAnswerDetail;
	LinearLayout llAnswerRight;
	LinearLayout llAnswerError;
	ImageTextLayout tvAnswer;
	ImageTextLayout tvExamPoint;
	ImageTextLayout tvAnalysis;
	View bottomBar;
	RelativeLayout rl_BottomMiddle;
	LinearLayout llAnsCardNormal;
	LinearLayout llAnsCardSelected;
	LinearLayout llCorrectMistakNormal;
	Button btnSubmit;
	Button lastTopic;
	RecyclerView gridView;
	RelativeLayout noFinishLayout;
	RelativeLayout finishLayout;

	/**
	 * onActivityCreated replaces this list with the entity's own card list, and each grid adapter
	 * is handed that list.
	 */
	private ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList = new ArrayList<>();
	private HomeworkDetailView listener;

	private void showTitle() {
		// Integer addition runs before the string concatenation, so position 2 of 5 questions
		// gives "3/5(会计计算分析题)".
		String typeId = position + 1 + "/" + questionDetail.getQuestionList().size() + "(会计计算分析题)";
		String nameTitle = typeId + question.getTitle();
		quesType.setContent(typeId, nameTitle, "nameTitle");
	}

	private void refreshAnswerCard() {
		// Runs on the UI thread. Every refresh gives the grid a new five-column layout manager and
		// a new adapter that marks the current position.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (finished) {
					noFinishLayout.setVisibility(View.GONE);
					finishLayout.setVisibility(View.VISIBLE);
					gridView.setLayoutManager(new GridLayoutManager(activity, 5));
					HomeworkAnswerResultAdapter adapter = new HomeworkAnswerResultAdapter(activity, cardList, position);
					gridView.setAdapter(adapter);
				}else {
					noFinishLayout.setVisibility(View.VISIBLE);
					finishLayout.setVisibility(View.GONE);
					gridView.setLayoutManager(new GridLayoutManager(activity, 5));
					HomeworkDetailAnswersheetAdapter adapter = new HomeworkDetailAnswersheetAdapter(activity, cardList, position);
					gridView.setAdapter(adapter);
				}
			}
		});
	}

	private void bindListeners() {
		rl_BottomMiddle.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		lastTopic.setOnClickListener(this);
		etFirst.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			questionDetail = (QuestionDetailEntity) bundle.getSerializable("questionDetail");
			// getBoolean returns false when the key is absent. newInstance never stores this key,
			// so fragments built by it show the unfinished card layout.
			finished = bundle.getBoolean("questionDetail_status");
			position = bundle.getInt("position", 0);
			if (questionDetail != null) {
				// Throws if position is outside the question list, because get does not clamp the
				// index.
				question = questionDetail.getQuestionList().get(position);
				cardList = questionDetail.getCardList();
				showTitle();
				bindListeners();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The two checks are independent. A host that implements neither type leaves both fields
		// null.
		if (context instanceof HomeworkDetailActivity) {
			activity = (HomeworkDetailActivity) context;
		}
		if (context instanceof HomeworkDetailView) {
			listener = (HomeworkDetailView) context;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// These ids are the ones the binding assigns to rl_BottomMiddle, btnSubmit and lastTopic,
		// so the three registered views route here.
		if (id == ViewIds.rl_bottom_middle) {
			toggleAnswerCard();
		} else if (id == ViewIds.btn_next_step) {
			listener.showLoading();
		} else if (id == ViewIds.btn_previous_step) {
			listener.hideLoading();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(LayoutRes2.homework_accounting_entry, container, false);
		// Must happen before onActivityCreated, which reads the bound views through showTitle and
		// bindListeners.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// question is null until onActivityCreated has run, so a visibility change before that
		// shows no toast. Afterwards, a question with getIsDisable() equal to 1 shows the
		// not-supported message.
		if (isVisibleToUser) {
			if (question != null) {
				if (question.getIsDisable() == 1) {
					ToastUtils.showShort(activity, getString(StringResources.question_no_support_answer));
				}
			}
		}
	}

	private void toggleAnswerCard() {
		// Open or closed state lives only in the visibility of the normal card layout. The grid is
		// rebuilt only when it opens.
		if (llAnsCardNormal.getVisibility() == View.VISIBLE) {
			llAnsCardNormal.setVisibility(View.GONE);
			llAnsCardSelected.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.VISIBLE);
			refreshAnswerCard();
		} else {
			llAnsCardNormal.setVisibility(View.VISIBLE);
			llAnsCardSelected.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
		}
	}

	/**
	 * Puts only the detail and the position in the arguments. The finished flag is left at its
	 * default.
	 */
	public static HomeworkAccounttingEntryFragment newInstance(QuestionDetailEntity detail, int position) {
		Bundle args = new Bundle();
		HomeworkAccounttingEntryFragment fragment = new HomeworkAccounttingEntryFragment();
		args.putSerializable("questionDetail", detail);
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}
}
