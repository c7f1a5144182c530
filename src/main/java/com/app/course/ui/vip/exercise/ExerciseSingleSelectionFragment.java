/*
 * Shows one single-choice question inside the exercise pager and handles answering, favoriting,
 * mistake removal, error reports and the answer card. newInstance puts the question set in
 * MemoryCache and passes only the page index. onActivityCreated reads the set back, builds the
 * option rows and sets up the screen from the stored practice mode and the question's answered and
 * favorite flags. Tapping an option records its letter and position, submitting sends the option
 * id to the presenter, and onAnswerConfirmed shows the verdict, the analysis and the updated card
 * list. The submit, result, favorite and selected-option fields are saved in the bundle and
 * replayed in onStart.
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

import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.AppConstants;
import com.app.core.utils.MaterialLayoutUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.cache.MemoryCache;
import com.app.course.AnimRes;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.RawRes2;
import com.app.course.StringResources;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单项选择题
 */
public class ExerciseSingleSelectionFragment extends Fragment
        implements View.OnClickListener, QuestionActionLoader.AnswerCallback {

    private static final String logTag = ExerciseSingleSelectionFragment.class.getSimpleName();
    View bottomBar;
    LinearLayout llAnsCardNormal;
    LinearLayout llAnsCardSelected;
    LinearLayout llNoFavor;
    LinearLayout llFavorited;
    LinearLayout llRemoveClose;
    LinearLayout llRemoveOpen;
    LinearLayout llCorrectMistakNormal;
    LinearLayout llCorrectMistakSelected;
    RelativeLayout rl_BottomMiddle;
    Button btnSubmit;
    ImageTextLayout tvAnalysis;
    ImageTextLayout tvExamPoint;
    ImageTextLayout tvAnswer;
    ImageView iv_arrow_up;
    ImageView iv_arrow_down;
    LinearLayout optionLayout;
    RelativeLayout rlMaterial;
    ImageTextLayout quesType;
    GridView gridView;
    LinearLayout llAnswerRight;
    LinearLayout llAnswerError;

    LinearLayout llShortAnswerDetail;
    ExerciseImageTextLayout imageTextLayout;
    View viewAnswerDetail;
    private QuestionDetailEntity questionDetail;
    private QuestionDetailEntity.QuestionListEntity question;

    private ExerciseDetailActivity activity;
    private LayoutInflater inflater;
    private QuestionActionLoader presenter;
    /**
     * Letter of the option the user last tapped, such as "B"; collectAnswerIds and
     * highlightUserAnswer turn it back into a position by searching optionLetters.
     */
    private String selectedAnswer;
    private List<View> optionViews;
    private int questionIndex;//代表在ViewPage里面fragment的位置
    private boolean isFavorited;
    private Animation cardAnimation;
    /**
     * Starts at 0, so before any restore the first option would be highlighted; a restore from a
     * bundle without the key gives -1, which highlights nothing.
     */
    private int selectedOptionIndex;//选项的位置标志
    /**
     * Set only by the submit button; with hasResult it decides which state onStart replays after
     * recreation.
     */
    private boolean hasSubmitted;
    /**
     * Letters follow option position, so the third option in the list is always shown and stored
     * as "C".
     */
    private String[] optionLetters = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    // 用于保存每个选项的id, key为选项的id, value为对应的ABCD...
    private Map<Integer, String> optionIdToLetter = new HashMap<>();
    /**
     * Card list shared with the activity; onAnswerConfirmed updates the entry at questionIndex and
     * sends the whole list back through the callback.
     */
    private ArrayList<QuestionDetailEntity.QuestionCardEntity> answerCards = new ArrayList<>();
    /**
     * Same list as question.getOptionList(), so an index into optionViews or optionLetters is also
     * an index here.
     */
    private ArrayList<QuestionDetailEntity.QuestionListEntity.OptionListEntity> options;
    private QuestionCardListener callback;
    /**
     * Verdict of the last confirmed answer; it only has meaning once hasResult is true.
     */
    private boolean isRight;
    private boolean hasResult;
    /**
     * Practice mode read from preferences in refreshQuestionState; the unfavorite click reads it
     * again to decide whether to notify the activity.
     */
    private String cachedState;
    /**
     * Id string sent with the last submit, for example "57,".
     */
    private String myAnswer;
    /**
     * Height taken when the material panel collapses, so that expand can return it to the same
     * size.
     */
    private int materialHeight;

    /**
     * 设置选中的选项
     */
    private void restoreSelectedOption() {
        // The stored result is a comma-separated id list; only its first entry is used, and it
        // must parse as an int.
        String result = question.getQuestionResult();
        if (result == null) {
            return;
        }
        String[] split = result.split(",");
        int resultId = Integer.parseInt(split[0]);

        // Maps the stored option id back to a list position. With ids [10, 11, 12] and result
        // "12," the index becomes 2; with no match the previous index stays.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getId() == resultId) {
                selectedOptionIndex = i;
            }
        }
        highlightSelectedOption();
    }

    /**
     * 绘制背景和内容
     */
    private void refreshQuestionState() {
        // When the cache lookup in onActivityCreated failed, nothing is drawn, but the listeners
        // are still bound afterwards.
        if (questionDetail == null || question == null) {
            return;
        }

        // 绘制选项
        buildOptions();

        // A question with material shows it in the short-answer panel above the options.
        if (question.getHasMaterial() == 1) {
            llShortAnswerDetail.setVisibility(View.VISIBLE);

            String material = question.getMaterial();
            imageTextLayout.setContent(material);
        }
        // Falls back to the fast-practice mode when no mode has been stored.
        cachedState = PreferenceHelper.getInstance(activity)
                .getString(AppConstants.keyTypecode, AppConstants.typeFast);

        if (AppConstants.typeWrongQuestion.equals(cachedState)) {
            // 错题模式
            llNoFavor.setVisibility(View.GONE);
            llRemoveClose.setVisibility(View.VISIBLE);
            // Wrong-question and favorite reviews always open in the answered state with the
            // analysis shown; the text set on the next line replaces "已完成", but the button stays
            // disabled.
            markAnswered();
            btnSubmit.setText("提交答案");
        } else if (AppConstants.typeFavorite.equals(cachedState)) {
            // 收藏模式
            llNoFavor.setVisibility(View.GONE);
            llFavorited.setVisibility(View.VISIBLE);
            markAnswered();
            btnSubmit.setText("提交答案");
        } else {
            // 1 means answered right and 0 means answered wrong; any other value leaves the
            // question open with clickable options.
            int isAnswered = question.getIsAnswered();
            if (isAnswered == 1) {
                restoreSelectedOption();
                llAnswerRight.setVisibility(View.VISIBLE);
                markAnswered();
            } else if (isAnswered == 0) {
                restoreSelectedOption();
                llAnswerError.setVisibility(View.VISIBLE);
                markAnswered();
            }

            // The favorite flag from the data is applied only outside the wrong-question and
            // favorite modes; in favorite mode the filled star is already shown above.
            int isFavorite = question.getIsFavorite();
            if (isFavorite == 1) {
                llNoFavor.setVisibility(View.GONE);
                llFavorited.setVisibility(View.VISIBLE);
                isFavorited = true;
            }
        }
    }


    /**
     * 显示小题的详细信息
     */
    private void showAnswerDetail() {
        //显示解析详情
        viewAnswerDetail.setVisibility(View.VISIBLE);

        // 根据正确答案的id找到对应的字母
        String result = question.getResultContent();
        // The correct letter is found by matching the first result id against the option ids, then
        // taking the letter at that position, so "11," with ids [10, 11] gives "B".
        String[] results = result.split(",");
        String answer = "";

        for (int i = 0; i < options.size(); i++) {
            // A non-numeric result entry is caught separately for each option, which leaves the
            // answer letter empty.
            try {
                if (options.get(i).getId() == Integer.parseInt(results[0])) {
                    answer = optionLetters[i];
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        tvAnswer.setContent("答案:", "答案:" + answer, "analysis");
        tvExamPoint.setContent("考点:", "考点:" + question.getExamPoint(), "analysis");
        tvAnalysis.setContent("解析:", "解析:" + question.getExpertContent(), "analysis");
    }

    /**
     * 显示答题卡
     */
    private void showAnswerCard() {
        // A new adapter is built each time the card opens, so it shows the current contents of
        // answerCards.
        AnswerCardAdapter cardAdapter = new AnswerCardAdapter(activity, answerCards, questionIndex);
        gridView.setAdapter(cardAdapter);
        startBottomBarAnimation();
    }

    /**
     * 监听事件
     */
    private void bindListeners() {
        llNoFavor.setOnClickListener(this);

        llFavorited.setOnClickListener(this);

        llRemoveClose.setOnClickListener(this);

        llCorrectMistakNormal.setOnClickListener(this);

        rl_BottomMiddle.setOnClickListener(this);

        btnSubmit.setOnClickListener(this);

        // Tapping a cell hands the cell position to the activity through the card callback, if one
        // was attached.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onCardWrong(position);
                }
            }
        });


        iv_arrow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.GONE);
                iv_arrow_down.setVisibility(View.VISIBLE);
                // The height is measured before collapsing, while the panel is still at full size.
                materialHeight = rlMaterial.getHeight();
                MaterialLayoutUtils.collapse(activity, rlMaterial, materialHeight);
            }
        });

        iv_arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.VISIBLE);
                iv_arrow_down.setVisibility(View.GONE);
                // Expands back to the height saved by the last collapse; it is 0 if collapse never
                // ran.
                MaterialLayoutUtils.expand(rlMaterial, materialHeight);

            }
        });
    }

    /**
     * 高亮选中的选项
     */
    private void highlightSelectedOption() {
        String str = "setOptions: optionIndex = " + selectedOptionIndex;

        // Posted to the UI thread because onAnswerConfirmed and other callers may not be running
        // on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every option is repainted, so the selected one is drawn red and all others grey;
                // -1 leaves them all grey.
                for (int i = 0; i < optionViews.size(); i++) {
                    TextView optionTextView = (TextView) optionViews.get(i);
                    if (selectedOptionIndex == i) {
                        optionTextView.setBackgroundResource(DrawableRes2.radius_line_bg_red);
                        optionTextView.setTextColor(
                                ContextCompat.getColor(activity, ColorRes2.color_value_ce0000));
                    } else {
                        optionTextView.setBackgroundResource(DrawableRes2.radius_line_bg_grey);
                        optionTextView.setTextColor(
                                ContextCompat.getColor(activity, ColorRes2.color_value_323232));
                    }
                }
            }
        });
    }

    /**
     * 将所有选项设为不可点击
     */
    private void disableOptionClicks() {
        // Works on the row views in optionLayout, not the letter TextViews in optionViews, because
        // the click listeners are set on the rows.
        for (int i = 0; i < optionLayout.getChildCount(); i++) {
            View option = optionLayout.getChildAt(i);
            option.setClickable(false);
        }
    }

    /**
     * 构建选项的界面
     */
    private void buildOptions() {
        // optionViews is rebuilt on every call, but optionLayout is not cleared first.
        optionViews = new ArrayList<>();
        int number = questionDetail.getQuestionList().size();
        // Heading such as "3/10(单选题)": the page index is shown 1-based next to the question count.
        String str = (questionIndex + 1) + "/" + number + "(单选题)";
        quesType.setContent(str, str + question.getTitle(), "nameTitle");

        // A disabled question only gets its button text changed; no option rows are built, so
        // optionViews stays empty.
        if (1 == question.getIsDisable()) {
            String info = "不可作答";
            btnSubmit.setText(info);
        } else {
            // 用于存储选项的表格
            List<QuestionDetailEntity.QuestionListEntity.OptionListEntity> optionList = question.getOptionList();


            // An empty or missing option list leaves optionViews empty, so later highlighting does
            // nothing.
            if (optionList == null || optionList.size() == 0) {
                return;
            }

            int optionNum = optionList.size();

            for (int i = 0; i < optionNum; i++) {
                // 生成每个选项的view
                View view = inflater.inflate(LayoutRes2.option_item, null);
                ImageTextLayout optionTitle = (ImageTextLayout) view.findViewById(ViewIds.title);
                TextView optionTV = (TextView) view.findViewById(ViewIds.option);

                optionTV.setText(optionLetters[i]);

                //ABCD项的内容
                optionTitle.setContent(null, optionList.get(i).getOptioncolContent(), "content");

                optionLayout.addView(view);
                optionViews.add(optionTV);
                // Records which letter each option id got, in the same order as optionLetters.
                optionIdToLetter.put(optionList.get(i).getId(),
                        optionLetters[i]);

                // The loop index is copied into a final local so that the click listener keeps its
                // own position.
                final int optionIndex = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each pass greys one option and then repaints the tapped row's letter
                        // red, so after the loop only the tapped option stays red.
                        for (View v : optionViews) {
                            v.setBackgroundResource(DrawableRes2.radius_line_bg_grey);
                            ((TextView) v).setTextColor(
                                    ContextCompat.getColor(activity,
                                            ColorRes2.color_value_323232));
                            TextView selectedOptionTextView = (TextView)
                                    view.findViewById(ViewIds.option);
                            selectedOptionTextView.setBackgroundResource(
                                    DrawableRes2.radius_line_bg_red);
                            selectedOptionTextView.setTextColor(ContextCompat
                                    .getColor(activity, ColorRes2.color_value_ce0000));
                            // The first tap enables the submit button, which starts disabled until
                            // an option is chosen.
                            setSubmitButton(
                                    ContextCompat.getColor(activity, ColorRes2.color_value_ce0000),
                                    true);
                            // The letter is read back from the tapped row's TextView rather than
                            // from optionLetters.
                            selectedAnswer = selectedOptionTextView.getText().toString();
                            selectedOptionIndex = optionIndex;
                        }
                    }
                });
            }
        }
    }

    /**
     * Final answered state: translucent red disabled button, analysis shown and options locked.
     * Callers show the right or wrong banner first.
     */
    private void markAnswered() {
        //提交答案后修改按钮样式
        setSubmitButton(Color.parseColor("#40ce0000"), false);
        btnSubmit.setText("已完成");
        //显示答案
        showAnswerDetail();
        //答完禁止点击
        disableOptionClicks();
    }

    /**
     * 答案提交后, 若fragment仍已添加, 将按钮设置为已完成状态, 禁止选项点击
     */
    private void markSubmitted() {
        // getResources needs the fragment to be attached, so the submitted look is applied only
        // while it is added.
        if (isAdded()) {
            setSubmitButton(getResources().getColor(ColorRes2.question_selected_red_light), false);
            //设置按钮文字
            btnSubmit.setText("已完成");
            //禁止点击
            disableOptionClicks();
        }
    }

    /**
     * 开始动画
     */
    private void startBottomBarAnimation() {
        cardAnimation = AnimationUtils.loadAnimation(activity, AnimRes.answer_card_from_bottom);
        bottomBar.startAnimation(cardAnimation);
    }

    /**
     * 展开或收起答题卡
     */
    private void toggleAnswerCard() {
        // Which card icon is visible decides the direction: the normal icon means the card is
        // closed, so this call opens it.
        if (llAnsCardNormal.getVisibility() == View.VISIBLE) {
            llAnsCardNormal.setVisibility(View.GONE);
            llAnsCardSelected.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
            // Opening refills the grid and plays the slide-up animation; closing only hides the
            // grid.
            showAnswerCard();
        } else {
            llAnsCardNormal.setVisibility(View.VISIBLE);
            llAnsCardSelected.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * 提交后根据结果显示用户的答案
     */
    private void highlightUserAnswer() {
        activity.runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       // Only the option matching selectedAnswer is painted red
                                       // and the others are left as they are; the row is found by
                                       // its child index in optionLayout.
                                       for (int i = 0; i < optionLetters.length; i++) {
                                           if (selectedAnswer.equals(optionLetters[i])) {
                                               TextView option = (TextView) (optionLayout.getChildAt(i)).findViewById(ViewIds.option);
                                               option.setBackgroundResource(DrawableRes2.radius_line_bg_red);
                                               option.setTextColor(
                                                       ContextCompat.getColor(activity,
                                                               ColorRes2.color_value_ce0000));
                                           }
                                       }
                                   }
                               }
        );
    }


    /**
     * 获取当前选中选项的id字符串
     */
    public String collectAnswerIds() {
        // Returns an empty string when selectedAnswer matches no letter.
        String idString = "";

        for (int i = 0; i < optionLetters.length; i++) {
            if (selectedAnswer.equals(optionLetters[i])) {
                // Gives the id of the chosen option followed by a comma: if "C" is chosen and the
                // third option's id is 57, the result is "57,".
                idString = options.get(i).getId() + ",";
            }
        }
        return idString;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            questionIndex = args.getInt("bundle_key_int");
            // The detail is read from the MemoryCache key that newInstance wrote for this page
            // index.
            questionDetail = (QuestionDetailEntity)
                    MemoryCache.getInstance()
                            .get("ExerciseDetailFragmentP" + questionIndex);
            // A missing cache entry makes questionDetail null; the exception is caught and the
            // fields stay null, which refreshQuestionState checks for.
            try {
                question = questionDetail.getQuestionList().get(questionIndex);
                answerCards = questionDetail.getCardList();
                options = question.getOptionList();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // The view is built from the question data first; the bundle values restored below are
        // applied later, in onStart.
        refreshQuestionState();

        bindListeners();

        if (savedInstanceState != null) {
            hasSubmitted = savedInstanceState.getBoolean("hasSubmit", false);
            isRight = savedInstanceState.getBoolean("isRight", false);
            hasResult = savedInstanceState.getBoolean("hasResult", false);
            isFavorited = savedInstanceState.getBoolean("isFavorited", false);
            // -1 means no option was saved, so highlightSelectedOption leaves all options grey.
            selectedOptionIndex = savedInstanceState.getInt("optionIndex", -1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(logTag, "onAttach()方法");
        // activity and callback are set only when the host implements the matching type; otherwise
        // they stay null.
        if (context instanceof ExerciseDetailActivity) {
            activity = (ExerciseDetailActivity) context;
        }
        if (context instanceof QuestionCardListener) {
            callback = (QuestionCardListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.ll_no_favorited) {
            //记录用户行为_收藏
            UserActionLog.recordAction(activity, "click_collect", "Answerpage", question.getQuestionId());

            //收藏题目
            ToastUtils.showShort(activity
                    , getResources().getString(StringResources.question_favorite_success));

            llNoFavor.setVisibility(View.GONE);
            llFavorited.setVisibility(View.VISIBLE);
            isFavorited = true;
            // The subject id comes from preferences and falls back to -1.
            int subjectId = PreferenceHelper.getInstance(activity)
                    .getInt(AppConstants.keySubjectId, -1);
            String userQuestionId = question.getUserQuestionId();
            presenter.addToFavorite(activity, question.getQuestionId()
                    , subjectId, AppConstants.typeKnowledge, userQuestionId);
        } else if (viewId == ViewIds.ll_favorited) {
            ToastUtils.showShort(activity
                    , getResources().getString(StringResources.question_cancel_favorite));
            llFavorited.setVisibility(View.GONE);
            llNoFavor.setVisibility(View.VISIBLE);
            isFavorited = false;
            // Removal uses the favorite id stored on the question, not the question id used when
            // adding.
            String favoriteId = String.valueOf(question.getFavoriteId());
            presenter.deleteFavorites(activity, favoriteId);
            // In favorite review, unfavoriting tells the activity about this page through
            // onCardSkipped.
            if (AppConstants.typeFavorite.equals(cachedState)) {
                if (callback != null) {
                    callback.onCardSkipped(questionIndex);
                }
            }

        } else if (viewId == ViewIds.ll_remove_close) {
            //记录用户行为_移除
            UserActionLog.recordAction(activity, "click_remove", "mistakedetailpage", question.getQuestionId());
            // These four visibility calls leave the close state showing again.
            llRemoveClose.setVisibility(View.GONE);
            llRemoveOpen.setVisibility(View.VISIBLE);
            llRemoveOpen.setVisibility(View.GONE);
            llRemoveClose.setVisibility(View.VISIBLE);
            ToastUtils.showShort(activity, getResources().getString(StringResources
                    .question_remove_error));

            // The wrong-question entry is deleted by question id and the activity is told that
            // this page is correct.
            presenter.deleteIncorrect(activity, question.getQuestionId());
            if (callback != null) {
                callback.onCardCorrect(questionIndex);
            }
        } else if (viewId == ViewIds.ll_correct_mistak_normal) {
            //记录用户行为_纠错
            UserActionLog.recordAction(activity, "click_mis_report", "Answerpage", question.getQuestionId());
            //点击纠错后更改试图
            setCorrectMistakeSelected(true);
            //弹出纠错提示框
            CorrectMistakeDialog dialog = new CorrectMistakeDialog(activity,
                    StyleRes2.correctMistakDialogTheme, question.getQuestionId());
            // show() does not block, so the report icon goes back to normal straight after the
            // dialog opens.
            dialog.show();
            //设置纠错试图
            setCorrectMistakeSelected(false);
        } else if (viewId == ViewIds.rl_bottom_middle) {
            //记录用户行为_点击答题卡
            UserActionLog.recordAction(activity, "click_answersheet", "Answerpage", question.getQuestionId());
            toggleAnswerCard();
        } else if (viewId == ViewIds.btn_submit_answer) {
            //记录用户行为_提交答案
            UserActionLog.recordAction(activity, "submit_answers", "Answerpage", question.getQuestionId());
            // The flag is set before the request so that a state save taken while waiting for the
            // result replays the submitted look.
            hasSubmitted = true;
            markSubmitted();
            // The id string is built from the chosen letter, e.g. "57,", and kept for the state
            // bundle.
            myAnswer = collectAnswerIds();
            presenter.confirmAnswer(activity, question.getQuestionId()
                    , question.getUserPaperId()
                    , question.getUserQuestionId()
                    , myAnswer);
            // Stores the 1-based number of this question as the current fast-practice position.
            PreferenceHelper.getInstance(activity).put(AppConstants.keyCurrentNumFast, questionIndex + 1);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater
            , ViewGroup container, Bundle savedInstanceState) {
        Log.e(logTag, "onCreateView()方法");
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned view.
        final View viewRoot = inflater.inflate(LayoutRes2
                .single_selection_question, container, false);

        ButterKnife.bind(this, viewRoot);

        // Kept for buildOptions, which inflates one row per option.
        this.inflater = inflater;

        presenter = new ExerciseBase();

        // This fragment is the presenter's AnswerCallback listener; onAnswerConfirmed is the
        // method that applies a result.
        presenter.setListener(this);

        return viewRoot;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(logTag, "执行onSaveInstanceState()方法");
        // The keys must match those read back in onActivityCreated.
        outState.putBoolean("hasSubmit", hasSubmitted);
        outState.putBoolean("isRight", isRight);
        outState.putBoolean("hasResult", hasResult);
        outState.putBoolean("isFavorited", isFavorited);
        // 已提交答案的id字符串
        outState.putString("myAnswer", myAnswer);
        outState.putInt("optionIndex", selectedOptionIndex);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The submitted state is replayed only while the analysis panel is still GONE;
        // markAnswered makes it VISIBLE, so this block runs at most once per view.
        // Without a confirmed result only the submitted state is shown.
        if (hasSubmitted && !hasResult) {
            highlightSelectedOption();
            markSubmitted();
        } else if (hasSubmitted && viewAnswerDetail.getVisibility() == View.GONE) {
            if (isRight) {
                llAnswerRight.setVisibility(View.VISIBLE);
            } else {
                llAnswerError.setVisibility(View.VISIBLE);
            }
            highlightSelectedOption();
            markAnswered();
        }
        // Reapplies a favorite set by a click before recreation, which the question data may not
        // yet contain.
        if (isFavorited) {
            llNoFavor.setVisibility(View.GONE);
            llFavorited.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置纠错的试图
     */
    public void setCorrectMistakeSelected(boolean selected) {
        if (selected) {
            llCorrectMistakNormal.setVisibility(View.GONE);
            llCorrectMistakSelected.setVisibility(View.VISIBLE);
        } else {
            llCorrectMistakSelected.setVisibility(View.GONE);
            llCorrectMistakNormal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnswerConfirmed(final boolean correct) {
        // The flags are set before posting, so a state save that happens before the runnable runs
        // already records the result.
        isRight = correct;
        hasResult = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int iconRes = correct ? RawRes2.json_complete
                        : RawRes2.json_error;
                String toastText = correct ? "回答正确" : "回答错误";
                ToastUtils.showIconToast(activity
                        , iconRes, toastText);

                if (correct) {
                    llAnswerRight.setVisibility(View.VISIBLE);
                } else {
                    llAnswerError.setVisibility(View.VISIBLE);
                }
                //显示答案解析
                markAnswered();

                // The card is updated only when questionIndex is a valid position: with 5 cards,
                // index 4 is updated and index 5 is skipped.
                if (answerCards != null && answerCards.size() >= 1 && questionIndex < answerCards.size()) {
                    QuestionDetailEntity.QuestionCardEntity cardEntity = answerCards.get(questionIndex);
                    // Uses the same 1 for right and 0 for wrong that refreshQuestionState reads
                    // from the question.
                    int rightFlag = correct ? 1 : 0;
                    cardEntity.setIsAnswered(rightFlag);
                    answerCards.set(questionIndex, cardEntity);
                    // 通知Activity更新答题卡数据
                    if (callback != null) {
                        callback.onCardsLoaded(answerCards);
                    }
                    // Painted last, after markAnswered, so the chosen option stays red in the
                    // answered state.
                    highlightUserAnswer();
                }
            }
        });
    }

    /**
     * Color and enabled state are always set together, so the look matches whether the button can
     * be used.
     */
    private void setSubmitButton(int color, boolean enabled) {
        btnSubmit.setBackgroundColor(color);
        btnSubmit.setEnabled(enabled);
    }

    //创建
    public static ExerciseSingleSelectionFragment newInstance(QuestionDetailEntity questionDetail, int questionIndex) {
        Bundle args = new Bundle();
        // The detail goes into MemoryCache under a key based on the index, and the bundle carries
        // only the index; onActivityCreated rebuilds the same key to read the detail back.
        MemoryCache.getInstance().put("ExerciseDetailFragmentP" + questionIndex, questionDetail);
        args.putInt("bundle_key_int", questionIndex);
        ExerciseSingleSelectionFragment fragment = new ExerciseSingleSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
