/*
 * Shows the result of a homework paper. onCreate builds the views and the answer-sheet grid.
 * initData then reads the paper and teach unit ids from the Intent and asks a
 * HomeworkResultPresenter, built on this activity, for the ranking and question details.
 * showRankResult fills the score summary and keeps the ranking for the header button that opens
 * HomeworkRankListActivity. showQuestions passes the cards to HomeworkResultAdapter and keeps the
 * detail for the detail button, while showLoading and dismissLoading manage one loading dialog on
 * the UI thread.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.HomeworkRanklistEntity;
import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.LogUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;
import java.util.Locale;

public class HomeworkResultActivity extends BaseActivity implements View.OnClickListener{
	private RecyclerView answerSheetRecycler;
	private TextView correctCountText;
	private TextView totalCountText;
	private TextView correctRateText;
	private TextView winRateText;
	private TextView useTimeText;
	private TextView encourageText;
	/**
	 * Null until showRankResult runs; the header button passes whatever it holds to the rank list
	 * screen.
	 */
	private HomeworkRanklistEntity rankListEntity;
	private TextView detailButton;
	private HomeworkResultPresenter presenter;
	private QuestionDetailEntity questionDetail;
	private SunlandLoadingDialog loadingDialog;
	private int userId;
	private String paperId;
	private int teachUnitId;
	private ArrayList<QuestionDetailEntity.QuestionCardEntity> cards = new ArrayList<>();
	private HomeworkResultAdapter adapter = null;

	/**
	 * 初始化数据，获取用户id并请求数据
	 */
	private void initData() {
		userId = AccountUtils.getUserIdInt(this);
		paperId = getIntent().getStringExtra("new_paperId");
		// Defaults to 0 when the Intent carries no teach unit extra; the keys match createIntent.
		teachUnitId = getIntent().getIntExtra("new_teachUnitId", 0);
		presenter = new HomeworkResultPresenter(this);
		presenter.loadRanklist(paperId, teachUnitId, userId);
		presenter.loadQuestionDetail(paperId,teachUnitId, userId);
	}

	/**
	 * 获取控件id，并添加adapter
	 */
	private void initViews() {
		correctCountText = findViewById(ViewIds.activity_homework_result_tv_right_number_concreat);
		totalCountText = findViewById(ViewIds.activity_homework_result_tv_total_number);
		correctRateText = findViewById(ViewIds.activity_homework_result_tv_right_rate);
		winRateText = findViewById(ViewIds.activity_homework_result_tv_win_rate);
		useTimeText = findViewById(ViewIds.activity_homework_result_tv_use_time);
		encourageText = findViewById(ViewIds.activity_homework_result_tv_encourage);
		detailButton = findViewById(ViewIds.activity_homework_result_tv_homework_detail);
		answerSheetRecycler = findViewById(ViewIds.activity_homework_result_rv_answer_sheet);
		answerSheetRecycler.setLayoutManager(new GridLayoutManager(this,5));
		// The adapter re-reads the same two extras as initData, so both hold the same paper and
		// unit ids.
		adapter = new HomeworkResultAdapter(this,cards,getIntent().getStringExtra("new_paperId"),getIntent().getIntExtra("new_teachUnitId", 0));
		answerSheetRecycler.setAdapter(adapter);
	}

	/**
	 * 添加监听事件
	 */
	private void setListeners() {
		detailButton.setOnClickListener(this);
	}

	/**
	 * 设置ActionBar的内容
	 */
	private void setupActionBar() {
		PreferenceHelper preference = PreferenceHelper.getInstance(this);
		// Runs on every resume, so the title, right image and click listener are set again each
		// time, the new listener replacing the old.
		View custom_view = getSupportActionBar().getCustomView();
		TextView actionbar_title = custom_view.findViewById(ViewIds.actionbarTitle);
		actionbar_title.setText(preference.getString(AppConstants.keySubjectName, ""));

		ImageView headerRightImage = custom_view.findViewById(ViewIds.headerRightImage);
		headerRightImage.setImageResource(DrawableRes2.activity_homework_result_right_icom);
		custom_view.findViewById(ViewIds.headerRightImage).setVisibility(View.VISIBLE);
		bindHeaderRightClick(custom_view);
	}

	public void dismissLoading(){
		// runOnUiThread runs the action at once when already on the UI thread and posts it
		// otherwise.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId()==ViewIds.activity_homework_result_tv_homework_detail){
			// Clicks before showQuestions has stored the detail do nothing; afterwards the detail
			// screen opens at question index 0.
			if (questionDetail!=null){
				Intent intent = HomeworkDetailActivity.newIntent(this,questionDetail,0,paperId,teachUnitId,true);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(LayoutRes2.activity_homework_result);
		super.onCreate(savedInstanceState);
		// initViews comes first so the adapter and text views exist before showRankResult or
		// showQuestions use them.
		initViews();
		initData();
		setListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause runs on the UI thread, so dismissLoading acts at once and the dialog is
		// dismissed before the reference is cleared; the next showLoading builds a new one.
		dismissLoading();
		loadingDialog = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupActionBar();
	}

	protected void bindHeaderRightClick(View customView) {
		View headerRight = customView.findViewById(ViewIds.headerRightImage);
		headerRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// If no ranking has arrived yet, the extra is null and loadRankList in the new
				// screen returns early, leaving its list empty.
				Intent intent = HomeworkRankListActivity.createIntent(HomeworkResultActivity.this, rankListEntity);
				startActivity(intent);
			}
		});
	}

	public static Intent createIntent(Context context, String paperId, int teachUnitId) {
		Intent intent = new Intent();
		intent.setClass(context, HomeworkResultActivity.class);
		intent.putExtra("new_paperId", paperId);
		intent.putExtra("new_teachUnitId", teachUnitId);
		return intent;
	}

	/**
	 * 创建用时格式化方法
	 * @param time
	 * @return
	 */
	private String formatTime(long time) {
		long leftTime = time;
		long hour = leftTime / 3600;
		long min = (leftTime % 3600) / 60;
		long second = leftTime % 60;
		return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
	}

	public void showRankResult(HomeworkRanklistEntity rankListEntity) {
		this.rankListEntity = rankListEntity;
		int correctRate = 0;
		try {
			// Multiplying before dividing keeps integer precision: 7 right of 9 gives 700 / 9 =
			// 77. A total of 0 throws ArithmeticException, which is caught, so the rate stays 0.
			correctRate = rankListEntity.getQuestionCorrect() * 100 / rankListEntity.getQuestionTotal();
		} catch (Exception e) {
			e.printStackTrace();
		}
		correctCountText.setText(""+rankListEntity.getQuestionCorrect());
		// The objective count is the total minus short-answer questions, e.g. 10 total with 2
		// short answers gives 8.
		totalCountText.setText("共"+rankListEntity.getQuestionTotal()+"题，客观题"+(rankListEntity.getQuestionTotal()-rankListEntity.getShortAnswerNum())+"道");
		correctRateText.setText(correctRate+"%");
		winRateText.setText(rankListEntity.getCorrectLevel()!=null?rankListEntity.getCorrectLevel():"");
		LogUtils.log("sampleuser","usetime"+rankListEntity.getTotalTime());
		String time = formatTime(rankListEntity.getTotalTime());
		useTimeText.setText(time);
		// Four tiers by integer rate: below 20, 20 to 49, 50 to 79, and 80 or more; a rate of 77
		// picks the third message.
		if (correctRate<20){
			encourageText.setText("您本次太差劲了！！急需努力！");
		}else if (correctRate<50){
			encourageText.setText("您本次差强人意，需要加油了！");
		}else if (correctRate<80){
			encourageText.setText("您表现不错！下次要更厉害额～");
		}else {
			encourageText.setText("您简直考神附体！继续保持呦～");
		}
	}
	@Override
	public void showLoading() {
		runOnUiThread(new Runnable() {
			public void run() {
				// A dialog already showing is left alone; one cleared in onPause is rebuilt lazily
				// here.
				if(loadingDialog != null && loadingDialog.isShowing()) {
					return;
				}
				if(loadingDialog == null) {
					loadingDialog = new SunlandLoadingDialog(HomeworkResultActivity.this);
				}
				loadingDialog.show();
			}
		});
	}
	public void showQuestions(ArrayList<QuestionDetailEntity.QuestionCardEntity> cards, QuestionDetailEntity questionDetailEntity) {
		questionDetail = questionDetailEntity;
		adapter.setData(cards,questionDetailEntity);
	}
}
