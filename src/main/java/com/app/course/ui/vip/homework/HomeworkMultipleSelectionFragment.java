/*
 * Shows one multiple-choice homework question as a page of the homework detail screen and keeps
 * the learner's picks in the shared question data. The question list, the page index and a
 * show-result flag come in through the arguments that newInstance builds. onActivityCreated reads
 * them, builds one option row per option, then replays any stored answer as highlighted rows. Each
 * tap toggles a row, updates the selected letters and writes the chosen option ids back into the
 * question list before notifying the host. In show-result mode it also marks right and wrong rows,
 * fills in the answer analysis and makes the rows unclickable.
 */
package com.app.course.ui.vip.homework;

import android.app.Activity;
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

import androidx.annotation.NonNull;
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
import java.util.List;

public class HomeworkMultipleSelectionFragment extends Fragment {

    private static final String TAG = HomeworkMultipleSelectionFragment.class.getSimpleName();


    /**
     * The view fields below are filled by the matching binding class when onCreateView binds this
     * fragment, and cleared when it unbinds.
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

    //我的答案or老师解析
    ImageTextLayout homeworkMyAnswerOrKeys;
    //正确答案
    ImageTextLayout tvAnswer;
    ImageTextLayout tvExamPoint;
    ImageTextLayout tvAnalysis;

    /**
     * The question at position in questionDetail's list. Its option ids link the comma-separated
     * answer strings to row indexes.
     */
    private QuestionDetailEntity.QuestionListEntity question;

    /**
     * Set in onAttach only when the host implements HomeworkDetailView, otherwise it stays null.
     */
    private HomeworkDetailView listener;

    private int position;

    /**
     * One flag per option row, in row order, true while that row is selected. setupOptions adds
     * the entries, while highlightOptions and the tap handler only overwrite them, so the list
     * must be filled before either of them runs.
     */
    private List<Boolean> itemStatusList = new ArrayList<>();

    //当前显示的这道题的选项
    private ArrayList<QuestionDetailEntity.QuestionListEntity.OptionListEntity> optionList = new ArrayList<>();

    /**
     * Set in onAttach only when the host is a HomeworkDetailActivity. It supplies colours,
     * resources and the UI thread.
     */
    private HomeworkDetailActivity activity;

    private QuestionDetailEntity questionDetail;

    /**
     * Row i is labelled optionLabels[i], so at most 26 options can get a label.
     */
    private String[] optionLabels = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Row indexes of the options named in the stored answer, rebuilt from scratch by
     * parseUserAnswer.
     */
    private List<Integer> userIndexes = new ArrayList<>();

    /**
     * Labels of the rows selected now. buildAnswerIds turns them back into option ids.
     */
    private List<String> selectedLetters = new ArrayList<>();
    private LayoutInflater inflater;
    private List<String> answerLetters = new ArrayList<>();
    /**
     * Row indexes of the correct options, rebuilt by parseCorrectIndexes from resultContent.
     */
    private List<Integer> correctIndexes = new ArrayList<>();
    private boolean isShowResult;
    private String myAnswer = "";
    /**
     * Row indexes picked by tapping, kept across state saves. The saved answer itself is built
     * from selectedLetters, not from this list.
     */
    private ArrayList<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Height of the material block, captured when it collapses so the down arrow can expand it
     * back to that size.
     */
    private int materialHeight;

    public HomeworkMultipleSelectionFragment() {
    }

    //解析当前用户的答案 用来填充用户的答案的下标
    private void parseUserAnswer() {
        userIndexes.clear();
        // The stored answer is a comma-separated list of option ids, and each id is matched
        // against optionList to find its row. For example, with option ids [10, 12, 15] and an
        // answer of "10,15,", Java's split drops the trailing empty piece, which gives rows 0 and
        // 2.
        String questionResult = question.getQuestionResult();
        if (TextUtils.isEmpty(questionResult)) {
            return;
        }
        String results[] = questionResult.split(",");
        for (String result : results) {
            // An empty piece, such as one from a leading or doubled comma, ends parsing here and
            // the highlight step is skipped.
            if (TextUtils.isEmpty(result)) {
                return;
            }
            int id = Integer.parseInt(result);
            for (int index = 0; index < optionList.size(); index++) {
                if (optionList.get(index).getId() == id) {
                    userIndexes.add(index);
                }
            }
        }
        // Repaints every row from userIndexes, which also brings selectedLetters and
        // itemStatusList into line with it.
        highlightOptions();
    }

