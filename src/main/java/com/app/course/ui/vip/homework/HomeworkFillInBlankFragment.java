/*
 * Shows one fill-in-the-blank question and writes the typed answers back into the shared question
 * detail. onAttach takes the hosting HomeworkDetailActivity as the context for new views and, when
 * it implements HomeworkDetailView, as the callback. onActivityCreated reads the entity, position
 * and review flag from the arguments; bindQuestion then builds one EditText per blank, and
 * setListeners wires them up. Each text change joins all blanks with the separator "#,#" into the
 * question's result and hands the whole entity back through the callback. onStart splits the saved
 * string back into the boxes. In review mode the answer, exam point and analysis are shown and the
 * boxes are disabled.
 */
package com.app.course.ui.vip.homework;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.MaterialLayoutUtils;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ui.vip.exercise.ExerciseImageTextLayout;
import com.app.course.ui.vip.exercise.ImageTextLayout;
import com.app.course.ui.vip.exercise.QuestionCardListener;

import java.util.ArrayList;

public class HomeworkFillInBlankFragment extends Fragment {

    private static final String TAG = HomeworkFillInBlankFragment.class.getSimpleName();
    ImageTextLayout quesType; //题目题型和题干
    LinearLayout llShortAnswerDetail;
    RelativeLayout rlMaterial;
    ExerciseImageTextLayout imageTextLayout; //材料
    ImageView iv_arrow_up; //箭头向上（展开状态）
    ImageView iv_arrow_down; //箭头展开（收起状态）
    LinearLayout llFillInBlank; //装载填空的线性布局
    EditText etFirst; //只是一个填空的view
    View viewAnswerDetail;
    LinearLayout llAnswerRight;
    LinearLayout llAnswerError;
    ImageTextLayout tvAnswer;//显示正确答案
    ImageTextLayout tvExamPoint;//考点
    ImageTextLayout tvAnalysis;//解析

    private HomeworkDetailActivity activity;
    private int position;
    /**
     * Read from the "questionDetail_list" argument, which carries the adapter's fromList flag.
     */
    private boolean reviewMode;

    private QuestionDetailEntity questionDetail;
    private QuestionDetailEntity.QuestionListEntity question;
    private HomeworkDetailView callback;
    /**
     * Height of the material panel, measured just before collapsing and reused to expand it to the
     * same size.
     */
    private int materialHeight;

    /**
     * One box per blank, created in bindQuestion. It stays null when the question is disabled,
     * which is why setListeners and fillAnswers check it.
     */
    private EditText[] answerEditTexts;
    private ArrayList<QuestionDetailEntity.QuestionListEntity.OptionListEntity> optionList = new ArrayList<>();
    /**
     * The latest joined answer string. It starts as the question's stored result and is replaced
     * on every save, so onStart can refill the boxes.
     */
    private String savedResult = "";

    public HomeworkFillInBlankFragment() {

    }

