/*
 * Shows one single-choice homework question, records the user's choice into the shared question
 * set, and can show the graded result. newInstance packs the question set, the question index and
 * a show-result flag into arguments, and onActivityCreated unpacks them before rendering. Each
 * option is a row inflated into optionLayout. A click paints the row, saves the chosen option's id
 * string back into the question set, and reports it through HomeworkDetailView. Choices are stored
 * as an option-id string ending in a comma and mapped back to indexes by id. onStart replays the
 * stored choice, while onPause and onSaveInstanceState track time on the question and the
 * selection.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.MaterialLayoutUtils;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.ui.vip.exercise.ExerciseImageTextLayout;
import com.app.course.ui.vip.exercise.ImageTextLayout;
import com.app.course.ui.vip.exercise.QuestionCardListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业单选题
 */
public class HomeworkSingleSelectionFragment extends Fragment {

    /**
     * These view fields are filled by the ButterKnife binding in onCreateView and set back to null
     * when it is unbound.
     */
    ImageTextLayout quesType;
    LinearLayout llShortAnswerDetail;
    RelativeLayout rlMaterial;
    ExerciseImageTextLayout imageTextLayout;
    ImageView iv_arrow_up;
    ImageView iv_arrow_down;
    LinearLayout optionLayout;
    View viewAnswerDetail;
    LinearLayout llAnswerRight;
    LinearLayout llAnswerError;

    ImageTextLayout homeworkMyAnswerOrKeys;
    ImageTextLayout tvAnswer; //答案
    ImageTextLayout tvExamPoint;
    ImageTextLayout tvAnalysis; //解析

    private int questionIndex; //试题索引
    private QuestionDetailEntity questionDetail;    //试题对象
    private boolean showResult;          //是否显示结果
    private QuestionDetailEntity.QuestionListEntity question;

    /**
     * Taken from the question in onActivityCreated; index i of this list lines up with letters[i]
     * and with optionViews[i].
     */
    private ArrayList<QuestionDetailEntity.QuestionListEntity.OptionListEntity> options;

    /**
     * Remains -1 when nothing is chosen, so no option row matches it when painting or marking.
     */
    private int selectedIndex = -1; //选择索引
    private String selectedLetter;

    /**
     * Letter i labels option i, so at most 26 options can be labelled.
     */
    private String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Filled in setOptions with each option id mapped to its displayed letter.
     */
    private Map<Integer, String> optionIdToLetter = new HashMap<>(); //存储选项id和选项字母的对应关系

    private HomeworkDetailActivity activity;

    private LayoutInflater layoutInflater;

    private HomeworkDetailView listener;

    /**
     * Holds the letter TextView of each option row, not the row itself; it is rebuilt on each
     * setOptions call.
     */
    private List<View> optionViews;

    private int materialHeight;

    /**
     * Read in onActivityCreated, updated on each new choice, and replayed in onStart, so the
     * stored choice is repainted each time the fragment starts.
     */
    private String savedResult = ""; //提取出来的答案
    /**
     * Index of the option whose id matches the question's resultContent; it stays 0 if no option
     * matches.
     */
    private int savedAnswerIndex; //正确答案对应的索引

    private long startTime = 0; //开始作答时间

    /**
     * Seconds spent on the question, set in onPause and saved with the instance state.
     */
    private int responseTime = 0;

    private static final String TAG = HomeworkSingleSelectionFragment.class.getSimpleName(); //日志标签

    public HomeworkSingleSelectionFragment() {

    }

    //恢复选择
    private void restoreSavedSelection() {
        // Takes the id before the first comma, so "12," gives 12. If several options share that id
        // the last match wins, and if none match selectedIndex keeps its old value.
        String savedOption = question.getQuestionResult();
        if (TextUtils.isEmpty(savedOption)) return;
        int optionId = Integer.parseInt(savedOption.split(",")[0]);
        for (int i = 0; i < options.size(); i++) {
            int tempId = options.get(i).getId();
            if (tempId == optionId) {
                selectedIndex = i;
            }
        }
        highlightSelectedOption();
    }

