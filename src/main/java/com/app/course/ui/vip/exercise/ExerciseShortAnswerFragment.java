/*
 * Shows one subjective short-answer question, lets the user type and submit an answer, then
 * reveals a right or wrong banner with keywords, exam point and analysis. The question data
 * travels through MemoryCache: newInstance stores the whole QuestionDetailEntity under a key built
 * from the position, and onActivityCreated reads it back and takes the question at that position.
 * Taps on the bottom bar reach onClick, which asks the QuestionActionLoader to favorite,
 * unfavorite, remove from the wrong-question book or submit, and the answer result returns through
 * onAnswerConfirmed. The submission and favorite flags are kept in fields and in the saved
 * instance state, so onStart can rebuild the answered view after recreation.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.AppConstants;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.MaterialLayoutUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.cache.MemoryCache;
import com.app.course.R;

import java.util.ArrayList;

/**
 * Serves as the click listener for the bottom-bar views and as the loader's answer callback, so
 * both the user actions and the server results arrive here.
 */
public class ExerciseShortAnswerFragment extends Fragment implements View.OnClickListener, QuestionActionLoader.AnswerCallback {
    private static final String TAG = ExerciseShortAnswerFragment.class.getSimpleName();
    /**
     * The view fields have no access modifier so that view binding code in the same package can
     * assign them.
     */
    ImageTextLayout quesType;
    LinearLayout llShortAnswerDetail;//材料解析部分
    RelativeLayout rlMaterial;//材料解析
    ExerciseImageTextLayout imageTextLayout;//材料解析文本
    ImageView iv_arrow_up;//收起
    ImageView iv_arrow_down;//展开
    View viewAnswerDetail;//答案解析部分
    LinearLayout llAnswerRight;//回答正确
    LinearLayout llAnswerError;//回答错误
    ImageTextLayout tvAnswer;//答案
    ImageTextLayout tvExamPoint;//考点
    ImageTextLayout tvAnalysis;//解析
    View bottomBar;//底部dock栏
    LinearLayout llNoFavor;//未收藏
    LinearLayout llFavorited;//已收藏
    LinearLayout llRemoveClose;//移除错题本
    LinearLayout llRemoveOpen;//错题是否移除
    LinearLayout llCorrectMistakNormal;//纠错
    LinearLayout llCorrectMistakSelected;//选中纠错
    RelativeLayout rl_BottomMiddle;//答题卡底部提示
    LinearLayout llAnsCardNormal;//答题卡正常态
    LinearLayout llAnsCardSelected;//答题卡点击态
    Button btnSubmit;//提交
    GridView gridView;//答题卡

    /**
     * Set in onAttach only when the host is an ExerciseDetailActivity. It is the Context for
     * toasts, preferences, loader calls and animations, and onAnswerConfirmed posts its UI work
     * through it.
     */
    private ExerciseDetailActivity activity;
    /**
     * Created in onCreateView with this fragment as its listener, so it exists before any click
     * can reach onClick.
     */
    private QuestionActionLoader presenter;
    private Animation cardAnimation;
    private QuestionDetailEntity questionDetail;
    private QuestionDetailEntity.QuestionListEntity question;
    /**
     * Set only when the host implements QuestionCardListener. Every use is null-checked, so other
     * hosts simply get no card notifications.
     */
    private QuestionCardListener listener;

    /**
     * Indexes both the question list and the card list, and forms part of the MemoryCache key.
     */
    private int position;
    /**
     * Measured height of the material panel. It stays 0 until the first collapse, and expand
     * reuses the last stored value.
     */
    private int materialHeight;

    /**
     * Replaced by the question's own option list in showAnalysis. The empty list only exists
     * before that call.
     */
    private ArrayList<QuestionDetailEntity.QuestionListEntity.OptionListEntity> optionList = new ArrayList<>();
    private ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList = new ArrayList<>();
    /**
     * hasSubmitted turns true when submit is tapped. hasResult turns true only when the server
     * answer arrives, and answerRight is meaningful only once hasResult is true. onStart uses this
     * pairing to tell "waiting" apart from "answered".
     */
    private boolean hasSubmitted;
    private boolean answerRight;
    private boolean hasResult;
    private boolean isFavorited;//是否收藏,用于判断屏幕旋转
    private String myAnswer;//已作答的答案，用于判断屏幕旋转
    /**
     * Read from preferences in refreshQuestionState. When it equals typeFavorite, unfavoriting
     * also asks the listener to skip this card.
     */
    private String favoriteStatus; //收藏状态，用于判断是否从收藏、错题、知识点收藏等

