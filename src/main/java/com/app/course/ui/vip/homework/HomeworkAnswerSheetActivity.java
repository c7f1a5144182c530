/*
 * Shows the answer sheet of a homework paper as a five-column grid and lets the user hand it in.
 * onCreate finds the views, reads the paper id, teach unit id and time label from the intent,
 * builds the adapter around the question detail from ExamUtils, and has
 * HomeworkAnswerSheetPresenter load the question details. The public setData and updateSubmitState
 * then take the loaded cards. Submit sends the answers with the whole seconds elapsed since
 * onStart. openResult opens the result screen, stores 0 under the paper id key and finishes this
 * activity.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.LogUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableIds;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.util.ExamUtils;

import java.util.ArrayList;

public class HomeworkAnswerSheetActivity extends BaseActivity {

	private String paperId;
	private int teachUnitId;
	private int userId;
	private QuestionDetailEntity questionDetail;
	private HomeworkAnswersheetAdapter adapter = null;
	private ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList = new ArrayList<>();
	private HomeworkAnswerSheetPresenter presenter;
	private long startTime;
	private long endTime;
	private TextView hintText;
	private TextView submitButton;
	private RecyclerView answerRecycler;
	private String teachUnitTime;

	/**
	 * Must run after initViews, because it attaches the adapter to answerRecycler. A null intent
	 * returns early and leaves adapter and presenter null.
	 */
	private void initData() {
		userId = AccountUtils.getUserIdInt(this);
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		paperId = intent.getStringExtra("new_paperId");
		teachUnitId = intent.getIntExtra("new_teachUnitId",0);
		teachUnitTime = intent.getStringExtra("new_teachUnitId_time");
		questionDetail = ExamUtils.getQuestionDetail();
		// Created before the presenter starts loading, so setData has an adapter ready to update.
		adapter = new HomeworkAnswersheetAdapter(this, cardList, paperId, teachUnitId, questionDetail);
		answerRecycler.setAdapter(adapter);
		presenter =  new HomeworkAnswerSheetPresenter(this);
		presenter.loadQuestionDetails(paperId, teachUnitId, userId);

	}

	private void initViews() {
		hintText = (TextView) findViewById(ViewIds.tv_hint_activity_answer_sheet);
		submitButton = (TextView) findViewById(ViewIds.tv_hand_activity_homework_answer_sheet);
		answerRecycler = (RecyclerView) findViewById(ViewIds.rv_answer_activity_homework_answer_sheet);
		answerRecycler.setLayoutManager(new GridLayoutManager(this,5));
	}

	private void bindSubmit() {
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				endTime = System.currentTimeMillis();
				// Integer division truncates. A start of 1,000,000 ms and an end of 1,095,500 ms
				// give 95 seconds.
				int timeSpan = (int) ((endTime - startTime) / 1000);
				LogUtils.debug("devtag", "timeSpan" + timeSpan);
				UserActionLog.recordAction(HomeworkAnswerSheetActivity.this, "click_submitassigment", "assignmentpage",-1);
				presenter.submitAnswer(paperId, teachUnitId, userId, questionDetail, timeSpan);
			}
		});
	}

	private void initActionBar11() {
		// Runs from onResume, so the subject name and the time label are set again each time the
		// activity comes back to the front.
		View actionBar = getSupportActionBar().getCustomView();
		TextView tv_title = (TextView) actionBar.findViewById(ViewIds.actionbarTitle);
		tv_title.setText(PreferenceHelper.getInstance(this).getString(AppConstants.keySubjectName, ""));
		TextView tv_time = (TextView) actionBar.findViewById(ViewIds.headerRightText);
		tv_time.setText(teachUnitTime);
		tv_time.setTextSize(16);
		tv_time.setTextColor(Color.parseColor("#FF5E2D"));
		tv_time.setVisibility(View.VISIBLE);
	}

	public void openResult() {
		Intent intent = HomeworkResultActivity.createIntent(this, paperId, teachUnitId);
		startActivity(intent);
		// The int stored under the paper id key is reset to 0 before this screen finishes.
		PreferenceHelper.getInstance(this).putInt(paperId, 0);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(LayoutRes2.activity_homework_answer_sheet);
		super.onCreate(savedInstanceState);
		// Views must exist before initData attaches the adapter and before bindSubmit registers
		// the click listener.
		initViews();
		initData();
		bindSubmit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		initActionBar11();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Restarts at each onStart, so the submitted time span counts only from the most recent
		// start.
		startTime = System.currentTimeMillis();
	}

	/**
	 * The loop needs a non-null cardList, because it runs before the null checks on questionDetail
	 * below.
	 */
	public void updateSubmitState(ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList) {
		boolean isAllAnswered = true;
		// The last card is checked through its question result below
		for (int index = 0; index < cardList.size() - 1; index++) {
			// An answered value of -1 marks an unanswered card. Cards with values 1, 0, -1 stop
			// the loop at index 2 and keep submit disabled.
			if (cardList.get(index).getIsAnswered() == -1) {
				isAllAnswered = false;
				break;
			}
		}
		if(questionDetail == null){
			return;
		}
		ArrayList<QuestionDetailEntity.QuestionListEntity> questionListEntityList = questionDetail.getQuestionList();
		if (questionListEntityList == null) {
			return;
		}
		String questionResult =  questionListEntityList.get(questionListEntityList.size()-1).getQuestionResult();
		// Submit is enabled only when the other cards are answered and the last question has a
		// non-empty result. Otherwise the button is disabled and the unfinished hint is shown.
		if (isAllAnswered && !TextUtils.isEmpty(questionResult)) {
			submitButton.setEnabled(true);
			submitButton.setBackgroundResource(DrawableIds.item_homework_answersheet_can_hand);
			hintText.setText("您已完成所有题目，快去交作业吧！");

		} else {
			submitButton.setEnabled(false);
			submitButton.setBackgroundResource(DrawableIds.item_homework_answersheet_can_not_hand);
			hintText.setText("您还有题目未完成，请完成后提交！");
		}
	}

	/**
	 * The keys written here are the ones initData reads back: packageId becomes the paper id and
	 * orderDetailId becomes the teach unit id.
	 */
	public static Intent newIntent(Context context, String packageId, int orderDetailId,String time) {
		Intent intent = new Intent();
		intent.setClass(context, HomeworkAnswerSheetActivity.class);
		intent.putExtra("new_paperId", packageId);
		intent.putExtra("new_teachUnitId", orderDetailId);
		intent.putExtra("new_teachUnitId_time", time);
		return intent;
	}

	/**
	 * Depends on initData having built the adapter, which it skips when the intent is null.
	 */
	public void setData(ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList, QuestionDetailEntity detailEntity) {
		adapter.updateData(cardList, detailEntity);
	}
}
