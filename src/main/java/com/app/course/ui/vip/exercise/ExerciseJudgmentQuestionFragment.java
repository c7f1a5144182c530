/*
 * Shows one true/false exercise question inside an exercise activity, lets the user pick one of
 * two options, submits the choice and then shows the result, answer, exam point and analysis.
 * newInstance puts the question data in a memory cache under the question index; onActivityCreated
 * reads it back, then initQuestionState sets up the view for the stored mode and answer status,
 * then bindListeners wires the controls. A submit click goes through the presenter made in
 * onCreateView, and the presenter reports back through onAnswerConfirmed, which updates the view
 * and the shared answer-card list. Four flags go into the saved-instance bundle so that onStart
 * can rebuild the submitted or answered look.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.AppConstants;
import com.app.core.utils.cache.MemoryCache;
import com.app.core.utils.MaterialLayoutUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.AnimRes;
import com.app.course.ColorRes2;
import com.app.course.LayoutRes2;
import com.app.course.RawRes2;
import com.app.course.StringResources;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the favorite, remove, report-error, answer-sheet and submit
 * controls, and as the presenter's answer callback.
 */
public class ExerciseJudgmentQuestionFragment extends Fragment implements
        View.OnClickListener, QuestionActionLoader.AnswerCallback {
    private static final String TAG = ExerciseJudgmentQuestionFragment.class.getSimpleName();
    View bottomBar;
    Button btnSubmit;
    GridView gridView;
    ExerciseImageTextLayout imageTextLayout;
    ImageView iv_arrow_down;
    ImageView iv_arrow_up;
    LinearLayout llAnsCardNormal;
    LinearLayout llAnsCardSelected;
    LinearLayout llAnswerError;
    LinearLayout llAnswerRight;
    LinearLayout llCorrectMistakNormal;
    LinearLayout llCorrectMistakSelected;
    LinearLayout llFavorited;
    LinearLayout llNoFavor;
    LinearLayout llRemoveClose;
    LinearLayout llRemoveOpen;
    LinearLayout llShortAnswerDetail;
    ImageTextLayout quesType;
    RadioGroup radioGroup;
    RadioButton rbJudgeA;
    RadioButton rbJudgeB;
    RelativeLayout rlMaterial;
    RelativeLayout rl_BottomMiddle;
    ImageTextLayout tvAnalysis;
    ImageTextLayout tvAnswer;
    ImageTextLayout tvExamPoint;
    View viewAnswerDetail;

    /**
     * Created in onCreateView with this fragment as its listener, so it must exist before any
     * click handler that calls it runs.
     */
    private QuestionActionLoader answerPresenter;
    private Animation slideAnimation;
    /**
     * Read from preferences in initQuestionState; onClick compares it again to decide whether
     * unfavoriting should also tell the activity to skip this card.
     */
    private String answerState;
    /**
     * Replaced by the detail's card list in onActivityCreated; onAnswerConfirmed edits it in place
     * and hands the whole list back to the activity.
     */
    private ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList = new ArrayList<>();
    private QuestionCardListener callback;
    private QuestionDetailEntity.QuestionListEntity currentQuestion;
    private QuestionDetailEntity questionDetail;
    private ArrayList<QuestionDetailEntity.QuestionListEntity.OptionListEntity> optionList;
    private int questionIndex;
    private int materialHeight;
    /**
     * Index of the option whose id matches the first id of the saved result; -1 means no match,
     * and then checkSavedAnswer checks neither button.
     */
    private int correctIndex = -1;
    /**
     * Set by the radio-group listener, 0 for the first button and 1 for the second, and read only
     * by buildSubmitAnswer.
     */
    private int selectedIndex;
    private ExerciseDetailActivity activity;
    /**
     * hasSubmitted is set on a submit click and hasResult when the presenter answers; onStart uses
     * the pair to tell "waiting for a result" apart from "result known".
     */
    private boolean hasSubmitted;
    private boolean isFavorited;
    private boolean isRight;
    private boolean hasResult;

    /**
     * Takes the first comma-separated id of the saved result, e.g. "18," gives 18, and stores the
     * position of the option with that id, so with option ids 17 and 18 correctIndex becomes 1.
     */
    private void loadMyAnswer() {
        String myResult = currentQuestion.getQuestionResult();
        // A result with no leading number makes parseInt throw here, and nothing in this method
        // catches it.
        int resultId = Integer.parseInt(myResult.split(",")[0]);

        for (int i = 0; i < optionList.size(); i++) {
            String id = "getMyAnswer: optionListgetid = " + optionList.get(i).getId();
            if (optionList.get(i).getId() == resultId) {
                correctIndex = i;
            }
        }
        // Runs inside initQuestionState, before bindListeners, so checking the button here does
        // not reach the group's change listener.
        checkSavedAnswer();
    }

    /**
     * Builds the submitted answer as the chosen option's id followed by a comma, matching the
     * split(",")[0] parsing used when reading results. For example, with option ids 17 and 18 and
     * selectedIndex 1, it returns "18,".
     */
    private String buildSubmitAnswer() {
        // Any selectedIndex other than 0 falls through to the second option.
        if (selectedIndex == 0) {
            return optionList.get(0).getId() + ",";
        }
        return optionList.get(1).getId() + ",";
    }

    /**
     * Does nothing unless both the detail and the current question were loaded. Material is shown
     * only when hasMaterial is 1.
     */
    private void initQuestionState() {
        if (questionDetail != null && currentQuestion != null) {
            showQuestionHeader();
            int hasMaterial = currentQuestion.getHasMaterial();
            if (hasMaterial == 1) {
                llShortAnswerDetail.setVisibility(View.VISIBLE);
                String material = currentQuestion.getMaterial();
                imageTextLayout.setContent(material);
            }
            // The practice mode comes from shared preferences; it defaults to the fast mode when
            // no value is stored.
            answerState = PreferenceHelper.getInstance(activity)
                    .getString(AppConstants.keyTypecode, AppConstants.typeFast);
            // In wrong-question and favorite modes the question is always shown as answered,
            // whatever its isAnswered value, and the favorite flag is not read.
            if (AppConstants.typeWrongQuestion.equals(answerState)) {
                llNoFavor.setVisibility(View.GONE);
                llRemoveClose.setVisibility(View.VISIBLE);
                showAnsweredState();
            } else if (AppConstants.typeFavorite.equals(answerState)) {
                llNoFavor.setVisibility(View.GONE);
                llFavorited.setVisibility(View.VISIBLE);
                showAnsweredState();
            } else {
                int isAnswered = currentQuestion.getIsAnswered();
                String answered = "init: isAnswered = " + isAnswered;
                // isAnswered 1 means answered right and 0 answered wrong; any other value leaves
                // the question open for answering. loadMyAnswer runs first so the saved choice is
                // checked before the controls are disabled.
                if (isAnswered == 1) {
                    loadMyAnswer();
                    llAnswerRight.setVisibility(View.VISIBLE);
                    showAnsweredState();
                } else if (isAnswered == 0) {
                    loadMyAnswer();
                    llAnswerError.setVisibility(View.VISIBLE);
                    showAnsweredState();
                }
                int isFavorite = currentQuestion.getIsFavorite();
                if (isFavorite == 1) {
                    llNoFavor.setVisibility(View.GONE);
                    llFavorited.setVisibility(View.VISIBLE);
                    isFavorited = true;
                }
            }
        }
    }

    /**
     * Maps the first id of the result content to its position among the options and labels that
     * position "A" or "B". The choice table holds exactly two labels, one for each judgment
     * option.
     */
    private void showAnswerDetail() {
        rbJudgeA.setEnabled(false);
        rbJudgeB.setEnabled(false);
        viewAnswerDetail.setVisibility(View.VISIBLE);
        String answer = currentQuestion.getResultContent();
        String[] splitAnswer = answer.split(",");
        String option = "";
        String[] choice = {"A", "B"};
        // A non-numeric id is caught and logged, and the answer line then shows only the label.
        try {
            for (int i = 0; i < optionList.size(); i++) {
                if (optionList.get(i).getId() == Integer.parseInt(splitAnswer[0])) {
                    option = choice[i];
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Each line passes its label both on its own and as the start of the full text, along with
        // a style key.
        tvAnswer.setContent("答案:", "答案:" + option, "analysis");
        tvExamPoint.setContent("考点:","考点:" + currentQuestion.getExamPoint(), "analysis");
        tvAnalysis.setContent("解析:", "解析:" + currentQuestion.getExpertContent(), "analysis");
    }

    /**
     * Builds a new adapter on each opening so the grid reflects the current cardList and marks
     * this question's index.
     */
    private void showAnswerCard() {
        AnswerCardAdapter adapter = new AnswerCardAdapter(activity, cardList, questionIndex);
        gridView.setAdapter(adapter);
        animateBottomBar();
    }

    /**
     * Called after initQuestionState, so the state set up there is drawn without triggering these
     * listeners.
     */
    private void bindListeners() {
        llNoFavor.setOnClickListener(this);
        llFavorited.setOnClickListener(this);
        llRemoveClose.setOnClickListener(this);
        llCorrectMistakNormal.setOnClickListener(this);
        rl_BottomMiddle.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tapped card position goes to the activity through onCardWrong; nothing here
                // changes when no listener is attached.
                if (callback != null) {
                    callback.onCardWrong(position);
                }
            }
        });
        // Any change of choice turns the submit button red and enables it, then records 0 or 1 for
        // the chosen button.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e(TAG, "onCheckedChanged()方法");
                setSubmitButtonState(ContextCompat.getColor
                        (activity, ColorRes2.color_value_ce0000), true);
                if (checkedId == ViewIds.rb_judgment_A) {
                    rbJudgeA.setChecked(true);
                    rbJudgeB.setChecked(false);
                    selectedIndex = 0;
                } else if (checkedId == ViewIds.rb_judgment_B) {
                    rbJudgeA.setChecked(false);
                    rbJudgeB.setChecked(true);
                    selectedIndex = 1;
                }
            }
        });
        // Collapsing records the material panel's current height first, because expanding restores
        // exactly that height; until the first collapse the stored height is 0.
        iv_arrow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_arrow_up.setVisibility(View.GONE);
                iv_arrow_down.setVisibility(View.VISIBLE);
                materialHeight = rlMaterial.getHeight();
                MaterialLayoutUtils.collapse(activity, rlMaterial, materialHeight);
            }
        });
        iv_arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_arrow_up.setVisibility(View.VISIBLE);
                iv_arrow_down.setVisibility(View.GONE);
                MaterialLayoutUtils.expand(rlMaterial, materialHeight);
            }
        });
    }

    /**
     * Posted through runOnUiThread; when already on the UI thread it runs at once. Once the group
     * listener is bound, checking a button can fire that listener and re-enable submit, so callers
     * follow it with a state method that disables the button again.
     */
    private void checkSavedAnswer() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (correctIndex == 0) {
                    rbJudgeA.setChecked(true);
                    rbJudgeB.setChecked(false);
                } else if (correctIndex == 1) {
                    rbJudgeA.setChecked(false);
                    rbJudgeB.setChecked(true);
                }
            }
        });
    }

    private void disableChoices() {
        rbJudgeA.setEnabled(false);
        rbJudgeB.setEnabled(false);
    }

    /**
     * Writes a header such as "3/10(判断题)" for questionIndex 2 of 10 questions, followed by the
     * title. It returns early when the list is empty.
     */
    private void showQuestionHeader() {
        ArrayList<QuestionDetailEntity.QuestionListEntity> questionList = questionDetail.getQuestionList();
        if (questionList == null || questionList.size() == 0) {
            return;
        }
        int size = questionList.size();
        StringBuilder sb = new StringBuilder();
        sb.append(questionIndex + 1).append("/").append(size).append("(判断题)");
        String index = questionIndex + 1 + "/" + size + "(判断题)";
        quesType.setContent(index, index + currentQuestion.getTitle(), "nameTitle");

        int isDisable = currentQuestion.getIsDisable();
        // A disabled question keeps its default option texts and only relabels the submit button;
        // an answered state applied later still replaces that text.
        if (1 == isDisable) {
            btnSubmit.setText("不可作答");
            return;
        }
        rbJudgeA.setText("正确");
        rbJudgeB.setText("错误");
    }

    /**
     * The final state for a question with a known result: the button is dimmed and disabled, the
     * answer details are shown and both choices are locked.
     */
    private void showAnsweredState() {
        setSubmitButtonState(Color.parseColor("#40ce0000"), false);
        btnSubmit.setText("已完成");
        showAnswerDetail();
        disableChoices();
    }

    /**
     * Used between a submit click and the presenter's reply; it locks the choices but does not
     * show the details, which only arrive with the result.
     */
    private void showSubmittedState() {
        setSubmitButtonState(getResources().getColor(ColorRes2.question_selected_red_light), false);
        btnSubmit.setText("已完成");
        disableChoices();
    }

    private void animateBottomBar() {
        slideAnimation = AnimationUtils.loadAnimation(activity, AnimRes.answer_card_from_bottom);
        bottomBar.startAnimation(slideAnimation);
    }

    /**
     * The visibility of the normal answer-sheet item serves as the open/closed state, so the two
     * items and the grid always flip together.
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

    /**
     * The flags are set on the calling thread before the UI work is posted, so a state save that
     * happens in between still records the result.
     */
    @Override
    public void onAnswerConfirmed(final boolean correct) {
        isRight = correct;
        hasResult = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String tip;
                int iconResId;
                if (correct) {
                    tip = "回答正确";
                    iconResId = RawRes2.json_complete;
                } else {
                    tip = "回答错误";
                    iconResId = RawRes2.json_error;
                }

                ToastUtils.showIconToast(activity, iconResId, tip);
                if (correct) {
                    llAnswerRight.setVisibility(View.VISIBLE);
                } else {
                    llAnswerError.setVisibility(View.VISIBLE);
                }
                showAnsweredState();
                // The card update is skipped unless questionIndex falls inside the card list. The
                // card is marked 1 for right and 0 for wrong, and the whole list is passed back
                // through onCardsLoaded.
                if (cardList != null &&
                        cardList.size() >= 1 &&
                        questionIndex < cardList.size()) {
                    QuestionDetailEntity.QuestionCardEntity card = cardList.get(questionIndex);
                    card.setIsAnswered(correct ? 1 : 0);
                    cardList.set(questionIndex, card);
                    if (callback != null) {
                        callback.onCardsLoaded(cardList);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restores the flags written by onSaveInstanceState; the key strings must match in both
        // places.
        if (savedInstanceState != null) {
            hasSubmitted = savedInstanceState.getBoolean("hasSubmit", false);
            isRight = savedInstanceState.getBoolean("isRight", false);
            hasResult = savedInstanceState.getBoolean("hasResult", false);
            isFavorited = savedInstanceState.getBoolean("isFavorited", false);
        }
        Bundle data = getArguments();
        if (data != null) {
            questionIndex = data.getInt("bundle_key_int");
            // The question data is passed through an in-memory cache keyed by the question index
            questionDetail = (QuestionDetailEntity) MemoryCache.getInstance().get("ExerciseDetailFragmentP" + questionIndex);

            // An empty question list returns from the whole method, so initQuestionState and
            // bindListeners are skipped and no listener is bound. A null inside the detail is
            // caught and only logged.
            try {
                if (questionDetail != null) {
                    ArrayList<QuestionDetailEntity.QuestionListEntity> questionList = questionDetail.getQuestionList();
                    if (questionList == null || questionList.size() == 0) {
                        return;
                    }
                    currentQuestion = questionList.get(questionIndex);
                    cardList = questionDetail.getCardList();
                    optionList = currentQuestion.getOptionList();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        initQuestionState();
        bindListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(TAG, "onAttach()方法");
        // Either role is filled only when the host activity implements it; otherwise the field
        // stays null.
        if ((context instanceof ExerciseDetailActivity)) {
            activity = (ExerciseDetailActivity) context;
        }
        if ((context instanceof QuestionCardListener)) {
            callback = (QuestionCardListener) context;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.ll_no_favorited) {
            UserActionLog.recordAction(activity, "click_collect", "Answerpage", currentQuestion.getQuestionId());
            ToastUtils.showShort(activity, getResources().getString(StringResources.question_favorite_success));
            llNoFavor.setVisibility(View.GONE);
            llFavorited.setVisibility(View.VISIBLE);
            isFavorited = true;
            // The subject id defaults to -1 when none is stored, and the request always uses the
            // knowledge type.
            answerPresenter.addToFavorite(activity, currentQuestion.getQuestionId(),
                    PreferenceHelper.getInstance(activity).getInt(AppConstants.keySubjectId, -1), AppConstants.typeKnowledge, currentQuestion.getUserQuestionId());
        } else if (id == ViewIds.ll_favorited) {
            ToastUtils.showShort(activity, getResources().getString(StringResources.question_cancel_favorite));
            llFavorited.setVisibility(View.GONE);
            isFavorited = false;
            llNoFavor.setVisibility(View.VISIBLE);
            answerPresenter.deleteFavorites(activity, String.valueOf(currentQuestion.getFavoriteId()));
            // In favorite mode, unfavoriting also asks the activity to skip this card.
            if (AppConstants.typeFavorite.equals(answerState) &&
                    callback != null) {
                callback.onCardSkipped(questionIndex);
            }
        } else if (id == ViewIds.ll_remove_close) {
            // The open view is shown and hidden again around the delete request. The activity is
            // then told through onCardCorrect that the card was removed.
            UserActionLog.recordAction(activity, "click_remove", "mistakedetailpage", currentQuestion.getQuestionId());
            llRemoveClose.setVisibility(View.GONE);
            llRemoveOpen.setVisibility(View.VISIBLE);
            answerPresenter.deleteIncorrect(activity, currentQuestion.getQuestionId());
            llRemoveOpen.setVisibility(View.GONE);
            llRemoveClose.setVisibility(View.VISIBLE);
            ToastUtils.showShort(activity, getResources().getString(StringResources.question_remove_error));
            if (callback != null) {
                callback.onCardCorrect(questionIndex);
            }
        } else if (id == ViewIds.ll_correct_mistak_normal) {
            UserActionLog.recordAction(activity, "click_mis_report", "Answerpage", currentQuestion.getQuestionId());
            // show() returns without waiting for the dialog, so the normal report-error item is
            // restored at once.
            setCorrectMistakeState(true);
            new CorrectMistakeDialog(activity, StyleRes2.correctMistakDialogTheme, currentQuestion.getQuestionId()).show();
            setCorrectMistakeState(false);
        } else if (id == ViewIds.rl_bottom_middle) {
            UserActionLog.recordAction(activity, "click_answersheet", "Answerpage", currentQuestion.getQuestionId());
            toggleAnswerCard();
        } else if (id == ViewIds.btn_submit_answer) {
            UserActionLog.recordAction(activity, "submit_answers", "Answerpage", currentQuestion.getQuestionId());
            // The flag is set before the request so that a state save while waiting keeps the
            // submitted look; the result arrives later in onAnswerConfirmed.
            hasSubmitted = true;
            showSubmittedState();
            String answer = buildSubmitAnswer();
            answerPresenter.confirmAnswer(activity, currentQuestion.getQuestionId(), currentQuestion.getUserPaperId(), currentQuestion.getUserQuestionId(), answer);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()方法");
        View rootView = inflater.inflate(LayoutRes2.judgment_question, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter must exist before onActivityCreated binds the click handlers that call it.
        answerPresenter = new ExerciseBase();
        answerPresenter.setListener(this);
        return rootView;
    }

    /**
     * Saves only the four flags; the question itself is reloaded from the memory cache by index.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "执行onSaveInstanceState()方法");
        outState.putBoolean("hasSubmit", hasSubmitted);
        outState.putBoolean("isRight", isRight);
        outState.putBoolean("hasResult", hasResult);
        outState.putBoolean("isFavorited", isFavorited);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the submitted state only while the answer detail is still hidden, so a plain
        // restart after the detail is showing does not redo it.
        // Without a confirmed result only the submitted state is shown.
        if (hasSubmitted && !hasResult) {
            checkSavedAnswer();
            showSubmittedState();
        } else if ((hasSubmitted) &&
                (viewAnswerDetail.getVisibility() == View.GONE)) {
            if (isRight) {
                llAnswerRight.setVisibility(View.VISIBLE);
            } else {
                llAnswerError.setVisibility(View.VISIBLE);
            }
            checkSavedAnswer();
            showAnsweredState();
        }
        // The favorite look is reapplied from the flag after a restart or restore.
        if (isFavorited) {
            llNoFavor.setVisibility(View.GONE);
            llFavorited.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows exactly one of the two report-error items: true shows the selected one, false the
     * normal one.
     */
    public void setCorrectMistakeState(boolean isSelected) {
        if (isSelected) {
            llCorrectMistakNormal.setVisibility(View.GONE);
            llCorrectMistakSelected.setVisibility(View.VISIBLE);
        } else {
            llCorrectMistakSelected.setVisibility(View.GONE);
            llCorrectMistakNormal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the submit button's background color and whether it can be tapped.
     */
    private void setSubmitButtonState(int bgColorValue, boolean isClickable) {
        btnSubmit.setBackgroundColor(bgColorValue);
        btnSubmit.setEnabled(isClickable);
    }

    /**
     * The question detail goes into the process-wide memory cache under a key built from the
     * index, and only the index goes into the arguments. Two fragments created with the same index
     * share one cache entry, so the later call overwrites the earlier one.
     */
    public static ExerciseJudgmentQuestionFragment newInstance(QuestionDetailEntity questionDetail, int questionIndex) {
        Bundle args = new Bundle();
        MemoryCache.getInstance().put("ExerciseDetailFragmentP" + questionIndex, questionDetail);
        args.putInt("bundle_key_int", questionIndex);
        ExerciseJudgmentQuestionFragment fragment = new ExerciseJudgmentQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