    //保存答案
    private void saveAnswer() {
        // Writes the choice into the shared question set before notifying the listener, so the
        // listener receives the entity with this answer already stored.
        savedResult = getResultString();
        questionDetail.getQuestionList().get(questionIndex).setQuestionResult(savedResult);
        listener.onQuestionDetailLoaded(questionDetail);
    }

    private void restoreSavedIndex() {
        // Same id lookup as restoreSavedSelection, but it reads the correct answer and stores its
        // index for markOptionResults.
        String savedOption = question.getResultContent();
        if (TextUtils.isEmpty(savedOption)) {
            return;
        }
        int optionId = Integer.parseInt(savedOption.split(",")[0]);
        for (int i = 0; i < options.size(); i++) {
            int tempId = options.get(i).getId();
            if (tempId == optionId) {
                savedAnswerIndex = i;
            }
        }
    }

    //渲染试题
    private void renderQuestion() {
        // Returns early when the arguments could not be unpacked. setOptions must run first
        // because the restore and mark steps paint the views it creates.
        if (questionDetail == null || question == null) {
            return;
        }
        setOptions();
        if (question.getHasMaterial() == 1) {
            llShortAnswerDetail.setVisibility(View.VISIBLE);
            String div = question.getMaterial();
            imageTextLayout.setContent(div);
        }
        int resultType = question.getIsAnswered();
        // An isAnswered value of -1 skips restoring the choice, so no option is highlighted.
        if (resultType != -1) {
            restoreSavedSelection();
        }

        if (showResult) {

            // Value 1 shows the right-answer panel and value 0 shows the error panel; any other
            // value leaves both as they are.
            if (resultType == 1) {
                llAnswerRight.setVisibility(View.VISIBLE);
                llAnswerError.setVisibility(View.GONE);
            } else if (resultType == 0) {
                llAnswerRight.setVisibility(View.GONE);
                llAnswerError.setVisibility(View.VISIBLE);
            }
            // Runs before markOptionResults because marking reads savedAnswerIndex.
            restoreSavedIndex();

            markOptionResults();

            showResultView();
        }
    }

    /**
     * Turns option ids back into letters by position. For example, with option ids [11, 12, 13]
     * and a resultContent of "12,", the correct answer becomes "B".
     */
    private void showAnswerDetail() {
        viewAnswerDetail.setVisibility(View.VISIBLE);
        //正确答案
        String result = question.getResultContent();
        String correctAnswer = "";
        if (!TextUtils.isEmpty(result)) {
            String[] results = result.split(",");
            for (int i = 0; i < options.size(); i++) {
                int tempId = options.get(i).getId();
                if (tempId == Integer.parseInt(results[0])) {
                    correctAnswer = letters[i];
                }
            }
        }

        //我的答案
        String answer = question.getQuestionResult();
        String myAnswer = "";
        if (!TextUtils.isEmpty(answer)) {
            String savedOption = answer.split(",")[0];
            int optionId = Integer.parseInt(savedOption);
            for (int i = 0; i < options.size(); i++) {
                int tempId = options.get(i).getId();
                if (tempId == optionId) {
                    myAnswer = letters[i];
                }
            }
        }

        tvAnswer.setContent("正确答案:", "正确答案:" + correctAnswer, "analysis");
        homeworkMyAnswerOrKeys.setContent("我的答案:", "我的答案:" + myAnswer, "analysis");
        tvExamPoint.setContent("考点:", "考点:" + question.getExamPoint(), "analysis");
        tvAnalysis.setContent("解析:", "解析:" + question.getExpertContent(), "analysis");
    }

    private void bindArrowListeners() {
        iv_arrow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.GONE);
                iv_arrow_down.setVisibility(View.VISIBLE);