    EditText etAnswer ;

    /**
     * Only the position goes into the arguments. The entity goes into the process-wide
     * MemoryCache, for example under "ExerciseDetailFragmentP3" for position 3. If the cache no
     * longer holds it on recreation, questionDetail stays null and refreshQuestionState draws
     * nothing. Instances with the same position share and overwrite one key.
     */
    public static ExerciseShortAnswerFragment newInstance(QuestionDetailEntity questionDetail, int position) {
        Bundle args = new Bundle();
        ExerciseShortAnswerFragment fragment = new ExerciseShortAnswerFragment();
        MemoryCache.getInstance().put("ExerciseDetailFragmentP" + position, questionDetail);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()方法");
        View rootView = inflater.inflate(R.layout.short_answer_question, container, false);
        // Views are bound before the loader is created, and both happen before onActivityCreated
        // reads or styles any view.
        ButterKnife.bind(this, rootView);
        presenter = new QuestionActionLoader();
        presenter.setListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            hasSubmitted = savedInstanceState.getBoolean("hasSubmit", false);
            answerRight = savedInstanceState.getBoolean("isRight", false);
            hasResult = savedInstanceState.getBoolean("hasResult", false);
            isFavorited = savedInstanceState.getBoolean("isFavorited", false);
            myAnswer = savedInstanceState.getString("myAnswer", "");
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position", 0);
            // This key must match the one built in newInstance.
            questionDetail = (QuestionDetailEntity) MemoryCache.getInstance().get("ExerciseDetailFragmentP" + position);
            if (questionDetail != null) {
                // The same position indexes the question list; for example, position 2 picks the
                // third question.
                question = questionDetail.getQuestionList().get(position);
                cardList = questionDetail.getCardList();
            }
        }
        //初始态显示题目
        refreshQuestionState();
        //绑定事件
        bindListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(TAG, "onAttach()方法");
        if (context instanceof ExerciseDetailActivity) {
            activity = (ExerciseDetailActivity) context;
        }
        if (context instanceof QuestionCardListener) {
            listener = (QuestionCardListener) context;
        }
    }


    private void refreshQuestionState() {
        if (questionDetail != null && question != null) {
            // Heading text: position 0 in a list of 10 gives "1/10(主观题)", and the question title
            // is appended after it for the full content.
            String quesTitle = (position + 1) + "/" + questionDetail.getQuestionList().size() + "(主观题)";
            String quesTitleAndContent = quesTitle + question.getTitle();
            //设置主观题标志文字
            quesType.setContent(quesTitle, quesTitleAndContent, "nameTitle");
            // A disabled question stops here: the input is hidden and the button is relabeled, and
            // no material, favorite or answered state is applied.
            if (question.getIsDisable() == 1) {
                //显示该问题无法作答
                etAnswer.setVisibility(View.GONE);
                btnSubmit.setText("不可作答");
                return;
            }

            if (question.getHasMaterial() == 1) {
                llShortAnswerDetail.setVisibility(View.VISIBLE);
                String materialContent = question.getMaterial();
                imageTextLayout.setContent(materialContent);
            }
            //设置收藏状态
            favoriteStatus = PreferenceHelper.getInstance(activity).getString(AppConstants.keyTypecode, AppConstants.typeKnowledge);
            // The wrong-question book and favorites pages always open in the answered state,
            // showing the remove or favorited control instead of the plain favorite button.
            if (AppConstants.typeWrongQuestion.equals(favoriteStatus)) {
                llNoFavor.setVisibility(View.GONE);
                llRemoveClose.setVisibility(View.VISIBLE);
                //显示答案及解析
                showAnsweredState();
                // showAnsweredState has just set the label to "已完成". This relabels it to "提交答案"
                // while the button stays disabled with the faded color.
                btnSubmit.setText("提交答案");
            } else if (AppConstants.typeFavorite.equals(favoriteStatus)) {
                //设置收藏
                llNoFavor.setVisibility(View.GONE);
                llFavorited.setVisibility(View.VISIBLE);
                //显示答案及解析
                showAnsweredState();
                btnSubmit.setText("提交答案");
            } else {
                //根据网络请求获得答案来源设置，1-正确，0:错误,-1未作答
                int msg = question.getIsAnswered();
                if (msg == 1) {
                    fillSavedAnswer();
                    llAnswerRight.setVisibility(View.VISIBLE);
                    //显示答案及解析
                    showAnsweredState();
                } else if (msg == 0) {
                    //显示我的答案
                    fillSavedAnswer();
                    llAnswerError.setVisibility(View.VISIBLE);
                    //显示答案及解析
                    showAnsweredState();
                }
                // On other pages the favorite marker comes from the question entity itself rather
                // than the type code.
                if (question.getIsFavorite() == 1){
                    llNoFavor.setVisibility(View.GONE);
                    llFavorited.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * 恢复显示已经保存的我的答案
     */
    private void fillSavedAnswer() {
        // The stored answer is written into the input. Callers disable the input right after,
        // through showAnsweredState.
        String result = question.getQuestionResult();
        etAnswer.setText(result);
    }


    private void bindListeners() {
        llNoFavor.setOnClickListener(this);
        llFavorited.setOnClickListener(this);
        llRemoveClose.setOnClickListener(this);
        llCorrectMistakNormal.setOnClickListener(this);
        rl_BottomMiddle.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The position here is the tapped grid cell, not the field, and it is passed on as that
        // cell's index.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onCardWrong(position);
                }
            }
        });
        //输入框变化
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while there is text and the question is still unanswered
                // (-1). The disabled color "#40ce0000" is the same red with alpha 0x40 in ARGB
                // form, giving the faded look.
                if (s != null && s.length() > 0 && question.getIsAnswered() == -1) {
                    setSubmitStyle(Color.parseColor("#ce0000"), true);
                } else {
                    setSubmitStyle(Color.parseColor("#40ce0000"), false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input collapses an expanded material panel to make room. The height
                // is measured only the first time, while it is still 0.
                if (question.getHasMaterial() == 1 && iv_arrow_up.getVisibility() == View.VISIBLE) {
                    iv_arrow_up.setVisibility(View.GONE);
                    iv_arrow_down.setVisibility(View.VISIBLE);
                    if (materialHeight == 0) {
                        materialHeight = rlMaterial.getHeight();
                    }
                    MaterialLayoutUtils.collapse(activity, rlMaterial, materialHeight);
                }
            }
        });
        iv_arrow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.GONE);
                iv_arrow_down.setVisibility(View.VISIBLE);
                // The up arrow remeasures on every collapse, so expand restores the height seen at
                // the latest collapse.
                materialHeight = rlMaterial.getHeight();
                MaterialLayoutUtils.collapse(activity, rlMaterial, materialHeight);
            }
        });
        iv_arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.VISIBLE);
                iv_arrow_down.setVisibility(View.GONE);
                MaterialLayoutUtils.expand(rlMaterial, materialHeight);
            }
        });
    }

    /**
     * 答题完毕的显示操作
     */
    private void showAnsweredState() {
        // Locks the input in grey, disables submit, labels it "已完成" and reveals the analysis. It
        // is used once the result is known.
        etAnswer.setTextColor(Color.parseColor("#888888"));
        etAnswer.setEnabled(false);
        setSubmitStyle(Color.parseColor("#40ce0000"), false);
        btnSubmit.setText("已完成");
        //显示答案及解析
        showAnalysis();
    }

    /**
     * 答题完毕的显示操作
     */
    private void showSubmittedState() {
        // Applies the same lock using color resources but without the analysis. It is used while
        // the server result is still pending.
        etAnswer.setTextColor(getResources().getColor(R.color.color_value_888888));
        etAnswer.setEnabled(false);
        setSubmitStyle(getResources().getColor(R.color.question_selected_red_light), false);
        btnSubmit.setText("已完成");
    }


    /**
     * 设置提交按钮状态
     *
     * @param resId     背景色
     * @param isEnabled 是否可用
     */
    private void setSubmitStyle(int resId, boolean isEnabled) {
        // The first argument is a color value passed to setBackgroundColor, not a resource id.
        btnSubmit.setBackgroundColor(resId);
        btnSubmit.setEnabled(isEnabled);
    }


    /**
     * 显示题目的答案解析
     */
    private void showAnalysis() {
        //显示主观题答案解析
        viewAnswerDetail.setVisibility(View.VISIBLE);
        StringBuilder optionContent;
        //获取所有选项内容
        optionList = question.getOptionList();
        optionContent = new StringBuilder();
        // Each option's content is followed by a space; for example, options "A" and "B" give "A B
        // ".
        for (int i = 0; i < optionList.size(); i++) {
            optionContent.append(optionList.get(i).getOptioncolContent() + " ");
        }
        // The keyword row is shown only when the scoring rule id is 6; for every other id it is
        // hidden.
        if (question.getScoringRulesId() != 6) {
            tvAnswer.setVisibility(View.GONE);
        } else {
            tvAnswer.setContent("关键字:", "关键字:" + optionContent.toString(), "analysis");
        }
        tvExamPoint.setContent("考点:", "考点:" + question.getExamPoint(), "analysis");
        tvAnalysis.setContent("解析:", "解析:" + question.getExpertContent(), "analysis");
    }

    /**
     * 显示答题卡
     */
    private void showAnswerCard() {
        // A new adapter is built on each opening from the current cardList, so answer updates made
        // in onAnswerConfirmed appear.
        AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter(activity, cardList, position);
        gridView.setAdapter(answerCardAdapter);
        playCardAnimation();
    }

    /**
     * 从底部弹入动画
     */
    private void playCardAnimation() {
        cardAnimation = AnimationUtils.loadAnimation(activity, R.anim.answer_card_from_bottom);
        bottomBar.startAnimation(cardAnimation);
    }


    /**
     * 答题卡开闭状态
     */
    private void toggleAnswerCard() {
        // The visibility of the normal-state view decides the direction. Opening fills the grid
        // and plays the slide-in animation on the bottom bar, while closing only hides the grid.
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

    //纠错按钮颜色变化
    public void setCorrectMistakeSelected(boolean isSelected) {
        // Switches between the two variants of the report button; exactly one of them is visible
        // afterwards.
        if (isSelected) {
            llCorrectMistakNormal.setVisibility(View.GONE);
            llCorrectMistakSelected.setVisibility(View.VISIBLE);
        } else {
            llCorrectMistakSelected.setVisibility(View.GONE);
            llCorrectMistakNormal.setVisibility(View.VISIBLE);
        }
    }




    ///////////////////////////////////////////////////////////////////////////
    // 点击事件
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Each branch is chosen by view id, and each one records a user action before changing any
        // state.
        if (viewId == R.id.ll_no_favorited) {//未收藏
            UserActionLog.recordAction(activity, "click_collect"
                    , "Answerpage", question.getQuestionId());
            ToastUtils.showShort(activity, getResources().getString(R.string.question_favorite_success));
            llNoFavor.setVisibility(View.GONE);
            llFavorited.setVisibility(View.VISIBLE);
            isFavorited = true;
            //收藏
            int subjectId = PreferenceHelper.getInstance(activity).getInt(AppConstants.keySubjectId, -1);
            // The UI switches to favorited before the request is made. The subject id falls back
            // to -1 when none is stored, and the type passed is always typeKnowledge.
            presenter.addToFavorite(activity, question.getQuestionId(), subjectId, AppConstants.typeKnowledge, question.getUserQuestionId());
        } else if (viewId == R.id.ll_favorited) {//已收藏
            ToastUtils.showShort(activity, getResources().getString(R.string.question_cancel_favorite));
            llFavorited.setVisibility(View.GONE);
            llNoFavor.setVisibility(View.VISIBLE);
            isFavorited = false;
            // Both branches delete the same favorite id. Only on the favorites page is the
            // listener also told to skip this card.
            if (!AppConstants.typeFavorite.equals(favoriteStatus)) {//取消收藏
                //取消收藏
                presenter.deleteFavorites(activity, String.valueOf(question.getFavoriteId()));
            } else {//收藏页
                //取消收藏
                presenter.deleteFavorites(activity, String.valueOf(question.getFavoriteId()));
                if (listener != null) {
                    listener.onCardSkipped(position);
                }
            }
        } else if (viewId == R.id.ll_remove_close) {//错题移除
            UserActionLog.recordAction(activity, "click_remove"
                    , "mistakedetailpage", question.getQuestionId());
            // The view swaps to the open state and straight back to the close state in the same
            // pass, so only the close state is visible afterwards. The listener is then told the
            // card is correct.
            llRemoveClose.setVisibility(View.GONE);
            llRemoveOpen.setVisibility(View.VISIBLE);
            //移除错题
            presenter.deleteIncorrect(activity, question.getQuestionId());
            llRemoveOpen.setVisibility(View.GONE);
            llRemoveClose.setVisibility(View.VISIBLE);
            ToastUtils.showShort(activity, getResources().getString(R.string.question_remove_error));
            if (listener != null) {
                listener.onCardCorrect(position);
            }
        } else if (viewId == R.id.ll_correct_mistak_normal) {//提交反馈
            UserActionLog.recordAction(activity, "click_mis_report"
                    , "Answerpage", question.getQuestionId());
            // The highlight is reset right after show() returns, not when the dialog closes.
            setCorrectMistakeSelected(true);
            final CorrectMistakeDialog wrongQuestionDialog = new CorrectMistakeDialog(activity, R.style.correctMistakDialogTheme, question.getQuestionId());
            wrongQuestionDialog.show();
            //恢复初始值
            setCorrectMistakeSelected(false);
        } else if (viewId == R.id.rl_bottom_middle) {//答题卡
            UserActionLog.recordAction(activity, "click_answersheet"
                    , "Answerpage", question.getQuestionId());
            toggleAnswerCard();
        } else if (viewId == R.id.btn_submit_answer) {
            //提交答案
            UserActionLog.recordAction(activity, "submit_answers"
                    , "Answerpage", question.getQuestionId());
            String answer = etAnswer.getText().toString();
            // An emoji makes the method return before any flag or view changes, so the user can
            // edit and submit again.
            if (DensityUtils.containsEmoji(answer)) {
                //不支持输入表情
                ToastUtils.showShort(activity, activity.getString(R.string.no_support_emoji));
                return;
            }
            // The flags and myAnswer are set before the request, so state saved while waiting
            // still holds the answer. hasResult stays false until the callback arrives.
            hasSubmitted = true;
            showSubmittedState();
            myAnswer = answer;
            presenter.confirmAnswer(activity, question.getQuestionId(), question.getUserPaperId(), question.getUserQuestionId(), answer);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 提交答案回调
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onAnswerConfirmed(final boolean isRight) {
        // The flags are set on the calling thread, and the UI work is posted to the main thread
        // through activity, which must be non-null here.
        answerRight = isRight;
        hasResult = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showIconToast(activity, isRight ? R.raw.json_complete : R.raw.json_error, isRight ? "回答正确" : "回答错误");
                if (isRight) {
                    llAnswerRight.setVisibility(View.VISIBLE);
                } else {
                    llAnswerError.setVisibility(View.VISIBLE);
                }
                //显示答案及解析
                showAnsweredState();
                //告知ExerciseDetailActivity 本题已作答的动态
                if (cardList != null && cardList.size() >= 1) {
                    // The card is updated only when position falls inside the card list. It is
                    // marked 1 for right or 0 for wrong, and the whole list is then pushed to the
                    // listener.
                    if (position < cardList.size()) {
                        QuestionDetailEntity.QuestionCardEntity card = cardList.get(position);
                        card.setIsAnswered(isRight ? 1 : 0);
                        cardList.set(position, card);
                        if (listener != null) {
                            listener.onCardsLoaded(cardList);
                        }
                    }
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 生命周期的回调
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onStart() {
        super.onStart();
        // The answered view is rebuilt only if it is not already shown, so a plain restart does
        // not apply it twice.
        // Without a confirmed result only the submitted state is shown.
        if (hasSubmitted && !hasResult) {
            etAnswer.setText(myAnswer);
            showSubmittedState();
        } else if (hasSubmitted && viewAnswerDetail.getVisibility() == View.GONE) {
            //已经作答
            if (answerRight) {
                //显示我的答案
                etAnswer.setText(myAnswer);
                llAnswerRight.setVisibility(View.VISIBLE);
                //显示答案及解析
                showAnsweredState();
            } else {
                //显示我的答案
                etAnswer.setText(myAnswer);
                llAnswerError.setVisibility(View.VISIBLE);
                //显示答案及解析
                showAnsweredState();
            }
        }
        // The favorited marker is restored from the saved flag, overriding whatever
        // refreshQuestionState showed.
        if (isFavorited) {
            llNoFavor.setVisibility(View.GONE);
            llFavorited.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The question is still null before onActivityCreated, so an early visibility call shows
        // no toast.
        if (isVisibleToUser && question != null) {
            //fragment可见时：通过提示判断该问题是否无法作答
            if (question.getIsDisable() == 1) {
                ToastUtils.showShort(activity, getString(R.string.question_no_support_answer));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "执行onSaveInstanceState()方法");
        // These keys must match the ones read back in onActivityCreated.
        outState.putBoolean("hasSubmit", hasSubmitted);
        outState.putBoolean("isRight", answerRight);
        outState.putBoolean("hasResult", hasResult);
        outState.putBoolean("isFavorited", isFavorited);
        outState.putString("myAnswer", myAnswer);
    }
}