    /**
     * The keys written here are the ones onActivityCreated reads back. The entity must be
     * Serializable to go into the Bundle.
     */
    public static HomeworkFillInBlankFragment newInstance(QuestionDetailEntity questionDetail,
                                                          int position, boolean fromList) {
        Bundle args = new Bundle();
        HomeworkFillInBlankFragment fragment = new HomeworkFillInBlankFragment();
        args.putSerializable("questionDetail", questionDetail);
        args.putInt("position", position);
        args.putBoolean("questionDetail_list", fromList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建输入框
     */
    private EditText createAnswerEditText() {
        // Built with the activity as its context, so onAttach must already have set activity.
        EditText editText = new EditText(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(params);
        // Sizes are given in dp and converted to pixels: 120 dp minimum height, a 15 dp top margin
        // and 10 dp padding on every side.
        editText.setMinHeight((int) DensityUtils.dpToPx(activity, 120));

        ((LinearLayout.LayoutParams) editText.getLayoutParams()).setMargins(0, (int) DensityUtils.dpToPx(activity, 15), 0, 0);

        editText.setPadding((int) DensityUtils.dpToPx(activity, 10), (int) DensityUtils.dpToPx(activity, 10), (int) DensityUtils.dpToPx(activity, 10), (int) DensityUtils.dpToPx(activity, 10));
        editText.setHint("请输入答案");
        editText.setGravity(Gravity.LEFT | Gravity.TOP);
        editText.setTextSize(14);
        editText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_323232));
        editText.setHintTextColor(activity.getResources().getColor(ColorRes2.color_value_888888));
        editText.setBackgroundResource(DrawableRes2.edit_text_bg);
        return editText;
    }

    /**
     * 恢复答案
     */
    private void restoreAnswers(){
        String questionResult = question.getQuestionResult();
        if(TextUtils.isEmpty(questionResult)){
            return;
        }
        // Example: the stored result "A#,# #,#" splits into "A" and " ". Java's split drops
        // trailing empty strings, so the final separator adds no extra piece. Piece i goes into
        // box i, so the number of pieces must not exceed the number of blanks.
        String[] answerStrings = questionResult.split("#,#");
        for(int i=0;i<answerStrings.length;i++){
            answerEditTexts[i].setText(answerStrings[i]);
        }
    }

    /**
     * Writes the result into the entity's own question list, then passes the entity to the
     * callback so the activity holds the updated answer.
     */
    private void saveAnswers(){
        ArrayList<QuestionDetailEntity.QuestionListEntity> questionList = questionDetail.getQuestionList();
        //设置结果
        savedResult = buildResultString();
        questionList.get(position).setQuestionResult(savedResult);
        callback.onQuestionDetailLoaded(questionDetail);
    }

    /**
     * 绑定题目数据
     */
    private void bindQuestion() {
        if (questionDetail == null || question == null) return;

        // Example: position 2 in a list of 5 gives "3/5(填空题)". That prefix is passed both on its
        // own and in front of the title.
        String quesTypeAndTitle = (position + 1) + "/" + questionDetail.getQuestionList().size() + "(填空题)";
        quesType.setContent(quesTypeAndTitle, quesTypeAndTitle + question.getTitle(), "nameTitle");

        /*# 是否禁用 (0: 正常 1: 禁用) */
        if (question.getIsDisable() == 1) return;

        /*# 是否有材料 (0: 正常 1: 有材料) */
        if (question.getHasMaterial() == 1) {
            llShortAnswerDetail.setVisibility(View.VISIBLE);
            String material =question.getMaterial();
            imageTextLayout.setContent(material);

        }

        //创建填空数量的文本框
        answerEditTexts = new EditText[question.getFillinBlankSize()];
        for(int i=0;i<answerEditTexts.length;i++){
            answerEditTexts[i] = createAnswerEditText();
            llFillInBlank.addView(answerEditTexts[i]);
        }
        // Stored answers are restored only when isAnswered is not -1, and restoreAnswers also
        // returns early when the result is empty.
        if (question.getIsAnswered() != -1) {
            restoreAnswers();
        }

        //查看答案
        if (reviewMode) {
            // Only an isAnswered value of exactly 1 shows the right-answer banner. Any other
            // value, including -1, shows the error banner.
            boolean rightFlag = question.getIsAnswered() == 1 ? true : false;
            if (rightFlag) {
                llAnswerRight.setVisibility(View.VISIBLE);
                llAnswerError.setVisibility(View.GONE);
            } else {
                llAnswerRight.setVisibility(View.GONE);
                llAnswerError.setVisibility(View.VISIBLE);
            }
            showAnswerDetail();
            disableAnswers();
        }

    }

    /**
     * Every box adds one piece followed by "#,#", and an empty box adds a single space so the
     * positions stay aligned. Example: boxes "x", "" and "y" give "x#,# #,#y#,#", which splits
     * back into three pieces.
     */
    private String buildResultString(){
        StringBuilder resultBuilder = new StringBuilder();
        for(EditText editText : answerEditTexts){
            if(TextUtils.isEmpty(editText.getText().toString())){
                resultBuilder.append(" "+"#,#");
            }else{
                resultBuilder.append(editText.getText().toString()+"#,#");
            }
        }
        return resultBuilder.toString();
    }
    private void showAnswerDetail() {
        viewAnswerDetail.setVisibility(View.VISIBLE);
        // The correct-answer text is each option's content followed by a space. This replaces the
        // optionList field with the question's own list.
        optionList = question.getOptionList();
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < optionList.size(); j++) {
            sb.append(optionList.get(j).getOptioncolContent() + " ");
        }
        tvAnswer.setContent("正确答案:", "正确答案:" + sb.toString(), "analysis");
        tvExamPoint.setContent("考点:", "考点:" + question.getExamPoint(), "analysis");
        tvAnalysis.setContent("解析:", "解析:" + question.getExpertContent(), "analysis");
    }

