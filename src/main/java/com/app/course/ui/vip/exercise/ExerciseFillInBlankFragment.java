/*
 * Shows one fill-in-the-blank exercise question as a fragment. newInstance places the shared
 * question data in MemoryCache under "ExerciseDetailFragmentP" plus the position, and
 * onActivityCreated reads it back. onCreateView binds the views and creates the
 * QuestionActionLoader with this fragment as its answer callback. onActivityCreated then calls
 * bindQuestion, which builds one EditText per blank, before setListeners, which attaches watchers
 * to those inputs. Submitting joins the inputs with "#,#" and sends them through the loader;
 * onAnswerConfirmed shows the result and analysis and updates the answer card list. The submit,
 * result and favorite flags are saved in the Bundle so onStart can redraw the page after
 * recreation.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.AppConstants;
import com.app.core.utils.cache.MemoryCache;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.MaterialLayoutUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.AnimRes;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.RawRes2;
import com.app.course.StringResources;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;

/**
 * 填空题fragment，数据从MemoryCache中读取
 *
 */
public class ExerciseFillInBlankFragment extends Fragment implements View.OnClickListener,
		QuestionActionLoader.AnswerCallback {
	private final static String logTag = ExerciseFillInBlankFragment.class.getSimpleName();
	@Bind(ViewIds.tv_question_type)
	ImageTextLayout quesType;
	@Bind(ViewIds.ll_short_answer_detail)
	LinearLayout llShortAnswerDetail;
	@Bind(ViewIds.short_answer_layout_content)
	ExerciseImageTextLayout imageTextLayout;
	@Bind(ViewIds.rl_short_answer_material)
	RelativeLayout rlMaterial;
	@Bind(ViewIds.iv_short_answer_up_icon)
	ImageView iv_arrow_up;
	@Bind(ViewIds.iv_short_answer_down_icon)
	ImageView iv_arrow_down;
	@Bind(ViewIds.ll_fill_in_blank)
	LinearLayout llFillInBlank;
	
	@Bind(ViewIds.answer_detail_ll)
	View viewAnswerDetail;
	@Bind(ViewIds.tv_question_text_answer_or_keys)
	ImageTextLayout tvAnswer;
	@Bind(ViewIds.tv_question_examPoint)
	ImageTextLayout tvExamPoint;
	@Bind(ViewIds.tv_question_analysis)
	ImageTextLayout tvAnalysis;
	// ***********答案卡*****************
	@Bind(ViewIds.gridview)
	GridView gridView;
	// ******UI界面*************
	// 收藏、取消
	@Bind(ViewIds.ll_no_favorited)
	LinearLayout llNoFavor;
	// 已收藏、收藏成功
	@Bind(ViewIds.ll_favorited)
	LinearLayout llFavorited;
	// 答题正确、回答正确
	@Bind(ViewIds.ll_answer_result_right)
	LinearLayout llAnswerRight;
	// 回答错误、，答题错误、回答错误
	@Bind(ViewIds.ll_answer_result_error)
	LinearLayout llAnswerError;
	// 移除错题集
	@Bind(ViewIds.ll_remove_close)
	LinearLayout llRemoveClose;
	@Bind(ViewIds.ll_remove_open)
	LinearLayout llRemoveOpen;
	// *******提交答案********
	@Bind(ViewIds.btn_submit_answer)
	Button btnSubmit;
	// ********简便答题卡所在的布局********
	@Bind(ViewIds.ll_answer_card_normal)
	LinearLayout llAnsCardNormal;
	@Bind(ViewIds.ll_answer_card_selected)
	LinearLayout llAnsCardSelected;
	@Bind(ViewIds.ll_correct_mistak_normal)
	LinearLayout llCorrectMistakNormal;
	@Bind(ViewIds.ll_correct_mistak_selected)
	LinearLayout llCorrectMistakSelected;
	@Bind(ViewIds.question_bottom_bar)
	View bottomBar;
	@Bind(ViewIds.rl_bottom_middle)
	RelativeLayout rl_BottomMiddle;
	
	@Bind(ViewIds.et_fill_in_blank_first)
	EditText etFirst;
	/**
	 * Holds one input per blank and is created in bindQuestion. Its length equals
	 * question.getFillinBlankSize(), and index i matches the i-th "#,#" field of an answer string.
	 */
	private EditText[] blankInputs;
	/**
	 * Created in onCreateView, so it exists before any click handler set up in onActivityCreated
	 * can use it.
	 */
	private QuestionActionLoader presenter;
	private QuestionDetailEntity detailEntity;
	private int position;
	private QuestionDetailEntity.QuestionListEntity question;
	private ExerciseDetailActivity activity;
	
	private Animation answerAnimation;
	
	/**
	 * 答题卡数据，答题后更新对应卡片的状态
	 */
	private ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList = new ArrayList<QuestionDetailEntity.QuestionCardEntity>();
	private ArrayList<QuestionDetailEntity.QuestionListEntity.OptionListEntity> optionList = new ArrayList<QuestionDetailEntity.QuestionListEntity.OptionListEntity>();
	/** 状态监听器 */
	private QuestionCardListener listener;
	/**
	 * hasSubmit is set when an answer is sent, hasResult when the loader reports back, and isRight
	 * holds that result; onStart uses all three to choose which state to redraw.
	 */
	private boolean hasSubmit;
	private boolean isRight;
	private boolean hasResult;
	private String collectType;
	/**
	 * Recorded when the material panel collapses, so expanding restores the same height; it is 0
	 * until the first collapse.
	 */
	private int materialHeight;
	
	
	/**
	 * Sizes are given in dp and converted to pixels for the current screen: 120 dp minimum height,
	 * 15 dp top margin and 10 dp padding on each side.
	 */
	private EditText createBlankEditText() {
		EditText editText = new EditText(activity);
		editText.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		));
		editText.setMinHeight((int) DensityUtils.dpToPx(activity, 120));
		((LinearLayout.LayoutParams) editText.getLayoutParams()).setMargins(0, (int) DensityUtils.dpToPx(activity, 15), 0, 0);
		int p = (int) DensityUtils.dpToPx(activity, 10);
		
		editText.setPadding(p, p, p, p);
		editText.setHint("请输入答案");
		editText.setGravity(Gravity.TOP | Gravity.LEFT);
		editText.setTextSize(14);
		editText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_323232));
		editText.setHintTextColor(activity.getResources().getColor(ColorRes2.color_value_888888));
		editText.setBackgroundResource(DrawableRes2.edit_text_bg);
		return editText;
	}
	
	/**
	 * 将保存的答案赋值给EditText
	 */
	private void fillSavedAnswers() {
		String[] answers = question.getQuestionResult().split("#,#"); // 8#,#2#,#3#,#4#,#5#,#
		for (int i = 0; i < answers.length; i++) {
			// Fields beyond the number of blanks are ignored. Because String.split drops trailing
			// empty strings, a saved answer can yield fewer fields than blanks, and the remaining
			// blanks stay empty.
			if (blankInputs.length > i) {
				blankInputs[i].setText(answers[i]);
			}
		}
	}
	
	private void bindQuestion() {
		if (detailEntity != null && question != null) {
			// For example, position 0 in a list of 5 questions gives "1/5(填空题)", which is then
			// shown in front of the title.
			String qType = (position + 1) + "/" + detailEntity.getQuestionList().size() + "(填空题)";
			
			quesType.setContent(qType, qType + question.getTitle(), "nameTitle");
			if (question.getIsDisable() == 1) {// 不可作答
				btnSubmit.setText("不可作答");
			} else {
				if (question.getHasMaterial() == 1) {
					llShortAnswerDetail.setVisibility(View.VISIBLE);
					String answerMaterial = question.getMaterial();
					imageTextLayout.setContent(answerMaterial);
				}
				
				// Disabled questions skip this branch, so their blankInputs stays null.
				blankInputs = new EditText[question.getFillinBlankSize()];
				for (int i = 0; i < blankInputs.length; i++) {
					blankInputs[i] = createBlankEditText();
					llFillInBlank.addView(blankInputs[i]);
				}
				
				// Returns the list mode stored in preferences, defaulting to typeKnowledge.
				// Wrong-question and favorite modes lock the page and show the analysis at once
				// without loading saved answers.
				collectType = PreferenceHelper.getInstance(activity).getString(AppConstants.keyTypecode, AppConstants.typeKnowledge);
				
				if (AppConstants.typeWrongQuestion.equals(collectType)) {
					llNoFavor.setVisibility(View.GONE);
					llRemoveClose.setVisibility(View.VISIBLE);
					showAnsweredState();
					btnSubmit.setText("提交答案");
				} else if (AppConstants.typeFavorite.equals(collectType)) {// 收藏类型直接显示已收藏
					llNoFavor.setVisibility(View.GONE);
					llFavorited.setVisibility(View.VISIBLE);
					showAnsweredState();
					btnSubmit.setText("提交答案");
				} else {
					// In normal mode, 1 marks a correct earlier answer and 0 a wrong one. Any
					// other value, such as the -1 the text watcher checks for, leaves the inputs
					// editable.
					int isAnswered = question.getIsAnswered();
					if (isAnswered == 1) {
						fillSavedAnswers();
						llAnswerRight.setVisibility(View.VISIBLE);
						showAnsweredState();
					} else if (isAnswered == 0) {
						fillSavedAnswers();
						llAnswerError.setVisibility(View.VISIBLE);
						showAnsweredState();
					}
					if (question.getIsFavorite() == 1) {
						llNoFavor.setVisibility(View.GONE);
						llFavorited.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
	
	/**
	 * A blank field is written as a single space so that every blank, trailing ones included,
	 * keeps a non-empty field. For example, "x" and "" give "x#,# #,#", which splits back to ["x",
	 * " "], whereas "x#,##,#" would split to just ["x"].
	 */
	private String collectAnswer() {
		StringBuilder sb = new StringBuilder();
		
		for (EditText editText : blankInputs) {
			if (TextUtils.isEmpty(editText.getText().toString())) {
				sb.append(" #,#");
			} else {
				sb.append(editText.getText().toString() + "#,#");
			}
		}
		return sb.toString();
	}
	
	/**
	 * 显示解析内容
	 */
	private void showAnalysis() {
		viewAnswerDetail.setVisibility(View.VISIBLE);
		// Replaces the field with the question's own option list. The displayed answer is each
		// option's content followed by a space.
		optionList = question.getOptionList();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < optionList.size(); i++) {
			sb.append(optionList.get(i).getOptioncolContent() + " ");
		}
		tvAnswer.setContent("答案:", "答案:" + sb.toString(), "analysis");
		
		tvExamPoint.setContent("考点:", "考点:" + question.getExamPoint(), "analysis");
		tvAnalysis.setContent("解析:", "解析:" + question.getExpertContent(), "analysis");
	}
	
	/**
	 * 显示答题卡
	 */
	private void showAnswerCard() {
		// A new adapter is built each time the card is opened, so it reflects any isAnswered
		// changes made in onAnswerConfirmed.
		AnswerCardAdapter mCardAdapter = new AnswerCardAdapter(activity, cardList, position);
		gridView.setAdapter(mCardAdapter);
		
		showBottomBarAnimation();
	}
	
	private void setListeners() {
		llNoFavor.setOnClickListener(this);
		llFavorited.setOnClickListener(this);
		llRemoveClose.setOnClickListener(this);
		llCorrectMistakNormal.setOnClickListener(this);
		rl_BottomMiddle.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		// 答题卡事件
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// 跳转到question
				if (listener != null) {
					// The grid position is passed to the listener, which decides where to
					// navigate.
					listener.onCardWrong(position);
				}
			}
		});
		// 不可作答的题目没有输入框
		if (blankInputs != null) {
			for (EditText editText : blankInputs) {
				editText.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before,
											  int count) {
						// The button state follows only the field just edited. Typing into an
						// unanswered question (-1) enables submit, while clearing that field
						// disables it even if other blanks still hold text.
						if (s != null && s.length() > 0 && question.getIsAnswered() == -1) {
							setSubmitButtonState(activity.getResources().getColor(ColorRes2.color_value_ce0000), true);
						} else {
							setSubmitButtonState(activity.getResources().getColor(ColorRes2.question_selected_red_light), false);
						}
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
												  int after) {
					
					}
					
					@Override
					public void afterTextChanged(Editable s) {
					
					}
				});
			}
		}
		// 资料内容
		iv_arrow_up.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				iv_arrow_up.setVisibility(View.GONE);
				iv_arrow_down.setVisibility(View.VISIBLE);
				// The height is read before collapsing because the collapse changes it.
				materialHeight = rlMaterial.getHeight();
				MaterialLayoutUtils.collapse(activity, rlMaterial, materialHeight);
			}
		});
		iv_arrow_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				iv_arrow_up.setVisibility(View.VISIBLE);
				iv_arrow_down.setVisibility(View.GONE);
				MaterialLayoutUtils.expand(rlMaterial, materialHeight);
			}
		});
	}
	
	/**
	 * 变成不可编辑的已作答状态，并显示解析
	 */
	private void showAnsweredState() {
		// Locks the inputs and also shows the analysis, which is used once a result is known.
		// showSubmittedState only locks the inputs while the result is still pending.
		for (EditText editText : blankInputs) {
			editText.setTextColor(Color.parseColor("#888888"));
			editText.setEnabled(false);
		}
		setSubmitButtonState(Color.parseColor("#40ce0000"), false);
		btnSubmit.setText("已完成");
		showAnalysis();
	}
	
	private void showSubmittedState() {
		for (EditText editText : blankInputs) {
			editText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_888888));
			editText.setEnabled(false);
		}
		setSubmitButtonState(activity.getResources().getColor(ColorRes2.question_selected_red_light), false);
		btnSubmit.setText("已完成");
	}
	
	/**
	 * 答题卡入场动画
	 */
	private void showBottomBarAnimation() {
		answerAnimation = AnimationUtils.loadAnimation(activity,
				AnimRes.answer_card_from_bottom);
		bottomBar.startAnimation(answerAnimation);
	}
	
	/**
	 * Toggles between the closed and open card layouts. The grid is filled and animated in only
	 * when it is being opened.
	 */
	private void toggleAnswerCard() {
		if (llAnsCardNormal.getVisibility() == View.VISIBLE) {
			llAnsCardNormal.setVisibility(View.GONE);
			llAnsCardSelected.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.VISIBLE);
			showAnswerCard();
		} else {
			llAnsCardNormal.setVisibility(View.VISIBLE);
			llAnsCardSelected.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
		}
	}
	
	private void fillAnswers(String answer) {
		// Restores the answer from the same "#,#" format that collectAnswer builds, so a stored
		// answer has no more fields than there are blanks.
		String[] answers = answer.split("#,#");
		for (int i = 0; i < answers.length; i++) {
			blankInputs[i].setText(answers[i]);
		}
	}
	
	/**
	 * Records the result first so onSaveInstanceState can keep it. The UI work is posted to the
	 * main thread, so the callback can come from any thread.
	 */
	@Override
	public void onAnswerConfirmed(final boolean correct) {
		isRight = correct;
		hasResult = true;
		// 在主线程显示答题结果和解析
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showIconToast(activity, correct ? RawRes2.json_complete
						: RawRes2.json_error, correct ? "回答正确" : "回答错误");
				if (correct) {
					llAnswerRight.setVisibility(View.VISIBLE);
				} else {
					llAnswerError.setVisibility(View.VISIBLE);
				}
				showAnsweredState();
				// The card is updated only when the list exists and the position is inside it. It
				// is set to 1 for correct or 0 for wrong, and the whole list is then handed to the
				// listener.
				if (cardList != null && cardList.size() >= 1 && position < cardList.size()) {
					QuestionDetailEntity.QuestionCardEntity tmpEntity = cardList.get(position);
					tmpEntity.setIsAnswered(correct ? 1 : 0);
					cardList.set(position, tmpEntity);
					if (listener != null) {
						listener.onCardsLoaded(cardList);
					}
				}
			}
		});
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// These values are restored before bindQuestion runs, but they are applied later in
		// onStart.
		if (savedInstanceState != null) {
			hasSubmit = savedInstanceState.getBoolean("hasSubmit", false);
			isRight = savedInstanceState.getBoolean("isRight", false);
			hasResult = savedInstanceState.getBoolean("hasResult", false);
			isFavorited = savedInstanceState.getBoolean("isFavorited", false);
			myAnswer = savedInstanceState.getString("myAnswer", "");
		}
		final Bundle args = getArguments();
		if (args != null) {
			position = args.getInt("position", 0);
			detailEntity = (QuestionDetailEntity) MemoryCache.getInstance()
					.get("ExerciseDetailFragmentP" + position);
			if (detailEntity != null) {
				question = detailEntity.getQuestionList().get(position);
				cardList = detailEntity.getCardList();
			}
		}
		
		// bindQuestion must run first because setListeners attaches watchers to the inputs it
		// creates.
		bindQuestion();
		setListeners();
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Log.e(logTag, "onAttach()方法");
		// The host is kept only if it is an ExerciseDetailActivity, and it becomes the listener
		// only if it implements QuestionCardListener; otherwise listener stays null and each call
		// to it is guarded.
		if (context instanceof ExerciseDetailActivity) {
			this.activity = (ExerciseDetailActivity) context;
		}
		if (context instanceof QuestionCardListener) {
			this.listener = (QuestionCardListener) context;
		}
	}
	
	private boolean isFavorited;
	private String myAnswer;
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// 收藏
		if (id == ViewIds.ll_no_favorited) {
			// The favorite UI changes before the loader call, so the toast and the icon do not
			// wait for the request. Knowledge is always passed as the favorite type.
			UserActionLog.recordAction(activity, "click_collect", "Answerpage", question.getQuestionId());
			ToastUtils.showShort(activity, activity.getResources().getString(StringResources.question_favorite_success));
			llNoFavor.setVisibility(View.GONE);
			llFavorited.setVisibility(View.VISIBLE);
			isFavorited = true;
			presenter.addToFavorite(activity, question.getQuestionId(), PreferenceHelper.getInstance(activity).getInt(AppConstants.keySubjectId, -1),
					AppConstants.typeKnowledge, question.getUserQuestionId());
		}
		// 取消收藏
		else if (id == ViewIds.ll_favorited) {
			ToastUtils.showShort(activity, activity.getResources().getString(StringResources.question_cancel_favorite));
			llFavorited.setVisibility(View.GONE);
			llNoFavor.setVisibility(View.VISIBLE);
			isFavorited = false;
			// Both branches delete the favorite. In favorite mode the listener is also told
			// through onCardSkipped, since this question no longer belongs in that list.
			if (!AppConstants.typeFavorite.equals(collectType)) {
				presenter.deleteFavorites(activity, String.valueOf(question.getFavoriteId()));
			} else {// 收藏类型下取消收藏后通知监听器
				presenter.deleteFavorites(activity, String.valueOf(question.getFavoriteId()));
				if (listener != null) {
					listener.onCardSkipped(position);
				}
			}
		}
		// 移除错题
		else if (id == ViewIds.ll_remove_close) {
			UserActionLog.recordAction(activity, "click_remove", "mistakedetailpage", question.getQuestionId());
			// The open indicator is shown only around the delete call, and both layouts end as
			// they began. The listener is then told through onCardCorrect for this position.
			llRemoveClose.setVisibility(View.GONE);
			llRemoveOpen.setVisibility(View.VISIBLE);
			presenter.deleteIncorrect(activity, question.getQuestionId());
			llRemoveOpen.setVisibility(View.GONE);
			llRemoveClose.setVisibility(View.VISIBLE);
			ToastUtils.showShort(activity, activity.getResources().getString(StringResources.question_remove_error));
			if (listener != null) {
				listener.onCardCorrect(position);
			}
		}
		// 纠错
		else if (id == ViewIds.ll_correct_mistak_normal) {
			UserActionLog.recordAction(activity, "click_mis_report", "Answerpage", question.getQuestionId());
			// The selected look is set before the dialog opens and reset right after show()
			// returns, without waiting for the dialog to close.
			setCorrectMistakeSelected(true);
			CorrectMistakeDialog wrongQuestionDialog = new CorrectMistakeDialog(activity, StyleRes2.correctMistakDialogTheme, question.getQuestionId());
			
			wrongQuestionDialog.show();
			setCorrectMistakeSelected(false);
		}
		// 答题卡
		else if (id == ViewIds.rl_bottom_middle) {
			UserActionLog.recordAction(activity, "click_answersheet", "Answerpage", question.getQuestionId());
			toggleAnswerCard();
		}
		// 提交答案
		else if (id == ViewIds.btn_submit_answer) {
			// 提交之前对输入的表情进行校验，判断是否含有表情
			UserActionLog.recordAction(activity, "submit_answers", "Answerpage", question.getQuestionId());
			String answer = collectAnswer();
			// The emoji check runs before any state changes, so a rejected answer leaves the
			// inputs editable and hasSubmit false.
			if (DensityUtils.containsEmoji(answer)) {
				ToastUtils.showShort(activity, activity.getString(StringResources.no_support_emoji));
				return;
			}
			hasSubmit = true;
			showSubmittedState();
			// The answer is kept so onStart can refill the blanks if the view is rebuilt before or
			// after the result arrives.
			myAnswer = answer;
			presenter.confirmAnswer(activity, question.getQuestionId(),
					question.getUserPaperId(), question.getUserQuestionId(),
					answer);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.e(logTag, "onCreateView()方法");
		View rootView = inflater.inflate(LayoutRes2.fill_in_blank_question, container, false);
		ButterKnife.bind(this, rootView);
		// The loader reports results back through onAnswerConfirmed on this fragment.
		presenter = new QuestionActionLoader();
		presenter.setListener(this);
		return rootView;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.e(logTag, "执行onSaveInstanceState()方法");
		// These keys must match the ones read in onActivityCreated.
		outState.putBoolean("hasSubmit", hasSubmit);
		outState.putBoolean("isRight", isRight);
		outState.putBoolean("hasResult", hasResult);
		outState.putBoolean("isFavorited", isFavorited);
		outState.putString("myAnswer", myAnswer);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The result is redrawn only if it has been submitted and the analysis is still hidden, so
		// a page that already shows the analysis is left as it is. Without a confirmed result only
		// the submitted state is shown.
		if (hasSubmit && viewAnswerDetail.getVisibility() == View.GONE) {
			if (!hasResult) {
				fillAnswers(myAnswer);
				showSubmittedState();
			} else if (isRight) {
				fillAnswers(myAnswer);
				llAnswerRight.setVisibility(View.VISIBLE);
				showAnsweredState();
			} else {
				fillAnswers(myAnswer);
				llAnswerError.setVisibility(View.VISIBLE);
				showAnsweredState();
			}
		}
		// A favorite toggled in this session is reapplied here, so the icon survives recreation
		// even if the stored question data is out of date.
		if (isFavorited) {
			llNoFavor.setVisibility(View.GONE);
			llFavorited.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// question is null until onActivityCreated has run, so a hint given earlier shows no
		// toast.
		if (isVisibleToUser && question != null) {
			if (question.getIsDisable() == 1) {// 不可作答
				ToastUtils.showShort(activity, getString(StringResources.question_no_support_answer));
			}
		}
	}
	
	/**
	 * Swaps the normal and selected correct-mistake layouts so that exactly one of them is
	 * visible.
	 */
	public void setCorrectMistakeSelected(boolean selected) {
		if (selected) {
			// correct_mistak_selected
			llCorrectMistakNormal.setVisibility(View.GONE);
			llCorrectMistakSelected.setVisibility(View.VISIBLE);
		} else {
			llCorrectMistakSelected.setVisibility(View.GONE);
			llCorrectMistakNormal.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * 设置提交按钮状态
	 */
	private void setSubmitButtonState(int bgColor, boolean state) {
		// Colour and enabled state are always set together, so a disabled button always shows the
		// lighter colour its caller chose.
		btnSubmit.setBackgroundColor(bgColor);
		btnSubmit.setEnabled(state);
	}
	
	/**
	 * The entity goes into MemoryCache instead of the Bundle, and only the position is stored as
	 * an argument. Two fragments created for the same position share one cache entry, and the
	 * later entity replaces the earlier one.
	 */
	public static ExerciseFillInBlankFragment newInstance(QuestionDetailEntity detailEntity, int position) {
		Bundle args = new Bundle();
		ExerciseFillInBlankFragment fragment = new ExerciseFillInBlankFragment();
		MemoryCache.getInstance().put("ExerciseDetailFragmentP" + position, detailEntity);
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}
}