    /**
     * Builds the answer in label order, whatever order the rows were tapped in. For example,
     * picking C then A over option ids [10, 12, 15] gives "10,15," with a trailing comma. With
     * nothing selected it returns the empty string.
     */
    private String buildAnswerIds() {
        if (selectedLetters.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < optionLabels.length; i++) {
            for (String letter : selectedLetters) {
                if (letter.equals(optionLabels[i])) {
                    // The label index doubles as the row index. This works because setupOptions
                    // labels the rows in order.
                    builder.append(optionList.get(i).getId()).append(",");
                }
            }
        }
        return builder.toString();
    }

    private void saveAnswer() {
        //拼接答案---拼接选择的选项letter---从0-25 存id值中间以,隔开
        questionDetail.getQuestionList().get(position).setQuestionResult(buildAnswerIds());
        listener.onQuestionDetailLoaded(questionDetail);

    }

    /**
     * Packs the detail, the page index and the show-result flag under the keys that
     * onActivityCreated reads back.
     */
    public static HomeworkMultipleSelectionFragment newInstance(QuestionDetailEntity questionDetail, int position, boolean isShowResult) {
        Bundle args = new Bundle();
        args.putSerializable("bundle_key", questionDetail);
        args.putInt("bundle_key_int", position);
        args.putBoolean("bundle_key_list", isShowResult);
        HomeworkMultipleSelectionFragment fragment = new HomeworkMultipleSelectionFragment();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Maps the correct option ids to row indexes the same way parseUserAnswer does, but without
     * highlighting anything.
     */
    private void parseCorrectIndexes() {
        correctIndexes.clear();
        String resultContent = question.getResultContent();
        if (TextUtils.isEmpty(resultContent)) {
            return;
        }
        String answerIds[] = resultContent.split(",");
        for (String answerId : answerIds) {
            int id = Integer.parseInt(answerId);
            for (int index = 0; index < optionList.size(); index++) {
                if (optionList.get(index).getId() == id) {
                    correctIndexes.add(index);
                }
            }
        }
    }

    /**
     * setupOptions must run first, because highlighting walks the option rows and writes into the
     * itemStatusList entries that it creates.
     */
    private void setupAnswerState() {
        setupOptions();
        // A value of -1 marks an unanswered question. Below, 1 is read as right and 0 as wrong,
        // and any other value leaves both banners as they are.
        int isAnswer = question.getIsAnswered();
        //用户答案
        if (-1 != isAnswer) { //ture:用户答案不等于空
            parseUserAnswer();
        }
        if (isShowResult) {
            if (isAnswer == 1) {
                llAnswerRight.setVisibility(View.VISIBLE);
                llAnswerError.setVisibility(View.GONE);
            } else if (isAnswer == 0) {
                llAnswerRight.setVisibility(View.GONE);
                llAnswerError.setVisibility(View.VISIBLE);
            }
            // parseUserAnswer clears userIndexes first, so calling it a second time gives the same
            // list without duplicates. correctIndexes is then filled before the icons use it.
            parseUserAnswer();
            parseCorrectIndexes(); //--->correctIndexes
            showCorrectnessIcons();//显示对号×
            showDetailAndDisable();//显示正确答案和禁用
        }
    }

    private void showAnswerDetail() {
        viewAnswerDetail.setVisibility(View.VISIBLE);
        //后台返回答案resultContent
        String answerString = question.getResultContent();
        String myAnswerString = "";//我的答案
        String correctAnswerString = "";//正确答案
        if (!TextUtils.isEmpty(answerString)) {
            //获取正确答案id数组
            String[] answerIds = answerString.split(",");
            for (String answerId : answerIds) {
                answerLetters.add(correctAnswerString);
                for (int index = 0; index < optionList.size(); index++) {
                    if (optionList.get(index).getId() == Integer.parseInt(answerId)) {
                        correctAnswerString += optionLabels[index];
                    }
                }
            }
        }

        for (int index = 0; index < userIndexes.size(); index++) {
            myAnswerString += optionLabels[userIndexes.get(index)];
        }

        tvAnswer.setContent("正确答案:", "正确答案:" + correctAnswerString, "analysis");
        homeworkMyAnswerOrKeys.setContent("我的答案:", "我的答案:" + myAnswerString, "analysis");
        tvExamPoint.setContent("考点:", "考点:" + question.getExamPoint(), "analysis");
        tvAnalysis.setContent("解析:", "解析:" + question.getExpertContent(), "analysis");
    }

    //上下箭头的点击处理
    private void setupArrowListeners() {
        // Collapsing records the block's current height so that expanding restores it. An expand
        // before any collapse passes 0.
        iv_arrow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.GONE);
                iv_arrow_down.setVisibility(View.VISIBLE);
                //当前可视区域高度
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
     * Walks the option rows in order and marks row i as selected exactly when userIndexes contains
     * i, resetting every other row. It needs itemStatusList to hold one entry per row.
     */
    private void highlightOptions() {
        List<View> childViewList = new ArrayList<>();
        for (int i = 0; i < optionLayout.getChildCount(); i++) {
            childViewList.add(optionLayout.getChildAt(i));
        }
        for (int index = 0; index < childViewList.size(); index++) {
            View view = childViewList.get(index);
            TextView textView = view.findViewById(ViewIds.homework_option);
            if (userIndexes.contains(index)) {
                textView.setBackgroundResource(DrawableRes2.radius_line_bg_red);
                textView.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_ce0000));
                itemStatusList.set(index, true);
                // The check stops a label from being added twice when the answer is replayed, for
                // example from onStart after onActivityCreated.
                if (!selectedLetters.contains(optionLabels[index])) {
                    selectedLetters.add(optionLabels[index]);
                }
            } else {
                textView.setBackgroundResource(DrawableRes2.radius_line_bg_grey);
                textView.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_323232));
                itemStatusList.set(index, false);
                selectedLetters.remove(optionLabels[index]);
            }
        }
    }

    //禁用所有选项
    private void disableOptions() {
        // Only the row views lose clickability; their child views are left unchanged.
        for (int index = 0; index < optionLayout.getChildCount(); index++) {
            View view = optionLayout.getChildAt(index);
            view.setClickable(false);
        }
    }

    //id-->选项文本
    private void setupOptions() {
        // The header reads page/total, so the third of ten questions shows "3/10".
        int page = position + 1;
        int maxPage = questionDetail.getQuestionList().size();

        //多选题
        String quesTypeStr = page + "/" + maxPage + "(多选题)";
        quesType.setContent(quesTypeStr, quesTypeStr + question.getTitle(), "nameTitle");
        // A disabled question gets only its header. No rows are built, so the later highlight and
        // icon passes find no rows to change.
        if (1 == question.getIsDisable())
            return;
        if (optionList != null && optionList.size() != 0) {
            // Resets the selection state before one row is added per option.
            itemStatusList.clear();
            selectedLetters.clear();
            int count = optionList.size();
            for (int i = 0; i < count; i++) {
                final int optionIndex = i;
                // Inflating with a null parent drops the row root's layout attributes, so addView
                // applies optionLayout's default layout params.
                View view = inflater.inflate(LayoutRes2.homework_option_item, null);
                ImageTextLayout optionContent = view.findViewById(ViewIds.homework_title);
                TextView tvOptionText = view.findViewById(ViewIds.homework_option);

                ImageView optionIcon = view.findViewById(ViewIds.homework_option_icon);
                tvOptionText.setText(optionLabels[i]);
                optionContent.setContent(null, optionList.get(i).getOptioncolContent(), "content");
                optionLayout.addView(view);
                // The status entry is added together with the row, so index i in both stays in
                // step.
                itemStatusList.add(false);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds the tapped row's index by comparing views. This loop's i shadows
                        // the outer counter, while optionIndex holds the same index captured when
                        // the row was built.
                        for (int i = 0; i < optionLayout.getChildCount(); i++) {
                            View childView = optionLayout.getChildAt(i);

                            if (childView == v) {
                                TextView optionText = childView.findViewById(ViewIds.homework_option);
                                //当用户点击已选中的时，要取消其中的状态
                                if (itemStatusList.get(i)) {
                                    optionText.setBackgroundResource(DrawableRes2.radius_line_bg_grey);
                                    optionText.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_323232));
                                    itemStatusList.set(i, false);
                                    // The label is read back from the row's text, which
                                    // setupOptions set to optionLabels[i].
                                    selectedLetters.remove(optionText.getText().toString());
                                    saveAnswer();
                                    if (selectedIndexes.contains(optionIndex)) {
                                        // Integer.valueOf makes this remove by value rather than
                                        // by list position.
                                        selectedIndexes.remove(Integer.valueOf(optionIndex));
                                    }
                                } else {
                                    optionText.setBackgroundResource(DrawableRes2.radius_line_bg_red);
                                    optionText.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_ce0000));
                                    itemStatusList.set(i, true);
                                    selectedLetters.add(optionText.getText().toString());
                                    saveAnswer();
                                    selectedIndexes.add(optionIndex);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    private void showDetailAndDisable() {
        showAnswerDetail();
        disableOptions();
    }

    /**
     * The icons are set on the UI thread through the host activity. With no activity attached,
     * nothing is shown.
     */
    private void showCorrectnessIcons() {
        Activity currentActivity = activity;
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<View> childViewList = new ArrayList<>();

                for (int i = 0; i < optionLayout.getChildCount(); i++) {
                    childViewList.add(optionLayout.getChildAt(i));
                }

                // For a correct answer, only the correct rows show their icon, using the drawable
                // the layout already gives it.
                if (question.getIsAnswered() == 1) {//正确
                    for (int i = 0; i < childViewList.size(); i++) {
                        View childView = childViewList.get(i);
                        ImageView optionIcon = childView.findViewById(ViewIds.homework_option_icon);
                        if (correctIndexes.contains(i)) {
                            optionIcon.setVisibility(View.VISIBLE);
                        }

                    }
                } else if (question.getIsAnswered() == 0) {//错误
                    for (int i = 0; i < childViewList.size(); i++) {
                        View childView = childViewList.get(i);
                        ImageView optionIcon = childView.findViewById(ViewIds.homework_option_icon);
                        if(userIndexes.contains(i)){
                            optionIcon.setBackground(activity.getResources().getDrawable(DrawableRes2.error_tip_icon));
                            optionIcon.setVisibility(View.VISIBLE);
                        }
                        if (correctIndexes.contains(i)) {
                            optionIcon.setBackground(activity.getResources().getDrawable(DrawableRes2.right_tip_icon));
                            optionIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restores the tapped row indexes saved by onSaveInstanceState. Without saved state, the
        // empty list stays.
        if (savedInstanceState != null && savedInstanceState.getIntegerArrayList("selectedIndexList") != null) {
            selectedIndexes = savedInstanceState.getIntegerArrayList("selectedIndexList");//---习题界面切换回来选中的ID
        }
        Bundle args = getArguments();
        if (args != null) {
            questionDetail = (QuestionDetailEntity) args.getSerializable("bundle_key");
            position = args.getInt("bundle_key_int");
            isShowResult = args.getBoolean("bundle_key_list", false);
            // If the question list is missing, the NullPointerException is only printed and setup
            // continues.
            try {
                question = questionDetail.getQuestionList().get(position);
                myAnswer = question.getQuestionResult();
                optionList = question.getOptionList();
                questionDetail.getCardList();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        setupAnswerState();
        setupArrowListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(TAG, "onAttach()方法");
        if (context instanceof HomeworkDetailActivity) {
            activity = (HomeworkDetailActivity) context;
        }

        if (context instanceof QuestionCardListener) {
            QuestionCardListener card = (QuestionCardListener) context;

        }

        if (context instanceof HomeworkDetailView) {
            listener = (HomeworkDetailView) context;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()方法");
        View view = inflater.inflate(LayoutRes2.homework_multiple_selection_question, container, false);
        ButterKnife.bind(this, view);
        this.inflater = inflater;
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "执行onSaveInstanceState()方法");
        outState.putString("myAnswer", myAnswer);
        outState.putIntegerArrayList("selectedIndexList", selectedIndexes);
    }

    @Override
    public void onStart() {
        super.onStart();
        parseUserAnswer();
    }
}