    private void setListeners() {
        // 禁用的题目没有创建输入框
        if (answerEditTexts != null) {
            for(EditText editText : answerEditTexts){
                // Each change in any box rebuilds the result from all the boxes and saves it. The
                // watchers are added after bindQuestion, so restoring answers there triggers no
                // save, but the refill in onStart does.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        saveAnswers();
                    }
                });
            }
        }
        iv_arrow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.GONE);
                iv_arrow_down.setVisibility(View.VISIBLE);
                // The height is read while the panel is still expanded, so that expand can restore
                // it later.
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

    private void disableAnswers(){
        // Called only from bindQuestion after the boxes exist, so answerEditTexts is not null
        // here.
        for(EditText editText : answerEditTexts){
            editText.setTextColor(Color.parseColor("#888888"));
            editText.setEnabled(false);
        }
    }

    private void fillAnswers(String answerStrings){
        // Does nothing when the string is empty or no boxes were created.
        if(TextUtils.isEmpty(answerStrings) || answerEditTexts == null){
            return;
        }else{
            String[] answers = answerStrings.split("#,#");
            for(int i=0;i<answers.length;i++){
                answerEditTexts[i].setText(answers[i]);
            }
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Reads the keys written by newInstance. Without arguments, questionDetail stays null
            // and bindQuestion returns at its null check.
            questionDetail = (QuestionDetailEntity) args.getSerializable("questionDetail");
            position = args.getInt("position", 0);
            reviewMode= args.getBoolean("questionDetail_list", false);
            if (questionDetail != null) {
                // position indexes the entity's question list, and that element is the question
                // this fragment shows.
                question = questionDetail.getQuestionList().get(position);
                savedResult = question.getQuestionResult();
                questionDetail.getCardList();
            }
        }
        // bindQuestion must run before setListeners, because the listeners attach to the boxes it
        // creates.
        bindQuestion();
        setListeners();
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        Log.e(TAG, "onAttach()方法");
        // activity is used as the context when creating boxes and by the material collapse
        // animation.
        if (context instanceof HomeworkDetailActivity) {
            activity = (HomeworkDetailActivity) context;
        }

        if (context instanceof QuestionCardListener) {
            QuestionCardListener listener = (QuestionCardListener) context;
        }

        // The callback receives the whole entity after every save. It is set only when the host
        // implements HomeworkDetailView.
        if(context instanceof HomeworkDetailView){
            callback=(HomeworkDetailView)context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()方法");
        // ButterKnife.bind fills the view fields from this inflated layout through
        // HomeworkFillInBlankFragment_ViewBinding, so those fields are ready before
        // onActivityCreated.
        View view = inflater.inflate(LayoutRes2.homework_fill_in_blank_question, container, false);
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
        Log.e(TAG, "执行onSaveInstanceState()方法");
    }

    @Override
    public void onStart() {
        super.onStart();
        // savedResult is read in onActivityCreated and updated on every save. Every onStart puts
        // the latest text back into the blanks.
        fillAnswers(savedResult);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
