/*
 * Shows one multiple-choice question of an exercise, lets the user toggle any number of lettered
 * options, submits the chosen option ids and then reveals the correct answer, exam point and
 * analysis. newInstance parks the question data in MemoryCache under a key built from the question
 * index, and onActivityCreated reads it back. onActivityCreated then binds the question, sets its
 * starting state from the preferences type code and the entity flags, and wires the listeners.
 * Submitting goes through the QuestionActionLoader, whose result comes back in onAnswerConfirmed
 * and updates the answer-card list that is pushed to the hosting QuestionCardListener. Selection
 * and result flags are saved in onSaveInstanceState and re-applied in onStart.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.AppConstants;
import com.app.core.utils.MaterialLayoutUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.cache.MemoryCache;
import com.app.course.R;
import com.app.course.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题详情，多选
 */

public class ExerciseMultipleSelectionFragment extends Fragment implements View.OnClickListener, QuestionActionLoader.AnswerCallback {
    private static final String TAG = ExerciseMultipleSelectionFragment.class.getSimpleName();
    //选项字母
    private String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    @BindView(R2.id.question_type)
    ImageTextLayout quesType;//题目
    @BindView(R2.id.btn_submit_answer)
    Button btnSubmit;//提交答案
    @BindView(R2.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R2.id.iv_arrow_up)
    ImageView iv_arrow_up;
    @BindView(R2.id.iv_arrow_down)
    ImageView iv_arrow_down;
    @BindView(R2.id.rl_bottom_middle)
    RelativeLayout rl_BottomMiddle;
    @BindView(R2.id.gridView)
    GridView gridView;
    @BindView(R2.id.answer_card_bottom_bar)
    View bottomBar;
    @BindView(R2.id.trans_short_answer_content)
    ExerciseImageTextLayout imageTextLayout;
    @BindView(R2.id.ll_short_answer_detail)
    LinearLayout llShortAnswerDetail;
    
    /**
     * Restored from the saved bundle and re-applied in onStart, so the favorited view survives
     * recreation.
     */
    private boolean isFavorited;//是否收藏该问题
    /**
     * Set only in onAnswerConfirmed and saved across recreation; onStart uses it to choose the
     * right or wrong banner.
     */
    private boolean isRight;
    /**
     * True once the server result has arrived; with hasSubmit it lets onStart tell "submitted,
     * waiting" apart from "answered".
     */
    private boolean hasResult;
    private Animation cardAnimation;
    /**
     * Type code read from preferences in setupQuestionState; it selects wrong-question mode,
     * favorite mode or normal mode, and is checked again when a favorite is removed.
     */
    private String favoriteType;
    /**
     * Height captured on the last collapse of the material area and reused when it is expanded
     * again.
     */
    private int materialHeight;
    /**
     * One flag per inflated option view, in view order; bindQuestion rebuilds it and the option
     * click handler toggles it.
     */
    private List<Boolean> optionSelected = new ArrayList<>();
    private int questionIndex;
    private QuestionActionLoader actionLoader;
    //选项布局，答案布局
    @BindView(R2.id.option_layout)
    LinearLayout optionLayout;
    @BindView(R2.id.answer_right)
    LinearLayout llAnswerRight;
    @BindView(R2.id.answer_error)
    LinearLayout llAnswerError;
    @BindView(R2.id.view_answer_detail)
    View viewAnswerDetail;
    @BindView(R2.id.tv_answer)
    ImageTextLayout tvAnswer;
    @BindView(R2.id.tv_analysis)
    ImageTextLayout tvAnalysis;
    @BindView(R2.id.tv_exam_point)
    ImageTextLayout tvExamPoint;
    @BindView(R2.id.ll_no_favorited)
    LinearLayout llNoFavor;
    @BindView(R2.id.ll_favorited)
    LinearLayout llFavorited;
    @BindView(R2.id.ll_remove_close)
    LinearLayout llRemoveClose;
    @BindView(R2.id.ll_remove_open)
    LinearLayout llRemoveOpen;
    @BindView(R2.id.ll_correct_mistak_normal)
    LinearLayout llCorrectMistakNormal;
    @BindView(R2.id.ll_correct_mistak_selected)
    LinearLayout llCorrectMistakSelected;
    @BindView(R2.id.ll_answer_card_normal)
    LinearLayout llAnsCardNormal;
    @BindView(R2.id.ll_answer_card_selected)
    LinearLayout llAnsCardSelected;
    private QuestionDetailEntity questionDetail;
    private QuestionDetailEntity.QuestionListEntity question;
    private ExerciseDetailActivity activity;
    /**
     * The same list object is modified in onAnswerConfirmed and handed to the host through
     * onCardsLoaded.
     */
    private ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList = new ArrayList<>();//答题卡
    private QuestionCardListener cardListener;
    /**
     * Set when submit is pressed; it keeps bindQuestion from clearing selectedIndexes and drives
     * the state restored in onStart.
     */
    private boolean hasSubmit;//已经提交答案
    private ArrayList<QuestionDetailEntity.QuestionListEntity.OptionListEntity> optionList = new ArrayList<>();
    /**
     * Option positions in click order; used to colour the picked options after a result and saved
     * in the instance state bundle.
     */
    private ArrayList<Integer> selectedIndexes = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Positions rebuilt from the stored result in restoreSelectedOptions; only refreshOptionColors
     * reads them.
     */
    private List<Integer> selectedOptionIndexes = new ArrayList<>();
    /**
     * Letters in click order; buildAnswerIds reads them, and their count decides whether submit is
     * enabled.
     */
    private List<String> selectedLetters = new ArrayList<>();

