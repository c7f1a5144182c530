/*
 * Shows one two-option homework question inside HomeworkDetailActivity, lets the user tick one of
 * two radio buttons, and writes that choice back into the shared QuestionDetailEntity. newInstance
 * packs the entity, the question index and a show-result flag into the arguments. onAttach
 * captures the host as activity and callback, and onActivityCreated unpacks the arguments, selects
 * the question and its option list, then runs updateViews and setListeners. Answers are strings
 * whose first comma-separated field is an option id, which restoreSavedAnswer and parseSelection
 * map back to a button position for checkSavedRadio. In result mode the buttons are locked,
 * right/wrong icons are drawn and the answer texts are filled in.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.MaterialLayoutUtils;
import com.app.course.DrawableRes2;
import com.app.course.ViewIds;
import com.app.course.LayoutRes2;
import com.app.course.ui.vip.exercise.ExerciseImageTextLayout;
import com.app.course.ui.vip.exercise.ImageTextLayout;
import com.app.course.ui.vip.exercise.QuestionCardListener;

import java.util.ArrayList;

public class HomeworkJudgmentQuestionFragment extends Fragment {

    private static final String TAG = HomeworkJudgmentQuestionFragment.class.getSimpleName();
    RadioButton rbJudgeA;
    RadioButton rbJudgeB;
    RadioGroup radioGroup;
    ImageTextLayout quesType;

    RelativeLayout rlMaterial;
    ExerciseImageTextLayout imageTextLayout;
    ImageView iv_arrow_up;
    ImageView iv_arrow_down;

    /**
     * Height of rlMaterial recorded on the last collapse and reused by expand; it stays 0 until
     * the first collapse.
     */
    private int materialHeight;
    View viewAnswerDetail;
    private QuestionDetailEntity questionDetail;
    private QuestionDetailEntity.QuestionListEntity question;
    private ArrayList<QuestionDetailEntity.QuestionListEntity.OptionListEntity> optionList;
    private HomeworkDetailActivity activity;
    private Drawable primaryDrawable;
    private Drawable secondDrawable;
    LinearLayout llAnswerRight;
    LinearLayout llAnswerError;
    ImageTextLayout homeworkMyAnswerOrKeys;
    ImageTextLayout tvAnswer;
    ImageTextLayout tvExamPoint;
    ImageTextLayout tvAnalysis;
    LinearLayout llShortAnswerDetail;
    private HomeworkDetailView callback;
    private int questionIndex;
    private boolean showAnswerResult;

    /**
     * Position (0 or 1) of the button the user last checked; buildAnswerResult reads it to pick
     * the option id.
     */
    private int selectedIndex;
    /**
     * Answer string last built by saveAnswer or read from the question; onStart parses it again to
     * re-check the matching button.
     */
    private String savedResult = "";
    /**
     * Stays -1 while no stored id has matched an option, and checkSavedRadio then leaves both
     * buttons as they are.
     */
    private int selectedOptionIndex = -1;

    public HomeworkJudgmentQuestionFragment() {

    }

    /**
     * Takes the first comma field of the stored result as an option id and records the matching
     * option's position. For example, "57," with option ids 56 and 57 gives selectedOptionIndex 1.
     * If no id matches, the previous index is kept, and a non-numeric field throws
     * NumberFormatException.
     */
    private void restoreSavedAnswer() {
        String questionResult = question.getQuestionResult();
        if (TextUtils.isEmpty(questionResult)) {
            return;
        }
        String[] result = questionResult.split(",");
        int resultId = Integer.parseInt(result[0]);
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getId() == resultId) {
                selectedOptionIndex = i;
            }
        }
    }

    // The answer is stored as the chosen option id followed by a comma
    private String buildAnswerResult() {
        // Any selectedIndex other than 0 picks the second option; with ids 56 and 57 and
        // selectedIndex 1 this yields "57,". Both branches need at least two options.
        return selectedIndex == 0 ? optionList.get(0).getId() + "," : optionList.get(1).getId() + ",";
    }

    /**
     * Writes into the list entry at questionIndex inside the shared entity and then hands the
     * whole entity to the host, so the host sees each change as it happens.
     */
    private void saveAnswer() {
        savedResult = buildAnswerResult();
        questionDetail.getQuestionList().get(questionIndex).setQuestionResult(savedResult);
        callback.onQuestionDetailLoaded(questionDetail);
    }

    /**
     * Returns early when the arguments produced no question. Otherwise it binds the title, shows
     * any material, restores the saved choice, and then applies result mode.
     */
    private void updateViews() {
        if (questionDetail == null || question == null) {
            return;
        }

        bindQuestionTitle();

        if (question.getHasMaterial() == 1) {
            llShortAnswerDetail.setVisibility(View.VISIBLE);
            String material = question.getMaterial();
            imageTextLayout.setContent(material);
        }

        // Every isAnswered value except -1 restores the stored selection; in result mode below, 1
        // and 0 also pick the right or wrong banner.
        if (question.getIsAnswered() != -1) {
            restoreSavedAnswer();
            checkSavedRadio();
        }

        // In result mode an isAnswered value other than 1 or 0 leaves both banners as inflated.
        // The three calls then post the icons and re-check on the UI thread, disable the buttons,
        // and fill the answer texts.
        if (showAnswerResult) {
            int isAnswered = question.getIsAnswered();
            if (isAnswered == 1) {
                llAnswerRight.setVisibility(View.VISIBLE);
                llAnswerError.setVisibility(View.GONE);
            } else if (isAnswered == 0) {
                llAnswerRight.setVisibility(View.GONE);
                llAnswerError.setVisibility(View.VISIBLE);
            }

            refreshAnswerState();
            lockOptions();
            showAnswerDetail();
        }
    }

    /**
     * Maps the first id of resultContent (the correct answer) and of questionResult (the user's
     * answer) to the letters A or B by option position. For example, "56," with ids 56 and 57
     * gives "A". An empty string leaves its letter empty.
     */
    private void showAnswerDetail() {
        rbJudgeA.setEnabled(false);
        rbJudgeB.setEnabled(false);
        viewAnswerDetail.setVisibility(View.VISIBLE);
        String resultContent = question.getResultContent();
        String correctString = "";
        String[] choices = new String[]{"A", "B"};
        if (!TextUtils.isEmpty(resultContent)) {
            String[] result = resultContent.split(",");
            for (int i = 0; i < optionList.size(); i++) {
                if (optionList.get(i).getId() == Integer.parseInt(result[0])) {
                    correctString = choices[i];
                }
            }
        }
        String questionResult = question.getQuestionResult();
        String myAnswer = "";
        if (!TextUtils.isEmpty(questionResult)) {
            String[] results = questionResult.split(",");
            for (int i = 0; i < optionList.size(); i++) {
                if (optionList.get(i).getId() == Integer.parseInt(results[0])) {
                    myAnswer = choices[i];
                }
            }
        }
        // Each row gets its label, the label followed by the value, and the "analysis" style tag.
        tvAnswer.setContent("正确答案:", "正确答案:" + correctString, "analysis");
        homeworkMyAnswerOrKeys.setContent("我的答案:", "我的答案:" + myAnswer, "analysis");
        tvExamPoint.setContent("考点:", "考点:" + question.getExamPoint(), "analysis");
        tvAnalysis.setContent("解析:", "解析:" + question.getExpertContent(), "analysis");
    }

    private void setListeners() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sets both buttons explicitly, stores the position and saves at once, so every
                // change of checked button is written back to the host.
                if (checkedId == ViewIds.rb_judgment_A) {
                    rbJudgeA.setChecked(true);
                    rbJudgeB.setChecked(false);
                    selectedIndex = 0;
                    saveAnswer();
                } else if (checkedId == ViewIds.rb_judgment_B) {
                    rbJudgeA.setChecked(false);
                    rbJudgeB.setChecked(true);
                    selectedIndex = 1;
                    saveAnswer();
                }
            }
        });

        // Reads the current height before collapsing so that the down arrow can later expand the
        // panel back to that height.
        iv_arrow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.GONE);
                iv_arrow_down.setVisibility(View.VISIBLE);
                materialHeight = rlMaterial.getHeight();
                MaterialLayoutUtils.collapse(activity, rlMaterial, materialHeight);
            }
        });

        iv_arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.VISIBLE);
                iv_arrow_down.setVisibility(View.GONE);
                // Uses the height stored by the last collapse; the arrows are swapped so that only
                // one of them is visible at a time.
                MaterialLayoutUtils.expand(rlMaterial, materialHeight);
            }
        });
    }

    /**
     * Posts to the host's UI thread; a selectedOptionIndex other than 0 or 1 leaves the buttons
     * unchanged.
     */
    private void checkSavedRadio() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (selectedOptionIndex == 0) {
                    rbJudgeA.setChecked(true);
                    rbJudgeB.setChecked(false);
                } else if (selectedOptionIndex == 1) {
                    rbJudgeA.setChecked(false);
                    rbJudgeB.setChecked(true);
                }

            }
        });
    }

    private void disableRadioButtons() {
        rbJudgeA.setEnabled(false);
        rbJudgeB.setEnabled(false);
    }

    /**
     * Builds the position title from the one-based index, so index 2 of 5 questions gives "3/5"
     * plus a type suffix, and shows it before the question text. Option texts are set only when
     * isDisable is not 1, and they need two options.
     */
    private void bindQuestionTitle() {
        ArrayList<QuestionDetailEntity.QuestionListEntity> questionList = questionDetail.getQuestionList();
        if (questionList == null || questionList.size() == 0) {
            return;
        }
        int total = questionList.size();
        StringBuilder builder = new StringBuilder();
        builder.append(questionIndex + 1).append("/").append(total).append("(判断题)");
        String title = questionIndex + 1 + "/" + total + "(判断题)";

        quesType.setContent(title, title + question.getTitle(), "nameTitle");
        if (1 == question.getIsDisable()) {

        } else {
            rbJudgeA.setText(optionList.get(0).getOptioncolContent());
            rbJudgeB.setText(optionList.get(1).getOptioncolContent());
        }
    }

    private void lockOptions() {
        disableRadioButtons();
    }

    /**
     * Skips without a host; otherwise it draws the result icons and re-ticks the saved button on
     * the UI thread.
     */
    private void refreshAnswerState() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAnswerIcons();
                checkSavedRadio();
            }
        });
    }

    /**
     * Same id-to-position mapping as restoreSavedAnswer, but applied to the given string; onStart
     * passes savedResult.
     */
    private void parseSelection(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String[] results = result.split(",");
        int resultId = Integer.parseInt(results[0]);
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getId() == resultId) {
                selectedOptionIndex = i;
            }
        }
    }

    /**
     * Requires a non-null resultContent, since it is split directly. When isAnswered is 1, only
     * the correct button gets a right icon; when it is 0, the correct button gets a right icon and
     * the other an error icon. If no option id matches, correctString stays empty and the else
     * branches treat B as correct.
     */
    public void showAnswerIcons() {
        Resources resources = getResources();
        int isAnswered = question.getIsAnswered();
        String resultContent = question.getResultContent();
        String[] choices = new String[]{"A", "B"};
        String correctString = "";
        String[] optionStr = resultContent.split(",");
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getId() == Integer.parseInt(optionStr[0])) {
                correctString = choices[i];
            }

        }
        if (isAnswered == 1) {
            if (correctString.equals("A")) {
                primaryDrawable = resources.getDrawable(DrawableRes2.homework_answer_selection_a_right);
                // setCompoundDrawables draws with the bounds it is given, so each drawable is
                // first sized to its minimum width and height.
                primaryDrawable.setBounds(0, 0, primaryDrawable.getMinimumWidth(), primaryDrawable
                        .getMinimumHeight());
                rbJudgeA.setCompoundDrawables(primaryDrawable, null, null, null);
            } else {
                primaryDrawable = resources.getDrawable(DrawableRes2.homework_answer_select_b_right);
                primaryDrawable.setBounds(0, 0, primaryDrawable.getMinimumWidth(), primaryDrawable
                        .getMinimumHeight());
                rbJudgeB.setCompoundDrawables(primaryDrawable, null, null, null);
            }

        } else if (isAnswered == 0) {

            if (correctString.equals("A")) {
                primaryDrawable = resources.getDrawable(DrawableRes2.homework_answer_selection_a_right);
                primaryDrawable.setBounds(0, 0, primaryDrawable.getMinimumWidth(), primaryDrawable
                        .getMinimumHeight());
                rbJudgeA.setCompoundDrawables(primaryDrawable, null, null, null);
                secondDrawable = resources.getDrawable(DrawableRes2.homework_answer_select_b_error);
                secondDrawable.setBounds(0, 0, secondDrawable.getMinimumWidth(), secondDrawable
                        .getMinimumHeight());
                rbJudgeB.setCompoundDrawables(secondDrawable, null, null, null);
            } else {
                primaryDrawable = resources.getDrawable(DrawableRes2.homework_answer_select_a_error);
                primaryDrawable.setBounds(0, 0, primaryDrawable.getMinimumWidth(), primaryDrawable
                        .getMinimumHeight());
                rbJudgeA.setCompoundDrawables(primaryDrawable, null, null, null);
                secondDrawable = resources.getDrawable(DrawableRes2.homework_answer_select_b_right);
                secondDrawable.setBounds(0, 0, secondDrawable.getMinimumWidth(), secondDrawable
                        .getMinimumHeight());
                rbJudgeB.setCompoundDrawables(secondDrawable, null, null, null);
            }

        }
    }

    /**
     * Reads the arguments under the keys written by newInstance. A NullPointerException while
     * picking the question is printed and swallowed, and updateViews then returns early because
     * question is still null. updateViews runs before setListeners, so restoring the saved button
     * here does not call saveAnswer.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            questionDetail = (QuestionDetailEntity) bundle.getSerializable("bundle_key");
            questionDetail.getQuestionList().size();
            showAnswerResult = bundle.getBoolean("bundle_key_list", false);
            questionIndex = bundle.getInt("bundle_key_int");
            try {
                if (questionDetail != null) {
                    ArrayList<QuestionDetailEntity.QuestionListEntity> questionList = questionDetail
                            .getQuestionList();
                    if (questionList == null || questionList.size() == 0) {
                        return;
                    }
                    // A questionIndex outside the list throws IndexOutOfBoundsException, which is
                    // not caught here.
                    question = questionList.get(questionIndex);
                    // Seeds savedResult with the stored answer so that onStart can re-check the
                    // right button.
                    savedResult = question.getQuestionResult();
                    questionDetail.getCardList();
                    optionList = question.getOptionList();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
        updateViews();
        setListeners();
    }

    /**
     * Keeps the host as activity and callback only when it is of those types; otherwise the fields
     * stay null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeworkDetailActivity) {
            activity = (HomeworkDetailActivity) context;
        }
        if (context instanceof QuestionCardListener) {
            QuestionCardListener cardListener = (QuestionCardListener) context;
        }
        if (context instanceof HomeworkDetailView) {
            callback = (HomeworkDetailView) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the view fields through the _ViewBinding class before
        // onActivityCreated uses them.
        View view = inflater.inflate(LayoutRes2.homework_judgment_question, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Re-applies the saved choice whenever the fragment starts. The listeners are set by then, so
     * if this changes the checked button, the answer is saved again.
     */
    @Override
    public void onStart() {
        super.onStart();
        parseSelection(savedResult);
        checkSavedRadio();
    }

    /**
     * The argument keys must match those read in onActivityCreated; i is the question's index in
     * the entity's question list.
     */
    public static HomeworkJudgmentQuestionFragment newInstance(QuestionDetailEntity obj, int i, boolean showResult) {

        Bundle args = new Bundle();
        args.putSerializable("bundle_key", obj);
        args.putInt("bundle_key_int", i);
        args.putBoolean("bundle_key_list", showResult);
        HomeworkJudgmentQuestionFragment fragment = new HomeworkJudgmentQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