                //先获取内容的高度值, 再隐藏, 再点击箭头向下, 还原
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
     * Paints the letter at selectedIndex red and every other letter grey. runOnUiThread runs at
     * once when it is already called on the UI thread.
     */
    private void highlightSelectedOption() {
        String optionIndex = "setOptions: optionIndex = " + selectedIndex;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < optionViews.size(); i++) {
                    TextView optionView = (TextView) optionViews.get(i);
                    if (selectedIndex == i) {
                        optionView.setBackgroundResource(DrawableRes2.radius_line_bg_red);
                        optionView.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_ce0000));
                    } else {
                        optionView.setBackgroundResource(DrawableRes2.radius_line_bg_grey);
                        optionView.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_323232));
                    }
                }
            }
        });
    }

    //锁定选项不能点击
    private void disableOptionClicks() {
        for (int i = 0; i < optionLayout.getChildCount(); i++) {
            View optionView = optionLayout.getChildAt(i);
            optionView.setClickable(false);
        }
    }

    private void setOptions() {
        optionViews = new ArrayList<>();
        int questionListSize = questionDetail.getQuestionList().size();
        // For index 2 in a set of 10 questions, the title reads "3/10(单选题)" and is followed by the
        // question text.
        String questionTitle = (questionIndex + 1) + "/" + questionListSize + "(单选题)";
        quesType.setContent(questionTitle, questionTitle + question.getTitle(), "nameTitle");
        int isDelete = question.getIsDisable();
        // A disabled question shows only its title, so optionViews stays empty and no option can
        // be chosen.
        if (1 == isDelete) {
            return;
        }

        List<QuestionDetailEntity.QuestionListEntity.OptionListEntity> optionLists = question.getOptionList();

        if (optionLists == null || optionLists.size() == 0) {
            return;
        }

        int optionCol = optionLists.size();
        for (int i = 0; i < optionCol; i++) {
            final int index = i;
            // Each row is inflated without a parent and then added to optionLayout, so rows appear
            // in option order.
            final View optionView = layoutInflater.inflate(LayoutRes2.homework_option_item, null);
            final ImageTextLayout title = optionView.findViewById(ViewIds.homework_title);
            final TextView option = optionView.findViewById(ViewIds.homework_option);
            final ImageView optionIcon = optionView.findViewById(ViewIds.homework_option_icon);
            option.setText(letters[i]);                             //显示字母
            title.setContent(null, optionLists.get(i).getOptioncolContent(), "content");
            optionLayout.addView(optionView);
            optionViews.add(option);
            optionIdToLetter.put(optionLists.get(i).getId(), letters[i]);
            // Each pass of the loop greys one letter and then paints the clicked row's letter red,
            // so every letter ends grey except the clicked one. selectedLetter is set before
            // saveAnswer because getResultString builds the stored id from it.
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (View optionView : optionViews) {
                        optionView.setBackgroundResource(DrawableRes2.radius_line_bg_grey);
                        ((TextView) optionView).setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_323232));
                        TextView optionText = v.findViewById(ViewIds.homework_option);
                        optionText.setBackgroundResource(DrawableRes2.radius_line_bg_red);
                        optionText.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_ce0000));
                        selectedLetter = optionText.getText().toString();
                        saveAnswer();
                        selectedIndex = index;
                    }
                }
            });

        }
    }

    private void showResultView() {
        showAnswerDetail();
        disableOptionClicks();
    }

    //用对号或者错号标记选中的选项的结果
    private void markOptionResults() {
        // Reads the rows themselves from optionLayout, because the icon lives in the row and not
        // in the letter TextView kept in optionViews.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<View> optionViews = new ArrayList<>();
                for (int i = 0; i < optionLayout.getChildCount(); i++) {
                    optionViews.add(optionLayout.getChildAt(i));
                }
                int result = question.getIsAnswered();
                if (result == 1) {
                    for (int i = 0; i < optionViews.size(); i++) {
                        ImageView tipImage = optionViews.get(i).findViewById(ViewIds.homework_option_icon);
                        if (selectedIndex == i) {
                            tipImage.setBackgroundResource(DrawableRes2.right_tip_icon);
                            tipImage.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (result == 0) {
                    // On a wrong answer the chosen row gets the error icon and the correct row
                    // gets the right icon. If both are the same row, the right icon is applied
                    // last and wins.
                    for (int i = 0; i < optionViews.size(); i++) {
                        ImageView tipImage = optionViews.get(i).findViewById(ViewIds.homework_option_icon);
                        if (selectedIndex == i) {
                            tipImage.setBackgroundResource(DrawableRes2.error_tip_icon);
                            tipImage.setVisibility(View.VISIBLE);
                        }
                        if (savedAnswerIndex == i) {
                            tipImage.setBackgroundResource(DrawableRes2.right_tip_icon);
                            tipImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    //恢复选择结果
    private void restoreSelectionFromResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Used from onStart with the stored result string; it follows the same id lookup and then
        // repaints the letters.
        int id = Integer.parseInt(result.split(",")[0]); //试题选项id
        for (int i = 0; i < options.size(); i++) {
            int tempId = options.get(i).getId();
            if (tempId == id) {
                selectedIndex = i;
            }
        }
        highlightSelectedOption();
    }

    //选项结果 (格式: 选项id,)
    public String getResultString() {
        // Maps the chosen letter back to its position and returns that option's id with a trailing
        // comma. For example, "B" with option ids [11, 12] gives "12,". The trailing comma is why
        // readers split on "," and take the first part.
        if (TextUtils.isEmpty(selectedLetter)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < letters.length; i++) {
            String letter = letters[i];
            if (selectedLetter.equals(letter)) {
                builder.append(options.get(i).getId()).append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Argument keys must match newInstance. If anything in the chain is null, the exception is
        // caught and question stays null, so renderQuestion does nothing.
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            questionDetail = (QuestionDetailEntity) args.getSerializable("bundle_key");
            questionIndex = args.getInt("bundle_key_int");
            showResult = args.getBoolean("bundle_Key_list");
            try {
                question = questionDetail.getQuestionList().get(questionIndex);
                savedResult = question.getQuestionResult();
                questionDetail.getCardList();
                options = question.getOptionList();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
        renderQuestion();               //渲染试题
        bindArrowListeners();
        // The saved index is applied after rendering. onStart then runs
        // restoreSelectionFromResult, which replaces it whenever the stored result matches an
        // option.
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("optionIndex", -1);
            responseTime = savedInstanceState.getInt("responseTime");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(TAG, "onAttach()方法");
        if (context instanceof HomeworkDetailActivity) {
            activity = (HomeworkDetailActivity) context;
        }
        if (context instanceof QuestionCardListener) {
            QuestionCardListener listener = (QuestionCardListener) context;
        }
        if (context instanceof HomeworkDetailView) {
            listener = (HomeworkDetailView) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()方法");
        // Binding fills the view fields through the generated _ViewBinding. The inflater is kept
        // because setOptions inflates option rows later.
        View rootView = inflater.inflate(LayoutRes2.homework_single_selection_question, container, false);

        ButterKnife.bind(this, rootView);
        layoutInflater = inflater;

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Whole seconds since the last onStart. For example, starting at 10,000 ms and pausing at
        // 75,500 ms gives 65.
        long endTime = System.currentTimeMillis();
        responseTime = (int) ((endTime - startTime) / 1000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "执行onSaveInstanceState()方法");
        // These keys are the ones read back in onActivityCreated.
        outState.putInt("optionIndex", selectedIndex);
        outState.putInt("responseTime", responseTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on each start, so responseTime covers only the most recent visible span.
        startTime = System.currentTimeMillis();

        restoreSelectionFromResult(savedResult);
    }

    //传入数据, 返回该类的实例
    public static HomeworkSingleSelectionFragment newInstance(QuestionDetailEntity questionDetail, int index, boolean showResult) {
        Bundle args = new Bundle();
        args.putSerializable("bundle_key", questionDetail);
        args.putInt("bundle_key_int", index);
        args.putBoolean("bundle_Key_list", showResult);
        HomeworkSingleSelectionFragment fragment = new HomeworkSingleSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