    /**
     * 恢复选中的选项
     */
    private void restoreSelectedOptions() {
        // Cleared first so a repeated restore does not keep positions from an earlier result.
        selectedOptionIndexes.clear();
        String questionResult = question.getQuestionResult();
        // With no stored result nothing is marked and the option colours are left as they are.
        if (questionResult == null) return;
        // Stored result holds option ids, e.g. "11,13,"; String.split drops trailing empty
        // strings, giving ["11","13"].
        String[] ss = questionResult.split(",");
        for (int i = 0; i < ss.length; i++) {
            int parseInt = Integer.parseInt(ss[i]);
            for (int j = 0; j < optionList.size(); j++) {
                // Maps each stored id to its option position; for ids 11,12,13 and result "11,13"
                // the positions become 0 and 2.
                if (optionList.get(j).getId() == parseInt)
                    selectedOptionIndexes.add(j);
            }
        }
        refreshOptionColors();
    }

    /**
     * 获得所有选择的答案ID,采用英文逗号分隔
     */
    private String buildAnswerIds() {
        // Builds ids in letter order, not click order, each followed by a comma, so the result
        // always ends with a comma when anything is selected.
        StringBuilder sb = new StringBuilder();
        // Example: options with ids 11,12,13 and selectedLetters ["C","A"] give "11,13,", because
        // LETTERS is scanned from A upward.
        for (int i = 0; i < LETTERS.length; i++) {
            for (String letter : selectedLetters) {
                if (letter.equals(LETTERS[i])) {
                    sb.append(optionList.get(i).getId()).append(",");
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null bundle means the fragment is being recreated; the flags restored here are
        // applied by setupQuestionState and onStart.
        if (savedInstanceState != null) {
            hasSubmit = savedInstanceState.getBoolean("hasSubmit", false);
            isRight = savedInstanceState.getBoolean("isRight", false);
            hasResult = savedInstanceState.getBoolean("hasResult", false);
            isFavorited = savedInstanceState.getBoolean("isFavorited", false);
            // The saved list replaces the field only when present, so a bundle without it keeps
            // the empty list.
            ArrayList<Integer> integerArrayList = savedInstanceState.getIntegerArrayList("selectedIndexList");
            if (integerArrayList != null)
                selectedIndexes = savedInstanceState.getIntegerArrayList("selectedIndexList");
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            questionIndex = arguments.getInt("bundle_key_int");
            // Same key format as newInstance; the entity is shared through the memory cache rather
            // than the arguments bundle.
            questionDetail = (QuestionDetailEntity) MemoryCache.getInstance().get("ExerciseDetailFragmentP" + questionIndex);
            // A missing entity or question list leaves question null; the exception is caught and
            // logged.
            try {
                question = questionDetail.getQuestionList().get(questionIndex);
                optionList = question.getOptionList();
                cardList = questionDetail.getCardList();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // Without a question nothing is bound and no listeners are attached, so the view stays in
        // its inflated state.
        if (question == null) return;
        // Options must be inflated and the mode set before listeners are attached, because those
        // listeners reference views and data bound here.
        setupQuestionState();
        setupListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(TAG, "onAttach()方法");
        // activity stays null when the host is not an ExerciseDetailActivity; many later calls
        // pass or dereference it.
        if (context instanceof ExerciseDetailActivity) {
            activity = (ExerciseDetailActivity) context;
        }
        if (context instanceof QuestionCardListener) {
            cardListener = (QuestionCardListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();//收藏
        // Marks the question favorited locally at once, then asks the loader to save it with the
        // stored subject id (-1 if absent).
        if (id == R.id.ll_no_favorited) {    //未收藏切换为已收藏
            UserActionLog.recordAction(activity, "click_collect", "Answerpage",
                    question.getQuestionId());
            ToastUtils.showShort(activity, getResources().getString(R.string.question_favorite_success));
            llNoFavor.setVisibility(View.GONE);
            isFavorited = true;
            llFavorited.setVisibility(View.VISIBLE);
            actionLoader.addToFavorite(activity, question.getQuestionId(),
                    PreferenceHelper.getInstance(activity).getInt(AppConstants.keySubjectId, -1), AppConstants.typeKnowledge, question.getUserQuestionId());
        } else if (id == R.id.ll_favorited) {//已收藏切换为未收藏
            ToastUtils.showShort(activity, getResources().getString(R.string.question_cancel_favorite));
            llFavorited.setVisibility(View.GONE);
            isFavorited = false;
            llNoFavor.setVisibility(View.VISIBLE);
            actionLoader.deleteFavorites(activity, String.valueOf(question.getFavoriteId()));
            //删除收藏数据落地
            boolean typeFavorite = AppConstants.typeFavorite.equals(favoriteType);
            if (typeFavorite && cardListener != null) {
                cardListener.onCardSkipped(questionIndex);
            }
        } else if (id == R.id.ll_remove_close) {
            UserActionLog.recordAction(activity, "click_remove", "mistakedetailpage",
                    question.getQuestionId());
            // These four calls end with the open view hidden and the close view visible, the same
            // as before the click.
            llRemoveClose.setVisibility(View.GONE);
            llRemoveOpen.setVisibility(View.VISIBLE);
            llRemoveOpen.setVisibility(View.GONE);
            llRemoveClose.setVisibility(View.VISIBLE);
            ToastUtils.showShort(activity, getResources().getString(R.string.question_remove_error));
            // Removal from the wrong-question list is sent to the loader and then reported to the
            // host as onCardCorrect.
            actionLoader.deleteIncorrect(activity, question.getQuestionId());
            if (cardListener != null) {
                cardListener.onCardCorrect(questionIndex);
            }
        } else if (id == R.id.ll_correct_mistak_normal) {
            UserActionLog.recordAction(activity, "click_mis_report", "Answerpage",
                    question.getQuestionId());
            // The selected look is set before the dialog is built and reset right after show()
            // returns.
            setCorrectMistakeState(true);
            new CorrectMistakeDialog(activity, R.style.correctMistakDialogTheme, question.getQuestionId()).show();
            setCorrectMistakeState(false);
        } else if (id == R.id.rl_bottom_middle) {
            UserActionLog.recordAction(activity, "click_answersheet", "Answerpage",
                    question.getQuestionId());
            toggleAnswerCard();
        } else if (id == R.id.btn_submit_answer) {
            UserActionLog.recordAction(activity, "submit_answers", "Answerpage",
                    question.getQuestionId());
            // hasSubmit is set before the request so a recreation during the request reopens in
            // the submitted state via onStart.
            hasSubmit = true;
            showSubmittedState();
            // Only the letter selection feeds the ids; selectedIndexes is kept apart for colouring
            // and saving.
            String answerIds = buildAnswerIds();
            actionLoader.confirmAnswer(activity, question.getQuestionId(),
                    question.getUserPaperId(), question.getUserQuestionId(), answerIds);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()方法");
        // ButterKnife binding happens here, so the bound views are usable from onActivityCreated
        // onward.
        View view = inflater.inflate(R.layout.multiple_selection_question, container, false);
        ButterKnife.bind(this, view);
        this.inflater = inflater;
        // The loader is created per view and reports results back to this fragment through
        // AnswerCallback.
        actionLoader = new ExerciseBase();
        actionLoader.setListener(this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "执行onSaveInstanceState()方法");
        // These flags are read back in onActivityCreated when the fragment is recreated.
        outState.putBoolean("hasSubmit", hasSubmit);//答过的题再滑屏回来的重置
        outState.putBoolean("isRight", isRight);//答案对错的重置
        outState.putBoolean("hasResult", hasResult);
        outState.putBoolean("isFavorited", isFavorited);//收藏与否的保存状态重置
        outState.putBoolean("hasSubmit", hasSubmit);
        // Keeps the clicked option positions so highlightWrongOptions can colour them again after
        // recreation.
        outState.putIntegerArrayList("selectedIndexList", selectedIndexes);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the answered look after a restore, but only while the answer detail is still
        // hidden in this view instance.
        // Without a confirmed result only the submitted state is shown.
        if (question != null && hasSubmit && !hasResult) {
            showSubmittedState();
        } else if (question != null && hasSubmit && viewAnswerDetail.getVisibility() == View.GONE) {
            if (isRight)
                llAnswerRight.setVisibility(View.VISIBLE);
            else
                llAnswerError.setVisibility(View.VISIBLE);
            // Colours every selected option red, then applies the answered layout, which also
            // disables the options.
            highlightWrongOptions();
            showAnsweredState();
        }
        // Applies the favorited view even when no question is bound, since it only depends on the
        // flag.
        if (isFavorited) {
            llNoFavor.setVisibility(View.GONE);
            llFavorited.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置已选选项的背景色
     */
    private void highlightWrongOptions() {
        // Every selected position is painted red whether the choice was right or wrong.
        for (Integer selectedIndex : selectedIndexes) {
            // Assumes child views of optionLayout are in the same order as the options, one per
            // option.
            TextView letterText = (TextView) optionLayout.getChildAt(selectedIndex).findViewById(R.id.option);
            letterText.setBackgroundResource(R.drawable.radius_line_bg_red);
            letterText.setTextColor(ContextCompat.getColor(activity, R.color.color_value_ce0000));
        }
    }

    /**
     * 刷新选项颜色，用于恢复选中效果
     */
    private void refreshOptionColors() {
        // This local list of option views hides the optionList field of option entities inside
        // this method.
        List<View> optionList = new ArrayList<>();
        for (int i = 0; i < optionLayout.getChildCount(); i++) {
            optionList.add(optionLayout.getChildAt(i));
        }

        for (int i = 0; i < optionList.size(); i++) {
            View optionView = optionList.get(i);
            TextView letterText = (TextView) optionView.findViewById(R.id.option);
            // Positions come from restoreSelectedOptions; every other option is set back to grey.
            if (selectedOptionIndexes.contains(i)) {
                // 选中状态
                letterText.setBackgroundResource(R.drawable.radius_line_bg_red);
                letterText.setTextColor(ContextCompat.getColor(activity, R.color.color_value_ce0000));
            } else {
                // 未选中状态
                letterText.setBackgroundResource(R.drawable.radius_line_bg_grey);
                letterText.setTextColor(ContextCompat.getColor(activity, R.color.color_value_323232));
            }
        }
    }

    /**
     * 设置纠错按钮的状态
     */
    public void setCorrectMistakeState(boolean selected) {
        // Only one of the two correct-mistake views is visible at a time.
        if (selected) {
            llCorrectMistakNormal.setVisibility(View.GONE);
            llCorrectMistakSelected.setVisibility(View.VISIBLE);
        } else {
            llCorrectMistakSelected.setVisibility(View.GONE);
            llCorrectMistakNormal.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置按钮样式
     *
     * @param color   颜色
     * @param enabled 是否可点击
     */
    private void setSubmitStyle(int color, boolean enabled) {
        // The colour is a resolved colour value, not a resource id.
        btnSubmit.setBackgroundColor(color);
        btnSubmit.setEnabled(enabled);
    }

    /**
     * 回答结果反馈
     */
    @Override
    public void onAnswerConfirmed(final boolean isCorrect) {
        // Flags are written before the UI work is posted, so a save that happens first still
        // records the result.
        isRight = isCorrect;
        hasResult = true;
        // The UI work is posted with runOnUiThread, so this callback may be called from any
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showIconToast(activity, isCorrect ? R.raw.json_complete : R.raw.json_error,
                        isCorrect ? "回答正确" : "回答错误");
                if (isCorrect) {
                    llAnswerRight.setVisibility(View.VISIBLE);
                } else {
                    llAnswerError.setVisibility(View.VISIBLE);
                }
                showAnsweredState();
                // 更新卡片状态
                if (cardList != null && cardList.size() >= 1 && questionIndex < cardList.size()) {
                    QuestionDetailEntity.QuestionCardEntity cardEntity = cardList.get(questionIndex);
                    // Card answer state uses 1 for correct and 0 for wrong, the same values
                    // setupQuestionState reads from isAnswered.
                    cardEntity.setIsAnswered(isCorrect ? 1 : 0);
                    cardList.set(questionIndex, cardEntity);
                    if (cardListener != null) {
                        // The whole updated list is passed so the host can redraw the answer card.
                        cardListener.onCardsLoaded(cardList);
                    }
                    // 高亮已选选项
                    highlightWrongOptions();
                }
            }
        });
    }

    /**
     * 接收传递过来的QuestionDetailEntity，根据questionIndex进行某一题的布局加载。
     */
    public static ExerciseMultipleSelectionFragment newInstance(QuestionDetailEntity object, int questionIndex) {
        Bundle bundle = new Bundle();
        // The key includes the index, so each question page has its own cache entry; a later call
        // for the same index replaces it.
        MemoryCache.getInstance().put("ExerciseDetailFragmentP" + questionIndex, object);
        bundle.putInt("bundle_key_int", questionIndex);
        ExerciseMultipleSelectionFragment fragment = new ExerciseMultipleSelectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 禁用所有选项，提交后不可修改
     */
    private void disableOptions() {
        // Only clickability is turned off; the colours and selection lists keep their current
        // values.
        for (int i = 0; i < optionLayout.getChildCount(); i++) {
            View optionView = optionLayout.getChildAt(i);
            optionView.setClickable(false);
        }
    }

    private void bindQuestion() {
        // Resets the per-view selection lists before the option views are inflated again.
        optionSelected.clear();
        selectedLetters.clear();
        // After a submit the picked positions are kept so they can still be highlighted once the
        // result arrives.
        if (!hasSubmit) selectedIndexes.clear();
        int size = questionDetail.getQuestionList().size();
        // For the third of five questions this gives "3/5(多选题)", which is also prepended to the
        // title content.
        String title = (questionIndex + 1) + "/" + size + "(" + "多选题" + ")";
        quesType.setContent(title, title + question.getTitle(), "nameTitle");
        // A disabled question shows "不可作答" and inflates no options, so nothing can be selected.
        if (1 == question.getIsDisable()) {
            btnSubmit.setText("不可作答");
        } else {
            if (optionList != null && optionList.size() != 0) {
                int optionSize = optionList.size();
                for (int j = 0; j < optionSize; j++) {
                    // Each option view is inflated without a parent and added to optionLayout in
                    // option order.
                    final View optionView = inflater.inflate(R.layout.option_item, null);
                    ImageTextLayout optionTitle = (ImageTextLayout) optionView.findViewById(R.id.title);
                    TextView option = (TextView) optionView.findViewById(R.id.option);
                    // Letters are assigned by position, so option j shows LETTERS[j], and
                    // buildAnswerIds maps letters back to positions the same way.
                    option.setText(LETTERS[j]);
                    optionTitle.setContent(null, optionList.get(j).getOptioncolContent(), "content");
                    optionLayout.addView(optionView);
                    optionSelected.add(false);
                    // The loop index is copied into a final local for the click handler, which
                    // stores it in selectedIndexes.
                    final int clickedIndex = j;
                    optionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finds the clicked view's position among the children to toggle the
                            // matching optionSelected flag.
                            for (int i = 0; i < optionLayout.getChildCount(); i++) {
                                View childAt = optionLayout.getChildAt(i);
                                if (childAt == v) {
                                    TextView letterText = (TextView) childAt.findViewById(R.id.option);
                                    Boolean ordIndex = optionSelected.get(i);
                                    if (ordIndex) {
                                        // 当前已选中，改为未选中
                                        letterText.setBackgroundResource(R.drawable.radius_line_bg_grey);
                                        letterText.setTextColor(ContextCompat.getColor(activity, R.color.color_value_323232));
                                        optionSelected.set(i, false);
                                        // The letter is removed by its text, which matches the
                                        // value added when it was selected.
                                        selectedLetters.remove(letterText.getText().toString());
                                        // 从选中的索引中移除
                                        selectedIndexes.remove(Integer.valueOf(clickedIndex));
                                    } else {
                                        // 当前未选中，改为选中
                                        letterText.setBackgroundResource(R.drawable.radius_line_bg_red);
                                        letterText.setTextColor(ContextCompat.getColor(activity, R.color.color_value_ce0000));
                                        optionSelected.set(i, true);
                                        selectedLetters.add(letterText.getText().toString());
                                        // 添加到选中的索引中
                                        selectedIndexes.add(clickedIndex);
                                    }
                                }
                            }
                            // 无选项时禁用提交按钮
                            if (selectedLetters.size() == 0) {
                                // The submit button is enabled only while at least one letter is
                                // selected; an empty selection disables it again.
                                int colorDisable = getResources().getColor(R.color.question_selected_red_light);
                                setSubmitStyle(colorDisable, false);
                            } else {
                                int colorMain = getResources().getColor(R.color.color_value_ce0000);
                                setSubmitStyle(colorMain, true);
                            }
                        }
                    });
                }

            }
        }
    }

    /**
     * 设置问题的当前状态
     */
    private void setupQuestionState() {
        // Options must exist before restoreSelectedOptions and showAnsweredState, which colour and
        // disable them.
        bindQuestion();
        if (question.getHasMaterial() == 1) {
            llShortAnswerDetail.setVisibility(View.VISIBLE);
            String material = question.getMaterial();
            imageTextLayout.setContent(material);
        }
        // typeFast is the default when no type code is stored, which leads to normal mode.
        favoriteType = PreferenceHelper.getInstance(activity).getString(AppConstants.keyTypecode, AppConstants.typeFast);
        // Wrong-question mode: the remove control replaces the favorite control and the answer
        // detail is shown at once.
        if (AppConstants.typeWrongQuestion.equals(favoriteType)) {
            llNoFavor.setVisibility(View.GONE);
            llRemoveClose.setVisibility(View.VISIBLE);
            showAnsweredState();
            // The button text is overwritten after showAnsweredState, but the button stays
            // disabled.
            btnSubmit.setText("提交答案");
        } else if (AppConstants.typeFavorite.equals(favoriteType)) {
            llNoFavor.setVisibility(View.GONE);
            llFavorited.setVisibility(View.VISIBLE);
            showAnsweredState();
            btnSubmit.setText("提交答案");
        } else {
            // 1 means answered correctly and 0 means answered wrongly; any other value leaves the
            // question open for answering.
            int isAnswered = question.getIsAnswered();
            if (isAnswered == 1) {
                // 已作答状态，恢复选中状态
                restoreSelectedOptions();
                llAnswerRight.setVisibility(View.VISIBLE);
                showAnsweredState();
            } else if (isAnswered == 0) {
                restoreSelectedOptions();
                llAnswerError.setVisibility(View.VISIBLE);
                showAnsweredState();
            }
            // The server favorite flag sets both the view and isFavorited, so the state is saved
            // on recreation.
            int isFavorite = question.getIsFavorite();
            if (isFavorite == 1) {
                llNoFavor.setVisibility(View.GONE);
                llFavorited.setVisibility(View.VISIBLE);
                isFavorited = true;
            }
        }
    }

    /**
     * 显示已作答状态：提交按钮40%透明度且不可点击，显示答案解析并禁用选项
     */
    private void showAnsweredState() {
        // Answered state: the button shows a faint colour and is disabled, the detail is revealed
        // and the options stop responding.
        setSubmitStyle(Color.parseColor("#40ce0000"), false);
        btnSubmit.setText("已完成");
        showAnswerDetail();
        disableOptions();
    }

    /**
     * 提交答案后提交按钮置为不可点击并禁用选项
     */
    private void showSubmittedState() {
        // Unlike showAnsweredState this leaves the answer detail hidden until the server result
        // arrives.
        setSubmitStyle(getResources().getColor(R.color.question_selected_red_light), false);
        btnSubmit.setText("已完成");
        disableOptions();
    }

    /**
     * 显示答案解析详情
     */
    private void showAnswerDetail() {
        // The result content holds correct option ids joined by commas, and they are turned into
        // letters by position.
        viewAnswerDetail.setVisibility(View.VISIBLE);//答案解析详情
        // Example: result "13,11" with option ids 11,12,13 gives "CA", in the order of the result
        // string.
        String[] ss = question.getResultContent().split(",");
        String answerLetters = "";
        for (int i = 0; i < ss.length; i++) {
            for (int j = 0; j < optionList.size(); j++) {
                if (optionList.get(j).getId() == Integer.parseInt(ss[i])) {
                    answerLetters += LETTERS[j];
                }
            }
        }
        // Each label is passed both alone and as a prefix of the full text.
        tvAnswer.setContent("答案:", "答案:" + answerLetters, "analysis");
        tvExamPoint.setContent("考点:", "考点:" + question.getExamPoint(), "analysis");
        tvAnalysis.setContent("解析:", "解析:" + question.getExpertContent(), "analysis");
    }

    /**
     * 显示底部答题卡
     */
    private void showAnswerCard() {
        // A new adapter is built from the current card list each time the card is opened, so it
        // reflects the latest answers.
        AnswerCardAdapter adapter = new AnswerCardAdapter(activity, cardList, questionIndex);
        gridView.setAdapter(adapter);
        startCardAnimation();
    }

    /**
     * 设置点击监听
     */
    private void setupListeners() {
        // The fragment handles these clicks in onClick by view id.
        llNoFavor.setOnClickListener(this);
        llFavorited.setOnClickListener(this);
        llRemoveClose.setOnClickListener(this);
        llCorrectMistakNormal.setOnClickListener(this);
        rl_BottomMiddle.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // A tapped card's position is forwarded to the host through onCardWrong.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cardListener != null) {
                    cardListener.onCardWrong(position);
                }
            }
        });

        //材料区域显示和隐藏
        iv_arrow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.GONE);
                iv_arrow_down.setVisibility(View.VISIBLE);
                // The current height is recorded before collapsing so expand can restore the same
                // size.
                materialHeight = rlMaterial.getHeight();
                MaterialLayoutUtils.collapse(activity, rlMaterial, materialHeight);
            }
        });

        iv_arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.VISIBLE);
                iv_arrow_down.setVisibility(View.GONE);
                // Expands to the height recorded by the last collapse.
                MaterialLayoutUtils.expand(rlMaterial, materialHeight);

            }
        });

    }

    private void startCardAnimation() {
        // Slides the bottom bar in from the bottom each time the card is shown.
        cardAnimation = AnimationUtils.loadAnimation(activity, R.anim.answer_card_from_bottom);
        bottomBar.startAnimation(cardAnimation);
    }

    private void toggleAnswerCard() {
        // The visibility of the normal view tells which way to toggle: visible means the card is
        // closed and should open.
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

}
